package com.cisco.nm.lib.httpsvc;

import java.io.OutputStream;

import java.net.URL;

// GET by URL is not supported on CSM.

public class HttpSvc_CSM extends HttpSvcImpl {

    /**
     * Always throws HttpSvcException, whatever the URL.
     */
    public void get(URL url, OutputStream ostream) throws Exception {
        throw new HttpSvcException("GET unsupported on CSM");
    }

}
