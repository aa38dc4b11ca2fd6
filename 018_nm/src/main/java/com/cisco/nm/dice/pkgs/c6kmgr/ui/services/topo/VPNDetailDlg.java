package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KVPN;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.Legend;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TopoGraphBD;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.uid.engine.topo.GraphUtil;
import com.cisco.nm.util.Log;

import java.util.Arrays;

/**
 * Class to support the display of the available VPN member VLANs associated with
 * VPN module installed in the device.
 */
public class VPNDetailDlg extends DetailDlg {
  C6KVPN _vpnModule; // vlan configuration in the VPN
  private int _slotNumber; // slot number of the VPN blade
  private Device _device; // needed for model lookup
  NodeBD _centralNode;
  StringColumnBD _nameColumn;
  StringColumnBD _adminStatColumn;
  StringColumnBD _typeColumn;
  // Label to display some text regarding the mapping of the interface and port VLANs
  // regarding crypto connect.
  LabelBD _mappingLabel;

  /**
   * Class constructor
   * @param    slotNumber Slot number of VPN
   * @param    device the device associated with the topo node
   */
  public VPNDetailDlg(int slotNumber, Device device) {
    super(device);
    _slotNumber = slotNumber;
    _device = device;

    // Look up the services model to get the VPN blade
    _vpnModule = (C6KVPN) ((Services)_device.lookupModel(Services.class)).getSvcBlade(slotNumber, ServiceType.VPN);
    // constructUI must run before performLayout, which adds the panel, label and table it creates.
    constructUI();
    performLayout();
  }

  public void constructUI() {
    // The label is created before constructGraph because constructGraph calls nodeSelected, which
    // sets its text.
    _mappingLabel = new LabelBD();
    // Only the length of this 70-character string matters; it fixes the label width.
    _mappingLabel.setWidth("1234567890123456789012345678901234567890123456789012345678901234567890");
    constructGraph();
    // A panel left by an earlier constructUI call is destroyed before it is replaced.
    if (_graphPanel != null) {
      getEngineIf().destruct(_graphPanel);
    }
    _graphPanel = new TopoGraphBD();
    _graphPanel._graph = _graph;
    // _centralNode is only set inside constructGraph, so the title must be built after it.
    _title = _centralNode.getLabel() + " " + "Interfaces";
    constructLegends();
  }

  public void performLayout() {
    add(_graphPanel, getConstraints(0, 0, 1, 1).setWeighty(0.75));
    // The label showing what the selected VLAN is mapped to
    add(_mappingLabel, getConstraints(0, 2, 1, 1).setWeighty(0.05));
    add(_portTable, getConstraints(0, 3, 1, 1).setWeighty(0.2));
    constructDialogButtons();
  }

  /**
   * Creates the list of legends to display in the graph panel (currently 1)
   */
  public void constructLegends() {
    Legend[] legends = new Legend[1];
    Legend typeLegend = new Legend();
    typeLegend._label = "T";
    typeLegend._text = "Type";
    legends[0] = typeLegend;

    _graphPanel.setLegend(legends);
  }

  /**
   * Constructs VPN graph for the detail dialog
   */
  public void constructGraph() {
    // tool types offered in the graph toolbox
    int[] toolTypes = new int[3];
    toolTypes[0] = 4;
    toolTypes[1] = 3;
    toolTypes[2] = 5;
    _graph = TopoUtils.getGraph(1, toolTypes);
    _graph.setSize(480, 400);
    _graph.setLinkSelection(false);

    _centralNode = new VPNNode(_slotNumber,_device);
    _centralNode.setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/dice/pkgs/c6kmgr/images/module/vpn32x21.gif"));
    _centralNode.setSelectionPolicy(false);
    _centralNode.setToolTip(_centralNode.getLabel());
    _graph.add(_centralNode);

    // Sorting puts nodes and links in ascending VLAN order, e.g. {30, 10, 20} becomes {10, 20,
    // 30}.
    int[] vpnVlans = sortVlans();
    // check if vpn has any vlans or not
    if ((vpnVlans == null) || (vpnVlans.length == 0)) {
      _portTable.setVisible(false);
      return;
    }
    _portTable.setVisible(true);

    NodeBD[] otherNodes = new NodeBD[vpnVlans.length];
    if (Descr.debugTopo) {
      Log.println("Number of VPN interfaces " + vpnVlans.length);
    }
    NodeBD defaultNode = null;
    NodeBD ifNode = null;
    StringBuffer nodeLabel;
    // go through each interface & create nodes
    for (int count = 0; count < vpnVlans.length; count++) {
      ifNode = new VPNVlanNode(vpnVlans[count]);
      nodeLabel = new StringBuffer();
      // The "T=" prefix ties the node label to the "T" / "Type" legend.
      if (_vpnModule.isInside(vpnVlans[count])) {
        nodeLabel.append("T=Interface (inside) VLAN");
      } else {
        nodeLabel.append("T=Port (outside) VLAN");
      }
      ifNode.setLabel(nodeLabel.toString());
      ifNode.setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/dice/pkgs/c6kmgr/images/cloud.gif"));
      _graph.add(ifNode);
      ifNode.addSelectionListener(this);
      // for later to create links to central node
      otherNodes[count] = ifNode;

      // for default
      if (count == 0) {
        defaultNode = ifNode;
      }
    }

    // set default Node for graph
    _graph.setDefault(defaultNode);
    // Selecting the first VLAN node fills the port table and mapping label when the dialog opens.
    nodeSelected(defaultNode); // update table & mapping label
    _defaultNode = defaultNode;

    // create & add links to central node
    for (int count = 0; count < otherNodes.length; count++) {
      // otherNodes and vpnVlans were filled in the same order, so index count pairs each node with
      // its VLAN.
      VLANLink link = new VLANLink(_centralNode, otherNodes[count]);
      String vlanID = Integer.toString(vpnVlans[count]);
      link.setToolTip("VLAN " + vlanID);
      link.setMiddleLabel("VLAN " + vlanID);
      link.setVLAN(vpnVlans[count]);
      link.addSelectionListener(this);

      _graph.addLink(link);
    }
  } // end constructGraph


/**
   * Description : when a node is selected inside graph panel
   * this could happen when user selects a port inside the port
   * table as well
   * Parameters: NodeBD node : the selected node inside panel
   */
  public void nodeSelected(NodeBD node) {
    // Any node is recorded, but only a VPNVlanNode updates the table and label; other nodes leave
    // the previous text.
    _defaultNode = node;
    if (node instanceof VPNVlanNode){
      VPNVlanNode ifNode = (VPNVlanNode) node;

      if (Descr.debugTopo) {
        Log.println(" VPN Node selected. VLAN name is " + ifNode.getVLAN());
      }
      // get ports relating to this node
      populatePortsTable(ifNode.getVLAN());

      int selVlan = ifNode.getVLAN();
      if (_vpnModule.isInside(selVlan)) {
        int mappedVlan = _vpnModule.getConnectedOutsideVlan(selVlan);
        Interface ifObj = _vpnModule.getConnectedOutsideInterface(selVlan);
        // A VLAN number of 0 means no VLAN mapping; the message is used only when there is also no
        // routed interface.
        if ((mappedVlan == 0) && (ifObj == null)) {
          _mappingLabel.setText("Interface (inside) VLAN " + Integer.toString(selVlan) + " is not mapped to any Port VLANs or interfaces.");
        } else if (mappedVlan != 0) {
          _mappingLabel.setText("Interface (inside) VLAN " +
                                Integer.toString(selVlan) +
                                " is mapped via \"crypto connect\" CLI command to " +
                                "Port (outside) VLAN" + " " +
                                Integer.toString(_vpnModule.getConnectedOutsideVlan(selVlan)));
        } else if (ifObj != null ) {
          _mappingLabel.setText("Interface (inside) VLAN " +
                                Integer.toString(selVlan) +
                                " is mapped via \"crypto connect\" CLI command to " + ifObj._shortName);
        }

      } else { // outside
        int mappedVlan = _vpnModule.getConnectedInsideVlan(selVlan);
        if (mappedVlan == 0) {
          _mappingLabel.setText("Port (outside) VLAN " +
                                Integer.toString(selVlan) +
                                " is not mapped to any Interface VLANs via " +
                                " \"crypto connect\" CLI command");
        } else {
          _mappingLabel.setText("Port (outside) VLAN " +
                                Integer.toString(selVlan) +
                                " is mapped via \"crypto connect\" CLI command to " +
                                "Interface (inside) VLAN" + " " +
                                Integer.toString(_vpnModule.getConnectedInsideVlan(selVlan)));
        }
      }
    }
  } // end nodeSelected

  /**
   * Description: Override method from toolBox Observer
   * empty implementation to prevent this dialog from opening
   * detail dialogs
   */
  public void nodeDoubleClicked(NodeBD node) {}

  /** sorts allowed vlan lists in ascending order
   * Parameters: none
   *@return     VLANs int array assigned to VPN is sorted
   */
  private int[] sortVlans() {
    // all References to VLAN assigned to VPN
    int[] vpnVlanList = _vpnModule.getAllAssignedVlans();
    if(vpnVlanList == null) {
       return null;
    }
    // Sorts the returned array in place; no copy is made here.
    Arrays.sort(vpnVlanList);
    return vpnVlanList;
  }


} // end VPNDetailDlg
