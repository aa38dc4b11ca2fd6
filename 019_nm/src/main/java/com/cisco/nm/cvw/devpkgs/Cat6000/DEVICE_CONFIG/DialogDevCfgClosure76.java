/*
 * Action category that opens the VMPS Dialog_Dialog for the owning Dialog_DevCfg, keeping the
 * instance in outer.vmpsDlg between actions.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.VMPS.Dialog_Dialog;

class DialogDevCfgClosure76 extends ActionCategoryDD
{
	private final Dialog_DevCfg outer;

	DialogDevCfgClosure76( Dialog_DevCfg outer, DialogDD pdd, String name, String label, String key) throws Exception
	{ super( pdd, name, label, key); this.outer = outer; }

	protected void m$action() throws Exception
	{ 
		// A new dialog is built only when none is stored or Device.getDialog returns null for the
		// stored one, so repeated actions reopen the same instance instead of creating copies.
		if( ( this.outer.vmpsDlg == null) || ( Device.getDialog( this.outer.vmpsDlg) == null))
			this.outer.vmpsDlg = Dialog_Dialog.create( dc(), 1);
		Device.openDialog( this.outer.vmpsDlg, false);
	}
}
