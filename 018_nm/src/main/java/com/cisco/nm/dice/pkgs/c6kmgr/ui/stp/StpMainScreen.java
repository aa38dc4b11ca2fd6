/*
 * Builds the Spanning Tree screen for a device. construct looks up the device's STP model and
 * blocks until that model reaches the constructed state. In MST mode it shows only a notice and
 * returns null. Otherwise it builds a tree of VLAN and port root nodes inside a vertical split
 * pane and registers the screen as a listener on the model's system and VLAN sub-models.
 * modelChange then rebuilds both root nodes, so construct has to run first to set up the model,
 * the tree and the pane it uses.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.stp;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpMode;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.util.Log;

public class StpMainScreen extends ContentGroupBD implements ModelChangeListener
{
    SplitPaneBD _mainSplitPane;
    TreeBD      _tree;
    TreeNodeBD  _root;

    VlanRootNode _vlanRootNode;
    PortRootNode _portRootNode;

    StpModel _stpModel;

    Device _device;

    /** Constructor. */

    public StpMainScreen(Device device)
    {
        // Kept for construct, which looks up the STP model from it.
        _device = device;
        setTitle(Descr.getInstance().getResource("images/spanning16.gif"), "Spanning Tree");
    }

    /* Build UI for the screen */

    public SplitPaneBD construct() throws Exception
    {
        // Lookup the corresponding model.

        _stpModel = (StpModel) _device.lookupModel(StpModel.class);

        if (Descr.traceStpDataModel) Log.println("Waiting for STP Model...");
        // Blocks until the model is constructed, so the mode check below reads loaded data.
        _stpModel.waitForState(ModelState.CONSTRUCTED);
        if (Descr.traceStpDataModel) Log.println("Done.");

        // In MST mode, we do not display STP details as such.

        if (_stpModel._systemModel._stpMode == StpMode.MST) {
            GroupBD grp = new GroupBD();
            LabelBD label = LabelBD.create("VLAN and port information unavailable in Multiple Spanning Tree (MST) mode.", null);

            grp.add(label, new LayoutConstraints().setGridx(0).setGridy(0).setFill(FillType.HORIZONTAL).setWeightx(1.0).setWeighty(1.0).setAnchor(AnchorType.NORTH));
            setHelpTag("stp_no_data");
            add(grp);

            return null;
        }

        // The screen listens to both the system and the VLAN sub-model; a change in either calls
        // modelChange.
        _stpModel._systemModel.addChangeListener(this);
        _stpModel._vlanModel.addChangeListener(this);

        _mainSplitPane = new SplitPaneBD(); // Split pane between treeview and detail view
        _mainSplitPane._orientation = Orientation.VERTICAL;

        // _mainSplitPane must already exist here, because addVlansAndPorts hands it to both root
        // nodes.
        constructSTPTree();

        _mainSplitPane.setLeft(_tree);
        add(_mainSplitPane);

        return _mainSplitPane;
    }

    /* Build the treeview component */

    private void constructSTPTree()
    {
        _tree = new TreeBD();
        _root = new TreeNodeBD();
        _root.setAlias("STP Feature");
        _tree.setRoot(_root);

        addVlansAndPorts();
    }

    // Create VlanRootNode and PortRootNode so that all VLANs and ports under these nodes

    private void addVlansAndPorts() {
        // Both nodes receive the same split pane and model. Adding VLANs before ports fixes their
        // order under the root.
        _vlanRootNode = new VlanRootNode(_mainSplitPane, _stpModel);
        _root.addChild(_vlanRootNode);
        _portRootNode = new PortRootNode(_mainSplitPane, _stpModel);
        _root.addChild(_portRootNode);
        _tree.refresh();
    }

    /**
     * Rebuilds the VLAN and port nodes after a change. If the mode is now MST, nothing is done and
     * the existing tree stays.
     */
    public void modelChange(ModelController controller)
    {
        if (_stpModel._systemModel._stpMode != StpMode.MST) {
            // Clearing the child list first keeps each change from appending a second pair of
            // nodes.
            _root._children = null;
            addVlansAndPorts();
        }
    }
}
