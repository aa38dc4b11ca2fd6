package com.cisco.nm.dcm.app.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cisco.nm.dcm.app.bootstrap.ServerStartTest.Cli;
import com.cisco.nm.dcm.cs.ems.erl.server.DeviceManagerProxy;
import com.cisco.nm.xms.ctm.registry.CTMRegistryServer;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.device.CatalystSwitch;
import stubs.device.CliDevice;
import stubs.device.LoadBalancerModule;
import stubs.device.XmlAgent;

/**
 * The server as LoggedInServer starts it (fresh databases, an ime.home of its own with the ping
 * tool and the run folder an installation has), once for all tests, with the stand-in switch
 * (127.0.0.1:23) and its load-balancer module (127.0.0.2:443, contexts Admin and Web) imported as
 * DeviceJobsTest imports them: its CLI fills the database, the tools of 027 run from their own
 * start against it, and a crossed threshold of the server's statistics is mailed to a loopback
 * SMTP server.
 */
public class ServerToolsTest {
    static File home;
    static Process server;
    static final String MODULE = "/device/sw1/module/trinity-SAD00000004";
    static final StringBuffer log = new StringBuffer();
    static final List<AutoCloseable> others = new ArrayList<AutoCloseable>();

    @BeforeClass
    public static void startServer() throws Exception {
        CTMRegistryServer.stopRegistryServer(); // the one an earlier test may have started here
        home = Files.createTempDirectory("anm").toFile();
        new File(home, "etc").mkdirs();
        new File(home, "var/run").mkdirs();
        new File(home, "bin").mkdirs();
        Files.createSymbolicLink(home.toPath().resolve("bin/linuxfping"), Path.of("/usr/bin/fping"));
        assertEquals(0, java("com.cisco.nm.dcm.cs.framework.db.Installer", "-i").waitFor());
        CliDevice device = new CliDevice();
        new CatalystSwitch(device).addLoadBalancerModule();
        others.add(device.serve(InetAddress.getByName("127.0.0.1"), 23));
        HttpServer agent = XmlAgent.serve(new LoadBalancerModule(new CliDevice()), InetAddress.getByName("127.0.0.2"), 443);
        others.add(() -> agent.stop(0));
        server = java(ImportBehindLicence.class.getName());
        PrintStream serverIn = new PrintStream(server.getOutputStream(), true);
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
        new Thread(() -> out.lines().forEach(line -> log.append(line).append('\n'))).start();
        waitFor("sessions behind the login");
        try (Cli cli = new Cli()) {
            cli.until(">");
            cli.send("cd /device", ">");
            cli.send("import device cat6k -telnet sw1 127.0.0.1 admin secret enable", ">");
            cli.send("cd " + MODULE, ">");
            cli.send("import trinity 127.0.0.2 admin secret", ">");
        }
        serverIn.println("import " + MODULE);
        waitFor("imported " + MODULE);
        // what an installation's start leaves in its run folder: the server's pid file
        Files.writeString(home.toPath().resolve("var/run/cs.pid"), server.pid() + "\n");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        for (AutoCloseable other : others)
            other.close();
        server.destroyForcibly().waitFor();
    }

    static void waitFor(String text) throws Exception {
        while (log.indexOf(text) < 0) {
            assertTrue("the server stopped or failed: " + log, server.isAlive() && log.indexOf("import failed") < 0);
            Thread.sleep(100);
        }
    }

    /** A main class of the build in ime.home; arguments "-D..." are the JVM's. */
    static Process java(String mainClass, String... args) throws Exception {
        List<String> cmd = new ArrayList<String>(List.of(System.getProperty("java.home") + "/bin/java",
            "-Dime.home.dir=" + home, "-Dime.var.lib=" + home, "-DuseHTTP=true"));
        List<String> mainArgs = new ArrayList<String>();
        for (String arg : args)
            (arg.startsWith("-D") ? cmd : mainArgs).add(arg);
        cmd.addAll(List.of("-cp", System.getProperty("java.class.path"), mainClass));
        cmd.addAll(mainArgs);
        return new ProcessBuilder(cmd).directory(home).redirectErrorStream(true).start();
    }

    /** What a tool prints from its start up to its end, or up to the given text, where it is stopped. */
    static String tool(String until, String mainClass, String... args) throws Exception {
        Process tool = java(mainClass, args);
        StringBuilder seen = new StringBuilder();
        BufferedReader out = new BufferedReader(new InputStreamReader(tool.getInputStream()));
        for (String line = out.readLine(); line != null && !line.contains(until); line = out.readLine())
            seen.append(line).append('\n');
        tool.destroyForcibly().waitFor();
        return seen.toString();
    }

    static Connection db(String name) throws Exception {
        return DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/" + name + "?user=anm&password=anm-db");
    }

    @Test(timeout = 240000)
    public void aUserInAUserGroupIsFoundByAdminUtilAndKept() throws Exception {
        try (Cli cli = new Cli()) {
            cli.until(">");
            cli.send("cd /dcm/org", ">");
            cli.send("create org Acme", ">");
            cli.send("cd Acme/user", ">");
            cli.send("create user tom", ">");
            cli.send("create user tim", ">");
            cli.send("cd ../user-group", ">");
            cli.send("create user-group ops", ">");
            cli.send("cd ops", ">");
            cli.send("configure", ">");
            cli.send("Users /dcm/org/Acme/user/tom", ">");
            cli.send("exit", ">");
            cli.send("cd /dcm/org/Acme/user", ">");
            assertTrue(cli.send("delete user tom", ">").contains("Cannot delete the user, still used in user group."));
            cli.send("delete user tim", ">");
            assertTrue(cli.send("ls", ">").matches("(?s)(?!.*tim).*tom.*"));
        }
        String out = tool("Role org-admin", "com.cisco.nm.dcm.rmo.server.admin.persist.AdminUtil");
        assertTrue(out, out.contains("User tom exists? true\n"));
        assertTrue(out, out.contains("User tim exists? false\n"));
    }

    /** The first column of the query's first row in dcm_ps, the values as its parameters. */
    static String key(String query, Object... values) throws Exception {
        try (Connection db = db("dcm_ps"); PreparedStatement s = db.prepareStatement(query)) {
            for (int i = 0; i < values.length; i++)
                s.setObject(i + 1, values[i]);
            ResultSet r = s.executeQuery();
            assertTrue(query, r.next());
            return r.getString(1);
        }
    }

    /** Inserts a row into dcm_ps, the values as parameters; gives its generated id. */
    static long insert(String sql, Object... values) throws Exception {
        try (Connection db = db("dcm_ps"); PreparedStatement s = db.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
            for (int i = 0; i < values.length; i++)
                s.setObject(i + 1, values[i]);
            s.executeUpdate();
            ResultSet id = s.getGeneratedKeys();
            return id.next() ? id.getLong(1) : 0;
        }
    }

    @Test(timeout = 240000)
    public void theImportedDevicesAreReadByTheDeviceTools() throws Exception {
        String out = tool("\0", "com.cisco.nm.dcm.rmo.device.persist.LoadCat6kData",
            key("select id from basene where devicetype = 'Cat6k'"));
        assertTrue(out, out.contains("IpAddress=127.0.0.1") && out.contains("Model=WS-C6509"));

        Process upgrade = java("com.cisco.nm.dcm.rmo.server.upgrade.DbUpgradeDeviceType");
        out = new String(upgrade.getInputStream().readAllBytes());
        assertEquals(out, 0, upgrade.waitFor());
        assertTrue(out, out.matches("(?s).*VC \\d+, name=Web, devicetype=.*, ostype=ACE1.*"));
        assertTrue(out, out.matches("(?s).*Module \\d+, serial=SAD00000004, model=ACE10-6500-K9, devicetype=Trinity, ostype=ACE1.*"));
        Process template = java("com.cisco.nm.dcm.rmo.server.template.persist.TemplateUtil");
        template.getInputStream().readAllBytes();
        assertEquals(0, template.waitFor());

        try (Cli cli = new Cli()) {
            cli.until(">");
            DeviceJobsTest.manageAdminContext(cli, MODULE);
        }
        // the server's poller forgets the context, as after its restart, and MonitorUtil registers it again
        DeviceManagerProxy poller = DeviceManagerProxy.getInstance();
        poller.deleteManagedDevice(MODULE + "/Admin");
        out = tool("\0", "com.cisco.nm.dcm.rmo.server.monitor.MonitorUtil");
        assertTrue(out, out.contains("Not monitoring Cat6k device: /device/sw1"));
        assertTrue(out, out.contains("Start monitoring " + MODULE + "/Admin with mgmt Ip=[127.0.0.2]"));
        // registered with its SNMP community; it names no trap host, so no events are received
        assertEquals(out, "CredentialsNotFound", poller.getDevicesEventReceiveStatus().get(MODULE + "/Admin"));
    }

    @Test(timeout = 240000)
    public void theContextsAreReadByTheContextTools() throws Exception {
        try (Cli cli = new Cli()) {
            cli.until(">");
            cli.send("cd " + MODULE + "/Web/service", ">");
            cli.send("configure", ">");
            cli.send("Globalrealserver web7 Ipaddress 10.1.1.17 State IS", ">");
            cli.send("Serverfarm farm7 Realserver web7 80 State IS", ">");
            cli.send("exit", ">");
        }
        String web = key("select id from virtualcontext where vcname = 'Web'");
        String admin = key("select id from virtualcontext where vcname = 'Admin'");
        String out = tool("\0", "com.cisco.nm.dcm.rmo.server.virtualcontext.persist.LoadVcServiceUtil", web);
        assertTrue(out, out.matches("(?s).*web7=CREATED, dbKey=\\d+:\\[web7, 10\\.1\\.1\\.17, host, IS.*"));
        assertTrue(out, out.matches("(?s).*farm7=CREATED.*web7#80=CREATED, dbKey=\\d+:\\[web7, 80, 8, IS.*"));
        out = tool("\0", "com.cisco.nm.dcm.rmo.server.virtualcontext.persist.LoadVcUtil", admin);
        assertTrue(out, out.matches("(?s).*AdminVC config = .*DevicePlatform=ACE1.*Web=CREATED, dbKey=" + web + ".*"));
        // its trial: the changes from the context of key 7 (none here) to that of key 6
        out = tool("\0", "com.cisco.nm.dcm.rmo.server.virtualcontext.persist.VcDeployUtil");
        assertTrue(out, out.contains("ConfigEntries=ConfigEntries: objId=/test/vc"));

        // the module's audit copy, as the Admin context's rediscovery leaves it: a module of the same
        // serial number with its licence and an Admin context in the resource class gold
        long audit = insert("insert into basene (devicetype) values (?)", "Trinity Audit");
        insert("insert into servicemodule (id, serialnum) values (?, ?)", audit, "SAD00000004");
        long gold = insert("insert into resourceclass (resourceclassname, bladeid) values (?, ?)", "gold", audit);
        long auditAdmin = insert("insert into basene (devicetype) values (?)", "Virtual Context");
        insert("insert into virtualcontext (id, vcname, bladeid, resourceid) values (?, ?, ?, ?)", auditAdmin, "Admin", audit, gold);
        long licence = insert("insert into license (licensename, bladeid) values (?, ?)", "ACE-VIRT-020", audit);
        out = tool("\0", "com.cisco.nm.dcm.rmo.device.util.AuditUtil", admin, String.valueOf(auditAdmin));
        String module = key("select bladeid from virtualcontext where id = ?", admin);
        assertEquals(out, String.valueOf(gold), key("select resourceid from virtualcontext where id = ?", admin));
        assertEquals(out, module, key("select bladeid from resourceclass where id = ?", gold));
        assertEquals(out, module, key("select bladeid from license where id = ?", licence));
    }

    @Test(timeout = 120000)
    public void rmoIdToDispNameMapperNamesTheObjects() throws Exception {
        String out = tool("\0", "com.cisco.nm.dcm.rmo.server.init.RmoIdToDispNameMapper");
        assertTrue(out, out.contains("DispName for /dcm/org/Default/role/Admin: [Role]Default:Admin\n"));
        assertTrue(out, out.contains("DispName for /dcm/template/T1/1.0: [Building Block]T1:1.0\n"));
    }

    @Test(timeout = 120000)
    public void licenseEnforcerIsRefused() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // its own licence service beside the server's (which holds cs.properties' port 10444)
        String out = tool("Not enough <ANM_SERVER> licenses", "com.cisco.nm.dcm.rmo.server.support.LicenseEnforcer",
            "-Dlicense.rmi.port=" + port);
        assertTrue(out, out.contains("ANM_SERVER, Active, 0, 1, null, false"));
    }

    @Test(timeout = 120000)
    public void dcmStatsCollectorSendsTheStatisticsToTheEventStore() throws Exception {
        long start = System.currentTimeMillis();
        Process collector = java("com.cisco.nm.dcm.rmo.server.model.DcmStatsCollector");
        others.add(collector::destroyForcibly);
        boolean stored = false;
        for (long end = start + 60000; !stored && System.currentTimeMillis() < end; Thread.sleep(500)) {
            stored = !"0".equals(key("select count(*) from dcm_ems.X_STATS_SNAPSHOT s join dcm_ems.X_STATS t"
                + " on s.STAT = t.ROWID where t.STAT = 'anmMemoryUsage' and s.ITEM = 'cs' and s.ORGTIME >= ?", start));
        }
        collector.destroyForcibly().waitFor();
        assertTrue(stored);
    }

    @Test(timeout = 120000)
    public void dcmStatsCollectorTakesAProcessThatStartsAfterIt() throws Exception {
        Process collector = java("com.cisco.nm.dcm.rmo.server.model.DcmStatsCollector");
        others.add(collector::destroyForcibly);
        BufferedReader out = new BufferedReader(new InputStreamReader(collector.getInputStream()));
        while (!out.readLine().contains("collection timer started")) {
        }
        long start = System.currentTimeMillis();
        Path late = Files.writeString(home.toPath().resolve("var/run/late.pid"), collector.pid() + "\n");
        boolean stored = false;
        // after 20 s the collector restarts with a new baseline: the late process counts before then
        for (long end = start + 40000; !stored && System.currentTimeMillis() < end; Thread.sleep(500)) {
            stored = !"0".equals(key("select count(*) from dcm_ems.X_STATS_SNAPSHOT s join dcm_ems.X_STATS t on s.STAT = t.ROWID"
                + " where t.STAT = 'anmMemoryUsage' and s.ITEM = 'late' and s.ORGTIME < ?", start + 15000));
        }
        collector.destroyForcibly().waitFor();
        Files.delete(late);
        assertTrue(stored);
    }

    @Test(timeout = 300000)
    public void aCrossedThresholdOfTheServerIsMailed() throws Exception {
        Path mail = Path.of("/tmp/anm-mail"); // the mail folder of the SMTP server .ci/run starts
        try (Socket smtp = new Socket("127.0.0.1", 25)) {
        } catch (IOException none) {
            mail = Files.createTempDirectory("anm").resolve("mail");
            Process smtp = new ProcessBuilder("/usr/bin/aiosmtpd", "-n", "-l", "127.0.0.1:25", "-c",
                "aiosmtpd.handlers.Mailbox", mail.toString()).start();
            others.add(smtp::destroyForcibly);
            for (boolean up = false; !up; Thread.sleep(100)) {
                try (Socket s = new Socket("127.0.0.1", 25)) {
                    up = true;
                } catch (IOException notYet) {
                }
            }
        }
        String group = "disk" + server.pid();
        try (Cli cli = new Cli()) {
            cli.until(">");
            cli.send("cd /dcm/sys/Smtp", ">");
            cli.send("configure", ">");
            cli.send("smtpserver 127.0.0.1", ">");
            cli.send("exit", ">");
            cli.send("cd /dcm/sys/threshold", ">");
            cli.send("configure", ">");
            cli.send("thresholdgroup " + group + " devices /dcm", ">");
            cli.send("thresholdgroup " + group + " emails ops@example.com", ">");
            cli.send("thresholdgroup " + group + " threshold 1 defaultthreshold anmDiskUsage", ">");
            cli.send("thresholdgroup " + group + " threshold 1 high-watermark 1", ">");
            cli.send("thresholdgroup " + group + " threshold 1 low-watermark 0", ">");
            cli.send("exit", ">");
            cli.send("cd /dcm/monitor", ">");
            cli.send("configure", ">");
            cli.send("polling-interval 1min", ">");
            cli.send("exit", ">");
            cli.send("configure", ">");
            cli.send("polling-stats enable", ">");
            cli.send("exit", ">");
            String alarm = null;
            for (long end = System.currentTimeMillis() + 180000; alarm == null && System.currentTimeMillis() < end; Thread.sleep(1000)) {
                try (Stream<Path> mails = Files.list(mail.resolve("new"))) {
                    for (Path m : (Iterable<Path>) mails::iterator) {
                        String text = Files.readString(m);
                        alarm = text.contains("Threshold Group Name\t: " + group) ? text : alarm;
                    }
                } catch (IOException noMailYet) {
                }
            }
            cli.send("configure", ">");
            cli.send("polling-stats disable", ">");
            cli.send("exit", ">");
            assertTrue(alarm != null);
            assertTrue(alarm, alarm.contains("To: ops@example.com") && alarm.contains("Subject: anmDiskUsage Alarm of severity critical has occurred."));
        }
    }
}
