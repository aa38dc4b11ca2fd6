/*
 * Button action that opens the create-VLAN dialog. It hands the dialog the domain id, pkg_type,
 * and the numbers and names of every VLAN already listed in the active table. A Cancel_flag shared
 * with the dialog reports afterwards whether the user cancelled. Only when the dialog was not
 * cancelled is the table refreshed, the KeyWest primary-VLAN value reread from the device and a
 * status shown.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.UTIL.Cancel_flag;
import com.cisco.nm.cvw.devpkgs.Cat6000.UTIL.EngineVersion;
import com.cisco.nm.lib.snmp.lib.SnmpException;

class GroupConfigurationClosure13
        extends ButtonDD
{
        private final Group_Configuration owner;


        GroupConfigurationClosure13(final Group_Configuration owner, ElementDD parent, 
                               ElmtConstrArg arg)
            throws Exception
        {
            super(parent, arg);
            this.owner = owner;
        }


        protected void m$action()
            throws Exception
        {
            int no_rows = 0;
            Integer d_id = new Integer(owner.getDomainId());
            // Passed into the dialog, which may set it, and read once openDialog returns.
            Cancel_flag is_cancel = new Cancel_flag();
            DialogIf dlgIf = Device.getDialog();
            TableIf tbl;
            if(owner.pkg_type == 0 || owner.pkg_type == 2)
            {
                if(owner.isPanama())
                {
                    tbl = dlgIf.getTable(owner.VlanTablePan);
                } else
                if(owner.isKeyWest())
                {
                    tbl = dlgIf.getTable(owner.VlanTableKey);
                } else
                {
                    tbl = dlgIf.getTable(owner.VlanTable);
                }
            } else
            {
                tbl = dlgIf.getTable(owner.VlanTable);
            }
            // On the five engine the row count and cells are read through the Swing JTable,
            // otherwise through TableIf. Both paths fill the same arrays.
            if(EngineVersion.isfiveEngine())
                no_rows = tbl.getJTable().getRowCount();
            if(!EngineVersion.isfiveEngine())
                no_rows = tbl.getRowCount();
            // Arrays are sized to the current row count, so an empty table passes two zero-length
            // arrays to the dialog.
            Object Vlan_no[] = new Object[no_rows];
            Object Vlan_name[] = new Object[no_rows];
            // Copies column 0 and column 1 of each row. For example, rows (1,"default") and
            // (10,"eng") give Vlan_no [1,10] and Vlan_name ["default","eng"].
            for(int i = 0; i < no_rows; i++)
            {
                if(EngineVersion.isfiveEngine())
                {
                    Vlan_no[i] = tbl.getJTable().getValueAt(i, 0);
                    Vlan_name[i] = tbl.getJTable().getValueAt(i, 1);
                }
                if(!EngineVersion.isfiveEngine())
                {
                    Vlan_no[i] = tbl.getValueAt(i, 0);
                    Vlan_name[i] = tbl.getValueAt(i, 1);
                }
            }

            Device.openDialog(Dialog_CreateVlanDlg.create(dc(), d_id.intValue(), owner.pkg_type, Vlan_no, Vlan_name, is_cancel), true);
            // Refresh, reread and status happen only when the dialog left the cancel flag unset.
            if(!is_cancel.getValue())
            {
                tbl.refresh();
                if(owner.isKeyWest() && (owner.pkg_type == 0 || owner.pkg_type == 2))
                    try
                    {
                        // Walks cpvlanVlanAssociatedPrimaryVlan under owner.did and stores the
                        // first value of column 0 in owner.vlanprim. An SnmpException is dropped,
                        // leaving the previous value.
                        SnmpResult result = Snmp.snmpWalk(dc(), (new StringBuffer()).append("cpvlanVlanAssociatedPrimaryVlan.").append(owner.did).toString());
                        owner.vlanprim = result.column(0).intVal();
                    }
                    catch(SnmpException e) { }
                dlgIf.showStatus("row creation succeed");
            }
        }
}
