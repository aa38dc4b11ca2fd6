/*
 * Lists every pool in a NatpoolModel as a four-column table with one row per pool.
 * constructPoolTable adds the columns once. populatePoolTable can be called any number of times;
 * it clears the rows and refills them in the order getPoolNames returns. Each row is added by
 * addRow appending one value to each column.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.natpool;

import com.cisco.nm.dice.pkgs.csmmgr.dm.features.natpool.Natpool;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.natpool.NatpoolModel;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class NATPoolTable extends TableBD {

	NatpoolModel		_npModel;

	StringColumnBD	_name;

	StringColumnBD	_startIp;

	StringColumnBD	_endIp;

	StringColumnBD	_mask;

	public NATPoolTable( NatpoolModel npModel ) {
		_npModel = npModel;
		constructPoolTable();
		populatePoolTable();
	}

	public void constructPoolTable() {
		_name = new StringColumnBD();
		_name.setLabel("Name");
		// Only the Name column is sortable.
		_name._options.incl(ColumnOption.SORTABLE);

		_startIp = new StringColumnBD();
		_startIp.setLabel("Start IP Address");

		_endIp = new StringColumnBD();
		_endIp.setLabel("End IP Address");

		_mask = new StringColumnBD();
		_mask.setLabel("Mask");

		add(_name);
		add(_startIp);
		add(_endIp);
		add(_mask);
	}

	void populatePoolTable() {
		// Clearing first lets add, edit and delete call this again without duplicating rows.
		this.clearRows();
		String[] keys = _npModel.getPoolNames();
		for (int row = 0; row < keys.length; row++) {
			Natpool np = _npModel.getNatpool(keys[row]);
			addRow(np);
		}
		this.refresh();
	}

	public void addRow( Natpool np ) {
		// A missing pool appends nothing, so all four columns keep the same number of values.
		if (np == null)
			return;

		_name.appVal(np.getName());
		_startIp.appVal(np.getStartIp().toString());
		_endIp.appVal(np.getEndIp().toString());
		_mask.appVal(np.getMask().toString());
	}
}
