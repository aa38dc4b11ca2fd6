/*
 * Defines the table used inside DialogPortConfigClosure37. It sets _hasFilter, and its m$filter
 * consults that group's sdlcLSOperStateprop.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

class Dialog_portConfig$38 extends TableDD
{
	private final DialogPortConfigClosure37 ownerGroup;
	
	Dialog_portConfig$38(final DialogPortConfigClosure37 outer, final ElementDD parentElement, final ElmtConstrArg constrArg) {
		
		super(parentElement, constrArg);
		this.ownerGroup = outer;
	}
	
	@Override
	protected void m$init() throws Exception {
		
		super._descriptor = Descriptor._Object;
		super._hasFilter = true;
	}
	
	@Override
	protected boolean m$filter(final int row) throws Exception {
		
		// The row index is ignored and the result depends only on the state property's current
		// value. Every row therefore passes or fails together, and a value of -1 hides all of
		// them.
		return this.ownerGroup.sdlcLSOperStateprop.value != -1;
	}
}
