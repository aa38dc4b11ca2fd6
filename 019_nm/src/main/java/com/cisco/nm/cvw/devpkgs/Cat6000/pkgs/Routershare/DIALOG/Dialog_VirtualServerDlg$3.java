/*
 * Table element that lists rows from a walk of a fixed column and shows only the rows belonging to
 * the dialog's virtual server.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

class Dialog_VirtualServerDlg$3 extends TableDD
{
	private final Dialog_VirtualServerDlg$2 group;

	Dialog_VirtualServerDlg$3(Dialog_VirtualServerDlg$2 p$group, ElementDD parent, ElmtConstrArg constrArg)
		throws ShadobException
	{
		super(parent, constrArg);
		group = p$group;
	}

	protected void m$init() throws Exception
	{
		_descriptor = Descriptor._Object;
		_hasFilter = true;
		// m$filter reads rows through this shadow object, so it depends on m$init having run
		// first.
		so = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.161.1.4.1.1.5"));
	}

	protected boolean m$filter(int i) throws Exception
	{
		// Only the first index component is compared: with dialog index 5, a row indexed 5.x is
		// kept and a row indexed 3.x is dropped.
		return group.category.dialog.filterRow(so.row(i).intIndex());
	}

	public transient ShadowObject so;
}
