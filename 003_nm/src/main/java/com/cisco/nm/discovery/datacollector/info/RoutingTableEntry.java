package com.cisco.nm.discovery.datacollector.info;

import java.io.Serializable;
import java.net.InetAddress;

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
}
