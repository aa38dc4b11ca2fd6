/*
 * Action category that opens the CDP configuration dialog, creating it when the owner's cached
 * cdpDlg is null or no longer known to Device.getDialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;

class DialogDevCfgClosure16 extends ActionCategoryDD {
  private final Dialog_DevCfg owner;

  DialogDevCfgClosure16(Dialog_DevCfg owner, DialogDD _parent, String _name, String _label, String _description) throws Exception {
    super(_parent, _name, _label, _description);
    this.owner = owner;
  }

  protected void m$action() throws Exception {
    if(owner.cdpDlg == null || Device.getDialog(owner.cdpDlg) == null) {
      // The owner's isPanama() result is fixed into the new dialog, which is then reused until
      // Device.getDialog stops returning it.
      owner.cdpDlg = Dialog_CDPConfig.create(dc(), owner.isPanama());
    }
    Device.openDialog(owner.cdpDlg, false);
  }
}
