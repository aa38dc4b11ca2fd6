package com.cisco.nm.dcm.cs.framework.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cisco.nm.dcm.cs.ems.ese.QueryHandler;
import com.cisco.nm.dcm.cs.ems.ese.db.Dqa;
import com.cisco.nm.dcm.cs.ems.ese.db.XTableAgent;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.persist.dao.mysql.DbManager;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.PasswordManager;
import com.cisco.nm.dcm.cs.sysapi.ems.AlarmMsg;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The database tools against the MariaDB that .ci/run starts on localhost:3306 (user anm, as in
 * hibernate.properties); skipped where no such server runs.
 */
public class DbToolsTest
{
    static final String URL = "jdbc:mysql://localhost:3306/", USER = "anm", PWD = "anm-db";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void needsDatabase()
    {
        try (Connection c = DriverManager.getConnection(URL, USER, PWD)) {
            Assume.assumeTrue(c.isValid(5));
        } catch (SQLException e) {
            Assume.assumeNoException(e);
        }
    }

    /** DbManager creates the configuration database; Installer -i configdb wipes and recreates it. */
    @Test
    public void dbManagerCreatesAndInstallerWipesConfigDb() throws Exception
    {
        run(DbManager.class);
        try (Connection c = DriverManager.getConnection(URL + "dcm_ps", USER, PWD)) {
            c.createStatement().execute("INSERT INTO rmo_classname (cn) VALUES ('test.Model')");
            assertEquals(1, count(c, "rmo_classname"));
        }
        String out = run(Installer.class, "-i", "configdb");
        assertTrue(out, out.contains("Operation Successful."));
        try (Connection c = DriverManager.getConnection(URL + "dcm_ps", USER, PWD)) {
            assertEquals(0, count(c, "rmo_classname"));
            assertEquals(0, count(c, "rmo_entry"));
        }
    }

    /**
     * Installer -i creates both databases; the event engine stores an alarm in the event tables
     * and its "db query-alarms" command reads it back, also after housekeeping with no lifetime
     * (0) and a record limit.
     */
    @Test
    public void installerCreatesEventDbThatTheEngineWritesAndReads() throws Exception
    {
        String out = run(Installer.class, "-i");
        assertTrue(out, out.contains("Operation Successful."));
        Dqa.connectDb("localhost:3306", "dcm_ems", USER, PWD);
        try {
            assertTrue(XTableAgent.initialize());
            assertEquals(1, XTableAgent.insert(new AlarmMsg("test", System.currentTimeMillis(), 1, "host",
                "device/d1/module/m1", "A-1", 7, AlarmMsg.AlarmSeverity.MAJOR, AlarmMsg.AlarmState.CREATED,
                "grp", "port", "1", "down", "link down")));
            XTableAgent.x_alarm.setHkProperty(0, 100, 30);
            XTableAgent.x_alarm.houseKeeping();
            DataTable dt = new QueryHandler().query(null, null,
                new MgmtCommandEvent.Request("db", "query-alarms 0 9"), null).getTableObject("data");
            assertEquals(1, dt.size());
            assertEquals("device/d1/module/m1", dt.getRowColumn(0, 1));
            assertEquals("CREATED", dt.getRowColumn(0, 7));
        } finally {
            XTableAgent.close();
            Dqa.disconnectDB();
        }
    }

    /** PasswordManager encrypts and decrypts with a key it keeps in its key file and in the database. */
    @Test
    public void passwordManagerRoundTrip() throws Exception
    {
        try (Connection c = DriverManager.getConnection(URL, USER, PWD)) {
            c.createStatement().execute("CREATE DATABASE IF NOT EXISTS dcm_ps");
        }
        new File(tmp.getRoot(), "etc").mkdir();
        String out = run(PasswordManager.class, "-Dime.home.dir=" + tmp.getRoot());
        assertTrue(out, out.contains("Decoded str -> admin"));
        assertTrue(new File(tmp.getRoot(), "etc/.pkf").isFile());
        try (Connection c = DriverManager.getConnection(URL + "dcm_ps", USER, PWD)) {
            assertEquals(1, count(c, "ptable"));
        }
    }

    static int count(Connection c, String table) throws SQLException
    {
        try (ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM " + table)) {
            rs.next();
            return rs.getInt(1);
        }
    }

    /** Runs the tool's main in a JVM of its own, as a user starts it; arguments starting with -D go to the JVM. */
    static String run(Class<?> tool, String... args) throws Exception
    {
        List<String> cmd = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp",
            System.getProperty("java.class.path")));
        List<String> rest = new ArrayList<>();
        for (String a : args)
            (a.startsWith("-D") ? cmd : rest).add(a);
        cmd.add(tool.getName());
        cmd.addAll(rest);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) {
            in.transferTo(out);
        }
        assertTrue(p.waitFor(120, TimeUnit.SECONDS));
        return out.toString();
    }

    /** An Installer run that fails, here on a database name it doesn't know, exits with status 1. */
    @Test
    public void installerExitsWithStatusOneWhenItFails() throws Exception
    {
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
            System.getProperty("java.class.path"), Installer.class.getName(), "-i", "nosuchdb").inheritIO().start();
        assertEquals(1, p.waitFor());
    }
}
