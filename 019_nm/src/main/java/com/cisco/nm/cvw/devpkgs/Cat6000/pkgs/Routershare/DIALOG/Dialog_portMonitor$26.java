/*
 * Builds the inline group that DialogPortMonitorClosure25 installs: ten property elements, each
 * created with this group as parent and bound to that category's dialog.inst value. The
 * constructor stores the category. m$construct then uses it to create the elements and register
 * them in one array, in the order written.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class Dialog_portMonitor$26
extends GroupDD {

	public Property_dsx1TotalESsprop dsx1TotalESsprop;
	public Property_dsx1TotalSEFSsprop dsx1TotalSEFSsprop;
	public Property_dsx1TotalUASsprop dsx1TotalUASsprop;
	public Property_dsx1TotalPCVsprop dsx1TotalPCVsprop;
	public Property_dsx1TotalLCVsprop dsx1TotalLCVsprop;
	public Property_dsx1TotalLESsprop dsx1TotalLESsprop;
	public Property_dsx1TotalBESsprop dsx1TotalBESsprop;
	public Property_dsx1TotalDMsprop dsx1TotalDMsprop;
	public Property_dsx1TotalSESsprop dsx1TotalSESsprop;
	public Property_dsx1TotalCSSsprop dsx1TotalCSSsprop;
	/**
	 * Set by the constructor and read in m$construct, so it must hold a category whose dialog
	 * field is non-null by the time m$construct runs.
	 */
	private final DialogPortMonitorClosure25 category;

	Dialog_portMonitor$26(final DialogPortMonitorClosure25 category, final ElementDD parent) throws Exception {
		super(parent);
		this.category = category;
	}

	protected void m$construct() throws Exception {
		// As in Dialog_portMonitor$24, two entries use chart 0 and eight use chart 1. Here,
		// though, the chart-0 entries, dsx1TotalPCVsprop and dsx1TotalLCVsprop, sit at positions 4
		// and 5, because the LCV entry comes before LES, the reverse of the order in $24.
		h$setElements(new ElementDD []{
			(dsx1TotalESsprop = new Property_dsx1TotalESsprop(_thisElement, new ElmtConstrArg()
							.label("dsx1TotalESsprop").chart(1))
			._$acceptCArgs(category.dialog.inst)),
				(dsx1TotalSEFSsprop = new Property_dsx1TotalSEFSsprop(_thisElement, new ElmtConstrArg()
							.label("dsx1TotalSEFSsprop").chart(1))
				._$acceptCArgs(category.dialog.inst)),
				(dsx1TotalUASsprop = new Property_dsx1TotalUASsprop(_thisElement, new ElmtConstrArg()
							.label("dsx1TotalUASsprop").chart(1))
				._$acceptCArgs(category.dialog.inst)),
				(dsx1TotalPCVsprop = new Property_dsx1TotalPCVsprop(_thisElement, new ElmtConstrArg()
							.label("dsx1TotalPCVsprop").chart(0))
				._$acceptCArgs(category.dialog.inst)),
				(dsx1TotalLCVsprop = new Property_dsx1TotalLCVsprop(_thisElement, new ElmtConstrArg()
							.label("dsx1TotalLCVsprop").chart(0))
				._$acceptCArgs(category.dialog.inst)),
				(dsx1TotalLESsprop = new Property_dsx1TotalLESsprop(_thisElement, new ElmtConstrArg()
							.label("dsx1TotalLESsprop").chart(1))
				._$acceptCArgs(category.dialog.inst)),
				(dsx1TotalBESsprop = new Property_dsx1TotalBESsprop(_thisElement, new ElmtConstrArg()
							.label("dsx1TotalBESsprop").chart(1))
				._$acceptCArgs(category.dialog.inst)),
				(dsx1TotalDMsprop = new Property_dsx1TotalDMsprop(_thisElement, new ElmtConstrArg()
							.label("dsx1TotalDMsprop").chart(1))
				._$acceptCArgs(category.dialog.inst)),
				(dsx1TotalSESsprop = new Property_dsx1TotalSESsprop(_thisElement, new ElmtConstrArg()
							.label("dsx1TotalSESsprop").chart(1))
				._$acceptCArgs(category.dialog.inst)),
				(dsx1TotalCSSsprop = new Property_dsx1TotalCSSsprop(_thisElement, new ElmtConstrArg()
							.label("dsx1TotalCSSsprop").chart(1))
				._$acceptCArgs(category.dialog.inst))
		});
	}
}
