/*
 * Plain holder for one route: destination, mask, interface index, next hop and RouteType, with the
 * references null by default.
 */
package com.cisco.nm.xms.xdi.ags.routingtable;

import java.net.InetAddress;

public class RoutingEntry
{
public InetAddress ipRouteDest = null;
public InetAddress ipRouteMask = null;
public int ipRouteIfIndex;
public InetAddress ipNextHop = null;
public RouteType ipRouteType = null;
}
