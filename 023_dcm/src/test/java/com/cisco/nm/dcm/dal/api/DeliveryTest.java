package com.cisco.nm.dcm.dal.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cisco.nm.dcm.dal.transport.CmdDelivery;
import com.cisco.nm.xms.ctm.registry.CTMRegistryServer;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.device.CatalystSwitch;
import stubs.device.CliDevice;
import stubs.device.LoadBalancerModule;
import stubs.device.XmlAgent;

/**
 * CmdDelivery and the DAL's command-line driver (Sample), each from its start in a process of its
 * own, against the stand-in c6k switch (telnet, 127.0.0.1:23) and load-balancer module (XML agent
 * over plain HTTP on 127.0.0.2:443).
 */
public class DeliveryTest {

    static ServerSocket telnet;
    static CatalystSwitch c6k;
    static HttpServer agent;
    static LoadBalancerModule module;

    @BeforeClass
    public static void startDevices() throws Exception {
        CliDevice device = new CliDevice();
        c6k = new CatalystSwitch(device);
        telnet = device.serve(InetAddress.getByName("127.0.0.1"), 23);
        module = new LoadBalancerModule(new CliDevice());
        agent = XmlAgent.serve(module, InetAddress.getByName("127.0.0.2"), 443);
    }

    @AfterClass
    public static void stopDevices() throws Exception {
        telnet.close();
        agent.stop(0);
    }

    @Test(timeout = 120000)
    public void cmdDeliveryConfiguresTheSwitch() throws Exception {
        Process p = java("com.cisco.nm.dcm.dal.transport.CmdDelivery", "127.0.0.1", "23", "telnet", "ios",
            "admin", "secret", "enable", "Admin", "write", "vlan 30", "name web");
        p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
        assertTrue(c6k.runningConfig(), c6k.runningConfig().contains("vlan 30"));
    }

    @Test(timeout = 120000)
    public void cmdDeliveryReachesTheSwitchOnTheGivenPort() throws Exception {
        CliDevice device = new CliDevice();
        CatalystSwitch other = new CatalystSwitch(device);
        try (ServerSocket port2323 = device.serve(InetAddress.getByName("127.0.0.1"), 2323)) {
            Process p = java("com.cisco.nm.dcm.dal.transport.CmdDelivery", "127.0.0.1", "2323", "telnet", "ios",
                "admin", "secret", "enable", "Admin", "write", "vlan 40");
            p.getInputStream().readAllBytes();
            assertEquals(0, p.waitFor());
            assertTrue(other.runningConfig(), other.runningConfig().contains("vlan 40"));
        }
    }

    /** An https CmdDelivery trusts its device's certificate on its own connections, not process-wide. */
    @Test(timeout = 120000)
    public void anHttpsCmdDeliveryLeavesTheProcesssCertificateChecks() throws Exception {
        SSLSocketFactory factory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HostnameVerifier verifier = HttpsURLConnection.getDefaultHostnameVerifier();
        new CmdDelivery("127.0.0.2", 443, "ItascaPlatform", "https", "admin", "secret", "", "Web");
        assertSame(factory, HttpsURLConnection.getDefaultSSLSocketFactory());
        assertSame(verifier, HttpsURLConnection.getDefaultHostnameVerifier());
    }

    @Test(timeout = 120000)
    public void interceptorProxyRunsTheLayerInItsCallersProcess() throws Exception {
        CTMRegistryServer.stopRegistryServer(); // the one an earlier test may have started here
        Process p = java("-Ddal.use.server=" + InterceptorProxy.class.getName(), Sample.class.getName(),
            "apply", "Web", "127.0.0.2", "admin", "secret", "", "write", "https", "logging enable");
        StringBuilder out = new StringBuilder();
        java.io.BufferedReader r = new java.io.BufferedReader(new java.io.InputStreamReader(p.getInputStream()));
        for (String line = r.readLine(); line != null && !line.startsWith("response:") && !line.startsWith("exception --");
                line = r.readLine())
            out.append(line).append('\n');
        p.destroy(); // its layer keeps serving
        assertTrue(out.toString(), module.runningConfig("Web").contains("logging enable"));
    }

    /** A main class of the build; JVM options first. */
    static Process java(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-DuseHTTP=true"));
        int i = 0;
        while (args[i].startsWith("-D"))
            cmd.add(args[i++]);
        cmd.add("-cp");
        cmd.add(System.getProperty("java.class.path"));
        cmd.addAll(List.of(args).subList(i, args.length));
        return new ProcessBuilder(cmd).directory(java.nio.file.Files.createTempDirectory("dal").toFile())
            .redirectErrorStream(true).start();
    }
}
