/*
 * Category of the Eou dialog that, on construction, installs a Group_HostQueryGrp as its named
 * group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class Dialog_EouDlg$5

   extends com.cisco.nm.cvw.cddbase.dlg.CategoryDD

{
private final Dialog_EouDlg owner;

    Dialog_EouDlg$5 (Dialog_EouDlg outerInst, 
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

              // The enclosing _dialog is handed to the group through _$acceptCArgs before the
              // group is set.
              h$setNamedGroup (
                  new Group_HostQueryGrp (_thisElement,
                  new ElmtConstrArg ()) ._$acceptCArgs (_dialog));
              
    }; } 
	}
	}
