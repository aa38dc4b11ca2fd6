/*
 * Table of the DS1 interval statistics dialog that shows only the rows belonging to the dialog's
 * instance. m$init must run before m$filter, because it creates the shadow object that the filter
 * reads.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

/*******************************************************************************
 *** CLASS DECLARATION ***
 *******************************************************************************/

class Ds1IntStatTable extends TableDD {
	private final Ds1IntStatGroup group;
	public transient ShadowObject shadowObject;
	
	/*******************************************************************************
	 *** METHOD: Ds1IntStatTable ***
	 *******************************************************************************/

	Ds1IntStatTable(Ds1IntStatGroup group, ElementDD parent, ElmtConstrArg constrArg) throws ShadobException {
		super(parent, constrArg);
		this.group = group;
	}

	/*******************************************************************************
	 *** METHOD: m$init ***
	 *******************************************************************************/

	protected void m$init() throws Exception {
		_descriptor		= Descriptor._Object;
		_hasFilter		= true;
		// Walks the same column as the dsx1IntervalIndex property, and m$filter looks up each row
		// number in this shadow object.
		shadowObject	= _dc.createSO(Dsg.walk(".1.3.6.1.2.1.10.18.8.1.1"));
	}

	protected boolean m$filter(int row) throws Exception {
		// Keeps a row when its walked integer equals the dialog's inst: with inst 3, a row holding
		// 3 is shown and a row holding 4 is hidden.
		return shadowObject.row(row).intVal(  ) == group.category.dialog.inst;
	}
//end Ds1IntStatTable
}
