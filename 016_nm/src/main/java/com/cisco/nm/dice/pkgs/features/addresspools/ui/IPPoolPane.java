package com.cisco.nm.dice.pkgs.features.addresspools.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

/**
 *
 * The IPPoolPane implements the ContentGroupBD behavior which
 * will be used to display the IPPool tree and the tabs.
 */

public class IPPoolPane extends ContentGroupBD
{
    Device _device;
    public TreeBD _tree;
	public TreeNodeBD _default;
	SplitPaneBD _mainSplitPane = new SplitPaneBD();

    static public final String IPPOOL_NODE_LABEL = "Remote Access";
    GroupBD treeGrp;
    TreeBD ipPoolTree;
    TreeNodeBD rootNode;

    /**
     * The title uses the remote access icon and the "Remote Access" label.
     */
    public IPPoolPane(Device device)
    {
        super();
        _device = device;
        constructUI();
        setTitle(Descr.getInstance().getResource("addresspools/images/remote_access16.gif"),IPPOOL_NODE_LABEL);
    }

    // Constructs the UI.
    void constructUI()
    {
        // Create Tree And Icons
        createTree();

        // Refreshed after the root and its child are attached, so the new node is shown.
        ipPoolTree.refresh();
        
        // Construct Main Panel
        _mainSplitPane._orientation = Orientation.VERTICAL;
        // Only the left side is filled here; IPPoolTreeNode puts its panel on the right when
        // clicked.
        _mainSplitPane.setLeft(ipPoolTree);

        // Add Main Tree To Panel
        this.add(_mainSplitPane);
    }

    private void createTree()
    {
         // Create tree
         ipPoolTree = new TreeBD();

         // Create root node
         rootNode = new TreeNodeBD();
         rootNode.setAlias(IPPOOL_NODE_LABEL);
         ipPoolTree.setRoot(rootNode);

         // create tree nodes
         createIPPoolTreeNode();
    }

    /**
     * The node gets the split pane so it can fill the right side.
     */
    private void createIPPoolTreeNode()
    {
         // Create IPPool Node
         rootNode.addChild(new IPPoolTreeNode(_device, _mainSplitPane));
    }
}
