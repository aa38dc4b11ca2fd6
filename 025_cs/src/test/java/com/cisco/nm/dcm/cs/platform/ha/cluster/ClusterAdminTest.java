package com.cisco.nm.dcm.cs.platform.ha.cluster;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.DatagramSocket;
import java.util.Properties;

import org.junit.Test;

public class ClusterAdminTest
{
    /** On a clustered node, "ClusterAdmin -c" reports both nodes, their heartbeat ports and the floating IP. */
    @Test
    public void showsClusterConfiguration() throws Exception
    {
        Properties saved = (Properties) System.getProperties().clone();
        String[][] conf = {{"inkra.cluster", "true"}, {"doe.host", "127.0.0.5"}, {"inkra.host.ip", "127.0.0.1"},
            {"inkra.cluster.standby", "127.0.0.2"}, {"inkra.cluster.peer", "127.0.0.3"},
            {"inkra.cluster.peer.standby", "127.0.0.4"}, {"inkra.cluster.hostname", "nodeA"},
            {"inkra.cluster.peer.hostname", "nodeB"}, {"inkra.cluster.heartbeat.port", "" + freePort()},
            {"inkra.cluster.standby.heartbeat.port", "" + freePort()}};
        for (String[] c : conf)
            System.setProperty(c[0], c[1]);
        ClusterNode node = ClusterNode.create();
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try {
            node.start();
            System.setOut(new PrintStream(buf, true));
            ClusterAdmin.main(new String[] {"-c"});
        } finally {
            System.setOut(out);
            node.stop();
            ClusterNode.disassociate();
            System.setProperties(saved);
        }
        // stopping the node ends its heartbeat listeners and frees both heartbeat ports
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t.getName().startsWith("HeartbeatListener:"))
                t.join(10000);
        new DatagramSocket(Integer.parseInt(conf[8][1])).close();
        new DatagramSocket(Integer.parseInt(conf[9][1])).close();
        String shown = buf.toString();
        assertTrue(shown, shown.contains("node: nodeA") && shown.contains("node: nodeB"));
        assertTrue(shown, shown.contains("udp-port: " + conf[8][1]));
        assertTrue(shown, shown.contains("resource: 127.0.0.5 (type floating-ip)"));
    }

    private static int freePort() throws Exception
    {
        try (DatagramSocket s = new DatagramSocket(0)) {
            return s.getLocalPort();
        }
    }
}
