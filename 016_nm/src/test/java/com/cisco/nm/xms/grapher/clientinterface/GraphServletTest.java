package com.cisco.nm.xms.grapher.clientinterface;

import com.cisco.nm.lib.snmp.Snmpd;
import com.cisco.nm.lib.snmp.lib.SnmpMain;
import com.cisco.nm.lib.snmp.lib.SnmpPeer;
import org.junit.Test;
import org.mortbay.jetty.Server;
import org.mortbay.jetty.servlet.Context;
import org.mortbay.jetty.servlet.ServletHolder;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The grapher's GraphServlet in Jetty 6: a new chart polls the loopback snmpd (ifNumber) and the
 * chart's image comes back as a PNG.
 */
public class GraphServletTest {

    @Test(timeout = 120000)
    public void chartOfLoopbackSnmpdIsAPng() throws Exception {
        Snmpd snmpd = new Snmpd(Snmpd.freePort());
        Server jetty = new Server(0);
        try {
            SnmpMain.initializeSNMP();
            SnmpPeer.setDefaultPort(snmpd.port);
            Context context = new Context(jetty, "/");
            String path = "/servlet/com.cisco.nm.xms.grapher.clientinterface.GraphServlet";
            context.addServlet(new ServletHolder(new GraphServlet()), path);
            jetty.start();
            String base = "http://127.0.0.1:" + jetty.getConnectors()[0].getLocalPort() + path;

            String ds = "oids=1.3.6.1.2.1.2.1.0;devips=127.0.0.1;rcomm=public;pollinterval=1";
            String page = new String(read(new URL(base + "?dsn=com.cisco.nm.xms.grapher.ds.snmp.SnmpDataSource&ds="
                + URLEncoder.encode(ds, "UTF-8") + "&rr=5")), "ISO-8859-1");
            Matcher ssid = Pattern.compile("name=\"ssid\" value=(\\d+)").matcher(page);
            assertTrue(page, ssid.find());

            byte[] png = read(new URL(base + "?rlimg=1&ssid=" + ssid.group(1)));
            assertEquals("PNG", new String(png, 1, 3, "ISO-8859-1"));
        } finally {
            jetty.stop();
            snmpd.stop();
        }
    }

    static byte[] read(URL url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setReadTimeout(60000);
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
