/*
 * Action category that opens the SystemLog dialog for the owning Dialog_DevCfg, caching the handle
 * in owner.sysDlg between actions.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.SystemLog.Dialog_Dialog;

class DialogDevCfgClosure60 extends ActionCategoryDD
{
    
    private final Dialog_DevCfg owner;
    
    DialogDevCfgClosure60(Dialog_DevCfg owner, DialogDD dialog, String name, String title, String tooltip) throws Exception
    {
        super(dialog, name, title, tooltip);
        this.owner = owner;
    }
    
    protected void m$action() throws Exception
    {
        // A new dialog is created from the owner's sw_ver hiVer and loVer only when no usable
        // handle exists. A reused dialog keeps the versions it was created with.
        if (owner.sysDlg == null || Device.getDialog(owner.sysDlg) == null)
        {
            owner.sysDlg = Dialog_Dialog.create(dc(), owner.sw_ver.hiVer, owner.sw_ver.loVer);
        }
        Device.openDialog(owner.sysDlg, false);
    }
}
