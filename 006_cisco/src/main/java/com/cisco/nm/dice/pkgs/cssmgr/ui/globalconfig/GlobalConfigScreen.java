/*
 * Builds the Global Settings content area: a vertical split pane with a navigation tree of Access,
 * Software Management, SNMP and Clock nodes on one side and the panel for the chosen node on the
 * other. The constructor fetches the restrict, SNMP, boot and clock controllers from the Device
 * and waits for each to reach ModelState.CONSTRUCTED, so every panel later built from them gets a
 * constructed model. createGlobalConfigTree must then be called to fill the screen; until then the
 * group has only its title and help tag. Each node builds its panel on first selection, reuses it
 * afterwards, and registers itself as the engine's current node.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.globalconfig;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.BootController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.RestrictController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.SnmpController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.system.ClockController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.uid.engine.Engine;

/*********************************************************************************
 * This is the Topmost level of the Global Settings package.     				 *
 *                                                                               *
 ********************************************************************************/
public class GlobalConfigScreen extends ContentGroupBD {

	private Device                     _device;
	private RestrictController         _restrictCtrl;
	private AccessInfoGrp              _accessInfoGrp;
	private SnmpController             _snmpCtrl;
	private SnmpGrp                    _snmpGrp;
	private SnmpTrapGrp                _snmpTrapGrp;
	private BootController             _bootCtrl;
	private BootGrp                    _bootGrp;
	private ClockController            _clockCtrl;
	private ClockGrp                   _clockGrp;
	/**
	 * Shared by all four node actions; each setRight call replaces whatever panel the previous
	 * selection put on the right.
	 */
	private SplitPaneBD                mainSplitPane = new SplitPaneBD();


	private TreeBD _tree = null;

    /**
     * Indexes are used by position: 0 Access, 1 SNMP, 2 Clock, 3 Software Management, 4 the screen
     * title. Node insertion order differs from this order, so check the index used at each
     * setImage call when editing either list.
     */
    private static final String[] imageNames = { "globalsettings/New_access_control_policy.gif",
		                                 "globalsettings/snmp_configuration.gif",
						 "globalsettings/clock16.gif",						 
						 "globalsettings/boot_config16.gif",
						 "globalsettings/global_setting16.gif"};
 
					 
	/** Creates Global Settings Object   */
	public GlobalConfigScreen(Device device) throws Exception {
		_device = device;
		// getModel returns a general type, hence the cast. The wait must finish before the
		// controller is handed to any panel.
		_restrictCtrl = (RestrictController) _device.getModel(RestrictController.class);
		_restrictCtrl.waitForState(ModelState.CONSTRUCTED);

		_snmpCtrl = (SnmpController) _device.getModel(SnmpController.class);
		_snmpCtrl.waitForState(ModelState.CONSTRUCTED);							 

                _bootCtrl = (BootController) _device.getModel(BootController.class);
		_bootCtrl.waitForState(ModelState.CONSTRUCTED);

		_clockCtrl = (ClockController) _device.getModel(ClockController.class);
		_clockCtrl.waitForState(ModelState.CONSTRUCTED);

		// Index 4 is the title icon only; no tree node uses it.
		setTitle(Util.getImageURL(imageNames[4]),"Global Settings");
		setHelpTag("global_settings_main");
		
	}

	
	/**
	 * Create the  Global settings Tree
	 *
	 **/
	public void createGlobalConfigTree() {

                // Set before any child is added to the split pane, so the layout direction is
                // fixed before the tree and panels go in.
                mainSplitPane._orientation = Orientation.VERTICAL;
		
                _tree = new TreeBD();
                TreeNodeBD treeroot = new TreeNodeBD();
                _tree.setRoot(treeroot);
                // The root only groups the four nodes; hiding it here and calling
                // setShowRoot(false) below shows them as top-level entries.
                treeroot._visibility = false;


                // The panel is built only on first click and then kept, so its state survives
                // switching between nodes.
                TreeNodeBD _nodeAccess = new TreeNodeBD() {
				public void m$action() {												
					if(_accessInfoGrp == null)
						_accessInfoGrp = new AccessInfoGrp(_restrictCtrl);

					mainSplitPane.setRight(_accessInfoGrp);
					((Engine) getEngineIf())._currentTreeBD._currentNode = this;

				}
			}; 
                
        
         _nodeAccess.setAlias("Access");
         _nodeAccess.setLabel("Access");
         _nodeAccess.setImage(Util.getImageURL(imageNames[0]));
         // Children appear in the order they are added, so this node comes first.
         treeroot.addChild(_nodeAccess);			

         TreeNodeBD _nodeBoot = new TreeNodeBD() {
                           public void m$action() {
						   if(_bootGrp == null) 
							   _bootGrp  = new BootGrp(_bootCtrl);

						   mainSplitPane.setRight(_bootGrp);
						   ((Engine) getEngineIf())._currentTreeBD._currentNode = this;

					   } 

						   };
         _nodeBoot.setAlias("Software Management");
		 _nodeBoot.setLabel("Software Management");
		 _nodeBoot.setImage(Util.getImageURL(imageNames[3]));
		 treeroot.addChild(_nodeBoot);
		

		// The SNMP node shows the trap panel, built from the same SNMP controller.
		TreeNodeBD _nodeSnmp = new TreeNodeBD() {
							   public void m$action() {
								   if(_snmpTrapGrp == null)
                                                                      _snmpTrapGrp = new SnmpTrapGrp(_snmpCtrl);

                                                                  mainSplitPane.setRight(_snmpTrapGrp);
                                                                  ((Engine) getEngineIf())._currentTreeBD._currentNode = this;

							} 

                                                         
							    };
		 _nodeSnmp.setAlias("SNMP");
                 _nodeSnmp.setLabel("SNMP");
                 _nodeSnmp.setImage(Util.getImageURL(imageNames[1]));
		 treeroot.addChild(_nodeSnmp);
		 
				 			
		 
		 // Added last, so Clock is the fourth entry even though its icon is index 2.
		 TreeNodeBD _nodeClock = new TreeNodeBD() {
                            public void m$action() {
						    if(_clockGrp == null) 
						    	_clockGrp  = new ClockGrp(_clockCtrl); 
							
						    mainSplitPane.setRight(_clockGrp);	
						    ((Engine) getEngineIf())._currentTreeBD._currentNode = this; 

						}
					    
						   };
		 _nodeClock.setAlias("Clock");
		 _nodeClock.setLabel("Clock");
		 _nodeClock.setImage(Util.getImageURL(imageNames[2]));
		 treeroot.addChild(_nodeClock);



                _tree.setShowRoot(false);
                
		
		
		
		
                ((Engine) getEngineIf())._currentTreeBD = _tree;
		// The tree goes on the left before the split pane is added to this group; the right side
		// stays empty until a node action runs.
		mainSplitPane.setLeft(_tree);
		add(mainSplitPane);
	}

	public void g$onDisplay() {
         
	 }

}

/*
 *	Local Variables:
 *	mode:java
 *	c-basic-offset:4
 *	End:
 */
