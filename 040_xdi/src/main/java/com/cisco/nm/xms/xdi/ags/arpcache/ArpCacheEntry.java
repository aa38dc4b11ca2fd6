package com.cisco.nm.xms.xdi.ags.arpcache;

import java.io.Serializable;
import java.net.InetAddress;

/**
 * Represents one IP address to physical address mapping.
 * (Note that the type of the IP address is always InetAddress here)
 */
public class ArpCacheEntry implements Serializable
{
  /** The IP address */
  public InetAddress ip = null;
  /** The physical address (as an array of bytes) */
  public byte mac[] = null;
  /** The type of the entry. The SMI's def isn't very useful,
   *  so this is unparsed for now
   */
  public int type;
  /**
   * A primitive, so an entry whose ifIndex was never set reads as 0, not null.
   */
  public int ifIndex;
}
