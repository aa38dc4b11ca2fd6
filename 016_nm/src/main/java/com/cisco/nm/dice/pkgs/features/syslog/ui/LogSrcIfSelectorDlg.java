/*
 * Dialog that lists, in a two-column table, the layer-3 interfaces from `UtilDM.getL3Ifs` that
 * have a primary IP address. On OK, `save` takes the interface name from the selected row, and
 * `getIfName` hands it to the caller afterwards. The constructor fetches interfaces, builds the
 * table, sizes the dialog and fills it, in that order. `populate` needs both the interface array
 * and the columns to exist.
 */
package com.cisco.nm.dice.pkgs.features.syslog.ui;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L3Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.LoopBack;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.UtilDM;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class LogSrcIfSelectorDlg extends DialogBD
{
	InterfaceModel ifModel;
	LoopBack[] loopbackIfs;

	TableBD table;
	StringColumnBD ifCol;
	IPAddressColumnBD ipCol;
	L3Interface[] l3Ifs;

	public String ifName;

	public LogSrcIfSelectorDlg(final InterfaceModel ifModel) throws Exception
	{
		_title= "Select Interface";

		this.ifModel= ifModel;

		// Has to come before `populate`, which iterates this array.
		l3Ifs= UtilDM.getL3Ifs(ifModel);
		construct();

		setSize(300,400);

		populate();
	}
	///////////////////////////////////////////////////////////////////
	//                                                               //
	//       Controls                                                //
	//                                                               //
	///////////////////////////////////////////////////////////////////
	void construct() throws Exception
	{
		table = new TableBD();
		ifCol = new StringColumnBD();
		ipCol = new IPAddressColumnBD();

		ifCol.setLabel("Interface Name");
		ipCol.setLabel("IP Address");

		table.add(ifCol); table.add(ipCol);

		add(table);
		_buttons= new ButtonBD[] { new StdButtonBD(ButtonType.OK), 
									   new StdButtonBD(ButtonType.CANCEL),
									   new  StdButtonBD(ButtonType.HELP, "")};
	}

	public void populate()
	{
		// Interfaces without a primary address are skipped, so table row numbers do not match
		// `l3Ifs` indexes. Each kept interface appends to both columns, so name and address stay
		// on the same row.
		for(int i=0; i<l3Ifs.length; i++)
		{
			if(l3Ifs[i].getPrimIpAddr() != null)
			{
				ifCol.appVal(l3Ifs[i]._name);
				ipCol.appVal(l3Ifs[i].getPrimIpAddr());
			}
		}
	}

	public void save() throws Exception
	{
		try
		{
			// Column 0 is the interface name, because `ifCol` was added to the table first.
			Object[] rowValue = table.getSelectedRowValue();
			if(rowValue == null || rowValue.length == 0)
				throw new DiceException("Please select Interface Name and press Ok.");
			else
			{
				ifName= rowValue[0].toString();
			}            
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
        	UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, _title, ex.getMessage());
			throw new NullException();
		}
	}

	/**
	 * Null until a `save` succeeds.
	 */
	public String getIfName() { return ifName; }
}
