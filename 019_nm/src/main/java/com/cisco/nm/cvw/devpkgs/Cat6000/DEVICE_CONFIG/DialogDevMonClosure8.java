/*
 * Action category that opens a Dialog_MemPoolMon dialog built from dc() and the owner's sw_ver.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.devapi.Device;

class DialogDevMonClosure8

   extends com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD

{
private final Dialog_DevMon owner;

    DialogDevMonClosure8 (Dialog_DevMon outerInst, 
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

    // Unlike the actions in DialogDevMonClosure4 and DialogDevMonClosure9, nothing is cached on
    // the owner, so every run creates a new dialog.
    Device.openDialog (Dialog_MemPoolMon.create (dc (), owner.sw_ver), false);
    }; } 
	}
	}
