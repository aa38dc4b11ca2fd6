/*
 * Action category that opens the entity asset dialog, creating it only when the owner's cached
 * enAssetDlg is null or Device.getDialog no longer returns it, and storing the new one on the
 * owner for later reuse.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.EAsset.Dialog_EntityAsset;

class DialogDevCfgClosure11 extends ActionCategoryDD {
  private final Dialog_DevCfg owner;

  DialogDevCfgClosure11(Dialog_DevCfg owner, DialogDD _parent, String _name, String _label, String _description) throws Exception {
    super(_parent, _name, _label, _description);
    this.owner = owner;
  }

  protected void m$action() throws Exception {
    if(owner.enAssetDlg == null || Device.getDialog(owner.enAssetDlg) == null) {
      owner.enAssetDlg = Dialog_EntityAsset.create(dc(),owner.mq);
    }
    Device.openDialog(owner.enAssetDlg,false);
  }
}
