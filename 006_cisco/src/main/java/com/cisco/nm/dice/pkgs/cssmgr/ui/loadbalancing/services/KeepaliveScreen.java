/*
 * Shows the keepalive screen for one device as a split pane, with a tree on the left and a
 * keepalive table group on the right. The right side appears once the tree's single visible node
 * is acted on. The constructor fetches the device's keepalive controller and waits for its
 * CONSTRUCTED state but adds no content; createKeepaliveTree must be called to build and add the
 * split pane.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.services;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.Descr;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.KeepaliveController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class KeepaliveScreen extends ContentGroupBD {
	 
    Device _device;
    KeepaliveController _keepaliveModel;
    KeepaliveTableGrp _keepaliveTableGrp;
    SplitPaneBD mainSplitPane = new SplitPaneBD();
      /**
       * Only entry 0 is read, for the tree node's image.
       */
      private static String[] imageNames = { 
	    "images/loadbalancing/keepalives/keepalive_root.gif" 
  	  };

    public TreeBD _tree = null ; 
    
	public KeepaliveScreen(Device device) throws Exception {
		_device = device;

        //  Get the model for this device.
        _keepaliveModel = ( KeepaliveController) _device.getModel( KeepaliveController.class) ;        
        // Runs before the controller is handed to any table group, so later reads see the model in
        // its CONSTRUCTED state.
        _keepaliveModel.waitForState(  ModelState.CONSTRUCTED) ;

		setTitle (Util.getImageURL("images/loadbalancing/keepalives/keepalive_leaf.gif"), "Named Keepalives") ; 
	    setHelpTag("viewing_named_keep_alives_main");
        

	}
	
	public void createKeepaliveTree(){
		
		//Sets up the content group
		mainSplitPane._orientation=Orientation.VERTICAL;
		_tree = new TreeBD();
			
        TreeNodeBD treeroot = new TreeNodeBD(); 
        _tree.setRoot(  treeroot) ; 
        // The root is hidden here and again by setShowRoot(false) below, so the Named Keepalives
        // node appears as the top level.
        treeroot._visibility =  false ; 
        TreeNodeBD _nodeKeepalive = new TreeNodeBD() {
        	// Each action creates a fresh KeepaliveTableGrp from the same controller, sets it as
        	// the right side of the split pane, and restores this screen's help tag.
        	public void m$action() {
			_keepaliveTableGrp = new KeepaliveTableGrp(_keepaliveModel);
			mainSplitPane.setRight(_keepaliveTableGrp);
			setHelpTag("viewing_named_keep_alives_main");
        	}
            
        };
		_nodeKeepalive.setAlias("Named Keepalives");	
    		_nodeKeepalive.setLabel("Named Keepalives");
        _nodeKeepalive.setImage(Descr.getInstance().getResource (imageNames[0]));
 	  	treeroot.addChild(_nodeKeepalive);
        _tree.setShowRoot(false);
		mainSplitPane.setLeft(_tree);
		add(mainSplitPane);
}
}
