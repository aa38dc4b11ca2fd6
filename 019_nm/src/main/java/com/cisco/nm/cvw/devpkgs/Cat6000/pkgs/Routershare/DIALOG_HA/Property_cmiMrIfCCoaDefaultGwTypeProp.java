/*
 * Maps a per-row gateway-type integer to an ipv4/ipv6 choice. _$acceptCArgs binds separate read
 * and write shadow objects to the same column walk. m$read turns the row at startindex into a
 * label index, and m$write turns the chosen index back into the device value.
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
 * CCoA Default Gateway type
 */

public class Property_cmiMrIfCCoaDefaultGwTypeProp extends ChoicePropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;

  public Property_cmiMrIfCCoaDefaultGwTypeProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _labels = new String[] {
      "ipv4", "ipv6"
    };
  }

  public Property_cmiMrIfCCoaDefaultGwTypeProp _$acceptCArgs() throws Exception {
    // $so0 serves reads and $so1 serves writes, and both must be created here before either method
    // runs.
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.15"));
    $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.15"));

    _label = "cmiMrIfCCoaDefaultGwType";
    if (_alias == null) {
      _alias = "CCoA Default Gateway type";
    }
    if (_label == null) {
      _label = "cmiMrIfCCoaDefaultGwTypeProp";
    }
    if (_alias == null) {
      _alias = _label;
    }

    return this;
  }

  /**
   * CCoA Default Gateway type
   */

  protected void m$read(final int startindex) throws Exception {
    final int tmp = $so0.row(startindex).intVal();
    // Device values start at 1 and labels at 0, so 1 shows ipv4 and 2 shows ipv6.
    value = tmp - 1;
  }

  /**
   * CCoA Default Gateway type
   */

  protected void m$write(final int startindex) throws Exception {
    // Adds the offset back, so choosing ipv6 (index 1) writes 2 to the row.
    $so1.row(startindex).set(value + 1);
  }

  //metaheader.endblock
  // put addition methods for this class here
  //ADDINGMETHODS_END
}


;
