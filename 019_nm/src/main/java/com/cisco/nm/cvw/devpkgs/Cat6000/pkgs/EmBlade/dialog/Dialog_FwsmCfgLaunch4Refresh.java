/*
 * Builds the Launch4 progress dialog for one slotNo. The create overloads wrap a new instance with
 * Device.getEffDialogDD. m$construct fills in the descriptor and title and registers one category,
 * Dialog_FwsmCfgLaunch4Refresh$1, which reads slotNo back from this object to build its group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_FwsmCfgLaunch4Refresh extends DialogDD implements GeneratedIf {
	private static final boolean isADP = false; 

	public String slotNo;

	public static DialogDD create(DeviceContext deviceContext, String slotNo) throws Exception {
		return (Device.getEffDialogDD(new Dialog_FwsmCfgLaunch4Refresh(deviceContext, slotNo)));
	}

	/**
	 * This overload has no device context, so it passes null to the constructor.
	 */
	public static DialogDD create(String slotNo) throws Exception {
		return (Device.getEffDialogDD(new Dialog_FwsmCfgLaunch4Refresh(null, slotNo)));
	}

	public Dialog_FwsmCfgLaunch4Refresh(DeviceContext deviceContext, String slotNo) throws Exception {
		super(deviceContext);

		this.slotNo = slotNo;
	}

	protected DialogDD m$construct() throws Exception	{
		_descriptor = Descriptor._Object;
		// This is assigned before h$setCategories, because the category below takes _dialog as an
		// argument and forwards it to its group.
		_dialog = this;
		_title = "CiscoView Progress";

		h$setCategories(new CategoryDD[] {
				new Dialog_FwsmCfgLaunch4Refresh$1(this, _dialog,"","Progress...","Help")
		});

		return (this);
	}
}
