/*
 * Holds one device's system values; toString prints the strings as they are, null included, and
 * sysServices as an integer.
 */
package com.cisco.nm.discovery.datacollector.info;

import java.io.Serializable;

/**
 * Holds the system information about the device collected when polling.  
 * 
 */
public class SystemInfo implements Serializable, InfoIf
{
  public String sysObjectID;

  public String sysName;
  
  public String sysLocation;
    
  public String sysDescr;

  public String sysContact;

  /**
   * Stays zero when never assigned, so a printed zero does not tell an unset field from a reported
   * zero.
   */
  public int    sysServices;
  
  public String name() { return "SystemInfo"; }

  public String toString() {
      String readOut = new String("SystemInfo collected:\n");
      readOut = readOut + "    sysObjectID  = " + sysObjectID + "\n";
      readOut = readOut + "    sysName      = " + sysName + "\n";
      readOut = readOut + "    sysLocation  = " + sysLocation + "\n";
      readOut = readOut + "    sysDescr     = " + sysDescr + "\n";
      readOut = readOut + "    sysContact   = " + sysContact + "\n";
      readOut = readOut + "    sysServices  = " + sysServices + "\n";
      return readOut;
  }
}
