/*
 * Tree node labelled "Trunk Interfaces" that, when actioned, shows a TrunkGrp in the right side of
 * the split pane it was given. The group is built on the first action and reused afterwards, so
 * its table and selection carry over between visits.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.interfaces;

import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class TrunkNode extends TreeNodeBD {
    SplitPaneBD mainSplitPane;

    InterfaceController interfaceController;

    TrunkGrp trunkGrp;

    public TrunkNode(SplitPaneBD splitPaneBD,
            InterfaceController interfaceController) {
        this.mainSplitPane = splitPaneBD;
        this.interfaceController = interfaceController;

        this._alias = "Trunk Interfaces";
        this._label = "Trunk Interfaces";
    }

    public void m$action() throws Exception {
        if (trunkGrp == null)
            trunkGrp = new TrunkGrp(interfaceController);

        mainSplitPane.setRight(trunkGrp);
    }
}
