/*
 * Builds the virtual-server screen for one device as a split pane: the left side holds a tree of
 * virtual servers, and the right side shows whatever the last activated tree node built. That can
 * be a table with add, edit, delete and admin-status controls, a read-only detail panel, a policy
 * view, or a tabbed panel for choosing the server farm and backup server farm. The constructor
 * waits for every data model to reach CONSTRUCTED, and createVserverTree must run before
 * g$onDisplay or reInitializeTree, because only it creates _tree and the split pane. State is
 * shared across the tree nodes and panels through fields: the current row (_selected), the names
 * to reselect after a farm change (_selVs, _selFarm, _selNode), the per-group name vectors, and
 * the chosen farm names. Every edit goes through a model and then rebuilds the tree from that
 * model.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.vservers;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.MapModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.natpool.NatpoolModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.policy.PolicyModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServerModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarm;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.SGType;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.StickyData;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.StickyModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VServer;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VserverModel;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.policies.CAV;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.policies.PolicyTableGrp;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.serverfarm.RealsTable;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.serverfarm.ServerFarmDlg;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.EngineIf;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.ProgressIf;

import java.util.Vector;

//=======================================================================================================
public class VserverScreen extends ContentGroupBD
{
	/**
	 * Device that all models are looked up from; also passed to every dialog and table this screen
	 * opens.
	 */
	Device        _device;
	/**
	 * The models below are each looked up once in the constructor and waited on until CONSTRUCTED,
	 * so every later method can read them without further checks.
	 */
	VserverModel  _vsModel;
	PolicyModel _policyModel;
	MapModel _mapModel;
	StickyModel _stickyModel;
	SGType _sgType;
	ServerFarmModel _sfModel;
	RealServerModel _rsModel;
	NatpoolModel    _poolModel;
	/**
	 * Most recently resolved primary and backup farms; replaced whenever a farm panel loads or
	 * populateServerFarm/populateBckServerFarm runs.
	 */
	ServerFarm     _sfarm;
	ServerFarm     _bsfarm;
	String[] assoReals;
	/**
	 * Selector fields created by constructServerFarmName and constructBckServerFarmName; each
	 * farm's menu reads the other selector to reject picking the same farm twice.
	 */
	SelectorFieldBD sfarmSel;
	SelectorFieldBD bsfarmSel;
	/**
	 * Farm names currently chosen in the default-policy panel; actionTabs seeds them, the
	 * selection menus overwrite them, and each realGroup.load resolves them against the farm
	 * model.
	 */
	String  _sfarmName;
	String  _bsfarmName;
	/**
	 * Server-farm dialogs kept only for their reals table and button group; each panel load
	 * replaces them, so _sfrsTbl and _bsfrsTbl always point at the newest dialog's table.
	 */
	ServerFarmDlg adds,badds;
	RealsTable    _sfrsTbl;
	RealsTable    _bsfrsTbl;

	/**
	 * _treeroot is the tree's root; _root is a second "Virtual Servers" node under it that holds
	 * the server or group nodes, and expansion and selection both target _root.
	 */
	public TreeBD _tree = null;
	public TreeNodeBD _treeroot;
	public TreeNodeBD _root;

	public TreeNodeBD  _defaultTreeNode  = null;

	/**
	 * Created by constructUI and reused by every list panel; each panel repopulates it with its
	 * own name list before showing it.
	 */
	VserverTable   _vsTable  = null;
	
	/**
	 * Recreated by constructButtons every time a list panel is shown, so any enable or disable
	 * step must run after that call; construct_vserverleafbutton_group also replaces _edit.
	 */
	ButtonBD _add,_edit, _delete,_apply,_more;
	MenuButtonBD  _setMenu;
	ActionMenuItemBD _inser,_outser;

	/**
	 * Row index in _vsTable that should be selected, or -1 for none; reset on each tree rebuild
	 * and grouping change, and set after add, edit and delete.
	 */
	int     _selected = -1;
	/**
	 * After a farm change, _selVs and _selFarm name the server and farm to find again; the tree
	 * builders store the matching farm node in _selNode and blank both strings, so only the first
	 * match is taken.
	 */
	TreeNodeBD      _selNode = null;
	String          _selFarm = "";
	String          _selVs = "";
	/**
	 * Full name list captured by the last populateVserverTree; the root node's action lists
	 * exactly these names.
	 */
	Vector _tmpVservers = new Vector();
	/**
	 * Per-group name lists filled by populateVserverTree for the active grouping and read at click
	 * time by the group nodes' actions, chosen by the node's alias.
	 */
	Vector vany  = new Vector();
	Vector vtcp  = new Vector();
	Vector vudp  = new Vector();
	Vector vother  = new Vector();
	Vector vinserv = new Vector();
	Vector vnotinserv = new Vector();
	Vector votherPol = new Vector();
	Vector vdefpol = new Vector();
	Vector vnoPol = new Vector();
	/**
	 * Left side holds the grouper and tree; node actions replace the right side with their own
	 * panel.
	 */
	SplitPaneBD mainSplitPane = new SplitPaneBD();

	// First Tab
	StringFieldBD  vsName;

	// Client Group
	StringFieldBD stickyTimer;
	StringFieldBD sticky_grp;
	StringFieldBD inserv;
	StringFieldBD operStatus;
	StringFieldBD ssl_length;
	StringFieldBD ssl_offSet;
	StringFieldBD reverse_sticky;

	//vip group
	StringFieldBD vlanid;
	StringFieldBD idleTimer;
	StringFieldBD parseLength;
	StringFieldBD pendingTimeout;
	StringFieldBD maxConns;
	ComboFieldBD protocol;
	ComboFieldBD port_tcp;
	ComboFieldBD port_udp;
	ComboFieldBD servtype_tcp;
	ComboFieldBD servtype_udp;
	ComboFieldBD servtype_any;
	ComboFieldBD sf;
	ComboFieldBD bcksf;
	StringFieldBD begin_pattern;
	StringFieldBD end_pattern;
	LabelBD  advertise;
	LabelBD  advertise_active;
	LabelBD isPersistent;
	LabelBD isUniDir;
	LabelBD bckup_sticky;
	LabelBD lbckup_sticky;
	VariantBD urlHashCheck,advertiseCheck;
	ComboValue urlHashComboVal,advertiseComboVal;

	StringFieldBD vip;
	StringFieldBD vipMask;
	StringFieldBD sticky_mask;
	StringFieldBD lsticky_mask;

	VariantBD inservice;
	ComboValue inserviceCombo;
	TableBD clientTableBD;
	TableBD policyTableBD;
	ButtonGroupBD  clientButtonBD;
	ButtonGroupBD  policyButtonBD;
	ButtonGroupBD  policyMoveButtonBD;
	PoliciesTable policy_names;

	ComboFieldBD  vsGrouper;
	VariantBD _vserverMain;
	ComboValue _vserverMainVal;
	
	/**
	 * Tree grouping chosen in the combo: 0 all servers, 1 by protocol, 2 by admin status, 3 by
	 * policies.
	 */
	int groupBy = 0;

	//======================================================================================================
	public VserverScreen(Device device)throws Exception
	{
		// The title uses the leaf icon from the package resources.
		_device   = device;
		setTitle(Descr.getInstance().getResource("images/setup/virtualservers/vserver_leaf.gif"),"Virtual Servers");

		// Each model is looked up and then blocked on until CONSTRUCTED, so the screen is never
		// built on a model that is still loading.
		_vsModel  = (VserverModel)_device.lookupModel( VserverModel.class );
		_vsModel.waitForState(ModelState.CONSTRUCTED);

		_sfModel = (ServerFarmModel)_device.lookupModel(ServerFarmModel.class);
		_sfModel.waitForState(ModelState.CONSTRUCTED);

		_rsModel = (RealServerModel)_device.lookupModel(RealServerModel.class);
		_rsModel.waitForState(ModelState.CONSTRUCTED);

		_poolModel = (NatpoolModel)_device.lookupModel(NatpoolModel.class);
		_poolModel.waitForState(ModelState.CONSTRUCTED);

		_policyModel = (PolicyModel)_device.lookupModel(PolicyModel.class);
		_policyModel.waitForState(ModelState.CONSTRUCTED);

		_mapModel = (MapModel)_device.lookupModel(MapModel.class);
		_mapModel.waitForState(ModelState.CONSTRUCTED);
		
		_stickyModel = (StickyModel)_device.lookupModel(StickyModel.class);
		_stickyModel.waitForState(ModelState.CONSTRUCTED);
		
		// Placeholder farms and dialogs are built up front so _sfrsTbl and _bsfrsTbl are never
		// null; the read-only farm groups call _bsfrsTbl.populateTable() before any load() has
		// replaced it.
		ServerFarm sf = new ServerFarm();
		adds = new ServerFarmDlg(_device,_sfModel,_rsModel,_mapModel,_poolModel,sf,true,false);
		_sfarm = sf;
		_sfrsTbl  =adds._rsTbl;
		ServerFarm bsf = new ServerFarm();
		badds = new ServerFarmDlg(_device,_sfModel,_rsModel,_mapModel,_poolModel,bsf,true,false);
		_bsfarm = bsf;
		_bsfrsTbl  =badds._rsTbl;
	}

	//======================================================================================================
	public void constructUI()
	{
		// Each call builds a new table whose handlers keep the shared buttons in step with the
		// selection; these handlers assume constructButtons has already created _edit, _delete and
		// _setMenu.
		try {
		_vsTable = new VserverTable(_vsModel)
		{
 			public void g$onDisplay()
			{
       			// When the table is shown again, the row remembered in _selected is restored
       			// before the buttons are updated.
       			if( _selected != -1 ) {
       				setSelectedRow(_selected);
    	   		}

	       		if( _selected == -1 ) {
					_delete.setEnabled(false);
				   	_setMenu.setEnabled(false);
  	  			} else {
    				_edit.setEnabled(true);
       				_delete.setEnabled(true);
          			_setMenu.setEnabled(true);
               	}
               
             	// Edit and Delete act on one row only, so they are disabled when several rows are
             	// selected; Set Admin Status stays enabled because setAdminStatus handles every
             	// selected row.
             	if( _vsTable.getSelectedRowCount() > 1 ) {
					_edit.setEnabled(false);
					_delete.setEnabled(false);
               	}
           	}
            
            public void g$onSelect() 
            {
				if( _vsTable.getSelectedRow() == -1 ) {
					_edit.setEnabled(false);
					_delete.setEnabled(false);
			    	_setMenu.setEnabled(false);
           		} else {
			    	_edit.setEnabled(true);
	       			_delete.setEnabled(true);
			    	_setMenu.setEnabled(true);
           		}
               
               	if( _vsTable.getSelectedRowCount() > 1 ) {
					_edit.setEnabled(false);
					_delete.setEnabled(false);
				}
			}

    	   // Activating a row edits the server named in column 0 of the selected row.
    	   public void m$action() throws Exception {
        		editVserver(_vsTable.getValueAt(_vsTable.getSelectedRow(),0).toString());
        	}
		};

		// Several rows can be selected so that Set Admin Status can be applied to many servers at
		// once.
		_vsTable._selectionMode = SelectionMode.MULTI_INTERVAL;
		} catch(Throwable t) {
			// Any Throwable from building the table is rethrown unchanged, even though constructUI
			// declares no exceptions.
			throw sneakyThrow(t);
		}
	}

	//======================================================================================================
	public void g$onDisplay() throws Exception
	{
		// The table must exist before the tree is rebuilt, because tree node actions place
		// _vsTable in the right pane.
		constructUI();
		reInitializeTree();

		// Relies on _setMenu already existing, which only constructButtons creates.
		_setMenu.setEnabled(false);
	}

	//======================================================================================================
	public void createVserverTree() throws Exception
	{
	   	// Clears any remembered row, then builds a fresh table before the tree whose nodes will
	   	// show it.
	   	_selected = -1;
		constructUI();
		// Left pane layout: the grouping combo sits in grid row 0 and the tree group in grid row
		// 1, and both fill horizontally.
		GroupBD leftPaneGrp = new GroupBD();
		GroupBD grouperGrp = createVserverGrouper();

		LayoutConstraints lc = null;
		lc = new LayoutConstraints().setGridx( 0 ).setGridy( 0 );
		lc.setWeightx(1.0).setFill(FillType.BOTH).setAnchor(AnchorType.EAST);
		
		leftPaneGrp.add(grouperGrp, lc);

		GroupBD treeGrp = new GroupBD();

		// The tree must exist before populateVserverTree, which sets its root and adds nodes.
		_tree = new TreeBD();
		populateVserverTree();

		lc = new LayoutConstraints( );
		lc.setWeightx(1.0).setWeighty(1.0);
		lc.setFill( FillType.BOTH );

		treeGrp.add( _tree, lc );
		lc = new LayoutConstraints().setGridx( 0 ).setGridy( 1 );
		lc.setWeightx(1.0).setWeighty(1.0);
		lc.setFill( FillType.BOTH );

		leftPaneGrp.add( treeGrp, lc);
		// Vertical orientation with a divider at 150; the right side stays empty until a node
		// action sets it.
		mainSplitPane._orientation = Orientation.VERTICAL;
		mainSplitPane.setSplitDivider( 150 );
		mainSplitPane.setLeft( leftPaneGrp );

		_tree.expandTree( _root );

		// The split pane is this screen's only component.
		_components = new ComponentBD[ 1 ];
		_components[ 0 ] = mainSplitPane;
	}
	
	//======================================================================================================	
	public GroupBD createVserverGrouper() throws Exception
	{
		vsGrouper = new ComboFieldBD()
		{
			// Each choice clears the remembered row, sets groupBy and rebuilds the tree; a value
			// matching none of the four strings leaves groupBy and the tree unchanged.
			public void g$onChange() throws Exception
			{
				_selected = -1;
			
				if(vsGrouper.getStringVal().equals("All"))
				{
					groupBy = 0;
					reInitializeTree();
				}

				if(vsGrouper.getStringVal().equals("Group by Protocol"))
				{
					groupBy = 1;
					reInitializeTree();
				}
				
				if(vsGrouper.getStringVal().equals("Group by Admin Status"))
				{
					groupBy = 2;
					reInitializeTree();
				}

				if(vsGrouper.getStringVal().equals("Group by Policies"))
				{
					groupBy = 3;
					reInitializeTree();
				}
			}
		};
	
		// The width string only sizes the field, to about 25 characters.
		vsGrouper.setWidth("1234567890123456789012345");
		vsGrouper.add("All");
		vsGrouper.add("Group by Protocol");
		vsGrouper.add("Group by Admin Status");
		vsGrouper.add("Group by Policies");
		// Made uneditable so that only the four listed groupings can be chosen.
		vsGrouper._options.incl( FieldOption.UNEDITABLE );
		vsGrouper._options.incl( FieldOption.COMBO_WHITE_BG);
		
		// Starts on the ungrouped view, which matches the initial groupBy of 0.
		vsGrouper.setVal("All");
	
		GroupBD grouper = new GroupBD();
		LayoutConstraints gridBagConstraints1 = getLayoutConstraints(0, 0);
		grouper.add(vsGrouper);
		return grouper;
	}

	void populateVserverTree() throws Exception
	{

		// The tree is rebuilt from nothing on each call, with a new root and a new "Virtual
		// Servers" node.
		_treeroot = new TreeNodeBD();
		_treeroot.setAlias("Virtual Servers");
		_treeroot.setLabel("Virtual Servers");
		_tree.setRoot(_treeroot);
	
		// The cleanup runs before any name or policy list is read, so the tree is built from the
		// model as it stands after it.
		_vsModel.removeAssociationofDeletedPolicies();
		Vector vservers  = _vsModel.getVserverNames();
		// Captured for the root node's action, which lists these names rather than querying the
		// model again.
		_tmpVservers = vservers;
		_root = createVServersBD("Virtual Servers",vservers);
		_root.setImage(Descr.getInstance().getResource("images/setup/virtualservers/vserver_root.gif"));
		
		_treeroot.addChild(_root);	

		// Ungrouped view: one node per server directly under _root, each with policy children and
		// a default-policy child.
		if(groupBy == 0)
		{
			_selected = -1;
			TreeNodeBD[] virtuals = new TreeNodeBD[vservers.size()];
			for(int i = 0; i < vservers.size(); i++)
			{
				virtuals[i] = createVserverBD((String)vservers.elementAt(i));
				// A name the model does not report as existing gets an empty VServer, so the node
				// is still added but without an icon, policies or farm.
				VServer vs = new VServer();
				if(_vsModel.isExistingVserver((String)vservers.elementAt(i)))
				{
					vs = _vsModel.getVserver((String)vservers.elementAt(i));
				}
				
				// Icon choice: "Out of Service" is red, a blank status gets the plain leaf, any
				// other text is green, and a null status leaves the node without an image.
				if(vs.getOperStatus() != null)
				{
					if(vs.getOperStatus().equals("Out of Service"))
					{
						virtuals[i].setImage(Descr.getInstance().getResource("images/setup/virtualservers/virtual_server_red.gif"));
					}
					else if(vs.getOperStatus().trim().length() == 0)
					{
						virtuals[i].setImage(Descr.getInstance().getResource("images/setup/virtualservers/vserver_leaf.gif"));
					}
					else
					{
						virtuals[i].setImage(Descr.getInstance().getResource("images/setup/virtualservers/virtual_server_green.gif"));
					}
				}

				_root.addChild(virtuals[i]);

				// Policy nodes are added before the default-policy node, so they appear above it
				// under the server.
				Vector policies = vs.getPolicyNames();
				if(policies != null && policies.size() > 0)
				{
					createPolicyNodes(virtuals[i],policies,vs);
				}

				// A default-policy child is added only when the server has a non-empty farm name.
				String sfarm = vs.getServerFarm();
				if(sfarm != null && sfarm.length() > 0)
				{
					TreeNodeBD sfNode = new TreeNodeBD();
					sfNode = createSfBD(sfarm,vs);
					sfNode.setImage(Descr.getInstance().getResource("images/setup/serverfarm/serverfarm_leaf.gif"));
					virtuals[i].addChild(sfNode);

					// Finds the farm node that was being edited: it must match both the server
					// name in _selVs and the farm in _selFarm, and then both strings are cleared.
					if ( _selVs.trim().length() > 0 &&
						 virtuals[i]._alias.trim().equals( _selVs )&& 
						 _selFarm.trim().length() > 0 && _selFarm.equals( sfarm ) )
					{
						_selNode = sfNode;                 
						_selFarm = "";  
						_selVs   = "";  
					}
				}
			}
		}

		// Protocol grouping: up to four buckets are added in the order ANY, TCP, UDP, other, and a
		// bucket appears only when its list is non-empty; the ANY bucket is labelled "All".
		if(groupBy == 1)
		{
			_selected = -1;
			vany = _vsModel.getVserversWithProtocol("ANY");
			if(vany != null && vany.size() > 0)
			{
				TreeNodeBD protoAnyNode = getNodeWithFilteredVservers("All",vany);
				createNodes(protoAnyNode,vany);			
				_root.addChild(protoAnyNode);
				
			}
			
			vtcp = _vsModel.getVserversWithProtocol("TCP");
			if(vtcp != null && vtcp.size() > 0)
			{
				TreeNodeBD protoTcpNode = getNodeWithFilteredVservers("TCP",vtcp);
				createNodes(protoTcpNode,vtcp);			
				_root.addChild(protoTcpNode);
			}
			vudp = _vsModel.getVserversWithProtocol("UDP");
			if(vudp != null && vudp.size() > 0)
			{
				TreeNodeBD protoUdpNode = getNodeWithFilteredVservers("UDP",vudp);
				createNodes(protoUdpNode,vudp);			
				_root.addChild(protoUdpNode);
			}	
			
			vother = _vsModel.getVserversWithProtocol("OTHER");
			if(vother != null && vother.size() > 0)
			{
				TreeNodeBD protoOtherNode= getNodeWithFilteredVservers("Other",vother);
				createNodes(protoOtherNode,vother);			
				_root.addChild(protoOtherNode);
			}
		}
		
		// Admin-status grouping: an in-service bucket, then an out-of-service bucket, each added
		// only if non-empty.
		if(groupBy == 2)
		{
			_selected = -1;
			vinserv = _vsModel.getVserversInService();
			if(vinserv != null && vinserv.size() > 0)
			{
				TreeNodeBD inserviceNode = getNodeWithFilteredVservers("Inservice",vinserv);
				createNodes(inserviceNode,vinserv);			
				_root.addChild(inserviceNode);
			}
			
			vnotinserv = _vsModel.getVserversNotInService();
			if(vnotinserv != null && vnotinserv.size() > 0)
			{
				TreeNodeBD noinserviceNode = getNodeWithFilteredVservers("Out of Service",vnotinserv);
				createNodes(noinserviceNode,vnotinserv);			
				_root.addChild(noinserviceNode);
			}
		}

		// Policy grouping: servers with other policies, then those with only the default policy,
		// then those with none, each added only if non-empty.
		if(groupBy == 3)
		{
			_selected = -1;
			votherPol = _vsModel.getVserversWithOtherPolicies();
			if(votherPol != null && votherPol.size() > 0)
			{
				TreeNodeBD otherPolNode = getNodeWithFilteredVservers("More Policies",votherPol);
				createNodes(otherPolNode,votherPol);
				_root.addChild(otherPolNode);
			}

			vdefpol = _vsModel.getVserversWithDefaultPolicy();
			if(vdefpol != null && vdefpol.size() > 0)
			{
				TreeNodeBD defPolicyNode = getNodeWithFilteredVservers("Default Policy",vdefpol);
				createNodes(defPolicyNode,vdefpol);
				_root.addChild(defPolicyNode);
			}

			vnoPol = _vsModel.getVserversWithNoPolicies();
			if(vnoPol != null && vnoPol.size() > 0)
			{
				TreeNodeBD noPolicyNode = getNodeWithFilteredVservers("No Policy",vnoPol);
				createNodes(noPolicyNode,vnoPol);
				_root.addChild(noPolicyNode);
			}
		}
	}

	void reInitializeTree() throws Exception
	{
		// Clears the tree, rebuilds every node, then refreshes, expands and selects _root so the
		// new nodes are shown.
		_tree.clear();

		populateVserverTree();

		_tree.refresh();
		_tree.expandTree( _root );
		_tree.setSelectedNode(_root);
	}



	//================================================================================================
	public TreeNodeBD createVServersBD(String title,Vector vservs) throws Exception
	{
		// The root node's action shows every server captured in _tmpVservers, together with a
		// fresh button row.
		TreeNodeBD tn = new TreeNodeBD()
		{
			public void m$action() throws Exception
			{
				GroupBD group = new GroupBD();
				group.setLabel("Virtual Servers");
				Vector vservers = _vsModel.getVserverNames();
				// Lists _tmpVservers, the names taken at the last tree rebuild.
				_vsTable.populateVserverTable(_tmpVservers);
				group.add(_vsTable);
				// constructButtons makes new button objects, so the enable and disable steps below
				// must follow it.
				group.add( constructButtons() );


				// With no remembered row, Delete and Set Admin Status start disabled, and
				// constructButtons has already disabled Edit.
				if( _selected == -1 ) {
					_delete.setEnabled(false);
					_setMenu.setEnabled(false);
				} else {
					_edit.setEnabled(true);
					_delete.setEnabled(true);
					_setMenu.setEnabled(true);
				}
               
				if( _vsTable.getSelectedRowCount() > 1 ) {
					_edit.setEnabled(false);
					_delete.setEnabled(false);
				}
				
				group.setHelpTag("view_virtual_srvrs_root");
				mainSplitPane.setRight( group );
			}
		};
		
		tn.setAlias(title);
		tn.setLabel(title);
		
		// The new node is expanded as soon as it is created.
		_tree.expandTree(tn);

		return tn;
    }

	public TreeNodeBD createVserverBD(String name) throws Exception
    {
		TreeNodeBD tn = new TreeNodeBD()
		{
			// The detail group must be built first, because populateContentPanel writes into the
			// fields that constructVserverGrp creates.
			public void m$action() throws Exception
			{
				GroupBD group = construct_vserverleafgroup(name);
				
				populateContentPanel(_vsModel.getVserver(name));
				
				group.setLabel(name);
				group.setHelpTag("view_virtual_srvrs_leaf");
				mainSplitPane.setRight(group);
			}
		};
		
		tn.setAlias(name);
		tn.setLabel(name);

		return tn;
    }

	//========================================================================================================
	ButtonGroupBD constructButtons()throws Exception
	{
		// Each button delegates to a method of the screen; Edit and Delete start disabled until a
		// row is selected.
		_add    = new ButtonBD()
        {
			public void m$action() throws Exception
			{
				addVserver();
			}
		};
		_add.setLabel("Add...");
		_edit    = new ButtonBD()
        {
			public void m$action() throws Exception
			{
				// Edits the server named in column 0 of the currently selected row.
				editVserver(_vsTable.getValueAt(_vsTable.getSelectedRow(),0).toString());
			}
		};
		_edit.setLabel("Edit...");
		_edit.setEnabled(false);

		_delete    = new ButtonBD()
		{
			public void m$action() throws Exception
			{
				deleteVserver();
			}
		};
		_delete.setLabel("Delete");
		_delete.setEnabled(false);

		_setMenu    = new MenuButtonBD();

		_setMenu.setLabel("Set Admin Status");
		_setMenu.setImage(Descr.getInstance().getResource("images/setup/instant_deliver.gif"));

		// The two menu items differ only in the flag passed to setAdminStatus: true for in
		// service, false for out of service.
		_inser    = new ActionMenuItemBD()
        {
			public void m$action() throws Exception
			{
				setAdminStatus(true);
			}
		};
   		_inser._alias = "Inservice";
		
		_outser    = new ActionMenuItemBD()
        {
			public void m$action() throws Exception
			{
				setAdminStatus(false);
			}
		};
		_outser._alias = "Out of Service";

		// The menu holds exactly two items, in service first.
		ActionMenuItemBD[] menuItems = new ActionMenuItemBD[2];
		menuItems[0] = _inser;
		menuItems[1] = _outser;

		MenuBD setStatusMenu = new MenuBD();
		setStatusMenu._items = menuItems;
		_setMenu._menu = setStatusMenu;
		_setMenu.setEnabled(false);

		ButtonGroupBD buttons=new ButtonGroupBD(Orientation.HORIZONTAL);
		// _setMenu goes into the ButtonBD array, so MenuButtonBD must be a ButtonBD subtype.
		ButtonBD[] _btn = new ButtonBD[4];
		_btn[0] = _add;
		_btn[1] = _edit;
		_btn[2] = _delete;
		_btn[3] = _setMenu;
		buttons.add(_btn);
		return buttons;
	}

	void addVserver() throws Exception
	{
		// Opens the create dialog with a new, empty-named VServer; the last argument is false here
		// and true in editVserver.
		CreateVserverDlg add = new CreateVserverDlg(_device,_vsModel,new VServer(""),false);
		add.open();		
		Vector vservers = _vsModel.getVserverNames();
		// An action of 0 means the dialog was confirmed; on any other action the table and tree
		// stay as they were.
		if(add.getAction() == 0) //OK
		{
			_vsTable.populateVserverTable(vservers);
			reInitializeTree();

			// Finds the new row by the entered name after trimming and upper-casing it, so " web1
			// " selects the row "WEB1".
			_selected = _vsTable._vsName.getRowIndex(add.vsName.getVal().trim().toUpperCase());	
			
			_vsTable.setSelectedRow(_selected);
			_edit.setEnabled(true);
			_delete.setEnabled(true);
			_setMenu.setEnabled(true);
				
		}
		
	}
	
	void editVserver(String vsname ) throws Exception
	{
		VServer vs = _vsModel.getVserver(vsname);
		
		// The dialog is given vs.cloneVserver() rather than vs itself.
		CreateVserverDlg edit = new CreateVserverDlg(_device,_vsModel,vs.cloneVserver(),true);
		edit.open();		
		Vector vservers = _vsModel.getVserverNames();
		if(edit.getAction() == 0) //OK
		{
			// Refreshes the table and detail panel, reselects the edited row by name, and then
			// rebuilds the tree.
			_vsTable.populateVserverTable(vservers);
			populateContentPanel(_vsModel.getVserver(vsname));
			_selected = _vsTable._vsName.getRowIndex(vsname);
			_vsTable.setSelectedRow(_selected);

			reInitializeTree();
		}
	}
	
	void deleteVserver()throws Exception
	{
		int row     = -1;
		String name = "";
		int maxRow = 0;
		// Only the first selected row is deleted, and nothing happens when no row is selected.
		row     = _vsTable.getSelectedRow();
		if (row == -1)  {
			return;  // No row Selected. Nothing to delete.
		}
		name = _vsTable._vsName.getVal(row).toString();
        
		// Asks for confirmation, and the delete is skipped when the user answers No.
		int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,getEngineIf().getMainFrame(),"Delete Virtual Server","Delete Virtual Server " + name + " ?");
        if (action == UIDMessageDialog.NO_CLICKED) {  //Cancel
			return;
		}
        // If the model refuses the delete, its message is shown and the table and tree are left
        // unchanged.
        try {
            _vsModel.deleteVserver(name);
		} catch (DiceException ex) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,getEngineIf().getMainFrame(),"Delete Virtual Server",ex.getMessage());
			return;
		}
        

		// The row is removed only after the model delete succeeds, and then the tree is rebuilt.
		_vsTable.removeRow(row);
		reInitializeTree();
		// The count comes from the model, not the table. Deleting row 3 selects row 2, deleting
		// row 0 keeps row 0 (now the next server), and with no servers left nothing is selected
		// and the buttons are disabled.
		maxRow    = _vsModel.getVserverNames().size();
        	if(maxRow >= 1) {
			if(row==0)
			{
				_vsTable.setSelectedRow(row);
			}
			else
			{
				row--;
				_vsTable.setSelectedRow(row);
			}
			_selected = row;
		}
		else
			_selected = -1;

		if(maxRow < 1)
		{
			_edit.setEnabled(false);
			_delete.setEnabled(false);
			_setMenu.setEnabled(false);
		}
		else
		{
			_edit.setEnabled(true);
			_delete.setEnabled(true);
			_setMenu.setEnabled(true);
		}

	}

	//=================================================================================================
	public GroupBD construct_vserverleafgroup(String vsname) throws Exception
	{
		// Detail panel for one server: the read-only view followed by a single Edit button.
		GroupBD group = new GroupBD();
		group.setLabel(vsname);
		group.add( constructVserverGrp(_vsModel.getVserver(vsname)));
		group.add( construct_vserverleafbutton_group(vsname) );
		return group;
	}

	public ButtonGroupBD construct_vserverleafbutton_group(final String vsname  ) throws Exception
    {
		// Replaces the shared _edit with a button bound to this server's name, so it edits vsname
		// rather than the table selection.
		_edit    = new ButtonBD() {
    	    public void m$action() throws Exception {
               editVserver(vsname);
         	}
		};
		_edit.setLabel("Edit...");

		ButtonBD[] btn = new ButtonBD[1];
		btn[0] = _edit;

		ButtonGroupBD buttons=new ButtonGroupBD(Orientation.HORIZONTAL);
		buttons.add(btn);
		return buttons;
    }

	//=================================================================================================
	public GroupBD constructVserverGrp(VServer vserver) throws Exception
	{
		// Builds the read-only detail view and assigns the field members that populateContentPanel
		// fills; the defaults set here (sticky timer 1, idle timer 3600, SSL length 32) show
		// wherever populate leaves a field alone.
		GroupBD mainGroup = new GroupBD();
		mainGroup._layoutMode = Orientation.VERTICAL;

		GroupBD firstTabGroup = new GroupBD();

		GroupBD firstGroup = new GroupBD();
		
		GroupBD vipGroup = new GroupBD();
		GroupBD vip_left_Group = new GroupBD();
		GroupBD vip_right_Group = new GroupBD();

		//advertise group
		GroupBD advertiseGroup = new GroupBD();
		GroupBD advertiseCoverGroup = new GroupBD();
	
		//serverfarm group
		GroupBD defaultSFGroup = new GroupBD();
		GroupBD sfMainGroup = new GroupBD();
		GroupBD sfMain_left_Group = new GroupBD();
		GroupBD Client_Restriction_Group = new GroupBD();
		GroupBD sfMain_right_Group = new GroupBD();
		GroupBD timer_Group = new GroupBD();
		GroupBD sticky_Group = new GroupBD();
		GroupBD sticky_conn_Group = new GroupBD();	
		GroupBD sslSticky_Group = new GroupBD();
		GroupBD status_Group = new GroupBD();
		GroupBD policy_Group =  new GroupBD();
		GroupBD otherTabGroup = new GroupBD();

		status_Group._layoutMode =  Orientation.HORIZONTAL;		
		firstTabGroup._layoutMode = Orientation.VERTICAL;
		firstGroup._layoutMode = Orientation.VERTICAL;
		vipGroup.setLabel("Virtual IP Address");
		vipGroup._layoutMode = Orientation.HORIZONTAL;
		advertiseGroup.setLabel( "Advertise" );
     	advertiseGroup._layoutMode = Orientation.HORIZONTAL; 
		advertiseCoverGroup._layoutMode = Orientation.HORIZONTAL;
	
		defaultSFGroup.setLabel( "Client/Sticky Connections" );
     	defaultSFGroup._layoutMode = Orientation.HORIZONTAL;
		
		otherTabGroup.setLabel("Other Parameters");

		sfMainGroup._layoutMode = Orientation.HORIZONTAL;
		sfMain_left_Group._layoutMode = Orientation.VERTICAL;
		Client_Restriction_Group.setLabel( "Client Restriction" );
		sticky_Group.setLabel( "Sticky Connections" );
		sticky_Group._layoutMode = Orientation.VERTICAL;
		sslSticky_Group.setLabel("SSL Sticky");
		sslSticky_Group._layoutMode = Orientation.HORIZONTAL;
		policy_Group.setLabel("Policies");

		GroupBD perf_param_Group = new GroupBD();
		perf_param_Group.setLabel("Performance/Load Parameters");
		perf_param_Group._layoutMode = Orientation.HORIZONTAL;
		GroupBD perf_param_left_Group = new GroupBD();
		GroupBD perf_param_right_Group = new GroupBD();

		GroupBD urlHash_Group = new GroupBD();
		urlHash_Group._layoutMode = Orientation.HORIZONTAL; 
		GroupBD urlHash_Cover_Group = new GroupBD();
		urlHash_Group.setLabel("URL Hash");
		GroupBD traffic_Group = new GroupBD();
		traffic_Group._layoutMode = Orientation.HORIZONTAL;
		traffic_Group.setLabel("Connection/Traffic Parameters");
		GroupBD last_Group = new GroupBD();
		last_Group._layoutMode = Orientation.HORIZONTAL;
	
		// Every field in this view is read-only; changes are made only through the edit dialog.
		vlanid  =new StringFieldBD();
		vlanid.setAlias("VLAN ID");
		vlanid.setWidth("00000");
		vlanid._options.incl( FieldOption.READONLY );

		//status_Group;
		inserv = new StringFieldBD();
		inserv.setAlias("  Admin Status");
		inserv._options.incl(FieldOption.READONLY);

		operStatus = new StringFieldBD();
		operStatus.setAlias("  Operational Status");
		// Shown until populateContentPanel writes the server's own status.
		operStatus.setVal("Out of service");
		operStatus._options.incl(FieldOption.READONLY);

		status_Group.add(inserv);
		status_Group.add(operStatus);
		//advertise & advertise active
		advertise = new LabelBD();
		advertise.setImage(Descr.getInstance().getResource("images/setup/tick.gif"));
		advertise.setText("Advertise Virtual IP           ");
		advertiseGroup.add(advertise);

		advertise_active = new LabelBD();
		advertise_active.setImage(Descr.getInstance().getResource("images/setup/tick.gif"));
		advertise_active.setText("Advertise only if reals are active");
		advertiseGroup.add(advertise_active);

		//vipGroup
		vip = new StringFieldBD();
		vip.setAlias("IP Address");
		vip.setLabelWidth("Protocol (1-255)   ");
		vip.setWidth("255.255.255.255");	
		vip._options.incl(FieldOption.READONLY);
		

		vipMask = new StringFieldBD();
		vipMask.setAlias("Mask");
		vipMask.setWidth("255.255.255.255");
		vipMask._options.incl(FieldOption.READONLY);
		
		// Shows the service-type list and port field for the chosen protocol: TCP and UDP each get
		// their own, and any other value shows the per-packet list and a disabled TCP port field.
		protocol = new ComboFieldBD()
        {
			public void g$onChange()
			{
				if(protocol.getStringVal().equals("TCP(6)"))
				{
					servtype_tcp.setVisible(true);
					servtype_udp.setVisible(false);
					servtype_any.setVisible(false);
				}
				else if(protocol.getStringVal().equals("UDP(17)"))
				{
					servtype_tcp.setVisible(false);
					servtype_udp.setVisible(true);
					servtype_any.setVisible(false);
				}
				else
				{
					servtype_tcp.setVisible(false);
					servtype_udp.setVisible(false);
					servtype_any.setVisible(true);
				}

				if(protocol.getStringVal().equals("TCP(6)"))
				{
					port_tcp.setVisible(true);
					port_udp.setVisible(false);
					port_tcp.setEnabled(true);
				}
				else if(protocol.getStringVal().equals("UDP(17)"))
				{
					port_tcp.setVisible(false);
					port_udp.setVisible(true);
					port_udp.setEnabled(true);
				}
				else
				{
					port_tcp.setVisible(true);
					port_tcp.setEnabled(false);
				}
			}
		};
		protocol.setAlias("Protocol (1-255)");	
		protocol.setWidth("XXXXXXXXXXXX");
		protocol.setLabelWidth("Protocol (1-255)   ");
		protocol.add("ANY");
		protocol.add("TCP(6)");
		protocol.add("UDP(17)");
		protocol.setEditable(true);
		protocol._options.incl(FieldOption.READONLY);
		// Starts blank; populateContentPanel sets it only when the server has a live VIP.
		protocol.setVal("");

		// TCP and UDP port lists hold well-known ports; the value is set as a plain number string
		// by populateContentPanel.
		port_tcp = new ComboFieldBD();
		port_tcp.setAlias("Port (0-65535)");
		port_tcp.setWidth("XXXXXXXXXXXXXXX");
		port_tcp._options.incl(FieldOption.READONLY);
		port_tcp.setLabelWidth("Protocol(1-255)     ");
		port_tcp.add("ANY");
		port_tcp.add("FTP(21)");
		port_tcp.add("HTTPS(443)");
		port_tcp.add("MATIP-A(350)");
		port_tcp.add("NNTP(119)");
		port_tcp.add("POP2(109)");
		port_tcp.add("POP3(110)");
		port_tcp.add("RSTP(554)");
		port_tcp.add("SMTP(25)");
		port_tcp.add("TELNET(23)");
		port_tcp.add("WWW(80)");
		port_tcp.add("XOT(1998)");
		port_tcp.setVal("");
			
		port_udp = new ComboFieldBD();
		port_udp.setAlias("Port (0-65535)");
		port_udp.setWidth("XXXXXXXXXXXXXXX");
		port_udp._options.incl(FieldOption.READONLY);
		port_udp.setLabelWidth("Protocol (1-255)     ");
		port_udp.add("ANY");
		port_udp.add("DNS(53)");
		port_udp.add("WSP(9200)");
		port_udp.add("WSP-WTLS(9202)");
		port_udp.add("WSP-WTP-WTLS(9203)");
		port_udp.setVal("");
		

		servtype_tcp = new ComboFieldBD();
		servtype_tcp.setAlias("Service Type");
		servtype_tcp.setWidth("XXXXXXXXXXXXXXX");
		servtype_tcp._options.incl(FieldOption.READONLY);
		servtype_tcp.setLabelWidth("Protocol (1-255)   ");
		servtype_tcp.add("ftp");
		servtype_tcp.add("rtsp");
		servtype_tcp.add("termination");

		servtype_udp = new ComboFieldBD();
		servtype_udp.setAlias("Service Type");
		servtype_udp.setWidth("XXXXXXXXXXXXXXX");
		servtype_udp._options.incl(FieldOption.READONLY);
		servtype_udp.setLabelWidth("Protocol(1-255)   ");
		servtype_udp.add("rtsp");
		servtype_udp.add("per-packet");

		servtype_any = new ComboFieldBD();
		servtype_any.setAlias("Service Type");
		servtype_any.setWidth("XXXXXXXXXXXXXXX");
		servtype_any._options.incl(FieldOption.READONLY);
		servtype_any.setLabelWidth("Protocol(1-255)   ");
		servtype_any.add("per-packet");
		
		// Left column: address, mask and VLAN in grid rows 0 to 2.
		vip_left_Group.add(vip, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE));
		vip_left_Group.add(vipMask, new LayoutConstraints().setGridx(0).setGridy(1).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE));
		vip_left_Group.add(vlanid, new LayoutConstraints().setGridx(0).setGridy(2).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE));

		vip_right_Group.add(protocol, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE));
		// Both port fields share grid cell (0,1) and all three service-type fields share (0,2);
		// the protocol handler keeps only the matching field visible in each cell.
		vip_right_Group.add(port_tcp, new LayoutConstraints().setGridx(0).setGridy(1).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE));
		vip_right_Group.add(port_udp, new LayoutConstraints().setGridx(0).setGridy(1).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE));
		vip_right_Group.add(servtype_tcp, new LayoutConstraints().setGridx(0).setGridy(2).setWeightx( 1.0 ).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE));
		vip_right_Group.add(servtype_udp, new LayoutConstraints().setGridx(0).setGridy(2).setWeightx( 1.0 ).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE));
		vip_right_Group.add(servtype_any, new LayoutConstraints().setGridx(0).setGridy(2).setWeightx( 1.0 ).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE));
		
		vipGroup.add(vip_left_Group, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx( 1.0 ).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
		vipGroup.add(vip_right_Group, new LayoutConstraints().setGridx(1).setGridy(0).setWeightx( 1.0 ).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
		//vipGroup end		
		
		firstTabGroup.add(vipGroup, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx( 1.0 ).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));

		sf = new ComboFieldBD();
		sf.setAlias("Server Farm");
		sf.setWidth("XXXXXXXXXXXXXXX");
		sf._options.incl(FieldOption.READONLY);


		bcksf = new ComboFieldBD();
		bcksf.setAlias("Backup Server Farm");
		bcksf.setWidth("XXXXXXXXXXXXXXX");
		bcksf._options.incl(FieldOption.READONLY);
		
		// The client restriction table is built for this server.
		ClientRectionTable client_restriction =  new ClientRectionTable(_device, vserver);
		clientTableBD  = client_restriction.constructClientRectionTable(true);
		Client_Restriction_Group.add(clientTableBD);
		
		sfMain_left_Group.add(Client_Restriction_Group);

		//sticky_conn_Group
		stickyTimer = new StringFieldBD();
		stickyTimer.setAlias("Sticky Timer");
		stickyTimer._options.incl(FieldOption.READONLY);
		// Default sticky values are overwritten by populateContentPanel, which leaves a field
		// blank when its value is not positive.
		stickyTimer.setVal("1");
		stickyTimer.setWidth("00000");
		sticky_conn_Group.add(stickyTimer);

		sticky_grp = new StringFieldBD();
		sticky_grp.setAlias("Sticky Group");
		sticky_grp._options.incl(FieldOption.READONLY);
		sticky_grp.setVal("0");
		sticky_grp.setWidth("00000");
		sticky_conn_Group.add(sticky_grp);

		sticky_mask = new StringFieldBD();
		sticky_mask.setAlias("Mask");
		sticky_mask.setWidth("255.255.255.255");	
		sticky_mask._options.incl(FieldOption.READONLY);
		sticky_conn_Group.add(sticky_mask);
		
		reverse_sticky = new StringFieldBD();
		reverse_sticky.setAlias("Reverse Sticky");
		reverse_sticky._options.incl(FieldOption.READONLY);
		reverse_sticky.setVal("0");
		reverse_sticky.setWidth("00000");
		sticky_conn_Group.add(reverse_sticky);
		
		ssl_offSet = new StringFieldBD();
		ssl_offSet.setAlias("Offset");
		ssl_offSet._options.incl(FieldOption.READONLY);
		ssl_offSet.setWidth("000");
		ssl_offSet.setVal("0");
		sslSticky_Group.add(ssl_offSet);
		
		ssl_length = new StringFieldBD();
		ssl_length.setAlias("Length");
		ssl_length._options.incl(FieldOption.READONLY);
		ssl_length.setWidth("000");
		ssl_length.setVal("32");
		sslSticky_Group.add(ssl_length);
		
		sticky_Group.add(sticky_conn_Group);
		sticky_Group.add(sslSticky_Group);
		sfMain_right_Group.add(sticky_Group);
		
		// grps added to serverfarm group
		sfMainGroup.add( sfMain_left_Group, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
		sfMainGroup.add( sfMain_right_Group, new LayoutConstraints().setGridx(1).setGridy(0).setWeightx(0.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));

		defaultSFGroup.add( sfMainGroup );

		//Policy Tab	
		Vector policies  =  vserver.getPolicyNames(); 
		PolicyTableGrp PTG = new PolicyTableGrp(_device,policies);
		TableBD t = PTG.getPolicyTbl();
		
		policy_Group.add(t);

		//perf_param_group
		idleTimer = new StringFieldBD();
		idleTimer.setAlias("Idle Timer");
		idleTimer.setVal("3600");
		idleTimer._options.incl(FieldOption.READONLY);
		idleTimer.setWidth("00000");
		
		pendingTimeout = new StringFieldBD();
		pendingTimeout.setAlias("Pending Timeout");
		pendingTimeout.setVal("30");
		pendingTimeout._options.incl(FieldOption.READONLY);
		pendingTimeout.setWidth("00000");

		parseLength = new StringFieldBD();
		parseLength.setAlias("Parse Length");
		parseLength.setVal("600");
		parseLength._options.incl(FieldOption.READONLY);
		parseLength.setWidth("00000");

		maxConns = new StringFieldBD();
		maxConns.setAlias("Maximum Connections");
		maxConns._options.incl(FieldOption.READONLY);	
		maxConns.setWidth("4294967295    ");

		perf_param_left_Group.add(idleTimer);
		perf_param_left_Group.add(pendingTimeout);
		perf_param_right_Group.add(parseLength);
		perf_param_right_Group.add(maxConns);
	
		perf_param_Group.add(perf_param_left_Group);
		perf_param_Group.add(perf_param_right_Group);

		//URL_Hash
		urlHashComboVal = new ComboValue();
		urlHashComboVal.add("URL Hash");

		// Ticking URL Hash enables the begin and end pattern fields and clearing it disables them;
		// the fields are created further down but exist before any change can fire.
		urlHashCheck = new VariantBD()
       	{
           public void g$onChange()
           {
              if( urlHashCheck._bValue )
              {
                begin_pattern.setEnabled(true);
				end_pattern.setEnabled(true);
              }
			  else
			  {
				begin_pattern.setEnabled(false);
				end_pattern.setEnabled(false);
			  }
           }
        };

		urlHashCheck._type   = VariantType.BOOLEAN;
		urlHashCheck._value  = urlHashComboVal;
		urlHashCheck.setLabel("URL Hash");
		urlHashCheck._alias   = "URL Hash";
       	// The checkbox governs the one URL hash group.
       	urlHashCheck._groups  = new GroupBD[1];
		try
		{
			urlHashCheck._groups[0] = urlHash_Group;
		}
		catch(Exception ex){}

		// Sets the checkbox to index 0.
		urlHashCheck.i$setCurrIdx(0);
		urlHash_Cover_Group.add(urlHashCheck);

		begin_pattern = new StringFieldBD();
		begin_pattern.setAlias("Begin Pattern");
		begin_pattern.setWidth("XXXXXXXXXXXXXXX");
		begin_pattern._options.incl(FieldOption.READONLY);
		urlHash_Group.add(begin_pattern);

		end_pattern = new StringFieldBD();
		end_pattern.setAlias("End Pattern");
		end_pattern.setWidth("XXXXXXXXXXXXXXX");
		end_pattern._options.incl(FieldOption.READONLY);
		urlHash_Group.add(end_pattern);
		
		//traffic parameters group
		isPersistent = new LabelBD();
		isPersistent.setImage(Descr.getInstance().getResource("images/setup/tick.gif"));
		isPersistent.setText("Enable HTTP Persistence   ");
		traffic_Group.add(isPersistent);
	
		isUniDir = new LabelBD();
		isUniDir.setImage(Descr.getInstance().getResource("images/setup/tick.gif"));
		isUniDir.setText("Enable Unidirectional Traffic");
		traffic_Group.add(isUniDir);

		// other Tab Groups added
		otherTabGroup.add(perf_param_Group);
		otherTabGroup.add(urlHash_Group);


		// Read-only farm panels for the primary farm and the backup farm, the backup showing its
		// sticky setting.
		GroupBD sFarmGrp = new serverFarmROGrp(vserver.getServerFarm());
		GroupBD bsFarmGrp = new bckserverFarmROGrp(vserver.getBackupServerFarm(),vserver.isBackupServerFarmSticky());

		sFarmGrp._layoutMode = Orientation.VERTICAL;
		sFarmGrp.setLabel("Default Policy");
		bsFarmGrp._layoutMode = Orientation.VERTICAL;
		bsFarmGrp.setLabel("Backup Server Farm");


		// The tab variant takes its labels from _vserverMainVal; its groups are, in order,
		// policies, default farm, backup farm, client/sticky and other parameters.
		_vserverMainVal = new ComboValue();
		_vserverMainVal.add(new String[] {"Associated Policies", "Default Policy" });
		_vserverMain = new VariantBD();
		_vserverMain._type   = VariantType.TAB;
		_vserverMain._value  = _vserverMainVal;
		_vserverMain._groups = new GroupBD[5];
		try {
			_vserverMain._groups[0] = policy_Group;
			_vserverMain._groups[1] = sFarmGrp;
			_vserverMain._groups[2] = bsFarmGrp;
			_vserverMain._groups[3] = defaultSFGroup;
			_vserverMain._groups[4] = otherTabGroup;

		} catch(Exception ex) { }
		// Opens on the first tab, the associated policies.
		_vserverMain.i$setCurrIdx(0);


		// Rows top to bottom: status, VIP, advertise flags, traffic flags and the tabbed area, and
		// only the status and tab rows take vertical weight.
		mainGroup.add(status_Group,               new LayoutConstraints().setGridx(0).setGridy( 0 ).setWeightx(1.0).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));		
		mainGroup.add(firstTabGroup,               new LayoutConstraints().setGridx(0).setGridy( 1 ).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
		mainGroup.add(advertiseGroup,               new LayoutConstraints().setGridx(0).setGridy( 2 ).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
		mainGroup.add( traffic_Group,                new LayoutConstraints().setGridx(0).setGridy( 3 ).setWeightx( 1.0 ).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));
		mainGroup.add(_vserverMain,new LayoutConstraints().setGridx( 0 ).setGridy( 4 ).setWeightx( 1.0 ).setWeighty( 1.0 ).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));		

		return mainGroup;
	}

	void populateContentPanel( VServer vserver )
    {
			// Each section has its own try block, so a failing getter only leaves that field at
			// its previous or default value while the others are still filled.
			try {
				if( vserver.isInService() )
				{
					inserv.setVal("Inservice");
				}
				else
				{
					inserv.setVal("Out of service");
				}
   			} catch( Exception e ) {}

			try {
				operStatus.setVal(vserver.getOperStatus());
			} catch( Exception e ) {}
		
			try {
				// The address is shown only when it exists and the VIP is not flagged as deleted;
				// otherwise the field keeps its earlier value.
				if( vserver.getIPAddress() != null  && ! vserver.getVipDeletedFlag())
				{
					vip.setVal(vserver.getIPAddress().toString());
				}
			} catch( Exception e ) {}	


			try {
				if( vserver.getIPMask() != null )
				{
					vipMask.setVal(vserver.getIPMask().toString());
				}
				else
				{
					// A null mask is shown as a host mask of 255.255.255.255.
					vipMask.setVal("255.255.255.255");
				}
			} catch( Exception e ) {}	


			try {
				// A VLAN ID of -1 shows "Local" for a local server and "All" otherwise; any other
				// ID is shown as its number, so 20 becomes "20".
				int vlid  =  vserver.getVlanID();
				if(vlid == -1)
				{
					if(vserver.isLocal())
						vlanid.setVal("Local");
					else
						vlanid.setVal("All");
				}
				else
				{
					vlanid.setVal(""+vlid);
				}
			} catch( Exception e ) {}
				  
			// Protocol, port and service type are written only when the server has a live VIP.
			if( vserver.getIPAddress() != null && ! vserver.getVipDeletedFlag() )
			{


				try {
					// Protocol mapping: -1 is blank, 6 is "TCP(6)", 17 is "UDP(17)", -2 is "ANY",
					// and any other number is shown as itself, so 47 becomes "47".
					int proto  = vserver.getProtocol();
					if(proto==-1)
					{
						protocol.setVal("");
					}
					else if(proto==6)
					{
						protocol.setVal("TCP(6)");
					}  
					else if(proto == 17)
					{
						protocol.setVal("UDP(17)");
					}
					else  if(proto==-2)
					{
						protocol.setVal("ANY");
					}
					else
					{
						protocol.setVal(""+proto);
					}
				} catch( Exception e ) {}
			 	    
				try {
					// A port of -1 blanks the TCP field; any other port goes into both fields, and
					// the protocol handler decides which one is visible.
					int portno  = vserver.getPort();
					if(portno==-1)
					{
						port_tcp.setVal("");
						port_tcp.setVal("");
					}
					else
					{  // both port fields get the value; only the one for the current protocol is visible
						port_tcp.setVal("" + portno); 
						port_udp.setVal("" + portno);  
					}

				} catch( Exception e ) {}


				try {
					// The service type goes into both the TCP and UDP lists.
					String serviceType  = vserver.getVipServiceType();
					servtype_tcp.setVal(serviceType);
					servtype_udp.setVal(serviceType);             
				} catch( Exception e ) {}
            }

            try {
                sf.setVal(vserver.getServerFarm());
                bcksf.setVal(vserver.getBackupServerFarm());



				// Sticky timer, sticky group and reverse sticky are shown only when positive,
				// otherwise blank, which replaces the construction defaults.
				if(vserver.getStickyTimer()> 0)
				{
					stickyTimer.setVal(""+vserver.getStickyTimer());
				}
				else
				{
					stickyTimer.setVal("");
				}

				if(vserver.getStickyGrpID() > 0)
				{
					sticky_grp.setVal(""+vserver.getStickyGrpID());
				}
				else
				{
					sticky_grp.setVal("");
				}

				// The mask is looked up using the group ID just written, so group 5 shows the mask
				// of sticky group 5; if the group is unknown, the field keeps its previous value.
				if(sticky_grp.getStringVal() != null && sticky_grp.getStringVal().trim().length()>0)
				{
					// The group text is parsed with new Integer, so a non-numeric value throws and
					// the shared catch skips every later field.
					if(_stickyModel.isStickyExist(new Integer(sticky_grp.getStringVal())))
					{
						StickyData sgdata = (StickyData)_stickyModel.getStickyObject(new Integer(sticky_grp.getStringVal()));
						sticky_mask.setVal(sgdata.getMask().toString());
					}	
				}

				if(vserver.getRevStickyID() > 0)
				{
					reverse_sticky.setVal(""+vserver.getRevStickyID());
				}
				else
				{
					reverse_sticky.setVal("");
				}	

				// An SSL offset of -1 is shown as 0 and a length of -1 as 32, the same values used
				// at construction.
				if(vserver.getOffset() != -1)
				{
					ssl_offSet.setVal(""+vserver.getOffset());
				}
				else
				{
					ssl_offSet.setVal("0");
				}


				if(vserver.getLength() != -1)
				{
					ssl_length.setVal(""+vserver.getLength());
				}
				else
				{
					ssl_length.setVal("32");
				}


				// Flag fields show a tick image when set and a no-tick image when not.
				if(vserver.isAdvertise())
				{
					advertise.setImage(Descr.getInstance().getResource("images/setup/tick.gif"));
				}
				else
				{
					advertise.setImage(Descr.getInstance().getResource("images/setup/notick.gif"));
				}
				
				if(vserver.isAdvertiseActive())
				{
					advertise_active.setImage(Descr.getInstance().getResource("images/setup/tick.gif"));
				}
				else
				{
					advertise_active.setImage(Descr.getInstance().getResource("images/setup/notick.gif"));
				}
				
				// A zero performance value leaves the construction default, so an idle timer of 0
				// still shows 3600.
				if(vserver.getIdleTimer() != 0)
				{
					idleTimer.setVal(""+vserver.getIdleTimer());
				}
				
				if(vserver.getPendingTime() != 0)
				{
					pendingTimeout.setVal(""+vserver.getPendingTime());
				}
				if(vserver.getParseLength() != 0)
				{
					parseLength.setVal(""+vserver.getParseLength());
				}
				if(vserver.getMaxConns() != 0)
				{
					maxConns.setVal(""+vserver.getMaxConns());
				}

				if(vserver.isPersistent())
				{
					isPersistent.setImage(Descr.getInstance().getResource("images/setup/tick.gif"));
				}
				else
				{
					isPersistent.setImage(Descr.getInstance().getResource("images/setup/notick.gif"));
				}
				
				if(vserver.isUnidirectional())
				{
					isUniDir.setImage(Descr.getInstance().getResource("images/setup/tick.gif"));
				}
				else
				{
					isUniDir.setImage(Descr.getInstance().getResource("images/setup/notick.gif"));
				}

				// URL hash patterns are copied as the server returns them.
				begin_pattern.setVal(vserver.getUrlBigPattern());	
				end_pattern.setVal(vserver.getUrlEndPattern());	


            } catch( Exception e ) {}

    }

	


	/**
	 * Builds a single-cell constraint at (x,y) with no weight, anchored north-west, filled
	 * horizontally and with no insets.
	 */
	public LayoutConstraints getLayoutConstraints(int x,int y) {
        LayoutConstraints constraints = new LayoutConstraints();
        constraints.setGridx(x);
        constraints.setGridy(y);
		constraints.setGridwidth(1);
		constraints.setGridheight(1);
		constraints.setWeightx(0.0);
		constraints.setWeighty(0.0);
		constraints.setAnchor(AnchorType.NORTHWEST);
		constraints.setFill(FillType.HORIZONTAL);
		constraints.setInsets(0,0,0,0);

		return constraints;
	}

	
	private TreeNodeBD getNodeWithFilteredVservers(String alias, Vector vservers) throws Exception
    {
		// The vservers argument is only a parameter; at click time the action reads the field
		// named by alias, so "TCP" lists vtcp as last set by populateVserverTree, and an unknown
		// alias lists nothing.
		TreeNodeBD node = new TreeNodeBD()
		{
			public void m$action() throws Exception
			{
				// Clears the remembered row, then selects the first row when the list is not
				// empty.
				_selected = -1;
				GroupBD group = new GroupBD();
				group.setLabel("Virtual Servers");
				Vector tmp = new Vector();
				
				if(alias.equals("All"))
					tmp = vany;
				else if(alias.equals("TCP"))
					tmp = vtcp;
				else if(alias.equals("UDP"))
					tmp = vudp;
				else if(alias.equals("Other"))
					tmp = vother;
				else if(alias.equals("Inservice"))
					tmp = vinserv;
				else if(alias.equals("Out of Service"))
					tmp = vnotinserv;
				else if(alias.equals("More Policies"))
					tmp = votherPol;
				else if(alias.equals("Default Policy"))
					tmp = vdefpol;
				else if(alias.equals("No Policy"))
					tmp = vnoPol;
				
				_vsTable.populateVserverTable(tmp);
				
				if(_vsTable != null && _vsTable.getRowCount() > 0)
				{
					_vsTable.setSelectedRow(0);
				}
				group.add(_vsTable);
				// A fresh button row is built for each list panel.
				group.add( constructButtons() );
				group.setHelpTag("view_virtual_srvrs_root");
				mainSplitPane.setRight(group);
			}
		};
		node.setAlias(alias);
		node.setLabel(alias);
		node.setVisible(true);
		// Group nodes reuse the root icon.
		node.setImage(Descr.getInstance().getResource("images/setup/virtualservers/vserver_root.gif"));

		return node;
	}

	/**
	 * Adds a node for each name the model reports as existing; other names get no node and their
	 * array slot stays null.
	 */
	private void createNodes(TreeNodeBD node,Vector vservers) throws Exception
	{
		int size = vservers.size();

		TreeNodeBD[] virtuals = new TreeNodeBD[vservers.size()];
		for(int i = 0; i < size; i++)
		{
			if(_vsModel.isExistingVserver((String)vservers.elementAt(i)))
			{
				virtuals[i] = createVserverBD((String)vservers.elementAt(i));
				VServer vs = _vsModel.getVserver((String)vservers.elementAt(i));
				
				// Uses the same icon rules as the ungrouped view: red for "Out of Service", the
				// plain leaf for blank, green otherwise.
				if(vs.getOperStatus().equals("Out of Service"))
				{
					virtuals[i].setImage(Descr.getInstance().getResource("images/setup/virtualservers/virtual_server_red.gif"));
				}
				else if(vs.getOperStatus().trim().length() == 0)
				{
					virtuals[i].setImage(Descr.getInstance().getResource("images/setup/virtualservers/vserver_leaf.gif"));
				}
				else
				{
					virtuals[i].setImage(Descr.getInstance().getResource("images/setup/virtualservers/virtual_server_green.gif"));
				}
				node.addChild(virtuals[i]);

				Vector policies = vs.getPolicyNames();
				if(policies != null && policies.size() > 0)
				{
					createPolicyNodes(virtuals[i],policies,vs);
				}
				
				String sfarm = vs.getServerFarm();
				if(sfarm != null && sfarm.length() > 0)
				{
					TreeNodeBD sfNode = new TreeNodeBD();
					sfNode = createSfBD(sfarm,vs);
					sfNode.setImage(Descr.getInstance().getResource("images/setup/serverfarm/serverfarm_leaf.gif"));
					virtuals[i].addChild(sfNode);

					// Same reselection match as the ungrouped view: the first farm node matching
					// both _selVs and _selFarm is stored, and both strings are cleared.
					if ( _selVs.trim().length() > 0 &&
						 virtuals[i]._alias.trim().equals( _selVs )&& 
						 _selFarm.trim().length() > 0 && _selFarm.equals( sfarm ) )
					{
						_selNode = sfNode;
						_selFarm = "";
						_selVs   = "";
					}
				}
			}
		}
	}

	/**
	 * Adds one policy leaf per name, in the order the server lists them.
	 */
	private void createPolicyNodes(TreeNodeBD node,Vector policies,VServer vs) throws Exception
	{
		int size = policies.size();
		TreeNodeBD[] polNodes = new TreeNodeBD[size];
		for(int i = 0; i < size; i++)
		{
			polNodes[i] = createPolicyBD((String)policies.elementAt(i),vs);
			polNodes[i].setImage(Descr.getInstance().getResource("images/setup/policy/policy_leaf.gif"));
			node.addChild(polNodes[i]);
		}
	}

	//=======================================================================================
	public TreeNodeBD createPolicyBD(final String name,final VServer vs) throws Exception
	{
		// The action shows the policy only while the server's current policy list still contains
		// name; otherwise activating the node does nothing.
		TreeNodeBD tn = new TreeNodeBD()
		{
			public void m$action() throws Exception
			{
				Vector lpol  = vs.getPolicyNames();
				if(lpol.contains(name))
				{
					CAV c = new CAV(_device,name,_mapModel,_policyModel,false);
					GroupBD group =  c.getmainGroup();
					group.setHelpTag("view_virtual_srvrs_pol");
					group.setLabel(name);
					mainSplitPane.setRight(group);
				}
			}
		};
		// Only the alias is set on policy nodes.
		tn.setAlias(name);

		return tn;
    }

	public TreeNodeBD createSfBD(final String name,final VServer vs) throws Exception
	{
		// Every farm node is aliased "Default Policy" whatever the farm is called; its action
		// builds the tabbed farm panel for this server.
		TreeNodeBD tn = new TreeNodeBD()
		{
			public void m$action() throws Exception
			{
				GroupBD group = new actionGrp(name,vs);
				group.setHelpTag("view_virtual_srvrs_defpol");
				group.setLabel("Default Policy");
				mainSplitPane.setRight(group);
			}
		};
		tn.setAlias("Default Policy");

		return tn;
    }

	/**
	 * Editable primary-farm panel. Its real-servers group resolves _sfarmName when loaded, and
	 * when that name differs from the server's farm it saves the change through the model.
	 */
	class serverFarmGrp extends GroupBD
	{
		public serverFarmGrp(final String farm, final VServer vs)	
		{
			try {
			GroupBD sfMainGroup = new GroupBD();
			GroupBD sfarmGroup = new GroupBD();

			GroupBD realGroup = new GroupBD()
      		{
				public void load() throws Exception
				{
        	 		// A name the model does not know gives a new ServerFarm carrying that name, so
        	 		// a table is still shown.
        	 		ServerFarm sf = new ServerFarm(_sfarmName);
				    if(_sfarmName != null && _sfModel.isFarmExist(_sfarmName.trim()))
        			{
             			sf = _sfModel.getServerFarm(_sfarmName.trim());		
        			}
        
        			_sfarm = sf;
					sfarmSel.setVal(_sfarmName);
                	if(sf != null)
	                {
						adds = new ServerFarmDlg(_device,_sfModel,_rsModel,_mapModel,_poolModel,sf,false,false);
						_sfrsTbl  =adds._rsTbl;
						_sfrsTbl.populateTable();
						add(_sfrsTbl);
						add( adds.constructRTButtons() );
						// A non-blank choice that differs from the farm the panel opened with is
						// written to vs and saved, then the tree is rebuilt and the farm node
						// found through _selVs/_selFarm is selected again.
						if(_sfarmName != null && !farm.equals(_sfarmName) && _sfarmName.trim().length() > 0)
						{
							vs.setServerFarm(_sfarmName);
							_vsModel.editVserver(vs);
							reInitializeTree();
							if(_selNode != null)
								_tree.setSelectedNode(_selNode);
						}
              		} 
             	}
			};
			
			realGroup.setLabel("Associated Real Servers");
			// Disabled until a farm is picked or created from the selector's menu.
			realGroup.setEnabled(false);

			// Must run before sfarmSel is used below, because it creates sfarmSel.
			constructServerFarmName(sfMainGroup, realGroup,vs);
			// Populates whichever table _sfrsTbl currently holds, either from the constructor or
			// from the last load.
			_sfrsTbl.populateTable();
			sfarmGroup.add(sfarmSel, new LayoutConstraints().setGridx(0).setGridy(0).setAnchor( AnchorType.NORTHWEST ).setWeightx(1.0).setWeighty(1.0).setFill(FillType.HORIZONTAL));

			sfMainGroup.add(sfarmGroup, new LayoutConstraints().setGridx(0).setGridy(2).setWeightx( 1.0 ).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.VERTICAL).setInsets(0,10,0,0));
		    sfMainGroup.add(realGroup, new LayoutConstraints().setGridx(0).setGridy(3).setWeightx( 1.0 ).setWeighty(0.4).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0,10,0,0));

			this.add(sfMainGroup);
			} catch(Throwable t) {
				throw sneakyThrow(t);
			}
		}
	}

	/**
	 * Backup-farm counterpart of serverFarmGrp; it also shows whether the backup farm is sticky.
	 */
	class bckserverFarmGrp extends GroupBD
	{
		public bckserverFarmGrp(final String farm, final VServer vs)	
		{
			try {
			GroupBD sfMainGroup = new GroupBD();
			GroupBD sfarmGroup = new GroupBD();

			sfarmGroup._layoutMode = Orientation.HORIZONTAL;
			GroupBD lsfarmGroup = new GroupBD();
			GroupBD rsfarmGroup = new GroupBD();

			GroupBD realGroup = new GroupBD()
			{
				public void load() throws Exception
				{
					ServerFarm sf = new ServerFarm(_bsfarmName);
					if(_bsfarmName != null && _sfModel.isFarmExist(_bsfarmName.trim()))
					{
						sf = _sfModel.getServerFarm(_bsfarmName.trim());
					}
					_bsfarm = sf;
					bsfarmSel.setVal(_bsfarmName);
					if(sf != null)
					{

						badds = new ServerFarmDlg(_device,_sfModel,_rsModel,_mapModel,_poolModel,sf,false,false);
						_bsfrsTbl  =badds._rsTbl;
						_bsfrsTbl.populateTable();
						add(_bsfrsTbl);
                    	// The reals buttons are added only when both names are non-null and at
                    	// least one is non-blank.
                    	if((farm!=null && _bsfarmName!= null) && (farm.trim().length()>0 || _bsfarmName.trim().length()>0))
                    	{
                       		add(badds.constructRTButtons());
                    	}
                    	// A non-blank choice that differs from farm is written as the backup farm
                    	// and saved, then the tree is rebuilt and reselected as for the primary
                    	// farm.
                    	if(_bsfarmName != null && !farm.equals(_bsfarmName) && _bsfarmName.trim().length() > 0)
                    	{
                        	vs.setBackupServerFarm(_bsfarmName);
							_vsModel.editVserver(vs);
							reInitializeTree();
							if(_selNode != null)
								_tree.setSelectedNode(_selNode);
						}
				
					}
				}
			};
			realGroup.setLabel("Associated Real Servers");
			realGroup.setEnabled(false);

			// Creates bsfarmSel, which the layout below needs.
			constructBckServerFarmName(sfMainGroup, realGroup, vs);
			_bsfrsTbl.populateTable();
			lbckup_sticky = new LabelBD();
			lbckup_sticky.setImage(Descr.getInstance().getResource("images/setup/tick.gif"));
			lbckup_sticky.setText("Sticky");
			
			// The tick image reflects the server's backup-sticky flag.
			if(vs.isBackupServerFarmSticky())
			{
				lbckup_sticky.setImage(Descr.getInstance().getResource("images/setup/tick.gif"));
			}
			else
			{
				lbckup_sticky.setImage(Descr.getInstance().getResource("images/setup/notick.gif"));
			}
			
			lsfarmGroup.add(bsfarmSel);
			rsfarmGroup.add(lbckup_sticky);
			sfarmGroup.add(lsfarmGroup, new LayoutConstraints().setGridx(0).setGridy(0).setAnchor( AnchorType.NORTHWEST ).setWeightx(0.0).setWeighty(0.0).setFill(FillType.NONE));
			sfarmGroup.add(rsfarmGroup, new LayoutConstraints().setGridx(1).setGridy(0).setAnchor( AnchorType.NORTHWEST ).setWeightx(0.0).setWeighty(0.0).setFill(FillType.NONE));

			sfMainGroup.add(sfarmGroup, new LayoutConstraints().setGridx(0).setGridy(2).setWeightx( 1.0 ).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.VERTICAL).setInsets(0,10,0,0));
			sfMainGroup.add(realGroup, new LayoutConstraints().setGridx(0).setGridy(3).setWeightx( 1.0 ).setWeighty(0.4).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0,10,0,0));

			this.add(sfMainGroup);
			} catch(Throwable t) {
				throw sneakyThrow(t);
			}
		}
	}

	public void populateServerFarm(String farm,GroupBD sfGrp,GroupBD realGrp) throws Exception
	{
		// Looks up the farm by its trimmed name and works on the clone that cloneServerFarm
		// returns; the lookup is dereferenced directly, so it presumes the name exists.
		ServerFarm sf = _sfModel.getServerFarm(farm.trim()).cloneServerFarm();
		_sfarm = sf;
		sfarmSel.setVal(farm);
		if(sf != null)
        {
			adds = new ServerFarmDlg(_device,_sfModel,_rsModel,_mapModel,_poolModel,sf,true,false);
			_sfrsTbl  =adds._rsTbl;
			_sfrsTbl.populateTable();
		
			// Refreshes the selector group, then clears, loads and refreshes the real-servers
			// group; load resolves the farm again and replaces _sfarm, adds and _sfrsTbl.
			sfGrp.refresh();

			realGrp.clear();
			realGrp.load();
			realGrp.refresh();
		}
	}

	/**
	 * Builds the "..." menu behind sfarmSel with two items, pick an existing farm and create a new
	 * one, and then creates sfarmSel itself.
	 */
	private void constructServerFarmName(GroupBD sfmainGrp, GroupBD realGrp, VServer vs)
	{
		try {
			MenuButtonBD menu=new MenuButtonBD();
			menu.setLabel("...");

			ActionMenuItemBD[] vsOps = new ActionMenuItemBD[2];
			vsOps[0] = new ActionMenuItemBD()
			{
				public void m$action() throws Exception
				{
					String[] farms = _sfModel.getFarmNames();
								
					ServerFarmSelectDlg dlg = new ServerFarmSelectDlg(_device,farms);
					dlg.open();
					if(dlg.getAction()== 0)
					{
						// A pick that matches the current backup farm is rejected with an error,
						// and the panel is not changed.
						_sfarmName = dlg.value;

						if(bsfarmSel.getVal() != null && bsfarmSel.getVal().trim().equals(_sfarmName.trim()))
                    	{
							UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,_engine.getMainFrame(),"Add Backup ServerFarm","Server Farm and Backup Server Farm can not be same.\nPlease select different Server Farm.");
							return;
						}
	
					    sfarmSel.setVal(_sfarmName);
						// Records the server and farm so that, after load saves and rebuilds the
						// tree, the new farm node is selected.
						_selFarm = _sfarmName;
						_selVs   = vs.getName();
 						try 
						{
							// A failure while loading the farm is logged, and the real-servers
							// group stays disabled.
							populateServerFarm(_sfarmName,sfmainGrp,realGrp);
							realGrp.setEnabled(true);
						} catch(Exception ex) {
							Log.printStackTrace(ex);
						}
					}
				}
			};
			vsOps[0].setLabel("Select Server Farm...");
			vsOps[0].setAlias("Select Server Farm...");
			vsOps[1] = new ActionMenuItemBD()
			{
				public void m$action() throws Exception
	           	{
					ServerFarm nsf = new ServerFarm();
					ServerFarmDlg dlg = new ServerFarmDlg(_device,_sfModel,_rsModel,_mapModel,_poolModel,nsf,true,false);
					dlg.open();
					if(dlg.getAction()== 0)
					{
						if(dlg._name.getVal() != null)
						{
							// A created farm's name is trimmed and upper-cased, so "web farm "
							// becomes "WEB FARM"; if the name is null, _sfarmName keeps its
							// previous value.
							_sfarmName = dlg._name.getVal().trim().toUpperCase();
							sfarmSel.setVal(_sfarmName); 
						}
               			try 
						{
							populateServerFarm(_sfarmName,sfmainGrp,realGrp);
							realGrp.setEnabled(true);
               			} catch(Exception ex) 
						{
							Log.printStackTrace(ex);		
						}
               		}
				}
			};
			vsOps[1].setLabel("Create Server Farm...");
			vsOps[1].setAlias("Create Server Farm...");
			MenuBD addVsMenu = new MenuBD();
			addVsMenu._items = vsOps;
			menu._menu = addVsMenu;

			sfarmSel = new SelectorFieldBD();
			sfarmSel._menuBtn = menu;
			sfarmSel.setAlias( "Server Farm" );
			sfarmSel._options.incl( FieldOption.UNEDITABLE );   
			sfarmSel.setWidth("123456789012345678901234567890");
	    } catch(Throwable t) {
			throw sneakyThrow(t);
		}
	} 

	/**
	 * Backup-farm menu and selector, built the same way as constructServerFarmName.
	 */
	private void constructBckServerFarmName(GroupBD sfmainGrp, GroupBD realGrp, VServer vs)
	{
		try {
			MenuButtonBD menu=new MenuButtonBD();
			menu.setLabel("...");

			ActionMenuItemBD[] vsOps = new ActionMenuItemBD[2];
			vsOps[0] = new ActionMenuItemBD()
			{
				public void m$action() throws Exception
				{
					String[] farms = _sfModel.getFarmNames();
                   	ServerFarmSelectDlg dlg = new ServerFarmSelectDlg(_device,farms);
					dlg.open();
					if(dlg.getAction()== 0)
					{
						_bsfarmName = dlg.value;
   		                // The check and update run only when both the picked name and the primary
   		                // selector value are non-null; a pick equal to the primary farm is
   		                // rejected.
   		                if(_bsfarmName != null && sfarmSel.getVal() != null)
           	            {
							if(sfarmSel.getVal().trim().equals(_bsfarmName.trim()))
       		                {
								UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,_engine.getMainFrame(),"Add Backup ServerFarm","Server Farm and Backup Server Farm can not be same.\nPlease select different Server Farm.");
								return;
							}
    	
							bsfarmSel.setVal(_bsfarmName);
							// _selFarm holds the primary farm's name, because the tree's farm
							// nodes are matched against the primary farm.
							_selFarm = sfarmSel.getVal();
							_selVs   = vs.getName();
				        	try 
							{
	       	                	populateBckServerFarm(_bsfarmName,sfmainGrp,realGrp);
		           	            realGrp.setEnabled(true);
   	    	            	} catch(Exception ex) 
							{
                	           	Log.printStackTrace(ex);
                    		}
                		}
               		}
				}
			};
			vsOps[0].setLabel("Select Server Farm...");
			vsOps[0].setAlias("Select Server Farm...");
			vsOps[1] = new ActionMenuItemBD()
			{
           		public void m$action() throws Exception
           		{
           	 		ServerFarm nsf = new ServerFarm();
             		ServerFarmDlg dlg = new ServerFarmDlg(_device,_sfModel,_rsModel,_mapModel,_poolModel,nsf,true,false);
             		dlg.open();
             		if(dlg.getAction()== 0)
             		{
						if(dlg._name.getVal() != null)
						{
           	   				// A created backup farm's name is trimmed and upper-cased before use.
           	   				_bsfarmName = dlg._name.getVal().trim().toUpperCase();              
           	   				bsfarmSel.setVal(_bsfarmName); 
						}
            			try 
						{
               				populateBckServerFarm(_bsfarmName,sfmainGrp,realGrp);
               				realGrp.setEnabled(true);
            			} catch(Exception ex) 
						{
               				Log.printStackTrace(ex);
            			}
          			}
				}
			};
			vsOps[1].setLabel("Create Server Farm...");
			vsOps[1].setAlias("Create Server Farm...");
			MenuBD addVsMenu = new MenuBD();
			addVsMenu._items = vsOps;
			menu._menu = addVsMenu;

			bsfarmSel = new SelectorFieldBD();
			bsfarmSel._menuBtn = menu;
			bsfarmSel.setAlias( "Backup Server Farm" );
			bsfarmSel._options.incl( FieldOption.UNEDITABLE );   
			bsfarmSel.setWidth("123456789012345678901234567890");
        } catch(Throwable t) {
            throw sneakyThrow(t);
        }
    }

	public void populateBckServerFarm(String farm,GroupBD sfGrp,GroupBD realGrp) throws Exception
	{
		// Same sequence as populateServerFarm, applied to the backup farm's fields and tables.
		ServerFarm sf = _sfModel.getServerFarm(farm.trim()).cloneServerFarm();
		_bsfarm = sf;
		bsfarmSel.setVal(farm);
		if (sf != null)
		{
			badds = new ServerFarmDlg(_device,_sfModel,_rsModel,_mapModel,_poolModel,sf,true,false);
			_bsfrsTbl  =badds._rsTbl;
			_bsfrsTbl.populateTable();

			sfGrp.refresh();

			realGrp.clear();
			realGrp.load();
			realGrp.refresh();
		}
	}
	
	//==========================================================================================================
	class serverFarmROGrp extends GroupBD
    {
		/**
		 * Read-only panel showing the server's primary farm name and its real servers.
		 */
		public serverFarmROGrp(final String farm)	
		{
			GroupBD sfMainGroup = new GroupBD();
			GroupBD sfarmGroup = new GroupBD();

			GroupBD realGroup = new GroupBD()
    		{
        		public void load()
        		{
            		// Resolves the farm in the model, or else a new ServerFarm with that name;
            		// note that it sets the backup-farm fields _bsfarm, badds and _bsfrsTbl.
            		ServerFarm sf = new ServerFarm(farm);
            		if(farm != null && _sfModel.isFarmExist(farm.trim()))
            		{
               			sf = _sfModel.getServerFarm(farm.trim());
            		}
            		_bsfarm = sf;
            		if(sf != null)
            		{
                		badds = new ServerFarmDlg(_device,_sfModel,_rsModel,_mapModel,_poolModel,sf,false,false);
                		_bsfrsTbl  =badds._rsTbl;
                		_bsfrsTbl.populateTable();
                		add(_bsfrsTbl);
            		}

        		}
    		};

			realGroup.setLabel("Associated Real Servers");
			realGroup.setEnabled(false);

			// Populates whichever backup reals table is current before any load runs.
			_bsfrsTbl.populateTable();
			StringFieldBD sfrm = new StringFieldBD();
			sfrm.setAlias("Server Farm");
			sfrm._options.incl(FieldOption.READONLY);	
			sfrm.setVal(farm);
			sfarmGroup.add(sfrm, new LayoutConstraints().setGridx(0).setGridy(0).setAnchor( AnchorType.NORTHWEST ).setWeightx(1.0).setWeighty(1.0).setFill(FillType.HORIZONTAL));

			sfMainGroup.add(sfarmGroup, new LayoutConstraints().setGridx(0).setGridy(2).setWeightx( 1.0 ).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.VERTICAL).setInsets(0,10,0,0));
			sfMainGroup.add(realGroup, new LayoutConstraints().setGridx(0).setGridy(3).setWeightx( 1.0 ).setWeighty(0.4).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0,10,0,0));

			this.add(sfMainGroup);
		}
	}

	class bckserverFarmROGrp extends GroupBD
    {
     	/**
     	 * Read-only panel for the backup farm, with a tick or no-tick label for isSticky.
     	 */
     	public bckserverFarmROGrp(final String farm, boolean isSticky)
     	{
			GroupBD sfMainGroup = new GroupBD();
			GroupBD sfarmGroup = new GroupBD();
			sfarmGroup._layoutMode = Orientation.HORIZONTAL;

			GroupBD realGroup = new GroupBD()
     		{
        		public void load()
         		{
            		ServerFarm sf = new ServerFarm(farm);

					// Resolves the farm the same way as serverFarmROGrp, and likewise replaces
					// _bsfarm, badds and _bsfrsTbl.
					if(farm != null && _sfModel.isFarmExist(farm.trim()))
            		{
               			sf = _sfModel.getServerFarm(farm.trim());
            		}

            		_bsfarm = sf;

					if(sf != null)
            		{
                		badds = new ServerFarmDlg(_device,_sfModel,_rsModel,_mapModel,_poolModel,sf,false,false);
                		_bsfrsTbl  = badds._rsTbl;
                		_bsfrsTbl.populateTable();
                		add(_bsfrsTbl);
            		}

       			}     
    		};
			realGroup.setLabel("Associated Real Servers");
			realGroup.setEnabled(false);

			_bsfrsTbl.populateTable();
			StringFieldBD sfrm = new StringFieldBD();
			sfrm.setAlias("Backup Server Farm");
			sfrm._options.incl(FieldOption.READONLY);
			sfrm.setVal(farm);
			bckup_sticky = new LabelBD();
			bckup_sticky.setImage(Descr.getInstance().getResource("images/setup/tick.gif"));
			bckup_sticky.setText("Sticky");
			
			// The tick image reflects isSticky.
			if(isSticky)
			{
				bckup_sticky.setImage(Descr.getInstance().getResource("images/setup/tick.gif"));
			}
			else
			{
				bckup_sticky.setImage(Descr.getInstance().getResource("images/setup/notick.gif"));
			}
			sfarmGroup.add(sfrm, new LayoutConstraints().setGridx(0).setGridy(0).setAnchor( AnchorType.NORTHWEST ).setWeightx(1.0).setWeighty(1.0).setFill(FillType.HORIZONTAL));
			sfarmGroup.add(bckup_sticky, new LayoutConstraints().setGridx(2).setGridy(0).setAnchor( AnchorType.NORTHWEST ).setWeightx(1.0).setWeighty(1.0).setFill(FillType.HORIZONTAL));

			sfMainGroup.add(sfarmGroup, new LayoutConstraints().setGridx(0).setGridy(2).setWeightx( 1.0 ).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.VERTICAL).setInsets(0,10,0,0));
			sfMainGroup.add(realGroup, new LayoutConstraints().setGridx(0).setGridy(3).setWeightx( 1.0 ).setWeighty(0.4).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0,10,0,0));

			this.add(sfMainGroup);
									    }
	}

	//action group
	
	class actionGrp extends GroupBD
	{
        /**
         * Tabbed panel shown by a default-policy node: editable primary and backup farms, client
         * restrictions, and sticky settings.
         */
        StringColumnBD _fname;
        StringColumnBD _rport;
        StringColumnBD _rmin;
        StringColumnBD _rmax;
        StringColumnBD _rwgt;
        StringColumnBD _rstate;
        TableBD _sfT = new TableBD();
   		VariantBD _dsfMain;
		ComboValue _dsfMainVal;
		VariantBD _dsfMain1;
        ComboValue _dsfMainVal1;
		GroupBD _dsfMainGroup = new GroupBD();

		/**
		 * Builds the tabs and then adds the holder group so that it fills the panel.
		 */
		public actionGrp(String fname,VServer vs) throws Exception    
		{
        	super();
			actionTabs(fname,vs);
        	add(_dsfMainGroup, new LayoutConstraints().setWeightx( 1.0 ).setWeighty( 1.0 ).setFill( FillType.BOTH ));
  
 		}
// Tabs Action page
	void actionTabs(String fname,VServer vs) throws Exception  
    {
		// The shared names are set before the farm groups are built, because their load methods
		// read _sfarmName and _bsfarmName.
		_sfarmName = fname;
		_bsfarmName = vs.getBackupServerFarm();
    	GroupBD sFarmGrp = new serverFarmGrp(fname,vs);
    	GroupBD bsFarmGrp = new bckserverFarmGrp(_bsfarmName,vs);

      	sFarmGrp._layoutMode = Orientation.VERTICAL;
      	sFarmGrp.setLabel("Server Farm");
      	bsFarmGrp._layoutMode = Orientation.VERTICAL;
      	bsFarmGrp.setLabel("Backup Server Farm");
	
		
		// Rebuilds the client restriction table for vs and stores it in clientTableBD, replacing
		// the one from the detail view.
		ClientRectionTable client_restriction =  new ClientRectionTable(_device, vs);
		clientTableBD  = client_restriction.constructClientRectionTable(true);
		
		GroupBD clientGrp = new GroupBD();
		clientGrp.setLabel("Client Restrictions");
		clientGrp.add(clientTableBD);


		GroupBD lsticky_Group = new GroupBD();
		GroupBD lsticky_conn_Group = new GroupBD();
		lsticky_conn_Group._layoutMode = Orientation.HORIZONTAL;
		GroupBD lsticky_conn_left_Group = new GroupBD();
		GroupBD lsticky_conn_right_Group = new GroupBD();
		GroupBD lsslSticky_Group = new GroupBD();
		lsticky_Group._layoutMode = Orientation.HORIZONTAL;
		lsslSticky_Group.setLabel("SSL Sticky");
		lsslSticky_Group._layoutMode = Orientation.HORIZONTAL;	

		StringFieldBD lstickyTimer = new StringFieldBD();
		lstickyTimer.setAlias("Sticky Timer");
		lstickyTimer._options.incl(FieldOption.READONLY);

		// Sticky timer, group and reverse sticky are shown only when positive, otherwise blank, as
		// in populateContentPanel.
		if(vs.getStickyTimer() > 0)
		{
			lstickyTimer.setVal(""+vs.getStickyTimer());
		}
		else
		{
			lstickyTimer.setVal("");
		}

		lstickyTimer.setWidth("00000");
		lsticky_conn_left_Group.add(lstickyTimer);

		StringFieldBD lsticky_grp = new StringFieldBD();
		lsticky_grp.setAlias("Sticky Group");
		lsticky_grp._options.incl(FieldOption.READONLY);

		if(vs.getStickyGrpID() > 0)
		{
			lsticky_grp.setVal(""+vs.getStickyGrpID());
		}
		else
		{
			lsticky_grp.setVal("");
		}
      	lsticky_grp.setWidth("00000");
	  	lsticky_conn_left_Group.add(lsticky_grp);

		lsticky_mask = new StringFieldBD();
		lsticky_mask.setAlias("Mask");
		lsticky_mask._options.incl(FieldOption.READONLY);
		lsticky_mask.setWidth("255.255.255.255");    

		// The mask of sticky group N is looked up only when the group text is non-blank and the
		// sticky model knows that group.
		if(lsticky_grp.getStringVal() != null && lsticky_grp.getStringVal().trim().length()>0)
		{
			if(_stickyModel.isStickyExist(new Integer(lsticky_grp.getStringVal())))
			{
				StickyData sgdata = (StickyData)_stickyModel.getStickyObject(new Integer(lsticky_grp.getStringVal()));
				lsticky_mask.setVal(sgdata.getMask().toString());
			}   
		}

	  	lsticky_conn_right_Group.add(lsticky_mask);

		StringFieldBD lreverse_sticky = new StringFieldBD();
		lreverse_sticky.setAlias("Reverse Sticky");
		lreverse_sticky._options.incl(FieldOption.READONLY);

		if(vs.getRevStickyID() > 0)
		{
			lreverse_sticky.setVal(""+vs.getRevStickyID());
		}
		else
		{
			lreverse_sticky.setVal("");
		}
      	lreverse_sticky.setWidth("00000");
		lsticky_conn_right_Group.add(lreverse_sticky);

		StringFieldBD lssl_offSet = new StringFieldBD();
      	lssl_offSet.setAlias("Offset");
      	lssl_offSet._options.incl(FieldOption.READONLY);
      	lssl_offSet.setWidth("000");

		// An SSL offset of -1 is shown as 0 and a length of -1 as 32.
		if(vs.getOffset() != -1)
		{
			lssl_offSet.setVal(""+vs.getOffset());
		}
		else
		{
			lssl_offSet.setVal("0");
		}

      	lsslSticky_Group.add(lssl_offSet);

      	StringFieldBD lssl_length = new StringFieldBD();
      	lssl_length.setAlias("Length");
      	lssl_length._options.incl(FieldOption.READONLY);
      	lssl_length.setWidth("000");

		if(vs.getLength() != -1)
		{
			lssl_length.setVal(""+vs.getLength());
		}
		else
		{
			lssl_length.setVal("32");
		}
      	lsslSticky_Group.add(lssl_length);
		
		lsticky_conn_Group.add(lsticky_conn_left_Group);
		lsticky_conn_Group.add(lsticky_conn_right_Group);

		// Sticky IDs go in row 0 and SSL sticky in row 1 of the sticky group.
		lsticky_Group.add(lsticky_conn_Group, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx( 1.0 ).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
		lsticky_Group.add(lsslSticky_Group, new LayoutConstraints().setGridx(0).setGridy(1).setWeightx( 1.0 ).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
	
		GroupBD stickycoverGrp = new GroupBD();
		stickycoverGrp.setLabel("Sticky Connections");
		stickycoverGrp.add(lsticky_Group, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx( 1.0 ).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));

		// The tab labels come from _dsfMainVal, and the four groups are placed in the same order
		// as those labels.
		_dsfMainVal = new ComboValue();
    	_dsfMainVal.add(new String[] {"Server Farm", "Default Server Farm", "Client Restriction","Sticky Connections" });

   		 _dsfMain = new VariantBD();
    	_dsfMain._type   = VariantType.TAB;
    	_dsfMain._value  = _dsfMainVal;
    	_dsfMain._groups = new GroupBD[4];

    	try {
        	_dsfMain._groups[0] = sFarmGrp;
        	_dsfMain._groups[1] = bsFarmGrp;
			_dsfMain._groups[2] = clientGrp;
			_dsfMain._groups[3] = stickycoverGrp;
    	} catch(Exception ex) { }
    	// Opens on the first tab, the primary farm.
    	_dsfMain.i$setCurrIdx(0);

    	_dsfMainGroup.add(_dsfMain, new LayoutConstraints().setGridx( 0 ).setGridy( 0 ).setWeightx( 1.0 ).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH));

	}
	}

	void setAdminStatus(boolean status)
	{
		// At least one table row must be selected, otherwise an error is shown and nothing
		// changes.
		int[] rows = _vsTable.getSelectedRows();
		if(rows.length <= 0)
		{
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,getEngineIf().getMainFrame(),"Set Admin Status","You must select a row from the table to apply this operation.");
			return;
		}

		String msg = "Out of Service";
		
		if(status)
			msg = "Inservice";

		// The confirmation names the target status, and a No answer cancels.
		int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,getEngineIf().getMainFrame(),"Set Admin Status to " + msg,"This operation will change the Admin Status of selected " + "Virtual Servers to " + msg + " immediately. Do you want to continue" + " ?");
		
		if(action == UIDMessageDialog.NO_CLICKED) {  //Cancel
			return;
		}
	

		try
		{
			Vector existingVs = new Vector();
			// Rows whose server isNewVserver reports as new are left out, so only the remaining
			// servers are delivered; if every selected row is new, nothing is sent and no message
			// appears.
			for(int i = 0; i < rows.length; i++)
			{
				if(!_vsModel.isNewVserver(_vsTable.getValueAt(rows[i],0).toString()))
					existingVs.addElement(_vsTable.getValueAt(rows[i],0).toString());	
			}

			// Copies the kept names into an array for the delivery task.
			String[] vss = new String[existingVs.size()];

			for(int i = 0; i < vss.length; i++)
			{
				vss[i] = (String)existingVs.elementAt(i);
			}

			if(existingVs.size() > 0)
			{
				// Delivery runs on its own thread, so this method returns while the task updates
				// progress and then refreshes the table and tree.
				Thread thrd = new Thread(new DeliverAdminStatus(vss,status));
				thrd.start();
			}
		}
		catch (Exception ex)
		{
			Log.printStackTrace(ex);
		}
	}

	/**
	 * Background task that delivers an admin status for the given servers and then refreshes the
	 * screen.
	 */
	class DeliverAdminStatus implements Runnable
	{
		String[] _vserverNames;
		boolean _status;
		Exception _ex;
				 
		DeliverAdminStatus(String[] vserverNames,boolean status) {
        	_vserverNames = vserverNames;
			_status = status;
    	}


	    public void run() {
			EngineIf engine = getEngineIf();
			ProgressIf progress = null;
			
			if(engine != null) {
        		engine.getProgressIf().clear();
				// The progress bar is sized at three steps per server, so 4 servers give 12 steps;
				// progress stays null when there is no engine.
				engine.getProgressIf().init(_vserverNames.length*3);
				engine.getProgressIf().setContent("Please wait while the configuration is delivered to the switch.");
				engine.getProgressIf().start(true);
				engine.getProgressIf().info("Delivering to the switch.");
				progress = engine.getProgressIf();
			}

        	try {
				// An exception is logged and kept in _ex instead of stopping the refresh below.
				_vsModel.deliverAdminStatus(_vserverNames,_status,new DeliveryProgress(progress));
        	} catch(Exception ex) {
            	Log.printStackTrace(ex);
				_ex = ex;
        	}
            
        	// The progress display is closed whether or not delivery threw. The exception is
        	// logged, kept in _ex and shown to the user once the display is closed.
        	if(engine!=null && engine.getProgressIf() != null)
				engine.getProgressIf().exit();

			if(_ex != null && engine != null)
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,engine.getMainFrame(),"Set Admin Status",_ex.getMessage());

			
			// Whether or not delivery failed, the table is reloaded with every server name and the
			// tree is rebuilt.
			Vector vservers = _vsModel.getVserverNames();
			_vsTable.populateVserverTable(vservers);
			
			try {
				reInitializeTree();
			} catch(Exception ex) {
				ex.printStackTrace();
			}	
    	}
	}

	/**
	 * Returns a group holding one button whose action does nothing.
	 */
	ButtonGroupBD constructClientRestButtons() throws Exception
    {
		final ButtonBD _clientEdit    = new ButtonBD() {
			public void m$action() throws Exception   {
			}
		};
		_edit.setLabel("Edit...");

		ButtonGroupBD buttons=new ButtonGroupBD(Orientation.HORIZONTAL);

		ButtonBD[] _btn = new ButtonBD[1];

		_btn[0] = _clientEdit;	
		buttons.add(_btn);

		return buttons;
	}

	// rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
	{
		// T is inferred at each call site, and the unchecked cast is not checked at run time, so
		// the original Throwable propagates as it is; the method never returns, and its return
		// type only lets callers write throw sneakyThrow(t).
		throw (T) t;
	}
}
