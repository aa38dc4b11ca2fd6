package com.cisco.nm.dcm.wsa.nbi.xmlrpc;

import static com.cisco.nm.dcm.app.bootstrap.LoggedInWeb.xmlRpc;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cisco.nm.dcm.app.bootstrap.LoggedInWeb;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.device.CatalystSwitch;
import stubs.device.CliDevice;
import stubs.device.LoadBalancerModule;
import stubs.device.XmlAgent;

/**
 * The XML-RPC interface (wsa.nbi.xmlrpc.Server) of the server started as the README starts it,
 * with the stand-in switch (127.0.0.1:23) imported as chassis c1 and its load-balancer module in
 * slot 4 (XML agent on 127.0.0.2:443, contexts Admin and Web). No licence is installed, so
 * session.login and the module's import are refused; the calls behind the login carry the token
 * of a session that LoggedInWeb began behind it, as session.login hands it out, and the module is
 * imported behind its licence check.
 */
public class XmlRpcTest {

    private static ServerSocket device;
    private static LoadBalancerModule module;
    private static HttpServer agent;
    private static LoggedInWeb server;
    private static String sid;
    private static String moduleRefusal;

    @BeforeClass
    public static void startServer() throws Exception {
        CliDevice switchCli = new CliDevice();
        new CatalystSwitch(switchCli).addLoadBalancerModule();
        device = switchCli.serve(InetAddress.getByName("127.0.0.1"), 23);
        module = new LoadBalancerModule(new CliDevice());
        agent = XmlAgent.serve(module, InetAddress.getByName("127.0.0.2"), 443);
        server = LoggedInWeb.start();
        sid = server.sessions.get("xmlrpc");
        String imported = xmlRpc(sid, "platform.cliExec", "/device", "import device",
            "cat6k -telnet c1 127.0.0.1 admin secret enable");
        assertFalse(imported, imported.contains("<fault>"));
        moduleRefusal = xmlRpc(sid, "module.add", "127.0.0.1", "4", "admin", "secret", "127.0.0.2");
        server.importModule("/device/c1/module/trinity-SAD00000004");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        if (server != null) {
            server.stop();
        }
        device.close();
        agent.stop(0);
    }

    @Test(timeout = 60000)
    public void refusesTheLoginTheModulesImportAndATokenLoginDidNotHandOut() throws Exception {
        String login = xmlRpc(null, "session.login", "admin", "admin");
        assertTrue(login, login.contains("<fault>") && login.contains("ANM license is not installed, user can't login."));
        assertTrue(moduleRefusal, moduleRefusal.contains("This operation requires new license for ANM_AD"));
        String list = xmlRpc("1", "chassis.list");
        assertTrue(list, list.contains("<fault>") && list.contains("Invalid context"));
    }

    @Test(timeout = 60000)
    public void listsTheChassisItsModuleTheContextsAndTheirServices() throws Exception {
        String chassis = xmlRpc(sid, "chassis.list");
        assertTrue(chassis, chassis.contains("<name>name</name><value>c1</value>")
            && chassis.contains("<name>ipAddress</name><value>127.0.0.1</value>"));
        String modules = xmlRpc(sid, "module.list", "127.0.0.1");
        assertTrue(modules, modules.contains("<name>slot</name><value>4</value>")
            && modules.contains("<name>ipAddress</name><value>127.0.0.2</value>"));
        String contexts = xmlRpc(sid, "virtual_context.list", "127.0.0.1", "4");
        assertTrue(contexts, contexts.contains("<name>name</name><value>Admin</value>")
            && contexts.contains("<name>name</name><value>Web</value>"));
        for (String service : new String[] {"virtual_server", "server_farm", "global_real_server"}) {
            String list = xmlRpc(sid, service + ".list", "127.0.0.1", "4", "Web");
            assertTrue(list, list.contains("<array>") && !list.contains("<fault>"));
        }
    }

    @Test(timeout = 60000)
    public void createsAServerFarmOfARealServerAndAVirtualServerOfItAndReadsThemBack() throws Exception {
        String created = xmlRpc(sid, "global_real_server.create", "127.0.0.1", "4", "Web", "<struct>"
            + "<member><name>name</name><value>web1</value></member>"
            + "<member><name>ipAddr</name><value>10.1.1.11</value></member>"
            + "<member><name>type</name><value>host</value></member></struct>");
        assertFalse(created, created.contains("<fault>"));
        created = xmlRpc(sid, "server_farm.create", "127.0.0.1", "4", "Web", "<struct>"
            + "<member><name>name</name><value>farm1</value></member>"
            + "<member><name>realServers</name><value><array><data><value><struct>"
            + "<member><name>name</name><value>web1</value></member>"
            + "<member><name>port</name><value><i4>80</i4></value></member>"
            + "<member><name>weight</name><value><i4>8</i4></value></member>"
            + "<member><name>state</name><value>IS</value></member>"
            + "</struct></value></data></array></value></member></struct>");
        assertFalse(created, created.contains("<fault>"));

        String farm = xmlRpc(sid, "server_farm.get", "127.0.0.1", "4", "Web", "farm1");
        assertTrue(farm, farm.contains("<name>port</name><value><i4>80</i4></value>")
            && farm.contains("<name>name</name><value>web1</value>"));
        // a farm's real servers are listed inside their farm: RealServer's list takes the farm's key
        // from the farm around it, and real_server.list names no farm
        String farms = xmlRpc(sid, "server_farm.list", "127.0.0.1", "4", "Web");
        assertTrue(farms, farms.contains("<name>name</name><value>farm1</value>")
            && farms.contains("<name>realServers</name><value><array><data><value><struct>")
            && farms.contains("<name>name</name><value>web1</value>"));
        String realServers = xmlRpc(sid, "global_real_server.list", "127.0.0.1", "4", "Web");
        // the farm names web1 without its address, which the real server keeps
        assertTrue(realServers, realServers.contains("<name>name</name><value>web1</value>")
            && realServers.contains("<name>ipAddr</name><value>10.1.1.11</value>"));
        String config = module.runningConfig("Web");
        assertTrue(config, config.matches("(?s).*rserver host web1\n  ip address 10\\.1\\.1\\.11\n.*"));
        assertTrue(config, config.matches("(?s).*serverfarm host farm1\n.*  rserver web1 80\n    inservice\n.*"));

        created = xmlRpc(sid, "virtual_server.create", "127.0.0.1", "4", "Web", "<struct>"
            + "<member><name>name</name><value>vs1</value></member>"
            + "<member><name>ipAddr</name><value>10.1.1.100</value></member>"
            + "<member><name>protocol</name><value>tcp</value></member>"
            + "<member><name>port1</name><value><i4>80</i4></value></member>"
            + "<member><name>allowAllVlans</name><value><boolean>1</boolean></value></member>"
            + "<member><name>inService</name><value><boolean>1</boolean></value></member>"
            + "<member><name>ruleActionList</name><value><array><data><value><struct>"
            + "<member><name>ruleType</name><value>DEFAULT</value></member>"
            + "<member><name>action</name><value>loadbalance</value></member>"
            + "<member><name>serverFarm</name><value>farm1</value></member>"
            + "</struct></value></data></array></value></member></struct>");
        assertFalse(created, created.contains("<fault>"));
        String servers = xmlRpc(sid, "virtual_server.list", "127.0.0.1", "4", "Web");
        assertTrue(servers, servers.contains("<name>name</name><value>vs1</value>")
            && servers.contains("<name>ipAddr</name><value>10.1.1.100</value>"));
        config = module.runningConfig("Web");
        assertTrue(config, config.matches("(?s).*class-map match-all vs1\n  match 2 virtual-address 10\\.1\\.1\\.100 tcp eq 80\n.*"));
        assertTrue(config, config.matches("(?s).*first-match vs1-l7slb\n  class class-default\n    serverfarm farm1\n.*"));
        assertTrue(config, config.contains("\nservice-policy input global\n"));
    }
}
