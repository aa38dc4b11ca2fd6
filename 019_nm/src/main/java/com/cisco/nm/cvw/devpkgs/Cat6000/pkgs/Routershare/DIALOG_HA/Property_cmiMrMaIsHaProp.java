package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Property_cmiMrMaIsHaProp.
 * <p>
 * parent .1.3.6.1.4.1.9.9.174.1.5.4.1.1
 * <PRE>
 * RA-MIB::cmiMrMaIsHa
 * This value indicates its whether a MIRRP Agent is Home Agent
 * to a mobile router or not.
 * type: TruthValue
 * access: read-only 
 * status: current
 * 
 * </PRE>
 */
public class Property_cmiMrMaIsHaProp
  extends ChoicePropertyDD
  implements GeneratedIf
{
  /**
   *  indicates whether cmiMrMaIsHa is an ADP.
   */
  private static final boolean isADP = false;

  public transient ShadowObject $so0;

  public Property_cmiMrMaIsHaProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    // The label order matches the value index: 0 is true and 1 is false.
    _labels = new String[]{
      "true",
      "false",
    };
    // Set to read-only, so this property defines no write path.
    _isReadonly = true;

  }
  public Property_cmiMrMaIsHaProp _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.4.1.1.3"));
    _label = "cmiMrMaIsHa";
    // Keeps a caller-supplied alias and otherwise uses the readable default.
    if (_alias == null) {
      _alias = "Is Home Agent";
    }
    if (_label == null) {
      _label = "cmiMrMaIsHaProp";
    }
    if (_alias == null) {
      _alias = _label;
    }
    return this;
  }

  /**
   * Maps the TruthValue encoding onto the label index.
   */
  protected void m$read(int row) throws Exception {
    // TruthValue is true(1) and false(2). Subtracting 1 gives 0 for "true" and 1 for "false",
    // matching the label order.
    value = ($so0.row(row).intVal()) - 1;
  }
}
