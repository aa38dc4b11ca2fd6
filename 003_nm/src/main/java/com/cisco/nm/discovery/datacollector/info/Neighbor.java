package com.cisco.nm.discovery.datacollector.info;

import java.io.Serializable;
import java.net.InetAddress;

/**
 * Holds one node information collected for an entry in the neighbor collection, returned when polling a CDP neighbor.
 * 
 */
public class Neighbor implements Serializable 
{

  public InetAddress ip;
  public int localIfIndex;
  public int ifIndex;
  /**
   * Printed under the label "type" by NeighborInfo.toString.
   */
  public int at;
  public String deviceId;
  public String deviceName;
  public String platform;
  /**
   * Bitmask of the CDP_* values below, e.g. 0x09 for a router that is also a switch.
   */
  public int capability;
  
  /**
   * Mask values for NeighborEntry. These bit definitions are used for
   * the bitmask on the corresponding CDP capabilities attribute of a CDP entry
   */
  public static final int CDP_ROUTER_DEVICE		= 0x01;
  public static final int CDP_TB_BRIDGE_DEVICE	= 0x02;
  public static final int CDP_SR_BRIDGE_DEVICE	= 0x04;
  public static final int CDP_SWITCH_DEVICE		= 0x08;
  public static final int CDP_HOST_DEVICE		= 0x10;
  public static final int CDP_IGMP_DEVICE		= 0x20;
  public static final int CDP_REPEATER_DEVICE	= 0x40;
  
  /** the method of how this neighbor is found */
  public int method;
}
