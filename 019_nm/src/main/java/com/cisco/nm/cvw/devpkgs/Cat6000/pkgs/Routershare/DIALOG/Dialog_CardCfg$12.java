/*
 * Table element for the connection-table group. m$init points its descriptor at
 * Descriptor._Object, the same descriptor Dialog_CardCfg sets on itself in m$construct.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

class Dialog_CardCfg$12 extends TableDD
	{
	private final Dialog_CardCfg$11 parent;

	Dialog_CardCfg$12(Dialog_CardCfg$11 dialog_CardCfg$11, ElementDD element, ElmtConstrArg constrArg)
		{
		super(element,constrArg);
		this.parent = dialog_CardCfg$11;
		}

	protected void m$init()
			throws Exception
		{
		_descriptor = Descriptor._Object;
		}

	}
