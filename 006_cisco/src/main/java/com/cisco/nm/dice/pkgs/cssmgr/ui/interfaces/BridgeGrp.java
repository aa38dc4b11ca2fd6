/*
 * Builds the bridge page as one group that stacks the general-parameters group above the VLAN
 * group, both created from the same BridgeController, and sets the page's help tag.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.interfaces;

import com.cisco.nm.dice.pkgs.cssmgr.dm.bridge.BridgeController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.VariantBD;

public class BridgeGrp extends GroupBD {

    BridgeController bridgeController;

    VariantBD tabs;

    /**
     * General bridge params
     */
    BridgeGenGrp bridgeGenGrp;

    /**
     * Bridge VLANS Groups
     */
    BridgeVlansGrp bridgeVlansGrp;


    public BridgeGrp(BridgeController bridgeController) {
        this.bridgeController = bridgeController;
        construct();
        setHelpTag("bridge_VLANS_ports");
    }

    public void construct() {

        // BridgeGenGrp fills its fields from the model in its own constructor, so it shows the
        // bridge as it was when this page is built.
        bridgeGenGrp = new BridgeGenGrp(bridgeController);
        bridgeVlansGrp = new BridgeVlansGrp(bridgeController);

        GroupBD mainGroup = new GroupBD();
        mainGroup.add(bridgeGenGrp, GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.HORIZONTAL));
        mainGroup.add(bridgeVlansGrp, GBCHelper.getGBC(0, 1, 1.0, 1.0, FillType.BOTH));
        add(mainGroup, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH).setInsets(0, 4, 0, 0));
    }


}
