/*
 * Button action that opens the static-bridge dialog for the VLAN selected in the owner's active
 * VLAN table, or tells the user that no VLAN is selected.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;

class GroupConfigurationClosure11
        extends ButtonDD
{
        private final Group_Configuration owner;


        GroupConfigurationClosure11(final Group_Configuration owner, ElementDD parent, 
                               ElmtConstrArg arg)
            throws Exception
        {
            super(parent, arg);
            this.owner = owner;
        }


        protected void m$action()
            throws Exception
        {
            Object Val[];
            // Table choice: for pkg_type 0 or 2 it checks Panama, then KeyWest, else the plain
            // table; every other pkg_type uses the plain table.
            if(owner.pkg_type == 0 || owner.pkg_type == 2)
            {
                if(owner.isPanama())
                {
                    Val = Device.getDialog().getTable(owner.VlanTablePan).getSelectedRowValue();
                } else
                if(owner.isKeyWest())
                {
                    Val = Device.getDialog().getTable(owner.VlanTableKey).getSelectedRowValue();
                } else
                {
                    Val = Device.getDialog().getTable(owner.VlanTable).getSelectedRowValue();
                }
            } else
            {
                Val = Device.getDialog().getTable(owner.VlanTable).getSelectedRowValue();
            }
            // A null row value means no row is selected, so a message is shown and no dialog
            // opens.
            if(Val == null)
            {
                Prompt.showMessageBox("CiscoView", "No VLAN selected.", 2);
                return;
            }
            // Column 0 must parse as an integer; for example "20" gives VLAN 20, while other text
            // throws NumberFormatException.
            Integer vlan_id = new Integer(Val[0].toString());
            Device.openDialog(Dialog_StaticBridge.create(dc(), vlan_id.intValue()), true);
        }
}
