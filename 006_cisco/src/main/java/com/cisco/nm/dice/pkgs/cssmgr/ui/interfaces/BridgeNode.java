package com.cisco.nm.dice.pkgs.cssmgr.ui.interfaces;

import com.cisco.nm.dice.pkgs.cssmgr.dm.bridge.BridgeController;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class BridgeNode extends TreeNodeBD {

    /**
     * BridgeController model
     */
    BridgeController bridgeController;

    /**
     * Main splitpane for easy manipulation of right side view
     */
    SplitPaneBD mainSplitPane;

    /**
     * Fully qualified name of the interface eg. FastEthernet{0/26}
     */
    String ifName;

    /**
     * True if this node represents the management port
     */
    boolean mgmtPort;

    /**
     * Bridge group opened up on the right side
     */
    BridgeGrp bridgeGrp;


    public BridgeNode(SplitPaneBD splitPaneBD, BridgeController bridgeController) {
        mainSplitPane = splitPaneBD;
        this.bridgeController = bridgeController;
        _alias = "Bridge";
        _label = "Bridge";
    }

    /**
     * Built on the first action and reused afterwards, so later selections show the same group
     * without constructing it again.
     */
    public void m$action() throws Exception {
        if (bridgeGrp == null)
            bridgeGrp = new BridgeGrp(bridgeController);
        // Swaps the bridge view into the right side of the shared split pane.
        mainSplitPane.setRight(bridgeGrp);
    }


}
