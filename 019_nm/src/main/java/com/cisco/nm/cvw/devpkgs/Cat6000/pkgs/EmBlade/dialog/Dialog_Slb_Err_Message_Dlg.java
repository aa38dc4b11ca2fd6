/*
 * Describes an error message dialog titled for creating CSM VLANs, built around messageStr. create
 * makes the object and returns the result of Device.getEffDialogDD. m$construct sets the
 * descriptor and title and adds one category with a help key. That category's inline group shows
 * messageStr in a label beside an OK button that closes the dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

/**
 * Generated Class for DialogDD Dialog_Slb_Err_Message_Dlg.
 */
public class Dialog_Slb_Err_Message_Dlg extends DialogDD implements GeneratedIf {
	private static final boolean isADP = false; 

	public String messageStr;

	public static DialogDD create(DeviceContext deviceContext, String messageStr)
	throws Exception
	{
		return (Device.getEffDialogDD(new Dialog_Slb_Err_Message_Dlg(deviceContext, messageStr)));
	}

	public static DialogDD create(String messageStr)
	throws Exception
	{
		// This works like the two-argument create, but with a null device context.
		return (Device.getEffDialogDD(new Dialog_Slb_Err_Message_Dlg(null, messageStr)));
	}

	public Dialog_Slb_Err_Message_Dlg(DeviceContext deviceContext, String messageStr)
	throws Exception
	{
		super(deviceContext);

		this.messageStr = messageStr;
	}

	protected DialogDD m$construct()
	throws Exception
	{
		_descriptor = Descriptor._Object;
		// This is set before the category is created, since _dialog is passed to its constructor.
		_dialog = this;
		_title = "Create CSM VLANs";

		h$setCategories(new CategoryDD[] {
				new Dialog_Slb_Err_Message_Dlg$1 (this, _dialog, "", "Create CSM VLANs", "cvcat:cat6kios_csm_create_slb_vlans")});

		return(this);
	}
}
