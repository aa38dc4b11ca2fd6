package com.cisco.nm.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.mortbay.jetty.Server;
import org.mortbay.xml.XmlConfiguration;

/** The search, served by PostSearch in Jetty as the shipped configuration sets it up. */
public class PostSearchTest {
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();
    private static Server server;
    private static String base;

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("help.installPath", HelpEngineTest.copyHelp(tmp.getRoot()).getPath());
        System.setProperty("jetty.port", "0");
        try {
            server = (Server) new XmlConfiguration(PostSearch.class.getResource("PostSearch-jetty.xml")).configure();
            server.start();
        } finally {
            System.clearProperty("help.installPath");
            System.clearProperty("jetty.port");
        }
        base = "http://127.0.0.1:" + server.getConnectors()[0].getLocalPort();
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    private static String post(String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/CSCOnm/servlet/com.cisco.nm.help.PostSearch").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static int hits(String page) {
        Matcher m = Pattern.compile("<B>(\\d+) Matches</B>").matcher(page);
        assertTrue(page, m.find());
        return Integer.parseInt(m.group(1));
    }

    @Test
    public void findAllNeedsEveryWordAndFindAnyOne() throws Exception {
        String all = post("GROUP=All+Topics&TEXT=device+ADDRESS&MATCH=all");
        assertEquals(2, hits(all));
        assertTrue(all, all.contains("HREF=\"/CSCOnm/servlet/com.cisco.nm.help.PostSearch?PATH=/devices/add.html\""));
        assertEquals(0, hits(post("GROUP=All+Topics&TEXT=device+password&MATCH=all")));
        assertEquals(3, hits(post("GROUP=All+Topics&TEXT=device+password&MATCH=any")));
    }

    @Test
    public void aGroupSearchesOnlyItsOwnFiles() throws Exception {
        String page = post("GROUP=Administration&TEXT=user&MATCH=all");
        assertEquals(1, hits(page));
        // A hit whose directory has no start page is linked directly.
        assertTrue(page, page.contains("<A HREF=/help/admin/users.html>Users and Roles</a>"));
        assertTrue(page, page.contains("<option value=\"Administration\"  SELECTED>"));
        assertEquals(page, 1, page.split("<option value=\"All Topics\"").length - 1);
        // A group that no mapping file names has no files to search.
        assertEquals(0, hits(post("GROUP=Tools&TEXT=user&MATCH=all")));
    }

    @Test
    public void aHitOpensInItsDirectorysStartPage() throws Exception {
        String page = post("PATH=/devices/add.html");
        assertTrue(page, page.contains("<base href=\"/help/devices/\">"));
        assertTrue(page, page.contains("<frame src=\"add.html\" name=\"right\">"));
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/help/devices/add.html").openConnection();
        assertEquals(200, c.getResponseCode());
    }
}
