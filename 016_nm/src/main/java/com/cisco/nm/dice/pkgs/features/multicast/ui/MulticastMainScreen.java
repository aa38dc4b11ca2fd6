/*
 * Builds the Multicast screen: a content group holding a vertical split pane with a one-node tree
 * on the left, and the InterfaceTableGrp on the right once that node's action runs. The
 * constructor looks up the version and multicast models, waits for each to reach CONSTRUCTED, then
 * creates the table group with the multicast model. construct, or getTreeNodes from a host that
 * supplies its own tree and split pane, builds the tree, wires it into the split pane and adds the
 * pane to this group.
 */
package com.cisco.nm.dice.pkgs.features.multicast.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.multicast.dm.MulticastModel;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.util.Log;

public class MulticastMainScreen extends ContentGroupBD
 {
       
	Device _device;
	protected transient AbstractVersionModel _versionModel;
	MulticastModel _mulModel;
	
	TreeBD _tree;
	TreeNodeBD _root;
	TreeNodeBD _interfacesNode;
	TreeNodeBD _globalNode;
	
	SplitPaneBD _mainSplitPane = new SplitPaneBD();
	
	ComponentBD[] _components;
	TreeNodeBD[] _treeNodes = new TreeNodeBD[1];

	InterfaceTableGrp _iTG;
	
	public MulticastMainScreen(Device device) {
		_device =  device;
		try {
			_versionModel = (AbstractVersionModel)_device.lookupModel(AbstractVersionModel.class);
			// Blocks until the model is constructed; if a lookup or wait throws, the exception is
			// only logged, and _mulModel can then be null when handed to InterfaceTableGrp.
			_versionModel.waitForState(ModelState.CONSTRUCTED);
			_mulModel = (MulticastModel)_device.lookupModel(MulticastModel.class);
			_mulModel.waitForState(ModelState.CONSTRUCTED);	
		}catch (Exception e) {
			Log.println("Multicast model lookup or construction failed: " + e);
		}
		setTitle(Descr.getInstance().getResource("images/cb_16_multicast.gif"), "Multicast");
		try {
		_iTG =  new InterfaceTableGrp(device,this,_mulModel);
		}catch (Exception ex) {
			Log.println("Exception cauthg ");
		}
		
		
	}
	public SplitPaneBD construct() throws Exception {
		_tree = new TreeBD();
		constructTree();
		
		_mainSplitPane._orientation = Orientation.VERTICAL;
		_mainSplitPane.setLeft(_tree);
		_tree.expandTree(_root);
		
		_components = new ComponentBD[1];
		_components[0] = _mainSplitPane;
		
		add(_mainSplitPane);
		return _mainSplitPane;
	}
	
	private void constructTree() {
		_root = new TreeNodeBD();
		_tree.setRoot(_root);
		_interfacesNode = createTreeNodeBD("Multicast", 1);
		// Written fully qualified because the imported Descr names a class from another package.
		_interfacesNode.setImage(com.cisco.nm.dice.pkgs.features.Descr.getInstance().getResource("images/multicast_interfaces.gif"));
		_treeNodes[0] = _interfacesNode;
		_root.addChild(_interfacesNode);
		
	}
	public TreeNodeBD[] getTreeNodes(TreeBD tree, SplitPaneBD sp) {
		_tree = tree;
		_mainSplitPane = sp;
		try {
			construct();	
		}catch (Exception e ) {}
		return _treeNodes;
	}
	
	private TreeNodeBD createTreeNodeBD(final String type, final int leaf) {
      // The leaf code picks what the node shows: 1 puts the interface table group in the right
      // pane, and other codes do nothing.
      TreeNodeBD tn = new TreeNodeBD() {
         public void m$action() {
            try {
               switch (leaf) {
               case 1:
                  _mainSplitPane.setRight(_iTG); 
                  break;
               }
            } catch (Exception ex) {}
         } 
      };    
      tn.setAlias(type);
      tn.setLabel(type);
      return tn; 
   }
	
	public TreeBD getTree() {
		return _tree; 
	}
}
