/*
 * Tree node that shows the AAA page in the right pane of a split pane when it is selected. The
 * page is created on the first action and its group is reused afterwards. Nodes of this type sort
 * by the blade's slot number.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class WLSMAAATreeNode extends TreeNodeBD
{
	C6KWLSM			_blade;
	SplitPaneBD    	_mainSplitPane;
    Device			_device;

    WLSMAAAPage		_page;
    GroupBD 		_group;

    public WLSMAAATreeNode(Device d, C6KWLSM b, SplitPaneBD sp) {
        _device = d;
        _blade = b;
        _mainSplitPane = sp;
        setAlias("AAA");
		setImage(Descr.getInstance().getResource("images/AAA16.gif"));
    }

    public void m$action() throws Exception {
        // The divider is reset to 150 on every selection, before the right side is swapped.
        _mainSplitPane._engine.setSplitDivider(_mainSplitPane, 150);
        if (_page == null) {
            _page = new WLSMAAAPage(_device,_blade);
            _group = _page.construct(_blade.getModuleDetails()._slotNumber);
            _mainSplitPane.setRight(_group);
        } else {
            _mainSplitPane.setRight(_group);
        }
    }

	protected int compareTo(TreeNodeBD other) {
		if(other instanceof WLSMAAATreeNode){
			WLSMAAATreeNode other_ = (WLSMAAATreeNode)other;
			if((_blade.getModuleDetails()._slotNumber < other_._blade.getModuleDetails()._slotNumber))
				return -1;
			else if (_blade.getModuleDetails()._slotNumber > other_._blade.getModuleDetails()._slotNumber)
				return 1;
			else
				return 0;
		}
		// A node of any other type compares as greater, so this node sorts after it.
		return 1;
	}
}
