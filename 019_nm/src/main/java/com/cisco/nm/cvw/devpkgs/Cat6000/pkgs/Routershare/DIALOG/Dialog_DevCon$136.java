/*
 * A table element for Dialog_DevCon$135. Its m$init only sets the descriptor to
 * Descriptor._Object; it opens no shadow object and overrides neither create nor delete.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

class Dialog_DevCon$136 extends TableDD {
	Dialog_DevCon$136 (Dialog_DevCon$135 outer,ElementDD parent,ElmtConstrArg args) {
		super(parent,args);
	}
	protected void m$init()
		throws Exception {
		_descriptor = Descriptor._Object;
	}
}
