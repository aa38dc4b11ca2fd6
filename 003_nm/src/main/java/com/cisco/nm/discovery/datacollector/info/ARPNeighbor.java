package com.cisco.nm.discovery.datacollector.info;

import com.cisco.nm.util.MacAddress;

import java.io.Serializable;
import java.net.InetAddress;

/**
 * Holds one node information collected for an entry in the ARPTable collection, returned when polling.  
 * 
 */
public class ARPNeighbor implements Serializable 
{
  public InetAddress ip;
  /**
   * ifIndex is not included in ARPInfo.toString.
   */
  public int ifIndex;
  public MacAddress mac;
  public int type;
}
