/*
 * Shows the top-level Circuits content screen as a vertical split pane. One side holds a tree
 * whose hidden root has a single "Circuits" node; the other side holds a CircuitsNodeScreen. The
 * constructor gets the CircuitsController and waits for CONSTRUCTED before building the layout,
 * then sets the title and icon.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.circuits;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class CircuitsScreen extends ContentGroupBD {
    
    Device device;

    // Outer split pane
    SplitPaneBD mainSplitPane = new SplitPaneBD();
    GroupBD treeGroup;

    // Tree
    TreeBD tree = null;
    TreeNodeBD rootNode = null;
 
    CircuitsController dm;
    
    public CircuitsScreen(Device deviceInfo) {
        device = deviceInfo;
        
        try {
	        dm = (CircuitsController) device.getModel(
	                com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController.class);
	        // Any exception from fetching or waiting is caught, and construct() still runs.
	        dm.waitForState( ModelState.CONSTRUCTED );
	        
	        
        } catch(Exception e) {}
        construct();

        setTitle(Util.getImageURL("images/circuits/circuits16.gif"), "Circuits");
    }
    
    
    private void construct() {
        // Visual tree for navigating the circuits
        treeGroup = new GroupBD();
        tree = constructTree();
        // Places the tree at grid (0,1) with full weight in both directions, so it fills
        // treeGroup.
        LayoutConstraints lc = null;
        lc = new LayoutConstraints();
        lc.setGridx(0);
        lc.setGridy(1);
        lc.setWeightx(1.0).setWeighty(1.0);
        lc.setFill(FillType.BOTH);
        treeGroup.add(tree, lc);

        // Outer split pane
        mainSplitPane._orientation = Orientation.VERTICAL;
        mainSplitPane.setLeft(treeGroup);
        
        // Add content panel
        CircuitsNodeScreen cktNdeScrn;
        // Setup Circuits
        try {
            // If building the node screen throws, the exception is caught and no right-hand
            // component is set.
            cktNdeScrn = new CircuitsNodeScreen(device,tree);
            mainSplitPane.setRight(cktNdeScrn);
        } catch(Exception e) { }

        add(mainSplitPane);
    }
 
    /**
     * The root is hidden, so the single Circuits node appears as the top of the tree; it is the
     * default node and is expanded.
     */
    TreeBD constructTree() {
        
        // The entire tree structure 
        TreeBD tree = new TreeBD();
        
        // The root node should be invisible
        rootNode = new TreeNodeBD();

        // Circuits
        TreeNodeBD circuits = new TreeNodeBD() {
            // Clicking the Circuits node does nothing, since the only content is already shown.
            public void m$action() {
                
                // no-op
            }
        };
        circuits.setAlias("Circuits");
        circuits._image = Util.getImageURL("images/circuits/circuits16.gif");
        rootNode.addChild(circuits);
        
        // Finalize root node
        rootNode.setVisible(false);

        // Finalize tree
        tree.setRoot(rootNode);
        tree.setDefaultNode(circuits);

        // Expand tree
        tree.expandTree(circuits);

        // Return
        return tree;
    }
    
    public void setScreen() {
    }
    
}
