/*
 * Builds a split-pane screen for browsing and managing the server farms of one device: a tree on
 * the left and, on the right, whatever panel the clicked tree node builds. The device's farm,
 * real-server, map, NAT-pool and system models are looked up and awaited first.
 * createServerFarmTree then builds the farm table, tree and split pane, and g$onDisplay rebuilds
 * them from the models each time the screen is shown. The root node shows the farm table with Add,
 * Edit and Delete buttons, while each farm leaf shows a read-only detail view held in shared
 * member fields that populateContentPanel fills. Admin-status changes for selected real servers
 * are sent on a background thread by DeliverAdminStatus, which reports progress and errors through
 * the engine.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.serverfarm;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.MapModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.natpool.NatpoolModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServerModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.RealStatus;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.Reals;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarm;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.natpool.NATPoolsGrp;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.EngineIf;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.ProgressIf;

import java.util.Arrays;
import java.util.Vector;

/**
 * Content group whose single child component is mainSplitPane; the right side of the pane is
 * replaced wholesale by each tree node's action.
 */
public class ServerFarmScreen extends ContentGroupBD
{
    /////////////////////////////////////////////////////////////////////
    // Members
    /////////////////////////////////////////////////////////////////////	
    Device            _device;
    /**
     * Model references are filled by modelLookups and refreshed on every display, so handlers
     * always read the models found at the latest lookup.
     */
    ServerFarmModel   _sfModel;
    RealServerModel   _rsModel;
    SystemModel       _sysModel;
    MapModel          _mpModel;
    NatpoolModel      _poolModel;

    /**
     * The tree and its nodes are rebuilt by reInitializeTree, so node references held elsewhere go
     * stale after any add, delete or redisplay.
     */
    public TreeBD        _tree     = null;
    /**
     * Invisible top node whose two children are the "Server Farms" root and the "NAT Pools" node.
     */
    public TreeNodeBD    _treeroot;
    public TreeNodeBD    _root;
    public TreeNodeBD    _defaultTreeNode  = null;
	/**
	 * Farm list table; it is recreated by constructUI, so the buttons and handlers always work on
	 * the latest instance.
	 */
	ServerFarmTable      _sfTbl            = null;
    RealsTable           _rsTbl            = null;
    RVserverTable        _rvserverTbl      = null;

    /**
     * Read-only detail fields for one farm; they are recreated whenever a farm leaf is opened, and
     * populateContentPanel writes into whichever set was built last.
     */
    StringFieldBD        _pred, _faction, _rcmap, _addrType, _mask; 
    LabelBD              _snat, _cnat, _srcmac;
    StringFieldBD        _clientPool;
    /**
     * Probe table with its single column _pbName; rows are appended through the column, not the
     * table.
     */
    TableBD              _probeTbl = null;
    StringColumnBD       _pbName;
    IntegerFieldBD       _retryCount, _retryInterval; 
    VariantBD            _realRredv;
    ComboValue           _realRredvVal;
    /**
     * Edit and Delete start disabled and are enabled only once a farm row is selected or a farm is
     * added.
     */
    StdButtonBD          _add, _edit, _editleaf, _delete;
    ButtonBD             _rdvserver, _apply;
    GroupBD              _addrTypegroup, _natgroup;
    /**
     * NAT pool panel, created lazily on the first click of the NAT Pools node and reset to null
     * whenever the tree is rebuilt.
     */
    NATPoolsGrp          poolsGrp;

    /**
     * "Set Admin Status" menu button and its items; it stays disabled until a real server row is
     * selected and is disabled again after each delivery.
     */
    MenuButtonBD         _setMenu;
    ActionMenuItemBD     _inser,_inserby,_outser;
    /**
     * Read once per modelLookups from the system model; it decides both whether the back-end SSL
     * label is laid out and whether populateContentPanel updates it.
     */
    boolean              _isBkSSLSupported;

	/**
	 * Row index of the farm to reselect when the farm table is next displayed; -1 means no
	 * selection.
	 */
	int 				 _selected;
        SplitPaneBD 	 mainSplitPane;

    public ServerFarmScreen(Device device) 
        throws Exception
    {
		// Only the split pane, device and models are set up here; the tree and tables are not
		// built until createServerFarmTree or g$onDisplay runs.
		super();
		_selected = -1;
        mainSplitPane = new SplitPaneBD();
        _device = device;
        // Sets the screen title and icon; the icon is the same one used for each farm leaf in the
        // tree.
        setTitle(Descr.getInstance().getResource("images/setup/serverfarm/serverfarm_leaf.gif"),"Server Farms");
        // Blocks the constructor until every model the screen reads has reached CONSTRUCTED; a
        // failure in a lookup propagates as the constructor's exception.
        modelLookups();
         
    } // ServerFarmScreen()

    /**
     * Fetches each model from the device and waits for it to reach CONSTRUCTED before moving on,
     * so later calls never read a half-built model. It is called again on every display so that
     * the references follow the device's current models.
     */
    public void modelLookups() 
        throws Exception
    {
        _sfModel = (ServerFarmModel)(_device.getModel(ServerFarmModel.class));
        _sfModel.waitForState(ModelState.CONSTRUCTED);

        _rsModel = (RealServerModel)(_device.getModel(RealServerModel.class));
        _rsModel.waitForState(ModelState.CONSTRUCTED);

	_mpModel = (MapModel)(_device.getModel(MapModel.class));
        _mpModel.waitForState(ModelState.CONSTRUCTED);

        _poolModel = (NatpoolModel)(_device.getModel(NatpoolModel.class));
        _poolModel.waitForState(ModelState.CONSTRUCTED);
        
        _sysModel = (SystemModel)(_device.getModel(SystemModel.class));	
        _sysModel.waitForState(ModelState.CONSTRUCTED);
        
        // Whether back-end SSL is supported
	    _isBkSSLSupported = _sysModel.isBackendSSLSupported();
    }
    
    /**
     * Creates a fresh farm table bound to the current farm model; the anonymous subclass wires
     * selection and row actions back into this screen's buttons and dialogs.
     */
    public void constructUI()
    {
        // Construct table first
        _sfTbl = new ServerFarmTable(_sfModel)
		{
            public void g$onDisplay() 
			{
                // Restores the row remembered in _selected after the table is redisplayed, for
                // example after an add or delete.
                if (_selected != -1)
                    setSelectedRow(_selected);
				
            }

            // Relies on _edit and _delete having been created by constructButtons, which runs when
            // the root node's action first builds the list panel.
            public void g$onSelect() {
                _edit.setEnabled(true);
                _delete.setEnabled(true);
            }

            // Activating a row opens the edit dialog for the farm named in column 0 of the
            // selected row.
            public void m$action() 
			{
                editFarm(_sfTbl.getValueAt(_sfTbl.getSelectedRow(), 0).toString());
            }
        };
    }
	
    /**
     * Refreshes everything from the device each time the screen is shown: models, a new farm
     * table, its rows and the tree. reInitializeTree uses _tree, so createServerFarmTree must have
     * run before the first display.
     */
    public void g$onDisplay() 
        throws Exception
    {
		modelLookups();
        constructUI();
        _sfTbl.populateSFarmTable();
        reInitializeTree();
    }

    /**
     * Initial construction: builds the farm table and the tree, puts the tree on the left of a
     * vertically oriented split pane, and makes that pane the only component of this content
     * group.
     */
    public void createServerFarmTree()
    {
	    // Construct table first
	    constructUI();
	    // Fills the table from the model before the tree exists, so the root node's panel can show
	    // rows straight away.
	    _sfTbl.populateSFarmTable();
	 
		// The server farm tree 
		_tree = new TreeBD();
		populateTree();
		mainSplitPane._orientation = Orientation.VERTICAL;
        mainSplitPane.setLeft(_tree); 
		// Expands the Server Farms root so every farm leaf is visible at once.
		_tree.expandTree(_root);
	 		 
        // The content group shows exactly one component, the split pane.
        _components = new ComponentBD[1];
        _components[0] = mainSplitPane;
    }

    /**
     * Builds the tree from scratch: a hidden top node holding the "Server Farms" root, one leaf
     * per farm name in model order, and a final "NAT Pools" node. For farms A and B the result is
     * top > Server Farms > {A, B} plus top > NAT Pools.
     */
    void populateTree()
    {
        _treeroot = new TreeNodeBD();
        _treeroot.setAlias("Server Farms");
        _treeroot.setLabel("Server Farms");
        _tree.setRoot(_treeroot);

        // Construct root "Server Farms"
        _root = createServerFarmsBD("Server Farms");
        _root.setImage(Descr.getInstance().getResource("images/setup/serverfarm/serverfarm_root.gif"));
        _treeroot.addChild(_root);
        
        // Construct node for each existing server farm
		String[] farms = _sfModel.getFarmNames();
		// One node per farm name; an empty name array gives a root with no children.
		TreeNodeBD[] sfarms = new TreeNodeBD[farms.length];
        for (int i=0; i<farms.length;i++)
        {
            sfarms[i] = createFarmBD(farms[i]);
            sfarms[i].setImage(Descr.getInstance().getResource("images/setup/serverfarm/serverfarm_leaf.gif"));            
            _root.addChild(sfarms[i]);   
        }
        
        // Construct node for NAT Pools
        TreeNodeBD node = new TreeNodeBD()
		{
		    // The first click builds the NAT pool panel; later clicks reuse it and only refresh
		    // its contents before placing it on the right.
		    public void m$action()
		    {
        		if (poolsGrp == null)
        		    poolsGrp = new NATPoolsGrp(_poolModel);
        		else
        		    poolsGrp.refreshGroup();
        		    
        		mainSplitPane.setRight(poolsGrp); 
        	}
        };
        node.setAlias("NAT Pools");
        node.setLabel("NAT Pools");
        node.setImage(Descr.getInstance().getResource("images/setup/serverfarm/natpool_root.gif"));                        
        _treeroot.addChild(node);
    }
    
    /**
     * Throws away all nodes and the cached NAT pool panel, rebuilds the tree from the current
     * model, then expands and selects the Server Farms root. Callers use it after any change to
     * the set of farms so that the leaves match the model.
     */
    void reInitializeTree()
    {
        _tree.clear();
        // Clearing the cached panel forces the next NAT Pools click to build a new panel against
        // the current pool model.
        poolsGrp = null;
        populateTree();
        _tree.refresh();
		_tree.expandTree(_root);
		// Selecting the root leaves the tree pointing at the farm list rather than at a leaf that
		// may no longer exist.
		_tree.setSelectedNode(_root);
        
    }

    /**
     * Creates the root node; clicking it builds a new group holding the shared farm table and a
     * new Add/Edit/Delete button row, reloads the table rows, and shows the group on the right.
     */
    public TreeNodeBD createServerFarmsBD(final String title) 
    {
        TreeNodeBD tn = new TreeNodeBD() 
		{		
	      public void m$action() 
	      {
	        GroupBD group = new GroupBD(); 		
 		    group.add(_sfTbl);
 		    // constructButtons replaces _add, _edit and _delete on every click, so Edit and Delete
 		    // start disabled again each time the list is shown.
 		    group.add(constructButtons());
			_sfTbl.populateSFarmTable();
	 		
	 		group.setLabel(title); 	
	 		group.setHelpTag("view_server_farms_root"); 		
	 		mainSplitPane.setRight(group);  
	      }
		};
	    tn.setAlias(title);		
		tn.setLabel(title); 
		return tn;
    }

    /**
     * Creates a leaf for one farm. Its click builds the detail group and the leaf buttons, then
     * fills the newly built fields from the model's current copy of that farm.
     */
    public TreeNodeBD createFarmBD(final String name) 
    {
        TreeNodeBD tn = new TreeNodeBD() 
		{
            public void m$action() 
            {
        		GroupBD group = construct_farmleafgroup(name);
        		group.add(construct_farmleafbutton_group(name));
                        // Must run after construct_farmleafgroup, because that call creates the
                        // fields, tables and groups this method writes into.
                        populateContentPanel(_sfModel.getServerFarm(name));        
        		group.setLabel(name); 
        		group.setHelpTag("view_server_farms_leaf");         		
        		mainSplitPane.setRight(group);					    			  
            }
        };
	    tn.setAlias(name);		
		tn.setLabel(name); 
		return tn;
    }

    /**
     * Builds the Add, Edit and Delete buttons for the farm list and stores them in the shared
     * fields that the table's selection handler enables.
     */
    ButtonGroupBD constructButtons() 
    {		
		_add = new StdButtonBD(ButtonType.ADD) 
		{
		      public void m$action() 
		      {
		      	addFarm();
		      }
 		};		
 		
        _edit = new StdButtonBD(ButtonType.EDIT) 
		{
		      public void m$action() 
		      {
	   			// Edits the farm named in column 0 of the table's selected row.
	   			editFarm(_sfTbl.getValueAt(_sfTbl.getSelectedRow(), 0).toString());
		      }
 		};
        _edit.setEnabled(false);  
        
        _delete = new StdButtonBD(ButtonType.DELETE) 
		{
		      public void m$action() 
		      {
                  deleteFarm();
 		      }
 		};
        _delete.setEnabled(false);          

		ButtonGroupBD buttons = new ButtonGroupBD(Orientation.HORIZONTAL);
        ButtonBD[] _btn = { _add, _edit, _delete};
        buttons.add(_btn);
        return buttons;
    }       

    /**
     * Opens the farm dialog in add mode with an empty ServerFarm. An action of 0 from the dialog
     * is treated as confirmation: the table and tree are rebuilt and the new farm's row is
     * selected and remembered.
     */
    public void addFarm()
    {
    	ServerFarmDlg add = new ServerFarmDlg(_device, _sfModel, _rsModel, _mpModel, _poolModel, new ServerFarm(), true, false);
        add.open();
        if (add.getAction()==0)
	    {
            _sfTbl.populateSFarmTable();
            reInitializeTree();                   
            // The new row is found by the dialog's name field trimmed and upper-cased, so " web1 "
            // is looked up as "WEB1" in the table's name column.
            _selected = _sfTbl._name.getRowIndex(add._name.getVal().trim().toUpperCase());
            _sfTbl.setSelectedRow(_selected);
            _edit.setEnabled(true);
            _delete.setEnabled(true);            
        }
    }
	
	/**
	 * Opens the dialog on a clone of the stored farm, so cancelling leaves the model's copy
	 * untouched. On confirmation only the table is reloaded and the same name reselected; the tree
	 * is not rebuilt.
	 */
	void editFarm(String fname)
    {
		ServerFarm sf = _sfModel.getServerFarm(fname);
    	ServerFarmDlg edit = new ServerFarmDlg(_device, _sfModel, _rsModel, _mpModel, _poolModel, sf.cloneServerFarm(), true, true);
        edit.open();
        if (edit.getAction()==0)
	    {
            _sfTbl.populateSFarmTable();
            _sfTbl.setSelectedRow(_sfTbl._name.getRowIndex(fname));
		}
    }

    /**
     * Same dialog flow as editFarm, but started from a farm leaf; on confirmation it refreshes the
     * detail fields of the displayed leaf instead of the table.
     */
    void editLeafFarm(String fname)
    {
	ServerFarm sf = _sfModel.getServerFarm(fname);
    	ServerFarmDlg edit = new ServerFarmDlg(_device, _sfModel, _rsModel, _mpModel, _poolModel, sf.cloneServerFarm(), true, true);
        edit.open();
        if (edit.getAction()==0)
	    {
            populateContentPanel(_sfModel.getServerFarm(fname));
	}
    }
	
    /**
     * Deletes the selected farm after a yes/no prompt, then reselects a neighbouring row. If the
     * model rejects the deletion, its message is shown and the table and tree stay unchanged.
     */
    void deleteFarm()
    {
        int row = -1;
        String name = "";
        row = _sfTbl.getSelectedRow();
        // Nothing is selected, so there is nothing to delete.
        if (row==-1)
            return;
            
        name = _sfTbl._name.getVal(row).toString();
        int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
                                    getEngineIf().getMainFrame(),
                                    "Delete Server Farm",
                                    new StringBuffer().append("Delete Server Farm ").append(name).append(" ?").toString());
        // Only an explicit No cancels; any other answer goes ahead with the deletion.
        if (action==UIDMessageDialog.NO_CLICKED)
            return;
        
        try
        {
            _sfModel.deleteSfarm(name);
        }
        catch (DiceException ex)
        {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
                                        getEngineIf().getMainFrame(),
                                        "Delete Server Farm",
                                        ex.getMessage());
            return;
        }
        // The row is removed from the table only after the model deletion succeeds.
        _sfTbl.removeRow(row);
        // Counts the farms left in the model to decide whether any row can still be selected.
        int maxRow = _sfModel.getFarmNames().length;
        if (maxRow==0)
        {    
            _selected=-1;
        }
        reInitializeTree();
        // Selects the row above the deleted one, or row 0 if the first row was deleted. With 4
        // farms, deleting row 2 leaves 3 and selects row 1; deleting row 0 selects the new row 0.
        if (maxRow >= 1)
        {
            if (row == 0)
            {
                _sfTbl.setSelectedRow(row);
            }
            else
            {
                row = row - 1;
                _sfTbl.setSelectedRow(row);
            }
            _selected=row;
        }
        else 
        {
            _selected=-1;
        }
        
        // Edit and Delete stay enabled only while at least one farm is left.
        _delete.setEnabled(maxRow>=1);
        _edit.setEnabled(maxRow>=1);
    }

    /**
     * Copies one farm's settings into the detail fields, images and tables built by the leaf's
     * construct_* calls, so those must have run first. The address type and mask apply only to the
     * "Hash Address" predictor and are disabled for any other predictor.
     */
    void populateContentPanel(ServerFarm farm)
    {
	    _faction.setVal(farm.getfaction().getDescr());
	    _rcmap.setVal(farm.getRCMapName());
	    _pred.setVal(farm.getPredictor().getDescr());  
        // Decides on the predictor's display text, so it must match the description string that
        // the predictor returns.
        if (_pred.getVal().equals("Hash Address"))
        {
            _addrType.setVal(farm.getAddressType().getDescr());
	        _addrType.setEnabled(true);
	    	        // A null mask leaves the field's current text in place.
	    	        if (farm.getIPMask()!=null)
    	        {
		            _mask.setVal(farm.getIPMask().toString());
		        }
	        _mask.setEnabled(true);	        
	    }	            
	    else
	    {
            _addrType.setEnabled(false);
	        _mask.setEnabled(false);	        
	    }
	    	    
	    // Each NAT flag is shown as a tick or no-tick image on its label rather than as text.
	    if (farm.getServerNATStatus())
            _snat.setImage(Descr.getInstance().getResource("images/setup/tick.gif"));
        else 
            _snat.setImage(Descr.getInstance().getResource("images/setup/notick.gif"));

        // Updated only when back-end SSL is supported, matching construct_generalgroup, which lays
        // out _srcmac only in that case.
        if(_isBkSSLSupported)
        {
            if (farm.getSourceMac())
                _srcmac.setImage(Descr.getInstance().getResource("images/setup/tick.gif"));
            else
                _srcmac.setImage(Descr.getInstance().getResource("images/setup/notick.gif"));
        }
        String npool = farm.getNatPoolName();
        // A non-null pool name means client NAT is on: the tick is shown and the pool name is
        // displayed.
        if (npool!=null)
        {
            _cnat.setImage(Descr.getInstance().getResource("images/setup/tick.gif"));
            _clientPool.setVal(npool);
            _clientPool.setEnabled(true);
        }
        else
        {
            _cnat.setImage(Descr.getInstance().getResource("images/setup/notick.gif"));
            _clientPool.setVal("");
            _clientPool.setEnabled(false);
        }
        
        // Refresh so that the NAT components are laid out again
        _natgroup.refresh();   
         
        _retryCount.setVal(farm.getRetryCount());
        // The retry fields are enabled only when the farm's health flag is set.
        _retryCount.setEnabled(farm.getHealthFlag());
        _retryInterval.setVal(farm.getRetryInterval());
        _retryInterval.setEnabled(farm.getHealthFlag());

        populateProbeTable(farm);

        // Reloads the real server table from the same farm object.
        _rsTbl.populateTable(farm);
    }

    /**
     * Replaces the probe rows with the farm's probe names, one row per name in the order returned,
     * then refreshes the table.
     */
    void populateProbeTable(ServerFarm farm)
    {
    	_probeTbl.clearRows();
	String[] pb = farm.getProbes();
	for(int row=0; row < pb.length; row++)
    {
        _pbName.appVal(pb[row]);
    }
        _probeTbl.refresh();
    }

    /**
     * Wraps the detail layout for the named farm in a group labelled with its name.
     */
    public GroupBD construct_farmleafgroup(final String fname)
    {
        GroupBD group = new GroupBD();
		group.setLabel(fname);
		group.add(construct_farmgroup(_sfModel.getServerFarm(fname)));
		return group;	
    }

    /**
     * Builds the leaf buttons; both capture the farm name, so they act on the farm that was
     * clicked even after other leaves are opened.
     */
    public ButtonGroupBD construct_farmleafbutton_group(final String fname)
    {	    	
    	_rdvserver = new ButtonBD()
        {
            public void m$action()
			{
		    	// The farm is fetched again when the button is pressed, so the dialog sees the
		    	// model's current object for that name.
		    	RedirectTableDlg rdvDlg = new RedirectTableDlg(_device, _sfModel.getServerFarm(fname) );									
                rdvDlg.open();		    	
            }
        };
		_rdvserver.setLabel("Redirect Virtual Server...");
    	
    	_editleaf = new StdButtonBD(ButtonType.EDIT)
        {
        	public void m$action()
            {
        	    editLeafFarm(fname);
        	}
        };

        ButtonGroupBD buttons = new ButtonGroupBD(Orientation.HORIZONTAL);
        ButtonBD[] btn = {_rdvserver, _editleaf};
        buttons.add(btn);
       	return buttons; 	

    }

    /**
     * Stacks the general, real-server and health groups in one column; only the real-server row
     * has weight 1.0 and fills both ways, so it takes any spare space.
     */
    public GroupBD construct_farmgroup(ServerFarm farm)
    {
        GroupBD group = new GroupBD();
                        
        group.add(construct_generalgroup(farm), new LayoutConstraints().
			setGridx(0).setGridy(0).setWeighty(0.0).setWeightx(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
        group.add(construct_realgroup(farm), new LayoutConstraints().
			setGridx(0).setGridy(1).setWeighty(1.0).setWeightx(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0,0,0,0));

        group.add(construct_failgroup(), new LayoutConstraints().
			setGridx(0).setGridy(2).setWeighty(0.0).setWeightx(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
        
        return group;
    }
    
    /**
     * Lays out the Predictor group and the NAT group side by side and stores their fields in the
     * shared members.
     */
    GroupBD construct_generalgroup(ServerFarm farm)
    {
        GroupBD group = new GroupBD();
        group._layoutMode = Orientation.HORIZONTAL;
                
        GroupBD predgroup = new GroupBD();
        predgroup.setLabel("Predictor");
        _pred = new StringFieldBD();
        _pred.setAlias("Load-balancing Algorithm");
        _pred._options.incl(FieldOption.READONLY);
        predgroup.add(_pred);
        
        _addrTypegroup = new GroupBD();
        _addrTypegroup._layoutMode = Orientation.HORIZONTAL;
        
        _addrType = new StringFieldBD();
        _addrType.setAlias("Mask Type");
        _addrType.setVal("Both");
        // Width is sized from a sample string rather than a character count.
        _addrType.setWidth("Destination ");
        _addrType._options.incl(FieldOption.READONLY);
        _addrTypegroup.add(_addrType);
        
        _mask = new StringFieldBD();
        _mask.setAlias("Mask");
        _mask.setWidth("255.255.255.255");
        _mask._options.incl(FieldOption.READONLY);
        _addrTypegroup.add(_mask);

        // The mask controls are disabled here; populateContentPanel enables them only for the
        // "Hash Address" predictor.
        _addrTypegroup.setEnabled(false);
        predgroup.add(_addrTypegroup);
        group.add(predgroup, new LayoutConstraints().
			setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
        
        _natgroup = new GroupBD();
        
        GroupBD snatgroup = new GroupBD();
        snatgroup._layoutMode = Orientation.HORIZONTAL;
  
        GroupBD cnatgroup = new GroupBD();
        cnatgroup._layoutMode = Orientation.HORIZONTAL;

        _clientPool = new StringFieldBD();
        _clientPool.setAlias("Pool");
        _clientPool.setWidth("Example Pool");
        _clientPool._options.incl(FieldOption.READONLY);

        _snat = new LabelBD();
        // The tick images are placeholders until populateContentPanel sets tick or no-tick per
        // farm.
        _snat.setImage(Descr.getInstance().getResource("images/setup/tick.gif"));
        _snat.setText("Server NAT");

        _srcmac = new LabelBD();
        _srcmac.setImage(Descr.getInstance().getResource("images/setup/tick.gif"));
        _srcmac.setText("Back-end SSL Encryption");

        _cnat = new LabelBD();
        _cnat.setImage(Descr.getInstance().getResource("images/setup/tick.gif"));
        _cnat.setText("Client NAT");

        snatgroup.add(_snat);
        // The back-end SSL label is laid out only when the system model reports support.
        if(_isBkSSLSupported)
            snatgroup.add(_srcmac);
        cnatgroup.add(_cnat);
        cnatgroup.add(_clientPool);
        
        _natgroup.setLabel("NAT");
        _natgroup.add(snatgroup);
        _natgroup.add(cnatgroup);
        
        group.add(_natgroup, new LayoutConstraints().
			setGridx(1).setGridy(0).setWeightx(1.0).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL));
        
        return group;
    }
                
    /**
     * Builds the real server table for the farm plus the admin status menu; selecting a real
     * server row enables the menu.
     */
    GroupBD construct_realgroup(ServerFarm farm)
    {
    	GroupBD group = new GroupBD();
		group.setLabel("Real Servers");
	
		_rsTbl = new RealsTable(farm, true)
		{					
			public void g$onSelect() 
			{
                
                // Enables the menu that construct_instantDeliveryBtn created when this group was
                // built.
                _setMenu.setEnabled(true);
			}
		};
	
	    group.add(_rsTbl);
	   	group.add(construct_instantDeliveryBtn());	            
        return group;  
    }

    /**
     * Builds the admin status menu button; each item calls setAdminStatus with its own status, and
     * the item aliases come from the status descriptions.
     */
    ButtonGroupBD construct_instantDeliveryBtn()
    {
        _setMenu = new MenuButtonBD(); 
        _setMenu.setLabel("Set Admin Status");	
        _setMenu.setImage(Descr.getInstance().getResource("images/setup/instant_deliver.gif")); 
        _inser = new ActionMenuItemBD()
        {
    		  public void m$action() throws Exception
    		  {
    		      setAdminStatus(RealStatus.IS);
              } 
        };
        _inser._alias = RealStatus.IS.getDescr();    
         
        _inserby = new ActionMenuItemBD()
        {
    		  public void m$action() throws Exception
    		  {
    		      setAdminStatus(RealStatus.ISS);
              } 
        };
        _inserby._alias = RealStatus.ISS.getDescr();    
         
        
        _outser = new ActionMenuItemBD()
        {
    		  public void m$action() throws Exception
    		  {
    		      setAdminStatus(RealStatus.OOS);
              } 
        };
        _outser._alias = RealStatus.OOS.getDescr(); 
	   	       
        // Offer the ISS status only when the system model supports it
        SystemModel sysModel = (SystemModel)(_device.getModel(SystemModel.class));
        
        // The menu order is IS, ISS, OOS when supported and IS, OOS otherwise.
        int menuSize = 2;
        if(sysModel.isSupported())
        {
        	menuSize = 3;
        }

        ActionMenuItemBD[] menuItems = new ActionMenuItemBD[menuSize];
        menuItems[0] = _inser;
        // Index 0 is always IS; the switch fills the remaining slots so that OOS is always last.
        switch (menuSize)
		{
			case 3:
        		menuItems[1] = _inserby;
        		menuItems[2] = _outser;
        		break;
        
        
        case 2:
        	menuItems [1] = _outser;
        	break;
		} 
	
		
        MenuBD setStatusMenu = new MenuBD();           
        setStatusMenu._items = menuItems;
        _setMenu._menu = setStatusMenu;
        
        // Disabled until a real server row is selected in the table.
        _setMenu.setEnabled(false);
        
        ButtonGroupBD buttons = new ButtonGroupBD(Orientation.HORIZONTAL); 
        ButtonBD[] _btn = { _setMenu };
        buttons.add(_btn);
        return buttons;      	
	}
    
    /**
     * Builds the Health Checkup group: fail action, HTTP return code and retry fields on one side
     * and the associated probes table on the other, all read-only.
     */
    GroupBD construct_failgroup()
    {
        GroupBD group = new GroupBD();
        group.setLabel("Health Checkup");
	    group._layoutMode = Orientation.HORIZONTAL;
              
        GroupBD failgroup = new GroupBD();
        _faction = new StringFieldBD();
        _faction.setAlias("Fail Action");
        _faction._options.incl(FieldOption.READONLY);
        failgroup.add(_faction);

        _rcmap = new StringFieldBD();
        _rcmap.setAlias("HTTP Return Code");
        _rcmap._options.incl(FieldOption.READONLY);
        failgroup.add(_rcmap);

        GroupBD healthgroup = new GroupBD();
        healthgroup.setLabel("Inband health checkup");
        _retryCount = new IntegerFieldBD();
        _retryCount.setAlias("Number of Retries");
        _retryCount._options.incl(FieldOption.READONLY);
        
        _retryInterval = new IntegerFieldBD();
        _retryInterval.setAlias("Retry Interval (sec.)");
        _retryInterval._options.incl(FieldOption.READONLY);

        healthgroup.add(_retryCount);
        healthgroup.add(_retryInterval);
        failgroup.add(healthgroup);

        GroupBD probegroup = new GroupBD();
        _probeTbl = new TableBD();
        _pbName = new StringColumnBD();        
        _pbName.setLabel("Associated Probes");
        _probeTbl.add(_pbName);
        probegroup.add(_probeTbl);  

        group.add(failgroup);
        group.add(probegroup);
        return group;
    }

	/**
	 * Changes the admin status of the selected real servers in the farm whose tree node is
	 * selected, after confirmation. Servers already at the target status are skipped, and if none
	 * are left nothing is sent.
	 */
	void setAdminStatus(RealStatus status) 
	{
        int[] rows = _rsTbl.getSelectedRows();

        // No selection: shows an error and sends nothing.
        if (rows.length <= 0)
        {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, 
                getEngineIf().getMainFrame(),
                new StringBuffer().append("Set Admin Status to ").append(status.getDescr()).toString(),
                "You must select a row from the table to apply this operation.");
            return;
		}
		
		int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, 
		    getEngineIf().getMainFrame(),
			new StringBuffer().append("Set Admin Status to ").append(status.getDescr()).toString(),
			new StringBuffer().append("This operation will change the admin status of the selected real servers to ")
                        .append(" ").append(status.getDescr()).append(" immediately.\n\nDo you want to continue ?").toString());
                  
            // Only an explicit No cancels the change.
            if (action==UIDMessageDialog.NO_CLICKED)
                return;
                
            try
            {
                String[] reals = new String[rows.length];
                // The farm is taken from the tree's selected node alias, not from the real server
                // table.
                TreeNodeBD node = _tree.getSelectedNode();
                if(node!=null)
                {       
                    Vector vc= new Vector();
                    for(int i=0;i<reals.length;++i)
                    {
                        reals[i] = _rsTbl.getValueAt(rows[i], 0).toString();
                        if(_sfModel.isFarmExist(node._alias))
                        {
                            ServerFarm farmtemp = _sfModel.getServerFarm(node._alias);
                            // When the table name is not a real of the farm, the name with ":0"
                            // appended is used for the lookup and sent in the request instead.
                            if(farmtemp.isRealExist(reals[i])==false)
                            {
                        		reals[i] = new StringBuffer().append(reals[i]).append(":0").toString();
                            }
                            Reals temprl = farmtemp.getReal(reals[i]);
                            // Only servers whose current status differs from the target are
                            // queued, so requests that would change nothing are skipped.
                            if(temprl.getStatus()!=status)
                            {
                                vc.add(reals[i]);
                            }
                        }
                        else
                        {
                            Log.println(new StringBuffer().append("Server Farm does not exist : ").append(node._alias).toString());  
                        }    
                    }
                    int size= vc.size();
                    String[] realsList = new String[size];
                    if(size==0)
                    {
                        return;
                    }
                    else
                    {
                        vc.copyInto(realsList);
                        // Names are sorted before delivery; for example, ["r3", "r1"] is sent as
                        // ["r1", "r3"].
                        Arrays.sort(realsList);
                        // Delivery runs on its own thread, so the event thread is not blocked
                        // while the switch is contacted.
                        Thread	thrd = new Thread(new DeliverAdminStatus(node._alias, realsList, status));
                        thrd.start();
                    }
                }
            }
            catch (Exception ex)
            {
                Log.printStackTrace(ex);
            }     
	}



	/**
	 * Background task that sends one admin-status change for a list of reals in one farm, shows
	 * progress while it runs, and then reloads the real server table.
	 */
	class DeliverAdminStatus implements Runnable
	{
		String _serfarmName;
		String[] _realsName;
		RealStatus _status;
		/**
		* Exception thrown while delivering the admin status.
		* If null, the delivery was successful
		*/
		Exception  _ex;

		/**
		 * Stores the farm name, the sorted real names and the target status for run.
		 */
		DeliverAdminStatus(String serfarmName, String[] realsName, RealStatus status)
		{
			super();
			_serfarmName = serfarmName;
			_realsName   = realsName;
			_status      = status;
			
		}
		public void run()
	    {
            
	        // Progress stays null when there is no engine; the delivery then runs without a
	        // progress display.
	        ProgressIf progress = null;
	        EngineIf engine = getEngineIf();
	        if (engine != null)
	        {
	            engine.getProgressIf().clear();
	            // Reserves three progress units per real server, so 4 reals give a total of 12.
	            engine.getProgressIf().init((_realsName.length * 3));
	            engine.getProgressIf().setContent("Please wait while the configuration is delivered to the switch.");
	            engine.getProgressIf().start(true);
	            engine.getProgressIf().info("Delivering to the switch.");
	            progress = engine.getProgressIf();
	        }
	        try
	        {
	            // Any exception from delivery is logged and kept in _ex instead of ending the
	            // thread, so the progress display is still closed afterwards.
	            _sfModel.deliverAdminStatus(_serfarmName, _realsName, _status, new DeliveryProgress(progress));
            } 
	        catch (Exception ex)
            {
                Log.printStackTrace(ex);
				_ex = ex;
	        }
	        if (engine != null && engine.getProgressIf() != null)
		        engine.getProgressIf().exit();
	        // The error dialog needs the engine's main frame, so the error is only logged when
	        // there is no engine.
	        if (_ex != null && engine != null)
	            UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
	                engine.getMainFrame(),
	                new StringBuffer().append("Set Admin Status to ").append(_status.getDescr()).toString(),
	                _ex.getMessage());
			// Runs whether or not delivery failed, so the table shows the statuses the model now
			// holds.
			_rsTbl.populateTable();
			// Disables the menu so that a new row must be selected before the next change.
			_setMenu.setEnabled(false);
	        
	    }
    }
}
