package com.cisco.nm.dcm.dal.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cisco.nm.dcm.dal.api.DALCTMStub;
import com.cisco.nm.dcm.dal.common.DALResponse;

import com.cisco.nm.xms.ctm.server.CTMServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The device access layer started alone publishes DALServer-1.0 over CTM and answers there. */
public class DALServerTest {

    @BeforeClass
    public static void startServer() {
        new Server();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        CTMServer.unpublish(Server.DAL_SERVER_URL); // free again for the layers of later tests
    }

    @Test
    public void publishedServerAnswersDiagnosticsOverCtm() throws Exception {
        DALResponse response = new DALCTMStub().getDiagStatus("DAL cisco-properties");
        // the properties the server loaded at its start: dal.properties names the service list
        assertTrue(String.valueOf(response.getData()).contains("dal.service.conf"));
        assertEquals("Diagnostic data is not available",
            new DALCTMStub().getDiagStatus("no such query").getData());
    }
}
