/*
 * Converts a table cell's address-type integer into display text, read-only. _$acceptCArgs binds
 * $so0 with Dsg.walk, so m$read takes a row index. It reads the cell's integer value and turns it
 * into a label. The label set matches the one used by the default-address type property.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnHistNotifGgsnIpAddrTypeprop extends StringPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public transient ShadowObject $so0;

  public Property_cGgsnHistNotifGgsnIpAddrTypeprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }

  public Property_cGgsnHistNotifGgsnIpAddrTypeprop _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.2.7.1.5"));

    _label = "cGgsnHistNotifGgsnIpAddrType";
    if (_alias == null) _alias = "Address Reachable";
    if (_label == null) _label = "cGgsnHistNotifGgsnIpAddrTypeprop";
    if (_alias == null) _alias = _label;
    return this;
  }

  /**
   * Only 0, 1, 2 and 16 set a label; any other value is shown as its number.
   */
  protected void m$read(int index) throws Exception {
    // Unlike the default-address type property, the type here is the cell's own value (intVal) and
    // not a row index component. For example, 16 gives dns and 5 gives the text 5.
    int tmp = $so0.row(index).intVal();

    if (tmp == 0) value = "unknown";
    else if (tmp == 1) value = "ipv4";
    else if (tmp == 2) value = "ipv6";
    else if (tmp == 16) value = "dns";
    else value = String.valueOf(tmp);
  }
}
