package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.IPInterface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundantVIP;
import com.cisco.nm.uid.base.BooleanColumnBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

/**
 * Four-column table of redundant VIP address, range, VRID and shared flag for one IP interface.
 */
@SuppressWarnings("unused")
class RedundantVIPTable extends TableBD {
	
	public static final String SHARED = "Shared";
 	public static final String VRID = "VRID";
 	public static final String RANGE = "Range";
 	public static final String REDUNDANT_VIP_ADDR = "Redundant VIP";

 	Device device;
 	
 	IPAddressColumnBD addr;
	@SuppressWarnings("unused")
  StringColumnBD range;
	@SuppressWarnings("unused")
  StringColumnBD vrid;
	@SuppressWarnings("unused")
  BooleanColumnBD shared;

	CircuitsController dm;

	public RedundantVIPTable(Device deviceInfo) {
		device = deviceInfo;
		dm = (CircuitsController)device.getModel(CircuitsController.class);
		try {
			// Any failure while waiting for CONSTRUCTED is ignored and the columns are still
			// built.
			dm.waitForState(ModelState.CONSTRUCTED);
		} catch(Exception e) {}
		construct();
	}

	void construct() {
		addr = new IPAddressColumnBD();
		// Each column uses the same constant as both alias and label.
		addr.setAlias(REDUNDANT_VIP_ADDR);
		addr.setLabel(REDUNDANT_VIP_ADDR);
		addr._options.incl(ColumnOption.SORTABLE);
		range = new StringColumnBD();
		range.setAlias(RANGE);
		range.setLabel(RANGE);
		vrid = new StringColumnBD();
		vrid.setAlias(VRID);
		vrid.setLabel(VRID);
		shared = new BooleanColumnBD();
		shared.setAlias(SHARED);
		shared.setLabel(SHARED);

		// The add order sets the column order: address, range, VRID, shared.
		add(addr);
		add(range);
		add(vrid);
		add(shared);
	}

	void clearTable() {
		addr.clear();
		range.clear();
		vrid.clear();
		shared.clear();
	}

	// update the table for the selected IP interface
	void updateDetails(String ipAddr) {
		clearTable();
		// A null result from the model still leaves a cleared and refreshed table.
		RedundantVIP rVips[] = dm.getRedVips(ipAddr);
		if (rVips == null) {
			refresh();
			return;
		}
		int size = rVips.length;
		for(int i=0; i<size; i++) {
			RedundantVIP rVip = rVips[i];
			addr.appVal(rVip.getRedundantAddress());
			range.appVal(rVip.getRange()+"");
			vrid.appVal(rVip.getVrid()+"");
			shared.appVal(rVip.isShared());
		}
		refresh();
	}

	// update the table for the selected IP interface
	void updateDetails(RedundantVIP[] rVips) {
		clearTable();
		// A null array and an empty array both yield an empty, refreshed table.
		if (rVips == null || rVips.length == 0) {
			refresh();
			return;
		}
		int size = rVips.length;
		for(int i=0; i<size; i++) {
			RedundantVIP rVip = rVips[i];
			addr.appVal(rVip.getRedundantAddress());
			range.appVal(rVip.getRange()+"");
			vrid.appVal(rVip.getVrid()+"");
			shared.appVal(rVip.isShared());
		}
		refresh();
	}

  /**
   * returns the row index of the given address.
   */
	public int getRowIndexofAddr(String ipIntAddr) {
		return addr.getRowIndex(ipIntAddr); 
  }

	public void addRow(RedundantVIP rVip) {
		// Appends all four cells without refreshing, so callers must call refresh().
		addr.appVal(rVip.getRedundantAddress());
		range.appVal(rVip.getRange()+"");
		vrid.appVal(rVip.getVrid()+"");
		shared.appVal(rVip.isShared());
	}

	//Remove the redundant VIP address from the IP interface.
	//Get the row index of the selected row in the table, get the value from the table at this index,
	//get the redundant vip address from this value, remove the selected redundant vip identified by the redundant vip address from the ip interface.
	public void removeRedInt(IPInterface ipInt) throws DiceException {
		//Get the selected row index.
		int index = getSelectedRow();
		int rowCount = getRowCount();
		// With no selection or an empty table, nothing is removed.
		if(rowCount==0 || index < 0) return;
		//Get the redundant VIP address from the selected row index.
		String redVip = addr.getVal(index).toString(); 
		// The model entry goes first, so a DiceException keeps the row.
		ipInt.removeRedundantVIP(redVip);
		//Remove the selected row from the table.
		removeRow(index);
		refresh();
		// Removing row 0 of several selects row 0. Otherwise the row above is selected, e.g. 3
		// gives 2, and removing the only row passes -1.
		if(index == 0 && rowCount > 1) index = 0;
		else index = index - 1;
		setSelectedRow(index);
	}
}
