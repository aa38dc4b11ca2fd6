package com.cisco.nm.discovery.datacollector.info;

import java.io.Serializable;
import java.net.InetAddress;

/**
 * Holds information about one network in the PingHopInfo object.
 * 
 */  
public class PingHopEntry implements Serializable 
{
  /**
   * An IP address on one of the local networks 
   */
  public InetAddress ipAddress;
  
  /**
   * The matching IP netmask. 
   */
  public String ipNetmask;
}
