/*
 * Supplies the one category of the Modify CSM VLAN dialog. It keeps the owning dialog so that its
 * inline group can read the dialog's input values.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_updateSlbVlan$1 extends CategoryDD {
    final Dialog_updateSlbVlan dialog;

    Dialog_updateSlbVlan$1(Dialog_updateSlbVlan dialog, DialogDD dlg, String name, String title, String helpKey) throws Exception {
        super(dlg, name, title, helpKey);
        this.dialog = dialog;
    }

    protected void m$construct() throws Exception {
        h$setInlineGroup(new Dialog_updateSlbVlan$2(this, _category));
    }

}
