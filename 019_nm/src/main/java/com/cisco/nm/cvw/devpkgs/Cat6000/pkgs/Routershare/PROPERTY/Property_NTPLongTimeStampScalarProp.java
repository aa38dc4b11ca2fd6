/*
 * Shows one NTP long timestamp, read over SNMP, as a read-only date string. _$acceptCArgs must run
 * before any read. It stores the descriptor, alias and index, builds the single-instance shadow
 * object $so0, and settles the label and alias. m$read then takes the scalar from $so0 as a long
 * and formats it with rtrUtils.LongTStampToDateString.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.rtrUtils.rtrUtils;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * <p>Read-only property showing an NTP long timestamp as a date string.</p>
 */
public class Property_NTPLongTimeStampScalarProp extends StringPropertyDD implements GeneratedIf {

  public Property_NTPLongTimeStampScalarProp(ElementDD ownerDD, ElmtConstrArg dlgCArgs) {
    super(ownerDD, dlgCArgs);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }

  public Property_NTPLongTimeStampScalarProp _$acceptCArgs(String sDescrip, String sAlias, String sIndex) throws Exception {
    this.sDescrip = sDescrip;
    this.sAlias = sAlias;
    this.sIndex = sIndex;

    // Uses the fields just set, so it must follow them: sDescrip names the object and sIndex picks
    // the instance.
    $so0 = _dc.createSO(Dsg.get("" + this.sDescrip, Descriptor._Object).inst(this.sIndex));

    _label = this.sDescrip;
    // An alias that is already set is kept. If sDescrip and sAlias are both null, label and alias
    // both end up as the class-name string.
    if (_alias == null) _alias = this.sAlias;
    if (_label == null) _label = "NTPLongTimeStampScalarProp";
    if (_alias == null) _alias = _label;
    return this;
  }

  protected void m$read() throws Exception {
    long  lVal = $so0.scalar().longVal();
    value = rtrUtils.LongTStampToDateString(lVal);
  }

  public String       sDescrip;
  public String       sAlias;
  public String       sIndex;

  public transient ShadowObject   $so0;

  private static final boolean isADP = false; 
}
