/*
 * Detail dialog for a content switching module in one slot, drawn as a graph with the module in
 * the middle and one cloud node per VLAN interface linked to it. The constructor finds the module
 * through the device's Services model, then builds the graph and lays it out. Interface nodes and
 * links report selection back to this dialog, and selecting an interface node fills the port table
 * for its VLAN. The first interface is selected when the graph is built.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KCSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMVlan;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMVlanType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.uid.base.Legend;
import com.cisco.nm.uid.base.TopoGraphBD;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.uid.engine.topo.GraphUtil;
import com.cisco.nm.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CSMDetailDlg extends DetailDlg
{
    /* package */C6KCSM _csmModule;

    private int _slotNumber;

    private Device _device;

    NodeBD _centralNode;

    public CSMDetailDlg(int slotNumber, Device device) {
        super(device);
        _slotNumber = slotNumber;
        _device = device;

        Services services = (Services) _device
                .lookupModel(Services.class);
        // The result of getSvcBlade is cast to C6KCSM, so the slot must hold a module of that
        // class.
        _csmModule = (C6KCSM) services.getSvcBlade(_slotNumber,
                ServiceType.CSM);

        constructUI();
        performLayout();
    }

    public void constructUI() {
        constructGraph();
        // Any earlier graph panel is destroyed through the engine before it is replaced, so
        // calling constructUI again rebuilds the panel.
        if (_graphPanel != null){
            getEngineIf().destruct(_graphPanel);
        }        
        _graphPanel = new TopoGraphBD();
        _graphPanel._graph = _graph;
        // Example: a central node labelled "CSM 3" gives the title "CSM 3 Interfaces".
        _title = new StringBuffer().append(_centralNode.getLabel()).append(" ").append(
                "Interfaces").toString();
        constructLegends();
    }

    public void constructLegends() {
        Legend[] legends = new Legend[2];
        Legend netWkLegend = new Legend();
        // The N and T legend entries explain the "N=" and "T=" prefixes written on each interface
        // node label.
        netWkLegend._label = "N";
        netWkLegend._text = "Network";

        Legend typeLegend = new Legend();
        typeLegend._label = "T";
        typeLegend._text = "Type";

        legends[0] = netWkLegend;
        legends[1] = typeLegend;

        _graphPanel.setLegend(legends);
    }

    public void constructGraph() {
        int toolTypes[] = {4, 3, 5};

        _graph = TopoUtils.getGraph(1, toolTypes);

        _graph.setSize(480, 400);
        _graph.setLinkSelection(false);

        _centralNode = new CSMNode(_slotNumber, _device);

        _centralNode.setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/dice/pkgs/c6kmgr/images/module/csm32x21.gif"));
        _centralNode.setSelectionPolicy(false);
        _centralNode.setToolTip(_centralNode.getLabel());
        _graph.add(_centralNode);

        CSMVlan[] csmVlans = sortInterfacesByVlan();
        CSMVlan csmVlan = null;

        // With no VLANs the port table is hidden and the graph keeps only the central node, with
        // no default selection.
        if ((csmVlans == null) || (csmVlans.length == 0)) {
            // Hide the Table  as no vlan is associated
            _portTable.setVisible(false);
            return;
        } else {
            _portTable.setVisible(true);
        }

        NodeBD[] otherNodes = new NodeBD[csmVlans.length];
        if (Descr.debugTopo)
            Log
                    .println(new StringBuffer().append("Number of CSM interfaces ").append(csmVlans.length).toString());

        NodeBD highlightNode = null;
        for (int count = 0; count < csmVlans.length; count++) {
            csmVlan = csmVlans[count];
            if (csmVlan != null) {
                NodeBD ifNode = new CSMIfNode(csmVlan);
                StringBuffer nodeLabel = new StringBuffer();
                if ((csmVlan.getIPAddress() != null)
                        && (csmVlan.getintIPMask() != 0)) {
                    nodeLabel.append(new StringBuffer().append("N=").append(csmVlan.getIPAddress()).append("/").append(
                            csmVlan.getintIPMask()).append("\n").toString());
                } else {
                    nodeLabel.append("N= Not Defined\n");
                }

                CSMVlanType type = csmVlan.getVlanType();
                if (type == CSMVlanType.CLIENT) {
                    nodeLabel.append("T=Client");
                } else if (type == CSMVlanType.SERVER) {
                    nodeLabel.append("T=Server");
                } else {
                    // A type other than client or server adds no T line to the label.
                    if (Descr.debugTopo)
                        Log.println("CSM client vlan type is unknown");
                }

                ifNode.setLabel(nodeLabel.toString());
                ifNode.setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/dice/pkgs/c6kmgr/images/cloud.gif"));

                _graph.add(ifNode);
                ifNode.addSelectionListener(this);
                // otherNodes stays index-aligned with csmVlans, so a null VLAN leaves a null slot
                // that the link loop below skips by the same index.
                otherNodes[count] = ifNode;
                if (count == 0){
                    highlightNode = ifNode;
                }
            }
        }
        // Highlighting the first node
        //Also populates the node in portTable.
        _graph.setDefault(highlightNode);
        // The first interface becomes both the graph default and the selected node, and
        // nodeSelected fills the port table for its VLAN.
        _defaultNode = highlightNode;
        this.nodeSelected(highlightNode);

        // VLANs are on the links to the CSM interfaces
        VLANLink link = null;
        for (int count = 0; count < otherNodes.length; count++) {
            if (csmVlans[count] == null) {
                if (Descr.debugTopo)
                    Log.println(new StringBuffer().append("Null value for CSM VLAN ").append(
                            count).toString());
                continue;
            }
            // Each link is labelled and tagged with the VLAN id; for example, VLAN 100 gives the
            // tooltip and middle label "VLAN 100".
            link = new VLANLink(_centralNode, otherNodes[count]);
            String vlanID = Integer.toString(csmVlans[count].getVlanId());
            link.setToolTip(new StringBuffer().append("VLAN ").append(vlanID).toString());
            link.setMiddleLabel(new StringBuffer().append("VLAN ").append(vlanID).toString());
            link.setVLAN(csmVlans[count].getVlanId());
            link.addSelectionListener(this);
            _graph.addLink(link);
        }
    }

    /**
     * Records the node as the default and, for an interface node, reloads the port table with its
     * VLAN id; any other node only logs when topology debugging is on.
     */
    public void nodeSelected(NodeBD node) {
        _defaultNode = node;
        if (node instanceof CSMIfNode) {
            CSMIfNode ifNode = (CSMIfNode) node;
            if (Descr.debugTopo)
                Log.println(new StringBuffer().append(" CSM Node selected. VLAN name is ").append(
                        ifNode.getVLAN()).toString());
            populatePortsTable(ifNode.getVLAN());
        } else {
            if (Descr.debugTopo)
                Log.println("Error: Node is not a instance of FwIfNode. Error in the logic.");
        }
    }

    /*
     * Nothing on double click of a node.
     */
    public void nodeDoubleClicked(NodeBD n) {};    

    /**
     * @return the CSM VLANs sorted by VLAN, or null if there are none
     */
    private CSMVlan[] sortInterfacesByVlan() {
        CSMVlan[] retVal = null;
        CSMVlan[] csmVlanList = _csmModule.getCSMVlans();

        if ((csmVlanList == null) || (csmVlanList.length == 0)) {
            retVal = null;
        } else {
            // Arrays.asList is a view over the array, so sorting it reorders the array returned by
            // getCSMVlans itself.
            List list = Arrays.asList(csmVlanList);
            Collections.sort(list, new CSMVlanComparator());
            // toArray is given a CSMVlan array so the result has that runtime type and the cast
            // succeeds; a one-element list fills this array directly.
            CSMVlan[] forCasting = new CSMVlan[1];
            retVal = (CSMVlan[]) list.toArray(forCasting);
        }
        return retVal;
    }

    
}
