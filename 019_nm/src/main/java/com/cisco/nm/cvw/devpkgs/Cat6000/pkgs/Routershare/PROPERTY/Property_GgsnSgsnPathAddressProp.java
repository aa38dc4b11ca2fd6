/*
 * Builds a read-only dotted address string for each row of an SNMP walk, taking it from parts of
 * the row index rather than from the row value. The walked column is the same one used by the port
 * and interval properties below, and _$acceptCArgs must build the walk before m$read is called.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_GgsnSgsnPathAddressProp extends StringPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public transient ShadowObject $so0;

  public Property_GgsnSgsnPathAddressProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }

  public Property_GgsnSgsnPathAddressProp _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(
    Dsg.walk(".1.3.6.1.4.1.9.9.240.1.1.26.1.2"));
    _label = "cGtpPathAddress";
    if (_alias == null)
      _alias = "Remote Address";
    if (_label == null)
      _label = "GgsnSgsnPathAddressProp";
    if (_alias == null)
      _alias = _label;
    return this;
  }

  protected void m$read(int row) throws Exception {
    int[] indexParts = $so0.row(row).intIndex();
    value = indexParts[2] + "." + indexParts[3] + "." + indexParts[4] + "." + indexParts[5];
  }
}
