/*
 * Builds the "CSM" content group: a split pane with a tree of the device's CSM service blades on
 * its left side. The constructor looks up the device's Services model and waits for it, and
 * createTree must run afterwards to fill the tree and install the split pane. Each blade node
 * receives the same split pane, so a click on any node can show that blade's page on the right.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.csm;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KCSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class CSMScreen extends ContentGroupBD {
	private Device _device = null;

	public TreeBD _tree;
	public TreeNodeBD _default;

	SplitPaneBD _mainSplitPane;
	Services _svc = null;

	/**
	 * Constructor
	 *
	 * @param device device model
	 */
	public CSMScreen(Device device)
			throws Exception {

		_device = device;
		_mainSplitPane = new SplitPaneBD();
		setTitle(Descr.getInstance().getResource(
				"images/content_16.gif") ,  "CSM");
		_svc = (Services)_device.lookupModel(Services.class);

		// Blocks until the Services model reaches CONSTRUCTED, so the blade list read later in
		// createTree comes from a built model.
		_svc.waitForState(ModelState.CONSTRUCTED);

	}

	/**
	 * Construct the CSM screen: a tree with one node per
	 * CSM blade on the left of the split pane.
	 *
	 * @exception Exception unspecified error
	 */
	public void createTree() throws Exception {

		_mainSplitPane._engine.setSplitDivider(_mainSplitPane, 150);

		_tree = new TreeBD();
		TreeNodeBD root = new TreeNodeBD();
		root.setAlias("CSM Modules ");

		// Each CSM blade is cast to C6KCSM, which the node needs for its name and page.
		Blade[] blades = _svc.getSvcBlades(ServiceType.CSM);
		int noOfCSM = 0;
		CSMTreeNodeBD  setupNode;
		for (int i = 0; i < blades.length; i++) {
			setupNode = new CSMTreeNodeBD(_device, (C6KCSM)blades[i],
										  _mainSplitPane);
			root.addChild(setupNode);
			// The first blade's node becomes _default; with no blades the tree has only the root
			// and _default stays null.
			if (noOfCSM == 0)
				_default = setupNode;
			noOfCSM ++;
		}

		_tree.setRoot(root);

		_mainSplitPane._orientation = Orientation.VERTICAL;
		_mainSplitPane.setLeft(_tree);

		// Replaces any earlier components, leaving the split pane as the group's only content.
		_components = new ComponentBD[1];
		_components[0] = _mainSplitPane;

	}
}
