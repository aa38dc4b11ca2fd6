package com.cisco.nm.xms.ogs.client.osapplet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.function.Function;

import com.cisco.nm.uii.ExampleAppTest;
import com.sun.net.httpserver.HttpServer;

import netscape.javascript.JSObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.browser.AppletFrame;

/**
 * The object selector of the UII example application's objsel.do in the browser stand-in: the
 * page's object-selector tag gives the tree's folders and two tabs; opening a folder asks the
 * page's servlet (ObjectSelectorCachingAction) for its devices, and a click on a device's label
 * checks it and calls the page's onselect function through the JavaScript stand-in.
 */
public class ObjectSelectorAppletTest {

    @BeforeClass
    public static void start() throws Exception {
        ExampleAppTest.startJetty();
    }

    @AfterClass
    public static void stop() throws Exception {
        ExampleAppTest.stopJetty();
    }

    @Test(timeout = 120000)
    public void openFolderAndSelectCallsOnselect() throws Exception {
        URL site = new URL("http://127.0.0.1:" + ExampleAppTest.port + "/");
        Map<String, String> params = AppletFrame.appletParams(new URL(site, "objsel.do"));
        assertEquals("com.cisco.nm.xms.ogs.client.osapplet.ObjectSelectorApplet.class", params.get("code"));
        // the page defines the function that the selector's onselect calls
        assertEquals("picked(#key#,#label#)", params.get("onselect"));
        assertTrue(ExampleAppTest.get("/objsel.do").contains("function picked(key, label)"));
        ObjectSelectorApplet applet = new ObjectSelectorApplet();
        List<String> picked = Collections.synchronizedList(new ArrayList<String>());
        JSObject.getWindow(applet).setMember("picked", (Function<Object[], Object>) a -> picked.add(a[0] + "=" + a[1]));
        AppletFrame frame = AppletFrame.open(applet, site, params);
        try {
            assertEquals(2, applet.currentObjectSelectorTree.tabCnt);
            assertTrue(applet.containsKey("routers"));
            assertFalse(applet.containsKey("router2"));
            Component tree = applet.currentObjectSelectorTree;
            long end = System.currentTimeMillis() + 30000;
            // A click on the first folder's handle, Routers' "+", opens it: its devices come from the
            // servlet. Click down the handles' column until the tree, once painted, has them.
            for (int y = 20; !applet.containsKey("router2") && System.currentTimeMillis() < end; y = y > 150 ? 20 : y + 3)
                click(tree, 8, y);
            assertEquals("routers", applet.getParentKey("router2"));
            // clicks on the handle while the servlet answered may have closed the folder again
            EventQueue.invokeAndWait(() -> applet.searchNodeLabelAndMakeVisible("router2"));
            // A click on router2's label, where the tree last painted it, checks it (clicks at a
            // fixed place could miss the label and reach the tabs above the tree).
            end = System.currentTimeMillis() + 30000;
            while (!picked.contains("router2=router2") && System.currentTimeMillis() < end) {
                int[] at = painted((ObjectSelectorTree) tree, "router2");
                if (at != null)
                    click(tree, at[0], at[1]);
                Thread.sleep(200);
            }
            assertTrue(picked.toString(), picked.contains("router2=router2"));
        } finally {
            frame.dispose();
        }
    }

    /**
     * A page's own parameters: the tree's XML from its xmlsource servlet, a reply far larger than
     * arrives at once, is read whole; an empty tooltiplinecontinue is passed over.
     */
    @Test(timeout = 120000)
    public void treeFromAnXmlSourceServlet() throws Exception {
        StringBuilder xml = new StringBuilder("<flextree><has>\n");
        for (int i = 0; i < 20000; i++)
            xml.append("<l><key>d" + i + "</key><lt>Device " + i + "</lt></l>\n");
        byte[] body = xml.append("</has></flextree>").toString().getBytes("UTF-8");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/tree", x -> { x.sendResponseHeaders(200, body.length); x.getResponseBody().write(body); x.close(); });
        server.start();
        Map<String, String> params = new HashMap<String, String>();
        params.put("xmlsource", "http://127.0.0.1:" + server.getAddress().getPort() + "/tree");
        params.put("tooltiplinecontinue", "");
        ObjectSelectorApplet applet = new ObjectSelectorApplet();
        AppletFrame frame = AppletFrame.open(applet, new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/"), params);
        try {
            assertTrue(applet.containsKey("d0"));
            assertTrue(applet.containsKey("d19999"));
        } finally {
            frame.dispose();
            server.stop(0);
        }
    }

    /** The middle of the label of the node labelled so, in the tree's last painting, or null. */
    private static int[] painted(ObjectSelectorTree tree, String label) throws Exception {
        int[][] at = new int[1][];
        Method getLabel = ObjectSelectorTree.class.getDeclaredMethod("getLabel", Vector.class);
        getLabel.setAccessible(true);
        EventQueue.invokeAndWait(() -> {
            try {
                Vector nodes = (Vector) field(tree, "boundaryObjects"), ys = (Vector) field(tree, "boundariesY");
                for (int i = 0; i < nodes.size(); i++)
                    if (label.equals(getLabel.invoke(null, nodes.get(i)))) {
                        int[] x = (int[]) ((Vector) field(tree, "boundariesX")).get(i);
                        at[0] = new int[] {(x[4] + x[5]) / 2 + (Integer) field(tree, "cachedInsetsRight"),
                            ((Integer) ys.get(i) + (Integer) ys.get(i + 1)) / 2 + (Integer) field(tree, "cachedInsetsTop")};
                    }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        return at[0];
    }

    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static void click(Component c, int x, int y) throws Exception {
        EventQueue.invokeAndWait(() -> {
            long now = System.currentTimeMillis();
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, now, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, now, 0, x, y, 1, false, MouseEvent.BUTTON1));
        });
    }
}
