/*
 * Tree node for one address family under a BGPNode. The constructor copies the split pane, tree
 * and model from the parent node and labels itself with the family's description. It then adds one
 * PeerNode child for each peer id of that family's AFI. The node's action builds a new AFIGroup
 * and puts it on the right of the shared split pane.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp;

import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AFI;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AddressFamily;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPRouter;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class AFINode extends TreeNodeBD
{

    AddressFamily 		addressFamily;

    BGPModel 			bgpModel;

    BGPRouter 			bgpRouter;

    BGPNode 			bgpNode;

    TreeBD 			tree;

    SplitPaneBD 		mainSplitPane;

    AFIGroup 			afiGroup;

    public AFINode(BGPNode bgpNode, AddressFamily addressFamily)
    {
        this.bgpNode       	= bgpNode;
        mainSplitPane 		= bgpNode.getMainSplitPane();
        tree              	= bgpNode.getTree();
	bgpModel          	= bgpNode.getBGPModel();
        this.addressFamily 	= addressFamily;
	// bgpRouter and addressFamily must be set before constructNodes(), which uses both to look up
	// the AFI.
	bgpRouter         	= bgpModel.getBGPRouter();
        _label = _alias   	= addressFamily.getDescr();
        constructNodes();
    }

    public void m$action()
    {
        // A new AFIGroup is built on every action, so each action rebuilds the view from the model
        // instead of reusing an earlier one.
        afiGroup = new AFIGroup(this);
        mainSplitPane.setRight(afiGroup);
    }

    public void constructNodes()
    {
        AFI 	afi = bgpRouter.getAFI(addressFamily);
        String	peerIds[] 	= afi.getPeerIds();

        for (int i=0; i < peerIds.length; i++) {
            PeerNode node = new PeerNode(this, peerIds[i]);
            node.setAlias(peerIds[i]);
            node.setLabel(peerIds[i]);
            addChild(node);
        }
    }

    public TreeBD getTree()
    {
        return bgpNode.getTree();
    }

    public AddressFamily getAddressFamily()
    {
        return addressFamily;
    }

    public SplitPaneBD getMainSplitPane()
    {
        return mainSplitPane;
    }

    public BGPModel getBGPModel()
    {
        return bgpModel;
    }
}
