/*
 * Create button: when pressed, it opens a non-modal interface-creation dialog and hands it the
 * owning group's login data, slot, address, parent dialog, scratch vector and firewall database.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;

class Group_fwsmGrp$2 extends ButtonDD
{
	private final Group_fwsmGrp group;

	Group_fwsmGrp$2(Group_fwsmGrp group, ElementDD parent, ElmtConstrArg cargs) throws Exception
	{
		super(parent, cargs);
		this.group = group;
	}

	protected void m$action() throws Exception
	{
		Device.openDialog(Dialog_createFwInt.create(this.dc(), group.loginD, group.slotno, group.ipaddress, group.parent, group.dummy_vec, false, group.fwdb), false);
		return;
	}
}
