/*
 * Defines a category whose m$construct installs the IMA link counter group Dialog_portMonitor$32,
 * handing it this category and its _category element as parent.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogPortMonitorClosure31 extends CategoryDD
{
    /**
     * This field is package-private so Dialog_portMonitor$32 can reach inst as outer.outer.inst
     * through its own reference to this category.
     */
    final Dialog_portMonitor outer;
    
    DialogPortMonitorClosure31(final Dialog_portMonitor portMonitor, final DialogDD dialog,
            final String name, final String label, final String key) throws Exception {
        super(dialog, name, label, key);
        this.outer = portMonitor;
    }
    
    protected void m$construct() throws Exception {
        this.h$setInlineGroup(new Dialog_portMonitor$32(this, this._category));
    }
}
