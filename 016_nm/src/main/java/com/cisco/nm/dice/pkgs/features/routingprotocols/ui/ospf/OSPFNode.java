/*
 * Tree node for OSPF that gets one ProcessNode child per process in the model when it is built.
 * When activated, it shows an OSPFGroup for that model in the right side of the main split pane.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.ospf;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.OSPFModel;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class OSPFNode extends TreeNodeBD {

	Device device;

	OSPFModel ospfModel;

	int noOfProcess;

	SplitPaneBD mainSplitPane;

	OSPFGroup ospfGroup;

	TreeBD tree;

	public OSPFNode(TreeBD tree, SplitPaneBD splitPane, OSPFModel ospfModel) {

		this.tree = tree;
		mainSplitPane = splitPane;

		_alias = "OSPF";
		_label = "OSPF";
		this.ospfModel = ospfModel;
		constructNodes();
	}

	public void m$action() throws Exception {

		// The group is created on first use, and the same instance is reused on later activations.
		if (ospfGroup == null) {
			ospfGroup = new OSPFGroup(this);
		}

		mainSplitPane.setRight(ospfGroup);

	}

	/*
	 * Create Child nodes
	 */

	public void constructNodes() {
		noOfProcess = ospfModel.getNoOfProcess();
		// With no processes, all existing children are removed and nothing is added. Otherwise
		// children are added without removing the existing ones first.
		if (noOfProcess == 0) {
			removeAllChild();
			return;
		}

		com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.Process procArr[] = ospfModel.getProcesses();

		for (int i = 0; i < procArr.length; i++) {

			com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.Process process = procArr[i];
			ProcessNode processNode = new ProcessNode(this, process
					.getProcessid());
			addChild(processNode);

		}

	}
	
	public TreeBD getTree() {
		return tree;
	}
	
	public SplitPaneBD getMainSplitPane() {
		return mainSplitPane;
	}

	public OSPFModel getOSPFModel() {
		return ospfModel;
	}

}
