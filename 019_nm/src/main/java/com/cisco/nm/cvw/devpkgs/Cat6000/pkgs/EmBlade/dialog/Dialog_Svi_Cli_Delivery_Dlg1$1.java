/*
 * Defines the single category of the CLI delivery status dialog; building it installs one inline
 * group, which reaches the dialog's fields through the reference kept here.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_Svi_Cli_Delivery_Dlg1$1 extends CategoryDD {

/**
 * Read as cat.dlg by the group and as grp.cat.dlg by the group's OK button.
 */
final Dialog_Svi_Cli_Delivery_Dlg1 dlg;

    /**
     * Instantiates this category
     */
    Dialog_Svi_Cli_Delivery_Dlg1$1(Dialog_Svi_Cli_Delivery_Dlg1 dlg, DialogDD $dialog, String $cvwTitle,
                                   String $dispTitle, String $displayNextKey) throws Exception {
        super($dialog, $cvwTitle, $dispTitle, $displayNextKey);
        this.dlg = dlg;
    }

    protected void m$construct() throws Exception {
        // set inline group object
        h$setInlineGroup(new Dialog_Svi_Cli_Delivery_Dlg1$2(this, _category));

        return;
    }
}
