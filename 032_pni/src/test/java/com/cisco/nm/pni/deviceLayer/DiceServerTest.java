package com.cisco.nm.pni.deviceLayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Test;

import stubs.device.CatalystSwitch;
import stubs.device.CliDevice;

/**
 * DiceServer reads the stand-in c6k switch on telnet port 23 through DICE's c6kmgr package into a
 * DeviceDB: its system, CDP neighbour and VLANs.
 */
public class DiceServerTest {
    ServerSocket server;

    @After
    public void stop() throws Exception {
        if (server != null)
            server.close();
    }

    @Test
    public void readsTheSwitch() throws Exception {
        CliDevice d = new CliDevice();
        new CatalystSwitch(d);
        server = d.serve(InetAddress.getLoopbackAddress(), 23);
        DeviceDB db = new DiceServer().addDevice("127.0.0.1", "admin", "secret", "enable");
        assertEquals("Cat6k", db.getHostname());
        assertEquals("WS-C6509", db.getProductNumber());
        CdpDB cdp = (CdpDB) db.getNeighbours().iterator().next();
        assertEquals("Router1 Gi1/1 Fa0/0", cdp.getDeviceHostName2() + " " + cdp.getPort1() + " " + cdp.getPort2());
        TreeSet<String> vlans = new TreeSet<>();
        for (Object v : db.getVlans())
            vlans.add(((VlanDB) v).getVlanId() + " " + ((VlanDB) v).getVlanName());
        assertEquals("[1 default, 10 servers]", vlans.toString());
    }

    /** A switch without CDP neighbours is read all the same, with no neighbour. */
    @Test
    public void readsASwitchWithoutNeighbours() throws Exception {
        CliDevice d = new CliDevice();
        new CatalystSwitch(d);
        d.command(CliDevice.Mode.USER, "show cdp neighbors", (c, a) -> c.print(
            "Device ID        Local Intrfce     Holdtme    Capability  Platform  Port ID\r\n"));
        server = d.serve(InetAddress.getLoopbackAddress(), 23);
        DeviceDB db = new DiceServer().addDevice("127.0.0.1", "admin", "secret", "enable");
        assertEquals("Cat6k", db.getHostname());
        assertTrue(db.getNeighbours().isEmpty());
    }
}
