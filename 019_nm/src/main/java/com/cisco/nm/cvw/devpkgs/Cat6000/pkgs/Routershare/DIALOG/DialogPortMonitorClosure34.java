/*
 * Defines an action category whose m$action creates a Dialog_cipMACStatsdlg from dc() and the
 * Dialog_portMonitor's inst and opens it with Device.openDialog, passing false.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;

class DialogPortMonitorClosure34 extends ActionCategoryDD
{
    /**
     * Only m$action reads this field, to hand the port monitor's inst to the dialog it opens.
     */
    private final Dialog_portMonitor outer;
    
    DialogPortMonitorClosure34(final Dialog_portMonitor portMonitor, final DialogDD dialog,
            final String name, final String label, final String key) throws Exception {
        super(dialog, name, label, key);
        this.outer = portMonitor;
    }
    
    protected void m$action() throws Exception {
        Device.openDialog(Dialog_cipMACStatsdlg.create(this.dc(), this.outer.inst),
                false);
    }
}
