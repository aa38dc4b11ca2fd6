/*
 * Supplies a read-only integer property for another counter row addressed by inst and index,
 * following the same construct, bind, read order. _$acceptCArgs creates $so0 and sets the display
 * and threshold fields. m$read then takes the scalar's int value unchanged, with no scaling or
 * range check.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sdlcLSStatsProtocolErrsprop
    extends IntegerPropertyDD
    implements GeneratedIf {
  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  public int inst;
  public int index;

  public Property_sdlcLSStatsProtocolErrsprop(ElementDD parent,
                              ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;

    _units = "Nos";
    _isReadonly = true;

  }

  public Property_sdlcLSStatsProtocolErrsprop _$acceptCArgs(int inst,int index) throws Exception {
    this.inst = inst;
    this.index = index;
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.41.1.2.3.1.35").inst(inst).inst(index));

    // Default alias name
    _label = "sdlcLSStatsProtocolErrs";
    if (_alias == null) {
      _alias = "Protocol Errors";
    }

    _min = 0;
    _max = 100;
    _alert = _max;
    _warning = _alert;

    // The classifier flag is set in the binding step rather than the constructor, so it becomes
    // true only once the property is bound.
    _hasClassifier = true;

    if (_label == null) {
      _label = "sdlcLSStatsProtocolErrsprop";
    }
    if (_alias == null) {
      _alias = _label;
    }

    return this;
  }

  protected void m$read() throws Exception {

  int retval;

    // The value is copied as read; a reading above the _max of 100 is not clipped.
    retval = $so0.scalar().intVal();
  value = retval;

  }
}
