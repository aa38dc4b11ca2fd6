package com.cisco.nm.dice.pkgs.c6kmgr.ui.stp;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpModel;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;

/**
 * This class is for displaying port leafs.
 */
public class PortLeafNode extends TreeNodeBD {
    StpModel _stpModel;         // the spantree model
    SplitPaneBD _mainSplitPane; // the main split pane, where the detail page is shown.
    String _portName;           // this node represent this port.

    /** Constructor. Initialize the fields. */
    public PortLeafNode(SplitPaneBD splitPane, String portName, StpModel stpModel) {
        _stpModel = stpModel;
        _mainSplitPane = splitPane;
        // The port name is the node's alias and label. It is also the key into _portTable.
        _alias = portName;
        _label = portName;
        _portName = portName;
        _image = Descr.getInstance().getResource("images/switch/tree_gbit_port.gif");
    }

    /**
     * Display the details of the port in the right side of the main split pane.
     */
    public void m$action() {
        // A new page is built on every click, so it reflects the model at that moment.
        PortDetailPage page = new PortDetailPage(_stpModel._portTable.get(_portName),_stpModel);
        page.setHelpTag("stp_view_port");
        _mainSplitPane.setRight(page);
    }
}
