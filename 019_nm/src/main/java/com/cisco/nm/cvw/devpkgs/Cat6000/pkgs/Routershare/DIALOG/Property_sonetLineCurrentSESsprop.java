/*
 * Binds a single-index counter to a read-only integer property in Nos units, following the
 * construct, _$acceptCArgs(inst), m$read order. Binding creates $so0 and sets the label and alias
 * only. Each m$read call overwrites value with the scalar's current int.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sonetLineCurrentSESsprop
    extends IntegerPropertyDD
    implements GeneratedIf {
  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  public int inst;

  public Property_sonetLineCurrentSESsprop(ElementDD parent,
                              ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;

    _units = "Nos";
    _isReadonly = true;

  }

  public Property_sonetLineCurrentSESsprop _$acceptCArgs(int inst) throws Exception {
    this.inst = inst;
    // Rebinding with a different inst replaces $so0, so later reads come from the new entry.
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.39.1.3.1.1.3").inst(inst));

    // Default alias name
    _label = "sonetLineCurrentSESs";
    if (_alias == null) {
      _alias = "Severely Errored Seconds";
    }

    if (_label == null) {
      _label = "sonetLineCurrentSESsprop";
    }
    if (_alias == null) {
      _alias = _label;
    }

    return this;
  }

  protected void m$read() throws Exception {

  int retval;

    // No range check is applied, so any int read, including a negative one, lands in value.
    retval = $so0.scalar().intVal();
  value = retval;

  }
}
