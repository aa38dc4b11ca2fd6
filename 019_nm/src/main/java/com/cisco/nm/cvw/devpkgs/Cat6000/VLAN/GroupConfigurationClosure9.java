/*
 * Opens the bridge configuration dialog for the VLAN selected in the owner's VLAN table, after
 * picking the table that matches the package type and chassis family.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;

//Configure Bridge Priority
 class GroupConfigurationClosure9 extends ButtonDD {
    private final Group_Configuration owner;

    GroupConfigurationClosure9(Group_Configuration owner, ElementDD elmtDD, ElmtConstrArg elmtCA) throws Exception {
        super(elmtDD, elmtCA);
        this.owner = owner;
    }

    protected void m$action() throws Exception {
        Object[] Val;
        if ((owner.pkg_type != 0)&&(owner.pkg_type != 2)) {
            Val = Device.getDialog().getTable(owner.VlanTable).getSelectedRowValue();
        }
        else {
            if (owner.isPanama()) {
                Val = Device.getDialog().getTable(owner.VlanTablePan).getSelectedRowValue();
            }
            else if (owner.isKeyWest()) {
        	    Val = Device.getDialog().getTable(owner.VlanTableKey).getSelectedRowValue();
            }
            else {
        	    Val = Device.getDialog().getTable(owner.VlanTable).getSelectedRowValue();
            }
        }
        
        // Without a selected row only a message is shown and no dialog opens.
        if (Val == null) {    	    
            Prompt.showMessageBox( "CiscoView", "No VLAN selected.",
                                      2 );
            return; 
        }       
        // The first column's text is parsed as a decimal integer, so a row showing 100 opens the
        // dialog for VLAN 100; text that is not a number makes the Integer constructor throw
        // NumberFormatException.
        Integer vlan_id = new Integer(Val[0].toString());
        Device.openDialog(Dialog_ConfigBridge.create(dc(), vlan_id.intValue()), true);
    }
}
