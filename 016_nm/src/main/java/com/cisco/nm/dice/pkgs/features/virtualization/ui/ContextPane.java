/*
 * Builds the context pane: a vertical split pane whose left side is a tree of contexts read from
 * the device's context model, and whose right side shows whatever node the user last activated.
 * The constructor gets the model, waits for it to reach the constructed state, and then builds the
 * UI before filling the tree, because the tree filling attaches nodes to the folder node that
 * building the UI creates. The folder node shows a shared context group, and each context leaf
 * builds a fresh detail view for its named context.
 */
package com.cisco.nm.dice.pkgs.features.virtualization.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.virtualization.dm.AbstractContextModel;
import com.cisco.nm.dice.pkgs.features.virtualization.dm.Context;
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

import java.net.URL;

public class ContextPane extends ContentGroupBD {
	private Device _device;	

	private SplitPaneBD _mainSplitPane;

	private static final String CONTEXT_ROOT_LABEL = "Contexts";

	private TreeBD _contextTree;
	private TreeNodeBD _rootNode;
	private TreeNodeBD _contextNode;
	
	private ContextGroup _contextGroup;

	private AbstractContextModel _contextModel;

	/**
	 * Construct a new instance of the Context pane.
	 * @param device
	 */
	public ContextPane(Device device) {
		_mainSplitPane = new SplitPaneBD();
		_device = device;
		// The model is fetched once and kept, so the leaf actions later query this same instance
		// by context name.
		_contextModel = (AbstractContextModel) _device.getModel(AbstractContextModel.class);
		try {
			_contextModel.waitForState(ModelState.CONSTRUCTED);
		} catch (Exception e) {
		}
		// Must run before populateData, since populateTree adds children to _contextNode, which is
		// only created inside createTree.
		constructUI();
		populateData();
		setTitle(Descr.getInstance().getResource("images/context.gif"), "Context");
	}
	
	private void constructUI() {
		// Construct the left pane - it's in a group
		GroupBD leftPane = new GroupBD();
		
		createTree();
		leftPane.add(_contextTree,
		new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(1).setGridheightRemainder().setWeightx(1.0).setWeighty(1.0).
		setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0,0,0,0));

		_contextTree.refresh();

		// Place it all into the split pane for the ContextPane
		_mainSplitPane._orientation = Orientation.VERTICAL;
		_mainSplitPane.setLeft(leftPane);

		add(_mainSplitPane);
	}

	private void createTree() {
		// Built once here and reused, so activating the folder node again shows the same group
		// instance rather than a new one.
		_contextGroup = new ContextGroup(_device);
		
		_contextTree = new TreeBD();
		_rootNode = new TreeNodeBD();
		_rootNode.setAlias(CONTEXT_ROOT_LABEL);
		_contextTree.setRoot(_rootNode);
		
		// Activating the folder node replaces the right side of the split pane with the context
		// group.
		_contextNode = new TreeNodeBD() {
			public void m$action() {
				_mainSplitPane.setRight(_contextGroup);
			   
			}
		};
		_contextNode.setImage(Descr.getInstance().getResource("images/folder_context.gif"));
		_contextNode._alias = CONTEXT_ROOT_LABEL;
		_contextNode._label = CONTEXT_ROOT_LABEL;
		_rootNode.addChild(_contextNode);
	}

	private void populateData() {		
		populateTree();			
	}
	
	private void populateTree() {
		// A null result leaves the folder with no children; each element must be non-null because
		// equals is called on it.
		String[] contextNameList = _contextModel.getAllContextsName();
		
		if (null != contextNameList) {
			
		    int length = contextNameList.length;
		    TreeNodeBD child = null;
		    URL imageURL = Descr.getInstance().getResource("images/context.gif");
		    // The first "Admin" context is listed before all others
		    for(int i = 0; i < length; i++) {
				final String contextName = contextNameList[i];		
				if (contextName.equals("Admin")) {
				// Add the child node with a full image path
				child = new TreeNodeBD() {
				public void m$action() { 
					    	// The context is looked up by name each time the node is activated,
					    	// not when the tree is built, and a new detail view replaces the right
					    	// pane.
					    	Context con = _contextModel.getContext(contextName);
					    	ContextDetail contextDetail  = new ContextDetail(con);
							_mainSplitPane.setRight(contextDetail);
				    }
				};
			    
				child.setImage(imageURL);
										
				child._alias = contextName;
				child._label = contextName;
				_contextNode.addChild(child);	
				break;
				}
		   }
		    
		    // Skips every "Admin" entry, so Admin never appears twice even though the first pass
		    // already added it.
		    for(int i = 0; i < length; i++) {
				final String contextName = contextNameList[i];		
				if (!contextName.equals("Admin")) {
				// Add the child node with a full image path
				child = new TreeNodeBD() {
				public void m$action() {    	  
					     Context con = _contextModel.getContext(contextName);
					     ContextDetail contextDetail  = new ContextDetail(con);
					     _mainSplitPane.setRight(contextDetail);
				   }
				};
			    
				child.setImage(imageURL);
										
				child._alias = contextName;
				child._label = contextName;
				_contextNode.addChild(child);	
				}
		   }
		
		}
	}
}
