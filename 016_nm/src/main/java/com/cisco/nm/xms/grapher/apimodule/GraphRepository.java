/*
 * Supplies GrapherInterface objects. The field initializer creates mReqHandler before the
 * constructor calls RequestHandler.construct(), and createGraphingApi sends the handler a
 * ClientRequest whose "dsn" key holds a one-element array containing "TEMP".
 */
package com.cisco.nm.xms.grapher.apimodule;

import com.cisco.nm.xms.grapher.clientinterface.ClientRequest;
import com.cisco.nm.xms.grapher.requesthandler.RequestHandler;

public class GraphRepository {

    public GraphRepository () {

        RequestHandler.construct();
    }

    RequestHandler mReqHandler = new RequestHandler();

    public GrapherInterface createGraphingApi() {

        ClientRequest clreq = new ClientRequest();
        String[] tmpdsn = new String[1];
        tmpdsn[0]="TEMP";
        clreq.insertKeyValue("dsn",tmpdsn);
        return mReqHandler.createApiRequest(clreq);
    }

}
