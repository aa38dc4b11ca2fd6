package com.cisco.nm.dice.pkgs.features.serverfarm.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.probes.cli.ProbesModel;
import com.cisco.nm.dice.pkgs.features.rserver.cli.RealServerModel;
import com.cisco.nm.dice.pkgs.features.serverfarm.cli.ServerFarmModel;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.Reals;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.ServerFarm;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.ServerFarmType;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.ServerFarmTypeField;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

/**
 * Add dialog for one server farm: its name and type, and the device's real servers
 * and probes chosen for it from two tables. On OK the new ServerFarm is handed to the device's
 * server-farm model.
 */
public class ServerFarmDlg extends DialogBD
{
	ServerFarmModel		_sfModel;
	ServerFarm			_farm;

	StringFieldBD		_name;
	ServerFarmTypeField	_type;
	TableBD				_realTbl;
	TableBD				_probeTbl;

	public ServerFarmDlg(Device device)
	{
		_sfModel = (ServerFarmModel) device.getModel(ServerFarmModel.class);
		_title = "Add Server Farm";
		setSize(450, 350);

		_name = new StringFieldBD();
		_name.setAlias("Name");
		_name.setWidth("XXXXXXXXXXXXXXXX");
		_type = new ServerFarmTypeField();
		_type.setAlias("Type");
		_type.setVal(ServerFarmType.host);
		_type._options.incl(FieldOption.UNEDITABLE);

		GroupBD tables = new GroupBD();
		tables._layoutMode = Orientation.HORIZONTAL;
		_realTbl = constructTable("Real Servers", ((RealServerModel) device.getModel(RealServerModel.class)).getRealServerNames());
		_probeTbl = constructTable("Probes", ((ProbesModel) device.getModel(ProbesModel.class)).getProbeNames());
		tables.add(_realTbl);
		tables.add(_probeTbl);

		add(_name);
		add(_type);
		add(tables);
		_buttons = new ButtonBD[]{new StdButtonBD(ButtonType.OK), new StdButtonBD(ButtonType.CANCEL)};
	}

	/** A table of the names, several of which may be selected. */
	TableBD constructTable(String label, String[] names)
	{
		TableBD table = new TableBD();
		StringColumnBD column = new StringColumnBD();
		column.setLabel(label);
		table.add(column);
		table._selectionMode = SelectionMode.MULTI_INTERVAL;
		for (int i = 0; i < names.length; i++)
			column.setVal(i, names[i]);
		return table;
	}

	/**
	 * On a missing name or a name the model already holds, the error is shown and the dialog
	 * stays open.
	 */
	public void doOK()
	{
		try
		{
			String name = _name.getVal();
			if (name == null || name.trim().length() == 0)
				throw new DiceException("You must enter a valid server farm name.");
			_farm = new ServerFarm(name.trim());
			_farm.setType(_type.getVal());
			int[] rows = _realTbl.getSelectedRows();
			for (int i = 0; i < rows.length; i++)
				_farm.addReal(new Reals(String.valueOf(_realTbl.getValueAt(rows[i], 0))));
			rows = _probeTbl.getSelectedRows();
			for (int i = 0; i < rows.length; i++)
				_farm.addProbe(String.valueOf(_probeTbl.getValueAt(rows[i], 0)));
			_sfModel.addServerFarm(_farm);
		}
		catch (DiceException ex)
		{
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), _title, ex.getMessage());
			return;
		}
		super.doOK();
	}
}
