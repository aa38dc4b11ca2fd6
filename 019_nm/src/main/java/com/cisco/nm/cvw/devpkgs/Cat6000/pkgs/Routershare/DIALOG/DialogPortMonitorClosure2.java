/*
 * Builds a dialog group of six property elements, each bound to the slot and port number of the
 * dialog that is reached through the owning Dialog_portMonitor$1 category. The constructor stores
 * the category. Later, m$construct reads category.dialog.slot and category.dialog.portNo, creates
 * each element with this group as parent, and registers all six in one array in the order written.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class DialogPortMonitorClosure2
extends GroupDD {

	public Property_implicitIncidentsprop implicitIncidentsprop;
	public Property_codeViolationErrorsprop codeViolationErrorsprop;
	public Property_linkFailureSignalOrSyncLossprop linkFailureSignalOrSyncLossprop;
	public Property_linkFailureNOSsprop linkFailureNOSsprop;
	public Property_linkFailureSequenceTimeoutsprop linkFailureSequenceTimeoutsprop;
	public Property_linkFailureInvalidSequencesprop linkFailureInvalidSequencesprop;
	/**
	 * Set once by the constructor. m$construct dereferences it, so it must not be null when that
	 * method runs.
	 */
	private final Dialog_portMonitor$1 category;

	DialogPortMonitorClosure2(final Dialog_portMonitor$1 category, final ElementDD parent) throws Exception {
		super(parent);
		this.category = category;
	}

	protected void m$construct() throws Exception {
		// Unlike the groups that pass a single inst value, every element here receives two
		// arguments, slot then portNo. All six use chart 0, and each public field holds what
		// _$acceptCArgs returns.
		h$setElements(new ElementDD []{
			(implicitIncidentsprop = new Property_implicitIncidentsprop(_thisElement, new ElmtConstrArg()
							.label("implicitIncidentsprop").chart(0))
			._$acceptCArgs(category.dialog.slot, category.dialog.portNo)),
				(codeViolationErrorsprop = new Property_codeViolationErrorsprop(_thisElement, new ElmtConstrArg()
							.label("codeViolationErrorsprop").chart(0))
				._$acceptCArgs(category.dialog.slot, category.dialog.portNo)),
				(linkFailureSignalOrSyncLossprop = new Property_linkFailureSignalOrSyncLossprop(_thisElement, new ElmtConstrArg()
							.label("linkFailureSignalOrSyncLossprop").chart(0))
				._$acceptCArgs(category.dialog.slot, category.dialog.portNo)),
				(linkFailureNOSsprop = new Property_linkFailureNOSsprop(_thisElement, new ElmtConstrArg()
							.label("linkFailureNOSsprop").chart(0))
				._$acceptCArgs(category.dialog.slot, category.dialog.portNo)),
				(linkFailureSequenceTimeoutsprop = new Property_linkFailureSequenceTimeoutsprop(_thisElement, new ElmtConstrArg()
							.label("linkFailureSequenceTimeoutsprop").chart(0))
				._$acceptCArgs(category.dialog.slot, category.dialog.portNo)),
				(linkFailureInvalidSequencesprop = new Property_linkFailureInvalidSequencesprop(_thisElement, new ElmtConstrArg()
							.label("linkFailureInvalidSequencesprop").chart(0))
				._$acceptCArgs(category.dialog.slot, category.dialog.portNo))
		});
	}
}
