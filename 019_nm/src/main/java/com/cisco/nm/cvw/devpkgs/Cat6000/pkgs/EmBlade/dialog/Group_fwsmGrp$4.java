/*
 * Modify button: it copies the selected row's five cells, trimmed, into a one-row array in column
 * order (VLAN, name, security level, address, mask). It then opens a non-modal security-level
 * update dialog with that array and the group's context, or shows a message box when no row is
 * selected.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;

class Group_fwsmGrp$4 extends ButtonDD
{
	private final Group_fwsmGrp group;

	Group_fwsmGrp$4(Group_fwsmGrp group, ElementDD parent, ElmtConstrArg cargs) throws Exception
	{
		super(parent, cargs);
		this.group = group;
	}

	protected void m$action() throws Exception
	{
		String[][] inputstr = new String[1][5];
		Object[] selectrow;
		String disp_msg = "";
		String rangemsg = "";
		DialogIf dlg = Device.getDialog();
		TableIf table = dlg.getTable(group.fwiftable);
		selectrow = table.getSelectedRowValue();
		table.getSelectedRow();
		if(selectrow != null) {
			// Each of the first five cells must be a non-null string, since trim is called on
			// every one.
			inputstr[0][0] = ((String)selectrow[0]).trim(); // vlan number
			inputstr[0][1] = ((String)selectrow[1]).trim(); // interface name
			inputstr[0][2] = ((String)selectrow[2]).trim(); // security level
			inputstr[0][3] = ((String)selectrow[3]).trim(); // ip address
			inputstr[0][4] = ((String)selectrow[4]).trim(); // subnet mask
			Device.openDialog(Dialog_updateSecLevel.create(this.dc(), group.loginD, group.slotno, group.ipaddress, inputstr, group.parent, group.dummy_vec, false), false);
		}
		else {
			disp_msg = "Please select a row from the table";
			Prompt.showMessageBox("Modify Firewall Interface", disp_msg, 1);
		}

		return;
	}
}
