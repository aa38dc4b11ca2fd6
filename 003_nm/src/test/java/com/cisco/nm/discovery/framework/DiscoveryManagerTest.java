package com.cisco.nm.discovery.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cisco.nm.discovery.config.ConfigReader;
import com.cisco.nm.discovery.config.ConfigWriter;
import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceInfo;
import com.cisco.nm.discovery.deviceinfo.InterfaceInfo;
import com.cisco.nm.lib.snmp.Snmpd;
import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * DiscoveryManager with the shipped configuration against Debian's snmpd on loopback, as the README
 * runs it: once as it stands, once with a wrong community written through ConfigWriter. Both runs
 * go at once, each in a JVM of its own.
 */
public class DiscoveryManagerTest {
    static Snmpd snmpd;
    static File good, bad;

    @BeforeClass
    public static void discover() throws Throwable {
        snmpd = new Snmpd(Snmpd.freePort());
        good = rootDirectory("good");
        bad = rootDirectory("bad");
        String shipped = "target/classes/discovery/";
        Path system = new File(good, "system-config.xml").toPath();
        Files.writeString(system, Files.readString(Path.of(shipped, "system-config.xml"))
            .replace("/tmp/discovery", good.getPath()).replace("11161", String.valueOf(snmpd.port))
            .replace("target/classes/", new File("target/classes").getAbsolutePath() + "/"));
        Files.writeString(new File(good, "config.xml").toPath(), Files.readString(Path.of(shipped, "config.xml"))
            .replace("/tmp/discovery", good.getPath()));

        DiscoveryConfigInfo wrong = ConfigReader.getConfigInfo(good + "/config.xml");
        wrong.setRootDirectory(bad.getPath());
        wrong.getCredentials().getSnmpCredential(0).getSNMPv2().setROCommunity("wrong");
        ConfigWriter.writeConfig(bad + "/config.xml", wrong);

        Process goodRun = start(good), badRun = start(bad);
        assertTrue(goodRun.waitFor(5, TimeUnit.MINUTES) && badRun.waitFor(1, TimeUnit.MINUTES));
        assertEquals(0, goodRun.exitValue());
    }

    private static File rootDirectory(String name) throws Exception {
        File dir = Files.createTempDirectory("discovery-" + name).toFile();
        new File(dir, "bin").mkdir();
        Files.createSymbolicLink(Path.of(dir.getPath(), "bin", "linuxfping"), Path.of("/usr/bin/fping"));
        return dir;
    }

    private static Process start(File root) throws Exception {
        return new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
            System.getProperty("java.class.path"), DiscoveryManager.class.getName(), root + "/config.xml")
            .redirectErrorStream(true).redirectOutput(new File(root, "run.log")).start();
    }

    private static String output(File root, String file) throws Exception {
        return Files.readString(Path.of(root.getPath(), "output", file));
    }

    @AfterClass
    public static void stop() {
        snmpd.stop();
    }

    @Test
    public void findsTheAgentFromTheSeedAndTheRange() throws Exception {
        String devices = output(good, "devices");
        assertTrue(devices, devices.contains("sysLocation: lab") && devices.contains("The Device is found by Neighbor")
            && devices.contains("Credential 0 of Type : SNMPv2 = public") && devices.contains("ip 0:/127.0.0.1"));
        String unreachable = output(good, "unreachable");
        assertTrue(unreachable, unreachable.contains("/127.0.0.2") && unreachable.contains("found by PingSweep"));
        String status = output(good, "status");
        assertTrue(status, status.contains("Is runing: true") && status.contains("SNMP success: 1")
            && status.endsWith("Is runing: false\n"));
    }

    @Test
    public void aWrongCommunityLeavesTheAgentUnreachable() throws Exception {
        assertTrue(output(bad, "unreachable").contains("IP Address: /127.0.0.1"));
        assertFalse(output(bad, "devices").contains("sysLocation: lab"));
    }

    @Test
    public void anIPv6DeviceGetsItsID() throws Exception {
        DeviceInfo device = new DeviceInfo(InetAddress.getByName("2001:db8::1"));
        device.setAllInterfaces(new InterfaceInfo[] {new InterfaceInfo(1, device.getIPAddress(), InetAddress.getByName("ffff::"))});
        assertTrue(device.makeDeviceID().startsWith("2001:db8:0:0:0:0:0:1*"));
    }
}
