/*
 * Builds the WLSM screen: a vertical split pane whose left side is a tree with one node per WLSM
 * blade, taken from the device's Services model. The constructor waits for that model to reach
 * CONSTRUCTED, and createTree must run afterwards before the screen has content, since it fills
 * _components. Every blade node shares the split pane and tree, so each can place its own page on
 * the right side. When the tree is displayed it asks every blade node to display, which rebuilds a
 * node's page only after a containment change.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.util.Log;

public class WLSMScreen extends ContentGroupBD
{
    private Device _device;         
      
    private InterfaceModel _interfaces = null;
    
    Services _svc = null;
    
    public TreeBD _tree;
    
    TreeNodeBD _root;
    
    /**
     * First blade's node; it stays null when the service reports no WLSM blades, because the loop
     * in createTree never runs.
     */
    public TreeNodeBD _default;
    
    SplitPaneBD _mainSplitPane;

    public WLSMScreen(Device device) throws Exception
    {
        _device = device;        
        _mainSplitPane = new SplitPaneBD();
        setTitle( Descr.getInstance().getResource("images/WLSM_16.gif"), "WLSM");
        _svc = (Services)_device.lookupModel(Services.class);    
        // Waits for the services model to be constructed so that getSvcBlades in createTree reads
        // a built blade list.
        _svc.waitForState(ModelState.CONSTRUCTED);       
    }       
   
    public void createTree() throws Exception
    {
        // 150 is the divider position this screen and its blade nodes reset to before showing
        // content.
        _mainSplitPane._engine.setSplitDivider( _mainSplitPane, 150 );
        _tree = new TreeBD();
        
        _root = new TreeNodeBD();
        _root.setAlias( "WLSM Blades" );

        WLSMTreeNode treeNode = null;
        Blade[] bladeArr = _svc.getSvcBlades( ServiceType.WLSM );
        _tree = new TreeBD()
        {
	        public void g$onDisplay()
	        {	
	        	if( Descr.service )
	                Log.println( "onDisplay of main tree" );
        		// Only direct children of the root are visited; the cast below holds because
        		// createTree adds nothing but WLSMTreeNode children.
        		TreeNodeBD[] node = _root.getAllChildren();
        		if(node == null || node.length == 0 )
        		{
        			return;
        		}
        		else
        		{    		
		        		for(int i = 0; i < node.length; ++i)
		        		{
		        			WLSMTreeNode wlsm = (WLSMTreeNode)node[i];
		        			wlsm.display();
		        		}        		
        		}
        	}
        };
        int noOfWLSM = 0; // the first blade's node becomes the default node
        for(int i = 0; i < bladeArr.length; ++i)
        {
            // The shared split pane and tree let every blade write its page into the same right
            // pane and refresh the same tree.
            treeNode = new WLSMTreeNode( _device, (C6KWLSM)bladeArr[i], _mainSplitPane , _tree);
            _root.addChild( treeNode );
            if(noOfWLSM == 0)
            {
            	_default = treeNode;
            }
            ++noOfWLSM;
        }    
        TreeNodeBD finalTreeNode = treeNode;
        
        _tree.setRoot( _root );
        
        _mainSplitPane._orientation = Orientation.VERTICAL;
        _mainSplitPane.setLeft(_tree);
 
        // The split pane becomes the screen's single top-level component.
        _components = new ComponentBD[1];
        _components[0] = _mainSplitPane;
    }       
    
    public void refreshPage()
    {
    	// Only resets the divider; the tree and its nodes are not rebuilt here.
    	_mainSplitPane._engine.setSplitDivider( _mainSplitPane, 150 );
    }

}
