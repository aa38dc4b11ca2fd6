/*
 * Monitor dialog showing PCF and service-option RP session-update counters for one index. The
 * create methods build it. m$construct sets the descriptor, a title prefixed with the device IP
 * address, and one category whose inline group holds the charts.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_cdmaPcfSoRpMon1 extends DialogDD implements GeneratedIf
{
	private static final boolean isADP = false;
	static public DialogDD create(DeviceContext dc, String index) throws Exception
	{
		// Returns what Device.getEffDialogDD yields for the new dialog, not the dialog itself.
		return Device.getEffDialogDD(new Dialog_cdmaPcfSoRpMon1(dc, index));
	}

	static public DialogDD create(String index) throws Exception
	{
		return Device.getEffDialogDD(new Dialog_cdmaPcfSoRpMon1(null, index));
	}

	public Dialog_cdmaPcfSoRpMon1(DeviceContext dc, String index) throws Exception
	{
		super(dc);
		// Stored before construction because the nested group reads it for every property it
		// builds.
		this.index = index;
		_isMonitor = true;
	}

	protected DialogDD m$construct() throws Exception
	{
		this._descriptor = Descriptor._Object;
		this._dialog = this;
		this._isMonitor = true;
		this._title = dc().ipAddress() + ":CDMA PDSN PCF and Service Option based RP Session Update  Statistics";
		
h$setCategories(new CategoryDD[]
{
new Dialog_cdmaPcfSoRpMon1$1(this, _dialog, "", "CDMA PDSN PCF and Service Option based RP Session Update  Statistics", "monitor:pcf_service_rp_Session_stats ")
}
);
		
        
        return this;
	}

    public String index;
}
