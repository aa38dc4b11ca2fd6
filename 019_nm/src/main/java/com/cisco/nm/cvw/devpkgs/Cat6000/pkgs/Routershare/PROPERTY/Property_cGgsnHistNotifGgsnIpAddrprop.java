/*
 * Renders the address bytes in one table cell as text, read-only. _$acceptCArgs walks a fixed
 * column identifier, and m$read takes the octets of the requested row. Formatting is handed to a
 * shared static helper on the gateway address property, so this class holds no formatting logic of
 * its own.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnHistNotifGgsnIpAddrprop extends StringPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public transient ShadowObject $so0;

  public Property_cGgsnHistNotifGgsnIpAddrprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }

  public Property_cGgsnHistNotifGgsnIpAddrprop _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.2.7.1.6"));

    _label = "cGgsnHistNotifGgsnIpAddr";
    if (_alias == null) _alias = "Device that generated Notification";
    if (_label == null) _label = "cGgsnHistNotifGgsnIpAddrprop";
    if (_alias == null) _alias = _label;
    return this;
  }

  /**
   * Four octets are formatted as IPv4, sixteen as IPv6, and any other length as a host name.
   */
  protected void m$read(int index) throws Exception {
    // The raw octets of the cell are read, not its index, so the address length can vary from row
    // to row.
    byte[] tmp = $so0.row(index).octetVal();

    // Because both properties call the same addressText helper, this column and the gateway
    // address render identical bytes identically.
    value = Property_cgprsCgGatewayAddrprop.addressText(tmp);
  }
}
