/*
 * Defines the circuit table inside Dialog_portConfig$40, which keeps only the rows whose value in
 * a separately walked column equals the dialog's inst.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

class Dialog_portConfig$41 extends TableDD
{
	private final Dialog_portConfig$40 ownerGroup;
	/**
	 * This is null until m$init runs, so m$filter depends on m$init having been called first. The
	 * transient modifier keeps it out of Java serialization.
	 */
	public transient ShadowObject $so0;
	Dialog_portConfig$41(final Dialog_portConfig$40 outer, final ElementDD parentElement, final ElmtConstrArg constrArg) throws ShadobException {
		
		super(parentElement, constrArg);
		this.ownerGroup = outer;
	}
	
	@Override
	protected void m$init() throws Exception {
		
		super._descriptor = Descriptor._Object;
		super._hasFilter = true;
		this.$so0 = super._dc.createSO(Dsg.walk(".1.3.6.1.2.1.10.32.2.1.1"));
	}
	
	@Override
	protected boolean m$filter(final int row) throws Exception {
		
		// For example, with inst 3, a row whose $so0 value is 3 is shown and a row whose value is
		// 5 is hidden.
		return this.$so0.row(row).intVal() == this.ownerGroup.ownerCategory.ownerDialog.inst;
	}
}
