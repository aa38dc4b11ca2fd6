/*
 * Reads one SNMP scalar as a read-only long property with units "Bytes", taking the OID from
 * sDescrip and the instance from sIndex. _$acceptCArgs builds the get shadow object that m$read
 * reads later, so it must be called first; it also sets the label and alias.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_GaugeWithBytesProp extends LongPropertyDD implements GeneratedIf {
  private static final boolean isADP = false;
  public transient ShadowObject $so0;
  public String sDescrip;
  public String sAlias;
  public String sIndex;

  public Property_GaugeWithBytesProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _units = "Bytes";
    _isReadonly = true;
  }

  public Property_GaugeWithBytesProp _$acceptCArgs(String descripArg, String aliasArg, String indexArg) throws Exception {
    sDescrip = descripArg;
    sAlias = aliasArg;
    sIndex = indexArg;
    // "" + sDescrip turns a null description into the text "null" for the OID, while the label
    // below still receives null.
    $so0 = _dc.createSO(
    Dsg.get("" + sDescrip, Descriptor._Object).
    inst(sIndex));
    // The OID text is also the label; _alias takes sAlias, and if both are null, the class-name
    // fallbacks below fill them in turn.
    _label = sDescrip;
    if (_alias == null)
      _alias = sAlias;
    if (_label == null)
      _label = "GaugeWithBytesProp";
    if (_alias == null)
      _alias = _label;
    return this;
  }

  protected void m$read() throws Exception {
    // The read goes through $so0, so calling it before _$acceptCArgs has built $so0 fails.
    value = $so0.scalar().longVal();
  }
}
