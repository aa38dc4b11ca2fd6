/*
 * Builds dotted-quad text for one table row from that row's integer index, for read-only display.
 * _$acceptCArgs binds $so0 with Dsg.walk on the identifier shared with the type and mask
 * properties. m$read then takes the index components of the requested row and joins four of them
 * with dots. _$acceptCArgs must come first, or $so0 is null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnDefaultAggregIpAddrprop extends StringPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public transient ShadowObject $so0;

  public Property_cGgsnDefaultAggregIpAddrprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }

  public Property_cGgsnDefaultAggregIpAddrprop _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.4.1.4"));

    _label = "cGgsnDefaultAggregIpAddr";
    if (_alias == null) _alias = "Default Ip Address";
    if (_label == null) _label = "cGgsnDefaultAggregIpAddrprop";
    if (_alias == null) _alias = _label;
    return this;
  }

  protected void m$read(int index) throws Exception {
    // The row's value is never read: the address lives entirely in the index.
    int[] Indices = $so0.row(index).intIndex();

    // Components 2 to 5 become the text, so the index 1,4,10,0,0,1,24 yields 10.0.0.1. Components
    // 0 and 1 are skipped, and an index with fewer than six components throws
    // ArrayIndexOutOfBoundsException.
    value = new StringBuffer()
      .append(Indices[2])
      .append(".")
      .append(Indices[3])
      .append(".")
      .append(Indices[4])
      .append(".")
      .append(Indices[5])
      .toString();
  }
}
