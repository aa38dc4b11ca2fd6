/*
 * An action category that, when run, opens the dialog kept in the owner's etherDlg field. It first
 * creates that dialog with Dialog_Dialog.create from the owner's ifIdx and software version if no
 * handle is stored or Device.getDialog no longer finds the stored one. Storing the handle on the
 * owner lets later runs reuse the same dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.PortEtherChannel.Dialog_Dialog;

class DialogPortCfgClosure11  extends ActionCategoryDD
{
    private final Dialog_PortCfg owner;
    
    DialogPortCfgClosure11(Dialog_PortCfg owner, DialogDD thisd, String name,
        String label, String help) throws Exception 
    {
        super(thisd, name, label, help);
        this.owner =owner;
    }
    
    protected void m$action() throws Exception 
    {
        // A stored handle that Device.getDialog cannot resolve is treated like a missing one, so
        // it is replaced rather than reopened.
        if (owner.etherDlg == null ||
            Device.getDialog(owner.etherDlg) == null)
        {
       		owner.etherDlg = Dialog_Dialog.create( dc(), 
                owner.ifIdx,
                owner.sw_ver.hiVer, owner.sw_ver.loVer,
                2);
        }
        // Reached on both paths, so a repeated action reopens the existing dialog instead of
        // building another.
        Device.openDialog(owner.etherDlg, false);
    }
}
