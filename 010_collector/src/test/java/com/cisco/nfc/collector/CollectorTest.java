package com.cisco.nfc.collector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cisco.nfc.collector.config.CNSXMLInterface;
import com.cisco.nfc.collector.config.RemoteCollectorConfiguration;
import com.cisco.nfc.util.CNSXMLUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.rmi.Naming;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The collector's pipeline behind its licence check, fed by fdgenerate, and the tools that ask
 * the running collector for its statistics; the collector is flushed and stopped last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CollectorTest {
    static File nfcDir;
    static Process collector;
    static int port;
    static final String FDGENERATE = "com.cisco.nfc.collector.tools.fdgen.fdgenerate";

    @BeforeClass
    public static void startCollector() throws Exception {
        Programs.registry();
        port = Programs.freePort();
        nfcDir = collectorDir(port);
        collector = Programs.start(nfcDir, CollectorBehindLicence.class.getName());
        Programs.await(collector, "collector ready");
    }

    @AfterClass
    public static void stopCollector() {
        collector.destroy();
    }

    /** A collector's directory whose collector reads flows on flowPort. */
    static File collectorDir(int flowPort) throws Exception {
        File dir = Programs.nfcDir();
        Programs.edit(new File(dir, "config/nfc-config.xml"), ">9995<", ">" + flowPort + "<");
        // one period longer than a test: the turn of a minute would otherwise split its flows
        // (the v5 and v9 packets of a_) over two files
        Programs.edit(new File(dir, "config/nfc-config.xml"), "<period-minutes>1<", "<period-minutes>60<");
        return dir;
    }

    /** Starts a collector in dir, sends it one v5 packet of fdgenerate with these options, and stops it. */
    static void collectOnce(File dir, int flowPort, String... options) throws Exception {
        Process other = Programs.start(dir, CollectorBehindLicence.class.getName());
        Programs.await(other, "collector ready");
        String[] args = {"-d", "127.0.0.1", "-p", "" + flowPort, "-v", "5", "-f", "1"};
        String[] all = Arrays.copyOf(args, args.length + options.length);
        System.arraycopy(options, 0, all, args.length, options.length);
        Programs.run(dir, FDGENERATE, all);
        Thread.sleep(2000);
        new PrintWriter(other.getOutputStream(), true).println("stop");
        Programs.await(other, "collector stopped");
    }

    @Test
    public void a_fdgenerateSendsV5AndV9() throws Exception {
        Programs.run(nfcDir, FDGENERATE, "-d", "127.0.0.1", "-p", "" + port, "-v", "5", "-f", "4", "-e", "3", "-n", "100");
        File template = File.createTempFile("template", ".txt");
        Files.write(template.toPath(), "Template 256\n    data 1[4],2[4],8[4],12[4]\n".getBytes());
        Programs.run(nfcDir, FDGENERATE, "-d", "127.0.0.1", "-p", "" + port, "-e", "2", "-v", "9", "-f", "1",
                     "-t", template.getPath());
        Thread.sleep(2000);
    }

    @Test
    public void b_nfcStatsPrintsPortCounts() throws Exception {
        String out = Programs.run(nfcDir, "com.cisco.nfc.collector.tools.NFCStats");
        assertTrue(out, out.startsWith("0\n"));
        assertTrue(out, out.contains(port + "/udp|"));
        assertTrue(out, out.contains("|5\n"));
    }

    @Test
    public void c_statsListenerPrintsSnapshot() throws Exception {
        String out = Programs.run(nfcDir, "com.cisco.nfc.collector.healthmonitor.CollectorStatsRMIListener");
        assertTrue(out, out.contains("packetCount=5,"));
    }

    @Test
    public void d_pipelineWritesWhatThePacketsHeld() throws Exception {
        PrintWriter stop = new PrintWriter(collector.getOutputStream(), true);
        stop.println("stop");
        Programs.await(collector, "collector stopped");
        File[] ready = new File(nfcDir, "Data").listFiles((dir, name) -> name.startsWith("filesready."));
        assertEquals(1, ready.length);
        String[] lines = new String(Files.readAllBytes(ready[0].toPath())).split("\n");
        assertEquals("FORMAT A", lines[0]);
        String data = new String(Files.readAllBytes(new File(lines[1]).toPath()));
        assertTrue(data, data.contains("<records>3</records>"));
        // packets|bytes|flows; v5: 4 packets of 30 flows of 1 packet and 100 bytes (-n) over 3
        // addresses; v9: one packet of 88 flows whose fields all hold 1 or 2 in turn
        assertTrue(data, data.contains("\n0.0.0.1|0.0.0.1|84|4044|84\n"));
        assertTrue(data, data.contains("\n0.0.0.2|0.0.0.2|128|4088|84\n"));
        assertTrue(data, data.contains("\n0.0.0.3|0.0.0.3|40|4000|40\n"));
    }

    @Test
    public void c_cnsxmlHealthMonitorSettingKeepsTheOtherSettings() throws Exception {
        String request = "<nfc xmlns=\"http://www.cisco.com/nfc\"><setHealthMonitorConfiguration><health-monitor>"
            + "<snmp-port>1161</snmp-port><snmp-version>2c</snmp-version><snmp-read-community>public</snmp-read-community>"
            + "<snmp-write-community>private</snmp-write-community><snmp-trap-community>public</snmp-trap-community>"
            + "<packets-per-sec-threshold>95</packets-per-sec-threshold><flows-per-aggr-threshold>95</flows-per-aggr-threshold>"
            + "<unique-records-threshold>300000</unique-records-threshold><disk-threshold>95</disk-threshold>"
            + "<cpu-threshold>95</cpu-threshold><memory-threshold>95</memory-threshold>"
            + "</health-monitor></setHealthMonitorConfiguration></nfc>";
        RemoteCollectorConfiguration api = (RemoteCollectorConfiguration) Naming.lookup(CNSXMLInterface.class.getName());
        String response = api.request(request, CNSXMLUtil.getDigest("password", request));
        assertTrue(response, response.contains("status=\"SET_RESPONSE\""));
        Properties settings = new Properties();
        try (FileInputStream in = new FileInputStream(new File(nfcDir, "config/healthmonitor.properties"))) {
            settings.load(in);
        }
        assertEquals("95", settings.getProperty("threshold.alert.cpu"));
        assertEquals("82", settings.getProperty("threshold.clear.disk"));
        assertEquals("10000", settings.getProperty("poll.interval.disk"));
    }

    @Test
    public void e_filterOfMaskZeroPassesEveryAddress() throws Exception {
        int flowPort = Programs.freePort();
        File dir = collectorDir(flowPort);
        File config = new File(dir, "config/nfc-config.xml");
        Programs.edit(config, "  <aggregators>", "  <filters>\n"
            + "    <filter id=\"any-source\">\n"
            + "      <address-filter-condition op=\"equals\" key-builder=\"srcaddr-key\" mask=\"0\"><value>0.0.0.0</value></address-filter-condition>\n"
            + "    </filter>\n"
            + "  </filters>\n"
            + "  <aggregators>");
        Programs.edit(config, "<aggregation-scheme id=\"HostMatrix\"/>", "<aggregation-scheme id=\"HostMatrix\"/>\n      <filter id=\"any-source\"/>");
        collectOnce(dir, flowPort, "-e", "3", "-n", "100");
        File[] ready = new File(dir, "Data").listFiles((d, name) -> name.startsWith("filesready."));
        assertEquals(1, ready.length);
        String[] lines = new String(Files.readAllBytes(ready[0].toPath())).split("\n");
        String data = new String(Files.readAllBytes(new File(lines[1]).toPath()));
        assertTrue(data, data.contains("<records>3</records>"));
    }

    @Test
    public void f_diskQuotaKeepsFilesOfAggregatorWhoseNameExtendsThisOne() throws Exception {
        int flowPort = Programs.freePort();
        File dir = collectorDir(flowPort);
        File config = new File(dir, "config/nfc-config.xml");
        Programs.edit(config, "<ascii-writer output-base-dir=\"${NFC_DIR}/Data\"/>",
            "<ascii-writer output-base-dir=\"${NFC_DIR}/Data\"><max-disk-usage-megabytes>1</max-disk-usage-megabytes></ascii-writer>");
        String date = new SimpleDateFormat("yyyy_MM_dd").format(new Date());
        File other = new File(dir, "Data/HostMatrixAggX/" + date + "/other");
        File old = new File(dir, "Data/HostMatrixAgg/" + date + "/old");
        other.getParentFile().mkdirs();
        old.getParentFile().mkdirs();
        Files.write(other.toPath(), "other".getBytes());
        Files.write(old.toPath(), new byte[2 << 20]);
        Files.write(new File(dir, "Data/filesready." + date).toPath(), ("FORMAT A\n" + other + "\n" + old + "\n").getBytes());
        collectOnce(dir, flowPort);
        assertTrue(other.exists());
        assertFalse(old.exists());
    }
}
