/*
 * Defines a category for Dialog_portMonitor whose only content is the dsx3 totals group
 * Dialog_portMonitor$30, created when m$construct runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogPortMonitorClosure29 extends CategoryDD
{
    /**
     * This field is package-private because Dialog_portMonitor$30 reads outer.outer.inst through
     * it.
     */
    final Dialog_portMonitor outer;
    
    DialogPortMonitorClosure29(final Dialog_portMonitor portMonitor, final DialogDD dialog, final String name,
            final String label, final String key) throws Exception {
        super(dialog, name, label, key);
        this.outer = portMonitor;
    }
    
    protected void m$construct() throws Exception {
        this.h$setInlineGroup(new Dialog_portMonitor$30(this, this._category));
    }
}
