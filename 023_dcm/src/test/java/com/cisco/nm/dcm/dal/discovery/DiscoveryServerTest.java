package com.cisco.nm.dcm.dal.discovery;

import static org.junit.Assert.assertEquals;

import com.cisco.nm.dcm.dal.common.DBHandle;
import com.cisco.nm.dcm.dal.server.IPDiscoverHandler;
import com.cisco.nm.lib.snmp.Snmpd;
import com.cisco.nm.xms.ctm.registry.CTMRegistryServer;
import com.cisco.nm.xms.ctm.registry.CTMRegistryStarter;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A discovery job asked of the DAL's IP discovery (IPDiscoverHandler over CTM to DiscoveryServer)
 * runs 003's engine on the job's range, where Debian's snmpd answers, and ends Complete.
 */
public class DiscoveryServerTest {
    static final List<Process> processes = new ArrayList<Process>();
    static Snmpd snmpd;
    static Connection db;

    @BeforeClass
    public static void start() throws Exception {
        snmpd = new Snmpd(161); // DiscoveryServer leaves the engine on SNMP's own port
        Path home = Files.createTempDirectory("anm");
        Files.createDirectories(home.resolve("bin"));
        Files.createDirectories(home.resolve("var/run"));
        Files.createDirectories(home.resolve("lib/java/thirdparty"));
        Files.createSymbolicLink(home.resolve("bin/linuxfping"), Path.of("/usr/bin/fping"));
        Files.createSymbolicLink(home.resolve("lib/java/thirdparty/SharedDiscoveryGeneral.zip"),
            Path.of("target/classes/com/cisco/nm/xms/xdi/pkgs").toAbsolutePath());
        Path conf = Files.createTempDirectory("anm-conf");
        Files.writeString(conf.resolve("cs-config.properties"),
            "ime.home=" + home + "\nime.var.run=" + home + "/var/run\n");
        db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/?user=anm&password=anm-db");
        db.createStatement().execute("create database if not exists dcm_ps");
        db.setCatalog("dcm_ps");

        CTMRegistryServer.stopRegistryServer(); // the one an earlier test may have started here
        start(CTMRegistryStarter.class, null);
        for (int i = 0; i < 100 && !CTMRegistryServer.isRegistryServerRunning(); i++)
            Thread.sleep(200);
        BufferedReader server = new BufferedReader(new InputStreamReader(
            start(DiscoveryServer.class, conf.toString()).getInputStream()));
        String line;
        while ((line = server.readLine()) != null && !line.contains("Initialise the Discovery Engine")) {
        }
        new Thread(() -> { try { while (server.readLine() != null) { } } catch (Exception e) { } }).start();
    }

    static Process start(Class main, String firstOnClassPath) throws Exception {
        String cp = System.getProperty("java.class.path");
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
            firstOnClassPath == null ? cp : firstOnClassPath + File.pathSeparator + cp, main.getName())
            .redirectErrorStream(true).start();
        processes.add(p);
        return p;
    }

    @AfterClass
    public static void stop() throws Exception {
        for (Process p : processes) {
            p.destroy();
            p.waitFor();
        }
        snmpd.stop();
    }

    @Test
    public void aDiscoveryJobRunsToCompletion() throws Exception {
        Statement s = db.createStatement();
        s.execute("delete from discoveryjob where id = 4711");
        s.execute("insert into credentialpool(name) values ('lab')");
        ResultSet pool = s.executeQuery("select max(id) from credentialpool");
        pool.next();
        long poolId = pool.getLong(1);
        s.execute("insert into snmpcredentials(mode,rocommunity,ipaddress,iprange,timeout,retries,poolid)"
            + " values ('v2c','public','127.0.0.0','255.0.0.0',2000,1," + poolId + ")");
        s.execute("insert into discoveryjob(id,ipaddress,jobstatus,pngsweepnetmask,poolid)"
            + " values (4711,'127.0.0.0','New','255.255.255.252'," + poolId + ")");
        DBHandle job = new DBHandle();
        job.setKey(4711L);
        IPDiscoverHandler.startIPDiscover(job);
        String status = null;
        for (int i = 0; i < 300 && !"Complete".equals(status); i++) {
            Thread.sleep(500);
            ResultSet r = s.executeQuery("select jobstatus from discoveryjob where id = 4711");
            status = r.next() ? r.getString(1) : null;
        }
        assertEquals("Complete", status);
    }
}
