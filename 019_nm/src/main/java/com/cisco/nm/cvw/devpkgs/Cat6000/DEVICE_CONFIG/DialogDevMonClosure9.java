/*
 * Action category whose action opens a monitor dialog for the owning Dialog_DevMon. It creates one
 * with Dialog_Dialog.create only when the owner's monDlg is null or Device.getDialog no longer
 * returns it, so repeated actions reopen the instance kept on the owner.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.ProcUtil.Dialog_Dialog;

class DialogDevMonClosure9

   extends com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD

{
private final Dialog_DevMon owner;

    DialogDevMonClosure9 (Dialog_DevMon outerInst, 
        com.cisco.nm.cvw.cddbase.dlg.DialogDD _dialog, String name, String label,
        String key) throws Exception {
        super (_dialog, name, label, key);
        this.owner = outerInst;
        
    }

protected void m$action ()

   throws 
      Exception

   { {
      {

            // reuse the monitor dialog while it is still registered
            if (owner.monDlg == null || Device.getDialog (owner.monDlg) == null)
            {
               // The new dialog is stored on the owner so the next action finds it through the
               // check above.
               owner.monDlg = Dialog_Dialog.create (dc ());
            }


    Device.openDialog (owner.monDlg, false);
    }; } 
	}
	}
