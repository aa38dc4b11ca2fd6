/*
 * Table descriptor whose init hook points _descriptor at Descriptor._Object. The constructor
 * forwards the element and construction arguments to TableDD and keeps the owning group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

class Dialog_DevCon$225
		extends TableDD
{
	
	Dialog_DevCon$225(final Dialog_DevCon$224 _owner
			, final ElementDD _elmt
			, final ElmtConstrArg _carg) {
		super(_elmt, _carg);
		owner = _owner;
	}
	
	protected void m$init()
			throws Exception {
		_descriptor = Descriptor._Object;
	}
	private final Dialog_DevCon$224 owner;
}
