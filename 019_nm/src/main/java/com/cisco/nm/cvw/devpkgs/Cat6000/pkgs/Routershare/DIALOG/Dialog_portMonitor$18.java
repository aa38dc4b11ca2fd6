/*
 * Builds the inline group that DialogPortMonitorClosure17 installs: four property elements, each
 * bound to that category's dialog.inst value. The constructor stores the category, and m$construct
 * reads it to create each element with this group as parent and register them together.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class Dialog_portMonitor$18
extends GroupDD {

	public Property_sonetPathCurrentESsprop sonetPathCurrentESsprop;
	public Property_sonetPathCurrentSESsprop sonetPathCurrentSESsprop;
	public Property_sonetPathCurrentCVsprop sonetPathCurrentCVsprop;
	public Property_sonetPathCurrentUASsprop sonetPathCurrentUASsprop;
	/**
	 * Back-reference to the installing category, used here only to reach dialog.inst.
	 */
	private final DialogPortMonitorClosure17 category;

	Dialog_portMonitor$18(final DialogPortMonitorClosure17 category, final ElementDD parent) throws Exception {
		super(parent);
		this.category = category;
	}

	protected void m$construct() throws Exception {
		// The fields stay null until this runs. Each is then given the result of _$acceptCArgs,
		// and all four elements use chart 0.
		h$setElements(new ElementDD []{
			(sonetPathCurrentESsprop = new Property_sonetPathCurrentESsprop(_thisElement, new ElmtConstrArg()
							.label("sonetPathCurrentESsprop").chart(0))
			._$acceptCArgs(category.dialog.inst)),
				(sonetPathCurrentSESsprop = new Property_sonetPathCurrentSESsprop(_thisElement, new ElmtConstrArg()
							.label("sonetPathCurrentSESsprop").chart(0))
				._$acceptCArgs(category.dialog.inst)),
				(sonetPathCurrentCVsprop = new Property_sonetPathCurrentCVsprop(_thisElement, new ElmtConstrArg()
							.label("sonetPathCurrentCVsprop").chart(0))
				._$acceptCArgs(category.dialog.inst)),
				(sonetPathCurrentUASsprop = new Property_sonetPathCurrentUASsprop(_thisElement, new ElmtConstrArg()
							.label("sonetPathCurrentUASsprop").chart(0))
				._$acceptCArgs(category.dialog.inst))
		});
	}
}
