/*
 * Builds the interfaces settings page: a split pane whose left side holds a "group by" dropdown
 * above a tree of Interfaces, Bridge Groups and Zones nodes. The constructor first waits for the
 * device's zone model, then constructUI builds the dropdown before the tree, because the tree's
 * first contents come from the dropdown's value. The dropdown's value decides which top-level
 * nodes createNodesByGroup adds. Changing it clears the tree, gives it a new root and rebuilds.
 * Choosing the Interfaces node shows an InterfaceGroup in the right side of the split pane.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.config.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.itascamgr.Descr;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AbstractZoneModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Zone;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class InterfacesPane extends ContentGroupBD {
    
    public static final String	INTERFACES_NODE_LABEL = "Interfaces";
	public static final String	INTERFACES_TRANSPARENT_NODE_LABEL = "Transparent";    
	public static final String	INTERFACES_ROUTED_NODE_LABEL = "Routed";    
    public static final String	BRIDGE_GROUPS_NODE_LABEL = "Bridge Groups";
    public static final String	ZONES_NODE_LABEL = "Zones";
  
    /* ---------------- Components ------------------ */
    /**
     * The tree pane
     */
    GroupBD 		_treePane = new GroupBD();  
	Device		_device;
	SplitPaneBD _mainSplitPane = new SplitPaneBD();
    TreeBD      				_interfaceTree;
    TreeNodeBD					_rootNode;
    TreeNodeBD					_interfacesTreeNode;
    TreeNodeBD					_bridgeGroupsTreeNode;
    TreeNodeBD 					_zonesTreeNode;
    /**
     * Starting value of the dropdown; All builds all three top-level nodes.
     */
    InterfaceGrouping			_groupingType = InterfaceGrouping.All;
    InterfaceGroupingField		_groupings;
    InterfaceGroup				_interfaceGroup;
    /**
     * Source of the zone list that createZonesTreeNode reads each time the tree is built.
     */
    private AbstractZoneModel	_zoneModel;


    /**
     * Create an instance of Interface page and construct the UI
     */
    public InterfacesPane(Device device) {
    	this._device = device;
    	this._zoneModel = (AbstractZoneModel)_device.getModel(AbstractZoneModel.class);
    	try { 
    		// The wait comes before constructUI because building the tree reads zones from this
    		// model.
    		_zoneModel.waitForState(ModelState.CONSTRUCTED); 
    	} catch (Exception ex) {
    		// build the UI even if waiting for the model failed
    	}
    	constructUI();
    	setTitle(Descr.getInstance().getResource("images/vlans16.gif"),
    			INTERFACES_NODE_LABEL);
    }

    /**
     * Construct the UI.
     */
    void constructUI() {
		// Replaces the GroupBD made in the field initializer, so each constructUI call starts from
		// an empty pane.
		this._treePane = new GroupBD();
		
		// add groupings
		_treePane.add(createGrouper(), 
			new LayoutConstraints()
				.setGridx(0)
				.setGridy(0)
	        	.setGridwidthRemainder()
	        	.setGridheight(1)
	        	.setWeightx(1.0)
	        	.setWeighty(0.0)
	            .setAnchor(AnchorType.WEST)
	            .setFill(FillType.HORIZONTAL));

		// add tree
		createTree();
	    // _interfaceTree is only set by createTree, and createTree reads _groupings, which
	    // createGrouper set, so the grouper must be added before the tree.
	    _treePane.add(_interfaceTree,
	    	new LayoutConstraints()
	    		.setGridx(0)
	    		.setGridy(1)
	    		.setGridwidth(1)
	    		.setGridheightRemainder()
				.setWeightx(0.0)
				.setWeighty(1.0)
				.setAnchor(AnchorType.NORTHWEST)
	            .setFill(FillType.BOTH)
	            .setInsets(0,0,0,0));

		// Only the left side is filled here; the right side is set later by the Interfaces node's
		// action.
		this._mainSplitPane._orientation = Orientation.VERTICAL;
		_mainSplitPane.setLeft(_treePane);
		this.add(_mainSplitPane);
    }
    
    /** 
     * Create grouper for the interfaces list
     */
	private GroupBD createGrouper() {
		// Keeps the outer pane reachable from the anonymous dropdown subclass below.
		final InterfacesPane that = this;
		
		// setup dropdown
		this._groupings = new InterfaceGroupingField() {
			
			// specialized customizations
			public void adjustConstraints () {
				this._layoutConstraints.setWeighty(0.0);
			}
	
			// refresh on change
			public void g$onChange () {
				TreeBD oldTree = that._interfaceTree;

				//remove existing tree
				that._interfaceTree.clear();
				// The TreeBD object is kept and only its root is replaced; createNodesByGroup then
				// adds new children and overwrites the stored node fields.
				that._rootNode = new TreeNodeBD();
        		that._interfaceTree.setRoot(that._rootNode);
        		createNodesByGroup(that._groupings.getVal());
				// Redraws the pane that holds the tree so the rebuilt nodes are shown.
				that._treePane.refresh();
			}
		};
		_groupings._options.incl(FieldOption.UNEDITABLE );
		_groupings._options.incl(FieldOption.COMBO_WHITE_BG);
		// Must be set before createTree calls getVal, so the first tree matches _groupingType.
		_groupings.setVal(this._groupingType);

		// pane on top
		GroupBD grouper = new GroupBD();
		grouper.add(_groupings, new LayoutConstraints()
			.setGridx( 0 )
			.setGridy( 0 )
			.setGridwidthRemainder()
			.setGridheight( 1 )
			.setWeightx( 1.0 )
			.setWeighty( 1.0 )
			.setAnchor( AnchorType.NORTHWEST )
			.setFill( FillType.NONE )
			.setInsets( 0, 0, 0, 0 ));
		return grouper;		
	}
    
	/**
	 * create a tree
	 */
    private void createTree() {
		// Builds a new tree and root, then fills it from the dropdown's current value.
		this._interfaceTree = new TreeBD();
		this._rootNode = new TreeNodeBD();
		this._interfaceTree.setRoot( _rootNode );
		createNodesByGroup(_groupings.getVal());    	
	}
    
    /**
     * Creates either interface and bridge group nodes, zone nodes, or both
     * based on the 'group by' selection.
     * @param grouping the selected grouping
     */
    private void createNodesByGroup(InterfaceGrouping grouping)
    {
    	// Type adds Interfaces and Bridge Groups, Zones adds only Zones, and All adds all three in
    	// that order; any other value leaves the root with no children.
    	if (grouping == InterfaceGrouping.Type)
    	{
    		createInterfacesTreeNode();
        	createBridgeGroupsTreeNode();
    	}
    	else if (grouping == InterfaceGrouping.Zones)
    	{
    		createZonesTreeNode();
    	}
    	else if (grouping == InterfaceGrouping.All)
    	{
    		createInterfacesTreeNode();
        	createBridgeGroupsTreeNode();
        	createZonesTreeNode();
    	}
    }

    /**
     * Create the interfaces nodes
     */
    private void createInterfacesTreeNode() {
		// root node
    	_interfaceGroup = new InterfaceGroup(_device);
		// A new InterfaceGroup is made on every rebuild, and this node's action shows the one held
		// in the field at click time.
		this._interfacesTreeNode = new TreeNodeBD() {
			public void m$action() 
			{
				InterfacesPane.this._mainSplitPane.setRight(InterfacesPane.this._interfaceGroup);
			}
		};
		this._interfacesTreeNode.setImage(Descr.getInstance().getResource("images/vlans_tree.gif"));
		this._interfacesTreeNode._alias = INTERFACES_NODE_LABEL;
		this._interfacesTreeNode._label = INTERFACES_NODE_LABEL;
		this._rootNode.addChild( _interfacesTreeNode );
		
		// Transparent node
		TreeNodeBD c1 = null;
		// The Transparent and Routed children have no action, so clicking them does not change the
		// right side.
		c1 = new TreeNodeBD();
		c1.setImage(Descr.getInstance().getResource("images/tree_layer2_vlan.gif"));
		c1._alias = INTERFACES_TRANSPARENT_NODE_LABEL;
		c1._label = INTERFACES_TRANSPARENT_NODE_LABEL;
		this._interfacesTreeNode.addChild( c1 );
		
		// Routed node
		TreeNodeBD c2 = null;
		c2 = new TreeNodeBD();
		c2.setImage(Descr.getInstance().getResource("images/tree_layer3_vlan.gif"));
		c2._alias = INTERFACES_ROUTED_NODE_LABEL;
		c2._label = INTERFACES_ROUTED_NODE_LABEL;
		this._interfacesTreeNode.addChild( c2 );			
	}
    
    /**
     * Create bridge group node
     */
    private void createBridgeGroupsTreeNode() {
		// A single node with no children or action.
		this._bridgeGroupsTreeNode = new TreeNodeBD();
		this._bridgeGroupsTreeNode.setImage(Descr.getInstance().getResource("images/ports_intfs_folder.gif"));
		this._bridgeGroupsTreeNode._alias = BRIDGE_GROUPS_NODE_LABEL;
		this._bridgeGroupsTreeNode._label = BRIDGE_GROUPS_NODE_LABEL;
		this._rootNode.addChild(_bridgeGroupsTreeNode);	
	}
    
    /**
     * Create a parent node for zones.
     */
    private void createZonesTreeNode() {
		this._zonesTreeNode = new TreeNodeBD();
		this._zonesTreeNode.setImage(Descr.getInstance().getResource("images/tree_folder_port.gif"));
		this._zonesTreeNode._alias = ZONES_NODE_LABEL;
		this._zonesTreeNode._label = ZONES_NODE_LABEL;
		this._rootNode.addChild(_zonesTreeNode);
		// Zones are read again on every rebuild; a null or empty array leaves the Zones node with
		// no children. Otherwise each zone becomes a leaf whose alias and label are its _name.
		Zone[] zones = this._zoneModel.getAllZones();
		if (zones != null && zones.length > 0)
		{
			for (int i = 0; i < zones.length; i++)
			{
				Zone zone = zones[i];
				TreeNodeBD zoneNode = new TreeNodeBD();
				zoneNode.setImage(Descr.getInstance().getResource("images/tree_other_infs.gif"));
				zoneNode._alias = zone._name;
				zoneNode._label = zone._name;
				this._zonesTreeNode.addChild(zoneNode);
			}
		}
	}
}
