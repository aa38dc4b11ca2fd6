/*
 * Defines a dialog category whose content is one inline group: m$construct creates a
 * Dialog_portConfig$80 with this category as its outer and this._category as its parent, then
 * installs it through h$setInlineGroup.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

/*

 srpIntf Category 
 
 */
class DialogPortConfigClosure79 extends CategoryDD {

    private final Dialog_portConfig outer;

    DialogPortConfigClosure79(final Dialog_portConfig outer, final DialogDD _dialog,
            final String name, final String label,
            final String key) throws Exception {
        super(_dialog, name, label, key);
        this.outer = outer;
    }
    
    protected void m$construct() throws Exception {
        // inline Group of CategoryDD construction
        h$setInlineGroup(new Dialog_portConfig$80(this,
                this._category));
    }
}
