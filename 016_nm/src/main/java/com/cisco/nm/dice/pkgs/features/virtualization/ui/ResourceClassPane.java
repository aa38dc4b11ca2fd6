/*
 * Builds the resource class pane: a vertical split pane whose left side holds a tree with a single
 * "Resource Classes" folder. The folder's children are four fixed names built in code, not read
 * from the device. createTree adds these children before constructUI refreshes the tree, so the
 * first refresh already shows them. None of the nodes override an action, so unlike the context
 * pane, nothing here places content on the right side of the split pane.
 */
package com.cisco.nm.dice.pkgs.features.virtualization.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.itascamgr.Descr;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class ResourceClassPane extends ContentGroupBD {
	/**
	 * Kept from the constructor, but nothing in this class reads it; the tree content does not
	 * depend on the device.
	 */
	private Device _device;
	
	private SplitPaneBD _mainSplitPane;

	private static final String RESOURCE_CLASS_ROOT_LABEL = "Resource Classes";

	private TreeBD _resourceClassTree;
	private TreeNodeBD _rootNode;
	private TreeNodeBD _resourceClassNode;

	/**
	 * Construct a new instance of the Resource Class pane.
	 * @param device
	 */
	public ResourceClassPane(Device device) {
		_mainSplitPane = new SplitPaneBD();
		_device = device;			
		// No model lookup or wait happens here, unlike the context pane, because the tree needs no
		// device data.
		constructUI();
		setTitle(Descr.getInstance().getResource("images/resource_class.gif"), "Resource Class");
	}
	
	private void constructUI() {
		// Construct the left pane - it's in a group
		GroupBD leftPane = new GroupBD();
		
		createTree();
		leftPane.add(_resourceClassTree, new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(1).setGridheightRemainder().setWeightx(1.0).setWeighty(1.0).
				setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0,0,0,0));

		// Runs after createTree has attached all children, so the refresh reflects the complete
		// fixed tree.
		_resourceClassTree.refresh();

		// Place it all into the split pane for the ResourceClassPane
		_mainSplitPane._orientation = Orientation.VERTICAL;
		_mainSplitPane.setLeft(leftPane);

		add(_mainSplitPane);
	}

	/**
	 * The root node carries only an alias, while the folder node below it carries image, alias and
	 * label, which is the same two-level layout the context pane uses.
	 */
	private void createTree() {
		_resourceClassTree = new TreeBD();
		_rootNode = new TreeNodeBD();
		_rootNode.setAlias(RESOURCE_CLASS_ROOT_LABEL);
		_resourceClassTree.setRoot(_rootNode);
		
		// A plain node with no overridden action, so selecting the folder leaves the right pane
		// unchanged.
		_resourceClassNode = new TreeNodeBD();
		_resourceClassNode.setImage(Descr.getInstance().getResource("images/resource_class.gif"));
		_resourceClassNode._alias = RESOURCE_CLASS_ROOT_LABEL;
		_resourceClassNode._label = RESOURCE_CLASS_ROOT_LABEL;
		_rootNode.addChild(_resourceClassNode);
		
		// Called last so the folder node exists before children are attached to it.
		populateResourceClassNode();
	}

	private void populateResourceClassNode(){	
			// Children are added in the order Gold, Tigers, Platinum, Birds, and that is the order
			// they appear under the folder; each node sets alias and label to the same string and
			// uses the same image.
			TreeNodeBD child;
				    			    
			child = new TreeNodeBD();				    
			child.setImage(Descr.getInstance().getResource("images/resource_class.gif"));	
			child._alias = "Gold";
			child._label = "Gold";
			_resourceClassNode.addChild(child);	

			TreeNodeBD child1;
			
			child1 = new TreeNodeBD();				    
			child1.setImage(Descr.getInstance().getResource("images/resource_class.gif"));	
			child1._alias = "Tigers";
			child1._label = "Tigers";
			_resourceClassNode.addChild(child1);	

			TreeNodeBD child2;
		
			child2 = new TreeNodeBD();				    
			child2.setImage(Descr.getInstance().getResource("images/resource_class.gif"));	
			child2._alias = "Platinum";
			child2._label = "Platinum";
			_resourceClassNode.addChild(child2);	


			TreeNodeBD child3;
		
			// Like the other three, this leaf has no action, so selecting any resource class shows
			// nothing on the right.
			child3 = new TreeNodeBD();				    
			child3.setImage(Descr.getInstance().getResource("images/resource_class.gif"));	
			child3._alias = "Birds";
			child3._label = "Birds";
			_resourceClassNode.addChild(child3);				    				    
	}	
}
