package com.cisco.nm.cmf;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cisco.nm.cmf.jini.client.CMFClient;
import com.cisco.nm.cmf.jini.service.CMFServiceImpl;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.jini.lookup.JoinManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.jini.LookupService;

/**
 * A lookup service of group "cmf" and two stand-in appliances (web ports 8443, and 9443 with the
 * system-menu attribute) run here; CMFClient and Jetty with the whisk web application run as
 * their users start them, in JVMs of their own with the shipped security policy.
 */
public class CMFDiscoveryTest {

    static final String POLICY = "-Djava.security.policy=015_nm/src/main/resources/cmf.policy";
    static final List<JoinManager> joins = new ArrayList<JoinManager>();
    /** Held so that the appliances stay exported: the lookup service holds only their stubs. */
    static final List<CMFServiceImpl> appliances = new ArrayList<CMFServiceImpl>();
    static Process jetty;
    static int jettyPort;
    static String applianceHost;

    @BeforeClass
    public static void startLookupAppliancesAndWebApp() throws Exception {
        LookupService.start(new String[] {"cmf"});
        appliances.add(new CMFServiceImpl("8443"));
        appliances.add(new CMFServiceImpl("9443"));
        joins.add(appliances.get(0).join("cmf", "localhost", false));
        joins.add(appliances.get(1).join("cmf", "localhost", true));
        applianceHost = InetAddress.getLocalHost().getHostName();
        try (ServerSocket s = new ServerSocket(0)) {
            jettyPort = s.getLocalPort();
        }
        jetty = start("org.mortbay.jetty.Main", String.valueOf(jettyPort), "-webapps", "015_nm/src/main/webapps");
        for (int i = 0; i < 150; i++) {
            try (Socket s = new Socket("localhost", jettyPort)) {
                break;
            } catch (Exception e) {
                Thread.sleep(200);
            }
        }
    }

    @AfterClass
    public static void stopAll() throws Exception {
        jetty.destroy();
        jetty.waitFor();
        for (JoinManager join : joins) {
            join.terminate();
        }
    }

    static Process start(String main, String... args) throws Exception {
        List<String> command = new ArrayList<String>(Arrays.asList(
            System.getProperty("java.home") + "/bin/java", POLICY, "-cp", System.getProperty("java.class.path"), main));
        command.addAll(Arrays.asList(args));
        return new ProcessBuilder(command).redirectErrorStream(true).start();
    }

    static String run(String main, String... args) throws Exception {
        Process p = start(main, args);
        String out = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        return out;
    }

    static String get(String path) throws Exception {
        try (InputStream in = new URL("http://localhost:" + jettyPort + "/whisk/" + path).openStream()) {
            return new String(in.readAllBytes());
        }
    }

    @Test
    public void clientFindsAppliancesThroughLookupHost() throws Exception {
        String out = run(CMFClient.class.getName(), "cmf", "localhost");
        assertTrue(out, out.matches("(?s).*host: " + applianceHost + " port: (8443|9443) .*"));
    }

    @Test
    public void systemMenuLookupFindsOnlyApplianceWithTheAttribute() throws Exception {
        String out = run(CMFClient.class.getName(), "cmf", "localhost", "sys");
        assertTrue(out, out.contains("port: 9443"));
        assertFalse(out, out.contains("port: 8443"));
    }

    @Test
    public void discoveryServletsListHostAndPort() throws Exception {
        // a lookup ends as soon as it has found one appliance, so it may list one or both
        String appliance = applianceHost + ":(8443|9443)";
        for (String servlet : new String[] {"cmf/DiscoveryServlet", "hsa/DiscoveryServlet"}) {
            String found = get(servlet + "?group=cmf&host=localhost").trim();
            assertTrue(found, found.matches(appliance + "(;" + appliance + ")?"));
        }
    }

    @Test
    public void updateTextServletRendersUpgradePage() throws Exception {
        String page = get("hsa/UpdateTextServlet");
        assertTrue(page, page.contains("configure url http://" + InetAddress.getLocalHost().getHostAddress() + ":9851"));
        assertTrue(page, page.trim().endsWith("</html>"));
    }
}
