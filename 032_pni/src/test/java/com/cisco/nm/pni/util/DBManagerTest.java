package com.cisco.nm.pni.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cisco.nm.pni.deviceLayer.CdpDB;
import com.cisco.nm.pni.deviceLayer.DeviceDB;
import com.cisco.nm.pni.deviceLayer.InterfaceDB;
import com.cisco.nm.pni.deviceLayer.L3InterfaceDB;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

/**
 * The device layer's store on the MariaDB of this machine (schema pni): a device stored again
 * under its host name replaces its rows, is found by the name it was added with or by an L3
 * interface address, and is deleted with its rows.
 */
public class DBManagerTest {

    static DeviceDB device(String description, String ifName, String address) {
        DeviceDB d = new DeviceDB("dbtest-sw", "dbtest-sw", "lab", description, "WS-C6509", null, null, 4,
            "cat6k", "12.2", "img", null, null, null, null, "dbtest-input", "admin", "secret", "enable",
            new HashSet(), new HashSet(), null, null, null, null, null, null, null, null);
        d.setInterfaces(new HashSet(Set.of(new InterfaceDB(ifName, "dbtest-sw", 1, "access", "GIGABIT_ETHERNET", 6,
            "00:11", 1000L, "auto", "full", null, d))));
        d.setL3Interfaces(new HashSet(Set.of(new L3InterfaceDB("Vlan10", "dbtest-sw", address, 3, 24, 2,
            "255.255.255.0", null, d))));
        d.setNeighbours(new HashSet(Set.of(new CdpDB("dbtest-sw", "dbtest-peer", ifName, "Gi2/1", "uid-" + ifName, d))));
        d.setStaticRoutes(new HashSet());
        d.setL2Interfaces(new HashSet());
        d.setAccessInterfaces(new HashSet());
        d.setTrunkInterfaces(new HashSet());
        d.setTrunkVlans(new HashSet());
        d.setSubInterfaces(new HashSet());
        return d;
    }

    @Test
    public void aDeviceStoredAgainIsUpdatedFoundByAddressAndDeleted() {
        DBManager db = new DBManager();
        db.deleteDevice("dbtest-input");
        db.storeAll(device("first", "GigabitEthernet1/1", "10.77.1.1"));
        db.storeAll(device("second", "GigabitEthernet1/2", "10.77.2.1"));

        DeviceDB stored = db.getDevice("dbtest-input");
        assertEquals("second", stored.getDescription());
        assertEquals("GigabitEthernet1/2", ((InterfaceDB) stored.getInterfaces().iterator().next()).getIfName());
        assertEquals(1, stored.getInterfaces().size());
        assertEquals("dbtest-sw", db.getDevice("10.77.2.1").getHostname());
        assertNull(db.getDevice("10.77.1.1"));

        db.deleteDevice("10.77.2.1");
        assertNull(db.getDevice("dbtest-input"));
    }
}
