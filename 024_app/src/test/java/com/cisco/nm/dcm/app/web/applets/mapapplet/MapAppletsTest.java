package com.cisco.nm.dcm.app.web.applets.mapapplet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.cisco.nm.dcm.app.web.applets.mappanel.Element;
import com.cisco.nm.dcm.app.web.applets.mappanel.MapEvent;
import com.cisco.nm.dcm.app.web.applets.mappanel.Node;
import netscape.javascript.JSObject;
import org.junit.Test;

import stubs.browser.AppletFrame;

/**
 * The map and menu applets of the web UI, each in the browser stand-in with the MAP_n lines a
 * page hands them.
 */
public class MapAppletsTest {

    @Test(timeout = 60000)
    public void mapDrawsNodesAndConnectorAndRunsTheNodeMenu() throws Exception {
        MainApplet applet = new MainApplet();
        List<String> opened = Collections.synchronizedList(new ArrayList<String>());
        JSObject.getWindow(applet).setMember("opened", (Function<Object[], Object>) a -> opened.add(String.valueOf(a[0])));
        Map<String, String> params = new HashMap<String, String>();
        params.put("MAP_1", "router,TYPE=NODE,ID=r1,LABEL=Router+One,X=0.2,Y=0.5");
        params.put("MAP_2", "router,TYPE=NODE,ID=r2,LABEL=Router+Two,X=0.8,Y=0.5");
        params.put("MAP_3", "link,TYPE=CONNECTOR,ID=l1,ENDA=router r1,ENDZ=router r2");
        params.put("MAP_4", "router,TYPE=NODE,ID=r3,X=0.5,Y=0.9");
        params.put("MAP_5", "MENU_router,Open,javascript:opened('r1')");
        AppletFrame frame = AppletFrame.open(applet, new URL("http://127.0.0.1:1/"), params);
        try {
            assertEquals(3, applet.mapCanvas_.getNodes().length);
            assertEquals(1, applet.mapCanvas_.getConnectors().length);
            Element r1 = applet.mapCanvas_.getElementByUniqueId(Element.getUniqueId("router", "r1"));
            Element r2 = applet.mapCanvas_.getElementByUniqueId(Element.getUniqueId("router", "r2"));
            Element r3 = applet.mapCanvas_.getElementByUniqueId(Element.getUniqueId("router", "r3"));
            r1.setSelected(true);
            applet.processAction(MainApplet.HIGHLIGHT_CONNECTED, null, false);
            assertTrue(r2.getHighlight() && applet.mapCanvas_.getConnectors()[0].getHighlight());
            assertEquals(false, r3.getHighlight());
            applet.actionEvent(new MapEvent(r1, null, MapEvent.ACTIVATE_EVENT, null, null));
            assertEquals("[r1]", opened.toString());
            // zooming into the top-left quarter, where no corner grows, is kept for the back button
            applet.setZoomArea(0, 0, 0.5, 0.5);
            for (int i = 0; i < 100 && !applet.zoomButton_.isEnabled(); i++) {
                Thread.sleep(50);
            }
            assertTrue(applet.zoomButton_.isEnabled() && applet.zoomLastButton_.isEnabled());
        } finally {
            frame.dispose();
        }
    }

    @Test(timeout = 60000)
    public void menuItemCallsThePageOrLeavesItsCommandOnce() throws Exception {
        MenuApplet applet = new MenuApplet();
        List<String> shown = Collections.synchronizedList(new ArrayList<String>());
        JSObject.getWindow(applet).setMember("shown", (Function<Object[], Object>) a -> shown.add(String.valueOf(a[0])));
        Map<String, String> params = new HashMap<String, String>();
        params.put("MAP_1", "MENU,left,/dev,Devices,NA");
        params.put("MAP_2", "MENU,left,/dev/show,Show,javascript:shown('d1')");
        params.put("MAP_3", "MENU,left,/dev/refresh,Refresh,refresh");
        AppletFrame frame = AppletFrame.open(applet, new URL("http://127.0.0.1:1/"), params);
        try {
            MenuApplet.MenuLabel label = (MenuApplet.MenuLabel) applet.menus_.get("/dev");
            assertEquals("Devices", label.getText());
            select(label, label.getMenuItem("/dev/show"));
            assertEquals("[d1]", shown.toString());
            assertEquals("", applet.getActionCommand());
            select(label, label.getMenuItem("/dev/refresh"));
            assertEquals("/dev/refresh", applet.getMenuId());
            assertEquals("refresh", applet.getActionCommand());
            assertEquals("", applet.getActionCommand());
        } finally {
            frame.dispose();
        }
    }

    private static void select(MenuApplet.MenuLabel label, MenuItem item) {
        label.actionPerformed(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getActionCommand()));
    }
}
