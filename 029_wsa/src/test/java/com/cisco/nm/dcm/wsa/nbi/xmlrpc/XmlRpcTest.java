package com.cisco.nm.dcm.wsa.nbi.xmlrpc;

import static com.cisco.nm.dcm.app.bootstrap.LoggedInWeb.xmlRpc;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cisco.nm.dcm.app.bootstrap.LoggedInWeb;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.device.CatalystSwitch;
import stubs.device.CliDevice;

/**
 * The XML-RPC interface (wsa.nbi.xmlrpc.Server) of the server started as the README starts it,
 * with the stand-in switch imported as chassis c1. No licence is installed, so session.login is
 * refused; the calls behind it carry the token of a session that LoggedInWeb began behind the
 * login, as session.login hands it out.
 */
public class XmlRpcTest {

    private static ServerSocket device;
    private static LoggedInWeb server;
    private static String sid;

    @BeforeClass
    public static void startServer() throws Exception {
        CliDevice switchCli = new CliDevice();
        new CatalystSwitch(switchCli);
        device = switchCli.serve(InetAddress.getLoopbackAddress(), 23);
        server = LoggedInWeb.start();
        sid = server.sessions.get("xmlrpc");
        String imported = xmlRpc(sid, "platform.cliExec", "/device", "import device",
            "cat6k -telnet c1 127.0.0.1 admin secret enable");
        assertFalse(imported, imported.contains("<fault>"));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        if (server != null) {
            server.stop();
        }
        device.close();
    }

    @Test(timeout = 60000)
    public void refusesTheLoginAndATokenLoginDidNotHandOut() throws Exception {
        String login = xmlRpc(null, "session.login", "admin", "admin");
        assertTrue(login, login.contains("<fault>") && login.contains("ANM license is not installed, user can't login."));
        String list = xmlRpc("1", "chassis.list");
        assertTrue(list, list.contains("<fault>") && list.contains("Invalid context"));
    }

    @Test(timeout = 60000)
    public void listsTheChassisAndItsModules() throws Exception {
        String chassis = xmlRpc(sid, "chassis.list");
        assertTrue(chassis, chassis.contains("<name>name</name><value>c1</value>")
            && chassis.contains("<name>ipAddress</name><value>127.0.0.1</value>"));
        String got = xmlRpc(sid, "Chassis.get", "127.0.0.1");
        assertTrue(got, got.contains("<name>id</name><value>/device/c1</value>"));
        String modules = xmlRpc(sid, "module.list", "127.0.0.1");
        assertTrue(modules, modules.contains("<array><data/></array>"));
    }
}
