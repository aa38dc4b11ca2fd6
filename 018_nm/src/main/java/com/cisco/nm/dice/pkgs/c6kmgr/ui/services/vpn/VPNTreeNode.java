/*
 * Builds a tree node for one VPN blade, labelled with the blade's slot. When the node is
 * activated, it builds the blade's VPNPage on first use and shows that page's group on the right
 * of the split pane it shares with its siblings. compareTo orders sibling nodes by slot so the
 * tree sorts them by slot number.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.vpn;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KVPN;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class VPNTreeNode 
    extends TreeNodeBD
{
    C6KVPN _blade;
    SplitPaneBD _mainSplitPane;
    Device _device;
    VPNPage _page;
    GroupBD _group;

    public VPNTreeNode(Device device, C6KVPN blade, SplitPaneBD mainSplitPane)
    {
        _device = device;
        _blade = blade;
        _mainSplitPane = mainSplitPane;
        setAlias("VPN: Slot " +_blade.getModuleDetails()._slotNumber);
        setImage(Descr.getInstance().getResource("images/system/vpn.gif"));
    }

    public void m$action()
        throws Exception
    {
        _mainSplitPane._engine.setSplitDivider(_mainSplitPane, 150);
        // The page is built for the blade's slot only once and then cached, so later activations
        // show the same group with any state it holds.
        if (_page == null)
        {
            _page = new VPNPage(_device);
            _group = _page.construct(_blade.getModuleDetails()._slotNumber);
        }
        _mainSplitPane.setRight(_group);
    }

    /**
     * Orders by slot number, for example slot 3 against slot 5 gives -1 and equal slots give 0;
     * any node that is not a VPNTreeNode always gives 1, so this node is placed after it.
     */
    protected int compareTo(TreeNodeBD ob)
    {
        if (ob instanceof VPNTreeNode)
        {
            if (_blade.getModuleDetails()._slotNumber <
                ((VPNTreeNode)ob)._blade.getModuleDetails()._slotNumber)
                return -1;
            if (_blade.getModuleDetails()._slotNumber >
                ((VPNTreeNode)ob)._blade.getModuleDetails()._slotNumber)
                return 1;
            return 0;
        }
        else
            return 1;
    }
}
