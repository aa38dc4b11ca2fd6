/*
 * Builds a small edit dialog for an interface's description, admin status and mode, and stores the
 * result back in the interface table. The constructor looks up the interface by name, then
 * `construct` adds the fields and `populate` fills them, in that order. The mode field is omitted
 * for the Ethernet management port. `save` fills a cloned model from the form and passes it to
 * `setInterface`; on failure it prints the stack trace, shows an error dialog and throws
 * `NullException`.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.interfaces;

import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.AdminStatusField;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.Interface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.ModeField;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class InterfaceEditDlg extends DialogBD {
	InterfaceController interfaceController;
	Interface intf;
	String ifName;
	StringFieldBD name;
	StringFieldBD type;
	StringFieldBD descr;
	AdminStatusField adminStatusField;
	ModeField modeField;

	public InterfaceEditDlg(String ifName, InterfaceController interfaceController) {
		super();
		_title = "Edit Interface";
		this.interfaceController = interfaceController;
		this.ifName = ifName;
		// `save` clones `intf`, and `populate` replaces it with a fresh lookup of the same name.
		this.intf = interfaceController.getIfTable().getInterface(ifName);

		construct();
		setSize(300, 200);
		// `populate` must follow `construct`, because it sets values on the fields `construct`
		// creates.
		populate();
	}

	public void construct() {
		this.name = Util.createROStringField("Name");
		this.descr = StringFieldBD.create("Description", "Description");
		this.type = Util.createROStringField("Type");

		adminStatusField = new AdminStatusField();
		adminStatusField.setAlias("Admin Status");

		modeField = new ModeField();
		modeField.setAlias("Mode");

		this.add(name);
		this.add(descr);
		this.add(type);
		this.add(adminStatusField);
		// No mode field for the Ethernet management port
		if (!interfaceController.getIfTable().isEtherMgmtPort(ifName)) {
			this.add(modeField);
		}

		_buttons = new ButtonBD[] {
				new StdButtonBD(ButtonType.OK), 
				new StdButtonBD(ButtonType.CANCEL), 
				new StdButtonBD(ButtonType.HELP, "")
		};
		_buttons[2].setHelpTag("ports_edit_interface");
	}

	/**
	 * Loads the mode field even when it is not shown, so a hidden mode keeps the interface's
	 * current value.
	 */
	public void populate() {
		intf = interfaceController.getIfTable().getInterface(ifName);
		name.setVal(intf.getName());
		descr.setVal(intf.getDescr());
		type.setVal(intf.getType().getDescr());
		adminStatusField.setVal(intf.getAdminStatus());
		modeField.setVal(intf.getMode());
	}

	/**
	 * The single `setInterface` call runs only after all three setters succeed, so a setter
	 * exception leaves the table unchanged.
	 */
	public void save() throws Exception {
		try {
			// Clone the Interface Model Object
			Interface ifCloned = intf.cloneModel();

			// Populate the Interface Model Object using the form
			ifCloned.setDescr(descr.getStringVal());
			ifCloned.setAdminStatus(adminStatusField.getVal());
			// For the Ethernet management port this writes back the mode that `populate` loaded,
			// since the field is not displayed.
			ifCloned.setMode(modeField.getVal());

			// Set the InterfaceTable object with the modified Interface object.
			interfaceController.getIfTable().setInterface(ifCloned);
		} catch (Exception ex) {
			// The trace is printed before the dialog is shown. The caller sees only the
			// `NullException`, not the original exception.
			ex.printStackTrace();
			UIDMessageDialog.showErrorDialog(
					UIDMessageDialog.ERROR, 
					null, 
					_title, 
					ex.getMessage());
			throw new NullException();
		}
	}
}
