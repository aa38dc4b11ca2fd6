package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

/**
 * Category holding one inline group, built from this category.
 */
class DialogPortMonitorClosure27
extends CategoryDD {

	final Dialog_portMonitor outer;

	DialogPortMonitorClosure27(final Dialog_portMonitor outer, final DialogDD parent, final String name, final String label, final String help) throws Exception {
		super(parent, name, label, help);
		this.outer = outer;
	}

	protected void m$construct() throws Exception {
		// Relies on outer being set in the constructor before the group reads it.
		h$setInlineGroup(new DialogPortMonitorClosure28(this, _category));
	}
}
