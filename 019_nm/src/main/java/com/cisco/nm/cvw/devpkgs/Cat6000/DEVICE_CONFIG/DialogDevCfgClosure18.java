/*
 * Action category that opens the COPS client dialog: it reuses the owner's cached copsDlg while
 * Device.getDialog still returns it, and otherwise creates a new one from dc() and caches it
 * before opening.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.COPS.Dialog_ClientDlg;

class DialogDevCfgClosure18 extends ActionCategoryDD {
  private final Dialog_DevCfg owner;

  DialogDevCfgClosure18(Dialog_DevCfg owner, DialogDD _parent, String _name, String _label, String _description) throws Exception {
    super(_parent, _name, _label, _description);
    this.owner = owner;
  }

  protected void m$action() throws Exception {
    if(owner.copsDlg == null || Device.getDialog(owner.copsDlg) == null) {
      owner.copsDlg = Dialog_ClientDlg.create(dc());
    }
    Device.openDialog(owner.copsDlg, false);
  }
}
