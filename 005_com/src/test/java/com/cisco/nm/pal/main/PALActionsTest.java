package com.cisco.nm.pal.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cisco.nm.lib.snmp.Snmpd;
import com.cisco.nm.pal.customhandler.snmp.SNMPActionContext;
import com.cisco.nm.pal.customhandler.snmp.SNMPRequestTemplaterHandler;
import com.cisco.nm.pal.handler.ConfigureContext;
import com.cisco.nm.pal.handler.HandlerProblem;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.inventory.file.InventoryFile;
import com.cisco.nm.workflow.main.XdePrograms;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.device.CliDevice;

/**
 * PALMain runs the demo package's other actions as a user does, each against a loopback server:
 * JDBC on MariaDB (127.0.0.1:3306, started by .ci/run), Perl around a command of the stand-in
 * device, HTTP and HTTPS, SNMP v2c and v3 on Debian's snmpd, file transfers over FTP (pyftpdlib),
 * SFTP and SCP (sshd); and a session it records replays in pal.main.XFTMain without the device.
 */
public class PALActionsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The home, with each "=port" of the inventory that is given as a pair replaced. */
    private File home(int... ports) throws Exception {
        File home = XdePrograms.copyHome(folder.newFolder("home"));
        Path inventory = home.toPath().resolve("conf/inventory.properties");
        String text = Files.readString(inventory);
        for (int i = 0; i < ports.length; i += 2)
            text = text.replace("=" + ports[i] + "\n", "=" + ports[i + 1] + "\n");
        Files.writeString(inventory, text);
        return home;
    }

    private static XdePrograms.Run pal(File home, String device, String action, String... params) throws Exception {
        String[] args = new String[params.length + 2];
        args[0] = device;
        args[1] = "paldemo." + action;
        System.arraycopy(params, 0, args, 2, params.length);
        return XdePrograms.run(Arrays.asList("-Dcom.cisco.nm.pal.PALHome=" + home, "-Duser.home=" + home), PALMain.class.getName(), args);
    }

    private static String result(XdePrograms.Run run) {
        assertEquals(run.output, 0, run.exitCode);
        return run.output.substring(run.output.indexOf("Result of action"));
    }

    @Test
    public void sqlQueryAndBulkInsertOnMariaDb() throws Exception {
        File home = home();
        result(pal(home, "db", "sqlQuery", "CREATE DATABASE IF NOT EXISTS paldemo"));
        result(pal(home, "db", "sqlQuery", "DROP TABLE IF EXISTS paldemo.items"));
        result(pal(home, "db", "sqlQuery", "CREATE TABLE paldemo.items (name VARCHAR(40), value VARCHAR(40))"));
        assertTrue(result(pal(home, "db", "bulkInsert",
            "<rows><row><name>a</name><value>1</value></row><row><name>b'c</name><value>2</value></row></rows>")).contains(":\n2"));
        String rows = result(pal(home, "db", "sqlQuery", "SELECT name, value FROM paldemo.items ORDER BY value"));
        assertTrue(rows, rows.contains("<row><name><![CDATA[a]]></name><value><![CDATA[1]]></value></row>"
            + "<row><name><![CDATA[b'c]]></name><value><![CDATA[2]]></value></row>"));
        XdePrograms.Run bad = pal(home, "db", "sqlQuery", "SELECT * FROM paldemo.missing");
        assertEquals(bad.output, 1, bad.exitCode);
        assertTrue(bad.output, bad.output.contains("doesn't exist"));
    }

    @Test
    public void perlBuildsTheCommandAndPicksItsOutput() throws Exception {
        try (ServerSocket device = new CliDevice().serve(InetAddress.getByName("127.0.0.1"), 0)) {
            String out = result(pal(home(2323, device.getLocalPort()), "router", "perlCommand", "version"));
            assertTrue(out, out.contains(":\nProcessor board ID STANDIN01"));
        }
    }

    @Test
    public void httpAndHttpsGet() throws Exception {
        File keystore = new File(folder.getRoot(), "web.jks");
        new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", keystore.getPath(),
            "-storepass", "webpass", "-keypass", "webpass", "-alias", "web", "-keyalg", "RSA", "-dname", "CN=localhost")
            .inheritIO().start().waitFor();
        KeyStore ks = KeyStore.getInstance("JKS");
        try (FileInputStream in = new FileInputStream(keystore)) {
            ks.load(in, "webpass".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, "webpass".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer server : Arrays.asList(http, https)) {
            server.createContext("/status", exchange -> {
                byte[] body = ("status of " + exchange.getRequestMethod() + " " + exchange.getRequestURI()).getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
        }
        try {
            File home = home(8080, http.getAddress().getPort(), 8443, https.getAddress().getPort());
            for (String device : Arrays.asList("web", "webs"))
                assertTrue(device, result(pal(home, device, "httpGet", "/status")).contains("status of GET /status"));
            XdePrograms.Run missing = pal(home, "web", "httpGet", "/missing");
            assertEquals(missing.output, 1, missing.exitCode);
            assertTrue(missing.output, missing.output.contains("ERROR_HTTP_404"));
        } finally {
            http.stop(0);
            https.stop(0);
        }
    }

    @Test
    public void snmpGetAndWalkOverV2cAndV3ByNameAndByOid() throws Exception {
        Snmpd snmpd = new Snmpd(Snmpd.freePort());
        try {
            File home = home(1161, snmpd.port);
            assertTrue(result(pal(home, "snmp", "snmpGet", "sysLocation.0")).contains("<result><sysLocation>lab</sysLocation></result>"));
            assertTrue(result(pal(home, "snmpv3", "snmpGet", "1.3.6.1.2.1.1.6.0")).contains("<result><sysLocation>lab</sysLocation></result>"));
            for (String device : Arrays.asList("snmp", "snmpv3")) {
                String walk = result(pal(home, device, "snmpWalk", device.equals("snmp") ? "ifTable" : "1.3.6.1.2.1.2.2"));
                assertTrue(walk, walk.contains("<ifEntry><ifIndex>1</ifIndex><ifDescr>lo</ifDescr><ifType>softwareLoopback</ifType>"));
            }
        } finally {
            snmpd.stop();
        }
    }

    @Test
    public void filePutAndGetOverFtpSftpAndScp() throws Exception {
        PALMainTest.Sshd sshd = new PALMainTest.Sshd(Files.createTempDirectory("sshd").toFile());
        File root = Files.createTempDirectory("ftp").toFile();
        // The transfers of SFTP and SCP run as the user palfile.
        root.setWritable(true, false);
        root.setExecutable(true, false);
        root.setReadable(true, false);
        int ftpPort;
        try (ServerSocket s = new ServerSocket(0)) {
            ftpPort = s.getLocalPort();
        }
        Process ftpd = new ProcessBuilder("/usr/bin/python3", "-m", "pyftpdlib", "-i", "127.0.0.1", "-p", "" + ftpPort, "-w",
            "-d", root.getPath(), "-u", "palfile", "-P", "filepass").redirectErrorStream(true)
            .redirectOutput(new File(folder.getRoot(), "ftpd.log")).start();
        try {
            File home = home(2121, ftpPort, 2222, sshd.port);
            for (int i = 0; i < 100 && !accepts(ftpPort); i++)
                Thread.sleep(100);
            for (String device : Arrays.asList("ftp", "sftp", "scp")) {
                // The FTP server's root is its folder; SFTP and SCP see the whole file system.
                String path = (device.equals("ftp") ? "" : root.getPath()) + "/" + device + ".txt";
                assertTrue(device, result(pal(home, device, "filePut", path, "sent over " + device)).contains("stored " + path));
                assertEquals("sent over " + device, Files.readString(new File(root, device + ".txt").toPath()));
                assertTrue(device, result(pal(home, device, "fileGet", path)).contains(":\nsent over " + device));
            }
            // A path without a slash names a file in the login's own folder.
            for (String device : Arrays.asList("ftp", "sftp")) {
                String name = "bare-" + device + ".txt";
                assertTrue(device, result(pal(home, device, "filePut", name, "bare over " + device)).contains("stored " + name));
                assertTrue(device, result(pal(home, device, "fileGet", name)).contains(":\nbare over " + device));
            }
        } finally {
            ftpd.destroy();
            sshd.stop();
        }
    }

    @Test
    public void legacyInventoryNamesKeepTheSshAndFtpPortsApart() throws Exception {
        InventoryFile inventory = new InventoryFile();
        inventory.load(new ByteArrayInputStream("sftp-remoteFileSSHPort=2222\nftp-remoteFileFTPPort=2121\n".getBytes(StandardCharsets.UTF_8)));
        assertEquals("2222", inventory.getValue("sftp", "REMOTEFILE_SSH_PORT").asString());
        assertEquals("2121", inventory.getValue("ftp", "REMOTEFILE_FTP_PORT").asString());
    }

    private static boolean accepts(int port) {
        try (java.net.Socket s = new java.net.Socket("127.0.0.1", port)) {
            return true;
        } catch (java.io.IOException refused) {
            return false;
        }
    }

    @Test
    public void recordedSessionReplaysInXftMainWithoutTheDevice() throws Exception {
        File home;
        try (ServerSocket device = new CliDevice().serve(InetAddress.getByName("127.0.0.1"), 0)) {
            home = home(2323, device.getLocalPort());
            Files.writeString(home.toPath().resolve("conf/pal.properties"),
                "com.cisco.nm.expression.function.runrecord.XftRecordingMgmt?XftRecordingEnabled=true\n", StandardOpenOption.APPEND);
            result(pal(home, "router", "showCommand", "show version"));
        }
        Path recorded = home.toPath().resolve("recordedXfts/paldemo/paldemo.showCommand/recordedTest.xft");
        assertTrue(Files.readString(recorded).contains("Processor board ID STANDIN01"));
        Files.copy(recorded, home.toPath().resolve("packages/std/paldemo/tests/recorded.xft"));
        XdePrograms.Run replay = XdePrograms.run(Collections.singletonList("-Dcom.cisco.nm.pal.PALHome=" + home),
            XFTMain.class.getName(), "paldemo");
        assertEquals(replay.output, 0, replay.exitCode);
        assertTrue(replay.output, replay.output.contains("Finished running 2 files, 2 passes, 0 failures"));
    }

    @Test
    public void sqlQueryOfAnAggregateWithoutAliasGivesItsValue() throws Exception {
        String rows = result(pal(home(), "db", "sqlQuery",
            "SELECT COUNT(*) FROM information_schema.schemata WHERE schema_name = 'information_schema'"));
        assertTrue(rows, rows.contains("<row><COUNT___><![CDATA[1]]></COUNT___></row>"));
    }

    @Test
    public void snmpWalkWithMaxTableRowsZeroIsUnlimited() throws Exception {
        Snmpd snmpd = new Snmpd(Snmpd.freePort());
        try {
            File home = home(1161, snmpd.port);
            Path walk = home.toPath().resolve("packages/std/paldemo/snmpWalk.par");
            Files.writeString(walk, Files.readString(walk).replace("<property name=\"walkType\">COL_BY_COL</property>",
                "<property name=\"walkType\">COL_BY_COL</property><property name=\"maxTableRows\">0</property>"));
            assertTrue(result(pal(home, "snmp", "snmpWalk", "ifTable")).contains("<ifDescr>lo</ifDescr>"));
        } finally {
            snmpd.stop();
        }
    }

    @Test
    public void snmpComplexRowTemplateGivesTheSameRequestOnEveryCall() throws Exception {
        Properties settings = new Properties();
        settings.setProperty(HandlerProperties.ACTION_NAME, "paldemo.ifRow");
        settings.setProperty(SNMPRequestTemplaterHandler.TEMPLATE_TYPE_PROP, "COMPLEX_ROW");
        settings.setProperty(SNMPRequestTemplaterHandler.OID_TO_FETCH_PROP, "ifDescr");
        settings.setProperty(SNMPRequestTemplaterHandler.TABLE_NAME_PROP, "ifTable");
        ConfigureContext configure = new ConfigureContext(new ArrayList<HandlerProblem>());
        configure.setProperties(settings);
        SNMPRequestTemplaterHandler templater = new SNMPRequestTemplaterHandler();
        templater.configure(getClass().getClassLoader(), configure);
        List<List<String>> requests = new ArrayList<List<String>>();
        for (int call = 0; call < 2; call++) {
            HandlerProperties row = new HandlerProperties();
            row.setProperty("ifIndex", "1");
            templater.handle(null, null, row);
            requests.add(new ArrayList<String>(((SNMPActionContext) row.getObject(templater.getOutPropertyName())).getRequestOidList()));
        }
        assertTrue(requests.get(0).toString(), requests.get(0).contains("1.3.6.1.2.1.2.2.1.2.1"));
        assertEquals(requests.get(0), requests.get(1));
    }
}
