/*
 * A table element built by DialogDevConClosure13. m$init only sets Descriptor._Object, and the
 * five column properties come from the h$set call its builder makes.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

class Dialog_DevCon$14 extends TableDD {
	Dialog_DevCon$14 (DialogDevConClosure13 outer,ElementDD parent,ElmtConstrArg args) {
		super(parent,args);
	}
	protected void m$init()
		throws Exception {
		_descriptor = Descriptor._Object;
	}
}
