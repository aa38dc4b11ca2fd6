/*
 * Action category that builds a fresh Dialog_macNotifyCfg, passing outer.mq along, stores it in
 * outer.macNotifyDlg and opens it; unlike the other action categories here it does not check for
 * an existing dialog first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.MAC_NOTIFICATION.Dialog_macNotifyCfg;

class DialogDevCfgClosure78 extends ActionCategoryDD
{
	private final Dialog_DevCfg outer;

	DialogDevCfgClosure78( Dialog_DevCfg outer, DialogDD pdd, String name, String label, String key) throws Exception
	{ super( pdd, name, label, key); this.outer = outer; }

	protected void m$action() throws Exception
	{ 
		this.outer.macNotifyDlg = Dialog_macNotifyCfg.create( dc(), this.outer.mq);
		Device.openDialog( this.outer.macNotifyDlg, false);
	}
}
