/*
 * Defines an action category. m$action opens the file-copy dialog cached in outer.fcopyDlg, and it
 * builds a new one with Dialog_FileCopyDlg.create(dc(), 4) only when no handle is cached or
 * Device.getDialog returns null for it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.FILECOPY.Dialog_FileCopyDlg;

class DialogDevCfgClosure37
  extends ActionCategoryDD
{
  DialogDevCfgClosure37(Dialog_DevCfg outer, DialogDD _dlg, String _catId, String _catName, String _helpId) throws Exception {
    super(_dlg, _catId, _catName, _helpId);
    this.outer = outer;
  }
  private final Dialog_DevCfg outer;
  protected void m$action() throws Exception {
    if (this.outer.fcopyDlg == null || Device.getDialog(this.outer.fcopyDlg) == null) {
      this.outer.fcopyDlg = Dialog_FileCopyDlg.create(dc(), 4);
    }
    // The dialog is opened after the optional re-creation, so the handle passed here is never
    // null.
    Device.openDialog(this.outer.fcopyDlg, false);
  }
}
