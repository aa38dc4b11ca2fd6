/*
 * Exposes a single-index integer counter as a read-only property in Nos units. _$acceptCArgs(inst)
 * must precede m$read, because it builds $so0 from the path plus inst and sets the label and
 * alias. m$read then copies the current integer into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sonetLineCurrentCVsprop
    extends IntegerPropertyDD
    implements GeneratedIf {
  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  public int inst;

  public Property_sonetLineCurrentCVsprop(ElementDD parent,
                              ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;

    _units = "Nos";
    _isReadonly = true;

  }

  public Property_sonetLineCurrentCVsprop _$acceptCArgs(int inst) throws Exception {
    this.inst = inst;
    // Unlike the two-index counters, this binding sets no range, thresholds or classifier flag, so
    // those keep whatever values the object already had.
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.39.1.3.1.1.4").inst(inst));

    // Default alias name
    _label = "sonetLineCurrentCVs";
    if (_alias == null) {
      _alias = "Code Violation";
    }

    if (_label == null) {
      _label = "sonetLineCurrentCVsprop";
    }
    if (_alias == null) {
      _alias = _label;
    }

    return this;
  }

  protected void m$read() throws Exception {

  int retval;

    retval = $so0.scalar().intVal();
  value = retval;

  }
}
