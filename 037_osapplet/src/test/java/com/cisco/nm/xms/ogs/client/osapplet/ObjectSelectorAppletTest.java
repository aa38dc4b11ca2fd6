package com.cisco.nm.xms.ogs.client.osapplet;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import netscape.javascript.JSObject;
import org.junit.Test;

import stubs.browser.AppletFrame;

/**
 * The object selector in the browser stand-in: the tree and its two tabs come from the entries
 * parameter, and a click on a leaf's label checks it and calls the page's onselect function
 * through the JavaScript stand-in.
 */
public class ObjectSelectorAppletTest {

    @Test(timeout = 60000)
    public void clickOnLeafCallsOnselect() throws Exception {
        ObjectSelectorApplet applet = new ObjectSelectorApplet();
        List<String> picked = Collections.synchronizedList(new ArrayList<String>());
        JSObject.getWindow(applet).setMember("picked", (Function<Object[], Object>) a -> picked.add(a[0] + "=" + a[1]));
        Map<String, String> params = new HashMap<String, String>();
        params.put("width", "400");
        params.put("height", "300");
        params.put("checkboxes", "true");
        params.put("onselect", "picked(#key#,#label#)");
        params.put("entries", "^g1|Routers|root|c|o|0|1^d1|Router One|g1|l|c|0|1^d2|Router Two|g1|l|c|0|1");
        AppletFrame frame = AppletFrame.open(applet, new URL("http://127.0.0.1:1/"), params);
        try {
            assertEquals("g1", applet.getParentKey("d2"));
            assertEquals(2, applet.currentObjectSelectorTree.tabCnt);
            // The leaves' labels reach further right than their folder's: click up that column,
            // from below the tree to below the tabs, until the tree, once painted, hits "Router Two".
            Component tree = applet.currentObjectSelectorTree;
            long end = System.currentTimeMillis() + 30000;
            for (int y = 150; !picked.contains("d2=Router Two") && System.currentTimeMillis() < end; y = y < 30 ? 150 : y - 3) {
                click(tree, 115, y);
            }
            assertEquals("[d2=Router Two]", picked.toString());
            assertEquals("[[d2, , Router Two]]", applet.getSelection());
        } finally {
            frame.dispose();
        }
    }

    private static void click(Component c, int x, int y) throws Exception {
        EventQueue.invokeAndWait(() -> {
            long now = System.currentTimeMillis();
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, now, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, now, 0, x, y, 1, false, MouseEvent.BUTTON1));
        });
    }
}
