/*
 * Defines a dialog category that keeps the owning Dialog_portConfig. In m$construct it installs a
 * Dialog_portConfig$10 as its only inline group via h$setInlineGroup, so the group is created when
 * that method runs, not in the constructor.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogPortConfigClosure9 extends CategoryDD {

    final Dialog_portConfig outer;

    DialogPortConfigClosure9(final Dialog_portConfig outer, final DialogDD _dialog,
            final String name, final String label,
            final String key) throws Exception {
        super(_dialog, name, label, key);
        this.outer = outer;
    }

    /**
     * Dialog_portConfig$10 takes this category and its _category as parent.
     */
    protected void m$construct() throws Exception {
        // inline Group of CategoryDD construction
        h$setInlineGroup(new Dialog_portConfig$10(this,
                this._category));
    }
}
