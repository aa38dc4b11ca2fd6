/*
 * Monitor dialog listing AHDLC dropped-packet counters for one table row. A factory builds it from
 * a device context and row index. m$construct then sets the descriptor, the title and a single
 * category, and that category's group reads index back.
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
 * Dropped Packets
 *
 */
public class Dialog_DroppedMon extends DialogDD
	implements GeneratedIf {
	private final static boolean isADP = false;
	public static DialogDD create(DeviceContext p$$, int p$index)
	throws Exception {
		return Device.getEffDialogDD(new Dialog_DroppedMon(p$$, p$index));
	}

	/**
	 * Passes a null device context to the constructor; the row index is handled exactly as in the
	 * other factory.
	 */
	public static DialogDD create(int p$index)
	throws Exception {
		return Device.getEffDialogDD(new Dialog_DroppedMon(null, p$index));
	}

	/**
	 * Row index read by Dialog_DroppedMon$2 for all nine properties, via
	 * Dialog_DroppedMon$1.outer.
	 */
	public int index;

	public Dialog_DroppedMon(DeviceContext p$$, int p$index)
	throws Exception {
		super(p$$);
		index = p$index;
		// Set again in m$construct, so the dialog is flagged as a monitor both right after
		// construction and after building.
		_isMonitor = true;
	}

	protected DialogDD m$construct()
	throws Exception {
		_descriptor = Descriptor._Object;
		_dialog = this;
		_isMonitor = true;
		// The address is joined to the title with a colon, as in the GGSN dialogs.
		_title = new StringBuffer().append(dc().ipAddress()).append(":").append("Dropped Packets").toString();
		h$setCategories(new CategoryDD[] {
			new Dialog_DroppedMon$1(this,_dialog, "", "AHDLC  Dropped Packets", "monitor:Dropped_Packets")
		});
		return this;
	}
}
