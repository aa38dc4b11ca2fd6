/*
 * Exposes index part 6 of each row from the same fixed SNMP walk used by the address property, as
 * a read-only long table property. _$acceptCArgs creates the walk and sets the label and alias,
 * and m$read depends on it having run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_GgsnSgsnPathPortProp extends LongPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public transient ShadowObject $so0;

  public Property_GgsnSgsnPathPortProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }

  public Property_GgsnSgsnPathPortProp _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(
    Dsg.walk(".1.3.6.1.4.1.9.9.240.1.1.26.1.2"));
    _label = "cGtpPathPort";
    if (_alias == null)
      _alias = "Remote Port";
    if (_label == null)
      _label = "GgsnSgsnPathPortProp";
    if (_alias == null)
      _alias = _label;
    return this;
  }

  protected void m$read(int row) throws Exception {
    int[] indexParts = $so0.row(row).intIndex();
    // For an index of {1, 1, 10, 0, 0, 5, 80}, the value is 80; an index with fewer than seven
    // parts throws ArrayIndexOutOfBoundsException.
    value = indexParts[6];
  }
}
