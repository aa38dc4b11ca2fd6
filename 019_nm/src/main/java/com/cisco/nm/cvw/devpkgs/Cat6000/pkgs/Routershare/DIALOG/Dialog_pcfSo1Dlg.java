/*
 * Dialog for PCFs and service options that takes no key fields. Both create methods build an
 * instance and return whatever Device.getEffDialogDD yields for it. m$construct sets the
 * descriptor, a title from the device IP, and one category. Unlike the other dialogs in this
 * package, it never sets _isMonitor.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_pcfSo1Dlg extends DialogDD
implements GeneratedIf {
	private final static boolean isADP = false;

	public static DialogDD create (DeviceContext dc) throws Exception
	{ return Device.getEffDialogDD(new Dialog_pcfSo1Dlg (dc)); }

	public static DialogDD create () throws Exception
	{ return Device.getEffDialogDD(new Dialog_pcfSo1Dlg (null)); }


	/** Constructor */
	public Dialog_pcfSo1Dlg (DeviceContext dc) throws Exception
	{ super(dc); }

	@Override
	protected DialogDD m$construct() throws Exception
	{
		_descriptor = Descriptor._Object;
		_dialog = this;
		_title = new StringBuffer()
		.append(dc().ipAddress())
		.append(" : PCFs & Service Options").toString();

		h$setCategories(new CategoryDD[] {
				new Dialog_pcfSo1Dlg$1(this, _dialog, "",
						"PCFs & Service Options", "monitor:cdma_pdsn_pcf_so_table") });
		return this;
	}
}
