/*
 * Configuration dialog for one GGSN CAC traffic-class entry, identified by a policy name and an
 * index string. A factory constructs it and stores both keys. m$construct then sets the
 * descriptor, an address-prefixed title and one category, and that category builds a
 * Group_GgsnCacTCGrp from those keys.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

/**
 *
 * GGSN CAC Traffic Class Table Dlg
 *
 */
public class Dialog_GgsnCacTCDlg extends DialogDD
	implements GeneratedIf {
	private final static boolean isADP = false;
	public static DialogDD create(DeviceContext p$$, String p$polName, String p$index)
	throws Exception {
		return Device.getEffDialogDD(new Dialog_GgsnCacTCDlg(p$$, p$polName, p$index));
	}

	/**
	 * Passes a null device context; the policy name and index are stored as in the other factory.
	 */
	public static DialogDD create(String p$polName, String p$index)
	throws Exception {
		return Device.getEffDialogDD(new Dialog_GgsnCacTCDlg(null, p$polName, p$index));
	}

	/**
	 * Policy name and index are kept as given and passed unchanged to the group by
	 * Dialog_GgsnCacTCDlg$1.
	 */
	public String polName;
	public String index;

	public Dialog_GgsnCacTCDlg(DeviceContext p$$, String p$polName, String p$index)
	throws Exception {
		super(p$$);
		polName = p$polName;
		index = p$index;
	}

	protected DialogDD m$construct()
	throws Exception {
		_descriptor = Descriptor._Object;
		_dialog = this;
		// The title is the device address followed by ":GGSN CAC Traffic Class Table"; _isMonitor
		// is not set, so this is built as a non-monitor dialog.
		_title = new StringBuffer().append(dc().ipAddress()).append(":GGSN CAC Traffic Class Table").toString();
		h$setCategories(new CategoryDD[] {
			new Dialog_GgsnCacTCDlg$1(this,_dialog, "", "GGSN CAC Traffic Class Table", "config:ggsn_cac_traffic_class")
		});
		return this;
	}
}
