package com.cisco.nm.discovery.modules.rt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cisco.nm.discovery.datacollector.info.RoutingTableEntry;
import java.net.InetAddress;
import org.junit.Test;

/**
 * The router module's list of routes keeps each route once: a route that a device reports again
 * (as a fresh row, when its own address is the next hop) is known, so the router is not read again.
 */
public class RouteListTest {

    private static RoutingTableEntry route(String dest, String nextHop) throws Exception {
        RoutingTableEntry entry = new RoutingTableEntry();
        entry.ipRouteDest = InetAddress.getByName(dest);
        entry.ipRouteMask = InetAddress.getByName("255.255.255.0");
        entry.ipRouteNextHop = InetAddress.getByName(nextHop);
        entry.ipRouteIfIndex = 1;
        entry.ipRouteType = 4;
        return entry;
    }

    @Test
    public void aRouteReportedAgainIsKnown() throws Exception {
        RouteList list = new RouteList();
        assertTrue(list.add(route("10.8.0.0", "127.0.0.1")));
        assertArrayEquals(new int[] {0}, list.getAll("127.0.0.1"));
        list.remove(0);
        assertFalse(list.add(route("10.8.0.0", "127.0.0.1")));
        assertArrayEquals(new int[0], list.getAll("127.0.0.1"));
        assertTrue(list.add(route("10.7.0.0", "127.0.0.1")));
    }
}
