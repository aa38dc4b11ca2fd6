/*
 * Monitor dialog for current-interval error counters of one interface side, split into a
 * physical-layer category ($1 with group $2) and a higher-layer category ($3 with group $4). Both
 * factories wrap a new instance in Device.getEffDialogDD; the groups read IfIndex and Ifside back
 * from this instance when they build their rows.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SRP;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_srpCurIntErrStatDlg extends DialogDD implements GeneratedIf {
	private static final boolean isADP = false;
	/**
	 * Interface index passed unchanged to every counter row.
	 */
	public int IfIndex;
	public int Ifside;
	
	public static DialogDD create(DeviceContext deviceContext, int ifIndex, int ifSide) throws java.lang.Exception {
	    return (Device.getEffDialogDD(new Dialog_srpCurIntErrStatDlg(deviceContext, ifIndex, ifSide)));
	}
	
	public static DialogDD create(int ifIndex, int ifSide) throws java.lang.Exception {
	    // Same as the other factory but with a null device context.
	    return (Device.getEffDialogDD(new Dialog_srpCurIntErrStatDlg(null, ifIndex, ifSide)));
	}
	
	public Dialog_srpCurIntErrStatDlg(DeviceContext deviceContext, int ifIndex, int ifSide) throws Exception {
	    super(deviceContext);
	    IfIndex = ifIndex;
	    Ifside = ifSide;
	    _isMonitor = true;
	}
	
	protected DialogDD m$construct() throws Exception {
	    _descriptor = Descriptor._Object;
	    _dialog = this;
	    _isMonitor = true;
	    // Stores the context returned by setSnmpVersionV2c in _dc; the title below reads dc()
	    // again.
	    _dc = ((this.dc()).setSnmpVersionV2c());
	    // With Ifside 2 the title ends in "Side:B"; with 1 it ends in "Side:A".
	    _title = this.dc().ipAddress() + " : Error Statistics - Current Interval for Side:"+ getSide(Ifside);
	    
	    h$setCategories(new CategoryDD[] {
	            new Dialog_srpCurIntErrStatDlg$1(this, _dialog, "", "Physical Layer Errors", "monitor:SRP_Curr_Phy_Errors"),
	            new Dialog_srpCurIntErrStatDlg$3(this, _dialog, "", "Higher Layer Errors", "monitor:SRP_Curr_Higher_Layer_Errors")
	    });
	    return this;
	}

	// Side 1 is ring side A, any other value is side B
	String getSide(int iIfside){
		if (iIfside == 1){
			return "A";
			
		}else
			return "B";
	}
}
