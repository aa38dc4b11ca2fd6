package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.ids;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KIDS;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;

/**
 * Tree node for one IDS blade, labelled by its slot number. All nodes share one split pane and
 * draw their page on its right side.
 */
public class IDSTreeNode extends TreeNodeBD {
    C6KIDS _blade;

    SplitPaneBD _mainSplitPane;

    Device _device;

    IDSPage _page;

    private GroupBD _group;

    public IDSTreeNode(Device device, C6KIDS blade, SplitPaneBD mainSplitPane) {
        super();
        _device = device;
        this._blade = blade;
        _mainSplitPane = mainSplitPane;
        setAlias("IDS: Slot " + this._blade.getModuleDetails()._slotNumber);
        setImage(Descr.getInstance().getResource("images/ids16.gif"));
    }

    /**
     * The page is built only on this node's first action. Every action resets the divider and
     * places this node's page on the right.
     */
    public void m$action() throws Exception {
        // set divider location
        _mainSplitPane._engine.setSplitDivider(_mainSplitPane, 150);
        // If _blade page is not created, then create one
        if (_page == null) {
            _page = new IDSPage(_device);
            _group = _page.construct(_blade.getModuleDetails()._slotNumber);
        }
        _mainSplitPane.setRight(_group);
    }

    /**
     * Orders by slot number, so equal slots compare as 0. Any node that is not an IDSTreeNode
     * returns 1, which puts this node after it.
     */
    protected int compareTo(TreeNodeBD node) {
        if (node instanceof IDSTreeNode) {
            IDSTreeNode ssl = (IDSTreeNode) node;
            if (this._blade.getModuleDetails()._slotNumber < ssl._blade.getModuleDetails()._slotNumber)
                return -1;
            if (this._blade.getModuleDetails()._slotNumber > ssl._blade.getModuleDetails()._slotNumber)
                return 1;
            return 0;
        } else {
            return 1;
        }
    }
}
