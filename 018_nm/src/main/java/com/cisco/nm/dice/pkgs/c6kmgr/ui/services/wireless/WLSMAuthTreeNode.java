/*
 * Tree node titled "Authentication Lists" that, when selected, places the authentication page in
 * the right pane of the split pane. The page and its group are built on the first selection and
 * reused after that.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class WLSMAuthTreeNode extends TreeNodeBD
{
	C6KWLSM			_blade;
	SplitPaneBD    	_mainSplitPane;
    Device			_device;

    WLSMAuthPage	_page;
    GroupBD 		_group;

    public WLSMAuthTreeNode(Device d, C6KWLSM b, SplitPaneBD sp) {
        _device = d;
        _blade = b;
        _mainSplitPane = sp;
        setAlias("Authentication Lists");
		setImage(Descr.getInstance().getResource("images/authentication16.gif"));
    }

    public void m$action() throws Exception {
        _mainSplitPane._engine.setSplitDivider(_mainSplitPane, 150);
        // A null page marks the first selection; later selections skip rebuilding and just
        // reattach the cached group.
        if (_page == null) {
            _page = new WLSMAuthPage(_device,_blade);
            _group = _page.construct(_blade.getModuleDetails()._slotNumber);
            _mainSplitPane.setRight(_group);
        } else {
            _mainSplitPane.setRight(_group);
        }
    }

	protected int compareTo(TreeNodeBD other) {
		// Nodes of the same type order ascending by slot, so slot 3 comes before slot 5. Equal
		// slots compare as 0, and any other node type compares as greater.
		if(other instanceof WLSMAuthTreeNode){
			WLSMAuthTreeNode other_ = (WLSMAuthTreeNode)other;
			if((_blade.getModuleDetails()._slotNumber < other_._blade.getModuleDetails()._slotNumber))
				return -1;
			else if (_blade.getModuleDetails()._slotNumber > other_._blade.getModuleDetails()._slotNumber)
				return 1;
			else
				return 0;
		}
		return 1;
	}
}
