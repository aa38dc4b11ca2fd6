/*
 * An action category that opens the dialog kept in the owner's portaccessDlg field. It first
 * creates that dialog with Dialog_Dialog_Pae.create from the owner's ifIdx, slotNo and portNo if
 * no handle is stored or Device.getDialog no longer finds the stored one. The handle stays on the
 * owner for reuse by later runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.PortAccess.Dialog_Dialog_Pae;

class DialogPortCfgClosure19  extends ActionCategoryDD
{
    private final Dialog_PortCfg owner;
    
    DialogPortCfgClosure19(Dialog_PortCfg owner, DialogDD thisd, String name,
        String label, String help) throws Exception 
    {
        super(thisd, name, label, help);
        this.owner = owner;
    }
    
    protected void m$action() throws Exception 
    {
        // A handle that Device.getDialog cannot resolve counts as missing and is rebuilt.
        if (owner.portaccessDlg == null ||
            Device.getDialog(owner.portaccessDlg) == null)
        {
       		owner.portaccessDlg = Dialog_Dialog_Pae.create( dc(), 
                owner.ifIdx, owner.slotNo, owner.portNo);
        }
        // Runs whether or not a dialog was just created, so repeated actions reopen the same one.
        Device.openDialog(owner.portaccessDlg, false);
    }
}
