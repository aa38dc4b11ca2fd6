package com.cisco.nm.dcm.wme.me.servlet;

import static com.cisco.nm.dcm.app.bootstrap.LoggedInWeb.get;
import static com.cisco.nm.dcm.app.bootstrap.LoggedInWeb.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cisco.nm.dcm.app.bootstrap.LoggedInWeb;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The web model explorer (MeServlet in WebMadeye) of the server started as the README starts it.
 * No licence is installed, so the administrator's password is refused, the right one as a wrong
 * one; the RMO tree is browsed in a session that LoggedInWeb began behind the login.
 */
public class MeServletTest {

    private static LoggedInWeb server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LoggedInWeb.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        if (server != null) {
            server.stop();
        }
    }

    @Test(timeout = 60000)
    public void refusesTheAdministratorPassword() throws Exception {
        String base = LoggedInWeb.url("wme.http.port");
        assertTrue(get(base + "/").contains("name=\"params\""));
        assertEquals("Wrong password", post(base + "/madeye.vm", "clazz=Smell&method=login&params=wrong"));
        assertEquals("Wrong password", post(base + "/madeye.vm", "clazz=Smell&method=login&params=admin"));
    }

    @Test(timeout = 60000)
    public void listsTheRmoTreeAndANodesAttributes() throws Exception {
        String base = LoggedInWeb.url("wme.http.port") + "/madeye.vm;jsessionid=" + server.sessions.get("wme");
        String root = get(base.replace("madeye.vm", "browser/list.vm") + "?clazz=nodelist&method=load&params=/RMO_mapping/");
        assertTrue(root, root.contains(">app</a>") && root.contains(">dcm</a>") && root.contains(">device</a>"));
        String tree = post(base, "clazz=NodeLib&method=get2LevelBranches&params=/RMO_mapping/dcm");
        assertTrue(tree, tree.contains("<node id=\"/RMO_mapping/dcm/org/Default\" name=\"Default\""));
        String attributes = post(base, "clazz=Execute&method=RMO_mapping&id=/RMO_mapping/dcm&params=!attr!");
        assertTrue(attributes, attributes.matches("(?s).*build.version +1\\.0\\.0.*"));
    }
}
