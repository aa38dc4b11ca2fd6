/*
 * Defines an action category. When m$action runs, it opens the error-disable dialog that is cached
 * in the outer Dialog_DevCfg, and it creates a new dialog only when no handle is cached or
 * Device.getDialog returns null for the cached one.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.ErrDisable.Dialog_errDisableDialog;

class DialogDevCfgClosure34
  extends ActionCategoryDD
{
  DialogDevCfgClosure34(Dialog_DevCfg outer, DialogDD _dlg, String _catId, String _catName, String _helpId) throws Exception {
    super(_dlg, _catId, _catName, _helpId);
    this.outer = outer;
  }
  private final Dialog_DevCfg outer;
  protected void m$action() throws Exception {
    // Keeping the handle on outer lets repeated actions reuse one open dialog instead of creating
    // a new one each time.
    if (this.outer.errDisableDlg == null || Device.getDialog(this.outer.errDisableDlg) == null) {
      // The new dialog gets the device context from dc(), the value 2 and the outer's sw_ver.hiVer
      // and sw_ver.loVer.
      this.outer.errDisableDlg = Dialog_errDisableDialog.create(dc(), 2, this.outer.sw_ver.hiVer, this.outer.sw_ver.loVer);
    }
    Device.openDialog(this.outer.errDisableDlg, false);
  }
}
