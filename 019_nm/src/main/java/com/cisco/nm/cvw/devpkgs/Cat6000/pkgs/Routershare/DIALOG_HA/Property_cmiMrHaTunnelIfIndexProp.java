/*
 * Shows a per-row integer column as a read-only number. _$acceptCArgs binds $so0 to a column walk
 * and sets the label and alias, and m$read stores the integer of the row at startindex unchanged.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Tunnel Interfaces index
 */

public class Property_cmiMrHaTunnelIfIndexProp extends IntegerPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public transient ShadowObject $so0;

  public Property_cmiMrHaTunnelIfIndexProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    // Set during construction, and this class defines only a read path.
    _isReadonly = true;
  }

  public Property_cmiMrHaTunnelIfIndexProp _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.4"));

    _label = "cmiMrHaTunnelIfIndex";
    if (_alias == null) {
      _alias = "Tunnel Interfaces index";
    }
    if (_label == null) {
      _label = "cmiMrHaTunnelIfIndexProp";
    }
    if (_alias == null) {
      _alias = _label;
    }

    return this;
  }

  /**
   * Tunnel Interfaces index
   */

  protected void m$read(final int startindex) throws Exception {
    // Unlike the choice properties in this package, no offset is applied, so the device integer is
    // shown as is.
    value = $so0.row(startindex).intVal();
  }

  //metaheader.endblock
  // put addition methods for this class here
  //ADDINGMETHODS_END
}


;
