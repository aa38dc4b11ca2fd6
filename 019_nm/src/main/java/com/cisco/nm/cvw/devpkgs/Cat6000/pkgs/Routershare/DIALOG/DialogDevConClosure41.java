/*
 * Dialog category that, when constructed, installs a Dialog_DevCon$42 group inline, giving it this
 * category as parent and _category as its element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevConClosure41 extends CategoryDD {
    DialogDevConClosure41(Dialog_DevCon parent, DialogDD dialog, String name, String label, 
            String key) throws Exception {
        super(dialog, name, label, key);

    }

    protected void m$construct() throws Exception {
        h$setInlineGroup(new Dialog_DevCon$42(this, _category));
    }
}
