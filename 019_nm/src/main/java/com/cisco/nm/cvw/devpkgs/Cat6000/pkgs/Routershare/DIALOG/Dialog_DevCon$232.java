/*
 * Button whose action opens a monitor dialog for the row selected in the owning group's
 * haServiceTable. When no row is selected, it shows a "Please select a row" message box instead.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;

class Dialog_DevCon$232
		extends ButtonDD
{
	
	Dialog_DevCon$232(final Dialog_DevCon$230 _owner
			, final ElementDD _elmt
			, final ElmtConstrArg _carg)
					throws Exception {
		super(_elmt, _carg);
		owner = _owner;
	}
	
	protected
			void m$action()
					throws Exception {
		DialogIf dlg = Device.getDialog();
		TableIf tbl = dlg.getTable(owner.haServiceTable);
		tbl.getSelectedRow();
		
		// A null result means there is no selection and leads to the message box. Otherwise the
		// first value, cast to String, becomes the index: for example, a row {"3", ...} opens
		// Dialog_haServiceMon.create(dc(), "3"). A first value that is not a String throws
		// ClassCastException, and an empty array throws ArrayIndexOutOfBoundsException.
		Object[] val = tbl.getSelectedRowValue();
		if (val != null) {
			String index = (String)val[0];
			
			Device.openDialog(Dialog_haServiceMon.create(dc(), index), false);
		} else {
			Prompt.showMessageBox(
					"CiscoView",
					"Please select a row",
					0);
		}
	}
	private final Dialog_DevCon$230 owner;
}
