package com.cisco.nm.xms.xdi.ags.bridge;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;
import com.cisco.nm.xms.xdi.types.PhysAddress;

/**
 * Represents a bridge within a device.
 */
public class BridgeAG extends AG
{
  /** The type of this bridge */
  public BaseType type;
  /** A physical address associated with this bridge instance */
  public PhysAddress baseBridgeAddress;
  /** The number of ports in this bridge */
  public Integer numPorts;


  /**
   * Stores this group as the device's bridge, replacing any earlier one; fields left unset stay
   * null.
   */
  public void g$assignToDevRepr(DevRepr dr)
  {
    dr.bridge = this;
  }
}
