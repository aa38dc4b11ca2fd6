/*
 * Handles an action on the port monitor dialog by opening the bridge monitor detail dialog for
 * that dialog's bridge index and VLAN number. One instance is kept in portBrDlg so later actions
 * reuse it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.PortBridge.Dialog_BrMonDetailDlg;

class DialogPortMonClosure3 extends ActionCategoryDD  {
    protected void m$action() throws Exception {

     // create the bridge monitor dialog again if none exists or it is no longer registered
     if (dialog.portBrDlg == null ||
         Device.getDialog(dialog.portBrDlg) == null )
          {
       dialog.portBrDlg = Dialog_BrMonDetailDlg.create(dc(), 2, dialog.brIdx, dialog.vlanNo);
     }

     // This line is reached on every call, so a dialog that is still registered is passed to
     // openDialog again instead of being created anew.
     Device.openDialog(dialog.portBrDlg, false);
    }

    DialogPortMonClosure3(Dialog_PortMon dialog, DialogDD owner, String name, String label, String key) throws Exception {
        super(owner, name, label, key);
        this.dialog = dialog;
    }

   private final Dialog_PortMon dialog;
}
