/*
 * Monitor dialog for one virtual server row. It stores the virtual server index along with the
 * selected row's text and that text's length, marks itself as a monitor, and installs one category
 * whose group reads those values. The create methods pass each new dialog through
 * Device.getEffDialogDD and return that result.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_VirtualServerMon extends DialogDD
	implements GeneratedIf
{
	private static final boolean isADP = false;
	/**
	 * When opened by the details dialog's monitor button, index is that dialog's virtual server
	 * index, index1 is the first cell of the selected row, and len is the length of index1.
	 */
	public int index;
	public int len;
	public String index1;
	public Dialog_VirtualServerMon(DeviceContext dc, int p$index, int p$len, String p$index1)
		throws Exception
	{
		super(dc);
		index = p$index;
		len = p$len;
		index1 = p$index1;
		_isMonitor = true;
	}

	public static DialogDD create(DeviceContext dc, int p$index, int p$len, String p$index1)
		throws Exception
	{
		return Device.getEffDialogDD(new Dialog_VirtualServerMon(dc, p$index, p$len, p$index1));
	}

	public static DialogDD create(int p$index, int p$len, String p$index1)
		throws Exception
	{
		return Device.getEffDialogDD(new Dialog_VirtualServerMon(null, p$index, p$len, p$index1));
	}

	protected DialogDD m$construct() throws Exception
	{
		_descriptor = Descriptor._Object;
		_dialog = this;
		_isMonitor = true;
		// The device IP address is placed right before the text, with a colon separator.
		_title = (new StringBuffer()).append(dc().ipAddress()).append(":Monitor:Virtual Server objects").toString();
		h$setCategories(new CategoryDD[] { new Dialog_VirtualServerMon$1(this, _dialog, (""), "Virtual Server Info", "monitor:Virtual_server_Info") });
		return this;
	}

}
