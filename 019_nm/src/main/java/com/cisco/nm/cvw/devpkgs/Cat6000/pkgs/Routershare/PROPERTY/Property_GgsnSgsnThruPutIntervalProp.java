/*
 * Exposes index part 7 of each row from the same fixed SNMP walk used by the address and port
 * properties, as a read-only integer table property. _$acceptCArgs must create the walk before
 * m$read reads rows from it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_GgsnSgsnThruPutIntervalProp extends IntegerPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public transient ShadowObject $so0;

  public Property_GgsnSgsnThruPutIntervalProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }

  public Property_GgsnSgsnThruPutIntervalProp _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(
    Dsg.walk(".1.3.6.1.4.1.9.9.240.1.1.26.1.2"));
    _label = "cGgsnSgsnThruPutInterval";
    if (_alias == null)
      _alias = "Collection Interval";
    if (_label == null)
      _label = "GgsnSgsnThruPutIntervalProp";
    if (_alias == null)
      _alias = _label;
    return this;
  }

  protected void m$read(int row) throws Exception {
    int[] indexParts = $so0.row(row).intIndex();
    // For an index of {1, 1, 10, 0, 0, 5, 80, 60}, the value is 60; an index with fewer than eight
    // parts throws ArrayIndexOutOfBoundsException.
    value = indexParts[7];
  }
}
