/*
 * Action category that opens the MLS6k dialog for the owning Dialog_DevCfg, keeping the handle in
 * owner.mlsDlg so later actions reuse it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.Cat6000.MLS6k.Dialog_Dialog;

class DialogDevCfgClosure53 extends ActionCategoryDD
{
    
    private final Dialog_DevCfg owner;
    
    DialogDevCfgClosure53(Dialog_DevCfg owner, DialogDD dialog, String name, String title, String tooltip) throws Exception
    {
        super(dialog, name, title, tooltip);
        this.owner = owner;
    }
    
    protected void m$action() throws Exception
    {
        // The cached handle is reused unless it is null or Device.getDialog no longer finds it. In
        // that case a new one replaces it on the owner before it is opened.
        if (owner.mlsDlg == null || Device.getDialog(owner.mlsDlg) == null)
        {
            owner.mlsDlg = Dialog_Dialog.create(dc());
        }
        Device.openDialog(owner.mlsDlg, false);
    }
}
