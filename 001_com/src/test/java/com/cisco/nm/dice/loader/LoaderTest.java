package com.cisco.nm.dice.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.cisco.nm.tools.sgz.v2x.GenKeys;
import com.cisco.nm.tools.sgz.v2x.Java;
import com.cisco.nm.tools.sgz.v2x.Sgz;
import com.sun.net.httpserver.HttpServer;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Loader applet, hosted by the browser stand-in, fetches a signed .sgz archive over HTTP on
 * loopback, verifies its entries and caches it, and starts the application in it.
 */
public class LoaderTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void loadsSignedApplicationFromWebServer() throws Exception {
        assumeFalse("needs a display (DISPLAY)", GraphicsEnvironment.isHeadless());
        File app = tmp.newFolder("app"), www = tmp.newFolder("www"), keys = tmp.newFolder("keys"),
            cache = new File(tmp.getRoot(), "cache");
        File src = new File(tmp.getRoot(), "HelloApplet.java");
        try (InputStream in = getClass().getResourceAsStream("/loader/HelloApplet.java")) {
            Files.copy(in, src.toPath());
        }
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-nowarn",
            "-cp", System.getProperty("java.class.path"), "-d", app.getPath(), src.getPath()));
        Files.write(new File(app, "greeting.txt").toPath(), "hello, world\n".getBytes());
        Java.run(keys, null, GenKeys.class.getName());
        Files.copy(new File(keys, "public.key").toPath(), new File(keys, "publickey.t").toPath());
        Java.run(app, keys, Sgz.class.getName(), "-c", "-s", "-W", "./HelloApplet.class",
            "-f", www + "/hello.sgz", ".");

        HttpServer httpd = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        httpd.createContext("/", x -> {
            byte[] body = Files.readAllBytes(new File(www, x.getRequestURI().getPath()).toPath());
            x.sendResponseHeaders(200, body.length);
            try (OutputStream os = x.getResponseBody()) { os.write(body); }
        });
        httpd.start();
        Process p = Java.start(tmp.getRoot(), keys, "stubs.browser.AppletFrame", Loader.class.getName(),
            "http://127.0.0.1:" + httpd.getAddress().getPort() + "/", "dynarchives=hello.sgz",
            "dynapplet=HelloApplet", "execMode=false", "verbose=true", "xargs=a=1&b=2",
            "cacheDir=" + cache, "sgzFileName=");
        StringBuilder out = new StringBuilder();
        try {
            InputStream in = p.getInputStream();
            long end = System.currentTimeMillis() + 30000;
            while (out.indexOf("HelloApplet started") < 0 || out.indexOf("\n", out.indexOf("HelloApplet started")) < 0) {
                int c = in.read();
                if (c < 0 || System.currentTimeMillis() > end) break;
                out.append((char) c);
            }
        } finally {
            p.destroy();
            httpd.stop(0);
        }
        String log = out.toString();
        assertTrue(log, log.contains("Verifier: MD5 table is intact"));
        assertTrue(log, log.contains("SgzReader: SGZ is signed"));
        // HelloApplet.class was signed with a wrong digest; the entry after it still verifies.
        assertTrue(log, log.contains("signing failed for HelloApplet.class"));
        assertTrue(log, !log.contains("signing failed for greeting.txt"));
        assertTrue(log, log.contains("HelloApplet started, 2 args, greeting: hello, world"));
        assertEquals(1, cache.list().length);
    }

    /**
     * The application, loaded in the applet, execs the archive again: the process the loader
     * starts gets the archive and the application from the loader and starts it.
     */
    @Test
    public void execsTheApplicationInAProcessOfItsOwn() throws Exception {
        assumeFalse("needs a display (DISPLAY)", GraphicsEnvironment.isHeadless());
        File app = tmp.newFolder("app"), www = tmp.newFolder("www"), keys = tmp.newFolder("keys");
        File src = new File(tmp.getRoot(), "HelloApplet.java");
        try (InputStream in = getClass().getResourceAsStream("/loader/HelloApplet.java")) {
            Files.copy(in, src.toPath());
        }
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-nowarn",
            "-cp", System.getProperty("java.class.path"), "-d", app.getPath(), src.getPath()));
        Files.write(new File(app, "greeting.txt").toPath(), "hello, world\n".getBytes());
        Java.run(keys, null, GenKeys.class.getName());
        Files.copy(new File(keys, "public.key").toPath(), new File(keys, "publickey.t").toPath());
        Java.run(app, keys, Sgz.class.getName(), "-c", "-s", "-f", www + "/hello.sgz", ".");
        // the loader's jars on the web server: the build's class path, the key beside it
        Manifest mf = new Manifest();
        mf.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        StringBuilder cp = new StringBuilder(keys.toURI().toString());
        for (String e : System.getProperty("java.class.path").split(File.pathSeparator))
            cp.append(' ').append(new File(e).toURI());
        mf.getMainAttributes().put(Attributes.Name.CLASS_PATH, cp.toString());
        new JarOutputStream(new FileOutputStream(new File(www, "diceloader.jar")), mf).close();
        new JarOutputStream(new FileOutputStream(new File(www, "LZMA.jar"))).close();

        HttpServer httpd = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        httpd.createContext("/", x -> {
            byte[] body = Files.readAllBytes(new File(www, x.getRequestURI().getPath()).toPath());
            x.sendResponseHeaders(200, body.length);
            try (OutputStream os = x.getResponseBody()) { os.write(body); }
        });
        httpd.start();
        Process p = Java.start(tmp.getRoot(), keys, "stubs.browser.AppletFrame", Loader.class.getName(),
            "http://127.0.0.1:" + httpd.getAddress().getPort() + "/", "dynarchives=hello.sgz",
            "dynapplet=HelloApplet", "execMode=false", "verbose=true", "xargs=exec=hello.sgz",
            "cacheDir=" + new File(tmp.getRoot(), "cache"), "sgzFileName=");
        StringBuilder out = new StringBuilder();
        Thread reader = new Thread(() -> {
            try (InputStream in = p.getInputStream()) {
                for (int c; (c = in.read()) >= 0; )
                    synchronized (out) { out.append((char) c); }
            } catch (Exception e) {
            }
        });
        reader.start();
        try {
            long end = System.currentTimeMillis() + 60000;
            while (System.currentTimeMillis() < end && p.isAlive())
                synchronized (out) {
                    int i = out.indexOf("HelloApplet started, 3 args");
                    if (i >= 0 && out.indexOf("\n", i) >= 0)
                        break;
                    out.wait(100);
                }
        } finally {
            p.descendants().forEach(ProcessHandle::destroy);
            p.destroy();
            reader.join(5000);
            httpd.stop(0);
        }
        String log;
        synchronized (out) { log = out.toString(); }
        assertTrue(log, log.contains("HelloApplet started, 1 args, greeting: hello, world"));
        assertTrue(log, log.contains("HelloApplet started, 3 args, greeting: hello, world"));
    }
}
