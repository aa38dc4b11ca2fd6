/*
 * Tree node for BGP, with one AFINode child for each AFI of the model's router. The first time it
 * is actioned it builds a single BGPGroup, and it reuses that group to fill the right side of the
 * split pane. The constructor without a model leaves bgpModel null, so that node gets no children
 * and getBGPModel returns null.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.AFI;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPRouter;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class BGPNode extends TreeNodeBD {
    Device device;
    BGPModel bgpModel;
    BGPRouter bgpRouter;
    SplitPaneBD mainSplitPane;
    BGPGroup bgpGroup;
    TreeBD tree;

    public BGPNode(TreeBD tree, SplitPaneBD splitPane) {
        this.tree = tree;
        this.mainSplitPane = splitPane;  
        this._alias = "BGP";
        this._label = "BGP";
        constructNodes();
    }
    /**
     * 
     * @param tree
     * @param splitPane
     * @param bgpModel
     */
    public BGPNode(TreeBD tree, SplitPaneBD splitPane, BGPModel bgpModel) {
        this.tree = tree;
        this.bgpModel = bgpModel;
        this.mainSplitPane = splitPane;  
        this._alias = "BGP";
        this._label = "BGP";
        // Only this constructor sets the node image.
        _image = Descr.getInstance().getResource("images/bgp.gif");     
        constructNodes();
    }

    public void m$action() throws Exception {
        // The group is built once and kept, so what it shows stays across repeated selections of
        // the node.
        if (bgpGroup == null) {
            bgpGroup = new BGPGroup(this);
        }
        mainSplitPane.setRight(bgpGroup);
    }

    public void constructNodes() {
        // A missing model counts the same as a model without a router.
        bgpRouter = (bgpModel == null) ? null : bgpModel.getBGPRouter();
        if (bgpRouter == null) {
            // Without a router, any existing AFI children are removed so the tree does not show
            // stale address families.
            removeAllChild();
            return;
        }
        AFI[] afis = bgpRouter.getAFIs();
        for (int i = 0; i < afis.length; i++) {     
            AFI afi = afis[i];
            // Each child is made from this node and the AFI's address family.
            AFINode afiNode = new AFINode(this, afi.getAddressFamily());
            addChild(afiNode);
        }
    }

    public TreeBD getTree() {
        return tree;
    }
    /**
     * 
     * @param label
     * @return
     */
    public AFINode getAFINode(String label) {
        // With no children the lookup is skipped. The cast below relies on constructNodes adding
        // only AFINode children.
        if (_children == null) return null;
        TreeNodeBD node = getNode(label);
        if (node != null) return (AFINode)node;
        return null;
    }

    public SplitPaneBD getMainSplitPane() {
        return mainSplitPane;
    }

    public BGPModel getBGPModel() {
        return bgpModel;
    }
}
