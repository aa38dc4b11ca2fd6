/*
 * Button action that opens a monitor dialog for the map index taken from the selected QosMapTable
 * row. When no row is selected, it shows a message box instead.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;

class Dialog_DevCon$108 extends ButtonDD {

	private final Dialog_DevCon$106 owner;

	Dialog_DevCon$108(Dialog_DevCon$106 owner, ElementDD parent, ElmtConstrArg constrArg)
			throws Exception {
		super(parent, constrArg);
		this.owner = owner;
	}

	protected void m$action() throws Exception {
		DialogIf dlg = Device.getDialog();
		TableIf tbl = dlg.getTable(owner.QosMapTable);
		Object[] val = tbl.getSelectedRowValue();
		if (val != null) {
			int index;
			// the row label carries the map index as the digit after '('
			String tmp = new String((String) val[0]);
			int pos = tmp.indexOf('(');
			// Only the one character after '(' is parsed: "(3) x" gives pos 0 and index 3, "(12)"
			// gives 1, and a non-digit there throws NumberFormatException out of m$action.
			index = Integer.parseInt(tmp.substring(pos + 1, pos + 2));
			Device.openDialog(Dialog_QosMapMon.create(dc(), index), false);
		} else {
			Prompt.showMessageBox("CiscoView", "Please select a row",
					0);
		}
	}
}
