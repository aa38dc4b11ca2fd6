/*
 * Read-only panel showing VIP redundancy status and the ASR redundancy index for one content rule.
 * The constructor builds the fields, gets the OwnerRulesController and CircuitsController from the
 * device, and waits for both to reach CONSTRUCTED, ignoring any exception from that wait.
 * updateDetails first resets every field, then reads the rule's redundancy index and looks up the
 * redundant VIP by the rule's VIP address. If no VIP matches, only the index is filled and the
 * status field keeps its "not configured" text.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundantVIP;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;

/**************************************
* Class RedundancyGroup
**************************************/
class RedundancyGroup
	extends GroupBD
{

	/**************************************
	* Constants
	**************************************/
    public static final String VIP_REDUNDANCY = "VIP Redundancy";

	/**************************************
	* Declarations
	**************************************/
	Device device;
	/**
	 * These fields are display-only; clearDetails and updateDetails are the only methods here that
	 * write to them.
	 */
	StringFieldBD	redundantVipStatus;
	StringFieldBD	range;
	StringFieldBD	redundantMasterAddress;
	IPAddressFieldBD ipInterface;
	StringFieldBD	vrid;
	StringFieldBD	state;
	StringFieldBD	stateChanges;
	StringFieldBD	lastChange;
	StringFieldBD	redundancyIndex;
    StringFieldBD stateLessL4;
	OwnerRulesController dm;
	CircuitsController cktCtrl;


	/**************************************
	* Constructor
	**************************************/
	public RedundancyGroup(Device deviceInstance)
	{
		this.device = deviceInstance;

		construct();

       	dm  = (OwnerRulesController)device.getModel(OwnerRulesController.class);
       	cktCtrl = (CircuitsController)device.getModel(CircuitsController.class);

       	// An exception from either wait is swallowed, so construction always finishes even if a
       	// model is not ready.
       	try {
       		// We don't proceed until this model is at CONSTRUCTED stage
 			dm.waitForState(ModelState.CONSTRUCTED);
 			cktCtrl.waitForState(ModelState.CONSTRUCTED);
	    } catch (Exception e){}

	}


	/**************************************
	* construct()
	**************************************/
	void construct()
	{
		redundantVipStatus = Util.createROStringField(VIP_REDUNDANCY);
		range = Util.createROStringField("VIP Range");
		redundantMasterAddress = Util.createROStringField("Master IP Address");
		state = Util.createROStringField("State");
		stateChanges = Util.createROStringField("Sate Changes");
		lastChange = Util.createROStringField("Last State Change");
        ipInterface = IPAddressFieldBD.create("IP Interface",null);
		// The IP field is made read-only by hand, unlike the string fields, which Util creates
		// read-only.
		ipInterface._options.incl(FieldOption.READONLY);
		vrid = Util.createROStringField("VRID");
		redundancyIndex = Util.createROStringField("Redundancy Index");
		GroupBD vipGroup = new GroupBD();
		// Fields are paired at grid columns 0 and 2 across rows 0 to 3; the ASR heading spans four
		// columns at row 4, and the redundancy index sits at row 5.
		vipGroup.add( redundantVipStatus, GBCHelper.getGBC(0,0,1.0,0.0));
		vipGroup.add( range, GBCHelper.getGBC(2,0,1.0,0.0));
		vipGroup.add( ipInterface, GBCHelper.getGBC(0,1,1.0,0.0));
		vipGroup.add( vrid, GBCHelper.getGBC(2,1,1.0,1.0));
		vipGroup.add( state, GBCHelper.getGBC(0,2,1.0,1.0));
		vipGroup.add( redundantMasterAddress, GBCHelper.getGBC(2,2,1.0,1.0));
		vipGroup.add( stateChanges, GBCHelper.getGBC(0,3,1.0,1.0));
		vipGroup.add( lastChange, GBCHelper.getGBC(2,3,1.0,1.0));
		vipGroup.add( LabelBD.create("<html><b>ASR</b></html>"),
			GBCHelper.getGBC(0,4,1.0,0.0).setGridwidth(4).setInsets(5,0,5,0));
		vipGroup.add( redundancyIndex, GBCHelper.getGBC(0,5,1.0,1.0));

		VariantBD redundantVipVar = new VariantBD();
        redundantVipVar.setAlias(VIP_REDUNDANCY);
        redundantVipVar._type = VariantType.BOOLEAN;
        redundantVipVar._groups = new GroupBD[] {vipGroup};

        GroupBD sessGroup = new GroupBD();
        sessGroup.add( redundancyIndex );
		VariantBD sessionVar = new VariantBD();
        sessionVar.setLabel("Session Redundancy");
        sessionVar.setAlias("Session Redundancy");
        sessionVar._type = VariantType.BOOLEAN;
        sessionVar._groups = new GroupBD[] {sessGroup};

        stateLessL4 = Util.createROStringField("Stateless L4 Flows");

        this.setLabel("Redundancy");
        // The VIP field group fills the panel horizontally, with 5-pixel insets on the top and
        // left.
        this.add(vipGroup,  GBCHelper.getGBC(0,0,1.0,1.0,FillType.HORIZONTAL).setInsets(5,5,0,0));
	}


	public void updateDetails(String ownerName, String ruleName) {
       	// Resetting first keeps a previous rule's VIP values from staying on screen when the new
       	// rule has no matching VIP.
       	clearDetails();

		ContentRule rule = dm.getContentRule(ownerName,ruleName);
		// The index is set before the VIP lookup, so it is shown even when the early return below
		// is taken.
		redundancyIndex.setVal(rule.getRedundanctIndexStr());

		String vipAddress = rule.getVIPAddress();
		RedundantVIP vip = cktCtrl.getRedVip(vipAddress);
		// Without a matching VIP, the status keeps the "Redundant VIP not Configured" text set by
		// clearDetails.
		if(vip == null)
			return;
       	redundantVipStatus.setVal(vip.getRedundantAddress().toString());
        ipInterface.setVal(vip.getIPInterfaceAddress());
       	// Numeric values are turned into strings by concatenating with an empty string; for
       	// example, a range of 3 shows as "3".
       	range.setVal((vip.getRange())+"");
       	vrid.setVal((vip.getVrid())+"");
       	redundantMasterAddress.setVal(vip.getmasterIP());
       	state.setVal(vip.getState());
       	stateChanges.setVal((vip.getStateChanges())+"");
       	lastChange.setVal(vip.getLastChange());
	}


	public void clearDetails() {
		redundantVipStatus.setVal("Redundant VIP not Configured");
		range.setVal("");
		redundantMasterAddress.setVal("");
        // The IP field is cleared with null instead of an empty string, because it holds an
        // address rather than text.
        ipInterface.setVal(null);
		vrid.setVal("");
		state.setVal("");
		stateChanges.setVal("");
		lastChange.setVal("");
		redundancyIndex.setVal("");
	}
}
