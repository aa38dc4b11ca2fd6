/*
 * Content pane for the NAM screen. Its left side is a tree with one node for each C6KNAM blade the
 * device reports, and the right side is filled by whichever node is actioned. The constructor only
 * creates the split pane and the title. The tree, _default and _components are all set only in
 * createTree.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.nam;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KNAM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class NAMScreen extends ContentGroupBD {

    private Device _device;
    public TreeBD _tree;
    public TreeNodeBD _default;
    SplitPaneBD _mainSplitPane;
    private InterfaceModel _interfaces;
    Services _svc = null;

    public NAMScreen( Device device ) {

	_interfaces = null;
	_mainSplitPane = new SplitPaneBD();
	_device = device;
        this.setTitle(Descr.getInstance().getResource("images/module/NAM_16.gif"), "NAM");

    }

    public void createTree() throws Exception {

	_mainSplitPane._engine.setSplitDivider(_mainSplitPane, 150);
	_tree = new TreeBD();
	TreeNodeBD root = new TreeNodeBD();
	root.setAlias("NAM Blades");
       
	// The Services model is looked up once and kept in _svc. The code waits for it to reach
	// CONSTRUCTED before its blades are read.
	if (_svc == null)
	{
	    _svc = (Services) _device.lookupModel(Services.class);
	    _svc.waitForState(ModelState.CONSTRUCTED);
	}
	
	Blade[] bladeArr = _svc.getSvcBlades();
	int noOfNAM = 0;
	for (int i=0; i < bladeArr.length; i++)
	{
	    // Service blades of other types are skipped, so the tree lists NAM blades only.
	    if (bladeArr[i] instanceof C6KNAM) 
	    {
		TreeNodeBD setupNode = new NAMTreeNode(_device, (C6KNAM) bladeArr[i], _mainSplitPane);

		
		root.addChild(setupNode);
		// _default is the first NAM in the model's blade order, not the first after sorting, and
		// it stays null when the device has no NAM.
		if (noOfNAM == 0)
		    _default = setupNode;
		
		noOfNAM++;
	    }
	}
	// The children are sorted here; NAMTreeNode defines compareTo by slot number.
	root.sort(true);
	_tree.setRoot(root);

	_mainSplitPane._orientation = Orientation.VERTICAL;
	_mainSplitPane.setLeft(_tree);
	_components = new ComponentBD[1];
	_components[0] = _mainSplitPane;
    }
}
