/*
 * Provides the read-only, Nos-unit integer property for a third two-index counter. Callers
 * construct it, then call _$acceptCArgs with inst and index to create $so0 from the counter's path
 * and set the label, alias and a 0 to 100 range. Only then do they call m$read to load value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sdlcLSStatsPollsOutprop
    extends IntegerPropertyDD
    implements GeneratedIf {
  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  public int inst;
  public int index;

  public Property_sdlcLSStatsPollsOutprop(ElementDD parent,
                              ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;

    _units = "Nos";
    _isReadonly = true;

  }

  public Property_sdlcLSStatsPollsOutprop _$acceptCArgs(int inst,int index) throws Exception {
    this.inst = inst;
    this.index = index;
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.41.1.2.3.1.6").inst(inst).inst(index));

    // Default alias name
    _label = "sdlcLSStatsPollsOut";
    // An alias set before this call is kept; only a null alias gets the default.
    if (_alias == null) {
      _alias = "Polls Out";
    }

    _min = 0;
    _max = 100;
    _alert = _max;
    _warning = _alert;

    _hasClassifier = true;

    if (_label == null) {
      _label = "sdlcLSStatsPollsOutprop";
    }
    if (_alias == null) {
      _alias = _label;
    }

    // Returning this lets construction and binding chain in one expression.
    return this;
  }

  protected void m$read() throws Exception {

  int retval;

    retval = $so0.scalar().intVal();
  value = retval;

  }
}
