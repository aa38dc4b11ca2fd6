/*
 * Button action that opens the modify-VLAN dialog for the selected VLAN. It passes the domain id,
 * the VLAN number, pkg_type, and the numbers and names of all other VLANs in the active table. A
 * Cancel_flag shared with the dialog decides afterwards whether the table is refreshed and a
 * status shown.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.UTIL.Cancel_flag;
import com.cisco.nm.cvw.devpkgs.Cat6000.UTIL.EngineVersion;

class GroupConfigurationClosure15
        extends ButtonDD
{
        private final Group_Configuration owner;


        GroupConfigurationClosure15(final Group_Configuration owner, ElementDD parent, 
                               ElmtConstrArg arg)
            throws Exception
        {
            super(parent, arg);
            this.owner = owner;
        }


        protected void m$action()
            throws Exception
        {
            Cancel_flag is_cancel = new Cancel_flag();
            Object Val[];
            // Table choice for the selection: for pkg_type 0 or 2 Panama is checked, then KeyWest,
            // else the plain table.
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
            // No selected row shows a message and returns before anything else is read.
            if(Val == null)
            {
                Prompt.showMessageBox("CiscoView", "No VLAN selected.", 2);
                return;
            }
            // Both the domain id and column 0 of the selected row must parse as integers, or
            // NumberFormatException is thrown before the dialog opens.
            Integer d_id = new Integer(owner.getDomainId());
            Integer vlan_id = new Integer(Val[0].toString());
            DialogIf dlgif = Device.getDialog();
            TableIf tbl;
            // The table is resolved again with the same rule as above, so sel_row refers to the
            // table Val came from.
            if(owner.pkg_type == 0 || owner.pkg_type == 2)
            {
                if(owner.isPanama())
                {
                    tbl = dlgif.getTable(owner.VlanTablePan);
                } else
                if(owner.isKeyWest())
                {
                    tbl = dlgif.getTable(owner.VlanTableKey);
                } else
                {
                    tbl = dlgif.getTable(owner.VlanTable);
                }
            } else
            {
                tbl = dlgif.getTable(owner.VlanTable);
            }
            // The index of the selected row, which the copy loop below skips.
            int sel_row = tbl.getSelectedRow();
            int no_rows = 1;
            if(EngineVersion.isfiveEngine())
                no_rows = tbl.getJTable().getRowCount();
            else
            if(!EngineVersion.isfiveEngine())
                no_rows = tbl.getRowCount();
            // The arrays have one slot fewer than the table has rows because the selected row is
            // left out.
            Object Vlan_no[] = new Object[no_rows - 1];
            Object Vlan_name[] = new Object[no_rows - 1];
            int j = 0;
            // Copies columns 0 and 1 of every row except sel_row, with j packing them together.
            // For example, 5 rows with row 2 selected give entries from rows 0, 1, 3 and 4.
            for(int i = 0; i < no_rows; i++)
                if(sel_row != i)
                    if(EngineVersion.isfiveEngine())
                    {
                        Vlan_no[j] = tbl.getJTable().getValueAt(i, 0);
                        Vlan_name[j++] = tbl.getJTable().getValueAt(i, 1);
                    } else
                    if(!EngineVersion.isfiveEngine())
                    {
                        Vlan_no[j] = tbl.getValueAt(i, 0);
                        Vlan_name[j++] = tbl.getValueAt(i, 1);
                    }

            Device.openDialog(Dialog_ModifyVlanDlg.create(dc(), d_id.intValue(), vlan_id.intValue(), owner.pkg_type, Vlan_no, Vlan_name, is_cancel), true);
            // Refresh and status happen only if the dialog left the cancel flag unset.
            if(!is_cancel.getValue())
            {
                tbl.refresh();
                dlgif.showStatus("row modification succeed");
            }
        }
}
