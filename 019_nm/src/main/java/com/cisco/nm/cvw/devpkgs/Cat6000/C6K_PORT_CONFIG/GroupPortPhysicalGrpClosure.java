/*
 * A dialog button that asks the current device dialog to apply its changes through modify(), and
 * closes the dialog only when modify() returns true; on false the dialog stays open and nothing
 * else happens.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;

class GroupPortPhysicalGrpClosure extends ButtonDD {
	private final Group_portPhysicalGrp outer;

	GroupPortPhysicalGrpClosure(Group_portPhysicalGrp outer, ElementDD parent, ElmtConstrArg constrArg) {
		super(parent, constrArg);
		this.outer = outer;
	}

	protected void m$action() throws Exception {
		DialogIf dlgIf = Device.getDialog();
		boolean status = dlgIf.modify();
		if (status) {
			dlgIf.close();
		}
	}
}
