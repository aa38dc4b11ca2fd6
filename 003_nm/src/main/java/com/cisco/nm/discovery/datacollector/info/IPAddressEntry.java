package com.cisco.nm.discovery.datacollector.info;

import java.io.Serializable;
import java.net.InetAddress;

/**
 * One address, its mask and its interface, listed in IPAddressInfo.
 */
public class IPAddressEntry implements Serializable 
{
  /**
   * IP address of the entry. 
   */
  public InetAddress ip;
  
  /**
   * IP mask of the IP address 
   */
  public InetAddress ipMask;
  
  /**
   * The interface ifIndex this IP address is on. 
   */
  public int ifIndex;
}
