/*
 * Tabbed container for one OSPF process, holding its General, Area and Redistribution panels, each
 * built from the same process node so they all read the same model and process ID.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.ospf;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.OSPFModel;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;

public class ProcessGrp extends GroupBD {
	Device device;
	OSPFModel ospfModel;
	int processID;
	VariantBD tabs;
	ProcessGenGrp processGenGrp;
	RedistributeGrp redistributeGrp;
	AreaGrp areaGrp;
	ProcessNode processNode;
	public ProcessGrp(ProcessNode processNode) {
		super();
		this.processNode=processNode;
		this.processID=processNode.getProcessid();
		this.ospfModel = processNode.getOSPFModel();
		construct();
	}

	public void construct() {
		processGenGrp=new ProcessGenGrp(processNode);
		redistributeGrp=new RedistributeGrp(processNode);
		areaGrp=new AreaGrp(processNode);
		VariantBD tabs = new VariantBD();
		tabs._type=VariantType.TAB;
		// Tab order follows this array, not the order in which the panels were created.
		tabs._groups=new GroupBD[] { processGenGrp,areaGrp,redistributeGrp };
		add(tabs);
	}
	public int getProcessID() {
		return processID;
	}

}
