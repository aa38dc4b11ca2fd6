package com.cisco.nm.xms.grapher.clientinterface;

import com.cisco.nm.lib.snmp.Snmpd;
import com.cisco.nm.lib.snmp.lib.SnmpMain;
import org.junit.Test;
import org.mortbay.jetty.Server;
import org.mortbay.jetty.servlet.Context;
import org.mortbay.jetty.servlet.ServletHolder;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The grapher's GraphServlet in Jetty 6: a new chart polls the loopback snmpd (ifNumber) and the
 * chart's image comes back as a PNG. Jetty and the grapher run in a JVM of their own (main), as
 * the SNMP library takes its agent port once per JVM.
 */
public class GraphServletTest {

    static final String PATH = "/servlet/com.cisco.nm.xms.grapher.clientinterface.GraphServlet";

    @Test(timeout = 120000)
    public void chartOfLoopbackSnmpdIsAPng() throws Exception {
        Snmpd snmpd = new Snmpd(Snmpd.freePort());
        Process jetty = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"),
            GraphServletTest.class.getName(), String.valueOf(snmpd.port)).redirectErrorStream(true).start();
        try {
            BufferedReader out = new BufferedReader(new InputStreamReader(jetty.getInputStream()));
            String line;
            while (!(line = out.readLine()).startsWith("grapher on "))
                ;
            new Thread(() -> out.lines().count()).start();
            String base = "http://127.0.0.1:" + line.substring("grapher on ".length()) + PATH;

            String ds = "oids=1.3.6.1.2.1.2.1.0;devips=127.0.0.1;rcomm=public;pollinterval=1";
            String page = new String(read(new URL(base + "?dsn=com.cisco.nm.xms.grapher.ds.snmp.SnmpDataSource&ds="
                + URLEncoder.encode(ds, "UTF-8") + "&rr=5")), "ISO-8859-1");
            Matcher ssid = Pattern.compile("name=\"ssid\" value=(\\d+)").matcher(page);
            assertTrue(page, ssid.find());

            byte[] png = read(new URL(base + "?rlimg=1&ssid=" + ssid.group(1)));
            assertEquals("PNG", new String(png, 1, 3, "ISO-8859-1"));
        } finally {
            jetty.destroy();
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

    /** GraphServlet in Jetty 6 on a free loopback port, the SNMP library on the agent port given. */
    public static void main(String[] args) throws Exception {
        Properties p = new Properties();
        p.setProperty("snmp.defaultReqAgentPort", args[0]);
        SnmpMain.initializeSNMP(p);
        Server server = new Server();
        org.mortbay.jetty.bio.SocketConnector connector = new org.mortbay.jetty.bio.SocketConnector();
        connector.setHost("127.0.0.1");
        server.addConnector(connector);
        new Context(server, "/").addServlet(new ServletHolder(new GraphServlet()), PATH);
        server.start();
        System.out.println("grapher on " + connector.getLocalPort());
    }
}
