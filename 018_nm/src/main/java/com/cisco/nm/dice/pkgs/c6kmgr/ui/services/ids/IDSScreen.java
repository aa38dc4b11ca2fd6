/*
 * Builds the IDS screen's content: a vertical split pane whose left side is a tree with one node
 * per IDS blade on the device. createTree looks up the device's Services model on its first call,
 * waits for it to be constructed, and wraps each C6KIDS blade in an IDSTreeNode. Every node shares
 * the split pane, so acting on a node can put that blade's page on the right side. After the loop
 * the children are sorted (IDSTreeNode orders them by slot number), and the pane becomes the
 * group's only component.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.ids;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KIDS;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class IDSScreen extends ContentGroupBD {
    private Device _device;

    public TreeBD _tree;

    public TreeNodeBD _default;

    SplitPaneBD _mainSplitPane = new SplitPaneBD();

    private InterfaceModel _interfaces = null;

    Services _svc = null;

    /**
     * Cached Class object for Services, filled on first use at the lookup below through
     * classForName and reused afterwards.
     */
    static Class class$com$cisco$nm$dice$pkgs$c6kmgr$dm$services$Services;

    public IDSScreen(Device device) {
        _device = device;
        setTitle(Descr.getInstance().getResource("images/ids16.gif"), "IDS");
    }

    public void createTree() throws Exception {
        // Set divider location
        _mainSplitPane._engine.setSplitDivider(_mainSplitPane, 150);
        _tree = new TreeBD();
        TreeNodeBD root = new TreeNodeBD();
        root.setAlias("IDS Blades");
        // The model is looked up only once; later calls reuse _svc and rebuild the tree from the
        // same model.
        if (this._svc == null) {
            this._svc = (Services) _device.lookupModel(class$com$cisco$nm$dice$pkgs$c6kmgr$dm$services$Services == null ? (class$com$cisco$nm$dice$pkgs$c6kmgr$dm$services$Services = classForName("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services")) : class$com$cisco$nm$dice$pkgs$c6kmgr$dm$services$Services);
            // Waits for the CONSTRUCTED state so that getSvcBlades reads a populated model.
            this._svc.waitForState(ModelState.CONSTRUCTED);
        }
        Blade[] blades = _svc.getSvcBlades();
        int noOfIDS = 0;
        for (int i = 0; i < blades.length; i++) {
            if (blades[i] instanceof C6KIDS) {
                TreeNodeBD setupNode = new IDSTreeNode(_device, (C6KIDS) blades[i], _mainSplitPane);
                root.addChild(setupNode);
                // _default is the first IDS blade in array order, taken before sorting, so it need
                // not be the lowest slot: with blades in slots 5 then 3, it is the slot 5 node. It
                // stays null when there is no IDS blade.
                if (noOfIDS == 0) {
                    _default = setupNode;
                }
                noOfIDS++;
            }
        }
        root.sort(true);
        _tree.setRoot(root);
        _mainSplitPane._orientation = Orientation.VERTICAL;
        _mainSplitPane.setLeft(_tree);
        _components = new ComponentBD[1];
        _components[0] = _mainSplitPane;
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError that keeps the cause,
     * so callers need no throws clause for the lookup.
     */
    static Class classForName(String name) {
        try        {
            return Class.forName(name);
        } catch (ClassNotFoundException x) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(x);
        }
    }
}
