/*
 * Reads one row-status column of a device table and shows each row's status as read-only text. The
 * constructor fixes the descriptor and the read-only flag. _$acceptCArgs then binds $so0 to the
 * column named by the description and settles the label and alias. m$read turns each row's integer
 * into a status word. _$acceptCArgs must run before m$read, because m$read reads through $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_RowStatusProp extends StringPropertyDD implements GeneratedIf {

  public transient ShadowObject $so0;
  public String sDescrip;
  public String sAlias;
  
     private static final boolean isADP = false;
  public Property_RowStatusProp(ElementDD parent, ElmtConstrArg ca) {
    super(parent, ca);
    _descriptor = Descriptor._Object;
    this._isReadonly = true;
  }

  public Property_RowStatusProp _$acceptCArgs(String p$sDescrip, String p$sAlias) throws Exception {
    sDescrip = p$sDescrip;
    sAlias = p$sAlias;
    // Dsg.walk over the described object is used for a table column, so m$read can pick any row by
    // its number.
    $so0 = _dc.createSO(Dsg.walk(""+sDescrip , Descriptor._Object));

    _label = sDescrip;

    // The alias is chosen in this order: an alias already set, then sAlias, then the label. The
    // label is sDescrip, or "RowStatusProp" when sDescrip is null.
    if (_alias == null) _alias = sAlias; //NOI18N
    if (_label == null) _label = "RowStatusProp"; //NOI18N
    if (_alias == null) _alias = _label;
    return this;
  }
  
  protected void m$read(int $rowNum) throws Exception {
    // Codes 1 to 6 map to the six words below, so 4 gives "createAndGo". Any other code leaves
    // value as it was.
    int temp = $so0.row($rowNum).intVal();
    if( temp == 1) value = "active";
    else if( temp == 2) value = "notInService";
    else if( temp == 3) value = "notReady";
    else if( temp == 4) value = "createAndGo";
    else if( temp == 5) value = "createAndWait";
    else if( temp == 6) value = "destroy";
  }

}
