/*
 * Action category whose action opens Dialog_briChannelReadConfig for the second channel. It passes
 * the owner's ch2Inst where the port instance would go, and keeps the owner's ifType, card, slot,
 * port, procs and vendor values unchanged.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;

class Dialog_briPortConfig$5 extends ActionCategoryDD {
	private final Dialog_briPortConfig owner;

	Dialog_briPortConfig$5(Dialog_briPortConfig owner, DialogDD dialog,
			String name, String label, String key) throws Exception {
		super(dialog, name, label, key);

		this.owner = owner;
	}

	protected void m$action() throws Exception {
		Device.openDialog(Dialog_briChannelReadConfig.create(dc(),
				owner.ch2Inst, owner.dummy_ifType, owner.cardType,
				owner.parentSlot, owner.slot, owner.portNo, owner.common,
				owner.sEntPhyVendorType), false);
	}
}
