/*
 * Shows the VLANs of a device as a tree on the left of a split pane, with a "VLANs" node that has
 * "Client" and "Server" children. When a node's action fires, a new VlanTableGrp for the matching
 * mode ("ALL", "CLIENT" or "SERVER") is placed on the right. The constructor fetches the VlanModel
 * from the device and waits for it to be constructed. createVlanTree must run before g$onDisplay,
 * because reInitializeTree uses _tree. Each display fetches the model again and rebuilds the tree.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.vlan;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.CSMVlan;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.VlanModel;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class VlanScreen
    extends ContentGroupBD
{

    Device      _device;
    VlanModel   _vlanModel;
    CSMVlan     _csmVlan;

    public TreeBD      _tree       = null;
    public TreeNodeBD _root;
    public TreeNodeBD _client;
    public TreeNodeBD _server;
    public TreeNodeBD _defaultTreeNode=null;

    VlanTableGrp      _tableGrp;
    SplitPaneBD       mainSplitPane = new SplitPaneBD();

    public VlanScreen(Device device)
        throws Exception
    {
        _device = device;
        setTitle(Descr.getInstance().getResource("images/setup/vlan/vlan_leaf.gif"),"VLANs");
        modelLookups();
    }

    public void modelLookups()
       throws Exception
    {
        // Asks the device for its model by class object; the class is loaded by name once and then
        // cached in the static vlanModelClass.
        _vlanModel = ((VlanModel) _device.getModel(vlanModelClass != null ? vlanModelClass : (vlanModelClass = loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.VlanModel"))));
        // Blocks until the model reports ModelState.CONSTRUCTED, so the screen never works with a
        // model still being built.
        _vlanModel.waitForState(ModelState.CONSTRUCTED);
    }

    public void createVlanTree()
        {
        _tree   = new TreeBD();

        populateTree();

        // The vertical split holds the tree on the left; the right side stays empty until a tree
        // node's action sets a table group there.
        mainSplitPane._orientation = Orientation.VERTICAL;
        mainSplitPane.setLeft(_tree);

        _tree.expandTree(_root);

        // The split pane replaces any earlier components as the single child of this content
        // group.
        _components    = new ComponentBD[1];
        _components[0] = mainSplitPane;
    }


    public void g$onDisplay()
        throws Exception
    {
        // The model is fetched again on every display, so a device model replaced since
        // construction is picked up before the tree is rebuilt.
        modelLookups();
        reInitializeTree();
    }

    void populateTree()
    {
        // An extra top node with alias "VLANs" holds _root; each call overwrites _root, _client
        // and _server with new nodes.
        TreeNodeBD treeroot = new TreeNodeBD();
        treeroot.setAlias("VLANs");
        _tree.setRoot(treeroot);

        _root        = createVlanTreeNodes("VLANs");
        _root._image = Descr.getInstance().getResource("images/setup/vlan/vlan_root.gif");
        treeroot.addChild(_root);

        _client        = createVlanTreeNodes("Client");
        _client._image = Descr.getInstance().getResource("images/setup/vlan/client.gif");
        _root.addChild(_client);

        _server        = createVlanTreeNodes("Server");
        _server._image = Descr.getInstance().getResource("images/setup/vlan/server.gif");
        _root.addChild(_server);
    }

    /**
     * Each node captures its own name, and its m$action builds a fresh table group on every
     * activation. Any name other than "Client" or "Server" falls to "ALL", as "VLANs" does here.
     */
    private TreeNodeBD createVlanTreeNodes(final String nodeName)
    {
        TreeNodeBD node = new TreeNodeBD()
        {
            public void m$action()
            {
                if (nodeName.equals("Client") == true ) {
                    _tableGrp = new VlanTableGrp(_vlanModel,"CLIENT");
                    _tableGrp.setLabel("Client");
                    mainSplitPane.setRight(_tableGrp);
                } else if (nodeName.equals("Server") == true ) {
                    _tableGrp = new VlanTableGrp(_vlanModel,"SERVER");
                    _tableGrp.setLabel("Server");
                    mainSplitPane.setRight(_tableGrp);
                } else {
                    _tableGrp = new VlanTableGrp(_vlanModel,"ALL");
                    _tableGrp.setLabel("VLANs");
                    mainSplitPane.setRight(_tableGrp);
                }

            }
        };

        node.setAlias(nodeName);
        node.setLabel(nodeName);
        return node;
    }


    void reInitializeTree() {
        // Clears the old nodes first so repopulating does not stack a second set under the tree,
        // then expands and selects the new root.
        _tree.clear();
        populateTree();
        _tree.refresh();
        _tree.expandTree(_root);
        _tree.setSelectedNode(_root);


    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, keeping the
     * original exception as its cause.
     */
    static Class loadClass(String s)
    {
        Class class1;
        try
        {
            class1 = Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(classnotfoundexception);
        }
        return class1;
    }
    static Class vlanModelClass;

}
