/*
 * Action category whose action opens an environment dialog for the owning Dialog_DevMon. It builds
 * one through Dialog_Configuration only when the owner's envmonDlg is null or Device.getDialog no
 * longer returns it, so repeated actions reopen one instance kept on the owner.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.EnvMon.Dialog_Configuration;

class DialogDevMonClosure4

   extends com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD

{
private final Dialog_DevMon owner;

    DialogDevMonClosure4 (Dialog_DevMon outerInst, 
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

            // reuse the environment dialog while it is still registered
            if (owner.envmonDlg == null || Device.getDialog (owner.envmonDlg) == null)
            {
               // The new dialog is stored back on the owner, built from dc(), the value 2 and the
               // owner's current modCount.
               owner.envmonDlg = Dialog_Configuration.create (dc (), 2, owner.modCount          );
            }


    Device.openDialog (owner.envmonDlg, false);
    }; } 
	}
	}
