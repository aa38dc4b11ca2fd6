package com.cisco.nm.dcm.cs.ems.erl.notification;

import java.io.Serializable;

/**
 * 
 * Notification represents an unclassified ERL which can be a SyslogEvent or an SnmpTrapEvent.
 */
public abstract class Notification implements Serializable {
  static final long serialVersionUID = 20050620123456L;
  public static final int NUM_ORIGINID_COMPONENTS = 2;
  public static final String ORIGINID_COMPONENT_SEPARATOR = " ";
  
  /**
   * The array is held by reference, not copied.
   */
  private byte [] payload;
  /**
   * Never assigned, so getTimestamp always returns 0.
   */
  private long received;

  public final byte [] getPayload() { return payload; }
  public final long getTimestamp() { return received; }
  
  public Notification() { this((byte[]) null); }

  public Notification(byte [] payload) {
    this.payload = payload;
  }

}
