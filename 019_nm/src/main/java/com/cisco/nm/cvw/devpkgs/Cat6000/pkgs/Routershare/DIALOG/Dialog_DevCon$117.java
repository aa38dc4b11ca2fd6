/*
 * Handles the Monitor2 button of DialogDevConClosure114 by opening a Dialog_APNMon2 for the table
 * row the user has selected.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;

class Dialog_DevCon$117 extends com.cisco.nm.cvw.cddbase.dlg.ButtonDD {
    private final DialogDevConClosure114 parent;

    Dialog_DevCon$117(DialogDevConClosure114 parent, com.cisco.nm.cvw.cddbase.dlg.ElementDD element, ElmtConstrArg constrArg) throws Exception {
        super(element,constrArg);
        this.parent = parent;
    }

    protected void m$action() throws Exception {
		DialogIf dlg = Device.getDialog();
		TableIf tbl = dlg.getTable(parent.APNstatTable);
		// Null here means nothing is selected, and the user gets the message box instead of a
		// dialog.
		Object[] val = tbl.getSelectedRowValue();
		if (val != null) {
			// The first cell must be a String holding a whole number, for example "12" gives 12.
			// Any other text makes parseInt throw NumberFormatException out of m$action.
			int index = Integer.parseInt((String)val[0]);
			Device.openDialog(Dialog_APNMon2.create(dc(), index), false);
 		}
		else
			Prompt.showMessageBox("CiscoView", "Please select a row", 0);
    }

}
