package com.cisco.nfc.bgp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cisco.nfc.collector.Programs;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.rmi.Naming;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The BGP peer keeps the routes a router (the stand-in speaker) advertises, and answers GetRIB,
 * NFCOutputProcessor, the collector's RMI lookups and StopBGPPeer.
 */
public class BGPPeerTest {

    @Test
    public void peerLearnsRouteAndAnswersItsClients() throws Exception {
        Programs.registry();
        File nfcDir = Programs.nfcDir();
        int routerPort = Programs.freePort();
        String commandPort = "" + Programs.freePort();
        File config = new File(nfcDir, "config/bgp-peer.xml");
        Programs.edit(config, "<peer-port>179<", "<peer-port>" + routerPort + "<");
        Programs.edit(config, "<command-port>7777<", "<command-port>" + commandPort + "<");
        Process router = Programs.start(nfcDir, "stubs.router.BGPSpeaker", "" + routerPort, "65001",
                                        "10.1.0.0/16", "65001 65002", "192.0.2.1");
        Programs.await(router, "listening");
        Process peer = Programs.start(nfcDir, BGPPeer.class.getName());
        Programs.await(router, "advertised");

        String rib = "";
        for (int i = 0; i < 20 && !rib.contains("NEXT_HOP"); i++) {
            Thread.sleep(500);
            rib = Programs.run(nfcDir, GetRIB.class.getName(), "-p", commandPort);
        }
        assertTrue(rib, rib.contains("peer 127.0.0.1 (router1) ESTABLISHED\n  10.1.0.0/16\n"));
        assertTrue(rib, rib.contains("2 (AS_PATH): 65001 65002\n"));

        // the collector's BGP keys: flows exported by 127.0.0.2 use router1's routes
        BGPInterface bgp = (BGPInterface) Naming.lookup(BGPPeer.class.getName());
        InetAddress exporter = InetAddress.getByName("127.0.0.2");
        assertEquals("192.0.2.1", bgp.getAttribute(exporter, InetAddress.getByName("10.1.7.7"), PathAttribute.NEXT_HOP));
        assertEquals("65002 65001 65001 65002", bgp.getCompleteASPath(exporter,
            InetAddress.getByName("10.1.1.1"), InetAddress.getByName("10.1.2.2")));

        File output = new File(Files.createTempDirectory("Data").toFile(), "10.0.0.2.1200");
        Files.write(output.toPath(), ("<?xml version=\"1.0\"?>\n<nfc-output-header version=\"1.0\">\n"
            + "    <source>127.0.0.2</source>\n    <aggregation-scheme name=\"HostMatrix\">\n"
            + "        <key name=\"srcaddr\" type=\"ipaddress\"/>\n        <key name=\"dstaddr\" type=\"ipaddress\"/>\n"
            + "        <value name=\"pkts\" type=\"integer\"/>\n    </aggregation-scheme>\n"
            + "    <delimiter>|</delimiter>\n</nfc-output-header>\n10.1.2.3|10.1.9.9|5\n10.2.0.1|10.1.0.7|3\n").getBytes());
        Programs.run(nfcDir, NFCOutputProcessor.class.getName(), "-q", "-p", commandPort, output.getPath(), "as-path");
        String rows = new String(Files.readAllBytes(output.toPath()));
        assertTrue(rows, rows.contains("<key name=\"as-path\" type=\"string\"/>"));
        assertTrue(rows, rows.endsWith("\n10.1.2.3|10.1.9.9|65002 65001 65001 65002|5\n10.2.0.1|10.1.0.7|65001 65002|3\n"));

        Programs.run(nfcDir, StopBGPPeer.class.getName(), "-p", commandPort);
        assertTrue(peer.waitFor(20, TimeUnit.SECONDS));
        assertEquals(0, peer.exitValue());
        router.destroy();
    }

    @Test
    public void asPathIsAddedToTextFileWhoseSourceColumnIsLast() throws Exception {
        Programs.registry();
        File nfcDir = Programs.nfcDir();
        int routerPort = Programs.freePort();
        String commandPort = "" + Programs.freePort();
        File config = new File(nfcDir, "config/bgp-peer.xml");
        Programs.edit(config, "<peer-port>179<", "<peer-port>" + routerPort + "<");
        Programs.edit(config, "<command-port>7777<", "<command-port>" + commandPort + "<");
        Process router = Programs.start(nfcDir, "stubs.router.BGPSpeaker", "" + routerPort, "65001",
                                        "10.1.0.0/16", "65001 65002", "192.0.2.1");
        Programs.await(router, "listening");
        Process peer = Programs.start(nfcDir, BGPPeer.class.getName());
        Programs.await(router, "advertised");
        String rib = "";
        for (int i = 0; i < 20 && !rib.contains("AS_PATH"); i++) {
            Thread.sleep(500);
            rib = Programs.run(nfcDir, GetRIB.class.getName(), "-p", commandPort);
        }

        // csv-only output: the destination comes before the source, which ends each line
        File output = new File(Files.createTempDirectory("Data").toFile(), "10.0.0.2.1300");
        String header = "SOURCE 127.0.0.2|FORMAT 2|AGGREGATION HostMatrix|RECORDS 2\n";
        Files.write(output.toPath(), (header + "AGGREGATION_DEFINITION pkts|dstaddr|srcaddr\n"
            + "5|10.1.9.9|10.1.2.3\n3|10.1.0.7|10.2.0.1\n").getBytes());
        Programs.run(nfcDir, NFCOutputProcessor.class.getName(), "-q", "-p", commandPort, output.getPath(), "as-path");
        assertEquals(header + "AGGREGATION_DEFINITION pkts|dstaddr|srcaddr|as-path\n"
            + "5|10.1.9.9|10.1.2.3|65002 65001 65001 65002\n3|10.1.0.7|10.2.0.1|65001 65002\n",
            new String(Files.readAllBytes(output.toPath())));

        Programs.run(nfcDir, StopBGPPeer.class.getName(), "-p", commandPort);
        assertTrue(peer.waitFor(20, TimeUnit.SECONDS));
        router.destroy();
    }
}
