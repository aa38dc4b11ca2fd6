/*
 * Shows one read-only counter that is fetched from the device as a long. The constructor fixes the
 * descriptor, the units text and the read-only flag. _$acceptCArgs binds $so0 to a single fixed
 * identifier and sets the label and alias, then m$read copies the scalar's long into value.
 * _$acceptCArgs must run before m$read, because $so0 stays null until then.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnContextModifyMessagesprop extends LongPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public transient ShadowObject $so0;

  public Property_cGgsnContextModifyMessagesprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _units = "NOS";
    _isReadonly = true;
  }

  public Property_cGgsnContextModifyMessagesprop _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.240.1.1.27.3.0"));

    _label = "cGgsnContextModifyMessages";
    // An alias set before this call is kept, and only a null alias takes the literal text.
    if (_alias == null) _alias = "Modify/Update PDP";
    if (_label == null) _label = "cGgsnContextModifyMessagesprop";
    if (_alias == null) _alias = _label;
    return this;
  }

  protected void m$read() throws Exception {
    // This reads the single scalar, matching the Dsg.get binding made in _$acceptCArgs, so no row
    // index is involved.
    value = $so0.scalar().longVal();
  }
}
