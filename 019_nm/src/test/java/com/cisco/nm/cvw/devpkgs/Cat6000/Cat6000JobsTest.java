package com.cisco.nm.cvw.devpkgs.Cat6000;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.DeviceDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all;
import com.cisco.nm.cvw.guiservice.DeviceView;
import com.cisco.nm.lib.snmp.Snmpd;
import com.cisco.nm.lib.snmp.lib.SnmpMain;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Cat6000 package in the host stand-in against Debian's snmpd on loopback: one agent is a
 * C6509 switch (its sysObjectID, chassis model, an active supervisor in slot 1, its community
 * strings, spanning tree type and CPU load), the other a subdevice of one.
 */
public class Cat6000JobsTest {
    static final String C6509 = "sysObjectID .1.3.6.1.4.1.9.5.44\nsysName c6509-lab\nsysLocation lab\n"
        + "override .1.3.6.1.4.1.9.5.1.2.16.0 octet_str \"WS-C6509\"\n"
        + "override .1.3.6.1.4.1.9.5.1.3.1.1.1.1 integer 1\n"
        + "override .1.3.6.1.4.1.9.5.1.3.1.1.2.1 integer 1002\n"
        + "override .1.3.6.1.4.1.9.5.1.3.1.1.20.1 octet_str \"8.5(3)\"\n"
        + "override .1.3.6.1.4.1.9.5.1.3.1.1.21.1 integer 2\n"
        + "override .1.3.6.1.4.1.9.5.1.1.21.0 octet_str \"secret\"\n"
        + "override .1.3.6.1.4.1.9.5.1.1.22.0 octet_str \"private\"\n"
        + "override .1.3.6.1.4.1.9.5.1.1.23.0 octet_str \"public\"\n"
        + "override .1.3.6.1.4.1.9.9.82.1.6.1.0 integer 1\n"
        + "override .1.3.6.1.4.1.9.9.109.1.1.1.1.6.1 uinteger 7\n"
        + "override .1.3.6.1.4.1.9.9.109.1.1.1.1.7.1 uinteger 9\n"
        + "override .1.3.6.1.4.1.9.9.109.1.1.1.1.8.1 uinteger 11\n";
    static Process switchAgent, subdeviceAgent;
    static int switchPort, subdevicePort;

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
        switchAgent = snmpd(switchPort = Snmpd.freePort(), C6509);
        subdeviceAgent = snmpd(subdevicePort = Snmpd.freePort(), "sysObjectID .1.3.6.1.4.1.9.1.258\n");
    }

    @AfterClass
    public static void stop() {
        switchAgent.destroy();
        subdeviceAgent.destroy();
    }

    /** DeviceView, the host stand-in's command line, in a JVM of its own, as a user runs it. */
    static String run(int port, String... args) throws Exception {
        return run(DeviceView.class, port, args);
    }

    static String run(Class<?> main, int port, String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-cp",
            System.getProperty("java.class.path"), main.getName(), "127.0.0.1", String.valueOf(port),
            "public", "private"));
        cmd.addAll(List.of(args));
        File out = Files.createTempFile("cat6000", ".out").toFile();
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(out).start();
        if (!p.waitFor(120, TimeUnit.SECONDS))
            p.destroy();
        return Files.readString(out.toPath());
    }

    /** The agent's sysObjectID maps to a subdevice's chassis, which says why it does not apply. */
    @Test
    public void chassisNotApplicableSaysWhy() throws Exception {
        String out = run(subdevicePort);
        assertTrue(out, out.contains("chassis com.cisco.nm.cvw.devpkgs.Cat6000.C6K.Device_MSFCDT\n"));
        assertTrue(out, out.contains("not applicable: This is a subdevice. Please open the parent to see this."));
        assertEquals(out, -1, out.indexOf("view "));
    }

    /** The C6509 chassis: its rear view holds the power supplies, the fan and the nine slots, slot 1 a card. */
    @Test
    public void chassisAndItsViews() throws Exception {
        String out = run(switchPort);
        assertTrue(out, out.contains("chassis com.cisco.nm.cvw.devpkgs.Cat6000.C6K.Device_C6509\n"));
        assertTrue(out, out.contains("view rear: power1 power2 chassisFan card1=card card2 "));
    }

    /** The device configuration dialog reads the system group and writes a changed sysContact. */
    @Test
    public void configDialogReadsAndWritesSysContact() throws Exception {
        String out = run(switchPort, "-dialog", "config", "-category", "Management", "-set", "sysContact=noc@lab");
        assertTrue(out, out.contains("  sysName=c6509-lab\n  sysContact=noc@lab\n  sysLocation=lab\n"));
        out = run(switchPort, "-dialog", "config", "-category", "Management");
        assertTrue(out, out.contains("  sysContact=noc@lab\n"));
    }

    /** The monitor dialog's CPU load and the configuration dialog's UDP table read their rows. */
    @Test
    public void monitorAndTableDialogsReadRows() throws Exception {
        String out = run(switchPort, "-dialog", "monitor", "-category", "CPU Utilization");
        assertTrue(out, out.contains("  cpmCPUTotal5secRev=7\n  cpmCPUTotal1minRev=9\n  cpmCPUTotal5minRev=11\n"));
        out = run(switchPort, "-dialog", "config", "-category", "UDP");
        assertTrue(out, out.contains("  table udpLocalAddress | udpLocalPort\n"));
        assertTrue(out, out.contains("\n    127.0.0.1 | " + switchPort + "\n"));
    }

    /** The E model of the three-slot chassis shows its power supplies on its front view. */
    @Test
    public void threeSlotEChassisFrontViewHoldsPowerSupplies() throws Exception {
        int port = Snmpd.freePort();
        Process agent = snmpd(port, C6509.replace(".1.3.6.1.4.1.9.5.44", ".1.3.6.1.4.1.9.5.56").replace("WS-C6509", "WS-C6503-E"));
        try {
            String out = run(port);
            assertTrue(out, out.contains("chassis com.cisco.nm.cvw.devpkgs.Cat6000.C6K.Device_C6503\n"));
            assertTrue(out, out.contains("view Front: power1 power2 Component_HotSwap\n"));
        } finally {
            agent.destroy();
        }
    }

    /** A host that opens a second switch maps that switch's modules (48 ports), not the first one's. */
    @Test
    public void secondSwitchMapsItsOwnModules() throws Exception {
        int port = Snmpd.freePort();
        Process other = snmpd(port, C6509 + "override .1.3.6.1.4.1.9.5.1.3.1.1.14.1 integer 48\n");
        try {
            String out = run(Cat6000JobsTest.class, switchPort, String.valueOf(port));
            assertTrue(out, out.contains("card1 ports [48]\n"));
        } finally {
            other.destroy();
        }
    }

    /**
     * One host that opens the switch at args[1], then the one at args[4], in a JVM of its own: the
     * SNMP stack is set up once a JVM.
     */
    public static void main(String[] args) throws Exception {
        SnmpMain.initializeSNMP();
        Device.open(args[0], Integer.parseInt(args[1]), args[2], args[3], Descriptor.class.getName());
        DeviceDD second = Device.open(args[0], Integer.parseInt(args[4]), args[2], args[3], Descriptor.class.getName());
        ComponentDD card = null;
        for (Object slot : second._subs)
            if ("card1".equals(((ComponentDD) slot)._name))
                card = (ComponentDD) slot;
        while (!(card instanceof Component_Wsx6all))
            card = (ComponentDD) card._subs.elementAt(0);
        System.out.println("card1 ports " + Arrays.toString(((Component_Wsx6all) card).ifMapper._modNumPorts));
        System.exit(0);
    }

    /** A process of priority notAssigned (0) shows that label in the System Processes table. */
    @Test
    public void processTableShowsNotAssignedPriority() throws Exception {
        int port = Snmpd.freePort();
        Process agent = snmpd(port, C6509 + "override .1.3.6.1.4.1.9.9.109.1.2.1.1.1.1.1 uinteger 1\n"
            + "override .1.3.6.1.4.1.9.9.109.1.2.1.1.2.1.1 octet_str \"Chunk Manager\"\n"
            + "override .1.3.6.1.4.1.9.9.109.1.2.1.1.4.1.1 uinteger 50\n"
            + "override .1.3.6.1.4.1.9.9.109.1.2.1.1.5.1.1 timeticks 100\n"
            + "override .1.3.6.1.4.1.9.9.109.1.2.2.1.8.1.1 integer 0\n");
        try {
            String out = run(port, "-dialog", "config", "-category", "System Processes");
            assertTrue(out, out.contains("\n    1 | Chunk Manager | 50 | "));
            assertTrue(out, out.contains(" | notAssigned\n"));
        } finally {
            agent.destroy();
        }
    }

    /** The crossbar flow-control notification, a one-bit BITS value, reads as set and is turned off. */
    @Test
    public void flowControlNotificationIsTurnedOff() throws Exception {
        int port = Snmpd.freePort();
        Process agent = snmpd(port, C6509 + "override -rw .1.3.6.1.4.1.9.9.217.1.6.1.0 octet_str 0x80\n");
        try {
            String out = run(port, "-dialog", "config", "-category", "Crossbar Flow Control");
            assertTrue(out, out.contains("  cc6kxbarFlowCtrlNotifEnable=busThreshExcd\n"));
            run(port, "-dialog", "config", "-category", "Crossbar Flow Control", "-set", "cc6kxbarFlowCtrlNotifEnable=none");
            out = run(port, "-dialog", "config", "-category", "Crossbar Flow Control");
            assertTrue(out, out.contains("  cc6kxbarFlowCtrlNotifEnable=none\n"));
        } finally {
            agent.destroy();
        }
    }

    /** A 13-slot chassis whose router lists one card, a FlexWAN in slot 13, builds that card. */
    @Test
    public void flexWanInHighSlotOfSparseChassisIsBuilt() throws Exception {
        int port = Snmpd.freePort();
        Process agent = snmpd(port, C6509.replace(".1.3.6.1.4.1.9.5.44", ".1.3.6.1.4.1.9.5.50").replace("WS-C6509", "WS-C6513")
            + "override .1.3.6.1.4.1.9.5.1.2.14.0 integer 13\n"
            + "override .1.3.6.1.4.1.9.5.1.3.1.1.2.13 integer 212\n"
            + "override .1.3.6.1.4.1.9.5.1.3.1.1.15.13 octet_str \"OK\"\n"
            + "override .1.3.6.1.4.1.9.5.1.3.1.1.22.15 octet_str \"127.0.0.1\"\n"
            + "override .1.3.6.1.4.1.9.3.6.11.1.1.1 integer 1\n"
            + "override .1.3.6.1.4.1.9.3.6.11.1.2.1 integer 658\n"
            + "override .1.3.6.1.4.1.9.3.6.11.1.7.1 integer 13\n");
        try {
            String out = run(port);
            assertEquals(out, -1, out.indexOf("Component_card_flexwan_base left out"));
            assertTrue(out, out.contains("getting into position manipulation for PA's\n"));
        } finally {
            agent.destroy();
        }
    }
}
