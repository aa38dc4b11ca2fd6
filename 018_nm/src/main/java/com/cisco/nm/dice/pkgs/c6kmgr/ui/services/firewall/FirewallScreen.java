/*
 * Firewall screen content: a vertical split pane whose left side holds a tree of the FWSM blades
 * found in the device's Services model. Each blade node fills the right side when chosen. The
 * constructor blocks until the Services model is constructed. createTree must then be called to
 * build the tree and set the screen's single component.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.util.Log;

public class FirewallScreen extends ContentGroupBD
{
    private Device _device;
    public TreeBD _tree;
    public TreeNodeBD _default;
    SplitPaneBD _mainSplitPane;
    Services _svc = null;
    TreeNodeBD _root;

    public FirewallScreen(Device device) throws Exception
    {
        _device = device;
        _mainSplitPane = new SplitPaneBD();	
        setTitle(Descr.getInstance().getResource("images/firewall16.gif"), "Firewall"); 		
        _svc = (Services)_device.lookupModel(Services.class);
        // Blocks here so that getSvcBlades in createTree reads a fully constructed model.
        _svc.waitForState(ModelState.CONSTRUCTED);

    }

    public void createTree() throws Exception
    {
        _mainSplitPane._engine.setSplitDivider(_mainSplitPane, 150);

        _root = new TreeNodeBD();
        _root.setAlias("Firewall Blades");
        FWSMTreeNodeBD setupNode = null;

        Blade blades[] = _svc.getSvcBlades(ServiceType.FWSM);

        _tree = new TreeBD() {
            // Lets each firewall node refresh itself if its card was reset
            public void g$onDisplay()
            {
                if(Descr.service) Log.println("onDisplay of main tree");				
                TreeNodeBD nodeArr[] = _root.getAllChildren();
                if(nodeArr == null || nodeArr.length == 0)
                    return;				

                for(int i = 0; i < nodeArr.length; i++) {
                    // The cast holds because createTree adds only FWSMTreeNodeBD children to the
                    // root.
                    FWSMTreeNodeBD n = (FWSMTreeNodeBD)nodeArr[i];
                    n.display();
                }					
            }
        };
        _tree.setLabel("Firewall_Tree");
        int noOfFWSM = 0;
        for(int i = 0; i < blades.length; i++) {
            setupNode = new FWSMTreeNodeBD(_device, (C6KFWSM)blades[i], _mainSplitPane, _tree);
            _root.addChild(setupNode);
            // The first blade node becomes _default; it stays null when there are no blades.
            if(noOfFWSM == 0)
                _default = setupNode;
            noOfFWSM++;
        }
        TreeNodeBD finalTreeNode = setupNode;

        _tree.setRoot(_root);
        _mainSplitPane._orientation = Orientation.VERTICAL;
        _mainSplitPane.setLeft(_tree);
        // The split pane is the screen's only component.
        _components = new ComponentBD[1];
        _components[0] = (ComponentBD)_mainSplitPane;			

    }

    /**
     * Only resets the divider to 150; the tree is not rebuilt.
     */
    public void refreshPage()
    {
        _mainSplitPane._engine.setSplitDivider(_mainSplitPane, 150);
    }
}
