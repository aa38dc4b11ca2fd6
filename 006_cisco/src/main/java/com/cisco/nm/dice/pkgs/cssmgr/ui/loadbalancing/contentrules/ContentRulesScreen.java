/*
 * Builds the content-rules view: a vertical split pane with a grouping selector above an owner
 * tree on the left, and a detail screen for the selected node on the right. Two trees are kept in
 * the trees array. Index 0 lists owners with their content rules, and index 1 lists owners with
 * VIPs and the rules under each VIP. Both are built from the OwnerRulesController model the first
 * time one is needed and are reused after that. The selector swaps the tree that is shown and
 * calls setScreen, which chooses a detail screen by the selected node's type. addOwnerNode and
 * addRuleNode insert new nodes into whichever trees already exist.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.connect.ConnectionModel;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.uid.engine.Engine;

import java.util.Vector;

public class ContentRulesScreen extends ContentGroupBD {

	/**
	 * These values double as indices into trees and as the int passed to constructTree and
	 * getNodesGrouped, whose switches and checks use the literals 0 and 1.
	 */
	public static final int NO_GROUPING = 0;
	public static final int GROUP_BY_VIPS = 1;
	
	/**
	 * Written by the selector's change handler. It is read by g$onDisplay to restore the selector
	 * and by setScreen to pick the owner detail screen. It starts at NO_GROUPING to match the tree
	 * that construct shows first.
	 */
	public int currentGrouping = NO_GROUPING;

    Device _device;

    OwnerRulesController dm;
    ConnectionModel cdm;    
    /**
     * Assigned in the constructor before construct runs, so the detail screens created inside
     * construct already receive a non-null reference to this screen.
     */
    ContentRulesScreen thisScreen;

    SplitPaneBD mainSplitPane = new SplitPaneBD();
    GroupBD treeGroup; 
    /**
     * The tree currently on display; setScreen reads its selection, so it must be reassigned
     * whenever the grouping changes.
     */
    TreeBD tree = null;
    /**
     * Overwritten by each tree that constructTree builds, so after the first build it holds the
     * root of trees[1].
     */
    TreeNodeBD rootNode = null;
    Vector nodesGroupedByOwner = null; // Nodes(List) grouped by Owners
    Vector nodesGroupedByVIP = null;   // Nodes(List) grouped by VIPs
    
    RulesGroupingField selection;
    
    /**
     * Slot 0 is the ungrouped tree and slot 1 the VIP-grouped tree. The same array is handed to
     * the detail screens. A null slot means the tree is not built yet, and the add and select
     * methods skip it.
     */
    TreeBD[] trees = new TreeBD[2];
    TreeNodeBD ownersNoGrouping;
    TreeNodeBD ownersGroupedByVIP;
    
    /**
     * These detail screens are created on first use in setScreen and then reused, with only their
     * details refreshed; os is instead recreated each time it is shown.
     */
    OwnerNodeScreen ownerScreen;
    ContentRuleNodeScreen cntRuleScreen;
    OwnerNodeVipsScreen ownerVipScreen;
    VIPNodeScreen vipScreen;
    OwnersNodeScreen os;


    /**
     *  Constructor.
     */
    public ContentRulesScreen(Device device) throws Exception {
        this._device = device;
        thisScreen = this;

        // construct reads owner, rule and VIP lists from this model, so the wait for the
        // CONSTRUCTED state has to come first.
        dm = (OwnerRulesController)this._device.getModel(OwnerRulesController.class);
        dm.waitForState(ModelState.CONSTRUCTED);

        construct();
        setTitle(Util.getImageURL("images/policy_leaf.gif"), "Content Rules");
		setHelpTag("viewing_rule_details"); 
    }
    
    /**
     * Re-applies the selector value from currentGrouping when the screen is displayed, so the
     * selector agrees with the tree already shown.
     */
    public void g$onDisplay(){
		if(currentGrouping == GROUP_BY_VIPS)
			selection.setVal(RulesGrouping.GROUPBYVIP);
		else
			selection.setVal(RulesGrouping.NOGROUPING);
	}
    
    private void construct(){
    	GroupBD grouper;
        LayoutConstraints lc = null;

        treeGroup = new GroupBD();

        // Initialize Grouping
		selection= new RulesGroupingField()
		{
			// currentGrouping is set before changeTreeGrouping and setScreen run, because
			// setScreen reads it and also reads the tree that changeTreeGrouping reassigns. Any
			// value other than NOGROUPING is treated as VIP grouping.
			public void g$onChange()
			{
				if (getVal() == RulesGrouping.NOGROUPING)
				{
					currentGrouping = NO_GROUPING;
					changeTreeGrouping(NO_GROUPING);
					setScreen();
				}
				else
				{
					currentGrouping = GROUP_BY_VIPS;
					changeTreeGrouping(GROUP_BY_VIPS);
					setScreen();
				}
			}
		};


		// The selector sits in its own group in row 0 at full width. The tree goes in row 1 with
		// both weights at 1, so it takes the remaining space.
		grouper = new GroupBD(); 
        lc = new LayoutConstraints();
        lc.setGridx(0);
        lc.setGridy(0);
        lc.setWeightx(1);
        lc.setAnchor(AnchorType.NORTHWEST);
        lc.setFill(FillType.BOTH);
        grouper.add(selection,lc);
        lc = new LayoutConstraints();
        lc.setGridx(0);
        lc.setGridy(0);
        lc.setAnchor(AnchorType.NORTHWEST);
        lc.setFill(FillType.HORIZONTAL);						
        lc.setWeightx(1);
        treeGroup.add(grouper,lc);
        
        // The first call builds both trees and returns trees[0].
        tree = constructTree(NO_GROUPING);
		lc = new LayoutConstraints();
		lc.setGridx(0); lc.setGridy(1);
		lc.setWeightx(1.0).setWeighty(1.0);
		lc.setFill(FillType.BOTH);

        treeGroup.add(tree,lc);

        // If constructing the default OwnersNodeScreen throws, the exception is discarded and the
        // right side is left unset.
        mainSplitPane._orientation = Orientation.VERTICAL;
        mainSplitPane.setLeft(treeGroup);

        try{
        	os = new OwnersNodeScreen(_device, trees, thisScreen);
        	mainSplitPane.setRight(os);
        } catch(Exception e){ }

        add(mainSplitPane);
    }

    /**
     * Clears the tree panel and lays it out again with the same selector instance. The tree comes
     * from the cache, so nodes added since the first build are kept.
     */
    public void changeTreeGrouping(int grouping)
    {
        treeGroup.clear();
        GroupBD grouper; 
        LayoutConstraints lc;
         grouper = new GroupBD(); 
        lc = new LayoutConstraints();
        lc.setGridx(0);
        lc.setGridy(0);
        lc.setWeightx(1);
        lc.setAnchor(AnchorType.NORTHWEST);
        lc.setFill(FillType.HORIZONTAL);						

        grouper.add(selection,lc);
        lc = new LayoutConstraints();
        lc.setGridx(0);
        lc.setGridy(0);
        lc.setAnchor(AnchorType.NORTHWEST);
        lc.setFill(FillType.HORIZONTAL);						
        lc.setWeightx(1);
        treeGroup.add(grouper,lc);
        tree = constructTree(grouping);
        
        lc = new LayoutConstraints();
        lc.setGridx(0);
        lc.setGridy(1);
        lc.setWeightx(1.0).setWeighty(1.0);
        lc.setFill(FillType.BOTH);
        treeGroup.add(tree,lc);
        // Needed so the cleared and refilled group is redrawn.
        treeGroup.refresh();     
    }
    
    /**
     * Returns the cached tree when its slot is filled; otherwise it builds every empty slot. For
     * example, a first call with 1 builds trees[0], then trees[1], and returns trees[1]. A
     * grouping other than 0 or 1 builds any missing tree and returns null.
     */
    public TreeBD constructTree(int grouping)
    {	
        switch(grouping)
        {
        case 0:
        	if(trees[0]!= null)
        		return trees[0];
        	break;
        case 1:
        	if(trees[1]!= null)
        		return trees[1];
        	break;
        }
        TreeNodeBD owners = null;                 
        // Each tree gets a hidden root whose only child is the Owners node, so Owners appears at
        // the top and is set as the default, expanded node.
        if(trees[0]== null)
        {
            trees[0] = new TreeBD(); 
            owners = getOwnersNodeGrouped(0);
            rootNode = new TreeNodeBD();
            rootNode.addChild(owners);
            rootNode.setVisible(false);
    
            trees[0].setRoot(rootNode);
            trees[0].setDefaultNode(owners);
            trees[0].expandTree(owners);
        }
        if(trees[1] == null)
        {
            trees[1] = new TreeBD();
            owners = getOwnersNodeGrouped(1);
            rootNode = new TreeNodeBD();
            rootNode.addChild(owners);
            rootNode.setVisible(false);
    
            trees[1].setRoot(rootNode);
            trees[1].setDefaultNode(owners);
            trees[1].expandTree(owners);
        }
        TreeBD currentTree = null;
        switch(grouping)
        {
        case 0:
        	currentTree = trees[0];
        	break;
        case 1:
        	currentTree = trees[1];
        	break;
        }
        return currentTree;
    }    
    
    /**
     * The alias "Owners" set here is what addOwnerNode looks up to append new owners. This node's
     * action shows a freshly constructed OwnersNodeScreen.
     */
    public TreeNodeBD getOwnersNodeGrouped(int grouping)
    {
        TreeNodeBD owners = new TreeNodeBD() {
            public void m$action() {
               OwnersNodeScreen os =null;
               try{
                os = new OwnersNodeScreen(_device, trees, thisScreen);
              }catch(Exception e){}       
                mainSplitPane.setRight(os);
            }
        };
        owners.setImage(Util.getImageURL("images/loadbalancing/contentrules/owner_folder16.gif"));
        owners.setAlias("Owners");
        owners.setLabel("Owners");
        Vector nodes = getNodesGrouped(grouping);
        if (nodes != null) {
            int size = nodes.size();
            for(int i=0;i<size;i++){
                owners.addChild((TreeNodeBD) nodes.elementAt(i));
            }
        }
        return owners;
    }

    private Vector getNodesGrouped()
    {
    	return getNodesGrouped(0);
    }
    
    /**
     * Rebuilds the node list from the model on every call and caches it in the matching field: 0
     * selects owner grouping, and any other value selects VIP grouping.
     */
    private Vector getNodesGrouped(int grouping)
    {
    	Vector nodes = null;
    	if(grouping == 0 )
    	{
            nodesGroupedByOwner = createOwners();
            nodes = nodesGroupedByOwner;
    	}
       	else
       	{
            nodesGroupedByVIP = createOwnersGroupedByVip();
            nodes = nodesGroupedByVIP;

       	}
    	
		return nodes;
    }

    /**
     * Makes one owner node (type 1) per owner, with a child rule node (type 2) per content rule.
     * If the model returns null rules for an owner, that owner is still added, with no children.
     * Rule nodes also set themselves as the engine's current node after setScreen.
     */
    public Vector createOwners() {
        Vector ownerList = new Vector();

        String[] owners = dm.getOwnersList();
        for(int i=0; i< owners.length ;i++){
            // The third argument is the node type that setScreen dispatches on, and the second
            // holds the rule name or VIP address, or null for an owner.
            OwnerRuleNode owner = new OwnerRuleNode(owners[i], null, 1) {
                public void m$action() {
                    setScreen();
                }
            };
            owner.setAlias(owners[i]);
            owner.setLabel(owners[i]);

            String[] rules = dm.getContentRulesList(owners[i]);
            if(rules == null)
            {
                ownerList.addElement(owner);
            }else{
                for(int j=0 ;j< rules.length ;j++){
                    OwnerRuleNode rule = new OwnerRuleNode(owners[i],rules[j], 2) {
                        public void m$action() {
                            setScreen();
                            ((Engine)getEngineIf())._currentTreeBD._currentNode = this;
                        }
                    };
                    owner.addChild(rule);
                }
                ownerList.addElement(owner);
            }
        }
        return ownerList;
    }


    /**
     * Builds owner nodes (type 1), then VIP nodes (type 3) carrying the VIP string as their second
     * argument, then the rules for each VIP (type 2). Unlike createOwners it does not check for
     * null arrays, so a null VIP or rule list throws NullPointerException.
     */
    public Vector createOwnersGroupedByVip() {
        Vector ownerList = new Vector();

        String[] owners = dm.getOwnersList();
        for(int i=0; i< owners.length ;i++){
            OwnerRuleNode owner = new OwnerRuleNode(owners[i], null, 1) {
                public void m$action() {
                    setScreen();
                    ((Engine)getEngineIf())._currentTreeBD._currentNode = this;
                }
            };
            owner.setAlias(owners[i]);
            owner.setLabel(owners[i]);

            String[] vips = dm.getVipsList(owners[i]);
            for(int j=0; j< vips.length ;j++){
                OwnerRuleNode vip = new OwnerRuleNode(owners[i],vips[j], 3) {
                    public void m$action() {
                        setScreen();
                    }
                };

                String[] rules = dm.getContentRuleForVip(owners[i],vips[j]);
                for(int k=0 ;k< rules.length ;k++){
                    OwnerRuleNode rule = new OwnerRuleNode(owners[i],rules[k], 2) {
                        public void m$action() {
                            setScreen();
                        }
                    };
                    vip.addChild(rule);
                }

                owner.addChild(vip);
            }
            ownerList.addElement(owner);
        }
        return ownerList;
    }


    /**
     * Picks the right-hand screen from the selected node. A selection that is not an
     * OwnerRuleNode, such as the Owners folder or no selection, shows a new OwnersNodeScreen. For
     * an owner, the screen depends on currentGrouping. For a rule or a VIP, the node's ruleName
     * field supplies the rule name or the VIP address.
     */
    public void setScreen()
    {
        OwnerRuleNode selectedNode = null;
        if(tree.getSelectedNode() instanceof OwnerRuleNode){
            selectedNode = (OwnerRuleNode)tree.getSelectedNode();
            selectedNode = (OwnerRuleNode)tree.getSelectedNode();
            if(selectedNode == null)
                return;
            // node types: 1 = owner, 2 = content rule, 3 = VIP
            if(selectedNode.type == 1){
                if(currentGrouping == NO_GROUPING){
                    if(ownerScreen == null)
                        ownerScreen = new OwnerNodeScreen(_device, trees, thisScreen);
                    ownerScreen.setGrouping(currentGrouping);
                    mainSplitPane.setRight(ownerScreen);
                    ownerScreen.updateOwnDetails(selectedNode.ownerName);

                }else{
                    if(ownerVipScreen == null)
                        ownerVipScreen = new OwnerNodeVipsScreen(_device, trees, thisScreen);
                    mainSplitPane.setRight(ownerVipScreen);
                    ownerVipScreen.updateVipDetails(selectedNode.ownerName);
                }
            }else if(selectedNode.type == 2)
            {
                if(cntRuleScreen == null)
                    cntRuleScreen = new ContentRuleNodeScreen(_device);
                mainSplitPane.setRight(cntRuleScreen);
                cntRuleScreen.updateRuleDetails(selectedNode.ownerName,selectedNode.ruleName);
            }
            else if(selectedNode.type == 3)
            {
                if(vipScreen == null)
                    vipScreen = new VIPNodeScreen(_device, trees, thisScreen);
                vipScreen.setGrouping(currentGrouping);
                vipScreen.updateVipDetails(selectedNode.ownerName,selectedNode.ruleName);
                mainSplitPane.setRight(vipScreen);
               
            }
        }
        else
        {
        	try{
        		os = new OwnersNodeScreen(_device, trees, thisScreen);
        	}catch(Exception e){}
            mainSplitPane.setRight(os);        
        }
    }

    /**
     * Keeps both trees in step; the two-argument overload ignores a tree that is not built yet.
     */
    void addOwnerNode(String ownerName){
        addOwnerNode(ownerName, trees[0]);
        addOwnerNode(ownerName, trees[1]);
    	
    }
    /**
     * In trees[0] the rule goes directly under the owner node found by its alias. In trees[1] the
     * rule's VIP address is read from the model, so the rule must already exist there, and the
     * rule is filed under the owner's child whose alias is "VIP:" followed by that address.
     */
    void addRuleNode(String ownerName, String ruleName){
    	
    	TreeBD tree = trees[0];
    	 if(tree != null)
         {        
                 TreeNodeBD parentNode = tree._root.getNode(ownerName);
                 OwnerRuleNode ruleNode = new OwnerRuleNode(ownerName,ruleName, 2) {
                 public void m$action() {
                         setScreen();
                     }
                 };
                 parentNode.addChild(ruleNode);
                 parentNode.refresh(tree);
         }
    	 
    	 tree = trees[1];
     	 if(tree != null)
          {     
    		     ContentRule rule = dm.getContentRule(ownerName,ruleName);
    		     String ipAddress = rule.getVIPAddress();
    		     TreeNodeBD ownerNode = tree._root.getNode(ownerName);
    		     TreeNodeBD[] childs = ownerNode.getAllChildren();
    		     TreeNodeBD parentNode = null;
    		     if(childs !=null)
    		     {
    		    	 for(int i =0;i<childs.length;i++)
    		    	 {
    		    		 if(childs[i]._alias.equals("VIP:"+ipAddress))
    		    		 {
    		    			 parentNode = childs[i];
    		    			 break;
    		    		 }
    		    	 }
    		     }
    		     
    		    // When no VIP child matches, a new VIP node holding the rule is created and the
    		    // owner node is refreshed, because the new subtree hangs off the owner. When one
    		    // matches, only that VIP node is refreshed.
    		    if(parentNode == null)
    		    {
    		    	OwnerRuleNode vipNode = new OwnerRuleNode(ownerName,ipAddress, 3) {
    	                public void m$action() {
    	                        setScreen();
    	                    }
    	                };
    	                parentNode = vipNode;
    	                OwnerRuleNode ruleNode = new OwnerRuleNode(ownerName,ruleName, 2) {
                             public void m$action() {
                                     setScreen();
                                 }
                             };
                             parentNode.addChild(ruleNode);
                 	    	ownerNode.addChild(parentNode);
                 	    	ownerNode.refresh(tree);
    		    	
    		    }
    		    else
    		    {
                OwnerRuleNode ruleNode = new OwnerRuleNode(ownerName,ruleName, 2) {
                         public void m$action() {
                                 setScreen();
                                 ((Engine)getEngineIf())._currentTreeBD._currentNode = this;
                             }
                         };
                         
                         parentNode.addChild(ruleNode);
             	    	parentNode.refresh(tree);
    		    	
    		    }
    	    	
    		    
            }
    	
    	 
    	 
    }
    
    
    /**
     * Appends a childless owner node under the node aliased "Owners", the alias set in
     * getOwnersNodeGrouped.
     */
    void addOwnerNode(String ownerName, TreeBD tree){
    	
        if(tree != null)
        {        
				OwnerRuleNode owner = new OwnerRuleNode(ownerName,null, 1) {
		        public void m$action() {
		                setScreen();
		            }
		        };
		        TreeNodeBD parentNode = tree._root.getNode("Owners");
		        parentNode.addChild(owner);
		        parentNode.refresh(tree);
        }
    }
    
    /**
     * Returns a detached owner node; it is not added to any tree.
     */
    public OwnerRuleNode getOwnerNode(String ownerName){
    	OwnerRuleNode owner = new OwnerRuleNode(ownerName,null, 1) {
            public void m$action() {
                    setScreen();
                }
            };
		    	return owner;
    }

    /**
     * Finds the owner by alias, which equals the owner name for owner nodes added through
     * addOwnerNode and createOwners.
     */
    public void setSelectedOwnerNode(String owner, TreeBD tree){
        if(tree == null)
            return ;
        TreeNodeBD ownerNode = tree._root.getNode(owner);
        tree.setSelectedNode(ownerNode);
    }


    /**
     * Uses the same "VIP:" alias search as addRuleNode; if no child matches, null is passed to
     * setSelectedNode.
     */
    public void setSelectedVIPNode(String owner, String vipAddress,TreeBD tree){
        if(tree == null)
            return ;
        TreeNodeBD ownerNode = tree._root.getNode(owner);
        TreeNodeBD[] childs = ownerNode.getAllChildren();
        TreeNodeBD parentNode = null;
        if(childs !=null)
        {
            for(int i =0;i<childs.length;i++)
            {
                if(childs[i]._alias.equals("VIP:"+vipAddress))
                {
                    parentNode = childs[i];
                    break;
                }
            }
        }
        tree.setSelectedNode(parentNode);
    }
    
}
