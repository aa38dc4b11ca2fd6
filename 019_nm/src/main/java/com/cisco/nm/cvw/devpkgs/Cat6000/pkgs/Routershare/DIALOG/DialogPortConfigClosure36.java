/*
 * Category that keeps its owning Dialog_portConfig in ownerDialog and, in m$construct, inlines a
 * DialogPortConfigClosure37 group over this category's _category element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogPortConfigClosure36
    extends CategoryDD {
    DialogPortConfigClosure36(Dialog_portConfig owner, DialogDD dialogDD, String key, String label, String description)
        throws Exception {
        super(dialogDD, key, label, description);
        // Stored after the CategoryDD constructor returns, and the inline group created in
        // m$construct depends on it being set.
        ownerDialog = owner;
    }

    /**
     * Passes this as owner so the group can read ownerDialog.inst.
     */
    protected void m$construct()
        throws Exception {
        h$setInlineGroup(new DialogPortConfigClosure37(this, _category));
    }

    final Dialog_portConfig ownerDialog;
}
