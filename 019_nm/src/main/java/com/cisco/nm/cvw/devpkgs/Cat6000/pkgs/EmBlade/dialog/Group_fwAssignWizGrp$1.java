/*
 * The table of the firewall VLAN assignment group, kept as supvlantable and filled with the VLAN
 * ID, name and assign-checkbox columns.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;

/**
  @see Group_fwAssignWizGrp
*/
class Group_fwAssignWizGrp$1 extends TableDD
{
	private final Group_fwAssignWizGrp owner;

	Group_fwAssignWizGrp$1(final Group_fwAssignWizGrp owner, final ElementDD parent, final ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		this.owner = owner;
	}

	protected void m$init() throws Exception
	{
		// Only sets the package descriptor, the same one the owning group sets.
		_descriptor = Descriptor._Object;
	}

}
