package com.cisco.nm.dcm.app.web;

import static com.cisco.nm.dcm.app.bootstrap.LoggedInWeb.get;
import static com.cisco.nm.dcm.app.bootstrap.LoggedInWeb.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cisco.nm.dcm.app.bootstrap.LoggedInWeb;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.device.CatalystSwitch;
import stubs.device.CliDevice;
import stubs.device.LoadBalancerModule;
import stubs.device.XmlAgent;

/**
 * The web UI of the server started as the README starts it (MariaDB on localhost), with the
 * stand-in switch imported as chassis c1 and its load-balancer module (contexts Admin and Web),
 * the module behind its licence check. No licence is installed, so the server's user check
 * refuses every login of the login page; the main page is seen in a session that LoggedInWeb began
 * behind the login.
 */
public class WebFrontEndsTest {

    private static ServerSocket device;
    private static HttpServer agent;
    private static LoggedInWeb server;

    @BeforeClass
    public static void startServer() throws Exception {
        CliDevice switchCli = new CliDevice();
        new CatalystSwitch(switchCli).addLoadBalancerModule();
        device = switchCli.serve(InetAddress.getByName("127.0.0.1"), 23);
        agent = XmlAgent.serve(new LoadBalancerModule(new CliDevice()), InetAddress.getByName("127.0.0.2"), 443);
        server = LoggedInWeb.start();
        String imported = LoggedInWeb.xmlRpc(server.sessions.get("xmlrpc"), "platform.cliExec", "/device",
            "import device", "cat6k -telnet c1 127.0.0.1 admin secret enable");
        assertFalse(imported, imported.contains("<fault>"));
        LoggedInWeb.xmlRpc(server.sessions.get("xmlrpc"), "module.add", "127.0.0.1", "4", "admin", "secret", "127.0.0.2");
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
    public void loginPageRefusesTheLoginForTheMissingLicence() throws Exception {
        String base = LoggedInWeb.url("web.http.port");
        assertTrue(get(base + "/").contains("name=\"password\""));
        for (String password : new String[] {"admin", "wrong"}) {
            String page = post(base + "/index.vm", "username=admin&password=" + password);
            assertTrue(page, page.contains("name=\"password\"")
                && page.contains("ANM license is not installed, user can't login."));
        }
        // without a login, the package icon servlet sends the default icon, an image of the image servlet
        HttpURLConnection icon = (HttpURLConnection) new URL(base
            + "/servlet/vsmicon?id=ace&icon=chassis&defaulticon=/images/blank.gif").openConnection();
        assertEquals("image/gif", icon.getContentType());
        assertEquals(base + "/images/blank.gif", icon.getURL().toString());
    }

    @Test(timeout = 60000)
    public void mainPageShowsTheChassisAChartAndTheAlarmsUntilLogout() throws Exception {
        String session = ";jsessionid=" + server.sessions.get("web");
        String base = LoggedInWeb.url("web.http.port");
        String page = get(base + "/index.vm" + session);
        assertTrue(page, page.contains("<td>c1</td><td>/device/c1</td>")
            && page.contains("<td>Web</td><td>/device/c1/module/trinity-SAD00000004/Web</td>"));

        HttpURLConnection chart = (HttpURLConnection) new URL(base + "/servlet/imageservlet" + session
            + "?chart=summary_chart").openConnection();
        assertEquals("image/png", chart.getContentType());
        BufferedImage png = ImageIO.read(chart.getInputStream());
        assertEquals(400, png.getWidth());

        // behind the login the package icon servlet asks the package, then the web application's images
        HttpURLConnection icon = (HttpURLConnection) new URL(base + "/servlet/vsmicon" + session
            + "?id=ace&icon=chassis&defaulticon=/images/blank.gif").openConnection();
        assertEquals("image/gif", icon.getContentType());

        assertEquals("empty data table", post(base + "/servlet/ajax" + session,
            "bean_id=alarm_stats&method=Alarm-Active&item=ALARMID,SEVERITY,DETAIL"));

        assertEquals(2, webLogins());
        get(base + "/logout.vm" + session);
        assertEquals(1, webLogins());
        assertTrue(get(base + "/index.vm" + session).contains("name=\"password\""));
    }

    /** The session manager's web login sessions (the web UI's and XML-RPC's), as the web explorer shows them. */
    private static int webLogins() throws Exception {
        String table = post(LoggedInWeb.url("wme.http.port") + "/madeye.vm;jsessionid=" + server.sessions.get("wme"),
            "clazz=Execute&method=RMO_mapping&id=/RMO_mapping/dcm/sw/sessionmgr&params=login-sessions");
        return table.split("admin@Default +127.0.0.1 +WEB", -1).length - 1;
    }
}
