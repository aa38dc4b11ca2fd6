/*
 * Shows the NTP peer mode for one instance as a read-only choice. The constructor fixes the eight
 * mode names, and _$acceptCArgs builds $so0 for sDescrip at instance sIndex. m$read hands the raw
 * integer to the choice base class, which turns it into one of those names.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_NTPPeersModeReadOnlyScalarProp extends ChoicePropertyDD implements GeneratedIf {

  public Property_NTPPeersModeReadOnlyScalarProp(ElementDD ownerDD, ElmtConstrArg dlgCArgs) {
    super(ownerDD, dlgCArgs);
    _descriptor = Descriptor._Object;
    // Eight names in a fixed order. Editing this array changes which names the choice base class
    // can show for a read integer.
    _labels = new String[] {
	  "unspecified",
	  "symmetricActive",
	  "symmetricPassive",
	  "client",
      "server",
      "broadcast",
      "reservedControl",
      "reservedPrivate",
    };
    _isReadonly = true;
  }

  public Property_NTPPeersModeReadOnlyScalarProp _$acceptCArgs(String sDescrip, String sAlias, String sIndex) throws Exception {
    this.sDescrip = sDescrip;
    this.sAlias = sAlias;
    this.sIndex = sIndex;

    $so0 = _dc.createSO(Dsg.get("" + this.sDescrip, Descriptor._Object).inst(this.sIndex));

    _label = this.sDescrip;
    if (_alias == null) _alias = this.sAlias;
    if (_label == null) _label = "NTPPeersModeReadOnlyScalarProp";
    if (_alias == null) _alias = _label;
    return this;
  }

  protected void m$read() throws Exception {
    // The integer is stored as read; it is not checked against the number of labels here.
    value = $so0.scalar().intVal();
  }

  public String       sDescrip;
  public String       sAlias;
  public String       sIndex;
  public transient ShadowObject   $so0;

  private static final boolean isADP = false; 
}
