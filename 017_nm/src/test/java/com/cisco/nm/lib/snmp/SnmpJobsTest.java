package com.cisco.nm.lib.snmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cisco.nm.lib.snmp.futureapi.SnmpCommand;
import com.cisco.nm.lib.snmp.futureapi.SnmpCommunity;
import com.cisco.nm.lib.snmp.futureapi.SnmpVarFuture;
import com.cisco.nm.lib.snmp.lib.MibStore;
import com.cisco.nm.lib.snmp.lib.SnmpInputStream;
import com.cisco.nm.lib.snmp.lib.SnmpMain;
import com.cisco.nm.lib.snmp.lib.SnmpOctet;
import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.lib.snmp.lib.SnmpParameters;
import com.cisco.nm.lib.snmp.lib.SnmpParsePdu;
import com.cisco.nm.lib.snmp.lib.SnmpTimeTicks;
import com.cisco.nm.lib.snmp.lib.SnmpVar;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindTable;
import com.cisco.nm.lib.snmp.lib.Snmpv3Param;
import com.cisco.nm.lib.snmp.lib.traps.SnmpTrapEvent;
import com.cisco.nm.lib.snmp.lib.traps.SnmpTrapPublisher;
import com.cisco.nm.lib.snmp.lib.traps.SnmpTrapReceiver;
import com.cisco.nm.lib.snmp.lib.traps.SnmpTrapTarget;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.MPv3;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/** The SNMP jobs against Debian's snmpd on loopback. */
public class SnmpJobsTest {
    static Snmpd snmpd;
    static final String HOST = "127.0.0.1";

    @BeforeClass
    public static void start() throws Exception {
        snmpd = new Snmpd(Snmpd.freePort());
        Properties p = new Properties();
        p.setProperty("snmp.defaultReqAgentPort", String.valueOf(snmpd.port));
        SnmpMain.initializeSNMP(p);
        SnmpMain.loadMib(copySamples(snmpd.dir).getPath(), "mib.dat");
        SnmpCommunity.addToTree(new SnmpCommunity(HOST, "public", "private"));
    }

    @AfterClass
    public static void stop() {
        snmpd.stop();
    }

    /** The samples' data files, as shipped, in a working folder. */
    static File copySamples(File dir) throws Exception {
        for (String name : new String[] {"mib.dat", "snmpinfo.dat", "communities.dat"})
            try (InputStream in = SnmpJobsTest.class.getResourceAsStream("/snmp/" + name)) {
                Files.copy(in, new File(dir, name).toPath());
            }
        return dir;
    }

    @Test
    public void getAndWalk() throws Exception {
        SnmpVar descr = (SnmpVar) SnmpCommand.snmpGet(HOST, "sysDescr", 0).value();
        assertTrue(descr.toString(), descr.toString().contains("Linux"));
        SnmpVarbindTable table = (SnmpVarbindTable)
            SnmpCommand.snmpGetTable(HOST, new String[] {"ifIndex", "ifDescr"}).value();
        assertTrue(table.vbTableToString(), table.vbTableToString().contains("1, lo,"));
    }

    @Test
    public void setWritableObject() throws Exception {
        SnmpVar name = new SnmpVar("sysName.0");
        name.setOctetValue(new SnmpOctet("set-" + System.nanoTime()));
        SnmpVarFuture set = SnmpCommand.snmpSetVar(HOST, name);
        assertNotNull(set.value());
        assertTrue(set.isStatusOk());
        SnmpVar read = (SnmpVar) SnmpCommand.snmpGet(HOST, "sysName", 0).value();
        assertEquals(name.getStringValue(), read.getStringValue());
    }

    @Test
    public void getWithV3User() throws Exception {
        Snmpv3Param user = new Snmpv3Param("v3user", 2, "SHA", "authpass123", null, null, null, null);
        SnmpVar location = (SnmpVar)
            SnmpCommand.snmpGet(HOST, "sysLocation", 0, new SnmpParameters(user, user)).value();
        assertEquals("lab", location.getStringValue());
        Snmpv3Param wrong = new Snmpv3Param("v3user", 2, "SHA", "wrongpass123", null, null, null, null);
        SnmpVarFuture refused = SnmpCommand.snmpGet(HOST, "sysLocation", 0, new SnmpParameters(wrong, wrong));
        try {
            refused.value();
        } catch (Exception expected) {
        }
        assertTrue(!refused.isStatusOk());
    }

    @Test
    public void trapFromPublisherReachesReceiver() throws Exception {
        int port = Snmpd.freePort();
        SnmpTrapReceiver receiver = new SnmpTrapReceiver(port, InetAddress.getByName(HOST));
        try {
            Hashtable credentials = new Hashtable();
            Vector params = new Vector();
            params.add(new SnmpParameters("public"));
            credentials.put(HOST, params);
            receiver.setDeviceCredentials(credentials);
            ArrayBlockingQueue<SnmpTrapEvent> received = new ArrayBlockingQueue<>(1);
            receiver.addTrapListener(received::offer);

            SnmpParameters v2c = new SnmpParameters("public");
            v2c.setProtocolVersion(1);
            SnmpTrapPublisher publisher = new SnmpTrapPublisher();
            publisher.addSnmpTrapDestination(new SnmpTrapTarget(InetAddress.getByName(HOST), port, v2c));
            SnmpVar var = new SnmpVar("sysName.0");
            var.setOctetValue(new SnmpOctet("trapped"));
            publisher.sendNotification("TRAP", new SnmpTimeTicks(1234),
                new SnmpOid(".1.3.6.1.6.3.1.1.5.1"), new SnmpVar[] {var});

            SnmpTrapEvent event = received.poll(10, TimeUnit.SECONDS);
            assertNotNull(event);
            assertTrue(event.getVarbindList().toString(), event.getVarbindList().toString().contains("trapped"));
            // the trap's OID stands whole, and the varbinds' OIDs resolve to their names
            assertEquals(".1.3.6.1.6.3.1.1.5.1", event.getVarbindList().getSnmpVarAt(1).getOid().toString());
            assertEquals("sysName.0", MibStore.resolveOidToName(event.getVarbindList().getSnmpVarAt(2).getOid().toString()));

            // a trap larger than 512 bytes arrives whole too
            String text = String.join("", Collections.nCopies(60, "long trap "));
            var.setOctetValue(new SnmpOctet(text));
            publisher.sendNotification("TRAP", new SnmpTimeTicks(1234),
                new SnmpOid(".1.3.6.1.6.3.1.1.5.1"), new SnmpVar[] {var});
            event = received.poll(10, TimeUnit.SECONDS);
            assertNotNull(event);
            assertTrue(event.getVarbindList().toString().contains(text));
        } finally {
            receiver.stopTrapReceiver();
        }
    }

    @Test
    public void v3TrapReadByStandardManager() throws Exception {
        int port = Snmpd.freePort();
        SecurityProtocols.getInstance().addDefaultProtocols();
        USM usm = new USM(SecurityProtocols.getInstance(), new OctetString(MPv3.createLocalEngineID()), 0);
        usm.addUser(new OctetString("v3user"),
            new UsmUser(new OctetString("v3user"), AuthSHA.ID, new OctetString("authpass123"), null, null));
        MessageDispatcherImpl dispatcher = new MessageDispatcherImpl();
        dispatcher.addMessageProcessingModel(new MPv3(usm));
        Snmp manager = new Snmp(dispatcher, new DefaultUdpTransportMapping(new UdpAddress(HOST + "/" + port)));
        try {
            ArrayBlockingQueue<PDU> received = new ArrayBlockingQueue<>(1);
            manager.addCommandResponder(e -> received.offer(e.getPDU()));
            manager.listen();

            Snmpv3Param user = new Snmpv3Param("v3user", 2, "SHA", "authpass123", null, null, null, null);
            SnmpTrapPublisher publisher = new SnmpTrapPublisher();
            publisher.addSnmpTrapDestination(
                new SnmpTrapTarget(InetAddress.getByName(HOST), port, new SnmpParameters(user, user)));
            SnmpVar var = new SnmpVar("sysName.0");
            var.setOctetValue(new SnmpOctet("trapped"));
            publisher.sendNotification("TRAP", new SnmpTimeTicks(1234),
                new SnmpOid(".1.3.6.1.6.3.1.1.5.1"), new SnmpVar[] {var});

            PDU trap = received.poll(10, TimeUnit.SECONDS);
            assertNotNull(trap);
            assertTrue(trap.toString(), trap.toString().contains("trapped"));
        } finally {
            manager.close();
        }
    }

    @Test
    public void communityFileLoaded() throws Exception {
        File dir = Files.createTempDirectory("cmty").toFile();
        Files.writeString(new File(dir, "c.dat").toPath(),
            "10.1.2.3:ro-one::4:2:::rw-one\n10.1.2.*:ro-net::4:2:::rw-net\nbroken:line\n");
        try {
            SnmpCommunity.loadCommunities(new File(dir, "c.dat").getPath());
            throw new AssertionError("the broken line was taken");
        } catch (SnmpCommunity.SnmpInvalidCommunityException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("lineno 3 "));
        }
        try {
            assertEquals("ro-one", SnmpCommunity.findCommunity("10.1.2.3").readString());
            assertEquals("rw-net", SnmpCommunity.findCommunity("10.1.2.9").writeString());
        } finally {
            SnmpCommunity.loadCommunities(copySamples(Files.createTempDirectory("c").toFile()) + "/communities.dat");
            SnmpCommunity.addToTree(new SnmpCommunity(HOST, "public", "private"));
        }
    }

    /** Communities stored encrypted (Base64 of Blowfish, the loader's key) are read decrypted. */
    @Test
    public void encryptedCommunityFileLoaded() throws Exception {
        com.cisco.nm.xms.security.crypto.SymmetricCryptoKey key =
            com.cisco.nm.xms.security.crypto.SymmetricCrypto.generateKey(new byte[8]);
        String[] plain = {"ro-secret", "rw-secret"};
        String[] stored = new String[2];
        for (int i = 0; i < 2; i++)
            stored[i] = java.util.Base64.getEncoder().encodeToString(
                com.cisco.nm.xms.security.crypto.SymmetricCrypto.encrypt(plain[i].getBytes(), key));
        File file = new File(Files.createTempDirectory("cmty").toFile(), "c.dat");
        Files.writeString(file.toPath(), "10.9.8.7:" + stored[0] + "::4:2:::" + stored[1] + "\n");
        try {
            SnmpCommunity.loadCommunities(file.getPath(), true);
            assertEquals("ro-secret", SnmpCommunity.findCommunity("10.9.8.7").readString());
            assertEquals("rw-secret", SnmpCommunity.findCommunity("10.9.8.7").writeString());
        } finally {
            SnmpCommunity.loadCommunities(copySamples(Files.createTempDirectory("c").toFile()) + "/communities.dat");
            SnmpCommunity.addToTree(new SnmpCommunity(HOST, "public", "private"));
        }
    }

    /** Runs a sample's main in its own JVM in dir, as a user runs it. */
    public static String runSample(File dir, String display, String... args) throws Exception {
        Vector<String> cmd = new Vector<>();
        cmd.add(System.getProperty("java.home") + "/bin/java");
        cmd.add("-cp");
        cmd.add(System.getProperty("java.class.path"));
        for (String a : args)
            cmd.add(a);
        ProcessBuilder pb = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true)
            .redirectOutput(new File(dir, "sample.out"));
        if (display != null)
            pb.environment().put("DISPLAY", display);
        Process p = pb.start();
        String out = "";
        for (int i = 0; i < 300 && !out.contains("DONE") && !out.contains("GetTable done"); i++) {
            if (p.waitFor(100, TimeUnit.MILLISECONDS))
                break;
            out = Files.readString(new File(dir, "sample.out").toPath());
        }
        p.destroy();
        return Files.readString(new File(dir, "sample.out").toPath());
    }

    @Test
    public void snmpgetSample() throws Exception {
        File dir = copySamples(Files.createTempDirectory("snmpget").toFile());
        String out = runSample(dir, null, "-Dsnmp.defaultReqAgentPort=" + snmpd.port, "snmpget", HOST, "sysLocation.0");
        assertTrue(out, out.contains("Value : lab"));
    }

    /** SnmpMultiFuture reads the table with the agent's read community. */
    @Test
    public void multiFutureSample() throws Exception {
        File dir = copySamples(Files.createTempDirectory("multi").toFile());
        String out = runSample(dir, null, "-Dsnmp.defaultReqAgentPort=" + snmpd.port, "SnmpMultiFuture", HOST);
        assertTrue(out, out.contains("1, lo,"));
    }

    /** A get response that parses has no error; a cut packet, on which the parser fails, has one. */
    @Test
    public void parsedPacketTellsItsError() throws Exception {
        byte[] rsp = {0x30, 24, 2, 1, 0, 4, 6, 'p', 'u', 'b', 'l', 'i', 'c', (byte) 0xa2, 11,
            2, 1, 1, 2, 1, 0, 2, 1, 0, 0x30, 0};
        SnmpParsePdu pdu = SnmpParsePdu.snmpVersionFactory(new SnmpInputStream(rsp, rsp.length), 0);
        pdu.parseRequestId();
        pdu.parseUntilVarbind();
        assertTrue(!pdu.hasError());
        pdu = SnmpParsePdu.snmpVersionFactory(new SnmpInputStream(rsp, 10), 0);
        try {
            pdu.parseRequestId();
        } catch (com.cisco.nm.lib.snmp.lib.SnmpException expected) {
        }
        assertTrue(pdu.hasError());
    }

    /** SnmpGetTable asks the agent at the standard port 161 and shows the table in a window. */
    @Test
    public void getTableSampleInWindow() throws Exception {
        Snmpd standard = new Snmpd(161);
        int display = 90;
        while (new File("/tmp/.X11-unix/X" + display).exists() || new File("/tmp/.X" + display + "-lock").exists())
            display++;
        Process xvfb = new ProcessBuilder("Xvfb", ":" + display, "-screen", "0", "800x600x24")
            .redirectErrorStream(true).redirectOutput(new File(standard.dir, "xvfb.out")).start();
        try {
            for (int i = 0; i < 50 && !new File("/tmp/.X11-unix/X" + display).exists(); i++)
                Thread.sleep(100);
            File dir = copySamples(Files.createTempDirectory("gettable").toFile());
            String out = runSample(dir, ":" + display, "SnmpGetTable", HOST, "ifIndex", "ifDescr");
            assertTrue(out, out.contains("Row 1") && out.contains("1, lo,") && out.contains("DONE"));
        } finally {
            xvfb.destroy();
            standard.stop();
        }
    }
}
