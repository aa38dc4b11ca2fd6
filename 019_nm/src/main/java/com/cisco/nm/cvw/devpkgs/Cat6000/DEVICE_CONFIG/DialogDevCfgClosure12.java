/*
 * Action category that opens the authentication dialog, reusing the owner's cached authDlg unless
 * it is null or Device.getDialog no longer finds it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.Cat6000.Authentication6K.Dialog_Dialog;

class DialogDevCfgClosure12 extends ActionCategoryDD {
  private final Dialog_DevCfg owner;

  DialogDevCfgClosure12(Dialog_DevCfg owner, DialogDD _parent, String _name, String _label, String _description) throws Exception {
    super(_parent, _name, _label, _description);
    this.owner = owner;
  }

  protected void m$action() throws Exception {
    if(owner.authDlg == null || Device.getDialog(owner.authDlg) == null) {
      // A new dialog is built with the owner's sw_ver hiVer and loVer values and is cached on the
      // owner.
      owner.authDlg = Dialog_Dialog.create(dc(),owner.sw_ver.hiVer,owner.sw_ver.loVer);
    }
    Device.openDialog(owner.authDlg,false);
  }
}
