/*
 * Wraps a single ASRConfigGroup, built from the device and filling the whole group, and tags it
 * with the "asr_main" help topic. updateDetails passes straight through to that group. The columns
 * are built before the circuits model is fetched and waited on.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StringFieldBD;

public class ASRNodeScreen extends GroupBD {
    Device device;

    GroupBD mainGroup;

    StringFieldBD name;
    StringFieldBD billingInfo;

    CircuitsController dm;



    ButtonBD[] buttons;

    ASRConfigGroup asrConfigGrp;

    public ASRNodeScreen(Device device) {

        super();

        this.device = device;

        construct();

        dm = (CircuitsController)device.getModel(CircuitsController.class);

        try {
            dm.waitForState(ModelState.CONSTRUCTED);
        } catch (Exception e){
        }

	// The help tag is set after the circuits-model wait; an exception from that wait is ignored.
	setHelpTag("asr_main");


    }

    void construct() {

        asrConfigGrp = new ASRConfigGroup(device);

        add(asrConfigGrp, GBCHelper.getGBC(0,0,1.0,1.0,FillType.BOTH).setInsets(0,4,0,0));

    }

    public void updateDetails() {
        asrConfigGrp.updateDetails();
    }




}
