/*
 * Builds a progress dialog whose single category holds the VLAN services launch group. Both
 * factories wrap a new instance with Device.getEffDialogDD, and the no-argument factory passes a
 * null device context. m$construct sets the descriptor, the dialog reference, the title and that
 * one category, then returns the dialog itself.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanServiceTraffic;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

/* 
 * Progress dialog that hosts the VLAN services launch group.
 */
public class Dialog_RefreshvlanSerDlg extends DialogDD implements GeneratedIf {
	private static final boolean isADP = false;

	static public DialogDD create(DeviceContext dc) throws Exception {
		return (Device.getEffDialogDD(new Dialog_RefreshvlanSerDlg(dc)));
	}

	static public DialogDD create() throws Exception {
		return (Device.getEffDialogDD(new Dialog_RefreshvlanSerDlg(null)));
	}

	public Dialog_RefreshvlanSerDlg(DeviceContext dc) throws Exception {
		super(dc);
	}	

	protected DialogDD m$construct() throws Exception {
		_descriptor 	= Descriptor._Object;
		_dialog 		= this;
		_title          = "CiscoView Progress";
	        h$setCategories(new CategoryDD[ ] {
		    		new CategoryDD(_dialog, "", ": Progress...", "H") {
					    protected void m$construct() throws Exception {
						// The launch group is given this dialog through _$acceptCArgs, so it is
						// built with a reference back to the dialog that hosts it.
						h$setNamedGroup(
							new Group_vlanSerLaunch(_thisElement, new ElmtConstrArg())._$acceptCArgs( _dialog ));
					    }
			    	}
	    		});
    		return(this);
	}
}
