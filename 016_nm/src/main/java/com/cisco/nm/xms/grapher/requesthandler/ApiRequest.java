/*
 * Handles client requests that carry an api parameter by registering a new graphing task and
 * returning it as a grapher handle instead of a GUI.
 */
package com.cisco.nm.xms.grapher.requesthandler;

import com.cisco.nm.xms.grapher.apimodule.GrapherInterface;
import com.cisco.nm.xms.grapher.clientinterface.ClientRequest;
import com.cisco.nm.xms.grapher.uigenerator.GUIInterface;
import com.cisco.nm.xms.grapher.util.GrapherException;

public class ApiRequest implements RequestInterface {
    
    private ClientRequest mRequest;
    
    public ApiRequest() {
        
    }
    
    public ApiRequest(ClientRequest req) {
        mRequest = req;
    }
    
    /**
     * The no-argument instance tests requests with isA, and create builds an instance bound to the
     * matched request.
     */
    public RequestInterface create(ClientRequest req) {
        ApiRequest chartReq  = new ApiRequest(req);
        return chartReq;
    }
    public boolean isA(ClientRequest req){
        if(req.isPresent("api")) {
            return true;
        }
        else
            return false;
    }
    
    /**
     * Gives no GUI; this request's work is done by performApiRequest.
     */
    public GUIInterface perform() {
        return null;
        
    }
    
    public GrapherInterface performApiRequest() {
        try {
            // The task is added to the shared table under a free id before its empty chart is
            // built from the request; a GrapherException yields null.
            int id = TaskTable.instance().getAvailableId();
            GraphingTask task = new GraphingTask(id);
            TaskTable.instance().insertTask(task);
            task.createEmptyChart(mRequest);
            return task;
        }
        catch(GrapherException ge) {
            ge.printStackTrace();
        }
        return null;
    }
       
    
}
