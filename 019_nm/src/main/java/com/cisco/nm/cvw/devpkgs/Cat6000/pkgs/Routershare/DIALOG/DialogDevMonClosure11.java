/*
 * Declares a dialog category of Dialog_DevMon whose only content is the inline group
 * DialogDevMonClosure12, created in m$construct rather than in the constructor.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevMonClosure11
    extends CategoryDD
{
    private final Dialog_DevMon outer;
    
    DialogDevMonClosure11(final Dialog_DevMon outer, final DialogDD dialog, final String name, final String label, final String key) throws Exception {
        super(dialog, name, label, key);
        this.outer = outer;
    }
    
    /**
     * Passes this category and its _category field as the two arguments of the group's
     * constructor.
     */
    protected void m$construct() throws Exception {
        this.h$setInlineGroup(new DialogDevMonClosure12(this, this._category));
    }
}
