/*
 * Builds a star topology for one security context of the firewall module in the given slot: the
 * context is the central node, each of its interfaces becomes a cloud node, and a VLAN link joins
 * each interface node to the centre. The constructor resolves the module and context, then
 * constructUI builds the graph, wraps it in a new graph panel and sets legends, and performLayout
 * places the panel above the port table. changeContext repeats the same steps for another context
 * and refreshes. Selecting an interface node, or the default node chosen during graph
 * construction, fills the port table with that node's VLAN.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSMMode;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.uid.base.Legend;
import com.cisco.nm.uid.base.TopoGraphBD;
import com.cisco.nm.uid.base.topo.LinkBD;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.uid.engine.topo.GraphUtil;
import com.cisco.nm.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Detail dialog for context configurayions of firewall 
   service modules
 */
public class FwContextDetailDlg extends FwDetailDlg
{

    C6KFWSM _fwModule;

    private int _slotNumber;

    private Device _device;

    NodeBD _centralNode;
    String _selContext;

    FwContext _fwContext;

    public FwContextDetailDlg(int slot, Device device, String context)
    {
	super(device);
	_slotNumber = slot;
	_device = device;

	Services services = (Services)  _device.lookupModel(Services.class);
	// The blade found for this slot and FWSM service type is cast to C6KFWSM, so the module in the
	// slot has to be of that class.
	_fwModule = (C6KFWSM) services.getSvcBlade(_slotNumber, ServiceType.FWSM);
	_selContext = context;
	// _fwContext has to be set before constructUI, because sortInterfacesByVlan reads it while the
	// graph is built.
	_fwContext = _fwModule.getFwContext(_selContext);
	constructUI();

	//perform layout
	performLayout();
    }

    public void performLayout()
    {

	// The graph occupies row 1 and the port table row 3, both spanning two columns; they share the
	// vertical space three to one.
	add(_graphPanel, getConstraints(0,1,2,1).setWeighty(0.75));	       
	add(_portTable, getConstraints(0,3,2,1).setWeighty(0.25));
	
	//construct dialog buttons
	constructDialogButtons();
   }

    public void changeContext(String context)
    {


	if( Descr.debugTopo )
	    Log.println("In changeContext value = " + context);
	// The context and its model are replaced first, since constructGraph builds the central node
	// and the interface list from them.
	_selContext = context;
	_fwContext = _fwModule.getFwContext(_selContext);
	
	constructGraph();
	if(_graphPanel != null)
	    {
		// The previous panel is released through the engine before a new TopoGraphBD is made to
		// wrap the freshly built graph.
		getEngineIf().destruct(_graphPanel);
	    }
	_graphPanel = new TopoGraphBD();
	_graphPanel._graph = _graph;
	_title = _centralNode.getLabel() + " " + "Interfaces";

	constructLegends();
	performLayout();
	refresh();
    }

    //create graph and legends
    //  and do all the other stuff to present the UI
    protected void constructUI()
    {
	//construct graph
	constructGraph();
	
	if(_graphPanel != null)
	    {
		getEngineIf().destruct(_graphPanel);
	    }
	_graphPanel = new TopoGraphBD();
	_graphPanel._graph = _graph;
	_title = _centralNode.getLabel() + " " + "Interfaces";

	//add legends to the topo
	constructLegends();
    }

    public void constructLegends()
    {
	Legend[] legends = null;

	Legend intLegend = new Legend();
	intLegend._label = "I";
	intLegend._text = "Interface";
	
	Legend netLegend = new Legend();
	netLegend._label = "N";
	netLegend._text = "Network";
	
	Legend secLegend = new Legend();
	secLegend._label = "S";
	secLegend._text = "Security Level";

	if(_fwModule.getMode() == FWSMMode.ROUTER) 
	    {
		legends = new Legend[3];
		legends[0] = intLegend ;
		legends[1] = netLegend ;
		legends[2] = secLegend ;
	    }
	else if(_fwModule.getMode() == FWSMMode.TRANSPARENT)
	    {
		legends = new Legend[2];
		legends[0] = intLegend ;
		legends[1] = secLegend ;
	    }

	//add legends
	_graphPanel.setLegend(legends);
    }

    public void constructGraph()
    {
	// get empty graph
	int[] scale = new int[] { 4,
                                  3,
                                  5 };
        _graph = TopoUtils.getGraph(1, scale);

        // set default size from the engine
        _graph.setSize(480,400);

	// Link selection is turned off, so only node selection drives the port table.
	_graph.setLinkSelection(false);
	
	//create nodes and links
	if(_fwModule.isVirtualizationSupported())
	    {
                // if there are no contexts return
                String context = _selContext;
                // When virtualization is supported but no context is selected, the method returns
                // before adding any node, which leaves the graph empty.
                if( context == null )
                    {
                        if( Descr.debugTopo )
                            Log.println("No Context exists on Firewall.");
                        return;
                    }
                    _centralNode = new FwContextNode(_slotNumber, _device, context);

	    } 	

	// The central node cannot be selected. Only interface nodes register this dialog as a listener
	// and reach nodeSelected.
	_centralNode.setSelectionPolicy(false);
	_centralNode.setToolTip(_centralNode.getLabel());
	_graph.add(_centralNode);
	
	//add peripheral nodes
	FwInterface[] intfs = sortInterfacesByVlan();

	// With no interfaces, the table is hidden and the graph holds only the central node.
	if ((intfs == null) || (intfs.length == 0))
	    {
		// hide the table
		_portTable.setVisible(false);
		return;
	    }
	else
	    _portTable.setVisible(true);

	FwInterface intf = null;
	NodeBD[] ifNodes = new NodeBD[intfs.length];

	if( Descr.debugTopo )
	    Log.println("Number of interfaces "+ intfs.length);  

	NodeBD defaultNode = null;
	for (int i=0; i<intfs.length; i++)
	    {
		intf = intfs[i];

		// A null entry gets no node, so ifNodes keeps a null at that index.
		if (intf == null)
		    continue;

		//create node
		FwIfNode ifNode = new FwIfNode(intf);
		
		//add label to the node
		StringBuffer label = new StringBuffer();
                // Interface
                label.append("I="+intf.getName()+"\n");
                //Network
                if( (_fwModule.getMode() != FWSMMode.TRANSPARENT) )  // Hide if in Transparent mode
                    if( intf.getIPAddress() != null
                        && intf.getintIPMask() != 0 ) {
                        // Example: an interface named inside with security level 100 in
                        // transparent mode gets the two-line label I=inside then S=100. Outside
                        // transparent mode, a null address or zero mask shows N= Not Defined.
                        label.append("N="+intf.getIPAddress()+"/"+intf.getintIPMask()+"\n");
                    } else
                        label.append("N= Not Defined\n");
                
                // Sec Level
                label.append("S="+Integer.toString(intf.getSecLevel()));
		
		ifNode.setLabel(label.toString());
		ifNode.setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/dice/pkgs/c6kmgr/images/cloud.gif"));
		
		//add node to the graph
		_graph.add(ifNode);
		
		//add selection listener
		ifNode.addSelectionListener(this);
		
		// record nodes
		ifNodes[i] = ifNode;
		// The default is the node at index 0, so it stays null when the first entry is null.
		// nodeSelected then returns at once instead of filling the table.
		if ( i == 0 )
		    defaultNode = ifNode;
	    }
        
	// set first node as default
	_graph.setDefault(defaultNode);

	// redraw and remember
        nodeSelected(defaultNode);
        _defaultNode = defaultNode;
	
        // Both arrays share indexes, so intfs[i] describes ifNodes[i]. A link object is created
        // for every index, but it is added to the graph only when the interface is non-null.
        for (int i=0;i<ifNodes.length;i++)
	    {
		//create link
		VLANLink link = new VLANLink(_centralNode, ifNodes[i]);
		
		if (intfs[i] == null) {
		    if( Descr.debugTopo )
			Log.println("Got null interface" + i);
		}
		else {
		    // sett middle label, tool tip	
		    link.setToolTip("VLAN "+intfs[i].getVlanId());
		    link.setMiddleLabel("VLAN "+intfs[i].getVlanId());
                    link.setVLAN(intfs[i].getVlanId());
		    
		    //add link selection listener
		    link.addSelectionListener(this);
		    
		    //add link to the graph
		    _graph.addLink(link);
		}
	    }
    }

    ////////////////////////////////////////
    // ** Selection Listener methods **
    //////////////////////////////////////
    public void nodeSelected(NodeBD selNode)
    {
	//check if the node is FwIfNode
	if(selNode == null)
	    {
		return;
	    }

	// Only interface nodes carry a VLAN for the port table; any other node only logs an error.
	if (selNode instanceof FwIfNode)
	    {
		FwIfNode ifNode = (FwIfNode)selNode;

		if( Descr.debugTopo )
		    Log.println(" Firewall Node selected. VLAN name is " +  ifNode.getVLAN());

		//populate the port table
		populatePortsTable(ifNode.getVLAN());
	    } 
	else
	    {
		Log.println("Error: Node is not a instance of FwIfNode. Error in the logic.");
	    }
    }

    public void linkSelected(LinkBD selLink){
    }

    public void nodeDoubleClicked (NodeBD node)
    {
    }


    /**
     * Returns the context's interfaces ordered by FwIfComparator, or null when there are none,
     * which constructGraph treats as having no interfaces.
     */
    private FwInterface[] sortInterfacesByVlan()
    {
	// Population is forced first so the interface list read next is complete.
	if( !_fwContext.isFullyPopulated() )
            _fwContext.forcePopulation();
	FwInterface[] intfs = _fwContext.getFwInterfaces();	

	if( Descr.debugTopo )
	    Log.println("Number of Interfaces for " + _selContext +  " are" + intfs.length);

	if ( (intfs == null) || (intfs.length == 0) )
	    {
                return null;
	    }
            
	// sort by vlan id
	List intfList = Arrays.asList(intfs);
	// Arrays.asList is backed by intfs, so the sort also reorders the array returned by
	// getFwInterfaces.
	Collections.sort(intfList, new FwIfComparator());

	// reconvert to array
	FwInterface[] sortIntfList = (FwInterface[])intfList.toArray(new FwInterface[1]);

	return sortIntfList;
    }
}
