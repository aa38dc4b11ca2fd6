/*
 * Shows a per-row address-type column as read-only text. _$acceptCArgs binds $so0 to a column walk
 * and sets the label and alias, and m$read copies the row at startindex as a string.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * CCoA Address type
 */

public class Property_cmiMrIfCCoaAddressTypeProp extends StringPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public transient ShadowObject $so0;

  public Property_cmiMrIfCCoaAddressTypeProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    // Set before _$acceptCArgs runs, so the property is read-only from construction.
    _isReadonly = true;
  }

  public Property_cmiMrIfCCoaAddressTypeProp _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.13"));

    _label = "cmiMrIfCCoaAddressType";
    if (_alias == null) {
      _alias = "CCoA Address type";
    }
    if (_label == null) {
      _label = "cmiMrIfCCoaAddressTypeProp";
    }
    if (_alias == null) {
      _alias = _label;
    }

    return this;
  }

  /**
   * CCoA Address type
   */

  protected void m$read(final int startindex) throws Exception {
    // The raw string from the shadow object is used without mapping it to names, unlike the
    // choice-based type property for the default gateway.
    value = $so0.row(startindex).stringVal();
  }

  //metaheader.endblock
  // put addition methods for this class here
  //ADDINGMETHODS_END
}


;
