/*
 * Category of a Dialog_DevMon whose construction installs a Group_ICMPGrp1 as its named group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.RFC1213Mon.Group_ICMPGrp1;

class DialogDevMonClosure5

   extends com.cisco.nm.cvw.cddbase.dlg.CategoryDD

{
private final Dialog_DevMon owner;

    DialogDevMonClosure5 (Dialog_DevMon outerInst, 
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


    // The group is built on _thisElement with an empty ElmtConstrArg, then given 2 through
    // _$acceptCArgs, and only that result reaches h$setNamedGroup.
    h$setNamedGroup (
        new Group_ICMPGrp1 (_thisElement, new ElmtConstrArg ()) ._$acceptCArgs (2));
    }; } 
	}
	}
