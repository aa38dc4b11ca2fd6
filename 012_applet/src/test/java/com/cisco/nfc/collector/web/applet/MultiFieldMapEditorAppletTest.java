package com.cisco.nfc.collector.web.applet;

import static org.junit.Assert.assertTrue;

import com.cisco.nfc.collector.CollectorBehindLicence;
import com.cisco.nfc.collector.Programs;

import java.io.File;
import java.io.PrintWriter;
import java.net.URL;
import java.util.Collections;

import org.junit.Test;

import stubs.browser.AppletFrame;

/**
 * Behind the licence check: the map editor applet, which the browser stand-in opens, lists the
 * collector's key builders through CNSXMLAppletProxy and then opens its editor.
 */
public class MultiFieldMapEditorAppletTest {

    @Test(timeout = 120000)
    public void appletOpensEditorOnCollectorKeyBuilders() throws Exception {
        Programs.registry();
        File nfcDir = Programs.nfcDir();
        Programs.edit(new File(nfcDir, "config/nfc-config.xml"), ">9995<", ">" + Programs.freePort() + "<");
        Process collector = Programs.start(nfcDir, CollectorBehindLicence.class.getName());
        Programs.await(collector, "collector ready");
        int port = Programs.freePort();
        Process web = Programs.start(nfcDir, "org.mortbay.jetty.Main", "127.0.0.1:" + port, "-webapp", nfcDir + "/web");
        Programs.awaitPort(port);
        try {
            MultiFieldMapEditorApplet applet = new MultiFieldMapEditorApplet();
            AppletFrame frame = AppletFrame.open(applet, new URL("http://127.0.0.1:" + port + "/"),
                                                 Collections.singletonMap("action", "new"));
            assertTrue(applet.getContentPane().getComponent(0) instanceof MultiFieldMapEditor);
            frame.dispose();
        } finally {
            new PrintWriter(collector.getOutputStream(), true).println("stop");
            web.destroy();
        }
    }
}
