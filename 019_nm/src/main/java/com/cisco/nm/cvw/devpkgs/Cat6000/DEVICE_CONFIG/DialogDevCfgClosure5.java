/*
 * Defines a dialog category that, when chosen, opens the AAA configuration dialog kept on the
 * owning Dialog_DevCfg.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.AAA.Dialog_AAACfg;

class DialogDevCfgClosure5
extends ActionCategoryDD
{
  // Private attributes
  private final Dialog_DevCfg owner;

  // Constructors
  DialogDevCfgClosure5(Dialog_DevCfg owner, DialogDD dialog, String name, String label, String help)
  throws Exception
  {
    super(dialog, name, label, help);
    this.owner = owner;
  }

  // Operations
  protected void m$action()
  throws Exception
  {
    // A new dialog is created only when no dialog is stored or Device.getDialog returns null for
    // the stored one. Otherwise the stored dialog is opened again, so repeated actions reuse one
    // dialog.
    if (owner.aaaDlg == null || Device.getDialog(owner.aaaDlg)==null) {
      owner.aaaDlg = Dialog_AAACfg.create(dc());
    }
    Device.openDialog(owner.aaaDlg, false);
  } // m$action()
}
