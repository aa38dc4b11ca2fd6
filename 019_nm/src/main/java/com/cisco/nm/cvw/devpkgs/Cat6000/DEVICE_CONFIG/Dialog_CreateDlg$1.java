/*
 * Supplies the only category of Dialog_CreateDlg; building it creates a Group_queryGrp from this
 * category's element and the owner's parent dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class Dialog_CreateDlg$1
extends CategoryDD
{
  private final Dialog_CreateDlg owner;

  Dialog_CreateDlg$1(Dialog_CreateDlg owner, DialogDD dialog, String name, String label, String description)
  throws Exception
  {
    super(dialog, name, label, description);
    this.owner = owner;
  }

  protected void m$construct()
  throws Exception
  {
    // Uses owner.parentDialog as it stands when this runs; the value returned by _$acceptCArgs is
    // registered as the named group.
    h$setNamedGroup(new Group_queryGrp(this._thisElement, new ElmtConstrArg())._$acceptCArgs(this.owner.parentDialog));
  }
}
