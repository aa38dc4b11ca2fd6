/*
 * Describes a second CLI preview dialog. It differs from Dialog_Preview_Message_Dlg by also
 * holding a parent DialogDD. create builds it and returns what Device.getEffDialogDD yields.
 * m$construct sets the descriptor and title and installs one category, which hands messageStr,
 * parent and is_ok to Group_Preview_Message_Grp1.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Utils.Ok_flag;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_Preview_Message_Dlg1 extends DialogDD implements GeneratedIf {
	private static final boolean isADP = false; 

	public String messageStr;
	public Ok_flag is_ok;
	/**
	 * This class only stores this dialog; the category passes it, unchanged, to the group.
	 */
	public DialogDD parent;

	public static DialogDD create(DeviceContext deviceContext, String messageStr, DialogDD parent, Ok_flag is_ok)
	throws Exception
	{
		return (Device.getEffDialogDD(new Dialog_Preview_Message_Dlg1(deviceContext, messageStr, parent, is_ok)));
	}

	public static DialogDD create(String messageStr, DialogDD parent, Ok_flag is_ok)
	throws Exception
	{
		// This overload passes null as the device context but keeps the other three arguments as
		// given.
		return (Device.getEffDialogDD(new Dialog_Preview_Message_Dlg1(null, messageStr, parent, is_ok)));
	}

	public Dialog_Preview_Message_Dlg1(DeviceContext deviceContext, String messageStr, DialogDD parent, Ok_flag is_ok)
	throws Exception
	{
		super(deviceContext);

		this.messageStr = messageStr;
		this.parent = parent;
		this.is_ok = is_ok;
	}

	protected DialogDD m$construct()
	throws Exception	{
		_descriptor = Descriptor._Object;
		// This is set before the category, because the category is constructed with _dialog.
		_dialog = this;
		_title = "Preview CLI Command(s)";

		h$setCategories(new CategoryDD[] {
				new Dialog_Preview_Message_Dlg1$1(this, _dialog, "", ": Preview CLI Command(s)", "")
		});

		return (this);
	}
}
