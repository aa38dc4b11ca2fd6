/*
 * Represents one WLSM blade in the screen's tree and shows that blade's page on the right side of
 * the shared split pane. WLSMAAATreeNode and WLSMAuthTreeNode children are added when the blade is
 * supported and fully populated, either at construction or when the pop listener reports
 * population. A containment listener sets _containmentDirty when the backup module status for the
 * blade's slot differs from the blade state; display, called from the tree's onDisplay, then
 * rebuilds the page. m$action builds the page and reuses one WLSMPage per node.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladePopListener;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeState;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.pkgs.features.containment.dm.Containment;
import com.cisco.nm.dice.pkgs.features.containment.dm.Module;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class WLSMTreeNode extends TreeNodeBD implements BladePopListener
{
    C6KWLSM _blade;
    
    SplitPaneBD _mainSplitPane;
    
    Device _device;
    WLSMPage _page;
    GroupBD _group;
    TreeBD _tree;
    Containment _containment;    
    /**
     * Set only by the containment listener and cleared only by display after a rebuild; starting
     * false means the first display does nothing.
     */
    boolean _containmentDirty = false;

    public WLSMTreeNode(Device device, C6KWLSM blade, SplitPaneBD mainSplitPane , TreeBD tree)
    {
        _device = device;
        _blade = blade;  
        _tree = tree;
        _mainSplitPane = mainSplitPane;
        setAlias( _blade.getBladeName() );                
        // Registering here makes bladePopulated add the child nodes if the blade becomes fully
        // populated after construction.
        _blade.addPopListener( this );
        setImage(Descr.getInstance().getResource("images/module/wireless16.gif") );
     
        if( _blade.isSupported() )
        {
            if( _blade.getState() == BladeState.FULLYPOPULATED )
            { 
                TreeNodeBD node = new WLSMAAATreeNode( _device, _blade , _mainSplitPane);
                addChild( node );
                node = new WLSMAuthTreeNode( _device, _blade , _mainSplitPane);
                addChild( node );             
            }
        }
        _containment = (Containment)_device.lookupModel( Containment.class );
        _containment.addChangeListener( new ModelChangeListener()
        {
            public void modelChange(ModelController arg0) 
            {  
            	// A status mismatch only marks the node dirty; the listener rebuilds nothing
            	// itself and leaves that to display.
            	Module bkmo = _containment._backup.getModule(_blade.getSlotNumber() );
            	if( ! _blade.getBladeState().equals( bkmo._status ))
            	{
                   _containmentDirty = true;  
            	}
            }
         });       
    }
    
    void display()
    {    	
     	
    	// Rebuilds only after a containment change. The flag is cleared only after a successful
    	// rebuild, so a failed rebuild is reported and retried on the next display.
    	if( _containmentDirty )
    	{    		
	    	try
	    	{  
	    		_mainSplitPane._engine.setSplitDivider( _mainSplitPane, 150 );
	    		// The old page is detached from services and pop notifications before being
	    		// replaced, so the discarded page stops receiving updates.
	    		_blade.getServices().removeChangeListener(_page);
	    		_blade.removePopListener( _page );
	    		_page = new WLSMPage(_device, _blade);  
	            _group = _page.construct( _blade.getModuleDetails()._slotNumber );              
	            // This node's children are removed here and come back only when refreshTree runs
	            // on a later population event.
	            removeAllChild();
	            refresh( _tree );  
	            _mainSplitPane.setRight( _group );
	            _containmentDirty = false;
	    	}
	    	catch( Exception e)
	    	{
	    		e.printStackTrace();
	    	}
    	}
    }
    
    void refreshTree()
    {
        // Adds the same two children as the constructor, then expands this node and refreshes the
        // tree so the new children become visible.
        if( _blade.isSupported() )
        {
            if( _blade.getState() == BladeState.FULLYPOPULATED)
            { 
                TreeNodeBD node = new WLSMAAATreeNode( _device, _blade , _mainSplitPane );
                addChild( node );
                node = new WLSMAuthTreeNode( _device, _blade , _mainSplitPane);
                addChild( node );
                _tree.expandTree( this );
                _tree.refresh();  
            }
           
        }
    }

    public void bladePopulated(Blade blade)
    {
        refreshTree();
    }
    
    public void m$action() throws Exception
    {
    	_mainSplitPane._engine.setSplitDivider( _mainSplitPane, 150 );
        // The page is created once and reused, but construct runs on every action, so the
        // right-hand group is rebuilt each time.
        if(_page == null)
        {    	
        	_page = new WLSMPage(_device, _blade); 
        }
        _group = _page.construct( _blade.getModuleDetails()._slotNumber );
        _mainSplitPane.setRight( _group );
       
    }

    /**
     * Orders blade nodes by slot number: slots 3 against 5 give -1, 5 against 3 give 1, equal
     * slots give 0. Against any node that is not a WLSMTreeNode this node ranks after it with 1.
     */
    protected int compareTo(TreeNodeBD second)
    {
        if(second instanceof WLSMTreeNode)
        {
            WLSMTreeNode node = (WLSMTreeNode)second;
            if((_blade.getModuleDetails()._slotNumber) <
               (node._blade.getModuleDetails()._slotNumber))
            {
                return -1;
            }
            else if((_blade.getModuleDetails()._slotNumber) >
                    (node._blade.getModuleDetails()._slotNumber))
            {
                return 1;
            }
            else
            {
                return 0;
            }
        }
        else
        {
            return 1;
        }
    }   
}
