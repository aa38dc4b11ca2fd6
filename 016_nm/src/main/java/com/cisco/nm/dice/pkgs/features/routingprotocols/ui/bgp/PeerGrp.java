/*
 * Wraps one peer's view in a tab container with two groups, PeerGlobalGrp and PolicyGrp, both
 * built from the same PeerNode.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp;

import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AddressFamily;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;

public class PeerGrp extends GroupBD {	
	PeerNode peerNode;
    AddressFamily addressFamily;
	String peerID;	
	VariantBD tabs;	
	
    public PeerGrp(PeerNode peerNode) {
    	this.peerNode = peerNode;
    	this.addressFamily = peerNode.getAddressFamily();
        this.peerID  = peerNode.getPeerID();
        construct();
    }
	    
	/**
	 * Both tab groups are new objects on each call, and the tab container is appended to this
	 * group.
	 */
	public void construct() {
		PeerGlobalGrp globalGrp = new PeerGlobalGrp(peerNode);
	    PolicyGrp policyGrp = new PolicyGrp(peerNode);
		VariantBD tabs = new VariantBD();
	    tabs._type = VariantType.TAB;
	    tabs._groups = new GroupBD[] {globalGrp, policyGrp};
	    add(tabs);
	}
}
