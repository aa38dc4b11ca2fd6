/*
 * Action category that opens Dialog_VLANMembership for the owning Dialog_DevCfg, keeping the
 * instance in outer.vlanMemDlg between actions.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.Cat6000.VLAN.Dialog_VLANMembership;

class DialogDevCfgClosure77 extends ActionCategoryDD
{
	private final Dialog_DevCfg outer;

	DialogDevCfgClosure77( Dialog_DevCfg outer, DialogDD pdd, String name, String label, String key) throws Exception
	{ super( pdd, name, label, key); this.outer = outer; }

	protected void m$action() throws Exception
	{ 
		// The dialog is rebuilt only when the field is null or Device.getDialog returns null for
		// it, so a second action reopens the existing dialog.
		if( this.outer.vlanMemDlg == null || Device.getDialog( this.outer.vlanMemDlg) == null)
			this.outer.vlanMemDlg = Dialog_VLANMembership.create( dc());
		Device.openDialog( this.outer.vlanMemDlg, false);
	}
}
