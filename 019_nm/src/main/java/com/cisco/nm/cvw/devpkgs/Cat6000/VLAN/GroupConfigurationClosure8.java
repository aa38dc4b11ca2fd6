/*
 * Opens the port VLAN dialog, created from this button's device context dc(), when the button is
 * pressed.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;

class GroupConfigurationClosure8 extends ButtonDD {
    private final Group_Configuration owner;

    GroupConfigurationClosure8(Group_Configuration owner, ElementDD elmtDD , ElmtConstrArg elmtCA) throws Exception  {
        super(elmtDD, elmtCA);
        this.owner = owner;
    }       

    protected void m$action() throws Exception {
        // No VLAN selection is needed; the dialog is created anew on each press.
        Device.openDialog(Dialog_portVlanDlg.create(dc()), true);
    }    
}
