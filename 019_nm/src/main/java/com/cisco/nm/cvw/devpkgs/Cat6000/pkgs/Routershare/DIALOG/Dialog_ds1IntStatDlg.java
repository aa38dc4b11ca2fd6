/*
 * Builds the dialog that lists DS1 interval statistics rows for one instance and lets the user
 * open a per-interval view. The static create methods construct the dialog, hand it to
 * Device.getEffDialogDD and return that result. m$construct then installs a single
 * Ds1IntStatCategory, whose group and table reach back to this object for inst.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

/*******************************************************************************
 *** CLASS DECLARATION ***
 *******************************************************************************/

public class Dialog_ds1IntStatDlg extends DialogDD implements GeneratedIf {
	private static final boolean isADP				= false;
	/**
	 * Instance number the table filters on: Ds1IntStatTable compares each row's walked value with
	 * it.
	 */
	public int inst;

	public static DialogDD create( DeviceContext dc, int inst ) throws Exception {
		return Device.getEffDialogDD(new Dialog_ds1IntStatDlg(dc, inst));
	}
	
	/**
	 * Same as the other create, but no device context is passed to the constructor.
	 */
	public static DialogDD create( int inst ) throws Exception {
		return Device.getEffDialogDD(new Dialog_ds1IntStatDlg(null, inst));
	}

	/*******************************************************************************
	 *** METHOD: Dialog_ds1IntStatDlg ***
	 *******************************************************************************/

	public Dialog_ds1IntStatDlg( DeviceContext dc, int inst ) throws Exception {
		super(dc);
		this.inst = inst;	
	}

	/*******************************************************************************
	 *** METHOD: m$construct ***
	 *******************************************************************************/

	protected DialogDD m$construct() throws Exception {
		_descriptor		= Descriptor._Object;
		_dialog			= this;
		// The title is the device's IP address followed by the fixed dialog label.
		_title			= dc().ipAddress()+":Monitor DS1 Interval Statistics...";
		
		h$setCategories(new CategoryDD[] {
			new Ds1IntStatCategory(this, _dialog, "", "DS1 Interval Statistics...", "if:Monitoring_DS1_Interval_Statistics" )
		});

		return(this);
  }
  
//end Dialog_ds1IntStatDlg
}
