/*
 * Shows the content-qualifier screen as a vertical split pane with a tree of three entries on the
 * left: EQLs, URQLs and HTTP header field groups. Selecting an entry puts the matching table group
 * on the right. The constructor only fetches the three controllers from the device, waits on each,
 * and sets the title and help. createMiscTree builds the tree and adds the split pane, so nothing
 * appears until it is called. Each table group is built on first selection and reused afterwards.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentqualifiers;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.Descr;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.eql.EqlController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup.HeaderFieldGroupController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql.UrqlController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentqualifiers.eqls.EqlTableGrp;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentqualifiers.headerfieldgroups.HFGTableGrp;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentqualifiers.urqls.UrqlTableGrp;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class MiscScreen extends ContentGroupBD {
	Device					_device;

	EqlController			_eqlCtrl;

	UrqlController			_urqlCtrl;

	HeaderFieldGroupController	_hfgCtrl;

	EqlTableGrp				_eqlTableGrp;

	UrqlTableGrp			_urqlTableGrp;

	HFGTableGrp				_hfgTableGrp;

	SplitPaneBD				mainSplitPane	= new SplitPaneBD();

	/**
	 * Index 0 is the EQL leaf icon, 1 the header field group icon, 2 the URQL icon and 3 the
	 * screen title icon. The URQL node uses index 2 and the header field group node uses index 1.
	 */
	private static String[]	imageNames		= {
														"images/loadbalancing/contentqualifiers/eqls/eql_leaf.gif",
														"images/loadbalancing/contentqualifiers/headerfieldgroups/headerfieldgroup_leaf.gif",
														"images/loadbalancing/contentqualifiers/urqls/urql_leaf.gif",
														"images/loadbalancing/contentqualifiers/content_qualifiers.gif"									};

	public TreeBD			_tree			= null;

	public MiscScreen(Device device) throws Exception {
		_device = device;
		// Each controller is fetched and waited on for ModelState.CONSTRUCTED in turn. Any
		// exception from these calls leaves the constructor, which declares Exception.
		_eqlCtrl = (EqlController) _device.getModel(EqlController.class);
		_eqlCtrl.waitForState(ModelState.CONSTRUCTED);
		_urqlCtrl = (UrqlController) _device.getModel(UrqlController.class);
		_urqlCtrl.waitForState(ModelState.CONSTRUCTED);
		_hfgCtrl = (HeaderFieldGroupController) _device.getModel(HeaderFieldGroupController.class);
		_hfgCtrl.waitForState(ModelState.CONSTRUCTED);
		setTitle(Util.getImageURL(imageNames[3]), "Content Qualifiers");
		setHelpTag("content_qualifier_main");
	}

	public void createMiscTree() {
		mainSplitPane._orientation = Orientation.VERTICAL;
		_tree = new TreeBD();
		TreeNodeBD treeroot = new TreeNodeBD();
		_tree.setRoot(treeroot);
		// The root is hidden here and again with setShowRoot(false) below, so the three entries
		// appear as top-level nodes.
		treeroot._visibility = false;
		
		final TreeNodeBD _nodeEql = new TreeNodeBD() {
			public void m$action() throws Exception {
				// Built lazily on first selection. Later selections reuse the same instance rather
				// than creating a new one.
				if (_eqlTableGrp == null) {
					_eqlTableGrp = new EqlTableGrp(_eqlCtrl);
				}
				mainSplitPane.setRight(_eqlTableGrp);
			}
		};
		_nodeEql.setAlias("EQLs");
		_nodeEql.setLabel("EQLs");
		_nodeEql.setImage(Descr.getInstance().getResource(imageNames[0]));
		treeroot.addChild(_nodeEql);

		final TreeNodeBD _nodeUrql = new TreeNodeBD() {
			public void m$action() throws Exception {
				// Same lazy build and reuse as the EQL node, for the URQL table.
				if (_urqlTableGrp == null) {
					_urqlTableGrp = new UrqlTableGrp(_urqlCtrl);
				}
				mainSplitPane.setRight(_urqlTableGrp);
			}
		};
		_nodeUrql.setAlias("URQLs");
		_nodeUrql.setLabel("URQLs");
		_nodeUrql.setImage(Descr.getInstance().getResource(imageNames[2]));
		treeroot.addChild(_nodeUrql);

		final TreeNodeBD _nodeHfg = new TreeNodeBD() {
			public void m$action() throws Exception {
				// Same lazy build and reuse, for the header field group table.
				if (_hfgTableGrp == null) {
					_hfgTableGrp = new HFGTableGrp(_hfgCtrl);
				}
				mainSplitPane.setRight(_hfgTableGrp);
			}
		};
		_nodeHfg.setAlias("HTTP Header Field Groups");
		_nodeHfg.setLabel("HTTP Header Field Groups");
		_nodeHfg.setImage(Descr.getInstance().getResource(imageNames[1]));
		treeroot.addChild(_nodeHfg);

		_tree.setShowRoot(false);
		mainSplitPane.setLeft(_tree);
		// The split pane becomes visible on the screen only once this call runs.
		add(mainSplitPane);
	}

}
