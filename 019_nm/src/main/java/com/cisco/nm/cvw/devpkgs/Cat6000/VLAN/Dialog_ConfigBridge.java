/*
 * Builds the "Config Bridge" dialog for one VLAN: the create overloads wrap a new instance through
 * Device.getEffDialogDD. m$construct sets the title, swaps in a VLAN-specific session from getDC
 * and adds one category whose named group receives vlan_id. Both the session and the group read
 * vlan_id, so the constructor must have stored it before construction runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_ConfigBridge extends DialogDD implements GeneratedIf {

	private static final boolean isADP = false;
	public int vlan_id;
	public static DialogDD create(DeviceContext v$dc0, int v$vlan_id) throws Exception {
		return Device.getEffDialogDD(new Dialog_ConfigBridge(v$dc0, v$vlan_id));
	}
	public static DialogDD create(int v$vlan_id) throws Exception {
		return Device.getEffDialogDD(new Dialog_ConfigBridge(null, v$vlan_id));
	}
	public Dialog_ConfigBridge(DeviceContext v$dc0, int v$vlan_id) throws Exception {
		super(v$dc0);
		vlan_id = v$vlan_id;
	}

	protected DialogDD m$construct() throws Exception {
		_descriptor = Descriptor._Object;
		_dialog = this;
		_dc = getDC();
		_title = "Config Bridge";

		h$setCategories(new CategoryDD[]{
			new CategoryDD(_dialog, "", "", "cvcat:cvcat_conf_dev_bridge") {
				protected void m$construct() throws Exception {
					h$setNamedGroup(new Group_ConfigBridgeGrp(_thisElement, new ElmtConstrArg())._$acceptCArgs(vlan_id));
				}
			}
		});
		return this;
	}

	// New session whose read/write communities carry the "@<vlan_id>" suffix
	DeviceContext getDC() {
		try {
			// For example, a read community "abc" with vlan_id 10 becomes "abc@10".
			String newRdComm = dc().rdCommunity() + "@" + vlan_id;
			String newWrComm = dc().wrCommunity() + "@" + vlan_id;
			return dc().newSession().setRdCommunity(newRdComm).setWrCommunity(newWrComm);

		} catch (Exception e) {	
			// Any failure, including one in newSession, shows a message box and returns the
			// unchanged context, so the dialog still opens on the base communities.
			Prompt.showMessageBox("CiscoView", "Unable to set community", 2); 
			return dc();
		}
	}
}
