package com.cisco.nfc.collector.web.applet;

import static org.junit.Assert.assertTrue;

import com.cisco.nfc.collector.CollectorBehindLicence;
import com.cisco.nfc.collector.Programs;

import java.io.File;
import java.io.PrintWriter;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;

import javax.swing.SwingUtilities;

import org.junit.Test;
import org.w3c.dom.Document;

import stubs.browser.AppletFrame;

/**
 * Behind the licence check: a filter edited in the filter editor applet, which the browser
 * stand-in opens, reaches the collector's configuration through CNSXMLAppletProxy.
 */
public class FilterEditorAppletTest {

    @Test(timeout = 120000)
    public void editedFilterReachesCollectorConfiguration() throws Exception {
        Programs.registry();
        File nfcDir = Programs.nfcDir();
        File config = new File(nfcDir, "config/nfc-config.xml");
        Programs.edit(config, ">9995<", ">" + Programs.freePort() + "<");
        Programs.edit(config, "  <aggregators>", "  <filters><filter id=\"tcp-only\"><integer-filter-condition "
            + "key-builder=\"prot-key\" op=\"equals\"><value>6</value></integer-filter-condition></filter></filters>\n  <aggregators>");
        Process collector = Programs.start(nfcDir, CollectorBehindLicence.class.getName());
        Programs.await(collector, "collector ready");
        int port = Programs.freePort();
        Process web = Programs.start(nfcDir, "org.mortbay.jetty.Main", "127.0.0.1:" + port, "-webapp", nfcDir + "/web");
        Programs.awaitPort(port);
        try {
            FilterEditorApplet applet = new FilterEditorApplet();
            AppletFrame frame = AppletFrame.open(applet, new URL("http://127.0.0.1:" + port + "/"),
                                                 Collections.singletonMap("filter", "tcp-only"));
            final FilterEditor editor = (FilterEditor) applet.getContentPane().getComponent(0);
            final Document[] filter = new Document[1];
            SwingUtilities.invokeAndWait(() -> filter[0] = editor.getFilterXML());
            filter[0].getElementsByTagName("value").item(0).setTextContent("17");
            applet.filterUpdated(filter[0]);
            frame.dispose();
            String xml = new String(Files.readAllBytes(config.toPath())).replaceAll("\\s+", "");
            assertTrue(xml, xml.contains("<filterid=\"tcp-only\"><integer-filter-conditionkey-builder=\"prot-key\"op=\"equals\"><value>17</value>"));
        } finally {
            new PrintWriter(collector.getOutputStream(), true).println("stop");
            web.destroy();
        }
    }
}
