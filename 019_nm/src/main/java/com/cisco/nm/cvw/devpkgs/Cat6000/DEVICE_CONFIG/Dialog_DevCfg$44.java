/*
 * Collects the destination, mask and next hop for a new route row. m$init opens one shadow object
 * per column and picks up the three properties by position, 0 to 2, through
 * h$getEffectiveProperty. Those positions match the destination, mask, next-hop order of the array
 * built in Dialog_DevCfg$43, so keep the two orders in step when changing either. m$create rejects
 * any null input with a DevApiException, then keys all three shadow objects.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.DescriptorDD;
import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

class Dialog_DevCfg$44
extends CreationDialogDD
{
  // Attributes

  public transient ShadowObject              $so0;
  public transient ShadowObject              $so1;
  public transient ShadowObject              $so2;
  public IpAddressImplPropertyDD             ipRouteDest;
  public IpAddressImplPropertyDD             ipRouteMask;
  public IpAddressImplPropertyDD             ipRouteNextHop;
  // Private attributes
  private final Dialog_DevCfg$43             owner;

  // Constructors
  Dialog_DevCfg$44(Dialog_DevCfg$43 owner, DescriptorDD descriptor, ElementDD parent)
  throws DevApiException, ShadobException
  {
    super(descriptor, parent);
    this.owner = owner;
  }

  // Operations
  protected void m$init()
  throws Exception
  {
    _descriptor =                 Descriptor._Object;
    $so0 =                        _dc.createSO(Dsg.walk(".1.3.6.1.2.1.4.21.1.1"));
    $so1 =                        _dc.createSO(Dsg.walk(".1.3.6.1.2.1.4.21.1.11"));
    $so2 =                        _dc.createSO(Dsg.walk(".1.3.6.1.2.1.4.21.1.7"));
    ipRouteDest =                 (IpAddressImplPropertyDD)h$getEffectiveProperty(0);
    ipRouteMask =                 (IpAddressImplPropertyDD)h$getEffectiveProperty(1);
    ipRouteNextHop =              (IpAddressImplPropertyDD)h$getEffectiveProperty(2);
  }

  protected void m$create()
  throws Exception
  {
    // The checks run destination, mask, next hop in that order. The first null input stops
    // creation before any key is set.
    if (ipRouteDest.value == null)
      throw new DevApiException("Invalid Destination IP address");
    if (ipRouteMask.value == null)
      throw new DevApiException("Invalid Mask");
    if (ipRouteNextHop.value == null)
      throw new DevApiException("Invalid Next Hop Address");

    // All three shadow objects get the same key, the destination's, so they address one row.
    $so0.setKey(ipRouteDest.key());
    $so1.setKey(ipRouteDest.key());
    $so2.setKey(ipRouteDest.key());
  }
}
