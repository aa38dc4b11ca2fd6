/*
 * Defines a dialog category holding one inline group, a Dialog_portConfig$83 built in m$construct.
 * Its outer field is package-visible because that group reads outer.outer.inst.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogPortConfigClosure82 extends CategoryDD {

    final Dialog_portConfig outer;

    DialogPortConfigClosure82(Dialog_portConfig outer, DialogDD dialog,
            String name, String label, String key) throws Exception {
        super(dialog, name, label, key);
        this.outer = outer;
    }
    
    protected void m$construct() throws Exception {
        h$setInlineGroup(new Dialog_portConfig$83(this, _category));
    }
}
