package com.cisco.nm.dice.pkgs.features.pki.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointGrouping;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointGroupingField;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointModel;
import com.cisco.nm.dice.pkgs.features.pki.env.Env;
import com.cisco.nm.dice.pkgs.features.pki.env.PKICapability;
import com.cisco.nm.dice.pkgs.features.pki.ui.cert.CertificateTreeGrp;
import com.cisco.nm.dice.pkgs.features.pki.ui.certmap.CertificateMapsGrp;
import com.cisco.nm.dice.pkgs.features.pki.ui.keypair.KeyPairsGrp;
import com.cisco.nm.dice.pkgs.features.pki.ui.trustpoint.TreeNodeCallbackIf;
import com.cisco.nm.dice.pkgs.features.pki.ui.trustpoint.TrustpointDetailsScreen;
import com.cisco.nm.dice.pkgs.features.pki.ui.trustpoint.TrustpointMainScreen;
import com.cisco.nm.dice.pkgs.features.pki.ui.trustpoint.TrustpointTreeNode;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.util.Log;

import java.net.URL;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Object class for displaying the Certificate Management elements.
 */
public class PKIPane extends ContentGroupBD {

	public PKITree pkiTree;
	SplitPaneBD mainSplitPane = new SplitPaneBD();
	Device _device;
	GroupBD _treeGrp;
	KeyPairsGrp _keypairsGrp;
	CertificateTreeGrp _certTreeGrp;
	CertificateMapsGrp _certMapsGrp;
	TreeNodeBD _childNodesGroupedByCA;
	TreeNodeBD _childNodesGroupedByStatus;
	TreeNodeBD _childNodesGroupedByExpiry;
	TreeNodeBD _childNodesFlat;
	TrustpointGrouping _groupingType = TrustpointGrouping.ENROLLMENT;
	TrustpointMainScreen _mainScreen;
	TrustpointDetailsScreen _trustpointScreen;
	String _treeLastSelection;
	TrustpointGroupingField _groupings;
	GroupBD _grouperGrp;
	TrustpointModel _trustpointDM;
	boolean _isGroupingInProgress;
	// Env
	Env _pkiEnv;
	
    /**
	 * Constructor
	 */
	public PKIPane(Env env) {
		this("Public Key Infrastructure (PKI)", GUIHelper.getImageURL("trustpoint16.gif"), env);
	}

    /**
	 * Constructor
	 */
	public PKIPane(String title, Env env) {
		this(title, GUIHelper.getImageURL("trustpoint16.gif"), env);
	}


    /**
	 * Constructor
	 */
	public PKIPane(String title, URL titleImg, Env env) {        
        _pkiEnv = env;
		_device = env.getDevice();
		// The model must exist before constructUI, which reads the default grouping and the expiry
		// dates from it.
		_trustpointDM = DMHelper.getTrustpointDM(_device);
        setTitle(titleImg, title);

		// Create the basic layout
		constructUI();

		// Setting the help tags
		setHelpTag( "trstpts_details" );
	}
	
	public void refreshNode( Hashtable nodeTab ) {
		
		TreeNodeBD currNode = pkiTree.getSelectedNode();
		try {
			// Only re-runs the selected node's action when its label is a key in nodeTab; any
			// exception, including no selection, is logged only in verbose mode.
			if( nodeTab.get(currNode._label) != null ) {
				currNode.i$action();
			}
		}
		catch(Exception ex) {
			if (com.cisco.nm.dice.Env.verbose)
				Log.printStackTrace(ex);
		}
	}
	/**
	 * Creates the UI framework for the PKIPane
	 */
	public void constructUI() {

		LayoutConstraints lc = null;

		GroupBD leftPaneGrp = new GroupBD();

		// Create a Grouping drop down
		_grouperGrp = createTrustpointGrouper();
		// Grouper in row 0; the tree below in row 1 takes all the vertical weight.
		lc = new LayoutConstraints().setGridx(0).setGridy(0);
		lc.setWeightx(1.0).setAnchor( AnchorType.WEST );
		leftPaneGrp.add(_grouperGrp, lc);


		// Adding a grp to hold the tree
		_treeGrp = new GroupBD();

		// Creating an empty unpopulated PKI Tree
		pkiTree = new PKITree(){
			// This first tree has no g$onDisplay, so it never restores a previous selection; trees
			// from createPKITree do.
			public void removeNodes(){
				// Dropping the cached grouping nodes forces createPKITreeNode to build fresh
				// TrustpointTreeNodes; the selected alias is kept so the rebuilt tree can reselect
				// it.
				_childNodesGroupedByCA = null;
				_childNodesFlat = null;
				_childNodesGroupedByStatus = null;
				_childNodesGroupedByExpiry = null;
				TreeNodeBD selNode = getSelectedNode();
				if( selNode != null )
					_treeLastSelection = selNode._alias;
				// Rebuilds with the current grouping, which replaces pkiTree with a new instance.
				setTreeGrouping(_groupingType);
			}
		};

		// Create a action tree node
		TreeNodeBD trustpointRootNode = createPKITreeNode();
		pkiTree.setRoot(trustpointRootNode);
		// set the Certificate Trustpoints as the default node , so as to list the available trustpoints
        TreeNodeBD tpNode = trustpointRootNode.getNode("Certificate Trustpoints");
        pkiTree.setDefaultNode(tpNode);
        pkiTree.expandTree(tpNode);
        // set this tree as currentTree 
        ((Engine)getEngineIf())._currentTreeBD = pkiTree;
		
		lc = new LayoutConstraints();
		lc.setWeightx(1.0).setWeighty(1.0);
		lc.setFill(FillType.BOTH);
		_treeGrp.add( pkiTree, lc );

		lc = new LayoutConstraints().setGridx(0).setGridy(1);
		lc.setWeightx(1.0).setWeighty(1.0);
		lc.setFill(FillType.BOTH);		
        leftPaneGrp.add(_treeGrp, lc);
		
		_mainScreen = new TrustpointMainScreen( _pkiEnv );		
		_mainScreen.setPKITree( pkiTree );
		
		mainSplitPane._orientation = Orientation.VERTICAL;
		// The tree takes up the left pane
		mainSplitPane.setLeft(leftPaneGrp);
		mainSplitPane.setSplitDivider(168);
		mainSplitPane.setRight( _mainScreen );
		// The Trustpoint UI takes up the main space
		add(mainSplitPane);
	}	
	
	/**
	 * Creates a trustpoint grouper drop down menu
	 * @return <code>GroupBD</code> group holding the field for selecting the grouping criterion
	 */
	public GroupBD createTrustpointGrouper() {
		
		TrustpointGrouping prevGrouping=null;
		
		//Initialize the trustpoint grouping field
		_groupings = new TrustpointGroupingField(){
			public void g$onChange(){
				// Cleared before the guard so a regrouped tree never tries to reselect a node
				// alias from the old grouping.
				_treeLastSelection = null;
				
				// Guards against re-entry: rebuilding the tree can fire this callback again, which
				// would otherwise start a nested setTreeGrouping.
				if( _isGroupingInProgress ) {
					return;
				}
					
				_isGroupingInProgress = true;
				setTreeGrouping(_groupings.getVal());
				_isGroupingInProgress = false;
			}
		};
		
		
		_groupings._options.incl(FieldOption.UNEDITABLE);
		_groupings._options.incl(FieldOption.COMBO_WHITE_BG);
		
		
		// A stored grouping wins; otherwise EXPIRY is chosen only when a certificate has expired,
		// else the ENROLLMENT default stays.
		prevGrouping = _trustpointDM.getDefaultGrouping();		
		if( prevGrouping != null )
			{
				_groupings.setVal(prevGrouping);
				_groupingType = prevGrouping;
			}
		// not changed by user , then...
		else if( hasCertificatesExpired() )
			{
				_groupings.setVal( TrustpointGrouping.EXPIRY );
				_groupingType =  TrustpointGrouping.EXPIRY;
			}
		
		// Add the grouping field to a grouping group
		GroupBD grouper = new GroupBD();
		LayoutConstraints lc = getLayoutConstraints(0,0);

		// Puts the field in column 1 of the grouper.
		lc = getLayoutConstraints(1,0);
		lc.setWeighty(1.0);		
		grouper.add(_groupings,lc);
		
		return grouper;
	}
	
	/**
	 * Helper method to create a PKI Tree
	 */
	public void createPKITree() {
		pkiTree = new PKITree(){
			
			public void removeNodes(){
				// Dropping the cached grouping nodes forces createPKITreeNode to build fresh
				// TrustpointTreeNodes; the selected alias is kept so g$onDisplay can reselect it.
				_childNodesGroupedByCA = null;
				_childNodesFlat = null;
				_childNodesGroupedByStatus = null;
				_childNodesGroupedByExpiry = null;
				TreeNodeBD selNode = getSelectedNode();
				if( selNode != null )
					_treeLastSelection = selNode._alias;
				setTreeGrouping(_groupingType);
			}
			
			public void g$onDisplay()
			{
				// Restore the previous selection only if a node with that alias exists under the
				// new root; otherwise fall back to the grouping's own selection.
				if( _treeLastSelection != null && pkiTree._root.getNode(_treeLastSelection) != null )
				{
					// the childNodeFlat/CA/Status/Expiry already instantiated the root node labels
					// no point in rereading on every selection
					
					if( _groupingType == TrustpointGrouping.NOGROUPING )
					{
						if( _childNodesFlat != null)
							((TrustpointTreeNode)_childNodesFlat).noRefreshTable = true;
					}
					else if( _groupingType == TrustpointGrouping.CA )
					{
						if( _childNodesGroupedByCA != null)
							((TrustpointTreeNode)_childNodesGroupedByCA).noRefreshTable = true;
					}
					else if( _groupingType == TrustpointGrouping.EXPIRY )
					{
						if( _childNodesGroupedByExpiry != null)
							((TrustpointTreeNode)_childNodesGroupedByExpiry).noRefreshTable = true;
					}
					else if( _groupingType == TrustpointGrouping.ENROLLMENT )
					{
						if( _childNodesGroupedByStatus != null)
							((TrustpointTreeNode)_childNodesGroupedByStatus).noRefreshTable = true;
					}
					// now set the selection
					TreeNodeBD selNode = pkiTree._root.getNode(_treeLastSelection);					
					pkiTree.setSelectedNode(selNode);
				}
				else
				{
					setTreeNodeSelection(pkiTree._root);
				}
			}//onDisplay callback
		};
		// Populate the root of the tree.
		TreeNodeBD trustpointRootNode = createPKITreeNode();
		pkiTree.setRoot(trustpointRootNode);
		pkiTree.setDefaultNode(trustpointRootNode);
		
		((Engine)getEngineIf())._currentTreeBD = pkiTree;		
	}
	
	/**
	 * Helper method to create a PKI Node
	 * @return <code>TreeNodeBD</code> an action tree node encapsulating the CA hierarchy tree.
	 */
	private TreeNodeBD createPKITreeNode() {
 		
		PKICapability capability = _pkiEnv.getPlatform().getCapability();
 		
		// Creating an action tree node
		final TreeNodeBD pkiNode = new TreeNodeBD();
		pkiNode.setAlias("PKI");
		pkiNode.setLabel("PKI");
		// Hidden root, so its children appear as the top level of the tree.
		pkiNode.setVisible(false);
		// Anonymous callback 
		TreeNodeCallbackIf callback = new TreeNodeCallbackIf()  {

			/**
			 * Updates the content pane
			 */
			public boolean updateContentPane( String tpName ) {
				
				// Remembered on the main screen before the details screen replaces it.
				_mainScreen._lastSelection = tpName;								
				_grouperGrp.setEnabled(true);
				setRightPaneContent(tpName);
				setHelpTag( "view_trstpt" );				
				// set this tree as currentTree 
				((Engine)getEngineIf())._currentTreeBD = pkiTree;
				return true;											
			}
			
			
			/**
	 		 * Sets the main screen
	 		 * @return <code>boolean</code> true if successfully set the main screen
	 		 */
			public boolean setMainScreen() {			
					_grouperGrp.setEnabled(true);
					_mainScreen.populateTrustpointTable();
					mainSplitPane.setRight(_mainScreen);
					setHelpTag( "view_trstpt" );
					return true;
			}
			
			/**
			 * Sets the main screen
			 * @param trustpoints - Vector containing the trustpoints to be displayed in the grid.
			 * @return <code>boolean</code> true if successfully set the main screen
			 */
			public boolean setMainScreenContent( Vector trustpoints ) {			
				
					_grouperGrp.setEnabled(true);					
					setTrustpointMainScreenContent(trustpoints);
					return true;
			}
		};
		TreeNodeBD node = null;
		// Initialize a tree
		if ( _groupingType == TrustpointGrouping.NOGROUPING ) {			
			// One TrustpointTreeNode is cached per grouping and reused across rebuilds until
			// removeNodes clears it; only the current grouping's node is attached.
			if ( _childNodesFlat == null ) {
				node = new TrustpointTreeNode(callback,_groupingType,_trustpointDM); 
				_childNodesFlat = node;
			}
			pkiNode.addChild(_childNodesFlat);
		}	
		else if ( _groupingType == TrustpointGrouping.CA ) {			
			if ( _childNodesGroupedByCA == null ) {				
				node = new TrustpointTreeNode(callback,_groupingType,_trustpointDM); 
				_childNodesGroupedByCA = node;
			}
			pkiNode.addChild(_childNodesGroupedByCA);			
		}
		else if ( _groupingType == TrustpointGrouping.EXPIRY ) {

			if ( _childNodesGroupedByExpiry == null ) {
				node = new TrustpointTreeNode(callback,_groupingType,_trustpointDM);  
				_childNodesGroupedByExpiry = node;
			}
			pkiNode.addChild(_childNodesGroupedByExpiry);			
		}
		else if ( _groupingType == TrustpointGrouping.ENROLLMENT ) {

			if ( _childNodesGroupedByStatus == null ) {
				node = new TrustpointTreeNode(callback,_groupingType,_trustpointDM);
				_childNodesGroupedByStatus = node;
			}
			pkiNode.addChild(_childNodesGroupedByStatus);
		}
		
		
		// -------------------------------
		//
		// add a cert hierarchy node
		//
		// -------------------------------				

		// Creating a tree node for certificates
				
		node = new TreeNodeBD(){
			public void m$action(){
				
				// Grouping applies only to trustpoints, so the grouper is disabled for the other
				// nodes.
				_grouperGrp.setEnabled(false);				
				// If the CA Tree is not initialized then create the tree	
				if(_certTreeGrp == null)
				{
					_certTreeGrp = new CertificateTreeGrp(PKIPane.this);
					_certTreeGrp.init();
					mainSplitPane.setRight(_certTreeGrp);

					// default is to expand the tree
					_certTreeGrp.expandTree();
					// set this tree as currentTree 
					((Engine)getEngineIf())._currentTreeBD = pkiTree;		
				}
				else
				{
					mainSplitPane.setRight(_certTreeGrp);
					_certTreeGrp.expandTree();
					// set this tree as currentTree 
					((Engine)getEngineIf())._currentTreeBD = pkiTree;		
				}				
			}
		};
		node._alias = "Certificate Hierarchy";
		node._label = "Certificate Hierarchy";
		node._image = GUIHelper.getImageURL("cert_hierarchy.gif");
		pkiNode.addChild(node);

		
		// -------------------------------
		//
		// add a Keypairs node
		//
		// -------------------------------

		node = new TreeNodeBD() {
			public void m$action(){
				_grouperGrp.setEnabled(false);				
				// Initialize the keypair group
				if(_keypairsGrp == null) {
					_keypairsGrp = new KeyPairsGrp(_pkiEnv);
					_keypairsGrp.init();					
				}
				setHelpTag( "keypair_details" );
				mainSplitPane.setRight(_keypairsGrp);
				_keypairsGrp.refreshTable();
			}
		}; 
		
		node._alias = "Key Pairs";
		node._label = "Key Pairs";
		node._image = GUIHelper.getImageURL("keypair.gif");
		
		pkiNode.addChild(node);

		// The certificate ACL node appears only when the platform reports a capability with cert
		// maps enabled.
		if( capability != null )
		{
			if( capability.isCertMapEnabled() ) 
			{
				// -------------------------------
				//
				// add a Certificate maps node
				//
				// -------------------------------

				node = new TreeNodeBD() {
					public void m$action(){
						_grouperGrp.setEnabled(false);				
						// Create a certificate map group if it does'nt exist
						if(_certMapsGrp == null) {
							_certMapsGrp = new CertificateMapsGrp(_device);
							_certMapsGrp.init();
						}
						mainSplitPane.setRight(_certMapsGrp);
						setHelpTag( "view_cmaps" );
						_certMapsGrp.refreshTable();
					}
				}; 

				node._alias = "Certificate ACLs";
				node._label = "Certificate ACLs";
				node._image = GUIHelper.getImageURL("certificate_map.gif");

				pkiNode.addChild ( node );
			}
		}

		// --------------------
		//
		// return created node 
		//
		// --------------------
		
		return pkiNode;
	}
	
	/*
	 * Sets the right pane content
	 */
	public void setRightPaneContent(String tpName) {		
				
		Trustpoint tp = _trustpointDM.getTrustpoint( tpName );
		
		// A new details screen is built on every call.
		_trustpointScreen = new TrustpointDetailsScreen(tp,pkiTree,_pkiEnv);
		mainSplitPane.setRight(_trustpointScreen);
		setHelpTag( "trstpts_details" );
	}	
		
	/**
	 * Sets the main screen content
	 * @param trustpoints - Vector containing the trustpoints FROM MODEL to be displayed in the grid.
	 */
	public void setTrustpointMainScreenContent( Vector trustpoints ) {		
			
		_mainScreen.populateTable(trustpoints);
		mainSplitPane.setRight(_mainScreen);
		setHelpTag( "view_trstpt" );		
	}
	
	
	/**
	 * Invoked to set the currently selected tree node.
	 */
	public void setTreeNodeSelection( TreeNodeBD pkiNode )
	{
		TreeNodeBD node = null;
		if ( _groupingType == TrustpointGrouping.NOGROUPING ) {			
			
			node = ((TrustpointTreeNode)_childNodesFlat).getSelectedTreeNodeFlat();
			pkiTree.expandTree(_childNodesFlat);
		}
		else if ( _groupingType == TrustpointGrouping.CA ) {
			
			node = ((TrustpointTreeNode)_childNodesGroupedByCA).getSelectedTreeNodeCA();
			pkiTree.expandTree(_childNodesGroupedByCA);
		} 
		else if ( _groupingType == TrustpointGrouping.EXPIRY ) {
			
			node = ((TrustpointTreeNode)_childNodesGroupedByExpiry).getSelectedTreeNodeExpiry();
			pkiTree.expandTree(_childNodesGroupedByExpiry);
		}
		else if ( _groupingType == TrustpointGrouping.ENROLLMENT ) {			
				
			node = ((TrustpointTreeNode)_childNodesGroupedByStatus).getSelectedTreeNodeStatus();			
			pkiTree.expandTree(_childNodesGroupedByStatus);
		}
		
		
		
		// No selection in the grouping node falls back to the trustpoint list node.
		if(node == null ) {
			node = pkiTree._root.getNode("Certificate Trustpoints");			
		}
		
		// Selection failures are swallowed and printed only in verbose mode.
		try {									
			pkiTree.setSelectedNode(node);				
		}
		catch(Exception e) {
			if (com.cisco.nm.dice.Env.verbose)
				Log.printStackTrace(e);
		}
	}
				
	/**
	 * Sets the tree grouping type in the PKIPane
	 * Depending on the groupingType , the method recreates the PKI tree
	 * and expands the trustpoint node of the chosen grouping.
	 */
	public void setTreeGrouping( TrustpointGrouping groupingType ) {
		
		TreeNodeBD node = null;		
		LayoutConstraints lc = null;
		// Must be set before createPKITree, because createPKITreeNode reads it to choose which
		// grouping node to attach.
		_groupingType = groupingType;
		// create a new PKI Tree
		createPKITree();
		// clear the _treeGrp group 
		// to remove the old PKI Tree component
		_treeGrp.clear();				
		// add new pkiTree to the group for a refresh
		lc = getLayoutConstraints(0,0);
		lc.setWeightx(1.0).setWeighty(1.0).setFill(FillType.BOTH);
		_treeGrp.add(pkiTree, lc);
		_treeGrp.refresh();
		
		// let the main screen use the new tree as well
		if( _mainScreen != null )
			_mainScreen.setPKITree(pkiTree);
		
		// Determine the currently selected node
		if ( _groupingType == TrustpointGrouping.NOGROUPING ) {
			
			node = ((TrustpointTreeNode)_childNodesFlat).getSelectedTreeNodeFlat();
			pkiTree.expandTree(_childNodesFlat);
		}
		else if ( _groupingType == TrustpointGrouping.CA ) {
			
			node = ((TrustpointTreeNode)_childNodesGroupedByCA).getSelectedTreeNodeCA();
			pkiTree.expandTree(_childNodesGroupedByCA);
		} 
		else if ( _groupingType == TrustpointGrouping.EXPIRY ) {
			
			node = ((TrustpointTreeNode)_childNodesGroupedByExpiry).getSelectedTreeNodeExpiry();
			pkiTree.expandTree(_childNodesGroupedByExpiry);
		}
		else if ( _groupingType == TrustpointGrouping.ENROLLMENT ) {
			
				node = ((TrustpointTreeNode)_childNodesGroupedByStatus).getSelectedTreeNodeStatus();
				pkiTree.expandTree(_childNodesGroupedByStatus);
		}
		// Re-populate the tree
		pkiTree.refresh();
		
		// remember the user's choice of a trustpoint grouping
		_trustpointDM.setDefaultGrouping(_groupingType);
	}
	
	/**
	 * Checks if any certificates have expired.
	 * @return <code>boolean</code> true if certificates have expired.
	 */
	public boolean hasCertificatesExpired() {

		Vector trustpoints = _trustpointDM.getTrustpointsSortedByExpiry();
		try {
			if(trustpoints == null) {
				// the model is not set yet
				return false;
			}

			Date today = new Date(System.currentTimeMillis());
			// The list is sorted by expiry, so element 0 has the earliest date; an empty list
			// throws and is caught below, giving false.
			Date firstExpiryDate = ((Trustpoint) trustpoints.elementAt(0)).getCertExpiryDate();
			if( firstExpiryDate == null)
				return false;
			// Strictly later than now means not expired; an expiry equal to the current
			// millisecond counts as expired.
			if( firstExpiryDate.getTime() > today.getTime() ) {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	
	
	/**
	 * Method to get the LayoutConstraint object
	 * @param x  int - gridx value
	 * @param y int - gridy value
	 * @return <code>LayoutConstraints</code> object
	 */
	
	public LayoutConstraints getLayoutConstraints(int x, int y) {

		// Defaults: one cell, no extra weight, anchored north-west, horizontal fill, zero insets.
		LayoutConstraints constraints = new LayoutConstraints();

		// Set constraint pairs
		constraints.setGridx(x);
		constraints.setGridy(y);
		constraints.setGridwidth(1);
		constraints.setGridheight(1);
		constraints.setWeightx(0.0);
		constraints.setWeighty(0.0);
		constraints.setAnchor(AnchorType.NORTHWEST);
		constraints.setFill(FillType.HORIZONTAL);
		constraints.setInsets(0, 0, 0, 0);
		
		return constraints;
	}	
	
	/**
	  * Returns the PKI Tree for this Object.
	  * @return PKITree object for this Object.
	 */
	
	public PKITree getPKITree()
	{
		return pkiTree;
	}
	
	
	/**
	  * Sets the PKI Tree for this Object.
	 */
	
	public void setPKITree( PKITree tree )
	{
		pkiTree = tree;
	}
	
	/**
	 * Returns the device for this Object.
	 */

	public Device getDevice()
	{
		return _device;
	}

	
	/**
	 * Sets the Device for this Object.
	 */

	public void setDevice( Device device )
	{
		_device = device;
	}
	
}
