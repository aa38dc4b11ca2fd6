package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.ospf;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.OSPFModel;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

/*
//
//  This class extends the abstract class TreeNodeBD. 
//  It represents a node that responds to a Mouse browse( selection event)
//  by replacing the split panes right (with the Group that 
//  provides general information about the OSPF Process).
//
 */
public class ProcessNode extends TreeNodeBD {
	Device device;
	OSPFModel ospfModel;
	int processid;
	SplitPaneBD mainSplitPane;
	ProcessGrp processGrp;
	TreeBD tree;

	public ProcessNode(OSPFNode ospfNode, int processid) {
		tree = ospfNode.getTree();
		mainSplitPane = ospfNode.getMainSplitPane();

		this.processid = processid;
		this.ospfModel = ospfNode.getOSPFModel();
		// Label and alias get the same text; for example, processid 7 gives "OSPF Process 7".
		// setProcessid does not update it.
		_label = _alias = new StringBuffer().append("OSPF Process ").append(processid).toString();

	}

	public void m$action() throws Exception {

		// A new group is built on every selection, so the right pane always reflects the current
		// model rather than a cached view.
		processGrp = new ProcessGrp(this);
		mainSplitPane.setRight(processGrp);
	}

	public int getProcessid() {
		return processid;
	}

	public void setProcessid(int processid) {
		this.processid = processid;
	}

	public OSPFModel getOSPFModel() {
		return ospfModel;
	}

}
