package com.cisco.nm.xms.xdi.ags.arpcache;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

/**
 * The ArpCache aspect group represents the device's table of mappings from
 * IP addresses to physical addresses (e.g. ethernet MAC address)
 */
public class ArpCacheAG extends AG
{
  public ArpCacheEntry entries[] = null;


  /**
   * Stores this group as the device's ARP cache, replacing any group already there.
   */
  public void g$assignToDevRepr(DevRepr dr)
  {
    dr.arpcache = this;
  }
}
