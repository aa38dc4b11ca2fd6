/*
 * Builds a screen split into a tree on the left, with Policies, Maps and Sticky Groups branches,
 * and on the right the view for the node last clicked. The constructor gets the map, sticky,
 * policy and system models from the device and prebuilds the policy table and five map tables;
 * construct must run before onDisplay or reloadTree, since both use the tree it creates.
 * createTreeNodeBD binds an integer code to each node, and a click switches on that code to choose
 * the right-hand panel. The tree is rebuilt from the policy model's names each time it is shown or
 * reloaded.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.policies;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.MapModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.policy.PolicyModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.SGType;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.StickyModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VserverModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.maps.MapTableGrp;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.sticky.StickyScreen;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.uid.base.VariantBD;

public class PolicyMainScreen extends ContentGroupBD {
    SplitPaneBD _mainSplitPane;
    public TreeBD _tree;
    public TreeNodeBD _policyroot,_maproot,_cookieroot,_headeroot,_retcoderoot,_urlroot,_stickyroot;
    GroupBD _contentGrp;
    VariantBD _policyMain;
    ComboValue _policyMainVal;
    /**
     * Node codes passed to createTreeNodeBD. Icons are chosen by range, with 2 to 5 as map leaves
     * and 7 to 10 as sticky leaves, so renumbering these codes changes which icon a node gets.
     */
    public static final int POLICY_ALL = 1;
    public static final int MAP_COOKIE = 2;
    public static final int MAP_RETURN_CODE = 3;
    public static final int MAP_URL = 4;
    public static final int MAP_HEADER = 5;
    public static final int MAP_ALL = 6;
    public static final int STICKY_COOKIE_ACTION = 7;
    public static final int STICKY_HEADER_ACTION = 8;
    public static final int STICKY_NEMASK_ACTION = 9;
    public static final int STICKY_SSL_ACTION = 10;
    public static final int STICKY_ALL = 11;
    public static final int CONDITION_ALL = 12;    
    public static final int ACTION_ALL = 13;
        
    
    MapTableGrp _mTGa, _mTGc, _mTGr, _mTGu, _mTGh;
    Device _device;
    MapModel _mm;
    StickyModel _sm;
    PolicyModel _pm;
    SystemModel _sysModel;
    VserverModel _vs=new VserverModel();
    
    PolicyTableGrp _pTG;
    StickyScreen _sTG;
    /**
     * Set from the system model in the constructor; when false, the Header entry is left out of
     * the Sticky Groups branch.
     */
    boolean _isHdrStySupported;
    
    public PolicyMainScreen(Device device) throws Exception{ 
    	
        _device = device;
       	// Each model class is loaded by name on first use and cached in a static field, so later
       	// constructions reuse the cached Class instead of looking it up again.
       	_mm = (MapModel)_device.lookupModel(mapModelClass == null ? (mapModelClass = loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.MapModel")) : mapModelClass);
    	_sm = (StickyModel)_device.lookupModel(stickyModelClass == null ? (stickyModelClass = loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.StickyModel")) : stickyModelClass);
    	_pm = (PolicyModel)_device.lookupModel(policyModelClass == null ? (policyModelClass = loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.features.policy.PolicyModel")) : policyModelClass);
        _sysModel =(SystemModel)_device.lookupModel(systemModelClass == null ? (systemModelClass = loadClass("com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel")) : systemModelClass);
    	_isHdrStySupported=_sysModel.isCSM4_2_FeaturesSupported();
    	
    	// If any of the three feature models is not yet constructed, the constructor blocks until
    	// all three are, waiting on them one after another before the tables below are created.
    	if ((_mm.getState() != ModelState.CONSTRUCTED) || (_sm.getState() != ModelState.CONSTRUCTED) || (_pm.getState() != ModelState.CONSTRUCTED)){
    	    _mm.waitForState(ModelState.CONSTRUCTED);
    	    _sm.waitForState(ModelState.CONSTRUCTED);
    	    _pm.waitForState(ModelState.CONSTRUCTED);
    	}
    	 
        // The policy table and the five map tables are built once here and reused on every click
        // of their nodes, unlike the sticky views, which are recreated on each click.
        _pTG          = new PolicyTableGrp(_device, this);
        
    	_mTGa         = new MapTableGrp(_device, "all", true, false, this);
    	_mTGa.setLabel("Maps");
    	
    	_mTGc         = new MapTableGrp(_device, "cookie", true, false,this);
    	_mTGc.setLabel("Cookie Maps");
    	
    	_mTGr         = new MapTableGrp(_device, "retcode", true, false,this);
    	_mTGr.setLabel("Return Code Maps");
    	
    	_mTGu         = new MapTableGrp(_device, "url", true, false, this);
    	_mTGu.setLabel("URL Maps");
    	
    	_mTGh         = new MapTableGrp(_device, "header", true, false, this);    
    	_mTGh.setLabel("Header Maps");
    	
        setTitle(Descr.getInstance().getResource("images/setup/policy/policy_leaf.gif"),"Policies, Maps and Sticky Groups");
       
    }
	
    /**
     * Rebuilds the tree from scratch so the Policies branch matches the model's current policy
     * names, then opens that branch and selects it. This uses _tree, so construct must already
     * have run.
     */
    public void g$onDisplay(){
        _tree.clear();
        constructTree();
        _tree.refresh();
    	_tree.expandTree(_policyroot);
        _tree.setSelectedNode(_policyroot);
    }
	
    /**
     * Creates the split pane and tree, registers the pane as this group's only component, and
     * returns it; this method fills only the left side.
     */
    public SplitPaneBD construct(){
        _mainSplitPane 				= new SplitPaneBD();
        _mainSplitPane._orientation 	= Orientation.VERTICAL; 
        _tree 				        = new TreeBD();
        constructTree();
        _mainSplitPane.setLeft(_tree);        
        _components = new ComponentBD[1];
        _components[0] = _mainSplitPane;
       
        return _mainSplitPane;     
    }
    
    /**
     * Performs the same rebuild as onDisplay, but opens all three branches and sets no selection.
     */
    public void reloadTree() {
        _tree.clear();
        constructTree();
        _tree.refresh();
    	_tree.expandTree(_policyroot);
        _tree.expandTree(_maproot);
    	_tree.expandTree(_stickyroot);
    }
    
    /**
     * Replaces the tree root and reassigns every branch field, so nodes kept from an earlier build
     * are no longer the ones these fields point to. One leaf per policy name is added under
     * Policies with code CONDITION_ALL; an empty name list leaves that branch without children.
     */
    public void constructTree(){
		String[] pNames=_pm.getPolicyNames();
		TreeNodeBD treeroot=new TreeNodeBD();
		treeroot.setAlias("Policies, Maps and Sticky Groups");
		_tree.setRoot(treeroot);
		_policyroot=createTreeNodeBD("Policies",POLICY_ALL);
		_policyroot.setImage(Descr.getInstance().getResource("images/setup/policy/policy_root.gif"));
	    treeroot.addChild(_policyroot);
		for (int i=0; i<pNames.length;i++){		    
			TreeNodeBD t=createTreeNodeBD(pNames[i],CONDITION_ALL);
			t.setAlias(pNames[i]);
			t.setImage(Descr.getInstance().getResource("images/setup/policy/policy_leaf.gif"));
		    _policyroot.addChild(t);
		}

		_maproot=createTreeNodeBD("Maps",MAP_ALL);
		_maproot.setImage(Descr.getInstance().getResource("images/setup/map/map_root.gif"));
		treeroot.addChild(_maproot);
		_cookieroot=createTreeNodeBD("Cookie",MAP_COOKIE);
		_retcoderoot=createTreeNodeBD("Return Code",MAP_RETURN_CODE);
		_urlroot=createTreeNodeBD("URL",MAP_URL);
		_headeroot=createTreeNodeBD("Header",MAP_HEADER);
		_maproot.addChild(_cookieroot);
		_maproot.addChild(_retcoderoot);
		_maproot.addChild(_urlroot);
		_maproot.addChild(_headeroot);
		
		_stickyroot=createTreeNodeBD("Sticky Groups",STICKY_ALL);
		_stickyroot.setImage(Descr.getInstance().getResource("images/setup/sticky/sticky_root.gif"));
		treeroot.addChild(_stickyroot);
		// The sticky leaves are labelled with a trailing space, "Cookie " and "Header ", unlike
		// the map leaves "Cookie" and "Header".
		_stickyroot.addChild(createTreeNodeBD("Cookie ",STICKY_COOKIE_ACTION));
		if(_isHdrStySupported){
			_stickyroot.addChild(createTreeNodeBD("Header ",STICKY_HEADER_ACTION));
		}
		_stickyroot.addChild(createTreeNodeBD("Netmask",STICKY_NEMASK_ACTION));
		_stickyroot.addChild(createTreeNodeBD("SSL",STICKY_SSL_ACTION));
    }
	
    public TreeNodeBD createTreeNodeBD(String type, int selectMap) {
        
        String imageLoc="";
        // Picks the icon from the code's range. For example, 9 lies in 7..10 and gets the sticky
        // leaf icon, and 5 lies in 2..5 and gets the map leaf icon. Codes 1, 6, 11 and 12 get no
        // path here; constructTree sets their image after creation.
        if (selectMap >=STICKY_COOKIE_ACTION && selectMap <=STICKY_SSL_ACTION)
            imageLoc="images/setup/sticky/sticky_leaf.gif";
        else if (selectMap >=MAP_COOKIE && selectMap <=MAP_HEADER)
            imageLoc="images/setup/map/map_leaf.gif";
        
        // The anonymous node captures selectMap and type, and a click shows the panel for that
        // code. Map codes reuse the prebuilt tables, sticky codes build a new StickyScreen on each
        // click, and CONDITION_ALL builds a CAV for the policy named by type. Code 13 has no case,
        // so a node with that code does nothing when clicked.
        TreeNodeBD tn = new TreeNodeBD() {
	        public void m$action() {
	            switch (selectMap) {
	                case MAP_COOKIE: 
	    	    		_mTGc.setHelpTag("view_cookie_map");
	    	            _mainSplitPane.setRight(_mTGc);
	                    break;
	                case MAP_HEADER:
	    	    		_mTGh.setHelpTag("view_header_map");
	    	    		_mainSplitPane.setRight(_mTGh);
	                    break;
	                case MAP_URL:
	    	    		_mTGu.setHelpTag("view_URL_map");
	    	        	_mainSplitPane.setRight(_mTGu);
	                    break;
	                case MAP_RETURN_CODE:
	                    _mTGr.setHelpTag("view_returncode_map");
	        			_mainSplitPane.setRight(_mTGr);
	                    break;
	                case POLICY_ALL:
	                	try {
	                    _pTG.setHelpTag("view_policy_node_root");
	                    _mainSplitPane.setRight(_pTG);
	                	} catch (Exception ex) {
	                	    // on failure the cookie map view is shown instead
	                	    _mTGc.setHelpTag("view_cookie_map");
	                	    _mainSplitPane.setRight(_mTGc);
                    }
	                    break;
	                case MAP_ALL: 
	                    _mTGa.setHelpTag("view_map_root");
	                    _mainSplitPane.setRight(_mTGa);
	                    break;
	                case STICKY_COOKIE_ACTION:
	                    _sTG = new StickyScreen(_sm, SGType.cookie);
	                    _mainSplitPane.setRight(_sTG);
	                	break;
	                case STICKY_HEADER_ACTION:
	                    _sTG = new StickyScreen(_sm, SGType.header);
	                    _mainSplitPane.setRight(_sTG);
	                	break;
	                case STICKY_NEMASK_ACTION:
	                    _sTG = new StickyScreen(_sm, SGType.netmask);
	                    _mainSplitPane.setRight(_sTG);
	                	break;
	                case STICKY_SSL_ACTION:
	                    _sTG = new StickyScreen(_sm, SGType.ssl);
	                    _mainSplitPane.setRight(_sTG);
	                	break;
	                case STICKY_ALL:
	                    _sTG = new StickyScreen(_sm, SGType.all);
	                    _mainSplitPane.setRight(_sTG);	    
	                    break;
	                case CONDITION_ALL:
	                	CAV c=new CAV(_device, type,_mm,_pm,true);
	                	c.setHelpTag("view_policy_node_leaf");
	                    _mainSplitPane.setRight(c.rightPaneGrp());
	                	break;
			}
		} 
	    };
	    // type serves as both the node's alias and its visible label.
	    tn.setAlias(type);
	    tn.setLabel(type);
	    tn.setImage(Descr.getInstance().getResource(imageLoc));
        return tn;
    }

	static Class mapModelClass;
	static Class stickyModelClass;
	static Class policyModelClass;
	static Class systemModelClass;

	// Resolves a model class by name for the lazily cached class fields above
	static Class loadClass(String className) {
		try {
			// A missing class is rethrown as NoClassDefFoundError with the ClassNotFoundException
			// as its cause, so this method declares no checked exception.
			return Class.forName(className);
		} catch(ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
