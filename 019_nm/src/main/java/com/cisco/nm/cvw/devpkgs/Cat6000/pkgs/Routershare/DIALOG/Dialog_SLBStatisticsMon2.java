/*
 * Monitor dialog for SLB statistics on one device, keyed by an int index that its category and
 * group hand to every statistic property. The static create methods build an instance, with or
 * without a DeviceContext, and return what Device.getEffDialogDD gives back. m$construct fills in
 * the descriptor, marks the dialog as a monitor, switches the device context to SNMP v2c, sets the
 * title and installs one category.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;

public class Dialog_SLBStatisticsMon2 extends com.cisco.nm.cvw.cddbase.dlg.DialogDD implements GeneratedIf {

	private static final boolean isADP = false;

	public int index;

	public static com.cisco.nm.cvw.cddbase.dlg.DialogDD create(com.cisco.nm.cvw.ucl.DeviceContext dc, int $index) throws java.lang.Exception {
		return com.cisco.nm.cvw.cddapi.Device
				.getEffDialogDD(new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_SLBStatisticsMon2(dc, $index));
	}

	public static com.cisco.nm.cvw.cddbase.dlg.DialogDD create(int $index) throws java.lang.Exception {
		return com.cisco.nm.cvw.cddapi.Device
				.getEffDialogDD(new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_SLBStatisticsMon2(null, $index));
	}

	public Dialog_SLBStatisticsMon2(com.cisco.nm.cvw.ucl.DeviceContext dc, int $index) throws java.lang.Exception {
		super(dc);
		index = $index;
		_isMonitor = true;
	}

	protected com.cisco.nm.cvw.cddbase.dlg.DialogDD m$construct() throws java.lang.Exception {
		_descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
		_dialog = this;
		_isMonitor = true;
		// The returned context replaces _dc, so later code that reads _dc gets the context with
		// the v2c setting.
		_dc = dc().setSnmpVersionV2c();
		// The title puts a colon between the address and "Monitor:SLB Statistics".
		_title = dc().ipAddress() + ":Monitor:SLB Statistics";
		h$setCategories(new com.cisco.nm.cvw.cddbase.dlg.CategoryDD[] { new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_SLBStatisticsMon2$1(this, _dialog, "", "SLB Statistics",
				"monitor:SLB_Statistics_64") });
		return this;
	}

}
