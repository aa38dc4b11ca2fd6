/*
 * Shows a per-row integer column as a read-only true/false choice. _$acceptCArgs binds $so0 to a
 * column walk, and m$read fetches the row at startindex and converts it to a label index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Home Agent Best
 */

public class Property_cmiMrHABestProp extends ChoicePropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public transient ShadowObject $so0;

  public Property_cmiMrHABestProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _labels = new String[] {
      "true", "false"
    };
    // Read-only, and the class defines m$read but no m$write.
    _isReadonly = true;
  }

  public Property_cmiMrHABestProp _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.5.1.2"));

    _label = "cmiMrHABest";
    if (_alias == null) {
      _alias = "Home Agent Best";
    }
    if (_label == null) {
      _label = "cmiMrHABestProp";
    }
    if (_alias == null) {
      _alias = _label;
    }

    return this;
  }

  /**
   * Home Agent Best
   */

  protected void m$read(final int startindex) throws Exception {
    final int tmp = $so0.row(startindex).intVal();
    // Device values start at 1, so 1 becomes index 0 (true) and 2 becomes index 1 (false).
    value = tmp - 1;
  }

  //metaheader.endblock
  // put addition methods for this class here
  //ADDINGMETHODS_END
}


;
