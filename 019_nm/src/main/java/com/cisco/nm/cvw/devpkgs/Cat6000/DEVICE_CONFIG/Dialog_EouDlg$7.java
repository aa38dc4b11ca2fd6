/*
 * Category of the Eou dialog that, on construction, installs a Group_cnnIpDeviceTrackingConfigGrp
 * as its named group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class Dialog_EouDlg$7

   extends com.cisco.nm.cvw.cddbase.dlg.CategoryDD

{
private final Dialog_EouDlg owner;

    Dialog_EouDlg$7 (Dialog_EouDlg outerInst, 
        com.cisco.nm.cvw.cddbase.dlg.DialogDD _dialog, String name, String label,
        String key) throws Exception {
        super (_dialog, name, label, key);
        this.owner = outerInst;
        
    }

protected void m$construct ()

   throws 
      Exception

   { {
      {

              // _$acceptCArgs is called with no arguments here, unlike the categories that pass
              // the enclosing _dialog.
              h$setNamedGroup (
                  new Group_cnnIpDeviceTrackingConfigGrp (_thisElement,
                  new ElmtConstrArg ()) ._$acceptCArgs ( ));
              
    }; } 
	}
	}
