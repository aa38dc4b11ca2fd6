/*
 * Top-level Interfaces screen for a device. It fetches the interface and bridge models and waits
 * for each to reach CONSTRUCTED. It then lays out a split pane with a navigation tree on the left
 * and the interface table group on the right. The tree has three branches, Interfaces, trunks and
 * bridge, and each puts its own content into the right pane when activated.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.bridge.BridgeController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.IfTable;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.L2Interface;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class InterfaceScreen extends ContentGroupBD {
    Device _device;

    InterfaceController interfaceController;
    BridgeController bridgeController;
    IfTable ifTable;
    SplitPaneBD mainSplitPane;
    TreeBD tree;
    TreeNodeBD root;
    TreeNodeBD portsNode;
    TreeNodeBD trunkNode;
    TreeNodeBD bridgeNode;
    L2Interface[] mgmtPorts;

    IfTblGrp ifTblGrp;

    public InterfaceScreen(Device device) throws Exception{
        _device = device;
        setTitle(Util.getImageURL("images/interfaces/interface16.gif"), "Interfaces");
        construct();
    }

    static Class interfaceControllerClass;
    static Class bridgeControllerClass;

    public void construct() throws Exception{
        // The controller class is loaded by name on first use and cached in the static field, so
        // later screens reuse it; the device then returns the model registered for that class.
        interfaceController = (InterfaceController)_device.getModel(interfaceControllerClass == null ? (interfaceControllerClass = loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController")) : interfaceControllerClass);
        // Blocks until the model reaches CONSTRUCTED, so the getIfTable call below and the tree
        // nodes read a built model.
        interfaceController.waitForState(ModelState.CONSTRUCTED);
        bridgeController = (BridgeController)_device.getModel(bridgeControllerClass == null ? (bridgeControllerClass = loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.bridge.BridgeController")) : bridgeControllerClass);
        bridgeController.waitForState(ModelState.CONSTRUCTED);

        ifTable = interfaceController.getIfTable();

        mainSplitPane = new SplitPaneBD();
        mainSplitPane._orientation = Orientation.VERTICAL;

        // Tree construction
        constructTree();
        mainSplitPane.setLeft(tree);

        // Right hand side group construction
        ifTblGrp = new IfTblGrp(interfaceController);
        mainSplitPane.setRight(ifTblGrp);

        // Expanding the root makes the three branch nodes visible as soon as the screen is shown.
        tree.expandTree(root);

        add(mainSplitPane);
    }

    public void constructTree() {
        tree = new TreeBD();
        root = new TreeNodeBD();
        tree.setRoot(root);

        portsNode = new TreeNodeBD() {
            public void m$action() {
                // construct already creates ifTblGrp, so this normally just puts that same
                // instance back in the right pane; the null check only builds one if it is
                // missing.
                if(ifTblGrp == null)
                    ifTblGrp = new IfTblGrp(interfaceController);
                mainSplitPane.setRight(ifTblGrp);
            }
        };
        portsNode._label = "Interfaces";
        portsNode._alias = "Interfaces";
        portsNode._image = Util.getImageURL("images/interfaces/interface16.gif");
        root.addChild(portsNode);

        // Trunk branch
        trunkNode = new TrunkNode(mainSplitPane, interfaceController);
        trunkNode._image = Util.getImageURL("images/interfaces/trunks.gif");
        root.addChild(trunkNode);

        // Bridge branch
        bridgeNode = new BridgeNode(mainSplitPane, bridgeController);
        bridgeNode._image = Util.getImageURL("images/interfaces/bridge_blue.gif");
        root.addChild(bridgeNode);

    }

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError with the original as its cause, so
     * callers of construct handle no checked exception for a missing model class.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException cnfe)
        {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cnfe);
        }
    }

    
}
