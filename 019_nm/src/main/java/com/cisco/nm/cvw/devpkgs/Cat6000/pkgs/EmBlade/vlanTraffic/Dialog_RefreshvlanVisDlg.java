package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanTraffic;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

/**
 * Progress dialog that hosts the VLAN launch group, as the VLAN services' refresh dialog does for
 * theirs.
 */
public class Dialog_RefreshvlanVisDlg extends DialogDD implements GeneratedIf {
	private static final boolean isADP = false;

	static public DialogDD create(DeviceContext dc) throws Exception {
		return (Device.getEffDialogDD(new Dialog_RefreshvlanVisDlg(dc)));
	}

	public Dialog_RefreshvlanVisDlg(DeviceContext dc) throws Exception {
		super(dc);
	}

	protected DialogDD m$construct() throws Exception {
		_descriptor = Descriptor._Object;
		_dialog = this;
		_title = "CiscoView Progress";
		h$setCategories(new CategoryDD[] {
			new CategoryDD(_dialog, "", ": Progress...", "H") {
				protected void m$construct() throws Exception {
					h$setNamedGroup(new Group_vlanVisLaunch(_thisElement, new ElmtConstrArg())._$acceptCArgs(_dialog));
				}
			}
		});
		return (this);
	}
}
