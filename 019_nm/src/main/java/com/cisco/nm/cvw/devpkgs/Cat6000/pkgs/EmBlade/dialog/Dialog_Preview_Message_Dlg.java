/*
 * Describes the CLI preview dialog, which shows messageStr. The static create methods build the
 * dialog and return the result of Device.getEffDialogDD. m$construct sets the descriptor and title
 * and adds one category. That category passes messageStr and the Ok_flag on to
 * Group_Preview_Message_Grp, so the caller and the group share the one flag object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Utils.Ok_flag;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_Preview_Message_Dlg extends DialogDD implements GeneratedIf {
	private static final boolean isADP = false; 

	public String messageStr;
	/**
	 * This holds the caller's Ok_flag reference; the category later gives that same reference to
	 * the group.
	 */
	public Ok_flag is_ok;

	public static DialogDD create(DeviceContext deviceContext, String messageStr, Ok_flag is_ok)
	throws Exception
	{
		return (Device.getEffDialogDD(new Dialog_Preview_Message_Dlg(deviceContext, messageStr, is_ok)));
	}

	/**
	 * This is the form without a device context; null is passed to the superclass constructor.
	 */
	public static DialogDD create(String messageStr, Ok_flag is_ok)
	throws Exception
	{
		return (Device.getEffDialogDD(new Dialog_Preview_Message_Dlg(null, messageStr, is_ok)));
	}

	public Dialog_Preview_Message_Dlg(DeviceContext deviceContext, String messageStr, Ok_flag is_ok)
	throws Exception
	{
		super(deviceContext);

		this.messageStr = messageStr;
		this.is_ok = is_ok;
	}

	protected DialogDD m$construct()
	throws Exception
	{
		_descriptor = Descriptor._Object;
		// This must precede the category, whose constructor receives _dialog.
		_dialog = this;
		_title = "Preview CLI Command(s)";

		h$setCategories(new CategoryDD[] {
				new Dialog_Preview_Message_Dlg$1(this, _dialog, "", ": Preview CLI Command(s)", "")
		});


		return (this);
	}
}
