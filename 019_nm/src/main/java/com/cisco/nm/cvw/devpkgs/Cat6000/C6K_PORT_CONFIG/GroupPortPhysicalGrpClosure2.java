/*
 * A dialog button that asks the current device dialog to apply its changes, but keeps the dialog
 * open: only when modify() returns true does it refresh the dialog and write "Done." to its status
 * line.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;

class GroupPortPhysicalGrpClosure2 extends ButtonDD {
	private final Group_portPhysicalGrp outer;

	GroupPortPhysicalGrpClosure2(Group_portPhysicalGrp outer, ElementDD parent, ElmtConstrArg constrArg) {
		super(parent, constrArg);
		this.outer = outer;
	}

	protected void m$action() throws Exception {
		DialogIf dlgIf = Device.getDialog();
		boolean status = dlgIf.modify();
		if (status) {
			dlgIf.refresh();
			dlgIf.showStatus("Done.");
		}
	}
}
