/*
 * The Cancel button of the firewall VLAN assignment wizard step. It discards the pending commands
 * held in dummyassign and closes the wizard.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;

/**
  @see Group_fwAssignWizGrp
*/
class Group_fwAssignWizGrp$3 extends ButtonDD
{
	private final Group_fwAssignWizGrp owner;

	Group_fwAssignWizGrp$3(final Group_fwAssignWizGrp owner, final ElementDD parent, final ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		this.owner = owner;
	}

	protected void m$action() throws Exception
	{
//just clear the transfered dummy vec
			owner.dummyassign.value = "";
			// Closes the whole parent dialog. With dummyassign emptied, m$write finds no ":"
			// tokens to put back into sup_clis.
			Device.getDialog(owner.parent).close();
	}

}
