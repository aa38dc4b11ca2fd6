/*
 * Content screen for load-balancing services: a vertical split pane with a tree on the left and
 * the chosen node's panel on the right. The tree holds three nodes: Services, Named Keepalives and
 * Source Groups. The constructor only fetches the keepalive and service controllers from the
 * device and waits on both. createServiceTree must be called afterwards to build the tree and add
 * the split pane. Each node creates its panel on first selection and reuses that same instance
 * afterwards, so a panel's state persists when the user switches nodes.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.services;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.Descr;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.KeepaliveController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.Service;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class ServiceScreen extends ContentGroupBD
{
    Device				_device;
	ServiceController	_serviceModel;
	KeepaliveController	_keepaliveModel;
	Service				_service;
	SplitPaneBD			mainSplitPane = new SplitPaneBD();
	ServiceTableGrp		_serviceTableGrp;
	KeepaliveTableGrp	_keepaliveTableGrp;
	SourceGroupNodeScreen _sourceGroupScreen;
	
	
	/**
	 * Index 0 is used for the screen title and the Services node, 1 for the keepalive node and 2
	 * for the source group node.
	 */
	private static String[] imageNames = { "images/loadbalancing/services/service_leaf.gif",
    				   				"images/loadbalancing/keepalives/keepalive_leaf.gif",
								   "images/loadbalancing/sourcegroups/sourcegroup_root.gif" };
	public TreeBD _tree = null;
								   
	/**
	 * Blocks until each controller reaches ModelState.CONSTRUCTED, keepalives first, before the
	 * title and help tag are set.
	 */
	public ServiceScreen(Device device) throws Exception
	{
		_device = device;
		_keepaliveModel = (KeepaliveController) _device.getModel(KeepaliveController.class);
		_keepaliveModel.waitForState(ModelState.CONSTRUCTED);

		_serviceModel = (ServiceController) _device.getModel(ServiceController.class);
		_serviceModel.waitForState(ModelState.CONSTRUCTED);
		
		setTitle(Util.getImageURL(imageNames[0]), "Services");
		setHelpTag("services_main");
		
	}

	public void createServiceTree()
	{
		mainSplitPane._orientation = Orientation.VERTICAL;
		_tree = new TreeBD(); 	
		TreeNodeBD _nodeService;
		TreeNodeBD _nodeSourceGroup;
		TreeNodeBD treeroot = new TreeNodeBD();		
		_tree.setRoot(treeroot);
		// The root is hidden, and setShowRoot(false) below also hides it, so the three nodes
		// appear as top-level entries.
		treeroot._visibility = false;
		
		_nodeService = new TreeNodeBD() {	
			public void m$action()
			{
				 // Built once on first selection. The service panel needs both controllers.
				 if(_serviceTableGrp == null)
			    	_serviceTableGrp = new ServiceTableGrp(_serviceModel,  _keepaliveModel);
				mainSplitPane.setRight(_serviceTableGrp);
			}
		};
		_nodeService.setAlias("Services");
		_nodeService.setLabel("Services");
		_nodeService.setImage(Descr.getInstance().getResource(imageNames[0]));
		treeroot.addChild(_nodeService);
	
		
		
		TreeNodeBD _nodeKeepalive = new TreeNodeBD() {

			// Built once on first selection from the keepalive controller alone, then shown on
			// every later selection.
			public void m$action()
			{  	if(_keepaliveTableGrp == null)
					_keepaliveTableGrp = new KeepaliveTableGrp(_keepaliveModel);
				mainSplitPane.setRight(_keepaliveTableGrp);
			}
		};
		

		_nodeKeepalive.setAlias("Named Keepalives");
		_nodeKeepalive.setLabel("Named Keepalives");
		_nodeKeepalive.setImage(Descr.getInstance().getResource(imageNames[1]));
		treeroot.addChild(_nodeKeepalive);
		
		_nodeSourceGroup = new TreeNodeBD() {
		public void m$action()
			{ 
				// The source group screen is built from the device rather than from one of the
				// controllers.
				if (_sourceGroupScreen == null)
					_sourceGroupScreen = new SourceGroupNodeScreen(_device);
				
				mainSplitPane.setRight(_sourceGroupScreen);
			}
		};
		_nodeSourceGroup.setAlias("Source Groups");
		_nodeSourceGroup.setLabel("Source Groups");
		_nodeSourceGroup.setImage(Descr.getInstance().getResource(imageNames[2]));
		treeroot.addChild(_nodeSourceGroup);
		_tree.setShowRoot(false);
		// The tree goes on the left, and each node's action replaces the right side.
		mainSplitPane.setLeft(_tree);
		add(mainSplitPane);
		
	}


	
	
}
