/*
 * Builds a progress dialog tied to one slotNo. Each static create method makes an instance and
 * returns what Device.getEffDialogDD gives back for it. m$construct sets the descriptor, the title
 * and one category, Dialog_FwsmCfgLaunch3Refresh$1, which later builds its group from this
 * dialog's slotNo.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_FwsmCfgLaunch3Refresh extends DialogDD implements GeneratedIf {
	private static final boolean isADP = false; 

	public String slotNo;

	public static DialogDD create(DeviceContext deviceContext, String slotNo) throws Exception {
		return (Device.getEffDialogDD(new Dialog_FwsmCfgLaunch3Refresh(deviceContext, slotNo)));
	}

	/**
	 * This works like the two-argument create, but null is passed as the device context.
	 */
	public static DialogDD create(String slotNo) throws Exception {
		return (Device.getEffDialogDD(new Dialog_FwsmCfgLaunch3Refresh(null, slotNo)));
	}

	public Dialog_FwsmCfgLaunch3Refresh(DeviceContext deviceContext, String slotNo) throws Exception {
		super(deviceContext);

		this.slotNo = slotNo;
	}

	protected DialogDD m$construct() throws Exception	{
		_descriptor = Descriptor._Object;
		// This must be set before the category is made, because _dialog is handed to the
		// category's constructor and then to the group.
		_dialog = this;
		_title = "CiscoView Progress";

		h$setCategories(new CategoryDD[] {
				new Dialog_FwsmCfgLaunch3Refresh$1(this, _dialog, "", "Progress...", "Help")
		});

		return (this);
	}
}
