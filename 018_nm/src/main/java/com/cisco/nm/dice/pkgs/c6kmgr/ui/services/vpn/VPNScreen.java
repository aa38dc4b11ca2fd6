/*
 * Builds the VPN screen, a split pane whose left side holds a tree with one node for each VPN
 * blade on the device. createTree must run before the screen is shown, because it fills the tree
 * and sets the screen's single component. It gets the Services model once, waits for it to be
 * constructed, and adds a VPNTreeNode for each C6KVPN among the service blades. The nodes share
 * the split pane, so a node can put its page on the right side when it is activated.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.vpn;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KVPN;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class VPNScreen 
    extends ContentGroupBD
{
    private Device _device;
    public TreeBD _tree;
    SplitPaneBD _mainSplitPane = new SplitPaneBD();
    private InterfaceModel _interfaces = null;
    Services _svc = null;
    /**
     * Holds the first VPN node in blade-array order, set before sorting, so it need not be the
     * lowest slot in the tree; it stays null when no blade is a C6KVPN.
     */
    public TreeNodeBD _default;

    public VPNScreen(Device device)
    {
        _device = device;
        setTitle(Descr.getInstance().getResource("images/system/vpn.gif"), "VPN");
    }
   
    public void createTree()
        throws Exception
    {
        // The divider is placed at 150 here, and again by each node when it is activated.
        _mainSplitPane._engine.setSplitDivider(_mainSplitPane, 150);
        _tree = new TreeBD();
        TreeNodeBD root = new TreeNodeBD();
        root.setAlias("VPN Blades");
        // The model is looked up only on the first call; later calls reuse the cached Services.
        if (_svc == null)
        {
            _svc = (Services)_device.lookupModel(Services.class);
            _svc.waitForState(ModelState.CONSTRUCTED);
        }
        Blade[] bladeArr = _svc.getSvcBlades();
        int noOfVPN = 0;
        for (int i = 0; i < bladeArr.length; i++)
        {
            if (bladeArr[i] instanceof C6KVPN)
            {
                TreeNodeBD setupNode = new VPNTreeNode(_device, (C6KVPN)bladeArr[i], _mainSplitPane);
                root.addChild(setupNode);
                if (noOfVPN == 0)
                    _default = setupNode;
                noOfVPN++;
            }
        }             
        // Sorting uses VPNTreeNode.compareTo, so blades are listed by ascending slot number.
        root.sort(true);
        _tree.setRoot(root);

        _mainSplitPane._orientation = Orientation.VERTICAL;
        _mainSplitPane.setLeft(_tree);
        // Replaces any earlier component array, leaving the split pane as the only child.
        _components = new ComponentBD[1];
        _components[0] = _mainSplitPane;
    }
}
