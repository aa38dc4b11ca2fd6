package com.cisco.nfc.collector.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cisco.nfc.collector.CleanUp;
import com.cisco.nfc.collector.Packet;
import com.cisco.nfc.collector.Programs;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/** The collector's command-line tools. */
public class ToolsTest {

    private static File write(File f, String text) throws Exception {
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f;
    }

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), "UTF-8");
    }

    @Test
    public void cleanUpDeletesOutputPastRetention() throws Exception {
        File data = Files.createTempDirectory("Data").toFile();
        File old = write(new File(data, "Agg/2020_01_01/10.0.0.1/Scheme/10.0.0.1.1200"), "old");
        File today = write(new File(data, "Agg/today/10.0.0.1/Scheme/10.0.0.1.1200"), "new");
        File oldReady = write(new File(data, "filesready.2020_01_01"), "FORMAT A\n" + old + "\n");
        String date = new SimpleDateFormat("yyyy_MM_dd").format(new Date());
        File todayReady = write(new File(data, "filesready." + date), "FORMAT A\n" + today + "\n");
        CleanUp.main(new String[] { "7", data.getPath() });
        assertFalse(old.exists());
        assertFalse(oldReady.exists());
        assertFalse(new File(data, "Agg/2020_01_01").exists());
        assertTrue(today.exists());
        assertTrue(todayReady.exists());
    }

    @Test
    public void legacyConverterWritesNewConfiguration() throws Exception {
        File dir = Files.createTempDirectory("legacy").toFile();
        write(new File(dir, "nf.resources"), "CLEANUP_INTERVAL 12\nSOCKET_BUFSIZE 65536\n"
              + "ROUTER_GROUPNAME core\n10.0.0.1\n}\nACCEPT_PACKETS_FROM\ncore\n10.0.0.9\n}\n");
        File out = new File(dir, "nfc-config.xml");
        LegacyConfigurationConverter.main(new String[] { "-c", dir.getPath(), "-f", out.getPath() });
        String xml = read(out).replaceAll("\\s+", " ");
        assertTrue(xml, xml.contains("<cleanup-interval>12</cleanup-interval>"));
        assertTrue(xml, xml.contains("<group id=\"core\"> <nde-source id=\"10.0.0.1\"/> </group>"));
        assertTrue(xml, xml.contains("<nde-sources> <nde-source id=\"10.0.0.9\"/> </nde-sources>"));
        assertTrue(xml, xml.contains("socket-buffer-size=\"65536\""));
    }

    @Test
    public void legacyConverterAsksForEachMissingFile() throws Exception {
        File dir = Files.createTempDirectory("legacy").toFile();
        write(new File(dir, "nf.resources"), "NFC_KNOWNSRCPORTS gone1\nNFC_KNOWNDSTPORTS gone2\n");
        File src = write(new File(dir, "src.txt"), "20,21:FTP\n");
        File dst = write(new File(dir, "dst.txt"), "80\n");
        File out = new File(dir, "nfc-config.xml");
        InputStream in = System.in;
        System.setIn(new ByteArrayInputStream((src + "\n" + dst + "\n").getBytes("UTF-8")));
        try {
            LegacyConfigurationConverter.main(new String[] { "-c", dir.getPath(), "-f", out.getPath() });
        } finally {
            System.setIn(in);
        }
        String xml = read(out).replaceAll("\\s+", " ");
        assertTrue(xml, xml.contains("<integer-range-map-key id=\"srcport-map-key\">"));
        assertTrue(xml, xml.contains("<integer-range-map-key id=\"dstport-map-key\">"));
    }

    @Test
    public void migrateV5ConfigReplacesOutputHeaderSetting() throws Exception {
        File in = write(File.createTempFile("v5config", ".xml"),
                        "<nfc-config><global><is-output-header-xml>true</is-output-header-xml></global></nfc-config>");
        String out = Programs.run(Programs.nfcDir(), "com.cisco.nfc.collector.tools.MigrateV5Config", in.getPath());
        assertTrue(out, out.startsWith("0\n"));
        assertTrue(out, out.contains("<global><output-format>mixed</output-format></global>"));
    }

    @Test
    public void showpacketlogDecodesLoggedPackets() throws Exception {
        DatagramSocket socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        File nfcDir = Programs.nfcDir();
        Programs.run(nfcDir, "com.cisco.nfc.collector.tools.fdgen.fdgenerate",
                     "-d", "127.0.0.1", "-p", "" + socket.getLocalPort(), "-v", "5", "-f", "1");
        DatagramPacket datagram = new DatagramPacket(new byte[2000], 2000);
        socket.receive(datagram);
        socket.close();
        Packet packet = new Packet(2000);
        packet.getBuffer().put(datagram.getData(), 0, datagram.getLength()).flip();
        packet.setDeviceAddrAndLocalPort(datagram.getAddress(), 9995);
        packet.setProtocolName("udp");
        File log = File.createTempFile("packets", ".log");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(log))) {
            out.writeObject(packet);
        }
        String out = Programs.run(nfcDir, "com.cisco.nfc.collector.tools.showpacketlog", log.getPath());
        assertTrue(out, out.contains("[packet] device=127.0.0.1 on 9995/udp"));
        assertTrue(out, out.contains("[header] nde-version=5, count=30"));
        assertTrue(out, out.contains("[data] 0.0.0.1|0.0.0.1|0.0.0.1|1|2|1|1|"));
        assertEquals(out, 30, out.split("\\[data\\] ").length - 1);
    }

    @Test
    public void showpacketlogDecodesDataOfSecondTemplateInIpfixTemplateSet() throws Exception {
        File nfcDir = Programs.nfcDir();
        Programs.edit(new File(nfcDir, "config/nfc-config-predefined.xml"), "</flow-interpreters>",
                      "<ipfix-interpreter class=\"com.cisco.nfc.collector.IPFIXInterpreter\""
                      + " sequence-recovering-range=\"10\"/></flow-interpreters>");
        ByteBuffer message = ByteBuffer.allocate(52);
        message.putShort((short) 10).putShort((short) 52).putInt(0).putInt(1).putInt(0);
        // one template set of two templates: 256 (srcaddr) and 257 (srcaddr, dstaddr)
        message.putShort((short) 2).putShort((short) 24);
        message.putShort((short) 256).putShort((short) 1).putShort((short) 8).putShort((short) 4);
        message.putShort((short) 257).putShort((short) 2).putShort((short) 8).putShort((short) 4)
               .putShort((short) 12).putShort((short) 4);
        message.putShort((short) 257).putShort((short) 12).put(new byte[] { 10, 0, 0, 1, 10, 0, 0, 2 });
        Packet packet = new Packet(2000);
        packet.getBuffer().put(message.array()).flip();
        packet.setDeviceAddrAndLocalPort(InetAddress.getLoopbackAddress(), 4739);
        packet.setProtocolName("udp");
        File log = File.createTempFile("packets", ".log");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(log))) {
            out.writeObject(packet);
        }
        String out = Programs.run(nfcDir, "com.cisco.nfc.collector.tools.showpacketlog", log.getPath());
        assertTrue(out, out.contains("[data] 10.0.0.1|10.0.0.2"));
    }

    @Test
    public void fdgenerateSendsScopesOfOptionTemplateFile() throws Exception {
        DatagramSocket socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        socket.setSoTimeout(30000);
        File options = write(File.createTempFile("options", ".txt"), "Template 256\n    data 1[4]\n"
                             + "OptionTemplate 512\n    scopes 2[2],3[4]\n    data 34[4],35[1]\n");
        String out = Programs.run(Programs.nfcDir(), "com.cisco.nfc.collector.tools.fdgen.fdgenerate",
                     "-d", "127.0.0.1", "-p", "" + socket.getLocalPort(), "-v", "9", "-f", "1", "-O", options.getPath());
        assertTrue(out, out.startsWith("0\n"));
        DatagramPacket datagram = new DatagramPacket(new byte[2000], 2000);
        socket.receive(datagram);
        socket.close();
        // the 20-byte header, then the value 1 in each scope field (2 and 4 bytes)
        ByteBuffer packet = ByteBuffer.wrap(datagram.getData(), 0, datagram.getLength());
        assertEquals(26, datagram.getLength());
        assertEquals(9, packet.getShort(0));
        assertEquals(1, packet.getShort(20));
        assertEquals(1, packet.getInt(22));
    }
}
