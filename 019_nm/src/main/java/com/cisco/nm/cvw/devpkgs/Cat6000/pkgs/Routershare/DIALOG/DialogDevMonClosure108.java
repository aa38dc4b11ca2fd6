/*
 * Declares a dialog category of Dialog_DevMon whose only content is the inline group
 * Dialog_DevMon$109, created in m$construct rather than in the constructor.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevMonClosure108
    extends CategoryDD
{
    private final Dialog_DevMon outer;
    
    DialogDevMonClosure108(final Dialog_DevMon outer, final DialogDD dialog, final String name, final String label, final String key) throws Exception {
        super(dialog, name, label, key);
        this.outer = outer;
    }
    
    /**
     * Passes this category as the group's parent and _category as the element the group hands to
     * GroupDD.
     */
    protected void m$construct() throws Exception {
        this.h$setInlineGroup(new Dialog_DevMon$109(this, this._category));
    }
}
