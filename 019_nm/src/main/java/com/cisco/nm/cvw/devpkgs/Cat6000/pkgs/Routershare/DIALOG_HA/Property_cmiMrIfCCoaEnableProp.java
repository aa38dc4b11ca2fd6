/*
 * Maps a per-row enable integer to an editable true/false choice. m$read reads the row at
 * startindex through $so0, and m$write writes the chosen index back through $so1, both on the same
 * column walk.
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
 * CCoA Enable
 */

public class Property_cmiMrIfCCoaEnableProp extends ChoicePropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;

  public Property_cmiMrIfCCoaEnableProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _labels = new String[] {
      "true", "false"
    };
  }

  public Property_cmiMrIfCCoaEnableProp _$acceptCArgs() throws Exception {
    // Created here for the read and write paths respectively, and neither method works until this
    // has run.
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.22"));
    $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.22"));

    _label = "cmiMrIfCCoaEnable";
    if (_alias == null) {
      _alias = "CCoA Enable";
    }
    if (_label == null) {
      _label = "cmiMrIfCCoaEnableProp";
    }
    if (_alias == null) {
      _alias = _label;
    }

    return this;
  }

  /**
   * CCoA Enable
   */

  protected void m$read(final int startindex) throws Exception {
    // Device value 1 becomes index 0 (true) and 2 becomes index 1 (false).
    value = $so0.row(startindex).intVal() - 1;
  }

  /**
   * CCoA Enable
   */

  protected void m$write(final int startindex) throws Exception {
    // Reverses the read offset, so selecting false (index 1) sends 2.
    $so1.row(startindex).set(value + 1);
  }

  //metaheader.endblock
  // put addition methods for this class here
  //ADDINGMETHODS_END
}


;
