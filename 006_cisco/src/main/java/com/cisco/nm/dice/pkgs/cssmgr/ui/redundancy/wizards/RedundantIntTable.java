package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.IPInterface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundantInterface;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.IPAddressColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

/**
 * Two-column table of redundant interface address and VRID for one IP interface.
 */
@SuppressWarnings("unused")
class RedundantIntTable extends TableBD {
	
	public static final String SHARED = "Shared";
 	public static final String VRID = "VRID";
 	public static final String RANGE = "Range";
 	public static final String REDUNDANT_INT_ADDR = "Redundant Interface";

 	Device device;
 	
 	IPAddressColumnBD addr;
	@SuppressWarnings("unused")
  StringColumnBD vrid;

	CircuitsController dm;

	public RedundantIntTable(Device deviceInfo) {
		device = deviceInfo;
		dm = (CircuitsController)device.getModel(CircuitsController.class);
		try {
			// Waits until the circuits model reaches CONSTRUCTED before building the columns. Any
			// failure while waiting is ignored and construction goes on.
			dm.waitForState(ModelState.CONSTRUCTED);
		} catch(Exception e) {}
		construct();
	}

	void construct() {
		addr = new IPAddressColumnBD();
		addr.setLabel(REDUNDANT_INT_ADDR);
		addr._options.incl(ColumnOption.SORTABLE);
		vrid = new StringColumnBD();
		vrid.setLabel(VRID);

		add(addr);
		add(vrid);
	}

	void clearTable() {
		addr.clear();
		vrid.clear();
	}

	// update the table for the selected IP interface
	void updateDetails(String ipAddr) {
		clearTable();
		// Loads rows from the model by interface address. A null result still leaves a cleared and
		// refreshed table.
		RedundantInterface rInts[] = dm.getRedInterfaces(ipAddr);
		if (rInts == null) {
			refresh();
			return;
		}
		int size = rInts.length;
		for(int i=0; i<size; i++) {
			RedundantInterface rInt = rInts[i];
			addr.appVal(rInt.getRedundantAddress());
			vrid.appVal(rInt.getVrid()+"");
		}
		refresh();
	}

	// update the table for the selected IP interface
	void updateDetails(RedundantInterface[] rInts) {
		clearTable();
		// A null array and an empty array both yield an empty, refreshed table.
		if (rInts == null || rInts.length == 0) {
			refresh();
			return;
		}
		int size = rInts.length;
		for(int i=0; i<size; i++) {
			RedundantInterface rInt = rInts[i];
			addr.appVal(rInt.getRedundantAddress());
			vrid.appVal(rInt.getVrid()+"");
		}
		refresh();
	}

	/**
	* returns the row index of the given address.
	*/
	public int getRowIndexofAddr(String ipIntAddr) {
		return addr.getRowIndex(ipIntAddr); 
	}

	public void addRow(RedundantInterface rInt) {
		// Appends the row without refreshing, so callers must call refresh() to show it.
		addr.appVal(rInt.getRedundantAddress());
		vrid.appVal(rInt.getVrid()+"");
	}

	//Remove the selected redundant interface address from the IP interface.
	//Get the row index of the selected row in the table, get the value from the table at this index,
	//get the redundant interface ip address from this value, remove the selected redundant interface identified by the redundant interface ip address from the ip interface.
	public void removeRedInt(IPInterface ipInt) throws DiceException {
		//Get the selected row index.
		int index = getSelectedRow();
		int rowCount = getRowCount();
		// With no selection or an empty table, nothing is removed from either the model or the
		// table.
		if(rowCount==0 || index < 0) return;
		//Get the redundant interface address from the selected row index.
		String redInt = addr.getVal(index).toString(); 
		// The model entry is removed before the row is dropped, so a DiceException leaves the row
		// in place.
		ipInt.removeRedundantInterface(redInt);
		//Remove the selected row from the table.
		removeRow(index);
		refresh();
		// Removing row 0 of several selects the new row 0. Otherwise the row above is selected,
		// e.g. removing row 3 selects row 2, and removing the only row passes -1.
		if(index == 0 && rowCount > 1) index = 0;
		else index = index - 1;
		setSelectedRow(index);
	}
}
