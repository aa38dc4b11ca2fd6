/*
 * Binds one integer counter, addressed by two instance indexes, to a read-only dialog property
 * shown in Nos units. The constructor sets only the descriptor, the unit and the read-only flag.
 * _$acceptCArgs must run next, to create $so0 and set the label, the alias and the 0 to 100 range.
 * m$read dereferences $so0, so calling it before binding throws NullPointerException.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sdlcLSStatsPollRspsOutprop
    extends IntegerPropertyDD
    implements GeneratedIf {
  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  public int inst;
  public int index;

  public Property_sdlcLSStatsPollRspsOutprop(ElementDD parent,
                              ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;

    _units = "Nos";
    _isReadonly = true;

  }

  public Property_sdlcLSStatsPollRspsOutprop _$acceptCArgs(int inst,int index) throws Exception {
    this.inst = inst;
    this.index = index;
    // inst is appended before index, so passing the two arguments in swapped order addresses a
    // different instance.
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.41.1.2.3.1.7").inst(inst).inst(index));

    // Default alias name
    _label = "sdlcLSStatsPollRspsOut";
    if (_alias == null) {
      _alias = "Poll Rsps Out";
    }

    _min = 0;
    _max = 100;
    _alert = _max;
    _warning = _alert;

    _hasClassifier = true;

    if (_label == null) {
      _label = "sdlcLSStatsPollRspsOutprop";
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
