/*
 * Defines the category that the VLAN dialog builds only when isFailed(exe) is true. Building it
 * installs one inline group that shows the dialog's exe string.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_VlanD1$1 extends CategoryDD {

/**
 * Gives the group access to exe through cat.dlg.
 */
final Dialog_VlanD1 dlg;

    /**
     * Instantiates this category
     */
    Dialog_VlanD1$1(Dialog_VlanD1 dlg, DialogDD $dialog, String $cvwTitle,
                                   String $dispTitle, String $displayNextKey) throws Exception {
        super($dialog, $cvwTitle, $dispTitle, $displayNextKey);
        this.dlg = dlg;
    }

    protected void m$construct() throws Exception {
        // set inline group object
        h$setInlineGroup(new Dialog_VlanD1$2(this, _category));

        return;
    }
}
