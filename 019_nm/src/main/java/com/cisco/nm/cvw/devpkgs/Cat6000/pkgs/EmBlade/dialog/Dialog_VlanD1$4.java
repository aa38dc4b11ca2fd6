/*
 * Defines the category that the VLAN dialog builds only when isFailed(exe) is false. Building it
 * installs a named group given the dialog's extracted CLI data, supervisor database, login data,
 * slot, address and this dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class Dialog_VlanD1$4 extends CategoryDD {

private final Dialog_VlanD1 dlg;

    /**
     * Instantiates this category
     */
Dialog_VlanD1$4(Dialog_VlanD1 dlg, DialogDD $dialog, String $cvwTitle,
                                   String $dispTitle, String $displayNextKey) throws Exception {
        super($dialog, $cvwTitle, $dispTitle, $displayNextKey);
        this.dlg = dlg;
    }

    /**
     * ext, supdb, loginD and ipaddress are filled in by the dialog's m$construct before it creates
     * this category, and slotno is set by its constructor.
     */
    protected void m$construct() throws Exception {
        // set named group object                
        h$setNamedGroup(new Group_fwAssignGrp(_thisElement, new ElmtConstrArg())._$acceptCArgs(dlg.ext, dlg.supdb, dlg.loginD, dlg.slotno, dlg.ipaddress, _dialog));

        return;
    }
}
