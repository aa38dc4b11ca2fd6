package com.cisco.nm.cvw.devpkgs.Cat6000;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cisco.nm.cvw.guiservice.DeviceView;
import com.cisco.nm.lib.snmp.Snmpd;
import com.cisco.nm.lib.snmp.SnmpJobsTest;
import java.io.File;
import java.nio.file.Files;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Cat6000 package in the host stand-in against Debian's snmpd on loopback, whose sysObjectID
 * is the one of a chassis of the package.
 */
public class Cat6000JobsTest {
    static Process snmpd;
    static int port;

    /** snmpd on loopback with extra configuration lines, started as 017's Snmpd starts it. */
    static Process snmpd(int port, String conf) throws Exception {
        File dir = Files.createTempDirectory("snmpd").toFile();
        new File(dir, "var").mkdir();
        Files.writeString(new File(dir, "snmpd.conf").toPath(), "agentAddress udp:127.0.0.1:" + port
            + "\nrocommunity public 127.0.0.1\nrwcommunity private 127.0.0.1\n" + conf);
        File log = new File(dir, "log");
        ProcessBuilder pb = new ProcessBuilder("/usr/sbin/snmpd", "-f", "-Lf", log.getPath(), "-C", "-c",
            new File(dir, "snmpd.conf").getPath(), "-p", new File(dir, "pid").getPath());
        pb.environment().put("SNMP_PERSISTENT_DIR", new File(dir, "var").getPath());
        pb.environment().put("MIBS", "");
        Process p = pb.redirectErrorStream(true).redirectOutput(new File(dir, "out")).start();
        for (int i = 0; i < 100 && p.isAlive(); i++) {
            if (log.exists() && Files.readString(log.toPath()).contains("NET-SNMP version"))
                return p;
            Thread.sleep(100);
        }
        throw new IllegalStateException("snmpd did not start: " + Files.readString(log.toPath()));
    }

    @BeforeClass
    public static void start() throws Exception {
        port = Snmpd.freePort();
        snmpd = snmpd(port, "sysObjectID .1.3.6.1.4.1.9.1.258\n");
    }

    @AfterClass
    public static void stop() {
        snmpd.destroy();
    }

    /** DeviceView, the host stand-in's command line, in a JVM of its own, as a user runs it. */
    static String run(String... args) throws Exception {
        String[] cmd = new String[args.length + 5];
        System.arraycopy(new String[] {DeviceView.class.getName(), "127.0.0.1", String.valueOf(port), "public",
            "private"}, 0, cmd, 0, 5);
        System.arraycopy(args, 0, cmd, 5, args.length);
        return SnmpJobsTest.runSample(Files.createTempDirectory("cat6000").toFile(), null, cmd);
    }

    /** The agent's sysObjectID maps to a subdevice's chassis, which says why it does not apply. */
    @Test
    public void chassisNotApplicableSaysWhy() throws Exception {
        String out = run();
        assertTrue(out, out.contains("chassis com.cisco.nm.cvw.devpkgs.Cat6000.C6K.Device_MSFCDT\n"));
        assertTrue(out, out.contains("not applicable: This is a subdevice. Please open the parent to see this."));
        assertEquals(out, -1, out.indexOf("view "));
    }
}
