/*
 * Maps another two-index integer counter to a read-only dialog property in Nos units. Like the
 * other counter properties here, it needs _$acceptCArgs before m$read. That call stores inst and
 * index, builds $so0 from them, and sets the label, the alias, the 0 to 100 range and the
 * thresholds derived from it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sdlcLSStatsRemoteBusiesprop
    extends IntegerPropertyDD
    implements GeneratedIf {
  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  public int inst;
  public int index;

  public Property_sdlcLSStatsRemoteBusiesprop(ElementDD parent,
                              ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;

    _units = "Nos";
    _isReadonly = true;

  }

  public Property_sdlcLSStatsRemoteBusiesprop _$acceptCArgs(int inst,int index) throws Exception {
    this.inst = inst;
    this.index = index;
    // $so0 is created once per binding; calling _$acceptCArgs again replaces it with one for the
    // new indexes.
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.41.1.2.3.1.10").inst(inst).inst(index));

    // Default alias name
    _label = "sdlcLSStatsRemoteBusies";
    if (_alias == null) {
      _alias = "Remote Busies";
    }

    _min = 0;
    _max = 100;
    // Both thresholds derive from _max, so changing _max to 200 here moves alert and warning to
    // 200 as well.
    _alert = _max;
    _warning = _alert;

    _hasClassifier = true;

    if (_label == null) {
      _label = "sdlcLSStatsRemoteBusiesprop";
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
