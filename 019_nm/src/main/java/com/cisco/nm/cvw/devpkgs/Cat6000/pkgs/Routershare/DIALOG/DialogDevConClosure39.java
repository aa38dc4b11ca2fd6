/*
 * Dialog category whose only construction step installs a Dialog_DevCon$40 group inline, passing
 * itself as parent and its _category as the element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevConClosure39 extends CategoryDD {
    DialogDevConClosure39(Dialog_DevCon parent, DialogDD dialog, String name, String label, 
            String key) throws Exception {
        super(dialog, name, label, key);

    }

    protected void m$construct() throws Exception {
        h$setInlineGroup(new Dialog_DevCon$40(this, _category));
    }
}
