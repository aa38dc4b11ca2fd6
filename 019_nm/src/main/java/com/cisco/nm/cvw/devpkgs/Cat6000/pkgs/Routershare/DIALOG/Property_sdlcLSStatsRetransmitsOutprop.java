/*
 * Presents one more two-index counter as a read-only integer property. Construction sets the
 * descriptor, unit and read-only flag. _$acceptCArgs(inst, index) then binds $so0, fills the
 * label, alias, range, thresholds and classifier flag, and returns the same object. m$read reads
 * the current integer into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sdlcLSStatsRetransmitsOutprop
    extends IntegerPropertyDD
    implements GeneratedIf {
  private static final boolean isADP = false;

  /**
   * Transient, so Java serialization does not write it, and it must be rebound after
   * deserialization before m$read.
   */
  public transient ShadowObject $so0;
  public int inst;
  public int index;

  public Property_sdlcLSStatsRetransmitsOutprop(ElementDD parent,
                              ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;

    _units = "Nos";
    _isReadonly = true;

  }

  public Property_sdlcLSStatsRetransmitsOutprop _$acceptCArgs(int inst,int index) throws Exception {
    this.inst = inst;
    this.index = index;
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.41.1.2.3.1.40").inst(inst).inst(index));

    // Default alias name
    _label = "sdlcLSStatsRetransmitsOut";
    // A non-null alias already present wins; otherwise the default display name is used.
    if (_alias == null) {
      _alias = "Retransmits Out";
    }

    _min = 0;
    _max = 100;
    _alert = _max;
    _warning = _alert;

    _hasClassifier = true;

    if (_label == null) {
      _label = "sdlcLSStatsRetransmitsOutprop";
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
