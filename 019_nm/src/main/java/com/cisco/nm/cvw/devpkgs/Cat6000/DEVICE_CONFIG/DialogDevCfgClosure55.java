/*
 * Action category that opens the PIB dialog for the owning Dialog_DevCfg, keeping the handle in
 * owner.pibDlg so later actions reuse it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.PIB.Dialog_Dialog;

class DialogDevCfgClosure55 extends ActionCategoryDD
{
    
    private final Dialog_DevCfg owner;
    
    DialogDevCfgClosure55(Dialog_DevCfg owner, DialogDD dialog, String name, String title, String tooltip) throws Exception
    {
        super(dialog, name, title, tooltip);
        this.owner = owner;
    }
    
    protected void m$action() throws Exception
    {
        // The cached handle is reused unless it is null or Device.getDialog no longer finds it. In
        // that case a new one replaces it on the owner before it is opened.
        if (owner.pibDlg == null || Device.getDialog(owner.pibDlg) == null)
        {
            owner.pibDlg = Dialog_Dialog.create(dc());
        }
        Device.openDialog(owner.pibDlg, false);
    }
}
