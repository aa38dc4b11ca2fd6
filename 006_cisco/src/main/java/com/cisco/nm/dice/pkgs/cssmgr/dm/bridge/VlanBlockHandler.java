/*
 * Sends one VLAN's text to the parsers. The VLAN part updates the matching BridgeVlan in the
 * bridge's VLAN map, and the port part goes to a new BridgePortHandler.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.bridge;

import java.io.InputStream;

/**
 * CLIParser class to parse the VlanBlock
 */
public class VlanBlockHandler {

	BridgeController _bridgeController;
	VlanBlockHandler(BridgeController bridgeController) throws Exception {
		_bridgeController = bridgeController;
	}

	public void accept(int vlanNumber , InputStream vlanBlock, InputStream portBlock )
			throws Exception {
                  BridgeVlan vlan =  _bridgeController.getBridge()._bridgeVlanMapTbl.getBridgeVLAN(vlanNumber);
                  // A VLAN missing from the map is skipped entirely, including its port lines.
                  if (null== vlan) {
                     return;
                  }
		  BridgeVlanHandler bvh = new BridgeVlanHandler(vlan);
		bvh.accept(vlanBlock);
		BridgePortHandler vph = new BridgePortHandler(
				_bridgeController);
		vph.accept(portBlock);
	}
}
