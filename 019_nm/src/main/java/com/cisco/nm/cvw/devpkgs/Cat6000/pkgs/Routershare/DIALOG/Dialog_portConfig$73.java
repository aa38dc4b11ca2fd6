/*
 * Table element that keeps the Dialog_portConfig$72 group it belongs to and, in m$init, sets its
 * _descriptor to the package-level Descriptor._Object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;

class Dialog_portConfig$73 extends TableDD
{
	
	Dialog_portConfig$73(Dialog_portConfig$72 group, ElementDD pi_parentElement, ElmtConstrArg pi_elmtConstrArg)
	{
		super(pi_parentElement,
			pi_elmtConstrArg);
		this.group = group;
}

protected void m$init()
		throws Exception
	{
		 // Descriptor._Object is a static field, so every table of this class refers to the same
		 // descriptor object.
		 _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;

	}
	


	
   private final com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_portConfig$72 group;
	

}
