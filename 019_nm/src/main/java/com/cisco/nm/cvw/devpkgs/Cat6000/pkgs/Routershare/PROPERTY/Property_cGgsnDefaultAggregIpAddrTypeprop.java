/*
 * Turns one table row into a text address type for read-only display. _$acceptCArgs binds $so0
 * with Dsg.walk, which makes m$read take a row index. The text comes from the row's index
 * components and not from the cell value. The address and mask properties walk the same
 * identifier.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnDefaultAggregIpAddrTypeprop extends StringPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public transient ShadowObject $so0;

  public Property_cGgsnDefaultAggregIpAddrTypeprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }

  public Property_cGgsnDefaultAggregIpAddrTypeprop _$acceptCArgs() throws Exception {
    // The row-status property walks this identifier too, so this property, the address, the mask
    // and the row status all describe the same rows, each reading a different part of them.
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.4.1.4"));

    _label = "cGgsnDefaultAggregIpAddrType";
    if (_alias == null) _alias = "Default Address Type";
    if (_label == null) _label = "cGgsnDefaultAggregIpAddrTypeprop";
    if (_alias == null) _alias = _label;
    return this;
  }

  protected void m$read(int index) throws Exception {
    // Only the first index component is used. For example, an index starting with 1 gives ipv4,
    // and one starting with 7 gives the text 7.
    int[] Indices = $so0.row(index).intIndex();

    // Only 0, 1, 2 and 16 are mapped; any other index is shown as its number.
    if (Indices[0] == 0) value = "unknown";
    else if (Indices[0] == 1) value = "ipv4";
    else if (Indices[0] == 2) value = "ipv6";
    else if (Indices[0] == 16) value = "dns";
    else value = String.valueOf(Indices[0]);
  }
}
