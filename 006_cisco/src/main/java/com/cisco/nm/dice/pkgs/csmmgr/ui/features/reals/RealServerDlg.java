/*
 * Dialog that adds or edits one real server. It shows name, IP address, location and a status
 * choice, and on OK copies the field values into the given RealServer and passes it to the model's
 * add or edit call. In edit mode the fields start with the server's values and the name cannot be
 * changed. If the model throws a DiceException, an error box is shown and the dialog stays open.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.reals;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServer;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServerModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.Status;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class RealServerDlg extends DialogBD
{
	Device		_device;
	RealServerModel	_rsModel;
	RealServer	_real;

	StringFieldBD	_name;
	StringFieldBD	_location;

	IPAddressFieldBD	_ipAddr;
	ComboFieldBD		_status;

	boolean 			_isEdit;

	public RealServerDlg(Device device, RealServerModel rsModel, RealServer real, boolean isEdit)
	{
		_device = device;
		_rsModel = rsModel;
		_real = real;
		_isEdit = isEdit;

		constructUI();

		// constructUI must run before populateUI, because populateUI writes into the fields that
		// constructUI creates.
		if (_isEdit)
		{
			_title = "Edit Real Server";
			setHelpTag("edit_real_servers_root");
			populateUI();
		}
		else
		{
			_title = "Add Real Server";
			setHelpTag("create_real_servers_root");
		}
	}

	void constructUI()
	{
		constructDialogPages();
		constructDialogButtons();
	}

	private void constructDialogButtons()
	{
		_buttons = new ButtonBD[]{new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL), new StdButtonBD(ButtonType.HELP)};
	}

	private void constructDialogPages()
	{
		_name = new StringFieldBD();
		_name.setAlias("Name");
		_name.setWidth("XXXXXXXXXXXXXXXX");

		// The name is read-only when editing because doOK writes the name back only when adding.
		if (_isEdit) _name._options.incl(FieldOption.READONLY);

		_ipAddr = new IPAddressFieldBD();
		_ipAddr.setAlias("IP Address");
		_ipAddr.setWidth("XXXXXXXXXXXXXX");

		_location = new StringFieldBD();
		_location.setAlias("Location");
		_location.setWidth("XXXXXXXXXXXXXXXX");

		_status = new ComboFieldBD();
		// The combo's entries come from the server's getStatusAsStr. It starts at the
		// out-of-service description, which edit mode then replaces with the server's current
		// status in populateUI.
		_status.add(_real.getStatusAsStr());
		_status.setAlias("Status");
		_status.setWidth("XXXXXXXXXXXXXX");
		_status.setVal(Status.OOS.getDescr());
		_status._options.incl(FieldOption.UNEDITABLE);

		this.add(_name);
		this.add(_ipAddr);
		this.add(_location);
		this.add(_status);
	}

	void populateUI()
	{
		_name.setVal(_real.getName());
		if (_real.getIP() != null)
			_ipAddr.setVal(_real.getIP());
		if (_real.getLocation() != null)
			_location.setVal(_real.getLocation());

		_status.setVal(_real.getStatus().getDescr());
	}

	public void doOK()
	{
		try
		{
			// For an edit, the existing name is kept, and the model's editRealServer finds the
			// server by it.
			if (!_isEdit)
				_real.setName (_name.getVal());
			_real.setIP(_ipAddr.getStringVal());
			_real.setLocation(_location.getVal());

			// Turns the chosen status text back into a status value through getStatusType.
			_real.setStatus(_real.getStatusType(_status.getStringVal()));

			if (!_isEdit)
			{
				_rsModel.addRealServer(_real);
			}
			else
				_rsModel.editRealServer(_real);

		}
		catch (DiceException ex)
		{
			String msg = "";

			if (_isEdit)
				msg = "Edit Real Server";
			else
				msg = "Add Real Server";

			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
													 getEngineIf().getMainFrame(),
													 msg,
													 ex.getMessage());
			// Returning here skips super.doOK, so the dialog stays open and the user can correct
			// the input.
			return;
		}
		super.doOK();
	}
}
