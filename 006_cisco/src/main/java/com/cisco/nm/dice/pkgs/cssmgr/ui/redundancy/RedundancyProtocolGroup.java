/*
 * Shows the VRRP backup timer and a three-column table with one row per IP interface of every
 * circuit returned by getVLANList. Each row gives the circuit name, the interface address and
 * whether a redundancy protocol is set on it. The constructor waits for the circuits model, builds
 * the field and table, then fills them through updateDetails.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.IPInterface;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class RedundancyProtocolGroup extends GroupBD {
	Device device; 
	StringFieldBD vrrpTimer;
	ButtonBD[] buttons;
	
	TableBD table;
	StringColumnBD cktName;
	StringColumnBD ipInterface;
	StringColumnBD redundancy;
	
	CircuitsController dm;

    public RedundancyProtocolGroup(Device device) {
	this.device = device;

	dm = (CircuitsController) device.getModel(CircuitsController.class);

	try {
	    // Any exception from the wait is discarded, and construction goes on.
	    dm.waitForState(ModelState.CONSTRUCTED);
	} catch (Exception e) {
	}
	
	construct();
	setLabel("Redundancy Protocol");
	updateDetails();
    }
    
    private void construct() {

	table = new TableBD();
	cktName = new StringColumnBD();
	ipInterface = new StringColumnBD();
	redundancy = new StringColumnBD();
	cktName._label = "Circuit";
	ipInterface._label = "IP Interface";
	redundancy._label = "Redundancy Protocol";
	table.add(cktName);
	table.add(ipInterface);
	table.add(redundancy);
	vrrpTimer = Util.createROStringField("VRRP Backup Timer");

	add(vrrpTimer, GBCHelper.getGBC(0,0,1.0,0.0));
	add(table, GBCHelper.getGBC(0,1,2,1,1.0,1.0,FillType.BOTH));



    }

    /**
     * Each call appends one value to each of the three columns, which keeps them the same length.
     * A null address skips the whole row, so the columns stay aligned. Example: ("A", "c1", true)
     * adds the row c1 | A | Enabled.
     */
    void addRow(String intf, String ckt, boolean red) {
	if(intf == null) return;
	ipInterface.appVal(intf);
	cktName.appVal(ckt);
	if(red) {
	    redundancy.appVal("Enabled");
	} else {
	    redundancy.appVal("Disabled");
	}
    }
    private ButtonGroupBD getButtonGrp() {
        buttons = new ButtonBD[] {
	    new ButtonBD() {
		    public void m$action() throws Exception {
			
		    }
		},

	};
	buttons[0].setEnabled(true);
	buttons[0].setLabel("Force Mastership");
	
	ButtonGroupBD btnGrp = new ButtonGroupBD(Orientation.HORIZONTAL);
	btnGrp.add(buttons);

	return btnGrp;
        
    }

    void updateDetails() {
	// Old rows are cleared first so that repeated calls don't duplicate them.
	table.clearRows();

	String[] cktNames = dm.getVLANList();
	// With no circuit list, the method returns before the table refresh and the timer update,
	// leaving the timer's previous value.
	if(cktNames == null) return;
	for(int i=0;i<cktNames.length;i++) {
	    IPInterface [] ipIntf = dm.getIPInterfaces(cktNames[i]);
	    // A circuit with a null interface array adds no rows.
	    if (ipIntf != null) {
		for (int j=0;j<ipIntf.length;j++) {
		    IPInterface intf = ipIntf[j];
		    addRow(intf.getIPAddress(), cktNames[i], 
			   intf.isRedundancyProtocolSet());
		}
	    }
	}
	table.refresh();

	// toString is called directly on the model's timer value.
	vrrpTimer.setVal(dm.getVrrpBackupTimer().toString());
	refresh();
    }
}
