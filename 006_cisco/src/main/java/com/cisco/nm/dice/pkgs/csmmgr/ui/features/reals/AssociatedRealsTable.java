/*
 * Shows a sortable two-column table of the model's unnamed real servers, each next to a
 * comma-joined list of the server farms it belongs to. The constructor builds the columns before
 * filling them, because populateTable appends values to the column objects that constructTable
 * creates. populateTable clears the old rows before refilling, so calling it again refreshes the
 * table.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.reals;

import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServerModel;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class AssociatedRealsTable extends TableBD
{
	RealServerModel			_rsModel;

	StringColumnBD _name;
	StringColumnBD _port;
	StringColumnBD _sfarm;

	String[]		_rskeys;


	public AssociatedRealsTable(RealServerModel rsModel)
	{
		_rsModel = rsModel;

		constructTable();
		populateTable();
	}

	public void constructTable()
	{
		_name = new StringColumnBD();
		_name.setLabel("Real");
		_name._options.incl(ColumnOption.SORTABLE);
		_name.setWidth("XXXXXXXXXXXXXXXXXXXX");

		_sfarm = new StringColumnBD();
		_sfarm.setLabel("Server Farm");
		_sfarm.setLabel("Associated Server Farms");
		_sfarm._options.incl(ColumnOption.SORTABLE);

		this.add(_name);
		this.add(_sfarm);
	}

	/**
	 * Gets one row per key from getUnNamedReals and asks the model for each key's farms. An empty
	 * key array leaves the table with no rows.
	 */
	public void populateTable()
	{
		this.clearRows();

		String[] keys = _rsModel.getUnNamedReals();

		String[] farmnames;
		for (int row = 0; row < keys.length; row++)
		{
			//extract the farmnames
			farmnames = _rsModel.getAssociatedFarms(keys[row]);
			addRow(keys[row], farmnames);
		}

		this.refresh();
	}

	public void addRow(String rsname, String[] farmnames)
	{
		_name.appVal(rsname);
		// Each column gets exactly one value per row so the two columns stay aligned. For example,
		// farms {"A","B","C"} become "A, B, C", and an empty array becomes an empty cell.
		if (farmnames.length != 0)
		{
			String asstFarms = farmnames[0];
			for (int i = 1; i < farmnames.length; i++)
			{
				asstFarms = asstFarms + ", " + farmnames[i];
			}
			_sfarm.appVal(asstFarms);
		}
		else
		{
			_sfarm.appVal("");
		}
	}
}
