/*
 * Creates a dialog category whose only content is a Group_HARegProcRevTunMonGrp named group, with
 * identity passed to CategoryDD.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA.Group_HARegProcRevTunMonGrp;

class DialogDevMonClosure219 extends CategoryDD {
    private final Dialog_DevMon outer;

    DialogDevMonClosure219(Dialog_DevMon outer, DialogDD dialog, String name, String label, String key) throws Exception {
        super(dialog, name, label, key);
        this.outer = outer;
    }

    protected void m$construct() throws Exception {
        // The group is parented to _thisElement and given an ElmtConstrArg with nothing set on it.
        h$setNamedGroup(new Group_HARegProcRevTunMonGrp(_thisElement, 
            new ElmtConstrArg())._$acceptCArgs());
    }
}
