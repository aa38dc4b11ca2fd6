/*
 * Table element of the firewall-interface group; its initialisation only sets the shared
 * descriptor, while the group fills its five columns and the buttons read selected rows from it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;

class Group_fwsmGrp$1 extends TableDD
{
	private final Group_fwsmGrp group;

	Group_fwsmGrp$1(Group_fwsmGrp group, ElementDD parent, ElmtConstrArg cargs)
	{
		super(parent, cargs);
		this.group = group;
	}

	protected void m$init() throws Exception
	{
		_descriptor = Descriptor._Object;
		return;
	}
}
