/*
 * Builds the inline group that DialogPortMonitorClosure23 installs: ten property elements, each
 * created with this group as parent and bound to that category's dialog.inst value. The
 * constructor stores the category. m$construct then uses it to create the elements and register
 * them in one array, in the order written.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class Dialog_portMonitor$24
extends GroupDD {

	public Property_dsx1CurrentESsprop dsx1CurrentESsprop;
	public Property_dsx1CurrentSEFSsprop dsx1CurrentSEFSsprop;
	public Property_dsx1CurrentUASsprop dsx1CurrentUASsprop;
	public Property_dsx1CurrentPCVsprop dsx1CurrentPCVsprop;
	public Property_dsx1CurrentLESsprop dsx1CurrentLESsprop;
	public Property_dsx1CurrentLCVsprop dsx1CurrentLCVsprop;
	public Property_dsx1CurrentBESsprop dsx1CurrentBESsprop;
	public Property_dsx1CurrentDMsprop dsx1CurrentDMsprop;
	public Property_dsx1CurrentSESsprop dsx1CurrentSESsprop;
	public Property_dsx1CurrentCSSsprop dsx1CurrentCSSsprop;
	/**
	 * Set by the constructor and read in m$construct, so it must hold a category whose dialog
	 * field is non-null by the time m$construct runs.
	 */
	private final DialogPortMonitorClosure23 category;

	Dialog_portMonitor$24(final DialogPortMonitorClosure23 category, final ElementDD parent) throws Exception {
		super(parent);
		this.category = category;
	}

	protected void m$construct() throws Exception {
		// Chart values are not uniform here. dsx1CurrentPCVsprop and dsx1CurrentLCVsprop use chart
		// 0, and the other eight use chart 1, so counting from 1, entries 4 and 6 carry 0. Each
		// label string repeats its field name, and each field holds what _$acceptCArgs returns.
		h$setElements(new ElementDD []{
			(dsx1CurrentESsprop = new Property_dsx1CurrentESsprop(_thisElement, new ElmtConstrArg()
							.label("dsx1CurrentESsprop").chart(1))
			._$acceptCArgs(category.dialog.inst)),
				(dsx1CurrentSEFSsprop = new Property_dsx1CurrentSEFSsprop(_thisElement, new ElmtConstrArg()
							.label("dsx1CurrentSEFSsprop").chart(1))
				._$acceptCArgs(category.dialog.inst)),
				(dsx1CurrentUASsprop = new Property_dsx1CurrentUASsprop(_thisElement, new ElmtConstrArg()
							.label("dsx1CurrentUASsprop").chart(1))
				._$acceptCArgs(category.dialog.inst)),
				(dsx1CurrentPCVsprop = new Property_dsx1CurrentPCVsprop(_thisElement, new ElmtConstrArg()
							.label("dsx1CurrentPCVsprop").chart(0))
				._$acceptCArgs(category.dialog.inst)),
				(dsx1CurrentLESsprop = new Property_dsx1CurrentLESsprop(_thisElement, new ElmtConstrArg()
							.label("dsx1CurrentLESsprop").chart(1))
				._$acceptCArgs(category.dialog.inst)),
				(dsx1CurrentLCVsprop = new Property_dsx1CurrentLCVsprop(_thisElement, new ElmtConstrArg()
							.label("dsx1CurrentLCVsprop").chart(0))
				._$acceptCArgs(category.dialog.inst)),
				(dsx1CurrentBESsprop = new Property_dsx1CurrentBESsprop(_thisElement, new ElmtConstrArg()
							.label("dsx1CurrentBESsprop").chart(1))
				._$acceptCArgs(category.dialog.inst)),
				(dsx1CurrentDMsprop = new Property_dsx1CurrentDMsprop(_thisElement, new ElmtConstrArg()
							.label("dsx1CurrentDMsprop").chart(1))
				._$acceptCArgs(category.dialog.inst)),
				(dsx1CurrentSESsprop = new Property_dsx1CurrentSESsprop(_thisElement, new ElmtConstrArg()
							.label("dsx1CurrentSESsprop").chart(1))
				._$acceptCArgs(category.dialog.inst)),
				(dsx1CurrentCSSsprop = new Property_dsx1CurrentCSSsprop(_thisElement, new ElmtConstrArg()
							.label("dsx1CurrentCSSsprop").chart(1))
				._$acceptCArgs(category.dialog.inst))
		});
	}
}
