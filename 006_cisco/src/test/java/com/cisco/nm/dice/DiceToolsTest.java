package com.cisco.nm.dice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.cisco.nm.dice.loader.Loader;
import com.cisco.nm.tools.sgz.v2x.Java;
import com.sun.net.httpserver.HttpServer;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.device.CliDevice;
import stubs.device.ContentSwitch;

/**
 * DICE's applet through the sgz loader, and its tools: the credential store, the MIB browser and
 * the HTTP service's record and replay, each run as its user runs it.
 */
public class DiceToolsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    static HttpServer serve(File www) throws Exception {
        HttpServer httpd = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        httpd.createContext("/", x -> {
            byte[] in = x.getRequestBody().readAllBytes();
            File f = new File(www, x.getRequestURI().getPath());
            byte[] body = f.isFile() ? Files.readAllBytes(f.toPath()) : ("device got " + new String(in)).getBytes();
            x.sendResponseHeaders(200, body.length);
            try (OutputStream os = x.getResponseBody()) { os.write(body); }
        });
        httpd.start();
        return httpd;
    }

    /** What a browser's class path holds: the sgz loader and what it uses, the applet host, the libraries. */
    static final String[] LOADER = {"com/cisco/nm/dice/loader", "com/cisco/nm/tools/sgz", "com/cisco/nm/util/sgz",
        "com/cisco/nm/util/lzma", "com/cisco/nm/util/Str.class", "com/cisco/nm/util/SortableVector.class",
        "com/cisco/nm/util/SortableVector$1.class", "com/cisco/nm/util/ByteUtil.class", "SevenZip", "LZMA", "stubs/browser",
        "com/cisco/nm/dice/AppletDriver.class"};

    static void copy(Path from, Path to) throws Exception {
        try (Stream<Path> all = Files.walk(from)) {
            for (Path f : (Iterable<Path>) all::iterator) {
                Path t = to.resolve(from.relativize(f).toString());
                Files.createDirectories(t.getParent());
                if (Files.isRegularFile(f))
                    Files.copy(f, t);
            }
        }
    }

    @Test
    public void appletLoadedOutOfItsArchiveReadsTheDeviceAndOpensItsHelp() throws Exception {
        assumeFalse("needs a display (DISPLAY)", GraphicsEnvironment.isHeadless());
        CliDevice d = new CliDevice();
        new ContentSwitch(d, "csm");
        ServerSocket device = d.serve(InetAddress.getLoopbackAddress(), 23);
        File app = tmp.newFolder("app"), www = tmp.newFolder("www"), keys = tmp.newFolder("keys"), browser = tmp.newFolder("browser");
        // the archive holds the application (the build's classes), its package list and its help
        Path classes = Paths.get(Loader.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> top = Files.list(classes)) {
            for (Path f : (Iterable<Path>) top::iterator)
                if (!f.getFileName().toString().equals("help")) // its own help below, not 031's (a link would write into the build)
                    Files.createSymbolicLink(app.toPath().resolve(f.getFileName().toString()), f);
        }
        Files.write(new File(app, "dice.txt").toPath(), "csmmgr\n".getBytes());
        new File(app, "help").mkdir();
        Files.write(new File(app, "help/index.html").toPath(), "<html>CSM help</html>".getBytes());
        Java.run(keys, null, "com.cisco.nm.tools.sgz.v2x.GenKeys");
        Files.copy(new File(keys, "public.key").toPath(), new File(keys, "publickey.t").toPath());
        Java.run(app, keys, "com.cisco.nm.tools.sgz.v2x.Sgz", "-c", "-s", "-f", www + "/dice.sgz", ".");
        StringBuilder cp = new StringBuilder(keys + File.pathSeparator + browser);
        for (String e : System.getProperty("java.class.path").split(File.pathSeparator)) {
            if (e.endsWith(".jar"))
                cp.append(File.pathSeparator).append(e);
            for (String l : LOADER)
                if (new File(e, l).exists())
                    copy(Paths.get(e, l), browser.toPath().resolve(l));
        }
        HttpServer httpd = serve(www);
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", cp.toString(),
            AppletDriver.class.getName(), Loader.class.getName(), "http://127.0.0.1:" + httpd.getAddress().getPort() + "/",
            "dynarchives=dice.sgz", "dynapplet=com.cisco.nm.dice.Applet", "pkgs=csmmgr", "username=admin",
            "loginpw=secret", "enablepw=enable", "xargs=slotNo=5", "execMode=false", "verbose=true",
            "helpTagPrefixPath=help/index.html", "cacheDir=" + new File(tmp.getRoot(), "cache"), "sgzFileName=")
            .directory(tmp.getRoot()).redirectErrorStream(true).start();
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
                    if (out.indexOf("running config parsed") >= 0 && out.indexOf("showDocument") >= 0)
                        break;
                    out.wait(100);
                }
            String log = out.toString();
            assertTrue(log, log.contains("SgzReader: SGZ is signed"));
            assertTrue(log, log.contains("CiscoView Device Manager for CSM"));
            assertTrue(log, log.contains("Connected to 127.0.0.1 via telnet."));
            assertTrue(log, log.contains("running config parsed"));
            assertTrue(log, log.indexOf("No CSM in slot") < 0);
            // Help Topics goes through dice.Launcher to the loader's server of the archive's contents
            Matcher help = Pattern.compile("showDocument (http://127.0.0.1:\\d+/help/index.html\\?\\w+) DICE_Help").matcher(log);
            assertTrue(log, help.find());
            assertEquals("<html>CSM help</html>", new String(new URL(help.group(1)).openStream().readAllBytes()));
        } finally {
            p.destroy();
            reader.join(5000);
            httpd.stop(0);
            device.close();
        }
    }

    @Test
    public void credentialStoreKeepsACredentialUnderItsPassphrase() throws Exception {
        File store = new File(tmp.getRoot(), "creds");
        String out = Java.run(tmp.getRoot(), null, CredentialStore.class.getName(), store.getPath(), "open sesame", "router1:s3cret");
        assertTrue(out, out.contains("\"router1\" --> \"s3cret\""));
        assertTrue(new String(Files.readAllBytes(store.toPath()), "ISO-8859-1").indexOf("s3cret") < 0);
        out = Java.run(tmp.getRoot(), null, CredentialStore.class.getName(), store.getPath(), "open sesame");
        assertTrue(out, out.contains("loading credential store") && out.contains("\"router1\" --> \"s3cret\""));
        Process p = Java.start(tmp.getRoot(), null, CredentialStore.class.getName(), store.getPath(), "wrong");
        String wrong = new String(p.getInputStream().readAllBytes());
        assertNotEquals(wrong, 0, p.waitFor());
        assertTrue(wrong, wrong.indexOf("s3cret") < 0);
    }

    @Test
    public void mibServiceCliBrowsesAMibClass() throws Exception {
        String out = Java.run(tmp.getRoot(), null, "com.cisco.nm.util.mibservice.Cli", "-m",
            "com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral.mibs.SNMPv2_MIB", "system", "sysName");
        assertTrue(out, out.contains("VALUE     .1.3.6.1.2.1.1\n"));
        assertTrue(out, out.contains("CHILDREN  sysDescr (SNMPv2-MIB)"));
        assertTrue(out, out.contains("DESCR     sysName\nACCESS    read-write"));
    }

    @Test
    public void httpSvcRecordsAResponseAndReplaysItOffline() throws Exception {
        File rec = new File(tmp.getRoot(), "rec");
        HttpServer httpd = serve(tmp.newFolder("www"));
        String url = "http://127.0.0.1:" + httpd.getAddress().getPort() + "/";
        String out = Java.run(tmp.getRoot(), null, "com.cisco.nm.lib.httpsvc.Test", "-record", "-cliImg=" + rec, url, "post:exec/show:show version");
        httpd.stop(0);
        assertTrue(out, out.contains("device got show version"));
        out = Java.run(tmp.getRoot(), null, "com.cisco.nm.lib.httpsvc.Test", "-playback", "-cliImg=" + rec, url, "post:exec/show:show version");
        assertTrue(out, out.contains("device got show version"));
        assertEquals(1, new File(rec, "127.0.0.1/http/post/exec/show").list().length);
    }

    @Test
    public void credentialStoreEndsOnAnEmptyPassphrase() throws Exception {
        Process p = Java.start(tmp.getRoot(), null, CredentialStore.class.getName(), new File(tmp.getRoot(), "creds").getPath(), "");
        try {
            assertTrue("still running", p.waitFor(60, java.util.concurrent.TimeUnit.SECONDS));
            assertNotEquals(0, p.exitValue());
        } finally {
            p.destroy();
        }
    }

    @Test
    public void mibServiceCliSkipsAMissingSourceFolderAndStillBrowses() throws Exception {
        String out = Java.run(tmp.getRoot(), null, "com.cisco.nm.util.mibservice.Cli", "-src",
            new File(tmp.getRoot(), "nomibs").getPath(), "-m",
            "com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral.mibs.SNMPv2_MIB", "system", "sysName");
        assertTrue(out, out.contains("unable to read dir"));
        assertTrue(out, out.contains("DESCR     sysName\nACCESS    read-write"));
    }
}
