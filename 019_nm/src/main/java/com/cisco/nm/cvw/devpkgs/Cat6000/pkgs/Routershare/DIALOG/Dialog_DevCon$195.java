/*
 * Describes the table that Dialog_DevCon$194 fills with ten columns. Its m$init step points
 * _descriptor at the static Descriptor._Object, and the constructor keeps the creating group as
 * owner.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

class Dialog_DevCon$195 extends TableDD
{

	Dialog_DevCon$195(Dialog_DevCon$194 owner, ElementDD parent,
			ElmtConstrArg constrArg) {
		super(parent, constrArg);
		this.owner = owner;

	}

	protected void m$init() throws Exception {
		_descriptor = Descriptor._Object;
	}

	private final Dialog_DevCon$194 owner;
}
