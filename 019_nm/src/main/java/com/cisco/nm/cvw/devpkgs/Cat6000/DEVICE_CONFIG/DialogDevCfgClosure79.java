/*
 * Action category that opens Dialog_EouDlg, kept in outer.eouDlg; it is created only when that
 * field is null or Device.getDialog returns null for it, so later actions reopen the same dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;

class DialogDevCfgClosure79 extends ActionCategoryDD
{
	private final Dialog_DevCfg outer;

	DialogDevCfgClosure79( Dialog_DevCfg outer, DialogDD pdd, String name, String label, String key) throws Exception
	{ super( pdd, name, label, key); this.outer = outer; }

	protected void m$action() throws Exception
	{ 
		if( this.outer.eouDlg == null || Device.getDialog( this.outer.eouDlg) == null)
			this.outer.eouDlg = Dialog_EouDlg.create( dc());
		Device.openDialog( this.outer.eouDlg, false);
	}
}
