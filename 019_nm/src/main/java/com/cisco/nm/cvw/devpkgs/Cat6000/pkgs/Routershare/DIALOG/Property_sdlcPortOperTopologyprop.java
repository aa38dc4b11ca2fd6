/*
 * Reports a one-index enumerated value as a read-only string property. The caller constructs it
 * and calls _$acceptCArgs(inst) to bind $so0 and set the label and alias. It then calls m$read,
 * which translates the integer code into a fixed name.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_sdlcPortOperTopologyprop
    extends StringPropertyDD
    implements GeneratedIf {
  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  public int inst;

  public Property_sdlcPortOperTopologyprop(ElementDD parent,
                              ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;

    _isReadonly = true;

  }

  /**
   * Returns this, so the call can chain onto the constructor.
   */
  public Property_sdlcPortOperTopologyprop _$acceptCArgs(int inst) throws Exception {
    this.inst = inst;
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.41.1.1.2.1.4").inst(inst));

    // Default alias name
    _label = "sdlcPortOperTopology";
    if (_alias == null) {
      _alias = "Port Topology";
    }

    if (_label == null) {
      _label = "sdlcPortOperTopologyprop";
    }
    if (_alias == null) {
      _alias = _label;
    }

    return this;
  }

  protected void m$read() throws Exception {

  int retval ;

    // Two codes are named: 1 gives "pointToPoint" and 2 gives "multipoint"; 0, 3 or any other code
    // leaves value as the empty string.
    retval = $so0.scalar().intVal();     switch (retval) {
            case 1: value = "pointToPoint"; break;
            case 2: value = "multipoint"; break;
            default: value = ""; break;
        }
  }
}
