package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSMMode;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatus;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.uid.base.AbstractColumnBD;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Legend;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TopoGraphBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.base.topo.GraphBD;
import com.cisco.nm.uid.base.topo.LinkBD;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.uid.engine.topo.GraphUtil;
import com.cisco.nm.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Topology dialog for the firewall module in one slot. It shows the module as a central node
 * linked by VLAN to its interfaces, plus a table of switch ports. When the module supports
 * virtualization, there is one graph and table per context, chosen with a combo box.
 */
public class FwDetailDlg extends DetailDlg {

    /** Stores the Firewall module */
    C6KFWSM _fwModule;

    /** Stores the Slot Number to be used */
    private int _slotNumber;

    /** Stores the device on which the dialog box is displayed */
    private Device _device;

    /** The central moudle node */
    NodeBD _centralNode;

    /** The combo box for the context selector **/
    protected VariantBD _contextSelector;

    /** List of virtual firewall contexts */
    protected String[] _listContexts;

    FwContext _fwContext;

    private String _selContext;

    private TableBD _currTable;

    /**
     * One per context: holds that context's graph and table so the selector can switch which table
     * receives port listings.
     */
    class ContextUIContainer extends GroupBD {
    	GraphBD _graph;
    	TableBD _table;
    }

    public FwDetailDlg(Device device) {
        super(device);
    }

    /**
     * Creates the DetailDlg which displays the configured Firewall interface
     * properties.
     *
     * @param device The device on which the action needs to be done, a handle
     *               to which can be used while looking up models.
     * @param slotNumber The firewall module in this slot is
     *                  displayed on the dialog
     */
    public FwDetailDlg(int slotNumber, Device device) {
        super(device);
        _slotNumber = slotNumber;
        _device = device;
        // Get reference to the Firewall Module from Services
        Services srv = (Services)_device.lookupModel(Services.class);
        _fwModule = (C6KFWSM) srv.getSvcBlade(slotNumber, ServiceType.FWSM);
        // call the UI constructao functions and build the UI.
        constructUI();
        // Must follow constructUI, because it adds the selector or graph panel that constructUI
        // builds.
        performLayout();
    }

    public void performLayout() {
        if (_fwModule.isVirtualizationSupported())
        {
            // check multiple contexts, if present show the context selector combo
            boolean contextExists = true;
            String [] contextList = VirtualFwScreen.getContexts(_fwModule);
            // With virtualization but no contexts, nothing besides the dialog buttons is added.
            if (contextList == null || contextList.length == 0)
                contextExists = false;

            if (contextExists)
            {
                add(_contextSelector);
            }
        }
        else
        {
            add(_graphPanel,      getConstraints(0, 1, 2, 1).setWeighty(0.75));
            add(_portTable,       getConstraints(0, 3, 2, 1).setWeighty(0.25));
        }
        constructDialogButtons();
    }
    
    /**
     * Create labels and associate with each Group Container.
     */    
    private VariantBD createVariantBD(String alias, String [] labels)    {
        if (Descr.debugTopo)
            Log.println("List of labels is " + labels);
        GroupBD[] groups = new GroupBD[labels.length];
        ComboValue comboValue = new ComboValue();
        for (int counter = 0; counter < labels.length; counter++)
        {
        	// Set before building the panel because constructGraph and sortInterfacesByVlan read
        	// the selected context. After the loop it holds the last label.
        	_selContext = labels[counter];
            GroupBD groupBD = constructContextPanel(labels[counter]);
            groups[counter] = groupBD;
            comboValue.add(labels[counter]);
        }
        // Each constructContextPanel call overwrote _currTable with its own table, so point it
        // back at the first context's table. Requires at least one label.
        _currTable = ((ContextUIContainer)groups[0])._table;
        VariantBD variant = new VariantBD()
        {
        	public void g$onChange()
        	{
        		GroupBD model = getCurrentGroup();
        		ContextUIContainer container = (ContextUIContainer) model;
        		// Keeps nodeSelected filling the table of the context now shown.
        		FwDetailDlg.this._currTable = container._table;
        	}
        };
        
        variant._value = comboValue;
        variant.setGroups(groups);
        variant._type = VariantType.COMBO;
        variant.setLabel("Select Context");
        variant._alias = "Select Context";
        return variant;
    }
    /**
     * Constructs the UI alongwith the graph and the table
     * represents information related to Context of FW.
     * It is for multicontext FW.
     */
    public GroupBD constructContextPanel(String svalue)
    {
        if (Descr.debugTopo)
            Log.println("In changeContext value = "+svalue);
        // The table is built and made current before the graph, because constructGraph calls
        // nodeSelected on the first interface, which fills _currTable.
        TableBD table = constructContextVLANTable(null);
        _currTable = table;

        GraphBD graph = constructGraph();
        TopoGraphBD graphPanel = new TopoGraphBD();
        graphPanel._graph = graph;
        constructLegends(graphPanel);
        ContextUIContainer contextGroup = new ContextUIContainer() {
	        	   public void g$onDisplay() throws Exception
	        	   {
	        		   if (_graph != null)
	        		   {
	        			   // More than one node means the central node plus at least one
	        			   // interface. Reselecting the default refills the shared current table
	        			   // for this context.
	        			   if (_graph.getNodes() != null && _graph.getNodes().length > 1)
	        			   {
	        				   FwDetailDlg.this.nodeSelected(_graph.getDefault());
                               FwDetailDlg.this._defaultNode = _graph.getDefault();
	        			   }
	        			   else if (FwDetailDlg.this._currTable != null)
	        			   {
	        				   // Only the central node is present: no interface to list, so the
	        				   // table title is cleared.
	        				   FwDetailDlg.this._defaultNode = null;
	        				   FwDetailDlg.this._currTable.setTitle("");
	        			   }
	        		   }
	        	   }
        };
        
        contextGroup._graph = graph;
        contextGroup.add(graphPanel,          getConstraints(0, 1, 2, 1).setWeighty(0.75));
        
        contextGroup._table = table;
        contextGroup.add(table,       getConstraints(0, 3, 2, 1).setWeighty(0.25));
        
        return contextGroup;     
    }

    public String getSelectedContext() {
    	return _selContext;
    }
    
    public void setFwContextList(String [] contextList) {
    	_listContexts = contextList;
    }

    /**
     * This function constructs all the UI components like graphs, tables and
     * buttons.
     */
    protected void constructUI()
    {
        if (_fwModule.isVirtualizationSupported())
        {
            String [] contextList = VirtualFwScreen.getContexts(_fwModule);
            if (contextList != null && contextList.length != 0)
            {
            	setFwContextList(contextList);
            	_contextSelector = createVariantBD("Select Context", contextList);
            }
            // In this mode the title is set but no graph is built here; graphs come per context
            // from createVariantBD.
            _title = "Contexts on FirewallSlot: "+ _fwModule.getSlotNumber();
        }
        else
        {
            GraphBD graph = constructGraph();
            TopoGraphBD graphPanel = new TopoGraphBD();
            graphPanel._graph = graph;
            _graphPanel  = graphPanel;
            setLabel(_centralNode.getLabel() + " " +
                     "Interfaces"); // NO I18N
            constructLegends(graphPanel);
        }
    }

    public void constructLegends(TopoGraphBD graphPanel) {
        Legend [] legends = null;
        Legend ifLegend = new Legend();
        ifLegend._label = "I"; // NO I18N
        ifLegend._text = "Interface"; // NO I18N
        Legend netWkLegend = new Legend();
        netWkLegend._label = "N"; // NO I18N
        netWkLegend._text = "Network"; // NO I18N
        Legend secLevelLegend = new Legend();
        secLevelLegend._label = "S"; // NO I18N
        secLevelLegend._text = "Security Level"; // NO I18N
        // Transparent mode leaves out the Network legend, matching node labels that omit the N
        // line. Any other mode passes null legends.
        if (_fwModule.getMode() == FWSMMode.ROUTER)
        {
            legends = new Legend[3];
            legends[0] = ifLegend;
            legends[1] = netWkLegend;
            legends[2] = secLevelLegend;
        }
        else if (_fwModule.getMode() == FWSMMode.TRANSPARENT)
        {
            legends = new Legend[2];
            legends[0] = ifLegend;
            legends[1] = secLevelLegend;
        }
        graphPanel.setLegend(legends);
    }

    /**
     * Creates the <code>GraphBD</code> object for the Firewall View
     *
     */
    private GraphBD constructGraph()
    {
        int [] imagesNeeded = {4,
                3,
                5};
        GraphBD graph = TopoUtils.getGraph(1, imagesNeeded);
        graph.setSize(480, 400);
        // the Radio Buttons cannot be deselected on a link,
        // so uncheck the radio button for switch port.
        graph.setLinkSelection(false);
        // Create the NodeBD for the central Firewall (the basic node for
        // the graph, from which all the lines are drawn to interfaces
        
        
        if (_fwModule.isVirtualizationSupported())
        {
        	String svalue = this.getSelectedContext();
            if (Descr.debugTopo)
                Log.println("Selected context is ----->"+ svalue);
        	// Falls back to the first context. A null first entry ends with a graph holding no
        	// nodes.
        	if (svalue == null)
        	{
        		svalue = _listContexts[0];
        	}
            if (svalue == null)
            {
                if (Descr.debugTopo)
                    Log.println("No Context exists on Firewall.");
            	return graph;
            }
            _centralNode = new FwContextNode(_slotNumber, _device, svalue);
        }
        else
        {
            _centralNode = new FwNode(_slotNumber, _device);
        }
        
        // The central node is not selectable, so only interface nodes drive the port table.
        _centralNode.setSelectionPolicy(false);
        graph.add(_centralNode);
        FwInterface [] fwIfs = sortInterfacesByVlan();
        if (fwIfs == null || fwIfs.length == 0) 
        {
            // No interfaces, so exit from here.
            if (!_fwModule.isVirtualizationSupported())
                _portTable.setVisible(false);
            return graph;
        }
        else
        {
            if (!_fwModule.isVirtualizationSupported())
                _portTable.setVisible(true);
        }
        FwInterface fwInt = null;
        // Indexed in parallel with fwIfs; a null interface leaves a null slot that the link loop
        // skips.
        NodeBD [] otherNodes = new NodeBD[fwIfs.length];
        if (Descr.debugTopo)
            Log.println("Number of interfaces " + fwIfs.length);
        // Create each of the peer interface nodes of the central node.
        NodeBD highlightNode = null;
        for (int counter = 0; counter < fwIfs.length; counter++)
        {
            fwInt = fwIfs[counter];
            if (fwInt == null)
                continue;
            NodeBD ifNode = new FwIfNode(fwInt);
            StringBuffer strBuffer = new StringBuffer();
            // The label is one line per legend key, for example "I=inside", "N=Not Defined",
            // "S=100".
            strBuffer.append("I" + "=" + fwInt.getName() + "\n"); // NO I18N
            if (_fwModule.getMode() != FWSMMode.TRANSPARENT)
                // don't display IP info for tranparent mode.
            {
                // A zero mask is shown as not defined even when an address is set.
                if (fwInt.getIPAddress() != null && fwInt.getintIPMask() != 0)
                    strBuffer.append("N" + "=" + fwInt.getIPAddress() +
                                     "/" + fwInt.getintIPMask() + "\n"); // NO I18N
                else
                    strBuffer.append("N" + "= Not Defined\n"); // NO I18N
            }
            strBuffer.append("S" + "=" + Integer.toString(fwInt.getSecLevel())); // NO I18N
            ifNode.setLabel(strBuffer.toString());
            ifNode.setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/dice/pkgs/c6kmgr/images/cloud.gif")); // NO I18N
            graph.add(ifNode);
            ifNode.addSelectionListener(this);
            otherNodes[counter] = ifNode;
            // Only index 0 becomes the default; if that entry is null, no node is selected.
            if (counter == 0)
                highlightNode = ifNode;
        }
        graph.setDefault(highlightNode);
        nodeSelected(highlightNode);
        _defaultNode = highlightNode;
        // Now create the Lines between the central node and each of the other nodes
        for (int counter = 0; counter < otherNodes.length; counter++)
        {
            VLANLink link = new VLANLink(_centralNode, otherNodes[counter]);
            if (fwIfs[counter] == null)
            {
                if (Descr.debugTopo)
                    Log.println("Got null interface" + counter);
            }
            else
            {
                link.setToolTip("VLAN "+ fwIfs[counter].getVlanId());
                link.setMiddleLabel("VLAN "+ fwIfs[counter].getVlanId());
                link.setVLAN(fwIfs[counter].getVlanId());
                link.addSelectionListener(this);
                graph.addLink(link);
            }
        }
        return graph;
    }

    public void nodeSelected(NodeBD node)
    {
        if (node == null)
        {
            // No node has been selected
            return;
        }
        // Remembered so the context panel can reselect it when redisplayed.
        _defaultNode = node;
        if (node instanceof FwIfNode)
        {
            FwIfNode ifNode = (FwIfNode) node;
            if (Descr.debugTopo)
                Log.println(" Firewall Node selected. VLAN name is " + ifNode.getVLAN());
            if (_fwModule.isVirtualizationSupported())
            {
            	// In virtualized mode ports go to the current context's table; otherwise to the
            	// shared _portTable.
            	populateContextsPortsTable(ifNode.getVLAN(), _currTable);
            }
            else
                populatePortsTable(ifNode.getVLAN());
        }
        else if (Descr.debugTopo)
            Log.println("Error: Node is not a instance of FwIfNode. Error in the logic.");
    }

    public void linkSelected(LinkBD link)
    {
    }

    public void nodeDoubleClicked(NodeBD node)
    {
    }

    /**
     * Returns the firewall interfaces (<code>FwInterface</code>) sorted in
     * ascending order of their VLAN ids.
     *
     * <p>
     * For a virtualized module the interfaces of the selected context are
     * used, otherwise those of the module itself.
     *
     * @return The sorted interfaces, or null if there are none.
     */
    private FwInterface[] sortInterfacesByVlan() {
        FwInterface [] fwIfs = null;
        if (!_fwModule.isVirtualizationSupported())
            fwIfs = _fwModule.getFwInterfaces();
        else
        {
        	String svalue = this.getSelectedContext();
            if (svalue == null)
                return null;
            FwContext fwContext = _fwModule.getFwContext(svalue);
            // The context's interfaces are fetched on demand, so force population before reading
            // them.
            if (!fwContext.isFullyPopulated())
            fwContext.forcePopulation();
            fwIfs = fwContext.getFwInterfaces();
            if (Descr.debugTopo)
                Log.println("Number of interfaces for context  " + svalue + " " + fwIfs.length);
        }
        if (fwIfs == null || fwIfs.length == 0)
            return null;

        // Arrays.asList is backed by fwIfs, so the sort reorders that array as well.
        List list = Arrays.asList(fwIfs);
        Collections.sort(list, new FwIfComparator());
        // The list is non-empty here, so toArray returns an array sized to the list.
        FwInterface[] sortedArray = (FwInterface [])list.toArray(new FwInterface[1]);
        return sortedArray;
    }
    
    public TableBD constructContextVLANTable(TableBD table) {
        TableBD portTable = null;
        if (table == null)
        	portTable = new TableBD();
        else
        	portTable = table; 
        // Column order Name, Admin Status, Type must match indices 0, 1, 2 used in
        // populateContextsPortsTable.
        StringColumnBD portCol   = new StringColumnBD();
        portCol.setLabel("Name"); // NO I18N

        StringColumnBD aStatColumn = new StringColumnBD();
        aStatColumn.setLabel("Admin Status"); // NO I18N
        StringColumnBD typeCol = new StringColumnBD();
        typeCol.setLabel("Type"); // NO I18N

        portTable.add(portCol);
        portTable.add(aStatColumn);
        portTable.add(typeCol);
        portTable.setTitle(""); // NO I18N
        return portTable;
    }

    public void populateContextsPortsTable(int vlan, TableBD table) {
        if (Descr.debugTopo)
            Log.println(" Port vlan is ----> " + vlan + " and table is" + table);
        if (table == null)
        	return;
        // Cleared and given columns again before filling, so each selection shows only the chosen
        // VLAN's ports.
        table.clear();
        constructContextVLANTable(table);
        if (Descr.debugTopo)
            Log.println("Setting title for the table = "+table+";vlan = "+vlan);
        table.setTitle("Ports in VLAN " + Integer.toString(vlan));
        VlanModel vm = (VlanModel) _device.lookupModel(VlanModel.class);
        Interface[] portList = vm.getSwitchPorts(vlan);
        Interface port = null;
        AbstractColumnBD[] column;

        if (table._columngroup == null)
        {
            if (Descr.debugTopo)
                Log.println("Table column is null from UID");
            return;
        }
        column=table._columngroup._columns;
        for (int counter = 0; counter < portList.length; counter++)
        {
            if (Descr.debugTopo)
                Log.println("Port class is " + portList[counter].getClass().getName());
            port = portList[counter];
            ((StringColumnBD)column[0]).appVal(port._name);
            if (Descr.debugTopo)
                Log.println("Port name is " + port._name);
            // Any admin status other than up is shown as "Down".
            if (port._adminStatus.equals(AdminStatus.up))
            	((StringColumnBD)column[1]).appVal("Up"); // NO I18N
            else
            	((StringColumnBD)column[1]).appVal("Down"); // NO I18N
            ((StringColumnBD)column[2]).appVal(port.getTypeAsStr());
        }
        table.refresh();

    }
}
