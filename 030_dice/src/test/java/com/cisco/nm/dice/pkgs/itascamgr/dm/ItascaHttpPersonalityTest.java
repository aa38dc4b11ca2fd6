package com.cisco.nm.dice.pkgs.itascamgr.dm;

import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.daa.SimpleRepository;
import com.cisco.nm.lib.httpsvc.HttpParams;
import com.cisco.nm.lib.httpsvc.HttpSvc;
import com.cisco.nm.lib.httpsvc.HttpSvcFactory;
import com.sun.net.httpserver.HttpServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import stubs.device.CliDevice;
import stubs.device.LoadBalancerModule;
import stubs.device.XmlAgent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.URL;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * ItascaHttpPersonality through HttpSvc against the module's XML agent (stand-in) on loopback:
 * configuration delivered, "show running-config" read back through the personality's filter, a
 * bad address refused, and a wrong password turned away.
 */
public class ItascaHttpPersonalityTest {

    static HttpServer agent;

    @BeforeClass
    public static void startAgent() throws Exception {
        CliDevice device = new CliDevice();
        agent = XmlAgent.serve(new LoadBalancerModule(device), InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("useHTTP", "true");
        System.setProperty("127.0.0.1.httpPortNumber", String.valueOf(agent.getAddress().getPort()));
    }

    @AfterClass
    public static void stopAgent() {
        agent.stop(0);
        System.clearProperty("useHTTP");
        System.clearProperty("127.0.0.1.httpPortNumber");
    }

    static String send(String password, String cmd) throws Exception {
        SimpleRepository repository = new SimpleRepository();
        repository.setAttr(new DAA("127.0.0.1", DAAType.PRIMARY_USERNAME, "admin"));
        repository.setAttr(new DAA("127.0.0.1", DAAType.PRIMARY_PASSWORD, password));
        ItascaHttpPersonality personality = new ItascaHttpPersonality();
        UserAccount account = new UserAccount();
        account._currentContext = account._launchedContext = "Admin";
        personality._userAccount = account;
        HttpSvc svc = HttpSvcFactory.create(
            new HttpParams().setBaseURL(new URL("http", "127.0.0.1", "/")).setPersonality(personality), repository);
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        svc.send(cmd, reply);
        if (!cmd.startsWith("show"))
            return reply.toString();
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        personality.getRawShowRunResponseFilter().filter(new ByteArrayInputStream(reply.toByteArray()), shown);
        return shown.toString();
    }

    @Test
    public void deliversConfigurationAndReadsShowOutput() throws Exception {
        String reply = send("secret", "conf t\n  rserver host web1\n    ip address 192.0.2.10\n    inservice\n"
            + "    exit\n  serverfarm host farm1\n    rserver web1\n      inservice\n      exit\n    exit\nend\n");
        assertFalse(reply, reply.contains("error_message"));
        String config = send("secret", "show running-config");
        assertTrue(config, config.contains("rserver host web1\n  ip address 192.0.2.10\n  inservice\n"));
        assertTrue(config, config.contains("serverfarm host farm1\n  rserver web1\n    inservice\n"));

        reply = send("secret", "conf t\n  rserver host web2\n    ip address 300.1.1.1\n    exit\nend\n");
        assertTrue(reply, reply.contains("<error_command>ip address 300.1.1.1</error_command>"));
        assertFalse(send("secret", "show running-config").contains("300.1.1.1"));
    }

    @Test
    public void wrongPasswordIsTurnedAway() throws Exception {
        try {
            send("wrong", "show running-config");
            fail("the agent answered a wrong password");
        } catch (java.io.IOException refused) {
        }
    }
}
