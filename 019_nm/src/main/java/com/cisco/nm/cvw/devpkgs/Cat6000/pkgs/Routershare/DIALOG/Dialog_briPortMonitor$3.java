/*
 * Action category whose action opens Dialog_portMonitor for the first channel, passing ch1Inst in
 * place of the port instance. The arguments follow the monitor family's order, with slot and
 * portNo before common and parentSlot, not the config order.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;

class Dialog_briPortMonitor$3 extends ActionCategoryDD {
	private final Dialog_briPortMonitor owner;

	Dialog_briPortMonitor$3(Dialog_briPortMonitor owner, DialogDD dialog,
			String name, String label, String key) throws Exception {
		super(dialog, name, label, key);

		this.owner = owner;
	}

	protected void m$action() throws Exception {
		Device.openDialog(Dialog_portMonitor.create(dc(), owner.ch1Inst,
				owner.dummy_ifType, owner.cardType, owner.slot, owner.portNo,
				owner.common, owner.parentSlot, owner.sEntPhyVendorType), false);
	}
}
