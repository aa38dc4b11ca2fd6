/*
 * A table element used by Dialog_DevCon$138. m$init assigns Descriptor._Object as the descriptor
 * and does nothing else, and the constructor declares no checked exceptions.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

class Dialog_DevCon$139 extends TableDD {
	Dialog_DevCon$139 (Dialog_DevCon$138 outer,ElementDD parent,ElmtConstrArg args) {
		super(parent,args);
	}
	protected void m$init()
		throws Exception {
		_descriptor = Descriptor._Object;
	}
}
