package com.cisco.nm.xms.ctm;

import static org.junit.Assert.assertEquals;

import com.cisco.nm.xms.ctm.client.CTMClient;
import com.cisco.nm.xms.ctm.server.CTMServer;

import org.junit.Test;

/** A published object answers a client's call through the registry, on loopback. */
public class CTMInvokeTest {

    public static class Squarer {
        public Integer square(Integer n) {
            return Integer.valueOf(n.intValue() * n.intValue());
        }

        public Object level(String name) {
            return org.apache.log4j.Level.toLevel(name);
        }
    }

    @Test
    public void publishedObjectAnswersInvoke() throws Exception {
        String urn = "urn:test:squarer";
        CTMServer.publish(urn, new Squarer());
        try {
            assertEquals(Integer.valueOf(144), CTMClient.invoke(urn, "square", new Object[] {Integer.valueOf(12)}));
        } finally {
            CTMServer.unpublish(urn);
        }
    }
}
