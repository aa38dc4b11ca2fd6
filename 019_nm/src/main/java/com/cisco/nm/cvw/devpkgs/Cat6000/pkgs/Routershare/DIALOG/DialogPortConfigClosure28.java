/*
 * Category that keeps its owning Dialog_portConfig in dialog and, in m$construct, inlines a
 * Dialog_portConfig$29 group built over this category's _category element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogPortConfigClosure28
    extends CategoryDD {
    DialogPortConfigClosure28(Dialog_portConfig owner, DialogDD dialogDD, String key, String label, String description)
        throws Exception {
        super(dialogDD, key, label, description);
        dialog = owner;
    }

    protected void m$construct()
        throws Exception {
        h$setInlineGroup(new Dialog_portConfig$29(this, _category));
    }

    /**
     * Read by Dialog_portConfig$29 as parent.dialog.inst.
     */
    final Dialog_portConfig dialog;
}
