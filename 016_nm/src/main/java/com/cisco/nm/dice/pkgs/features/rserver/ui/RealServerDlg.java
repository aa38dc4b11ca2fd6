package com.cisco.nm.dice.pkgs.features.rserver.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.rserver.cli.RealServerModel;
import com.cisco.nm.dice.pkgs.features.rserver.dm.RealServer;
import com.cisco.nm.dice.pkgs.features.rserver.dm.RealServerType;
import com.cisco.nm.dice.pkgs.features.rserver.dm.RealServerTypeField;
import com.cisco.nm.dice.pkgs.features.rserver.dm.Status;
import com.cisco.nm.dice.pkgs.features.rserver.dm.StatusField;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

/**
 * Add dialog for one real server: the field values go into a new RealServer, which is handed to
 * the device's real-server model. A host server needs a legal IP address.
 */
public class RealServerDlg extends DialogBD
{
	RealServerModel		_rsModel;

	StringFieldBD		_name;
	RealServerTypeField	_type;
	IPAddressFieldBD	_ipAddr;
	StringFieldBD		_descr;
	StatusField			_status;
	RealServer			_real;

	public RealServerDlg(Device device)
	{
		_rsModel = (RealServerModel) device.getModel(RealServerModel.class);
		_title = "Add Real Server";
		constructDialogPages();
		_buttons = new ButtonBD[]{new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL)};
	}

	private void constructDialogPages()
	{
		_name = new StringFieldBD();
		_name.setAlias("Name");
		_name.setWidth("XXXXXXXXXXXXXXXX");

		_type = new RealServerTypeField();
		_type.setAlias("Type");
		_type.setVal(RealServerType.host);
		_type._options.incl(FieldOption.UNEDITABLE);

		_ipAddr = new IPAddressFieldBD();
		_ipAddr.setAlias("IP Address");
		_ipAddr.setWidth("XXX.XXX.XXX.XXX");

		_descr = new StringFieldBD();
		_descr.setAlias("Description");
		_descr.setWidth("XXXXXXXXXXXXXXXX");

		_status = new StatusField();
		_status.setAlias("Admin Status");
		_status.setVal(Status.OOS);
		_status._options.incl(FieldOption.UNEDITABLE);

		add(_name);
		add(_type);
		add(_ipAddr);
		add(_descr);
		add(_status);
	}

	/**
	 * On a missing name, a host server without a legal address or a name the model already holds,
	 * the error is shown and the dialog stays open.
	 */
	public void doOK()
	{
		try
		{
			String name = _name.getVal();
			if (name == null || name.trim().length() == 0)
				throw new DiceException("You must enter a valid real server name.");
			_real = new RealServer(name.trim());
			_real.set_serverType(_type.getVal());
			if (_type.getVal() == RealServerType.host)
			{
				if (_ipAddr.getVal() == null)
					throw new DiceException("You must enter a valid IP Address.");
				_real.set_ipaddr(_ipAddr.getVal());
			}
			_real.set_description(_descr.getVal());
			_real.set_status(_status.getVal());
			_rsModel.addRealServer(_real);
		}
		catch (DiceException ex)
		{
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), _title, ex.getMessage());
			return;
		}
		super.doOK();
	}
}
