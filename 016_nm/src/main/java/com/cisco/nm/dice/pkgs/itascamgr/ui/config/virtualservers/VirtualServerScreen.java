/*
 * Builds the virtual servers page: a split pane whose left side holds a "group by" dropdown above
 * a tree, and whose right side shows details for a chosen server leaf. For the ServicePolicy
 * grouping the tree comes from the device's MPC model. getVirtualServers turns load-balancing
 * rules into VirtualServer entries, and createVirtualServerTree puts them under one node per
 * policy map. The Protocol and adminStatus groupings build a fixed sample subtree instead, and
 * each of the three groupings also adds an SSL Proxy node. Changing the dropdown gives the tree a
 * new root and rebuilds it.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroup;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroupType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L3_L4_load_balancing_pmap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.CompoundRule;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyRule;
import com.cisco.nm.dice.pkgs.itascamgr.Descr;
import com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.details.VirtualServerDetailsGrp;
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

import java.util.ArrayList;
import java.util.HashMap;

public class VirtualServerScreen extends ContentGroupBD {

    /* ---------------- Components ------------------ */

	Device						_device;
    public TreeNodeBD _default;
    SplitPaneBD _mainSplitPane = new SplitPaneBD();
    public static final String	VSERVERS_LABEL				= "Virtual Servers";
    public static final String	SERV_POLICY_LABEL				= "SLB-POLICY-1";
    public static final String CNN_LABEL = "CNN";
	public static final String FOX_LABEL = "Fox";
	public static final String MSNBC_LABEL = "MSNBC";
	public static final String SSLPROXY_LABEL = "SSL Proxy";
	
	/**
     * The tree pane
     */
    GroupBD 					treeGrp;
    GroupBD 		leftPane;  
    TreeBD      				_vserverTree;
    TreeNodeBD					_rootNode;
    VserverGroupingField				_groupings;
    /**
     * Model holding the policy maps that getVirtualServers reads.
     */
    AbstractMPCModel			_mpcModel;



    /**
     * Create an instance of Vservers page and construct the UI
     */
    public VirtualServerScreen(Device device) {
        _device = device;
        _mpcModel = (AbstractMPCModel)_device.getModel(AbstractMPCModel.class);
        constructUI();
        setTitle(Descr.getInstance().getResource("images/content/vserver_leaf.gif"), VSERVERS_LABEL);
    }

    /**
     * Construct the UI
     */
    void constructUI() {
		this.leftPane = new GroupBD();
		
		leftPane.add(createGrouper(), 
			new LayoutConstraints()
				.setGridx(0)
				.setGridy(0)
	        	.setGridwidthRemainder()
	        	.setGridheight(1)
	        	.setWeightx(1.0)
	        	.setWeighty(0.0)
	            .setAnchor(AnchorType.WEST)
	            .setFill(FillType.HORIZONTAL));
	    // createTree reads the dropdown's value, so it must come after createGrouper has made
	    // _groupings.
	    createTree();
	    leftPane.add(_vserverTree,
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
		_vserverTree.refresh();
		_mainSplitPane._orientation = Orientation.VERTICAL;
	    _mainSplitPane.setLeft(leftPane);
	    _mainSplitPane.setSplitDivider(200);
	    add(_mainSplitPane);
    }
    
    private void createTree() {
		this._vserverTree = new TreeBD();
		this._rootNode = new TreeNodeBD();
		_rootNode.setAlias( VSERVERS_LABEL );
		this._vserverTree.setRoot( _rootNode );
		// This first build uses the value set in createGrouper, which is ServicePolicy.
		createNodesByGroup(_groupings.getVal());    	
	}
    
    /**
     * Creates the virtual server and SSL proxy nodes
     * based on the 'group by' selection.
     * @param grouping the selected grouping
     */
    private void createNodesByGroup(VserverGrouping grouping)
    {
    	// ServicePolicy builds the tree from the model; Protocol and adminStatus build the sample
    	// subtree with "TCP" or "In Service" as its middle label. Any other value adds nothing.
    	if (grouping == VserverGrouping.ServicePolicy)
    	{
    		createVirtualServerTree();
    		createSSLProxyTreeNode();
    	}
    	else if (grouping == VserverGrouping.Protocol)
    	{
    		createVirtualServerTreeNode("TCP");
    		createSSLProxyTreeNode();
    	}
    	else if (grouping == VserverGrouping.adminStatus)
    	{
    		createVirtualServerTreeNode("In Service");
    		createSSLProxyTreeNode();
    	}
    }
    
	/** 
     * Create grouper for dropdown
     */
	private GroupBD createGrouper() {
		// Keeps the outer screen reachable from the anonymous dropdown subclass below.
		final VirtualServerScreen that = this;
		
		// setup dropdown
		this._groupings = new VserverGroupingField() {
			
			// specialized customizations
			public void adjustConstraints () {
				this._layoutConstraints.setWeighty(0.0);
			}
	
			// refresh on change
			public void g$onChange () {
				TreeBD oldTree = that._vserverTree;

				//remove existing tree
				that._vserverTree.clear();
				that._rootNode = new TreeNodeBD();
				// Gives the new root the same alias that createTree gives, so a rebuilt tree has
				// the same root as the first one.
				that._rootNode.setAlias( VSERVERS_LABEL );
        		that._vserverTree.setRoot(that._rootNode);
        		createNodesByGroup(that._groupings.getVal());
				// Redraws the left pane so the rebuilt tree is shown.
				that.leftPane.refresh();
			}
		};
		_groupings._options.incl(FieldOption.UNEDITABLE );
		_groupings._options.incl(FieldOption.COMBO_WHITE_BG);
		// The starting selection, which makes the first tree come from the model.
		_groupings.setVal(VserverGrouping.ServicePolicy);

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
     * Create the virtual servers node
     */
    private void createVirtualServerTreeNode(String nodeLabel) {
		// root node
		TreeNodeBD node = null;
		// Adds a Virtual Servers node under the root, holding one child labelled nodeLabel with
		// three sample leaves.
		node = new TreeNodeBD();
		node.setImage(Descr.getInstance().getResource("images/content/vserver_root.gif"));
		node._alias = VSERVERS_LABEL;
		node._label = VSERVERS_LABEL;
		this._rootNode.addChild(node);
		node.addChild(createServicePolicyTreeNode(nodeLabel));
	}
    
    private TreeNodeBD createServicePolicyTreeNode(String nodeLabel) {
    	// Service Policy node
		TreeNodeBD node = null;
		node = new TreeNodeBD();
		node.setImage(Descr.getInstance().getResource("images/content/vserver_root.gif"));
		// nodeLabel is the text chosen by createNodesByGroup, for example "TCP" for the Protocol
		// grouping.
		node._alias = nodeLabel;
		node._label = nodeLabel;
		TreeNodeBD c1 = null;
		String cPolicyName = nodeLabel;
        // Only the CNN leaf has an action. Its details group is built on the first click from
        // fixed demo names, not from the model, and the same group is shown on later clicks. Fox
        // and MSNBC have no action.
        c1 = new TreeNodeBD() {
        	VirtualServerDetailsGrp _details;
			protected void m$action() {
				if (_details == null)
                {
                    VirtualServer vs = new VirtualServer();
                    vs._l3PolicyName = "demo-svc-policy-1";
                    vs._l3ClassName = "demo-vs-class-1";
                    vs._slbPolicy = "demo-vs-policy-2";                        
                    _details = new VirtualServerDetailsGrp(_device,vs);
                }

                _mainSplitPane.setRight(_details);
				
			}
        };
        c1.setImage(Descr.getInstance().getResource("images/content/vserver_leaf.gif"));
		c1._alias = CNN_LABEL;
		c1._label = CNN_LABEL;
		node.addChild( c1 );
		TreeNodeBD c2 = null;
		c2 = new TreeNodeBD();
		c2.setImage(Descr.getInstance().getResource("images/content/vserver_leaf.gif"));
		c2._alias = FOX_LABEL;
		c2._label = FOX_LABEL;
		node.addChild( c2 );
		TreeNodeBD c3 = null;
		c3 = new TreeNodeBD();
		c3.setImage(Descr.getInstance().getResource("images/content/vserver_leaf.gif"));
		c3._alias = MSNBC_LABEL;
		c3._label = MSNBC_LABEL;
		node.addChild( c3 );
		return node;

    	
    }
    /**
     * Adds the SSL Proxy node straight under the root, with no children or action.
     */
    private void createSSLProxyTreeNode() {
    	// SSL Proxy node
		TreeNodeBD node = null;
		node = new TreeNodeBD();
		node.setImage(Descr.getInstance().getResource("images/content/server_proxy.gif"));
		node._alias = SSLPROXY_LABEL;
		node._label = SSLPROXY_LABEL;
		this._rootNode.addChild(node);
		
    }
    
    private void createVirtualServerTree()    
    {
        TreeNodeBD vsRoot = null;
        // Maps a policy map name to its node, so servers from the same policy map share one
        // parent. For example, entries (P1,C1), (P1,C2) and (P2,C3) give P1 with leaves C1 and C2,
        // and P2 with leaf C3.
        HashMap policyNodeMap = new HashMap();
        TreeNodeBD selNode = null;
        vsRoot = new TreeNodeBD();
        vsRoot.setImage(Descr.getInstance().getResource("images/content/vserver_root.gif"));
        vsRoot._alias = VSERVERS_LABEL;
        vsRoot._label = VSERVERS_LABEL;
		this._rootNode.addChild(vsRoot);
		
        VirtualServer[] vsArr = getVirtualServers();
        for(int idx = 0; idx < vsArr.length; idx++)
        {
            TreeNodeBD l3PolicyNode = (TreeNodeBD)policyNodeMap.get(vsArr[idx]._l3PolicyName);
            if ( l3PolicyNode == null )
            {
                l3PolicyNode = new TreeNodeBD();
                l3PolicyNode.setImage(Descr.getInstance().getResource("images/content/vserver_root.gif"));
                l3PolicyNode._alias = vsArr[idx]._l3PolicyName;
                l3PolicyNode._label = vsArr[idx]._l3PolicyName;
                vsRoot.addChild(l3PolicyNode);
                policyNodeMap.put(vsArr[idx]._l3PolicyName, l3PolicyNode);
            }
            
           // Copied to a final local so the leaf's anonymous action can use this server.
           final VirtualServer vs =  vsArr[idx];
            // Unlike the CNN sample leaf, this leaf builds a new details group on every click.
            TreeNodeBD c1 = new TreeNodeBD() {
            	VirtualServerDetailsGrp _details;
    			protected void m$action() {
                    _details = new VirtualServerDetailsGrp(_device,vs);

                    _mainSplitPane.setRight(_details);
    				
    			}
            };
            c1.setImage(Descr.getInstance().getResource("images/content/vserver_leaf.gif"));
            c1._alias = vs._l3ClassName;
            c1._label = vs._l3ClassName;
            l3PolicyNode.addChild( c1 );
            // the first virtual server becomes the default selection
            if ( selNode == null )
            {
            	// selNode only marks that a leaf has been chosen; when there are no servers, no
            	// default or selected node is set.
            	selNode = c1;
               _vserverTree.setDefaultNode(c1);
               _vserverTree.setSelectedNode(c1);
            }                    
        }
        
    }

    private VirtualServer[] getVirtualServers()
    {
        VirtualServer vs = null;
        
        // Only L3/L4 classification policy maps are scanned; each one may add several servers.
        PolicyMap[] maps = _mpcModel.getFeatureTypePolicyMaps(FeatureType.L3_L4_Classification).toArray();
        
        ArrayList vsList = new ArrayList();
        for(int idx = 0; idx < maps.length; idx++)
        {
            // Only rules that have a LOADBALANCE action group are returned, and only CompoundRule
            // instances below become servers, since the class map name comes from them.
            PolicyRule[] rules = maps[idx].getPolicyRulesByActionGroupType(ActionGroupType.LOADBALANCE);
            for(int idx2 = 0; idx2 < rules.length; idx2++)
            {
                if ( rules[idx2] instanceof CompoundRule)
                {
                    vs = new VirtualServer();
                    vs._l3PolicyName = maps[idx]._name;
                    vs._l3ClassName =  ((CompoundRule)rules[idx2])._classMapName;
                    ActionGroup[] agArr = rules[idx2]._actionGroups.toArray();
                    // Stops at the first action group that has a load-balancing policy map action.
                    // If no group has one, _slbPolicy and _slbActions stay null and the server is
                    // still added.
                    for(int idx3 = 0; idx3 < agArr.length; idx3++)
                    {
                        Action action = getAction(agArr[idx3],  ActionType.L3_L4_load_balancing_pmap);
                        if ( action != null )
                        {
                            vs._slbPolicy = ((Action_L3_L4_load_balancing_pmap)action)._pMapName;
                            vs._slbActions = agArr[idx3];
                            break;
                        }
                    }
                  
                    vsList.add(vs);
                }
            }
            
        }
        
        // Copies the list into an array sized to its count; with no matching rules the array is
        // empty and the tree shows only the Virtual Servers node.
        VirtualServer[] vsArr = new VirtualServer[vsList.size()];
        vsList.toArray(vsArr);
        return vsArr;
    }
    
    /**
     * Returns the first action in the group whose type is exactly the given type, or null if none
     * matches.
     */
    private Action getAction(ActionGroup grp, ActionType type)
    {
        Action[] arr = grp._actions.toArray();
        for(int idx = 0; idx < arr.length; idx++)
        {
            if (arr[idx]._actionType == type)
                return arr[idx];
        }
        return null;
    }
}
