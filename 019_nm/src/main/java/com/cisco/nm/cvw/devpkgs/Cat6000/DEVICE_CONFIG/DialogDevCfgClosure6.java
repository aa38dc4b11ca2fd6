/*
 * Action category that opens the Aggregator dialog for the owning Dialog_DevCfg, keeping the
 * handle in owner.aggDlg so later actions reuse it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.Aggregator.Dialog_Dialog;

class DialogDevCfgClosure6 extends ActionCategoryDD
{
    
    private final Dialog_DevCfg owner;
    
    DialogDevCfgClosure6(Dialog_DevCfg owner, DialogDD dialog, String name, String title, String tooltip) throws Exception
    {
        super(dialog, name, title, tooltip);
        this.owner = owner;
    }
    
    protected void m$action() throws Exception
    {
        // The cached handle is reused unless it is null or Device.getDialog no longer finds it.
        // Only then is a new dialog created with the constant 2 and stored back on the owner.
        if (owner.aggDlg == null || Device.getDialog(owner.aggDlg) == null)
        {
            owner.aggDlg = Dialog_Dialog.create(dc(), 2);
        }
        Device.openDialog(owner.aggDlg, false);
    }
}
