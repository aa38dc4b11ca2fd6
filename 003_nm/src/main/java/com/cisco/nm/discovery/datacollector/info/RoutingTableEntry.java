package com.cisco.nm.discovery.datacollector.info;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.Objects;

  /**
   * One route row. Any address field may be null.
   */
  public class RoutingTableEntry implements Serializable 
{
  // IpRouteTable attributes
  public InetAddress ipRouteDest;
  public InetAddress ipRouteMask;
  public int         ipRouteIfIndex;
  public InetAddress ipRouteNextHop;
  public int         ipRouteType;

  /**
   * Rows with equal fields are one route: RouteList keeps a route once however often a device
   * reports it, so its next hop is not queued again.
   */
  public boolean equals(Object o)
  {
    if (!(o instanceof RoutingTableEntry))
      return false;
    RoutingTableEntry e = (RoutingTableEntry)o;
    return Objects.equals(ipRouteDest, e.ipRouteDest) && Objects.equals(ipRouteMask, e.ipRouteMask)
        && ipRouteIfIndex == e.ipRouteIfIndex && Objects.equals(ipRouteNextHop, e.ipRouteNextHop)
        && ipRouteType == e.ipRouteType;
  }

  public int hashCode()
  {
    return Objects.hash(ipRouteDest, ipRouteMask, ipRouteIfIndex, ipRouteNextHop, ipRouteType);
  }
}
