/*
 * Defines an action category for Dialog_portMonitor. When m$action is invoked, it builds a
 * Dialog_cipPreceStatsdlg from this category's dc() and the port monitor's inst, then opens it
 * through Device.openDialog with false.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;

class DialogPortMonitorClosure33 extends ActionCategoryDD
{
    /**
     * This field is private because only m$action reads it, to pass inst on to the new dialog.
     */
    private final Dialog_portMonitor outer;
    
    DialogPortMonitorClosure33(final Dialog_portMonitor portMonitor, final DialogDD dialog,
            final String name, final String label, final String key) throws Exception {
        super(dialog, name, label, key);
        this.outer = portMonitor;
    }
    
    protected void m$action() throws Exception {
        Device.openDialog(Dialog_cipPreceStatsdlg.create(this.dc(),
                this.outer.inst), false);
    }
}
