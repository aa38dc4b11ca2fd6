/*
 * Builds the inline group that DialogPortMonitorClosure19 installs: four property elements, each
 * bound to that category's dialog.inst value. The constructor stores the category, and m$construct
 * reads it to create each element with this group as parent and register them together.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class Dialog_portMonitor$20
extends GroupDD {

	public Property_sonetLineCurrentESsprop sonetLineCurrentESsprop;
	public Property_sonetLineCurrentSESsprop sonetLineCurrentSESsprop;
	public Property_sonetLineCurrentCVsprop sonetLineCurrentCVsprop;
	public Property_sonetLineCurrentUASsprop sonetLineCurrentUASsprop;
	/**
	 * Back-reference to the installing category, used here only to reach dialog.inst.
	 */
	private final DialogPortMonitorClosure19 category;

	Dialog_portMonitor$20(final DialogPortMonitorClosure19 category, final ElementDD parent) throws Exception {
		super(parent);
		this.category = category;
	}

	protected void m$construct() throws Exception {
		// The fields stay null until this runs. Each is then given the result of _$acceptCArgs,
		// and all four elements use chart 0.
		h$setElements(new ElementDD []{
			(sonetLineCurrentESsprop = new Property_sonetLineCurrentESsprop(_thisElement, new ElmtConstrArg()
							.label("sonetLineCurrentESsprop").chart(0))
			._$acceptCArgs(category.dialog.inst)),
				(sonetLineCurrentSESsprop = new Property_sonetLineCurrentSESsprop(_thisElement, new ElmtConstrArg()
							.label("sonetLineCurrentSESsprop").chart(0))
				._$acceptCArgs(category.dialog.inst)),
				(sonetLineCurrentCVsprop = new Property_sonetLineCurrentCVsprop(_thisElement, new ElmtConstrArg()
							.label("sonetLineCurrentCVsprop").chart(0))
				._$acceptCArgs(category.dialog.inst)),
				(sonetLineCurrentUASsprop = new Property_sonetLineCurrentUASsprop(_thisElement, new ElmtConstrArg()
							.label("sonetLineCurrentUASsprop").chart(0))
				._$acceptCArgs(category.dialog.inst))
		});
	}
}
