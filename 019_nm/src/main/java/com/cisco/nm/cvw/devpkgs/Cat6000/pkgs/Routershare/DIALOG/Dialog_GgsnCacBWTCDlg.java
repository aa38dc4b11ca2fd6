/*
 * Configuration dialog for one GGSN traffic-class bandwidth allocation entry, identified by a
 * bandwidth pool name and an index string. A factory constructs it and stores both keys.
 * m$construct then sets the descriptor, an address-prefixed title and one category, and that
 * category builds a Group_GgsnCacBWTCGrp from those keys.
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
 * GGSN Traffic Class BW Allocation Table Dlg
 *
 */
public class Dialog_GgsnCacBWTCDlg extends DialogDD
	implements GeneratedIf {
	private final static boolean isADP = false;
	public static DialogDD create(DeviceContext p$$, String p$bwPoolName, String p$index)
	throws Exception {
		return Device.getEffDialogDD(new Dialog_GgsnCacBWTCDlg(p$$, p$bwPoolName, p$index));
	}

	/**
	 * Passes a null device context; the pool name and index are stored as in the other factory.
	 */
	public static DialogDD create(String p$bwPoolName, String p$index)
	throws Exception {
		return Device.getEffDialogDD(new Dialog_GgsnCacBWTCDlg(null, p$bwPoolName, p$index));
	}

	/**
	 * Pool name and index are kept as given, null included, and are handed unchanged to the group
	 * by Dialog_GgsnCacBWTCDlg$1.
	 */
	public String bwPoolName;
	public String index;

	public Dialog_GgsnCacBWTCDlg(DeviceContext p$$, String p$bwPoolName, String p$index)
	throws Exception {
		super(p$$);
		bwPoolName = p$bwPoolName;
		index = p$index;
	}

	protected DialogDD m$construct()
	throws Exception {
		_descriptor = Descriptor._Object;
		_dialog = this;
		// The title is the device address followed by ":GGSN Traffic Class BW Allocation Table";
		// unlike the dropped-packets dialog, _isMonitor is not set here.
		_title = new StringBuffer().append(dc().ipAddress()).append(":GGSN Traffic Class BW Allocation Table").toString();
		h$setCategories(new CategoryDD[] {
			new Dialog_GgsnCacBWTCDlg$1(this,_dialog, "", "GGSN Traffic Class BW Allocation Table", "config:ggsn_traffic_class_bw")
		});
		return this;
	}
}
