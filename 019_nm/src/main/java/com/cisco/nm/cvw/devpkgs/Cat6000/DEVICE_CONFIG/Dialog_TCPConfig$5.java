/*
 * Table element for the TCP connections group. The constructor keeps the enclosing
 * Dialog_TCPConfig$4, and m$init sets the table's descriptor to the Cat6000 Descriptor._Object
 * that the dialogs also use.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

class Dialog_TCPConfig$5 extends TableDD
{
	private final Dialog_TCPConfig$4 outerGroup;
	Dialog_TCPConfig$5(Dialog_TCPConfig$4 parentElement, ElementDD elmt, ElmtConstrArg constr)
	{
		super(elmt,constr);
		this.outerGroup = parentElement;
	}
	
	protected void m$init() throws Exception
	{
		_descriptor = Descriptor._Object;
	}
}
