package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

/**
 * Configuration dialog for one virtual server; every per-object property and the table filter are
 * keyed by index.
 */
public class Dialog_VirtualServerDlg extends DialogDD implements GeneratedIf
{
	private static final boolean isADP = false;
	public int index;
	public Dialog_VirtualServerDlg(DeviceContext dc, int p$index) throws Exception
	{
		super(dc);
		index = p$index;
	}

	/**
	 * Wraps the new dialog through Device.getEffDialogDD and returns that result, so callers get
	 * whatever dialog it yields.
	 */
	public static DialogDD create(DeviceContext dc, int p$index) throws Exception
	{
		return Device.getEffDialogDD(new Dialog_VirtualServerDlg(dc, p$index));
	}

	/**
	 * Same as the other create but passes a null DeviceContext.
	 */
	public static DialogDD create(int p$index) throws Exception
	{
		return Device.getEffDialogDD(new Dialog_VirtualServerDlg(null, p$index));
	}

	protected DialogDD m$construct() throws Exception
	{
		_descriptor = Descriptor._Object;
		_dialog = this;
		// The title is the device IP address followed by the text, with a colon separator
		// between them.
		_title = (new StringBuffer()).append(dc().ipAddress()).append(":Virtual Server Details").toString();
		h$setCategories(new CategoryDD[] { new Dialog_VirtualServerDlg$1(this, _dialog, (""), "Virtual server info", "config:Virtual_Server_Info") });
		return this;
	}

	// Keeps only table rows whose first index component is this dialog's virtual server index.
	boolean filterRow(int tableindex[])
	{
    boolean flag = false;
    if(tableindex[0] == index) flag = true;
    return flag;
  }
}
