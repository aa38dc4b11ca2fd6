/*
 * Provides the category of the CSM VLAN error dialog. Instead of a named group class, it installs
 * the inline group Dialog_Slb_Err_Message_Dlg$2, which keeps a reference back to this category.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_Slb_Err_Message_Dlg$1 extends CategoryDD {

    final Dialog_Slb_Err_Message_Dlg outer;

    Dialog_Slb_Err_Message_Dlg$1(Dialog_Slb_Err_Message_Dlg outer, DialogDD arg0, String name, String label, String key) throws Exception {
        super(arg0, name, label, key);
        this.outer = outer;
    }

    /**
     * Complete the Construct Body.
     */
    protected void m$construct() throws Exception {

        // Passing this lets the inline group reach the dialog's messageStr through outer.outer.
        h$setInlineGroup(new Dialog_Slb_Err_Message_Dlg$2(this, _category));
    }
}
