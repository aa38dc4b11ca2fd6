/*
 * Shows one wireless network as a star graph: a central node for the mobility ID is linked to one
 * node per access point, and a table below lists the mobile nodes of the selected access point.
 * The constructor takes the device's first WLSM blade. constructUI then builds the graph and, by
 * selecting the first access point, the table, and performLayout places both. Selecting an
 * access-point node refills the table, and modelChange clears the dialog and repeats construction
 * and layout.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSM.AccessPoint;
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

public class WNWDetailDlg extends DialogBD implements SelectionListener, ModelChangeListener {
  /**
   * WLSM blade that every access-point and table lookup in this dialog goes through.
   */
  C6KWLSM             _wlsm;
  private String       _nWId;
  private Device       _device;
  
  /**
   * Central node for the mobility ID; constructUI reads its label for the title, so the node must
   * exist before the title is set.
   */
  WirelessNetworkGraphNode       _centralNode;
  
  /**
   * Stays null until an access point with a known address is selected; performLayout adds it only
   * if it is set.
   */
  WLSMMobileNodesTable  _mnTable;

  /**
   * The graph to be displayed in the panel
   */
  protected GraphBD _graph;
  protected TopoGraphBD _graphPanel;

  protected NodeBD _defaultNode; //node to be made the default of the graph

  Services      _services;

  public WNWDetailDlg(String nWId, Device dv){
    super();
    _nWId = nWId;
    _isResizable = true;
    _isModal = true;

    _device = dv;

    /**
     * Retreive the blade model interface
     */
    Services services = (Services)_device.lookupModel(Services.class);
    Blade blades[] = services.getSvcBlades(ServiceType.WLSM);

    // Only the first blade in the array is used.
    _wlsm = (C6KWLSM)blades[0];

    // constructUI must run before performLayout, because layout adds the graph panel and table
    // that constructUI creates.
    constructUI();
    performLayout();

    setHelpTag("svcs_flows_submap");
  }

  protected void constructUI() {
    constructGraph();
    // On a rebuild from modelChange, the previous panel is destroyed before a new one replaces it.
    if (_graphPanel != null)
      getEngineIf().destruct(_graphPanel);

    _graphPanel = new TopoGraphBD();
    _graphPanel._graph = _graph;

    _title = _centralNode.getLabel() + " " + "Interfaces";

    constructLegends();

    setSize(500, 600);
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


  /**
   * Construct the graph
   */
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
    
    _centralNode = new WirelessNetworkGraphNode();
    _centralNode.setLabel("Mobility ID: " + _nWId);
    _centralNode._nwId = _nWId;
    
    _centralNode.setImage(GraphUtil.loadImageFromFile(
        "/com/cisco/nm/dice/pkgs/c6kmgr/images/mobilenetwk32.gif"));
    
    _centralNode.setSelectionPolicy(false);
    _centralNode.setToolTip(_centralNode.getLabel());
    _graph.add(_centralNode);
    
    //get all the access points for this wireless network
    AccessPoint[] apList =  _wlsm.getAccessPointsForNwId(_nWId);
    
    // With no access points the graph holds only the central node, no default is set and no table
    // is built.
    if( apList == null || apList.length == 0 )
      return;
    
    AccessPoint ap = null;
    NodeBD apNode;
    NodeBD[] otherNodes = new NodeBD[apList.length];
    
    if(Descr.debugTopo)
      Log.println("Number of apList interfaces " + apList.length);
    
    NodeBD highlightNode = null;
    
    // otherNodes keeps the same index as apList and leaves a null slot for each null entry, which
    // the link loop skips.
    for(int i = 0; i < apList.length; i++) {
    
      ap = apList[i];
      if(ap != null) {
        apNode = new NodeBD();
        
        apNode.setLabel("AP: "+ap.getIpAddress());
        apNode.setImage(GraphUtil.loadImageFromFile(
            "/com/cisco/nm/dice/pkgs/c6kmgr/images/accesspoint32.gif"));
      
        _graph.add(apNode);
        apNode.addSelectionListener(this);
        otherNodes[i] = apNode;
        // Only the node at index 0 becomes the default; if apList[0] is null, highlightNode stays
        // null and nodeSelected returns without making a table.
        if(i == 0) {
          highlightNode = apNode;
        }   
      }
    }
    _graph.setDefault(highlightNode);
    _defaultNode =  highlightNode;
    // Selecting here, during construction, creates _mnTable before performLayout, so the table is
    // laid out along with the graph.
    nodeSelected(highlightNode);
    
    //.. add links
    for(int i = 0; i < otherNodes.length; i++) {
      if(otherNodes[i] == null)
        continue;
      LinkBD link = new LinkBD(_centralNode, otherNodes[i]);
      _graph.addLink(link);
    }
  }

  /**
   * Records the node as the default even when it is null. It then finds the access point named by
   * the address in the node label and fills the table with that access point's mobile nodes.
   */
  public void nodeSelected(NodeBD selNode) {
    
    if(Descr.debugTopo) {
      Log.println(" wireless Node selected");
    }
    
    _defaultNode = selNode;
    
    if(selNode == null)
      return;
       
    //clear out the old vlan table
    if(_mnTable != null)
      _mnTable.clear();
    
    // skip the "AP: " prefix of the node label
    String apIPAddress = selNode.getLabel().substring(4);
    AccessPoint ap = _wlsm.getAccessPoint(apIPAddress);
    
    if(ap != null)
    {
      // Only performLayout adds _mnTable to the dialog, so a table made after layout hands its
      // rows to the one laid out.
      WLSMMobileNodesTable mnTable = new WLSMMobileNodesTable(_device,
                "Access Point : "+ap.getIpAddress(),
                ap.getWirelessNwId(), ap.getIpAddress());
      if(_mnTable == null)
        _mnTable = mnTable;
      else
        _mnTable.add(mnTable.getComponents());
      _mnTable.refresh();
    }
  }

  public void nodeDoubleClicked(NodeBD selNode) {
  }

  public void linkSelected(LinkBD link) {
    
  }
  
  public void performLayout() {
    // The graph sits in row 0 and takes three quarters of the spare height; the table sits in row
    // 2 and takes the rest.
    add( _graphPanel, getConstraints( 0, 0, 1, 1 ).setWeighty( 0.75 ));

    //now add the table
    if(_mnTable != null)
      add(_mnTable, getConstraints(0, 2, 1, 1).setWeighty(0.25) );
    
    constructDialogButtons();
  }
  
  /**
   * Each cell fills both directions with weight 1.0 and no insets; callers override weighty where
   * they need to.
   */
  protected LayoutConstraints getConstraints( int x, int y,
      int w, int h )
  {
      LayoutConstraints lc = new LayoutConstraints();
      lc.setGridx( x );
      lc.setGridy( y );
      lc.setGridwidth( w );
      lc.setGridheight( h );
      lc.setWeightx( 1.0 );
      lc.setWeighty( 1.0 );
      lc.setAnchor( AnchorType.SOUTHWEST );
      lc.setFill( FillType.BOTH );
      lc.setInsets( 0, 0, 0, 0 );
      return lc;
  }

  protected void constructDialogButtons(){
    _buttons = new ButtonBD[]
            {
              new StdButtonBD( ButtonType.CLOSE ),
              new StdButtonBD( ButtonType.HELP )
      };
  }

  /**
   * Selects the remembered node again on display, so the table matches the current model.
   */
  public void g$onDisplay() {
    nodeSelected(_defaultNode);
  }

  public void doCancel() {
    super.doCancel();
  }

  /**
  * Listener for the model state change - we would rather clear dialog contents and
  * reconstruct them
  */
  public void modelChange( ModelController controller )
  {
      if(Descr.debugTopo) {
  	  Log.println("modelStateChange is called");
          Log.println("Clearing dialog contents");
      }
      clear();
      if(Descr.debugTopo)
          Log.println("Reconstructing dialog contents");
      // constructUI runs before performLayout because layout adds the new graph panel; refresh
      // then redraws the rebuilt contents.
      constructUI();
      performLayout();
      refresh();
  }

}
