package com.cisco.nm.discovery.datacollector.info;

import java.io.Serializable;

/**
 * Holds the information that is collected for pinging all the networks on a device (local networks from ifTable).
 * 
 */
public class PingHopInfo implements Serializable, InfoIf
{
  public PingHopEntry[] netmasks;
  
  public String name() { return "PingHopInfo"; }
  
  /**
   * Each entry and its ipAddress must be non-null. The netmask is a String and is printed as
   * stored.
   */
  public String toString() {
      String readOut = new String("PingHopInfo collected:\n");
      for (int i = 0; netmasks != null && i < netmasks.length; i++ ) {
          readOut = readOut + "  entry" + i +"------------------------------------\n";
          readOut = readOut + "    IP      = " + netmasks[i].ipAddress.getHostAddress() + "\n";
          readOut = readOut + "    NetMask = " + netmasks[i].ipNetmask + "\n";
      }
      return readOut;
  }
}
