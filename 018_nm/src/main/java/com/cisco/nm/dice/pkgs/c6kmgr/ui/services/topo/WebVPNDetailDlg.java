/*
 * Shows a WebVPN service module as a star graph: a WebVPNNode for the slot sits in the centre,
 * linked to one cloud node per WebVPN VLAN in VLAN ID order, and each link is labelled with its
 * VLAN. The graph fields, the port table, the default node and populatePortsTable come from
 * DetailDlg. The constructor looks up the module by slot, then constructUI builds the graph and
 * title, and performLayout places them. Selecting a VLAN node fills the port table for that VLAN.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWebVPN;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WebVPNVlan;
import com.cisco.nm.uid.base.Legend;
import com.cisco.nm.uid.base.TopoGraphBD;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.uid.engine.topo.GraphUtil;
import com.cisco.nm.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class WebVPNDetailDlg extends DetailDlg {
  C6KWebVPN             _webvpnModule;
  private int             _slotNumber;
  private Device       _device;
  NodeBD _centralNode;
  
  public WebVPNDetailDlg(int slotNumber, Device dv){
    super(dv);
    _slotNumber = slotNumber;
    _device = dv;
    
    /**
     * Retreive the blade model interface
     */
    Services services = (Services)_device.lookupModel(Services.class);

    // The cast assumes the blade in this slot is a C6KWebVPN; it must be set before constructUI
    // reads the module's VLANs.
    _webvpnModule = (C6KWebVPN)services.getSvcBlade(slotNumber, ServiceType.WEBVPN);
    
    constructUI();
    performLayout();
  }
  
  public void constructUI() {
     constructGraph();
     // Destroys any earlier panel before replacing it; the title needs _centralNode, so
     // constructGraph runs first.
     if (_graphPanel != null)
      getEngineIf().destruct(_graphPanel);

     _graphPanel = new TopoGraphBD();
     _graphPanel._graph = _graph;

     //construct the dialog title
     _title = _centralNode.getLabel() + " " + "Interfaces";

     constructLegends();
  }

  public void constructLegends(){

    //Construct the legends
    Legend[] legends = new Legend[1];

    Legend nl = new Legend();
    nl._label = "N";
    nl._text = "Network";
    legends[0] = nl;

    _graphPanel.setLegend(legends);
  }

  public void constructGraph(){
        //First construct the central node and set the label
     _graph = TopoUtils.getGraph(1,
       new int [] {
        4,
        3,
        5
       }
     );
     _graph.setSize(480, 400);
     _graph.setLinkSelection(false);
     
     _centralNode = new WebVPNNode(_slotNumber, _device);
     
     _centralNode.setImage(GraphUtil.loadImageFromFile(
         "/com/cisco/nm/dice/pkgs/c6kmgr/images/module/webVPN32x21.gif"));
     
     _centralNode.setSelectionPolicy(false);
     _centralNode.setToolTip(_centralNode.getLabel());
     _graph.add(_centralNode);
 
     NodeBD highlightNode = null;

     //find all the WebVPNInterfaces and sort them by the vlan ID
     WebVPNVlan[] webvpnVlans = sortInterfacesByVlan();

     // With no VLANs the port table is hidden and the graph keeps only the central node, with no
     // default.
     if( webvpnVlans == null || webvpnVlans.length == 0 ) {
       _portTable.setVisible(false);
       return;
     }
     else
       _portTable.setVisible(true);

     WebVPNVlan vlan = null;
     NodeBD vlanNode;
     NodeBD[] otherNodes = new NodeBD[webvpnVlans.length];

     if(Descr.debugTopo)
       Log.println("Number of WebVPN interfaces " + webvpnVlans.length);

     for(int i = 0; i < webvpnVlans.length; i++) {

       vlan = webvpnVlans[i];
       if(vlan != null) {
         vlanNode = new WebVPNIfNode(webvpnVlans[i]);
         StringBuffer nodeLabel = new StringBuffer();
         // A VLAN with address A and mask 24 gets the label "N=A/24"; a missing address or a zero
         // mask gives "N= Not Defined".
         if(vlan.getIPAddress() != null && vlan.getintIPMask() != 0) {
           nodeLabel.append("N=" + vlan.getIPAddress() + "/" +
                            vlan.getintIPMask() + "\n");
         }
         else {
           nodeLabel.append("N= Not Defined" + "\n" );
         }
         vlanNode.setLabel(nodeLabel.toString());

         vlanNode.setImage(GraphUtil.loadImageFromFile(
             "/com/cisco/nm/dice/pkgs/c6kmgr/images/cloud.gif"));

         _graph.add(vlanNode);
         vlanNode.addSelectionListener(this);
         otherNodes[i] = vlanNode;
         // Only index 0 becomes the default node, and selecting it fills the port table before
         // layout.
         if(i == 0) {
           highlightNode = vlanNode;
         }
       }
     }
     _graph.setDefault(highlightNode);
     _defaultNode = highlightNode;
     nodeSelected(highlightNode);
             
     //.. add links
     for(int i = 0; i < otherNodes.length; i++) {
       // Slot i of otherNodes pairs with webvpnVlans[i], so each link carries that VLAN's ID; VLAN
       // ID 10 gives the tooltip and middle label "VLAN 10".
       VLANLink link = new VLANLink(_centralNode, otherNodes[i]);
       String vlanID = Integer.toString(webvpnVlans[i].getVlanId());
       link.setToolTip("VLAN " + vlanID);
       link.setMiddleLabel("VLAN " + vlanID);
       link.setVLAN(webvpnVlans[i].getVlanId());
       link.addSelectionListener(this);
       _graph.addLink(link);
     }
  }
  
  /**
   * Every selected node becomes the default, but only a WebVPNIfNode fills the port table;
   * selecting the central node does nothing more.
   */
  public void nodeSelected(NodeBD selNode) {

    _defaultNode = selNode;

    if(selNode instanceof WebVPNIfNode) {
      WebVPNIfNode webvpnNode = (WebVPNIfNode)selNode;
      if(Descr.debugTopo) {
        Log.println(" WebVPN Node selected. VLAN name is " + webvpnNode.getVLAN());
      }
      
      populatePortsTable(webvpnNode.getVLAN());
    }  
  }

  public void nodeDoubleClicked(NodeBD selNode) {
  }

  /**
   * Returns null when there are no VLANs. Arrays.asList is a view of the module's array, so the
   * sort reorders that array in place. toArray fills the one-slot array when there is exactly one
   * VLAN and otherwise returns a new array the size of the list.
   */
  private WebVPNVlan[] sortInterfacesByVlan() {
    WebVPNVlan[] webvpnVlanList = _webvpnModule.getWebVPNVlans();
    
    if( webvpnVlanList == null || webvpnVlanList.length == 0 )
      return null;
    
    // sort web vpn VLAN list by Vlan id
    List list = Arrays.asList(webvpnVlanList);
    Collections.sort( list, new WebVPNVlanComparator() );
    
    WebVPNVlan[] forCasting = new WebVPNVlan[1];
    WebVPNVlan[] retVal = (WebVPNVlan[])list.toArray(forCasting);
    return retVal;
  }
}
