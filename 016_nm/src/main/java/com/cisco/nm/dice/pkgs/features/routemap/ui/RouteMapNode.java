package com.cisco.nm.dice.pkgs.features.routemap.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.routemap.dm.RouteMapModel;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

/**
 * Tree node that shows the route map table in the right side of the main split pane.
 */
public class RouteMapNode extends TreeNodeBD {
	Device device;

	RouteMapModel routeMapDM;

	SplitPaneBD mainSplitPane;

	RouteMapGrp routeMapGrp;

	TreeBD tree;

	/**
	 * Constructor for the main Tree node. It creates the node ui elements root
	 * of the tree node.
	 * 
	 * @param tree
	 *            DM of the main treeBD element in widget
	 * @param splitPane
	 *            SplitPane element of the main UI for the widget
	 * @param routeMapModel
	 *            route map model shown by this node
	 */
	public RouteMapNode(TreeBD tree, SplitPaneBD splitPane,
			RouteMapModel routeMapModel) {
		this.tree = tree;
		mainSplitPane = splitPane;
		routeMapDM = routeMapModel;

		_alias = "RouteMap";
		_label = "RouteMap";
	}

	public void m$action() throws Exception {

		// The group is built on the first action and reused, so later actions show the same table
		// instead of rebuilding it.
		if (routeMapGrp == null) {
			routeMapGrp = new RouteMapGrp(this);
		}

		mainSplitPane.setRight(routeMapGrp);
	}

	public TreeBD getTree() {
		return tree;
	}

	public SplitPaneBD getMainSplitPane() {
		return mainSplitPane;
	}

}
