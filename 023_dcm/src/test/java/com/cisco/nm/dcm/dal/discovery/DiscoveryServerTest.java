package com.cisco.nm.dcm.dal.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cisco.nm.dcm.dal.common.DBHandle;
import com.cisco.nm.dcm.dal.server.IPDiscoverHandler;
import com.cisco.nm.lib.snmp.Snmpd;
import com.cisco.nm.xms.ctm.registry.CTMRegistryServer;
import com.cisco.nm.xms.ctm.registry.CTMRegistryStarter;
import java.io.BufferedReader;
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
 * runs 003's engine on the job's range, where Debian's snmpd answers: the agent is stored under
 * the job, the engine writes its status file in ${ime.var.run} and the job ends Complete.
 */
public class DiscoveryServerTest {
    static final List<Process> processes = new ArrayList<Process>();
    static Snmpd snmpd;
    static Connection db;
    static Path home;

    @BeforeClass
    public static void start() throws Exception {
        snmpd = new Snmpd(161); // DiscoveryServer leaves the engine on SNMP's own port
        home = Files.createTempDirectory("anm");
        Files.createDirectories(home.resolve("bin"));
        Files.createDirectories(home.resolve("var/run"));
        Files.createDirectories(home.resolve("lib/java/thirdparty"));
        Files.createSymbolicLink(home.resolve("bin/linuxfping"), Path.of("/usr/bin/fping"));
        Files.createSymbolicLink(home.resolve("lib/java/thirdparty/SharedDiscoveryGeneral.zip"),
            Path.of("target/classes/com/cisco/nm/xms/xdi/pkgs").toAbsolutePath());
        db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/?user=anm&password=anm-db");
        db.createStatement().execute("create database if not exists dcm_ps");
        db.setCatalog("dcm_ps");

        CTMRegistryServer.stopRegistryServer(); // the one an earlier test may have started here
        start(CTMRegistryStarter.class);
        for (int i = 0; i < 100 && !CTMRegistryServer.isRegistryServerRunning(); i++)
            Thread.sleep(200);
        BufferedReader server = new BufferedReader(new InputStreamReader(
            start(DiscoveryServer.class, "-Dime.home.dir=" + home).getInputStream()));
        String line;
        while ((line = server.readLine()) != null && !line.contains("Initialise the Discovery Engine")) {
        }
        new Thread(() -> { try { while (server.readLine() != null) { } } catch (Exception e) { } }).start();
    }

    static Process start(Class main, String... properties) throws Exception {
        List<String> command = new ArrayList<String>(List.of(System.getProperty("java.home") + "/bin/java",
            "-cp", System.getProperty("java.class.path")));
        command.addAll(List.of(properties));
        command.add(main.getName());
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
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
    public void aDiscoveryJobFindsTheAgentAndRunsToCompletion() throws Exception {
        Statement s = db.createStatement();
        s.execute("delete from discoveredipcred where ipid in (select id from discoveredip where jobid = 4711)");
        s.execute("delete from discoveredip where jobid = 4711");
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
        ResultSet found = s.executeQuery("select ipaddress, devicetype from discoveredip where jobid = 4711");
        assertTrue("the agent is stored under the job", found.next());
        assertEquals("127.0.0.1", found.getString(1));
        assertEquals(".1.3.6.1.4.1.8072.3.2.10", found.getString(2)); // net-snmp's Linux agent
        assertTrue(Files.exists(home.resolve("var/run/output/status")));
    }
}
