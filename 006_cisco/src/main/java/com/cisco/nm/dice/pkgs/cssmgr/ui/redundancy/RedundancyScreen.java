/*
 * Builds the Redundancy content screen: a split pane with the navigation tree on one side and a
 * detail screen on the other. Every node's action creates its screen on first selection and caches
 * it in a field. The action then puts that screen in the split pane and records its node as the
 * engine tree's current node. The constructor waits for the circuits model, then builds the tree
 * and the first screens. The VIP-VIF screen is shown at start, matching the tree's default node.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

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
import com.cisco.nm.uid.engine.Engine;

/**
 * This class is used to display "Redundancy" menu from the tree view.
 * 
 * It displays two nodes
 *    1) VIP-VIF Redundancy, with the sub nodes Virtual Routers,
 *       Critical Services, Reporters and ASR
 *    2) Box-to-Box Redundancy
 *
 */
public class RedundancyScreen extends ContentGroupBD {

    
    Device _device;
    CircuitsController dm;
    
    SplitPaneBD  mainSplitPane = new SplitPaneBD();
    
    /**
     * Cached detail screens. b2bScreen and vIpIfScreen are created in construct; the other four
     * stay null until their node is first selected.
     */
    B2BNodeScreen b2bScreen;
    VIPVIFNodeScreen vIpIfScreen;
    VirtualRoutersNodeScreen vrScreen;
    CriticalServicesNodeScreen crtSvcsScreen;
    ReportersScreen repScreen;
    ASRNodeScreen asrScreen;
    
    GroupBD treeGroup;
    TreeBD tree = null;
    
    TreeNodeBD rootNode = null;
    TreeNodeBD b2bRedundancy;

    public RedundancyScreen(Device device) {
	_device = device;
	
	// The lookup and the wait share one try block, so any exception from either is discarded and
	// construction goes on.
	try {
	    dm = (CircuitsController) 
		_device.getModel(CircuitsController.class);
	    dm.waitForState(ModelState.CONSTRUCTED);
	} catch (Exception e) {
	}
	construct();
	setTitle(Util.getImageURL("images/redundancy/redundancy16.gif"),
		 "Redundancy");
	setHelpTag("");
    }
    

    public void g$onDisplay() {
    }

    private void construct() {
        treeGroup = new GroupBD();
        // constructTree also registers the tree as the engine's current tree, so it depends on
        // getEngineIf being available during construction.
        tree = constructTree();

	LayoutConstraints lc = null;
	// The tree is placed in cell (0,1) with both weights 1.0 and fill BOTH, so it fills treeGroup.
	lc = new LayoutConstraints();
	lc.setGridx(0);
	lc.setGridy(1);
	lc.setWeightx(1.0).setWeighty(1.0);
	lc.setFill(FillType.BOTH);
        treeGroup.add(tree,lc);

        mainSplitPane._orientation=Orientation.VERTICAL;
        mainSplitPane.setLeft(treeGroup);
	

        // Both screens are built eagerly, so their node actions find them already set. The VIP-VIF
        // screen goes in first, matching the tree's default node.
        b2bScreen = new B2BNodeScreen(_device);
	vIpIfScreen = new VIPVIFNodeScreen(_device);
        // Any exception from setRight is discarded.
        try {
                mainSplitPane.setRight(vIpIfScreen);
        } catch (Exception e) {
        }
        add(mainSplitPane);
    }
    
    TreeBD constructTree() {
	TreeBD tree = new TreeBD();

	rootNode = new TreeNodeBD();

	// Each node's action follows the same steps: create the screen if its field is null, show it,
	// then record this node as current. The cast assumes getEngineIf returns an Engine.
	b2bRedundancy = new TreeNodeBD() {
		public void m$action() {
		    if(b2bScreen == null) {
			b2bScreen = new B2BNodeScreen(_device);
		    }
		    mainSplitPane.setRight(b2bScreen);
		    ((Engine) getEngineIf())._currentTreeBD._currentNode = this;
		}
	    };
	b2bRedundancy.setAlias("Box-to-Box Redundancy");
	b2bRedundancy.setLabel("Box-to-Box Redundancy");
	b2bRedundancy._image = 
	    Util.getImageURL("images/redundancy/box_box_redundancy16.gif");
    
    TreeNodeBD virtualRouters = new TreeNodeBD() {
	public void m$action() {
	    if(vrScreen == null) {
		vrScreen = new VirtualRoutersNodeScreen(_device);
	    }
	    mainSplitPane.setRight(vrScreen);
	    ((Engine) getEngineIf())._currentTreeBD._currentNode = this;
	}
    };
    virtualRouters.setAlias("Virtual Routers");
    virtualRouters.setLabel("Virtual Routers");
    virtualRouters._image =
	Util.getImageURL("images/redundancy/virtualrouter16.gif");
    
    TreeNodeBD criticalSvcs = new TreeNodeBD() {
	public void m$action() {
	    if(crtSvcsScreen == null) {
		crtSvcsScreen = new CriticalServicesNodeScreen(_device);
	    }
	    mainSplitPane.setRight(crtSvcsScreen);
	    ((Engine) getEngineIf())._currentTreeBD._currentNode = this;
	}
    };
    criticalSvcs.setAlias("Critical Services");
    criticalSvcs.setLabel("Critical Services");
    criticalSvcs._image =
	Util.getImageURL("images/redundancy/cirticalservice.gif");
    
    TreeNodeBD reporters = new TreeNodeBD() {
	public void m$action() {
	    if(repScreen == null) {
		repScreen = new ReportersScreen(_device);
	    }
	    mainSplitPane.setRight(repScreen);
	    ((Engine) getEngineIf())._currentTreeBD._currentNode = this;
	}
    };
    reporters.setAlias("Reporters");
    reporters.setLabel("Reporters");
    reporters._image =
	Util.getImageURL("images/redundancy/reporter16b.gif");
    
    TreeNodeBD asr = new TreeNodeBD() {
	public void m$action() {
	    if(asrScreen == null) {
		asrScreen = new ASRNodeScreen(_device);
	    }
	    mainSplitPane.setRight(asrScreen);
	    ((Engine) getEngineIf())._currentTreeBD._currentNode = this;
	}
    };
    asr.setAlias("ASR");
    asr.setLabel("ASR");
    asr._image =
	Util.getImageURL("images/redundancy/ASR16.gif");

    // The VIP-VIF node reuses the screen built in construct, unless the field is null.
    TreeNodeBD vipAndVif = new TreeNodeBD() {
	public void m$action() {
	    if(vIpIfScreen == null) {
		vIpIfScreen = new VIPVIFNodeScreen(_device);
	    }
	    mainSplitPane.setRight(vIpIfScreen);
	    ((Engine) getEngineIf())._currentTreeBD._currentNode = this;
	}
    };
    vipAndVif.setAlias("VIP-VIF Redundancy");
    vipAndVif.setLabel("VIP-VIF Redundancy");
    vipAndVif._image = 
	Util.getImageURL("images/redundancy/vip_vif_redundancy16b.gif");

    vipAndVif.addChild(virtualRouters);
    vipAndVif.addChild(criticalSvcs);
    vipAndVif.addChild(reporters);
    vipAndVif.addChild(asr);

    rootNode.addChild(vipAndVif);
    rootNode.addChild(b2bRedundancy);
    // The root is hidden, so VIP-VIF Redundancy and Box-to-Box Redundancy appear as the two
    // top-level nodes.
    rootNode.setVisible(false);
    tree.setRoot(rootNode);
    // VIP-VIF is the default node and is expanded, so its four children show at start.
    tree.setDefaultNode(vipAndVif);
    tree.expandTree(vipAndVif);
    ((Engine) getEngineIf())._currentTreeBD = tree;

    return tree;
    }

    /**
     * After construction this is the screen created in construct.
     */
    public VIPVIFNodeScreen getVIPVIFScreen() {
	return vIpIfScreen;
    }


    /**
     * Moves the tree's selection to the Box-to-Box Redundancy node.
     */
    public void setB2BScreenSelected() {
	tree.setSelectedNode(b2bRedundancy);
    }

}
