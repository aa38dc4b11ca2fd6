/*
 * Tree node for one BGP peer under an AFINode. It copies the AFI node's split pane, address family
 * and model, and hands them with the peer ID to the groups it builds. Activating the node shows a
 * new PeerGrp on the right side of that shared pane.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp;

import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AddressFamily;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPModel;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class PeerNode extends TreeNodeBD {
    String peerID;
	AddressFamily addressFamily;
	BGPModel bgpModel;
	SplitPaneBD mainSplitPane;	
	AFINode afiNode;
	
	public PeerNode(AFINode afiNode, String peerId) {
		this.afiNode = afiNode;
		mainSplitPane = afiNode.getMainSplitPane();
		peerID = peerId;
		addressFamily = afiNode.getAddressFamily();
		bgpModel = afiNode.getBGPModel();
		_label = _alias = this.peerID;
	}
	
    /**
     * Builds a fresh PeerGrp on each activation, so the shown details are read from the peer table
     * again rather than reusing an earlier view.
     */
    public void m$action() {
    	PeerGrp peerGroup = new PeerGrp(this);
    	mainSplitPane.setRight(peerGroup);
	}
	
	
	public AddressFamily getAddressFamily() {
		return addressFamily;
	}
	
	
	public String getPeerID() {
		return peerID;
	}
	
	
	public BGPModel getBGPModel() {
		return bgpModel;
	}
}
