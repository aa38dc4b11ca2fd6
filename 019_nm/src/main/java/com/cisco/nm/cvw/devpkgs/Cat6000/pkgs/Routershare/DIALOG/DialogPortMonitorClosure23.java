/*
 * Category that keeps a reference to the portMonitor dialog and, in m$construct, installs a
 * Dialog_portMonitor$24 inline group, which reads dialog.inst back through this object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogPortMonitorClosure23
extends CategoryDD {

	final Dialog_portMonitor dialog;

	DialogPortMonitorClosure23(final Dialog_portMonitor dialog, final DialogDD parent, final String name, final String label, final String help) throws Exception {
		super(parent, name, label, help);
		this.dialog = dialog;
	}

	protected void m$construct() throws Exception {
		h$setInlineGroup(new Dialog_portMonitor$24(this, _category));
	}
}
