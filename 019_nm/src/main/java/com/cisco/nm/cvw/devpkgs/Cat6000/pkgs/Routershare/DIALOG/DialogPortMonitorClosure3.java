/*
 * Defines a category for Dialog_portMonitor whose m$construct installs a DialogPortMonitorClosure4
 * as its inline group, passing in this category and its _category element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogPortMonitorClosure3 extends CategoryDD
{
    /**
     * Despite its name, this field holds the Dialog_portMonitor argument, not the DialogDD passed
     * to super.
     */
    final Dialog_portMonitor dialog;
    
    DialogPortMonitorClosure3(final Dialog_portMonitor portMonitor, final DialogDD dialog, final String name,
            final String label, final String key) throws Exception {
        super(dialog, name, label, key);
        this.dialog = portMonitor;
    }
    
    protected void m$construct() throws Exception {
        this.h$setInlineGroup(new DialogPortMonitorClosure4(this, this._category));
    }
}
