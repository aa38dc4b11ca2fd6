package com.cisco.nm.xms.xdi.ags.asset;

import java.io.Serializable;

/**
 * Represent an asset (e.g. board) contained in a device.
 */
public class Asset implements Serializable
{
  public String tag;
  public String mfgAssyNumber;
  public String mfgAssyRevision;
  public String clei;
  public String oderablePartNum;
  
  /**
   * Integer rather than int, so null can mark an index never set.
   */
  public Integer entPhysicalIndex;
}
