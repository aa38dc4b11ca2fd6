/*
 * Builds the inline group that DialogPortMonitorClosure21 installs: four property elements, each
 * created with this group as parent and bound to that category's dialog.inst value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class Dialog_portMonitor$22
extends GroupDD {

	public Property_ANDprop ANDprop;
	public Property_Availprop Availprop;
	public Property_ANSEprop ANSEprop;
	public Property_AEFprop AEFprop;
	private final DialogPortMonitorClosure21 category;

	Dialog_portMonitor$22(final DialogPortMonitorClosure21 category, final ElementDD parent) throws Exception {
		super(parent);
		this.category = category;
	}

	protected void m$construct() throws Exception {
		// All four elements here use chart 1, whereas Dialog_portMonitor$18 and
		// Dialog_portMonitor$20 use chart 0. Each field holds what _$acceptCArgs returns and stays
		// null before this runs.
		h$setElements(new ElementDD []{
			(ANDprop = new Property_ANDprop(_thisElement, new ElmtConstrArg().label("ANDprop")
							.chart(1))
			._$acceptCArgs(category.dialog.inst)),
				(Availprop = new Property_Availprop(_thisElement, new ElmtConstrArg().label("Availprop")
							.chart(1))
				._$acceptCArgs(category.dialog.inst)),
				(ANSEprop = new Property_ANSEprop(_thisElement, new ElmtConstrArg().label("ANSEprop")
							.chart(1))
				._$acceptCArgs(category.dialog.inst)),
				(AEFprop = new Property_AEFprop(_thisElement, new ElmtConstrArg().label("AEFprop")
							.chart(1))
				._$acceptCArgs(category.dialog.inst))
		});
	}
}
