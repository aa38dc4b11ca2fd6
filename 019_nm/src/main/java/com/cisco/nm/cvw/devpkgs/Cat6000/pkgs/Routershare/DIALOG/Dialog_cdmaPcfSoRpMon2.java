/*
 * Monitor dialog for the continuation page of PCF session-update statistics at one index.
 * m$construct sets the descriptor and a title prefixed with the device IP address. It then adds
 * one category, under its own monitor key, whose group holds the remaining counters.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_cdmaPcfSoRpMon2 extends DialogDD implements GeneratedIf
{
	private static final boolean isADP = false;
	static public DialogDD create(DeviceContext dc, String index) throws Exception
	{
		// Returns the result of Device.getEffDialogDD for the new dialog rather than the dialog
		// itself.
		return Device.getEffDialogDD(new Dialog_cdmaPcfSoRpMon2(dc, index));
	}

	static public DialogDD create(String index) throws Exception
	{
		return Device.getEffDialogDD(new Dialog_cdmaPcfSoRpMon2(null, index));
	}

	public Dialog_cdmaPcfSoRpMon2(DeviceContext dc, String index) throws Exception
	{
		super(dc);
		// Set before construction because each chart in the nested group reads it.
		this.index = index;
		_isMonitor = true;
	}

	protected DialogDD m$construct() throws Exception
	{
		this._descriptor = Descriptor._Object;
		this._dialog = this;
		this._isMonitor = true;
		this._title = dc().ipAddress() + ":CDMA PDSN PCF and Service Option based RP Session Update  Statistics Contd";
		
h$setCategories(new CategoryDD[]
{
new Dialog_cdmaPcfSoRpMon2$1(this, _dialog, "", "CDMA PDSN PCF and Service Option based RP Session Update  Statistics Contd", "monitor:RP_Reg_Reply_stats_contd")
}
);
		
        
        return this;
	}

    public String index;
}
