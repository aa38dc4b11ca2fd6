/*
 * Holds the route rows collected from a device and prints each as a numbered block. Unlike most
 * other info dumps, its address fields are checked for null and left out when absent.
 */
package com.cisco.nm.discovery.datacollector.info;

import java.io.Serializable;

public class RoutingTableInfo implements Serializable, InfoIf
{
  /**
   * list of RoutingTable information
   * */
    public RoutingTableEntry [] routes;
    
    public String name() { return "RoutingTableInfo"; }
    
    public String toString() {
        String readOut = new String("RoutingTableInfo collected:\n");
        // A null routes array prints only the header, but each element must itself be non-null,
        // since its fields are read directly.
        for (int i = 0; routes != null && i < routes.length; i++ ) {
            readOut = readOut + "  entry" + i +"------------------------------------\n";
            // For example, a row with no mask prints dest, ifIndex, next hop and type, which is
            // four lines instead of five.
            if (routes[i].ipRouteDest != null)
            	readOut = readOut + "    ipRouteDest     = " + routes[i].ipRouteDest.getHostAddress() + "\n";
            if (routes[i].ipRouteMask != null)
            	readOut = readOut + "    ipRouteMask     = " + routes[i].ipRouteMask.getHostAddress() + "\n";
			readOut = readOut + "    ipRouteIfIndex  = " + routes[i].ipRouteIfIndex + "\n";
			if (routes[i].ipRouteNextHop != null)
            	readOut = readOut + "    ipRouteNextHop  = " + routes[i].ipRouteNextHop.getHostAddress() + "\n";
			readOut = readOut + "    ipRouteType     = " + routes[i].ipRouteType + "\n";
        }
        return readOut;
    }
}
