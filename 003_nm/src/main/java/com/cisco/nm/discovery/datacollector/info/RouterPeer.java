package com.cisco.nm.discovery.datacollector.info;

import java.io.Serializable;
import java.net.InetAddress;

/**
 * Holds one router peer information collected about a device, returned when polling the router peer.  
 * 
 */
public class RouterPeer implements Serializable 
{
  public InetAddress ip; //Ip address of the router peer
  /**
   * How the peer was found; RouterPeerInfo.toString does not print it.
   */
  public int method;
}
