/*
 * Shows a read-only long counter taken from one fixed scalar identifier. The constructor marks the
 * property read-only and sets its descriptor and units. _$acceptCArgs creates $so0 and sets the
 * label and alias, and m$read copies the scalar's long value. The shadow object exists only after
 * _$acceptCArgs has run, so that call has to come before any read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnContextSetupMessagesprop extends LongPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public transient ShadowObject $so0;

  public Property_cGgsnContextSetupMessagesprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _units = "NOS";
    _isReadonly = true;
  }

  public Property_cGgsnContextSetupMessagesprop _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.240.1.1.27.2.0"));

    _label = "cGgsnContextSetupMessages";
    // Any alias already present is left alone, and this literal applies only when the alias is
    // null.
    if (_alias == null) _alias = "PDP context";
    if (_label == null) _label = "cGgsnContextSetupMessagesprop";
    if (_alias == null) _alias = _label;
    return this;
  }

  protected void m$read() throws Exception {
    // This is a scalar read, with no row index, which matches the Dsg.get binding.
    value = $so0.scalar().longVal();
  }
}
