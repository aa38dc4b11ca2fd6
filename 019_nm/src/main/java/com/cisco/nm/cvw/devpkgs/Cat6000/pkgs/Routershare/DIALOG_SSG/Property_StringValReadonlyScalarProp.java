/*
 * Reads a single text value at one instance of an object named by a description, and shows it
 * read-only. _$acceptCArgs stores the description, alias and instance string, and binds $so0 to
 * the sIndex instance of that object. It also sets the label and alias. m$read takes no row number
 * and copies the scalar's string value. $so0 is transient, so it is not kept when the object is
 * serialized.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_StringValReadonlyScalarProp extends StringPropertyDD implements GeneratedIf {

  public transient ShadowObject $so0;
  public String sDescrip;
  public String sAlias;
  public String sIndex;
  
     private static final boolean isADP = false;
  public Property_StringValReadonlyScalarProp(ElementDD parent, ElmtConstrArg ca) {
    super(parent, ca);
    _descriptor = Descriptor._Object;
    this._isReadonly = true;
  }

  public Property_StringValReadonlyScalarProp _$acceptCArgs(String p$sDescrip, String p$sAlias, String p$sIndex) throws Exception {
    sDescrip = p$sDescrip;
    sAlias = p$sAlias;
    sIndex = p$sIndex;
    // Dsg.get with inst names one scalar instance, unlike the Dsg.walk that the table properties
    // in this package use for whole columns.
    $so0 = _dc.createSO(Dsg.get(""+sDescrip , Descriptor._Object).inst(sIndex));

    _label = sDescrip;

    // The alias falls back from an alias already set, to sAlias, to the label. The label is
    // sDescrip, or the class-named default when sDescrip is null.
    if (_alias == null) _alias = sAlias; //NOI18N
    if (_label == null) _label = "StringValReadonlyScalarProp"; //NOI18N
    if (_alias == null) _alias = _label;
    return this;
  }

  protected void m$read() throws Exception {
    value = $so0.scalar().stringVal();
  }

}
