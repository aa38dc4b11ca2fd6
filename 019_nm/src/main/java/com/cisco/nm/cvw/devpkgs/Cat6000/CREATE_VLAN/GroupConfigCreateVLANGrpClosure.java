/*
 * A button element for the VLAN-creation group dialog that, when pressed, records a cancel on the
 * shared group and then closes the current device dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.CREATE_VLAN;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;

class GroupConfigCreateVLANGrpClosure extends ButtonDD {

	//****************************************************************************
	//****************************************************************************
	//******************************* Zone ***************************************
	//********************************* Start ************************************

	private final Group_ConfigCreateVLANGrp group;

	/**
	 * Keeps the group so the action can reach its is_cancel flag; parent and constrArg pass
	 * unchanged to the ButtonDD base.
	 */
	GroupConfigCreateVLANGrpClosure (Group_ConfigCreateVLANGrp group, ElementDD parent, ElmtConstrArg constrArg) {
		super(parent, constrArg);
		this.group = group;
	}

	// Marks the dialog as cancelled and closes it.
	protected void m$action() throws Exception {
		// The flag is set before the close call, so it already holds true by the time the dialog
		// is closed.
		group.is_cancel.setValue(true);
		Device.getDialog().close();
		
	}

}
