package com.cisco.nm.xms.xdi.ags.asset;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

/**
 * The Asset aspect group represents information about the physical assets
 * (boards, etc.) contained in the device
 */
public class AssetAG extends AG
{
  public Asset asset[];


  /**
   * Stores this group on the device, replacing any earlier asset group.
   */
  public void g$assignToDevRepr(DevRepr dr)
  {
    dr.asset = this;
  }
}
