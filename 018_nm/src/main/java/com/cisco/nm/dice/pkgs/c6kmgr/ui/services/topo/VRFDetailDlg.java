/*
 * Builds a non-modal topology dialog for one VRF: a central VRF node linked to one cloud node per
 * assigned interface, each cloud labelled with that interface's primary network. The constructor
 * looks up the device's VRF model, registers this dialog as its change listener, then calls
 * constructUI, which builds the graph, wraps it in a new graph panel and adds a one-entry legend.
 * Selecting an interface node or a link refills the port table with that interface's name, admin
 * status and type, looked up by name in the device's interface model. While the graph is built,
 * the first interface node becomes the default and is selected.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatus;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L3Interface;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VRF;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VrfModel;
import com.cisco.nm.uid.base.Legend;
import com.cisco.nm.uid.base.TopoGraphBD;
import com.cisco.nm.uid.base.topo.LinkBD;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.uid.engine.topo.GraphUtil;
import com.cisco.nm.util.Log;

/**
 * The graphical display of a VRF is in the form of a topology
 * display. The Central node represents the VRF itself. The other nodes 
 * connected to the VRF node represent the various Interfaces associated with the
 * VRF. 
 */

public class VRFDetailDlg extends DetailDlg {
    VRF _vrf;
    VrfModel _vrfModel;
    private Device _device;
    NodeBD  _centralNode;

    /**
     * Model classes are resolved by name on first use and cached in these static fields, so later
     * dialogs reuse them without another lookup.
     */
    static Class vrfModelClass, interfaceModelClass;

    public VRFDetailDlg(VRF vrf, Device device) {
        super(device);

        _device = device;
        _vrf = vrf;

        _vrfModel = (VrfModel)_device.lookupModel(vrfModelClass !=  null ? vrfModelClass:(vrfModelClass = loadClass("com.cisco.nm.dice.pkgs.features.vrf.dm.VrfModel")));
        _vrfModel.addChangeListener(this);

        _isModal = false;

        constructUI();
        performLayout();
    }

    protected void constructUI() {
        constructGraph();
        // An earlier graph panel is handed to the engine's destruct before a new panel takes its
        // place.
        if(_graphPanel != null)
            getEngineIf().destruct(_graphPanel);
        _graphPanel = new TopoGraphBD();
        _graphPanel._graph = _graph;

        // The title reuses the central node's label, which constructGraph has just set. For a VRF
        // named "blue" the title is "VRF: blue Interfaces".
        _title = _centralNode.getLabel() + " " + "Interfaces";
            
        constructLegends();
    }

    /**
     * Clears and rebuilds the port table, then appends a single row for the named interface.
     */
    public void populatePortsTable(String intfName) {
        _portTable.clear();

        constructPortTable();
        InterfaceModel intfModel =
            (InterfaceModel)_device.lookupModel(interfaceModelClass != null ? interfaceModelClass :(interfaceModelClass = loadClass("com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel")));

        Interface port = intfModel.getIntf(intfName);
        _nameColumn.appVal(port._name);
        // Any admin status other than up is shown as "Down".
        if (port._adminStatus.equals(AdminStatus.up))
            _adminStatColumn.appVal("Up");
        else
            _adminStatColumn.appVal("Down");
        _typeColumn.appVal(port.getTypeAsStr());


        _portTable.refresh();
    }

    public void linkSelected(LinkBD link) {
        String intfName = link.getMiddleLabel();
        populatePortsTable(intfName);
    }

    public void constructLegends() {
        Legend[] legends = new Legend[1];
        Legend netWkLegend = new Legend();
        netWkLegend._label = "N";
        netWkLegend._text =  "Network";
        legends[0] = netWkLegend;

        _graphPanel.setLegend(legends);

    }

    public void constructGraph() {
        int layoutTypes[] = {4, 3, 5};
        _graph = TopoUtils.getGraph(1, layoutTypes);
        _graph.setSize(480, 400);
        _graph.setLinkSelection(false);

        _centralNode = new VRFGraphNode(_vrf, _vrfModel);
        _centralNode.setLabel("VRF: " + _vrf.getName());
        _centralNode.setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/dice/pkgs/c6kmgr/images/vrf32.gif"));
        _centralNode.setSelectionPolicy(false);
        _centralNode.setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/dice/pkgs/c6kmgr/images/module/msfc32x21.gif"));
        _centralNode.setToolTip(_centralNode.getLabel());
        _graph.add(_centralNode);

        Interface[] intfList = getInterfaces();
    
        // With no assigned interfaces, the graph holds only the VRF node and the port table is
        // hidden. getInterfaces already returns null for an empty array.
        if ((intfList == null) || (intfList.length == 0)) {
            if(Descr.debugTopo)
                Log.println("Entered intfList == null ");
            _portTable.setVisible(false);
            return;
        }

        _portTable.setVisible(true);
        Interface intf = null;
        NodeBD otherNodes[] = new NodeBD[intfList.length];
        NodeBD nodeToSelect = null;
        if(Descr.debugTopo)
            Log.println("Number of " + "Interface interfaces " + intfList.length);
        for (int i=0; i < intfList.length; i++) {
            intf = intfList[i];
            if (intf != null) {
                NodeBD node  = new IntfNode(intf);
                StringBuffer strBffr = new StringBuffer();

                // This is a route-port. If there is Layer3 information attached to this interface, then display it.  

                if((((L3Interface)intf).getPrimIpAddrAsStr() != null) && (((L3Interface)intf).getPrimMaskLength() != 0)) {
                    strBffr.append ("N=" + ((L3Interface)intf).getPrimIpAddrAsStr() + "/" + Integer.toString(((L3Interface)intf).getPrimMaskLength())+"\n");
                }else
                    strBffr.append("N= Not Defined");
                node.setLabel(strBffr.toString());
                node.setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/dice/pkgs/c6kmgr/images/cloud.gif"));
                _graph.add(node);
                node.addSelectionListener(this);
                otherNodes[i] = node;
                // The first interface node becomes the default and is selected right away, which
                // fills the port table while the dialog is built.
                if (i == 0) {
                    nodeToSelect = node;
                }
            }
        }
        _graph.setDefault(nodeToSelect);
        _defaultNode = nodeToSelect;
        nodeSelected(nodeToSelect);
        // Links are added only after all nodes exist, one per interface slot. Each link's middle
        // label is the interface name with a leading space, and linkSelected passes that label on.
        for (int i=0; i < otherNodes.length; i++) {
            LinkBD link = new LinkBD(_centralNode, otherNodes[i]);
            String intfName = intfList[i]._name;
            link.setToolTip (" " + intfName);
            link.setMiddleLabel(" "+intfName);

            _graph.addLink(link);
        }
        
    }

    public void nodeSelected(NodeBD node) {
        if(Descr.debugTopo)
            Log.println(" Interface Node selected");
        _defaultNode = node;
        // Only interface nodes refill the table. Any other node just becomes the default node.
        if(node instanceof IntfNode) {
            IntfNode ifnode = (IntfNode)node;
            populatePortsTable(ifnode.getIntfName());
        }
    }
    public void nodeDoubleClicked(NodeBD node) {
    }

    private Interface[] getInterfaces() {
        Interface[] intfList = _vrf.getAssignedInterfaces();
        if (intfList == null || intfList.length == 0) {
            return null;
        } else {
            return intfList;
        }
    }

    /**
     * Wraps a ClassNotFoundException in a NoClassDefFoundError that keeps the original exception
     * as its cause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException ex) {
            throw (NoClassDefFoundError)
                new NoClassDefFoundError().initCause(ex);
        }
    }

}
