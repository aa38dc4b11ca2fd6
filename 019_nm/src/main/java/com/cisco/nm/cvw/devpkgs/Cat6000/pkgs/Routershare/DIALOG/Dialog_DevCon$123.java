/*
 * Handles the Monitor3 button, which only Dialog_DevCon$119 has, by opening a Dialog_APNMon3 for
 * the selected row of the parent's table.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;

class Dialog_DevCon$123 extends com.cisco.nm.cvw.cddbase.dlg.ButtonDD {
    private final Dialog_DevCon$119 parent;

    Dialog_DevCon$123(Dialog_DevCon$119 parent, com.cisco.nm.cvw.cddbase.dlg.ElementDD element, ElmtConstrArg constrArg) throws Exception {
        super(element,constrArg);
        this.parent = parent;
    }

    protected void m$action() throws Exception {
		DialogIf dlg = Device.getDialog();
		TableIf tbl = dlg.getTable(parent.APNstatTable);
		// Null means no row is selected, and a message box is shown instead.
		Object[] val = tbl.getSelectedRowValue();
		if (val != null) {
			// The first cell is cast to String and parsed, so "2" gives 2 for create. Text that is
			// not an integer throws NumberFormatException.
			int index = Integer.parseInt((String)val[0]);
			Device.openDialog(Dialog_APNMon3.create(dc(), index), false);
 		}
		else
			Prompt.showMessageBox("CiscoView", "Please select a row", 0);
    }

}
