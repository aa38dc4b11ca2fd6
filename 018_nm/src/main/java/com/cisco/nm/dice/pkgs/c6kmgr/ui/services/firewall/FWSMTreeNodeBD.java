/*
 * Tree node for one firewall blade, labelled with its slot number and given a transparent-mode or
 * normal icon. Once the blade is supported and fully populated, it gets children: interface, route
 * and HTTP nodes when virtualization is unsupported, or a single Contexts root otherwise. If the
 * blade is not populated at construction, bladePopulated adds these children later through
 * refreshTree. A containment listener marks the card as reset when the blade's state differs from
 * its backup module status; display, called from the screen's tree, then rebuilds the page and
 * clears the children.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladePopListener;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeState;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSMMode;
import com.cisco.nm.dice.pkgs.features.containment.dm.Containment;
import com.cisco.nm.dice.pkgs.features.containment.dm.Module;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.util.Log;

public class FWSMTreeNodeBD extends TreeNodeBD implements BladePopListener
{
    C6KFWSM _blade;
    FWSMPage _page;
    SplitPaneBD _mainSplitPane;
    Device _device;
    TreeBD _tree;
    /**
     * Contexts root of a virtualized blade; a new one replaces it on each rebuild.
     */
    FWRootContextsNode _contextsRootNode;
    GroupBD _group;

    Containment _containment;
    /**
     * Set by the containment listener when this card's state no longer matches its backup record.
     * Read and cleared by display.
     */
    boolean _containmentDirty = false;

    private void setTreeIcon()
    {
        if (_blade.getMode() == FWSMMode.TRANSPARENT) {
            setImage(Descr.getInstance().getResource("images/firewall_transp16.gif"));
        } else {
            setImage(Descr.getInstance().getResource("images/firewall16.gif"));
        }
    }

    public FWSMTreeNodeBD(Device device, C6KFWSM blade, SplitPaneBD mainSplitPane, TreeBD tree)
    {
        _device = device;
        _blade = blade;
        _tree = tree;
        if(Descr.service) Log.println("Adding blade population listener");
        // Registered before any children are built, so a blade that becomes populated after
        // construction still triggers bladePopulated.
        _blade.addPopListener(this);
        _mainSplitPane = mainSplitPane;
        setAlias("Firewall: Slot " + _blade.getModuleDetails()._slotNumber);
        setLabel("Firewall: Slot " + _blade.getModuleDetails()._slotNumber);
        setTreeIcon();
        // Children are built only for a supported, fully populated blade; otherwise the node
        // starts empty.
        if(_blade.isSupported() && _blade.getState() == BladeState.FULLYPOPULATED) { 
            if(_blade.isVirtualizationSupported() == false) {
                TreeNodeBD node = new FWIntTreeNodeBD(_blade, _mainSplitPane, _device);
                addChild(node);
                node = new FWRouteTreeNodeBD(_blade, _mainSplitPane);
                addChild(node);
                node = new FWHttpTreeNodeBD(_blade, _mainSplitPane);
                addChild(node);

            }
            else {
                if(_contextsRootNode != null)
                _blade.removeChangeListener(_contextsRootNode);
                _contextsRootNode = new FWRootContextsNode(_blade, _mainSplitPane, _device, _tree);
                addChild(_contextsRootNode);
            }
        }
        if(Descr.service) Log.println("Adding containment change listener");
        //If this card is reset need to refresh the entire Tree
        _containment = (Containment)_device.lookupModel(Containment.class);
        _containment.addChangeListener(new ModelChangeListener(){
            public void modelChange(ModelController mc)
            {	
                if(Descr.service) Log.println("Containment Model change detected");
                // Looks up the backup module at this blade's slot. A differing state only marks
                // the node dirty here, and the UI rebuild is left to display.
                Module bkmo = _containment._backup.getModule(_blade.getSlotNumber());
                if(!_blade.getBladeState().equals(bkmo._status)) {
                    _containmentDirty = true;		
                    if(Descr.service) Log.println("This card was reset");
                }
            }
        });
    }

    void display()
    {
        if(Descr.service) Log.println("FWSMTreeNodeBD display");
        if(_containmentDirty) {
            if(Descr.service) Log.println("containment is dirty");		
            _mainSplitPane._engine.setSplitDivider(_mainSplitPane, 150);			
            // The old page is unregistered from the services model and from blade population
            // events before it is replaced, so the discarded page stops reacting.
            _blade.getServices().removeChangeListener(_page);
            _blade.removePopListener(_page);
            _page = new FWSMPage(_device, _blade, true);
            _group = _page.construct();	
            // All child nodes are dropped here. They come back only when bladePopulated calls
            // refreshTree.
            removeAllChild();
            refresh(_tree);			
            _mainSplitPane.setRight(_group);
        }
        // The flag is cleared on every call, so one detected reset causes exactly one rebuild.
        _containmentDirty = false;	
    }

    public void m$action() throws Exception
    {
        if(Descr.service) Log.println("on action of FWSMTreeNodeBD");
        _mainSplitPane._engine.setSplitDivider(_mainSplitPane, 150);
        // The page object is reused across actions, but construct runs each time to produce a new
        // group for the right pane.
        if(_page == null)
            _page = new FWSMPage(_device, _blade, true);
        _group = _page.construct();		

        _mainSplitPane.setRight(_group);
    }

    void refreshTree()
    {
        // Adds children without clearing existing ones, so it expects the node to be empty. That
        // holds after construction with an unpopulated blade, or after display cleared it. After
        // adding, it expands the new nodes and refreshes the tree so they appear.
        if(_blade.isSupported() && _blade.getState() == BladeState.FULLYPOPULATED) { 
            if(_blade.isVirtualizationSupported() == false) {
                // The icon is set again here so it reflects the blade's mode at population time.
                setTreeIcon();
                TreeNodeBD node = new FWIntTreeNodeBD(_blade, _mainSplitPane, _device);
                addChild(node);
                node = new FWRouteTreeNodeBD(_blade, _mainSplitPane);
                addChild(node);
                node = new FWHttpTreeNodeBD(_blade, _mainSplitPane);
                addChild(node);

                _tree.expandTree(this);
                _tree.refresh();
            }
            else {
                setTreeIcon();
                if(_contextsRootNode != null)
                _blade.removeChangeListener(_contextsRootNode);
                _contextsRootNode = new FWRootContextsNode(_blade, _mainSplitPane, _device, _tree);
                addChild(_contextsRootNode);
                _tree.expandTree(this);
                _tree.expandTree(_contextsRootNode);
                _tree.refresh();
            }
        }
    }

    @Override
    public void bladePopulated(Blade blade) {
        if(Descr.service) Log.println("Blade population detected");
        refreshTree();
    }
}
