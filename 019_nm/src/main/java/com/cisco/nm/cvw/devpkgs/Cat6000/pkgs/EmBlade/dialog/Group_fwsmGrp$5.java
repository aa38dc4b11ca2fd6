/*
 * Refresh button: it closes the dialog currently returned by the device API, then opens a
 * non-modal refresh launcher for the group's slot.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;

class Group_fwsmGrp$5 extends ButtonDD
{
	private final Group_fwsmGrp group;

	Group_fwsmGrp$5(Group_fwsmGrp group, ElementDD parent, ElmtConstrArg cargs) throws Exception
	{
		super(parent, cargs);
		this.group = group;
	}

	protected void m$action() throws Exception
	{
		Device.getDialog().close();
		Device.openDialog(Dialog_FwsmCfgLaunch2Refresh.create(this.dc(), group.slotno), false);
		return;
	}
}
