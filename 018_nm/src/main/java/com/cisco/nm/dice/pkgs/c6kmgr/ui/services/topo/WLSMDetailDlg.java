package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSM.WirelessNetwork;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Legend;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.TopoGraphBD;
import com.cisco.nm.uid.base.topo.GraphBD;
import com.cisco.nm.uid.base.topo.LinkBD;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.uid.base.topo.SelectionListener;
import com.cisco.nm.uid.engine.topo.GraphUtil;
import com.cisco.nm.util.Log;

/**
 * Dialog that shows a WLSM and its wireless networks as a graph. Selecting a network node fills
 * the access point table below it.
 */
public class WLSMDetailDlg extends DialogBD implements SelectionListener,
    ModelChangeListener {

  C6KWLSM _wlsm;

  private int _slotNumber;



  // this represents the WLAN Central node
  NodeBD _centralNode;

  // this table shows the access points of the selected wireless network
  WLSMAccessPointTable _apTable;

  protected GraphBD _graph;
  protected TopoGraphBD _graphPanel;

  protected NodeBD _defaultNode;

  Services _services;

  private Device _device;

  /**
   * Constructor -takes the associated service module slot number
   * as well as the current device context in the parameters.
   *
   * @param slotNumber
   * @param device the device containing the service module
   */
  public WLSMDetailDlg(int slotNumber, Device device)
  {
    _slotNumber = slotNumber;

    _isResizable = true;
    _device = device;

    Services services =(Services) _device.lookupModel(Services.class);
    // Registers before the UI is built. Each model change then clears the dialog and rebuilds it.
    services.addChangeListener(this);

    _wlsm =
    (C6KWLSM)
    services.getSvcBlade(slotNumber, ServiceType.WLSM);


    constructUI();
    performLayout();
    setHelpTag("svcs_flows_submap");
  }

  protected void constructUI()
  {

    // Construct graph
    constructGraph();

    // Need to set the graph panel
    // Note the old graph panel must be destroyed.
    if (_graphPanel != null)
    {
      // On a rebuild from modelChange, the previous panel is released before a new one takes its
      // place.
      getEngineIf().destruct(_graphPanel);

    }
    // Create the new graph panel
    _graphPanel = new TopoGraphBD();

    // Need to do this inspite of constructGraph
    // because it will be updated with newly constructed
    // graph
    _graphPanel._graph = _graph;

    // Set title for this window
    _title = new StringBuffer().append(_centralNode.getLabel()).append(" ")
      .append("Interfaces").toString();

    // Construct the legends
    constructLegends();
    setSize(500, 600);
  }

  public void constructLegends()
  {
    Legend[] legends = new Legend[1];
    Legend netWkLegend = new Legend();
    netWkLegend._label = "N";
    netWkLegend._text = "Network";

    legends[0] = netWkLegend;

    // Set the legend
    _graphPanel.setLegend(legends);
  }

  /**
   * Builds the graph of the WLSM and its wireless networks.
   *
   */
  public void constructGraph()
  {
    int[] toolTypes = new int[3];
    toolTypes[0] = 4;
    toolTypes[1] = 3;
    toolTypes[2] = 5;

    _graph = TopoUtils.getGraph(1, toolTypes);
    _graph.setSize(480, 400);

    // Make sure selection of links is off
    _graph.setLinkSelection(false);

    // Construct the central node
    _centralNode = new WLSMNode(_slotNumber,_device);
    _centralNode.setSelectionPolicy(false);
    _centralNode.setImage(
      GraphUtil.loadImageFromFile(
        "/com/cisco/nm/dice/pkgs/c6kmgr/images/module/wireless32.gif"));
    // Set the tooltip
    _centralNode.setToolTip(_centralNode.getLabel());
    // Okay add that to the graph
    _graph.add(_centralNode);

    // OK get all the Wireless Networks supported in this box

    WirelessNetwork[] wnwList = _wlsm.getAllWirelessNetworks();
    // If the wnwList is null - don't proceed
    if ( (wnwList == null) || (wnwList.length == 0))
    {
      // With no networks only the central node is shown. nodeSelected is not called, so no access
      // point table is laid out.
      return;
    }
    WirelessNetwork wnw = null;

    // Note that wNwList is greater than 0

    // Okay, now go through all the wni entries
    NodeBD[] otherNodes = new NodeBD[wnwList.length];

    if (Descr.debugTopo)
    {
      Log.println(new StringBuffer().append("Number of wnwList interfaces ").append(
        wnwList.length).toString());
    }
    NodeBD highlightNode = null;

    for (int count = 0; count < wnwList.length; count++)
    {
      wnw = wnwList[count];

      // if we do not have any interface
      // or it has been "deleted" - don't bother about
      // it..
      if (wnw != null)
      {
        // Construct a node
        WirelessNetworkGraphNode wnNode = new WirelessNetworkGraphNode();

        new StringBuffer();
        wnNode.setLabel(
          new StringBuffer().append("Mobility ID: ").append(wnw._wNwId).toString());

        // Set the rest of the networks
        wnNode._tunnelName = wnw._tunnelName;
        wnNode._nwId = String.valueOf(wnw._wNwId);

        wnNode.setImage(
          GraphUtil.loadImageFromFile("/com/cisco/nm/dice/pkgs/c6kmgr/images/mobilenetwk32.gif"));
        _graph.add(wnNode);

        // Also attach selection listener to this node
        wnNode.addSelectionListener(this);
        otherNodes[count] = wnNode;

        // Only the network at index 0 becomes the default. If that entry is null, no node is
        // highlighted.
        if (count == 0)
        {

          highlightNode = wnNode;
        }
      }
    } // For
    // Make the first node the default to be highlighted
    // by setting default node
    _graph.setDefault(highlightNode);
    _defaultNode = highlightNode;
    // and also do the rightside population
    nodeSelected(highlightNode);

    // Now add the links
    for (int count = 0; count < otherNodes.length; count++)
    {
      if (otherNodes[count] == null)
        continue;
      LinkBD link = new LinkBD(
        _centralNode, otherNodes[count]);
      String tunnelName = wnwList[count]._tunnelName;
      // Set the tooltip and mid label
      link.setToolTip(tunnelName);
      link.setMiddleLabel(tunnelName);
      _graph.addLink(link);

    }

  }

  public void nodeSelected(NodeBD node)
  {
    if(Descr.debugTopo)Log.println(" wireless Node selected");
    // Records the node even when it is null, so g$onDisplay repeats the same selection.
    this._defaultNode = node;
    if(node == null)
      {
        return;
      }
      
    // Reuse the existing table if there is one, otherwise create it.
    if(node instanceof WirelessNetworkGraphNode)
    {
      WirelessNetworkGraphNode wnNode = (WirelessNetworkGraphNode)node;
      // An existing table is kept in the layout and only rebuilt for the newly selected network.
      if(this._apTable != null)
        {
          _apTable.clearTable();
          _apTable.constructTable(new StringBuffer()
                                .append("Mobility Network ID: ")
                                  .append(wnNode._nwId)
                                 .toString(), wnNode._nwId);
          _apTable.refreshTable();

        }
      else
        {
           _apTable = new WLSMAccessPointTable(this._device,_slotNumber,new StringBuffer()
                                .append("Mobility Network ID: ")
                                  .append(wnNode._nwId)
                                 .toString(),wnNode._nwId);
          
        }
    }

  }

  public void nodeDoubleClicked(NodeBD node)
  {
  }

  /**
   * public method to add the components and the necessary buttons.
   * May be overridden by subclasses.
   *
   */
  public void performLayout()
  {

    // The graph gets 0.75 of extra height and the access point table 0.25.
    add(_graphPanel, getConstraints(0, 0, 1, 1).setWeighty(0.75));
    // Add the panel if it is not null
    if (_apTable != null)
      add(_apTable, getConstraints(0, 2, 1, 1).setWeighty(0.25));
    // Add the standard close, help buttons
    constructDialogButtons();

  }

  /**
   * Convenience method to get the layout constraints.
   */
  protected LayoutConstraints getConstraints(int gridx, int gridy, int width,
                                             int height)
  {
    LayoutConstraints constraints = new LayoutConstraints();
    constraints.setGridx(gridx);
    constraints.setGridy(gridy);
    constraints.setGridwidth(width);
    constraints.setGridheight(height);
    constraints.setWeightx(1.0);
    constraints.setWeighty(1.0);

    // anchor with south-west
    constraints.setAnchor(AnchorType.SOUTHWEST);
    // fill both horizontal and vertical directions
    constraints.setFill(FillType.BOTH);
    constraints.setInsets(0, 0, 0, 0);

    return constraints;

  }

  /**
   * Called when a link in the graph is selected.
   */
  public void linkSelected(LinkBD link)
  {

  }

  /**
   * Construct the dialog buttons. Must be overridden to add or delete
   * additional buttons.
   */
  protected void constructDialogButtons()
  {
    _buttons = new ButtonBD[]
      { new StdButtonBD(ButtonType.CLOSE), new StdButtonBD(ButtonType.HELP)};
  }

  /**
   * GUI Language callback.
   */
  public void g$onDisplay()
  {

    // Populate the access point table for the default node.
    nodeSelected(this._defaultNode);
  }

  public void doCancel()
  {
    ((Services) _device.lookupModel(Services.class)).removeChangeListener(this);
    super.doCancel();
  }

  /**
   * Clear the dialog. The UI should be rebuilt after this method is executed.
   */
  public void clear()
  {
    super.clear();

    if (_apTable != null)
      _apTable.clear();
    // Dropping the table makes the next constructGraph create a new one, which performLayout then
    // adds.
    _apTable = null;
  }

  /**
   * Model has changed and the UI must be reconstructed.
   */
  public void modelChange(
    ModelController mc)
  {
     if(Descr.debugTopo)Log.println("modelStateChange is called");

    if(Descr.debugTopo)Log.println("Clearing dialog contents");
    // destroy the old ui
    clear();

    if(Descr.debugTopo)Log.println("Reconstructing dialog contents");
    // Construct all over again
    constructUI();

    // Perform layout
    performLayout();

    // Prepare for display.
    refresh();

  }
}
