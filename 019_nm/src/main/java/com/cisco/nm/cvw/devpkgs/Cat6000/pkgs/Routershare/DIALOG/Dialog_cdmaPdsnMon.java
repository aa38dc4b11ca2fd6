/*
 * Monitor dialog for CDMA PDSN session statistics at one index. The create methods pass a new
 * instance through Device.getEffDialogDD. m$construct sets the descriptor and a single category
 * whose inline group holds ten per-session charts.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_cdmaPdsnMon extends DialogDD implements GeneratedIf
{
	private static final boolean isADP = false;
	static public DialogDD create(DeviceContext dc, String index) throws Exception
	{
		return Device.getEffDialogDD(new Dialog_cdmaPdsnMon(dc, index));
	}

	static public DialogDD create(String index) throws Exception
	{
		return Device.getEffDialogDD(new Dialog_cdmaPdsnMon(null, index));
	}

	public Dialog_cdmaPdsnMon(DeviceContext dc, String index) throws Exception
	{
		super(dc);
		// Set before construction because every chart in the group receives it.
		this.index = index;
		_isMonitor = true;
	}

	protected DialogDD m$construct() throws Exception
	{
		this._descriptor = Descriptor._Object;
		this._dialog = this;
		this._isMonitor = true;
		
// No title is assigned here, unlike the PCF dialogs, so this method makes no call to dc().
h$setCategories(new CategoryDD[]
{
new Dialog_cdmaPdsnMon$1(this, _dialog, "", "CDMA PDSN Session Statistics", "monitor:CDMA_PDSN_Session_Statistics")
}
);
		
        
        return this;
	}

    public String index;
}
