/*
 * Table element behind QosMapTable in Dialog_DevCon$106, whose selected row the Monitor button
 * reads. It forwards the parent and construction argument to TableDD.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

class Dialog_DevCon$107 extends TableDD {

	private final Dialog_DevCon$106 owner;

	Dialog_DevCon$107(Dialog_DevCon$106 owner, ElementDD parent, ElmtConstrArg constrArg) {
		super(parent, constrArg);
		this.owner = owner;
	}

	protected void m$init() throws Exception {
		// Descriptor._Object is a single static value, so every table assigning it shares one
		// descriptor object.
		_descriptor = Descriptor._Object;
	}
}
