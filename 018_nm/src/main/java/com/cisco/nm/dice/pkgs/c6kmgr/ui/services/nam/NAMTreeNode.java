/*
 * Tree node for one NAM blade, labelled with the blade's slot number. On its first action it
 * builds a NAMPage for that slot and places the result on the right of the shared split pane.
 * Later actions reuse the cached group. compareTo orders NAM nodes by slot number.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.nam;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KNAM;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class NAMTreeNode extends TreeNodeBD {

    C6KNAM _blade;
    SplitPaneBD _mainSplitPane;
    Device _device;
    NAMPage _page;
    GroupBD _group;

    public NAMTreeNode(Device device, C6KNAM blade, SplitPaneBD mainSplitPane) {

	_device = device;
	_blade = blade;
	_mainSplitPane = mainSplitPane;
	setAlias("NAM: Slot "+_blade.getModuleDetails()._slotNumber);
	this.setImage(Descr.getInstance().getResource("images/module/NAM_16.gif"));
    }

    public void m$action() throws Exception {

	_mainSplitPane._engine.setSplitDivider(_mainSplitPane, 150);

	// The page is built only once for each node. After that the same _group is shown again, so
	// switching between blades does not rebuild it.
	if(_page == null) {
	    _page = new NAMPage(_device) ;
	    _group = _page.construct(_blade.getModuleDetails()._slotNumber);
	    _mainSplitPane.setRight(_group);
	}
	else
	{
	    _mainSplitPane.setRight(_group);
	}
	return;
    }

    protected int compareTo(TreeNodeBD node) {
	
	if( node instanceof NAMTreeNode ){
	    
	    NAMTreeNode nam = (NAMTreeNode) node;
	    
	    // Nodes are ordered by slot number; for example, slot 3 compared with slot 5 gives -1, so
	    // it sorts first.
	    if(_blade.getModuleDetails()._slotNumber <  nam._blade.getModuleDetails()._slotNumber ) {
		
		return -1;
		
	    } else if(_blade.getModuleDetails()._slotNumber >  nam._blade.getModuleDetails()._slotNumber) {

		return 1;
		
	    } else {
		
		return 0;
	    }
	} else {
		
		// Any other kind of node compares as smaller, so NAM nodes sort after it.
		return 1;
	}
    }
}
