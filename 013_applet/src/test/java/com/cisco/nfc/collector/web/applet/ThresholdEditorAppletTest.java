package com.cisco.nfc.collector.web.applet;

import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;

import stubs.browser.AppletFrame;

/**
 * The threshold editor applet, which the browser stand-in opens on an aggregator's keys and
 * values, submits the edited threshold to its return page.
 */
public class ThresholdEditorAppletTest {

    @Test(timeout = 60000)
    public void appletSubmitsThresholdToReturnPage() throws Exception {
        final StringBuffer submitted = new StringBuffer();
        HttpServer page = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        page.createContext("/", exchange -> {
            submitted.append(exchange.getRequestURI().getRawQuery()).append('\n');
            exchange.getResponseHeaders().add("Content-Type", "text/plain");
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        page.start();
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("aggregator", "HostMatrixAgg");
            params.put("returnPage", "threshold.jsp");
            params.put("keyValueXML", URLEncoder.encode("<aggregator><key-builder id=\"srcaddr-key\" type=\"ipaddress\"/>"
                + "<value-builder id=\"byte-count-value\" type=\"integer\"/></aggregator>", "UTF-8"));
            ThresholdEditorApplet applet = new ThresholdEditorApplet();
            AppletFrame frame = AppletFrame.open(applet,
                new URL("http://127.0.0.1:" + page.getAddress().getPort() + "/"), params);
            assertTrue(applet.getContentPane().getComponent(0) instanceof ThresholdEditor);
            Document threshold = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            ((org.w3c.dom.Element) threshold.appendChild(threshold.createElement("threshold"))).setAttribute("id", "big-hosts");
            applet.thresholdUpdated(threshold);
            frame.dispose();
        } finally {
            page.stop(0);
        }
        String queries = URLDecoder.decode(submitted.toString(), "UTF-8");
        assertTrue(queries, queries.contains("thresholdAction=submit&threshold=<threshold id=\"big-hosts\"/>"));
    }
}
