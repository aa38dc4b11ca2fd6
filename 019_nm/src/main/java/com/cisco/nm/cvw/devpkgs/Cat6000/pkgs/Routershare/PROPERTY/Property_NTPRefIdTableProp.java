/*
 * Shows one NTP reference ID per table row, formatted by that row's stratum. _$acceptCArgs starts
 * two walks at sIndex: $so0 over a fixed stratum object, ended by RefIdStratumStopper, and $so1
 * over sDescrip, ended by RefIdValueStopper. Both stoppers read this object's sIndex.
 * m$read(rowIndex) combines the two walks' rows.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_NTPRefIdTableProp extends StringPropertyDD implements GeneratedIf {

  public Property_NTPRefIdTableProp(ElementDD ownerDD, ElmtConstrArg dlgCArgs) {
    super(ownerDD, dlgCArgs);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }

  public Property_NTPRefIdTableProp _$acceptCArgs(String sDescrip, String sAlias, String sIndex) throws Exception {
    this.sDescrip = sDescrip;
    this.sAlias = sAlias;
    this.sIndex = sIndex;

    // Unlike the scalar version, the stratum object is a fixed name here rather than a caller
    // argument.
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.168.1.2.1.1.9").start(this.sIndex).stop(new RefIdStratumStopper(this)));
    $so1 = _dc.createSO(Dsg.walk (""+this.sDescrip, Descriptor._Object).start(this.sIndex).stop(new RefIdValueStopper(this)));
    _label = this.sDescrip;
    if (_alias == null) _alias = this.sAlias;
    if (_label == null) _label = "NTPRefIdTableProp";
    if (_alias == null) _alias = _label;

    return this;
  }

  protected void m$read(int rowIndex) throws Exception {
     /* Reading of the OCTET value is done here */
    
    int iStratum = $so0.row(rowIndex).intVal();
    // The same rowIndex is used for both walks, so row n of the stratum walk is taken to describe
    // row n of the value walk.
    byte[]  baVal = $so1.row(rowIndex).octetVal();

    if (iStratum < 2) {
        value = new String(baVal);
    }
    else {
        // A stratum of 2 or more gives a dotted quad of the first four bytes made unsigned; for
        // example, -64 becomes 192. Fewer than four bytes throw ArrayIndexOutOfBoundsException.
        value = "" + (baVal[0] < 0 ? 256+baVal[0]:baVal[0]) + "." + (baVal[1] < 0 ? 256+baVal[1]:baVal[1]) + "." +
                     (baVal[2] < 0 ? 256+baVal[2]:baVal[2]) + "." + (baVal[3] < 0 ? 256+baVal[3]:baVal[3]);
    }
  }

  public String	sDescrip;
  public String	sAlias;
  public String	sIndex;

  public transient ShadowObject   $so0;
  public transient ShadowObject   $so1;

  private static final boolean isADP = false;
}
