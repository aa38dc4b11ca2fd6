/*
 * Builds a dialog group of four property elements, each bound to the inst value of the dialog that
 * is reached through the owning Dialog_portMonitor$15 category. The constructor stores the
 * category. Later, m$construct reads it, creates every element with this group as parent, and
 * registers all four in one array.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class DialogPortMonitorClosure16
extends GroupDD {

	public Property_sonetSectionCurrentESsprop sonetSectionCurrentESsprop;
	public Property_sonetSectionCurrentSESsprop sonetSectionCurrentSESsprop;
	public Property_sonetSectionCurrentSEFSsprop sonetSectionCurrentSEFSsprop;
	public Property_sonetSectionCurrentCVsprop sonetSectionCurrentCVsprop;
	/**
	 * Set once by the constructor and dereferenced in m$construct through category.dialog.inst, so
	 * it must be non-null by the time that method runs.
	 */
	private final Dialog_portMonitor$15 category;

	DialogPortMonitorClosure16(final Dialog_portMonitor$15 category, final ElementDD parent) throws Exception {
		super(parent);
		this.category = category;
	}

	protected void m$construct() throws Exception {
		// Each field is given the value returned by _$acceptCArgs rather than the bare constructed
		// object. All four entries use chart 0.
		h$setElements(new ElementDD []{
			(sonetSectionCurrentESsprop = new Property_sonetSectionCurrentESsprop(_thisElement, new ElmtConstrArg()
							.label("sonetSectionCurrentESsprop").chart(0))
			._$acceptCArgs(category.dialog.inst)),
				(sonetSectionCurrentSESsprop = new Property_sonetSectionCurrentSESsprop(_thisElement, new ElmtConstrArg()
							.label("sonetSectionCurrentSESsprop").chart(0))
				._$acceptCArgs(category.dialog.inst)),
				(sonetSectionCurrentSEFSsprop = new Property_sonetSectionCurrentSEFSsprop(_thisElement, new ElmtConstrArg()
							.label("sonetSectionCurrentSEFSsprop").chart(0))
				._$acceptCArgs(category.dialog.inst)),
				(sonetSectionCurrentCVsprop = new Property_sonetSectionCurrentCVsprop(_thisElement, new ElmtConstrArg()
							.label("sonetSectionCurrentCVsprop").chart(0))
				._$acceptCArgs(category.dialog.inst))
		});
	}
}
