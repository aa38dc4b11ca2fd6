/*
 * Reads the mask of one table row as an integer taken from the row's index, for read-only display.
 * _$acceptCArgs walks the identifier that the address and type properties also use. m$read picks a
 * single index component of the requested row, so the mask, the address and the type of a row all
 * come from one index array.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnDefaultAggregIpMaskprop extends IntegerPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public transient ShadowObject $so0;

  public Property_cGgsnDefaultAggregIpMaskprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }

  public Property_cGgsnDefaultAggregIpMaskprop _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.4.1.4"));

    _label = "cGgsnDefaultAggregIpMask";
    if (_alias == null) _alias = "Default Ip Address Mask";
    if (_label == null) _label = "cGgsnDefaultAggregIpMaskprop";
    if (_alias == null) _alias = _label;
    return this;
  }

  protected void m$read(int index) throws Exception {
    int[] Indices = $so0.row(index).intIndex();

    // The mask is the seventh component. With the index 1,4,10,0,0,1,24 it reads 24. An index with
    // fewer than seven components throws ArrayIndexOutOfBoundsException.
    value = Indices[6];
  }
}
