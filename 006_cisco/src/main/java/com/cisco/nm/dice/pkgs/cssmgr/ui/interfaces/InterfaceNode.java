/*
 * Tree node for one interface that, when activated, shows that interface's details in the right
 * side of the shared split pane. The mgmtPort flag chooses between a MgmtIfGrp and an
 * InterfaceGrp. The group is built on first activation and the same instance is shown on later
 * clicks.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.interfaces;

import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class InterfaceNode extends TreeNodeBD {
    InterfaceController interfaceController;
    SplitPaneBD mainSplitPane;
    String ifName;
    boolean mgmtPort;
    InterfaceGrp interfaceGrp;
    MgmtIfGrp mgmtIfGrp;

    /**
     * mgmtPort keeps its default of false, so a node made this way always shows an InterfaceGrp.
     */
    public InterfaceNode(SplitPaneBD splitPaneBD,
                         String ifName,
                         InterfaceController interfaceController) {
        mainSplitPane = splitPaneBD;
        this.ifName = ifName;
        this.interfaceController = interfaceController;
    }
    public InterfaceNode(SplitPaneBD splitPaneBD,
                         String ifName,
                         boolean isMgmtPort,
                         InterfaceController interfaceController) {
        mainSplitPane = splitPaneBD;
        this.ifName = ifName;
        mgmtPort = isMgmtPort;
        this.interfaceController = interfaceController;
    }

    public void m$action() throws Exception {
        if(mgmtPort) {
            if(mgmtIfGrp == null)
                mgmtIfGrp = new MgmtIfGrp(ifName, interfaceController);
            mainSplitPane.setRight(mgmtIfGrp);
        }
        else {
            if (interfaceGrp == null)
                interfaceGrp = new InterfaceGrp(ifName, interfaceController);
            mainSplitPane.setRight(interfaceGrp);
        }
    }
}
