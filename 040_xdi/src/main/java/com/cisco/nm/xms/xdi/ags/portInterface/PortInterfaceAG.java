/*
 * Holds a device's interface count, interface table and IPv4/IPv6 address tables, and attaches
 * itself as the DevRepr's portInterface field.
 */
package com.cisco.nm.xms.xdi.ags.portInterface;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

public class PortInterfaceAG extends AG {
  public Integer ifNumber;
  public IfEntry[] ifTable;

  public IpAddrEntry[] ipAddrTable;
  public IpV6IfEntry[] ipv6IfTable;
  public IpV6AddrEntry[] ipv6AddrTable;

  public void g$assignToDevRepr(DevRepr dr) { dr.portInterface = this; }
}
