/*
 * Shows a one-index enumerated setting as a read-only text property. _$acceptCArgs(inst) binds
 * $so0 and sets the label and alias, with no unit, range or thresholds. m$read then turns the
 * integer it reads into a name.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sdlcPortOperSlowPollMethodprop
    extends StringPropertyDD
    implements GeneratedIf {
  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  public int inst;

  public Property_sdlcPortOperSlowPollMethodprop(ElementDD parent,
                              ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;

    // Unlike the counter properties, no unit is set, since the value is a name rather than a
    // count.
    _isReadonly = true;

  }

  public Property_sdlcPortOperSlowPollMethodprop _$acceptCArgs(int inst) throws Exception {
    this.inst = inst;
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.41.1.1.2.1.8").inst(inst));

    // Default alias name
    _label = "sdlcPortOperSlowPollMethod";
    if (_alias == null) {
      _alias = "Failed Sec LS Poll Method";
    }

    if (_label == null) {
      _label = "sdlcPortOperSlowPollMethodprop";
    }
    if (_alias == null) {
      _alias = _label;
    }

    return this;
  }

  protected void m$read() throws Exception {

  int retval ;

    // Codes 1 to 3 map to names and any other code gives an empty string; a read of 2 yields
    // "pollpause" and a read of 7 yields "".
    retval = $so0.scalar().intVal();     switch (retval) {
            case 1: value = "servlim"; break;
            case 2: value = "pollpause"; break;
            case 3: value = "other"; break;
            default: value = ""; break;
        }
  }
}
