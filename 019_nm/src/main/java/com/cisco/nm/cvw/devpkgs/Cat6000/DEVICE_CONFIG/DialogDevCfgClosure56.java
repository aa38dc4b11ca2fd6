/*
 * Action category that opens the RF statistics dialog for the owning Dialog_DevCfg, caching the
 * handle in owner.redFrameDlg between actions.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.RF.Dialog_RFStatsDlg;

class DialogDevCfgClosure56 extends ActionCategoryDD
{
    
    private final Dialog_DevCfg owner;
    
    DialogDevCfgClosure56(Dialog_DevCfg owner, DialogDD dialog, String name, String title, String tooltip) throws Exception
    {
        super(dialog, name, title, tooltip);
        this.owner = owner;
    }
    
    protected void m$action() throws Exception
    {
        // A new dialog is made only when there is no handle or Device.getDialog cannot find the
        // old one. Creation also passes owner.mq as it stands when that happens.
        if (owner.redFrameDlg == null || Device.getDialog(owner.redFrameDlg) == null)
        {
            owner.redFrameDlg = Dialog_RFStatsDlg.create(dc(), owner.mq);
        }
        Device.openDialog(owner.redFrameDlg, false);
    }
}
