/*
 * Exposes another two-index integer counter as a read-only property, built in the same order.
 * Construct it, then call _$acceptCArgs(inst, index) to bind $so0 and set the label, alias, range
 * and thresholds. After that, m$read copies the counter into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sdlcLSStatsPollsInprop
    extends IntegerPropertyDD
    implements GeneratedIf {
  private static final boolean isADP = false;

  /**
   * Transient, so Java serialization skips it; a deserialized instance has a null $so0 until
   * _$acceptCArgs runs again.
   */
  public transient ShadowObject $so0;
  public int inst;
  public int index;

  public Property_sdlcLSStatsPollsInprop(ElementDD parent,
                              ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;

    _units = "Nos";
    _isReadonly = true;

  }

  public Property_sdlcLSStatsPollsInprop _$acceptCArgs(int inst,int index) throws Exception {
    this.inst = inst;
    this.index = index;
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.41.1.2.3.1.5").inst(inst).inst(index));

    // Default alias name
    _label = "sdlcLSStatsPollsIn";
    if (_alias == null) {
      _alias = "Polls In";
    }

    _min = 0;
    _max = 100;
    // _alert takes _max first and _warning then copies _alert, so both end at 100; reordering
    // these lines would give warning the old alert value.
    _alert = _max;
    _warning = _alert;

    _hasClassifier = true;

    if (_label == null) {
      _label = "sdlcLSStatsPollsInprop";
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
