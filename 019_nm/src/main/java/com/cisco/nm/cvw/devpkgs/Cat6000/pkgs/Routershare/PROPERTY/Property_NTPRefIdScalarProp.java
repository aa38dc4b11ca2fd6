/*
 * Shows an NTP reference ID whose text form depends on the stratum. Two shadow objects share
 * instance sIndex: $so0 holds the stratum object named by sStratum, and $so1 holds the octet value
 * named by sDescrip. m$read reads both and picks the format.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_NTPRefIdScalarProp extends StringPropertyDD implements GeneratedIf {

  public Property_NTPRefIdScalarProp(ElementDD ownerDD, ElmtConstrArg dlgCArgs) {
    super(ownerDD, dlgCArgs);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }

  public Property_NTPRefIdScalarProp _$acceptCArgs(String sDescrip, String sAlias, String sIndex, String sStratum) throws Exception {
    this.sDescrip = sDescrip;
    this.sAlias = sAlias;
    this.sIndex = sIndex;
    this.sStratum = sStratum;

    // Both objects use the same instance suffix, so the stratum and value read in m$read belong to
    // the same entry.
    $so0 = _dc.createSO(Dsg.get("" + this.sStratum, Descriptor._Object).inst(this.sIndex));
    $so1 = _dc.createSO(Dsg.get("" + this.sDescrip, Descriptor._Object).inst(this.sIndex));
    _label = this.sDescrip;
    if (_alias == null) _alias = this.sAlias;
    if (_label == null) _label = "NTPRefIdScalarProp";
    if (_alias == null) _alias = _label;
    return this;
  }

  protected void m$read() throws Exception {
     /* Reading of the OCTET value is done here */

    int iStratum = $so0.scalar().intVal();
    byte[]  baVal = $so1.scalar().octetVal();

    // For a stratum below 2 the bytes are decoded as text in the platform default charset. For
    // stratum 2 or more they form a dotted quad.
    if (iStratum < 2) { 
        value = new String(baVal);
    }
    else {
        value = "" + (baVal[0] < 0 ? 256+baVal[0]:baVal[0]) + "." + (baVal[1] < 0 ? 256+baVal[1]:baVal[1]) + "." +
                     (baVal[2] < 0 ? 256+baVal[2]:baVal[2]) + "." + (baVal[3] < 0 ? 256+baVal[3]:baVal[3]);
    }
  }

  public String       sDescrip;
  public String       sAlias;
  public String       sIndex;
  public String       sStratum;

  public transient ShadowObject   $so0;
  public transient ShadowObject   $so1;

  private static final boolean isADP = false; 
}
