/*
 * Builds a fixed navigation pane: a tree of building-block categories placed in the left side of a
 * vertical split pane. The constructor creates the split pane first, then constructUI calls
 * createTree, which creates the tree, a root node and a single "Building Blocks" node, and then
 * four helpers attach category nodes and their leaf nodes under that node. The tree is added to a
 * left group, refreshed once and set into the split pane, which is added to this content group.
 * Every node gets the same text for alias and label and the same image lookup, and child order
 * follows call order.
 */
package com.cisco.nm.dice.pkgs.features.buildingblocks.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.itascamgr.Descr;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class BuildingBlocksPane extends ContentGroupBD {
    
    private Device _device;
    
    /**
     * Created in the constructor before constructUI runs, because constructUI sets its orientation
     * and left side.
     */
    private SplitPaneBD _mainSplitPane;
    
    private TreeBD _buildingBlocksTree;
    /**
     * Top node of the tree; it gets an alias but no label or image.
     */
    private TreeNodeBD _rootNode;
    /**
     * Single child of the root and the parent of every category node; it must be assigned before
     * the create*Node helpers run, because they all add children to it.
     */
    private TreeNodeBD _buildingBlocksNode;
    
    private static final String BUILDING_BLOCKS_ROOT_LABEL = "Building Blocks";
    
    public BuildingBlocksPane(Device device) {
        
        _mainSplitPane = new SplitPaneBD();
        
        this._device = device;
        
        this.constructUI();
        
        // The title image comes from the itascamgr Descr resource lookup, the same call used for
        // every tree node image.
        this.setTitle(Descr.getInstance().getResource(""),
                BUILDING_BLOCKS_ROOT_LABEL);
    }
    
    private void constructUI() {
        
        GroupBD leftGroup = new GroupBD();
        
        this.createTree();
        
        // The tree takes the remaining grid height with weight 1.0 on both axes and FillType.BOTH,
        // so it fills the whole left group.
        leftGroup.add(_buildingBlocksTree, new LayoutConstraints().setGridx(0)
                .setGridy(0).setGridwidth(1).setGridheightRemainder().
                setWeightx(1.0).setWeighty(1.0).
                setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).
                setInsets(0, 0, 0, 0));
        
        // Refreshed after all nodes have been attached in createTree, so the tree reflects the
        // full structure built there.
        _buildingBlocksTree.refresh();
        
        _mainSplitPane._orientation = Orientation.VERTICAL;
        
        _mainSplitPane.setLeft(leftGroup);
        
        this.add(_mainSplitPane);
        
    }
    
    /**
     * Node order produced here is Traffic Classification, Policies, Parameter Maps, then ACL,
     * matching the call order below.
     */
    private void createTree() {
        _buildingBlocksTree = new TreeBD();
        
        TreeNodeBD rootNode = new TreeNodeBD();
        
        // Only the alias is set on the root node, while the category nodes below get alias and
        // label assigned as fields.
        rootNode.setAlias(BUILDING_BLOCKS_ROOT_LABEL);
        
        _buildingBlocksTree.setRoot(rootNode);
        
        this._rootNode = rootNode;
        
        _buildingBlocksNode = new TreeNodeBD();
        
        _buildingBlocksNode.setImage(Descr.getInstance().getResource(""));
        _buildingBlocksNode._alias = BUILDING_BLOCKS_ROOT_LABEL;
        _buildingBlocksNode._label = BUILDING_BLOCKS_ROOT_LABEL;
        
        rootNode.addChild(_buildingBlocksNode);
        
        createTrafficClassificationNode();
        createPoliciesNode();
        createParameterMapsNode();
        createACLNode();
    }
    
    /**
     * Adds the Traffic Classification category with five leaves: Layer 3-4, Management, Load
     * Balance, HTTP Inspection and FTP Inspection, in that order.
     */
    private void createTrafficClassificationNode() {
        
        TreeNodeBD trafficClassificationNode = new TreeNodeBD();
        
        trafficClassificationNode.setImage(Descr.getInstance().getResource(""));
        trafficClassificationNode._alias = "Traffic Classification";
        trafficClassificationNode._label = "Traffic Classification";
        
        // The category is attached before its leaves are created, so the leaves are added to a
        // node that is already in the tree.
        _buildingBlocksNode.addChild(trafficClassificationNode);
        
        /* Add the children */
        TreeNodeBD layer3_4Node = new TreeNodeBD();
        
        layer3_4Node.setImage(Descr.getInstance().getResource(""));
        layer3_4Node._alias = "Layer 3-4";
        layer3_4Node._label = "Layer 3-4";
        
        trafficClassificationNode.addChild(layer3_4Node);
        
        TreeNodeBD managementNode = new TreeNodeBD();
        
        managementNode.setImage(Descr.getInstance().getResource(""));
        managementNode._alias = "Management";
        managementNode._label = "Management";
        
        trafficClassificationNode.addChild(managementNode);
        
        TreeNodeBD loadBalanceNode = new TreeNodeBD();
        
        loadBalanceNode.setImage(Descr.getInstance().getResource(""));
        loadBalanceNode._alias = "Load Balance";
        loadBalanceNode._label = "Load Balance";
        
        trafficClassificationNode.addChild(loadBalanceNode);
        
        TreeNodeBD httpInspectionNode = new TreeNodeBD();
        
        httpInspectionNode.setImage(Descr.getInstance().getResource(""));
        httpInspectionNode._alias = "HTTP Inspection";
        httpInspectionNode._label = "HTTP Inspection";
        
        trafficClassificationNode.addChild(httpInspectionNode);
        
        TreeNodeBD ftpInspectionNode = new TreeNodeBD();
        
        ftpInspectionNode.setImage(Descr.getInstance().getResource(""));
        ftpInspectionNode._alias = "FTP Inspection";
        ftpInspectionNode._label = "FTP Inspection";
        
        trafficClassificationNode.addChild(ftpInspectionNode);
    }
    
    /**
     * Adds a Policies category whose five leaves carry the same texts, in the same order, as the
     * Traffic Classification leaves; they are separate node objects, so the two subtrees share no
     * nodes.
     */
    private void createPoliciesNode() {
        TreeNodeBD policiesNode = new TreeNodeBD();
        
        policiesNode.setImage(Descr.getInstance().getResource(""));
        policiesNode._alias = "Policies";
        policiesNode._label = "Policies";
        
        _buildingBlocksNode.addChild(policiesNode);
        
        /* Add the children */
        TreeNodeBD layer3_4Node = new TreeNodeBD();
        
        layer3_4Node.setImage(Descr.getInstance().getResource(""));
        layer3_4Node._alias = "Layer 3-4";
        layer3_4Node._label = "Layer 3-4";
        
        policiesNode.addChild(layer3_4Node);
        
        TreeNodeBD managementNode = new TreeNodeBD();
        
        managementNode.setImage(Descr.getInstance().getResource(""));
        managementNode._alias = "Management";
        managementNode._label = "Management";
        
        policiesNode.addChild(managementNode);
        
        TreeNodeBD loadBalanceNode = new TreeNodeBD();
        
        loadBalanceNode.setImage(Descr.getInstance().getResource(""));
        loadBalanceNode._alias = "Load Balance";
        loadBalanceNode._label = "Load Balance";
        
        policiesNode.addChild(loadBalanceNode);
        
        TreeNodeBD httpInspectionNode = new TreeNodeBD();
        
        httpInspectionNode.setImage(Descr.getInstance().getResource(""));
        httpInspectionNode._alias = "HTTP Inspection";
        httpInspectionNode._label = "HTTP Inspection";
        
        policiesNode.addChild(httpInspectionNode);
        
        TreeNodeBD ftpInspectionNode = new TreeNodeBD();
        
        ftpInspectionNode.setImage(Descr.getInstance().getResource(""));
        ftpInspectionNode._alias = "FTP Inspection";
        ftpInspectionNode._label = "FTP Inspection";
        
        policiesNode.addChild(ftpInspectionNode);
        
    }
    
    /**
     * Adds the Parameter Maps category with four leaves: Connection Maps, IP Normalization, HTTP
     * Maps and SSL Maps.
     */
    private void createParameterMapsNode() {
        
        TreeNodeBD parameterMapsNode = new TreeNodeBD();
        
        parameterMapsNode.setImage(Descr.getInstance().getResource(""));
        parameterMapsNode._alias = "Parameter Maps";
        parameterMapsNode._label = "Parameter Maps";
        
        _buildingBlocksNode.addChild(parameterMapsNode);
        
        /* Add the children */
        TreeNodeBD connectionMapsNode = new TreeNodeBD();
        
        connectionMapsNode.setImage(Descr.getInstance().getResource(""));
        connectionMapsNode._alias = "Connection Maps";
        connectionMapsNode._label = "Connection Maps";
        
        parameterMapsNode.addChild(connectionMapsNode);
        
        TreeNodeBD ipNormalizationNode = new TreeNodeBD();
        
        ipNormalizationNode.setImage(Descr.getInstance().getResource(""));
        ipNormalizationNode._alias = "IP Normalization";
        ipNormalizationNode._label = "IP Normalization";
        
        parameterMapsNode.addChild(ipNormalizationNode);
        
        TreeNodeBD httpMapsNode = new TreeNodeBD();
        
        httpMapsNode.setImage(Descr.getInstance().getResource(""));
        httpMapsNode._alias = "HTTP Maps";
        httpMapsNode._label = "HTTP Maps";
        
        parameterMapsNode.addChild(httpMapsNode);
        
        TreeNodeBD sslMapsNode = new TreeNodeBD();
        
        sslMapsNode.setImage(Descr.getInstance().getResource(""));
        sslMapsNode._alias = "SSL Maps";
        sslMapsNode._label = "SSL Maps";
        
        parameterMapsNode.addChild(sslMapsNode);
    }
    
    /**
     * Adds the ACL category with two leaves, Extended ACLs and EtherType ACL; this is the last
     * category attached, so it appears last under the Building Blocks node.
     */
    private void createACLNode() {
        TreeNodeBD aclNode = new TreeNodeBD();
        
        aclNode.setImage(Descr.getInstance().getResource(""));
        aclNode._alias = "ACL";
        aclNode._label = "ACL";
        
        _buildingBlocksNode.addChild(aclNode);
        
        TreeNodeBD extendedACLNode = new TreeNodeBD();
        
        extendedACLNode.setImage(Descr.getInstance().getResource(""));
        extendedACLNode._alias = "Extended ACLs";
        extendedACLNode._label = "Extended ACLs";
        
        aclNode.addChild(extendedACLNode);
        
        TreeNodeBD etherTypeACLNode = new TreeNodeBD();
        
        etherTypeACLNode.setImage(Descr.getInstance().getResource(""));
        etherTypeACLNode._alias = "EtherType ACL";
        etherTypeACLNode._label = "EtherType ACL";
        
        aclNode.addChild(etherTypeACLNode);
    }
    
}
