/*
 * A content group that shows routing protocols as a tree with BGP, OSPF and route-map nodes.
 * `construct` waits for each model to reach CONSTRUCTED, registers as a change listener, and puts
 * the tree on the left of a vertical split pane. `getTreeNodes` instead builds the same three
 * nodes against a tree and pane supplied by the caller. Both paths share `constructNodes`, which
 * reads the model fields, so the models must be set first. `modelChange` is empty, so change
 * notifications do nothing here.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.routemap.dm.RouteMapModel;
import com.cisco.nm.dice.pkgs.features.routemap.ui.RouteMapNode;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf.OSPFModel;
import com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp.BGPNode;
import com.cisco.nm.dice.pkgs.features.routingprotocols.ui.ospf.OSPFNode;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class RoutingMainScreen extends ContentGroupBD implements ModelChangeListener
{
    Device device;
    transient AbstractVersionModel versionModel;
    BGPModel bgpModel;
    OSPFModel ospfModel;
    RouteMapModel routeMapModel;

    TreeBD tree;
    TreeNodeBD root;
    BGPNode bgpNode;
    OSPFNode ospfNode;
    RouteMapNode routeMapNode;

    SplitPaneBD mainSplitPane;
    ComponentBD[] _components;

    public RoutingMainScreen(Device device)
    {
        this.device = device;
        // The title uses the routing icon resource and the label "Routing Protocol".
        setTitle(Descr.getInstance().getResource("images/routing16.gif"), "Routing Protocol");
    }

    public SplitPaneBD construct() throws Exception
    {
        // Each lookup blocks until its model is constructed, so the nodes built later receive
        // ready models.
        versionModel = (AbstractVersionModel)device.lookupModel(AbstractVersionModel.class);
        versionModel.waitForState(ModelState.CONSTRUCTED);
        bgpModel = (BGPModel)device.lookupModel(BGPModel.class);
        bgpModel.waitForState(ModelState.CONSTRUCTED);
        bgpModel.addChangeListener(this);

        ospfModel = (OSPFModel)device.lookupModel(OSPFModel.class);
        ospfModel.waitForState(ModelState.CONSTRUCTED);
        ospfModel.addChangeListener(this);

        routeMapModel = (RouteMapModel)device.lookupModel(RouteMapModel.class);
        routeMapModel.waitForState(ModelState.CONSTRUCTED);
        routeMapModel.addChangeListener(this);


        // The split pane must exist before `constructTree`, because each node is handed this pane.
        mainSplitPane = new SplitPaneBD();
        mainSplitPane._orientation = Orientation.VERTICAL;

        tree = new TreeBD();
        // Runs after the models are loaded, because `constructNodes` passes them to the nodes.
        constructTree();
        mainSplitPane.setLeft(tree);

        //TODO: how to set the right component
        add(mainSplitPane);
        // The returned pane is the same one just added to this group.
        return mainSplitPane;
    }

    /**
     * construct the tree hierarch data model
     */
    public void constructTree()
    {
        // Each call installs a new root, discarding any earlier children.
        root = new TreeNodeBD();
        tree.setRoot(root);
        TreeNodeBD[] tnArr = constructNodes();
        for (int i = 0; i < tnArr.length; i++)
            root.addChild(tnArr[i]);

        // The refresh is done once, after all three children are added.
        tree.refresh();
    }

    /**
     * construct the tree nodes: bgp, ospf, route map
     */
    public TreeNodeBD[] getTreeNodes(TreeBD tree, SplitPaneBD sp)
    {
        // Adopts the caller's tree and pane; the models are not looked up here, so they come from
        // an earlier `construct` or stay null.
        this.mainSplitPane = sp;
        this.tree = tree;
        TreeNodeBD[] tnArr = constructNodes();
        // Exposes the shared split pane as this screen's single component.
        _components = new ComponentBD[1];
        _components[0] = mainSplitPane;
        return tnArr;
    }

    public TreeBD getTree()
    {
        return tree;
    }

    /**
     * Common logic used by both constructTree and getTreeNodes
     */
    private TreeNodeBD[] constructNodes()
    {
        // Order is fixed: BGP, OSPF, then route map; each call replaces the node fields with new
        // objects.
        TreeNodeBD tmp[] = new TreeNodeBD[3];

        bgpNode     = new BGPNode(tree, mainSplitPane, bgpModel);
        ospfNode    = new OSPFNode(tree, mainSplitPane, ospfModel);
        routeMapNode= new RouteMapNode(tree, mainSplitPane, routeMapModel);

        tmp[0] = bgpNode;
        tmp[1] = ospfNode;
        tmp[2] = routeMapNode;
        return tmp;
    }

    /**
     * Ignores notifications from all three models it listens to.
     */
    public void modelChange(ModelController mc)
    {
    }

    /**
     * Null until `construct` has run.
     */
    public BGPModel getBGPModel()
    {
        return bgpModel;
    }
    public OSPFModel getOSPFModel()
    {
        return ospfModel;
    }
}
