package com.cisco.nm.dcm.app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;
import java.util.Scanner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The server's web side against the server started as the README starts it (MariaDB on
 * localhost): the web UI, the web model explorer and the XML-RPC interface. No licence is
 * installed, so the server's user check refuses every login.
 */
public class WebFrontEndsTest {

    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        File home = Files.createTempDirectory("anm").toFile();
        new File(home, "etc").mkdirs();
        assertEquals(0, java(home, "com.cisco.nm.dcm.cs.framework.db.Installer", "-i").waitFor());
        server = java(home, "com.cisco.nm.dcm.app.bootstrap.Main");
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
        for (String line = out.readLine(); !line.contains("ANM start completed"); line = out.readLine()) {
            assertTrue("the server stopped", line != null);
        }
        new Thread(() -> out.lines().count()).start();
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.destroyForcibly();
        }
    }

    @Test(timeout = 60000)
    public void webUiShowsTheLoginPageAndRefusesTheLogin() throws Exception {
        String base = "http://127.0.0.1:" + port("web.http.port", "10080");
        assertTrue(get(base + "/").contains("name=\"password\""));
        String page = post(base + "/index.vm", "username=admin&password=wrong");
        assertTrue(page, page.contains("ANM license is not installed, user can't login."));
        assertEquals("image/gif", new URL(base + "/images/blank.gif").openConnection().getContentType());
        // the package icons: without a login the default icon, by redirection
        URL icon = new URL(base + "/servlet/vsmicon?id=p&icon=x&defaulticon=/images/blank.gif");
        assertEquals("image/gif", icon.openConnection().getContentType());
    }

    @Test(timeout = 60000)
    public void webExplorerAsksForTheAdministratorPassword() throws Exception {
        String base = "http://127.0.0.1:" + port("wme.http.port", "8083");
        assertTrue(get(base + "/").contains("name=\"params\""));
        assertEquals("Wrong password", post(base + "/madeye.vm", "clazz=Smell&method=login&params=admin"));
    }

    @Test(timeout = 60000)
    public void xmlRpcRefusesTheLoginAndAForeignSession() throws Exception {
        String url = "http://127.0.0.1:" + port("xmlrpc.http.port", "0") + "/";
        String login = post(url, call("session.login", "<param><value>admin</value></param><param><value>admin</value></param>"));
        assertTrue(login, login.contains("<fault>") && login.contains("ANM license is not installed"));
        String list = post(url, call("chassis.list",
            "<param><value><struct><member><name>sid</name><value>1</value></member></struct></value></param>"));
        assertTrue(list, list.contains("<fault>") && list.contains("Invalid context"));
    }

    private static String call(String method, String params) {
        return "<?xml version=\"1.0\"?><methodCall><methodName>" + method + "</methodName><params>" + params
            + "</params></methodCall>";
    }

    /** The port the server's properties (cs.properties) set, else the service's default. */
    private static String port(String key, String dflt) throws Exception {
        Properties cs = new Properties();
        try (InputStream in = WebFrontEndsTest.class.getResourceAsStream("/cs.properties")) {
            cs.load(in);
        }
        return cs.getProperty(key, dflt);
    }

    private static Process java(File home, String main, String... args) throws Exception {
        String[] cmd = new String[5 + args.length];
        cmd[0] = System.getProperty("java.home") + "/bin/java";
        cmd[1] = "-Dime.home.dir=" + home;
        cmd[2] = "-cp";
        cmd[3] = System.getProperty("java.class.path");
        cmd[4] = main;
        System.arraycopy(args, 0, cmd, 5, args.length);
        return new ProcessBuilder(cmd).redirectErrorStream(true).start();
    }

    private static String get(String url) throws Exception {
        return read((HttpURLConnection) new URL(url).openConnection());
    }

    private static String post(String url, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", body.startsWith("<") ? "text/xml" : "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return read(c);
    }

    private static String read(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").hasNext() ? s.next().trim() : "";
        }
    }
}
