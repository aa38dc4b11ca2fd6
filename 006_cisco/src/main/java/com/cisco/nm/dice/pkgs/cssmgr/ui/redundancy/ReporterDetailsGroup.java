/*
 * Builds a read-only detail panel for one reporter on a device and fills it from that device's
 * circuit, reporter and interface models. The constructor fetches the three controllers and waits
 * for each to reach the constructed state. It then lays out the widgets once through construct.
 * Each updateDetails call blanks everything through clearDetails, looks the reporter up by name,
 * refills the fields and both tables, and redraws them.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Reporter;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.ReportersController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.L2Interface;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;

class ReporterDetailsGroup extends GroupBD {

	Device device = null;
	/**
	 * Read-only text fields, stacked top to bottom in the left-hand details group in the order
	 * declared here.
	 */
	StringFieldBD name, type, state, stateTransitions, lastClearingOfStats;
	TableBD vridTab;
	/**
	 * Parallel columns of the virtual-router table: row i pairs the i-th IP interface with the
	 * i-th VRID.
	 */
	StringColumnBD ipInterface,vrid;
	TableBD phyTab;
	/**
	 * Columns of the interfaces table, where each status is looked up by the interface name in the
	 * same row.
	 */
	StringColumnBD ifName,status;
	CircuitsController cktCtrl;
	ReportersController repCtrl;
	InterfaceController ifCntrl;

	public ReporterDetailsGroup(Device d) {
		device = d;
		cktCtrl = (CircuitsController)device.getModel(CircuitsController.class);
		repCtrl = (ReportersController)device.getModel(ReportersController.class);
		ifCntrl = (InterfaceController)device.getModel(InterfaceController.class);
		try {
			// The waits are made so that later lookups run against models that have finished
			// building.
			cktCtrl.waitForState(ModelState.CONSTRUCTED);
			repCtrl.waitForState(ModelState.CONSTRUCTED);
			ifCntrl.waitForState(ModelState.CONSTRUCTED);
		} catch (Exception e) {}	// build the UI even if waiting for the models fails
		construct();
		this.setLabel("Reporter Details");
	}

	void construct() {

		name = Util.createROStringField("Name");
		type = Util.createROStringField("Type");
		state = Util.createROStringField("State");
		stateTransitions = Util.createROStringField("State Transitions");
		lastClearingOfStats = Util.createROStringField("Last Clearing of Statistics");
		GroupBD repDetails = new GroupBD();
		// Each field sits in grid column 0, with its row given by the second argument, and
		// stretches horizontally only.
		repDetails.add(name, GBCHelper.getGBC(0,0,1.0,0.0));
		repDetails.add(type, GBCHelper.getGBC(0,1,1.0,0.0));
		repDetails.add(state, GBCHelper.getGBC(0,2,1.0,0.0));
		repDetails.add(stateTransitions, GBCHelper.getGBC(0,3,1.0,0.0));
		repDetails.add(lastClearingOfStats, GBCHelper.getGBC(0,4,1.0,0.0));

		ipInterface = new StringColumnBD();
		ipInterface.setLabel("IP Interface");
		ipInterface.setAlias("IP Interface");
		vrid = new StringColumnBD();
		vrid.setLabel("VRID");
		vrid.setAlias("VRID");
		vridTab = new TableBD();
		vridTab.add(ipInterface);
		vridTab.add(vrid);
		GroupBD vrGroup = new GroupBD();
		vrGroup.setLabel("Virtual Routers");
		vrGroup.add(vridTab);

		ifName = new StringColumnBD();
		ifName.setLabel("Interface");
		ifName.setAlias("Interface");
		status = new StringColumnBD();
		status.setLabel("Status");
		status.setAlias("Status");
		phyTab = new TableBD();
		phyTab.add(ifName);
		phyTab.add(status);
		GroupBD phyGroup = new GroupBD();
		phyGroup.add(phyTab);
		phyGroup.setLabel("Interfaces");
			
		// Grid column 0 holds the details, column 1 the interfaces and column 2 the virtual
		// routers. Both tables span five rows and get twice the details group's horizontal weight.
		this.add(repDetails,GBCHelper.getGBC(0,0,0.2,1.0));
		this.add(phyGroup,GBCHelper.getGBC(1,0,0.4,1.0, FillType.BOTH).setGridheight(5).setIpadx( 20));
		this.add(vrGroup,GBCHelper.getGBC(2,0,0.4,1.0, FillType.BOTH).setGridheight(5).setIpadx( 20));

	}

	/**
	 * Blanks the five fields and clears all four columns, so values appended afterwards start from
	 * empty tables.
	 */
	void clearDetails() {
		name.setVal("");
		type.setVal("");
		state.setVal("");
		stateTransitions.setVal("");
		lastClearingOfStats.setVal("");
		ifName.clear();
		status.clear();
		vrid.clear();
		ipInterface.clear();
	}

	void updateDetails(String repName) {

		clearDetails();
		if (repName == null) refresh();
		Reporter repor = repCtrl.getReporter(repName);
		// With no matching reporter, the panel redraws its cleared tables and itself, then
		// returns.
		if (repor == null) {
			vridTab.refresh();
			phyTab.refresh();
			refresh();
			return;
		}

		name.setVal(repor.getName());
		type.setVal(repor.getType().getTypeStr());
		state.setVal(repor.getStatus().getDescr());
		// The count becomes text by concatenation with an empty string, so 3 is shown as "3".
		stateTransitions.setVal(repor.getStateTransitions() + "");
		lastClearingOfStats.setVal(repor.getStatsLastClearingTime());
		String[] vrids = repor.getVRIDs();
		String[] ipInts = repor.getIPInterfaces();
		// Rows are driven by the IP interface array's length, and the VRID at the same index fills
		// the second column.
		if (ipInts != null) {
			for (int i=0; i<ipInts.length; i++) {
				ipInterface.appVal(ipInts[i]);
				vrid.appVal(vrids[i]);
			}
		}

		String[] interfaces = repor.getInterfaces();
		if (interfaces != null) {
			int size = interfaces.length;
			L2Interface l2eth = null;
			for (int j=0; j<size; j++){
				ifName.appVal(interfaces[j]);
				// Each operational status comes from the interface model's L2 table, keyed by the
				// name just added to the first column.
				l2eth = ifCntrl.getIfTable().getL2Interface(interfaces[j]);
				status.appVal(l2eth.getOperaStatus().getDescr());
			}
		}

		// Both tables are refreshed, then the group, so the appended values are displayed.
		vridTab.refresh();
		phyTab.refresh();
		refresh();
	}

}
