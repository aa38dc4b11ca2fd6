/*
 * Builds a star-shaped topology dialog for one SSL service blade, with the blade's own node at the
 * centre and one cloud node for each SSL VLAN around it. The constructor finds the blade by slot
 * in the device's Services model, then calls constructUI and then performLayout. constructUI
 * builds the graph, replaces any previous graph panel, sets the title and adds the legends.
 * constructGraph sorts the VLANs with SSLVlanComparator, adds their nodes and then joins each one
 * to the centre with a VLANLink labelled with its VLAN id. Selecting a VLAN node fills the ports
 * table through nodeSelected, and construction selects the first VLAN node so the table starts
 * populated.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KSSL;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.SSLVlan;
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

/**
 *  Detail dialog for SSL Service module. 
 *  Currently the topology display looks as follows:
 *  Center of star is occupied by the node denoting the SSL module.
 *  Nodes attached to this node represent the vlans accessible by the ssl module
 *  The associated table shows the ports of the selected vlan.
 */
public class SSLDetailDlg extends DetailDlg {
    /**
     * Blade model for this slot, fetched once in the constructor; sortInterfacesByVlan reads its
     * VLAN list each time the graph is built.
     */
    C6KSSL _sslModule;
    private int _slotNumber;
    private Device _device;
    /**
     * Centre of the star; its label also forms the dialog title, so it must exist before
     * constructUI builds the title.
     */
    NodeBD _centralNode;
    
    public SSLDetailDlg (int slotNumber, Device device) {
        super(device);
        this._slotNumber = slotNumber;
        this._device = device;
        // The blade is cast to C6KSSL, so the slot is expected to hold an SSL blade; a different
        // blade type would fail the cast here.
        Services services = (Services)_device.lookupModel(Services.class);
        _sslModule = 
            (C6KSSL)services.getSvcBlade(slotNumber, ServiceType.SSL);
        // Runs after the three fields above are set, because constructGraph reads _slotNumber,
        // _device and _sslModule.
        constructUI();
        performLayout();
    }


    /* (non-Javadoc)
     * @see com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.DetailDlg#constructUI()
     */
    public void constructUI() {        
        // The graph is built first because the title below reads _centralNode, which
        // constructGraph creates.
        constructGraph();        
        // On a rebuild the old panel is destroyed through the engine before a fresh TopoGraphBD
        // takes the new graph.
        if( _graphPanel != null )
            getEngineIf().destruct(_graphPanel);

        _graphPanel = new TopoGraphBD();
        _graphPanel._graph = _graph;

        StringBuffer titleBuffer = new StringBuffer();
        titleBuffer.append(_centralNode.getLabel()).append(" ").append("Interfaces");
        _title = titleBuffer.toString();

        constructLegends();
    }

    /* (non-Javadoc)
     * @see com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.DetailDlg#constructLegends()
     */
    public void constructLegends() {
        // The letters N and A match the N= and A= prefixes that constructGraph writes into each
        // VLAN node label.
        Legend[] legends = new Legend[2];
        Legend netWkLegend = new Legend();
        netWkLegend._label = "N";
        netWkLegend._text = "Network";

        Legend adminVlanLegend = new Legend();
        adminVlanLegend._label = "A";
        adminVlanLegend._text = "Admin VLAN";

        legends[0] = netWkLegend;
        legends[1] = adminVlanLegend;
        _graphPanel.setLegend(legends);
    }

    public void constructGraph() {
        
        // Tool types offered on the star topology graph
        int [] allowedMenuOptions = 
        		{4, 
        		3, 
        		5
        		};        
        _graph = 
        	TopoUtils.getGraph(
        			1, allowedMenuOptions);

        _graph.setSize(480, 400);
        
        // Links cannot be selected, although each link still registers this dialog as a selection
        // listener below.
        _graph.setLinkSelection(false);
        _centralNode = new SSLNode(_slotNumber,_device);
        _centralNode.setImage(
                GraphUtil.loadImageFromFile(
                "/com/cisco/nm/dice/pkgs/c6kmgr/images/module/ssl32x21.gif"));
        // The centre node is not selectable, so only VLAN nodes change the ports table.
        _centralNode.setSelectionPolicy(false);
        _centralNode.setToolTip(_centralNode.getLabel());
        _graph.add(_centralNode);
        NodeBD defNode = null;
        
        SSLVlan[] allSSLVlans =
        	sortInterfacesByVlan();

        // With no VLANs the graph holds just the centre node, no default node is set and no
        // selection is triggered.
        if(allSSLVlans == null ||  allSSLVlans.length == 0 ){
            // No interfaces configured. Do not show the table.
            _portTable.setVisible(false);
            return ;
        }
            
        //Table is initially visible
        _portTable.setVisible(true);
        
        SSLVlan sslVlan = null;
        
        NodeBD[] ifNodes = new NodeBD[allSSLVlans.length];
        
        if(Descr.debugTopo)
            Log.println("Number of SSL interfaces " + allSSLVlans.length);

        //The i/fs are already sorted by vlan Id.
        for (int i = 0; i < allSSLVlans.length; ++i) {
            
            sslVlan = allSSLVlans[i];        
            if (sslVlan != null) {
                NodeBD ifNode = new SSLIfNode(allSSLVlans[i]);
                StringBuffer ifNodeLabel =  new StringBuffer(); 
                
                if(sslVlan.getIPAddress() != null && sslVlan.getintIPMask() != 0)
                    ifNodeLabel.append("N=").append(sslVlan.getIPAddress())
                        .append("/").append(sslVlan.getintIPMask())
                        .append("\n");
                else 
                    ifNodeLabel.append("N= Not Defined\n");
                    
                if(sslVlan.isAdmin())
                    ifNodeLabel.append("A=yes");
                else
                    ifNodeLabel.append("A=no");
                
                       
                ifNode.setLabel(ifNodeLabel.toString());
                ifNode.setImage(
                        GraphUtil.loadImageFromFile(
                                "/com/cisco/nm/dice/pkgs/c6kmgr/images/cloud.gif"));
                _graph.add(ifNode);
                ifNode.addSelectionListener(this);

                // ifNodes shares its index with allSSLVlans, so the link loop can pair each node
                // with its VLAN id.
                ifNodes[i] = ifNode;
                // Only index 0 becomes the default, so the first VLAN in sorted order is selected
                // at start.
                if (i == 0)
                    defNode = ifNode;
            }
        }
        
        _graph.setDefault(defNode);// Set the default node.
        _defaultNode = defNode;

        //Trigger node selection so that the ports table populates properly
        nodeSelected(_defaultNode);
        
        // Links are added after all nodes are in the graph; VLAN id 100, for example, gives the
        // tooltip and middle label VLAN 100.
        for( int i = 0; i < ifNodes.length; ++i ){
            VLANLink vlanLink = 
                new VLANLink(_centralNode, ifNodes[i]);

            String vlanId = Integer.toString(allSSLVlans[i].getVlanId());
            vlanLink.setToolTip(new StringBuffer().append("VLAN ").append(vlanId).toString());           
            vlanLink.setMiddleLabel(new StringBuffer().append("VLAN ").append(vlanId).toString());
            vlanLink.setVLAN(allSSLVlans[i].getVlanId());
            vlanLink.addSelectionListener(this);
            _graph.addLink(vlanLink);
        }
    }

    public void nodeSelected(NodeBD node) {
        // Records the node as the current default; only an SSLIfNode then refreshes the ports
        // table with its VLAN number, and any other node leaves the table unchanged.
        this._defaultNode = node;
        if(node instanceof SSLIfNode ){
            SSLIfNode sslNode = 
                (SSLIfNode)node;
            if(Descr.debugTopo)
                Log.println(" SSL Node selected. VLAN name is " + sslNode.getVLAN());            
            
            populatePortsTable(sslNode.getVLAN());
        }
    }

    public void nodeDoubleClicked(NodeBD node) {

    }

    /**
     * Returns null for a missing or empty list, which constructGraph treats the same as no VLANs.
     */
    private SSLVlan[] sortInterfacesByVlan(){
        SSLVlan[] allVlans = 
            _sslModule.getSSLVlans();
        if(allVlans == null || allVlans.length == 0)
            return null;
        

        List l = 
            Arrays.asList(allVlans);
        // Arrays.asList is backed by the array, so this sort also reorders the array that
        // getSSLVlans returned.
        Collections.sort(l,new SSLVlanComparator());
        // The empty array only supplies the element type; toArray allocates an SSLVlan array of
        // the right size.
        SSLVlan[] allSortedVlans = {};
            allSortedVlans = 
                (SSLVlan[])l.toArray(allSortedVlans);
        return allSortedVlans;
    }
}
