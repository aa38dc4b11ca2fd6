/*
 * Defines an action category. m$action opens the EtherChannel configuration dialog whose handle is
 * cached in outer.ecDlg, and it recreates the dialog with Dialog_ecConf.create(dc()) only when
 * that handle is null or Device.getDialog returns null for it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.NewEtherChannel.Dialog_ecConf;

class DialogDevCfgClosure36
  extends ActionCategoryDD
{
  DialogDevCfgClosure36(Dialog_DevCfg outer, DialogDD _dlg, String _catId, String _catName, String _helpId) throws Exception {
    super(_dlg, _catId, _catName, _helpId);
    this.outer = outer;
  }
  private final Dialog_DevCfg outer;
  protected void m$action() throws Exception {
    // The check uses short-circuit evaluation, so Device.getDialog is never called with a null
    // handle.
    if (this.outer.ecDlg == null || Device.getDialog(this.outer.ecDlg) == null) {
      this.outer.ecDlg = Dialog_ecConf.create(dc());
    }
    Device.openDialog(this.outer.ecDlg, false);
  }
}
