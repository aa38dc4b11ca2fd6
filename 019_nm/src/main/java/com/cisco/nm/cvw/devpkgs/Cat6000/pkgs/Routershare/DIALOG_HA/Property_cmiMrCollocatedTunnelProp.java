/*
 * Maps a scalar integer on the device to a two-entry choice, single or double. _$acceptCArgs
 * creates separate read and write shadow objects for the same scalar instance. m$read shifts the
 * device value down by one into a label index, and m$write shifts it back up.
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
 * Collocated tunnel indication
 */

public class Property_cmiMrCollocatedTunnelProp extends ChoicePropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;

  public Property_cmiMrCollocatedTunnelProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _labels = new String[] {
      "single", "double"
    };
  }

  public Property_cmiMrCollocatedTunnelProp _$acceptCArgs() throws Exception {
    // Both objects use Dsg.get on the same instance: m$read uses $so0 and m$write uses $so1.
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.174.1.5.3.14.0"));
    $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.174.1.5.3.14.0"));

    _label = "cmiMrCollocatedTunnel";
    if (_alias == null) {
      _alias = "Collocated Tunnel indication";
    }
    if (_label == null) {
      _label = "cmiMrCollocatedTunnelProp";
    }
    if (_alias == null) {
      _alias = _label;
    }

    return this;
  }

  /**
   * Collocated tunnel indication
   */

  protected void m$read() throws Exception {
    final int tmp = $so0.scalar().intVal();
    // The device counts from 1 and _labels from 0, so 1 selects single and 2 selects double.
    value = tmp - 1;
  }

  /**
   * Collocated tunnel indication
   */

  protected void m$write() throws Exception {
    // Inverse of m$read: index 1 (double) is sent as 2.
    $so1.scalar().set(value + 1);
  }

  //metaheader.endblock
  // put addition methods for this class here
  //ADDINGMETHODS_END
}


;
