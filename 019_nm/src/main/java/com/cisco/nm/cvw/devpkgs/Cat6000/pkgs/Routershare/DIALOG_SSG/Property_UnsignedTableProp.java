/*
 * Reads a numeric column of a device table and shows each row's value as a read-only long.
 * _$acceptCArgs stores the description and alias, binds $so0 to a walk over the column, and sets
 * the label and alias. m$read then fetches the long for the requested row, which works only once
 * $so0 is bound.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_UnsignedTableProp extends LongPropertyDD implements GeneratedIf {

  public transient ShadowObject $so0;
  public String sDescrip;
  public String sAlias;
  
     private static final boolean isADP = false;
  public Property_UnsignedTableProp(ElementDD parent, ElmtConstrArg ca) {
    super(parent, ca);
    _descriptor = Descriptor._Object;
    this._isReadonly = true;
  }

  public Property_UnsignedTableProp _$acceptCArgs(String p$sDescrip, String p$sAlias) throws Exception {
    sDescrip = p$sDescrip;
    sAlias = p$sAlias;
    // The walk spans the whole column so that any row number can be read later.
    $so0 = _dc.createSO(Dsg.walk(""+sDescrip , Descriptor._Object));

    _label = sDescrip;

    // The alias is chosen from an earlier alias, then sAlias, then the label.
    if (_alias == null) _alias = sAlias; //NOI18N
    if (_label == null) _label = "UnsignedTableProp"; //NOI18N
    if (_alias == null) _alias = _label;
    return this;
  }

  protected void m$read(int $rowNum) throws Exception {
    // The row number picks the cell, and its long becomes the shown value.
    value = $so0.row($rowNum).longVal();
  }

}
