/*
 * Supplies the only category of Dialog_AuthMacCreateDlg; building it creates a Group_auth_MacGrp
 * from this category's element and the owner's parent dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class Dialog_AuthMacCreateDlg$1
extends CategoryDD
{
  private final Dialog_AuthMacCreateDlg owner;

  Dialog_AuthMacCreateDlg$1(Dialog_AuthMacCreateDlg owner, DialogDD dialog, String name, String label, String description)
  throws Exception
  {
    super(dialog, name, label, description);
    this.owner = owner;
  }

  protected void m$construct()
  throws Exception
  {
    // Reads owner.parentDialog at build time, so the owner must have stored its parent first; the
    // value returned by _$acceptCArgs becomes the named group.
    h$setNamedGroup(new Group_auth_MacGrp(this._thisElement, new ElmtConstrArg())._$acceptCArgs(this.owner.parentDialog));
  }
}
