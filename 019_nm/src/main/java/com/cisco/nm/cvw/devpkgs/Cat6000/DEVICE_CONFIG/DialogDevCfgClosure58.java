/*
 * Action category that opens the spanning tree dialog for the owning Dialog_DevCfg, caching the
 * handle in owner.spantreeDlg.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.SpanningTree.Dialog_Dialog;

class DialogDevCfgClosure58 extends ActionCategoryDD
{
    
    private final Dialog_DevCfg owner;
    
    DialogDevCfgClosure58(Dialog_DevCfg owner, DialogDD dialog, String name, String title, String tooltip) throws Exception
    {
        super(dialog, name, title, tooltip);
        this.owner = owner;
    }
    
    protected void m$action() throws Exception
    {
        // A new dialog gets the owner's sw_ver hiVer and loVer plus the constant 2. An existing
        // handle is reused as is, so a later change to sw_ver does not reach a dialog already
        // created.
        if (owner.spantreeDlg == null || Device.getDialog(owner.spantreeDlg) == null)
        {
            owner.spantreeDlg = Dialog_Dialog.create(dc(), owner.sw_ver.hiVer, owner.sw_ver.loVer, 2);
        }
        Device.openDialog(owner.spantreeDlg, false);
    }
}
