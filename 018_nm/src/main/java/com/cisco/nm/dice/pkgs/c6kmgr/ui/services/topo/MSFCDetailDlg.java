package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KMSFC;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.uid.base.Legend;
import com.cisco.nm.uid.base.TopoGraphBD;
import com.cisco.nm.uid.base.topo.LinkBD;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.uid.engine.topo.GraphUtil;
import com.cisco.nm.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * This Class represents MSFC module details in a separate window
 *
 */
public class MSFCDetailDlg extends DetailDlg {
    /**
     * Variable for MSFC blade and its slot number
     */
    C6KMSFC _msfc;
    private int _slotNumber;
    /**
     * device variable
     */
    private Device _device;
    /**
     * Central node of the dialog
     */
    NodeBD _centralNode;

    /**
     * Constructor which takes care of initializing the variables
     */
    public MSFCDetailDlg(int slotNumber, Device device)
    {
        // The base dialog is built first; the fields below are set before constructUI, which reads
        // all three.
        super(device);

        //Initialize the member vairables
        _slotNumber = slotNumber;
        _device = device;
        // The MSFC blade is looked up once here; constructGraph and sortInterfacesByVlan read it
        // through _msfc.
        Services _svc = (Services) _device.lookupModel(Services.class);
        _msfc = (C6KMSFC)_svc.getSvcBlade(slotNumber, ServiceType.MSFC);

        //Construct the UI components and layout
        constructUI();
        performLayout();

    }

    /**
     * Builds the graph and its panel, then sets the title and the legend
     */
    protected void constructUI()
    {
        // The graph must exist before the panel is built, because the panel takes _graph and the
        // title takes _centralNode's label.
        constructGraph();

        //Replace any previous graph panel
        if (_graphPanel != null) {
            // If constructUI runs again, the old panel is destroyed before it is replaced.
            getEngineIf().destruct(_graphPanel);
        }
        _graphPanel = new TopoGraphBD();
        _graphPanel._graph = _graph;

        //Title String
        StringBuffer title = new StringBuffer(_centralNode.getLabel());
        title.append(" ").append("Interfaces");
        _title = title.toString();

        //Constructing the Legend.
        constructLegends();

    }

    /**
     * Override which creates the Legend Panel
     */
    public void constructLegends(){
        // There is one legend entry, and its "N" matches the "N=" prefix of each interface node
        // label.
        Legend vlanLegend[] = new Legend[1];
        Legend networkLeg = new Legend();
        networkLeg._label = "N";
        networkLeg._text= "Network";
        vlanLegend[0] = networkLeg;
        _graphPanel.setLegend(vlanLegend);
    }

    /**
     * Override of the DetailDlg method for creating the MSFC Graph
     */
    public void constructGraph() {
        //Create the graph
        int arcTypes[] = {4, 3, 5};
        _graph = TopoUtils.getGraph(1, arcTypes);
        _graph.setSize(480, 400);
        _graph.setLinkSelection(false);

        //create the central blade node
        _centralNode = new MSFCNode(_slotNumber, _device);
        _centralNode.setSelectionPolicy(false);
        // This replaces the up or down image that MSFCNode chose, so the central node here always
        // shows the up image.
        _centralNode.setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/dice/pkgs/c6kmgr/images/module/msfc32x21.gif"));
        _centralNode.setToolTip(_centralNode.getLabel());
        _graph.add(_centralNode);

        //Get the SVI interfaces from the MSFC device sorted by the VLAN number
        SVI[] interfaceList = sortInterfacesByVlan();

        // An empty list arrives as null from sortInterfacesByVlan. The graph then holds only the
        // central node, the ports table is hidden, and no default node is set.
        if(interfaceList == null || interfaceList.length == 0){
            if(Descr.debugTopo)Log.println("Entered sviList == null ");
            _portTable.setVisible(false);
            return;
        } //end if the interface list is null

        _portTable.setVisible(true);

        SVI thisIF = null;
        NodeBD[] ifNodes = new NodeBD[interfaceList.length];
        if(Descr.debugTopo)Log.println("Number of SVI interfaces " + interfaceList.length);
        NodeBD ifNode = null;
        NodeBD highlightNode = null;
        //Creating each interface node
        for (int i = 0; i < interfaceList.length; i++) {
            //Create and add the node for the interface
            thisIF = interfaceList[i];
            // Null entries get no node.
            if(thisIF == null)
                continue;
            ifNode = new SVINode(thisIF);
            StringBuffer ifLabel = new StringBuffer();
            if(thisIF.getPrimIpAddrAsStr() != null && thisIF.getPrimMaskLength() != 0){
                ifLabel.append("N=").append(thisIF.getPrimIpAddrAsStr())
                                    .append("/").append(Integer.toString(thisIF.getPrimMaskLength()))
                                    .append("\n");
            }else{
                ifLabel.append("N= Not Defined");
            }
            ifNode.setLabel(ifLabel.toString());
            ifNode.setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/dice/pkgs/c6kmgr/images/cloud.gif"));
            _graph.add(ifNode);
            ifNode.addSelectionListener(this);
            ifNodes[i] = ifNode; // add to the array
            // to facilitate creating links
            if(i == 0)
                highlightNode = ifNode;
        } // end for: for each interface

        _graph.setDefault(highlightNode);
        _defaultNode = highlightNode;
        // Selecting the default node fills the ports table for its VLAN as soon as the dialog
        // opens.
        nodeSelected(highlightNode);

        LinkBD link = null;
        // ifNodes and interfaceList share indexes, so each link is labelled with its own
        // interface's VLAN.
        for (int i = 0; i < ifNodes.length; i++) {
            if(interfaceList[i] == null)
                continue;
            link = new LinkBD(_centralNode, ifNodes[i]);
            int vlan = interfaceList[i].getVlanId();
            String value = Integer.toString(vlan);
            link.setToolTip("VLAN " + value);
            link.setMiddleLabel("VLAN " + value);
            _graph.addLink(link);
        } // end for: for each link

    }

    /**
     * Handles the selection of a node and populates the ports table for the VLAN of a selected SVI node
     */
    public void nodeSelected(NodeBD defaultNode){
        if(Descr.debugTopo)Log.println(" SVI Node selected");
        _defaultNode = defaultNode;
        // Other nodes, such as the central MSFC node, only change _defaultNode and leave the ports
        // table as it is.
        if (defaultNode instanceof SVINode){
            SVINode svnode = (SVINode)defaultNode;
            if(Descr.debugTopo)Log.println(" SVI Node selected. VLAN name is " +
                        svnode.getVLAN());
            populatePortsTable(svnode.getVLAN());
        }
    }

    /**
     * Method to handle the node double clicked event
     * @param node BdE node selected
     */
    public void nodeDoubleClicked(NodeBD node){
        // Double-click has no action in this dialog.
        return;
    }

    /**
     * Method to sort the Interfaces given in the C6KMSFC based on the VLAN number
     * @return SVI[] Sorted list of SVI interfaces
     */
    private SVI[] sortInterfacesByVlan(){
        SVI[] interfaceList = _msfc.getSVIs();
        // Null and empty both return null, which constructGraph treats as no interfaces.
        if(interfaceList == null || interfaceList.length == 0){
            // Nothing to sort
            return null;
        }
        // Convert to a List for sorting
        List ifList = Arrays.asList(interfaceList);
        Collections.sort(ifList, new SVIComparator());
        // Array giving the runtime type of the result
        SVI reps[] = new SVI[1];
        final SVI result[] = (SVI[]) ifList.toArray(reps);
        return result;
    }

}
