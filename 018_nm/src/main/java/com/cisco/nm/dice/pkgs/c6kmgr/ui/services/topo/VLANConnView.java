/*
 * Builds and keeps up a split-pane view of one device's service-module connection graph, with the
 * graph on the left and details for the selected node or link on the right. Changes to the
 * Services model and blade-population events both (re)start a short one-shot Swing timer, so a
 * burst of events leads to a single redrawGraph call, made only while the flows panel is showing.
 * constructVLANConnWindow must run before the selection handlers, which use _splitPane and _graph.
 * Selection state (_currNode, _currLink, _selVlan) is copied into the owning FlowsContainer. After
 * each rebuild, a pending VLAN selection wins first, then the previous link, then the previous
 * node matched by label, and otherwise the first node. destruct detaches the listeners that the
 * constructor registered.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladePopListener;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.CredLinkLabel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TopoGraphBD;
import com.cisco.nm.uid.base.topo.GraphBD;
import com.cisco.nm.uid.base.topo.LinkBD;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.uid.base.topo.SelectionListener;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.Timer;

public class VLANConnView  implements SelectionListener,ModelChangeListener,BladePopListener {

	/**
	 * Static, so it is shared by every instance: once any view has shown the non-recommended
	 * dialog, showNonRecConfig shows it from no view again for as long as the class stays loaded.
	 */
	static boolean _nonRecDlgShown ;
	private SplitPaneBD     _splitPane;
	GroupBD                 _details;
	GraphBD                 _graph;
	Device                  _device;
	VLANConnGraphBuilder    _vlanConnGraph;
	LinkTablePanel          _linkTable;
	/**
	 * One-shot timer that coalesces model and blade events; it is created in the constructor and
	 * started only by modelChange or bladePopulated.
	 */
	private Timer           _timer;
	
	/**
	 * Delay in milliseconds for the Swing timer; each new event restarts it, so the redraw runs 20
	 * ms after the last event of a burst.
	 */
	public static final int TIMER_DELAY = 20;
	public static final int VFW_MARGIN = 75;

	public NodeBD           _currNode;
	public LinkBD           _currLink;
	/**
	 * Set to true in nodeSelected and displayUIForVfLink; redrawGraph reads it to choose the 221
	 * divider over the 296 one without scanning the nodes.
	 */
	private boolean         _vfwPresent = false;
	
	/**
	 * This holds the VLAN id to be selected by the user.
	 */
	public int _selVlan = - 1;
	/**
	 * One-shot flag: when the timer fires it clears this flag and skips that redraw instead of
	 * redrawing.
	 */
	public boolean          _doNotRefreshGraph;
	FlowsContainer          _flowsPanel;
	SelIf                   _selIf;
	TopoGraphBD              _topoGraphComp;
        boolean _redrawGraph =false;
        Services _services;
	/**
	 * Last blade reported by bladePopulated; the timer callback removes this view as that blade's
	 * pop listener and clears the field.
	 */
	Blade         _currBlade = null;

	/**
	 * Registers this view as a change listener on the device's Services model and as a pop
	 * listener on every service blade that exists now; the timer is built here but not started.
	 */
	public VLANConnView(Device device, FlowsContainer parentpanel) {
	
		_device = device;
		_flowsPanel = parentpanel;
		long t1 = System.currentTimeMillis();
		_services = (Services) _device.lookupModel(Services.class);
		if(Descr.debugTopo)
			Log.println(  " Time initial "+t1+" milli seconds");
		_services.addChangeListener(this);
		
		// getSvcBlades may return null, in which case no blade listeners are added.
		Blade[] serviceModules=_services.getSvcBlades();
		if(serviceModules!=null){
			int length=serviceModules.length;
			for(int count=0 ;count<length;count++){
				serviceModules[count].addPopListener(this);
			}
		}
		long t2 = System.currentTimeMillis();
		if(Descr.debugTopo){
			Log.println(  " Time final "+t2+" milli seconds");
			Log.println(  " Time for constructing data model "+(t2-t1)+" milli seconds");
		}
		
		
		// The callback runs on the Swing event thread, after TIMER_DELAY ms have passed with no
		// further restart.
		_timer = new Timer(TIMER_DELAY,
		     new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
			// Stopping first keeps the timer idle while the redraw runs, so a new event during the
			// redraw starts a fresh cycle rather than restarting this one.
			_timer.stop();
			_redrawGraph=true;
			//If the do not refresh flag i.e. _doNotRefreshGraph is set, reset it
			//and do not do the repaint of the graph.
			if(_doNotRefreshGraph){
				_doNotRefreshGraph = false;
				if(Descr.debugTopo)
					Log.println("Purposefully did not refresh graph.");
			}else{
				// A redraw happens only while the flows panel is visible; otherwise this timer
				// cycle does not redraw.
				if (_flowsPanel.getEngineIf().isShowing(_flowsPanel)) {
					redrawGraph();
				}
			}
			/* If the currBlade is not null, then remove it from being a
			 * listener.
			 */
			if(_currBlade!=null){
				_currBlade.removePopListener(VLANConnView.this);
				_currBlade=null;
			}
			if (Descr.debugTopo)
                Log.println("Task completed stopping timer");
			}
            } );
     // With repeats off, each start or restart gives exactly one callback.
     _timer.setRepeats(false);
		}
	
	public SplitPaneBD getVLANConnWindow() {
		return _splitPane;
	}

	/**
	 * Builds a new graph each time but keeps the previous builder and its graph when TopoUtils
	 * finds the two identical, so an unchanged topology keeps its existing graph; redrawGraph, by
	 * contrast, always replaces it.
	 */
	public void constructVLANConnWindow() {

		_splitPane = new SplitPaneBD();
		_splitPane._orientation = Orientation.HORIZONTAL;

		VLANConnGraphBuilder connectionGraph = new VLANConnGraphBuilder(
				_device, this, null);

		connectionGraph.constructGraph(true);
		if (Descr.debugTopo)
			Log
					.println("VLAN Conn graph ----------------------------------->"
							+ _vlanConnGraph);

		// On the first call _vlanConnGraph is null, so the new builder is always adopted.
		if (_vlanConnGraph != null
				&& TopoUtils.isGraphIdentical(_vlanConnGraph, connectionGraph)) {
			if (Descr.debugTopo)
				Log
						.println("Layout is not changed ----------------------------------->");
			if (_graph != null) {
				Log.println("Releasing _graph in VLANConnView" + _graph);
				_graph = null;
			}
			_graph = _vlanConnGraph.getGraph();
		} else {

			if (Descr.debugTopo)
				Log.println("Layout is changed ----------------------------------->");

			// Delete the old graph and view
			if (_graph != null) {
				Log.println("Releasing _graph in VLANConnView" + _graph);
				_graph = null;
			}

			_vlanConnGraph = connectionGraph;
			_graph = _vlanConnGraph.getGraph();
		} 
		// Delete old graph pane
		if (_topoGraphComp != null	&& _flowsPanel != null) {
			_flowsPanel.getEngineIf().destruct(_topoGraphComp);
		}
		
		// Set the graph pane.
		_topoGraphComp = new TopoGraphBD();
		_topoGraphComp.setLabel("Module View Graph");
		_topoGraphComp._graph = _graph;
		_splitPane.setLeft(_topoGraphComp);
		// A smaller divider (221) and a graph height of 221 are used when any node is a
		// virtualization-capable FWSM; otherwise the divider is 296. A null node array also counts
		// as found.
		if(isVirtualFwFound(_graph.getNodes()))
		{
			_splitPane.setSplitDivider(221);
			_graph.setHeight(221);
		}
		else
		{
			_splitPane.setSplitDivider(296);
			
		}
		NodeBD firstNode = _vlanConnGraph.getFirstNode();
		boolean selectedVlan = selectVlan();
		// A pending VLAN selection takes priority; with no VLAN and no previous node, the first
		// node becomes the default and is selected.
		if (!selectedVlan && _currNode == null) {
			_graph.setDefault(firstNode);
			nodeSelected(firstNode);
		} else if (selectedVlan) {
			_graph.setDefault(null);
		} else if (_currNode != null) {
			_graph.selectLink(null);
			// The node is looked up by label because the rebuilt graph may hold different node
			// objects; if the label is gone, it falls back to the first node.
			NodeBD node = _graph.getNode(_currNode.getLabel());
			if(node == null)
				node = firstNode;
			_graph.setDefault(node);
			nodeSelected(node);
		}
	}
	
	/**
	 * Sets the vlan value that is to be selected after rendering the
	 * connection graph.
	 * @param vlanId, the vlan to be selected
	 */
	public void setSelVlan(int vlanId){
		// Also copied into the FlowsContainer and pushed to _selIf when one is set, so the value
		// is still there at the next rebuild.
		_selVlan = vlanId;
		_flowsPanel._selVlan = vlanId;
		if(_selIf != null){
			_selIf.setSelected(vlanId);
		}
	}
	
	/**
	 * Returns true when a selection was applied. A pending VLAN is used only once: for example,
	 * _selVlan 10 selects the links labelled "VLAN 10", then both copies are reset to -1.
	 * Otherwise it reselects _currLink and adjusts the divider only if that link still exists.
	 */
	private boolean selectVlan(){
		if(_selVlan != -1){
			String vlanID = "VLAN " + Integer.toString(_selVlan);
			
			_graph.selectLinks( vlanID );
			_selVlan = -1;
			_flowsPanel._selVlan = -1;
			return true;
			
		} else  if(_currLink != null){
			
			boolean retval = _graph.selectLink( _currLink );
			if(retval){
				ServiceModuleNode firstNode = (ServiceModuleNode)_currLink.getFirstNode();
				ServiceModuleNode secondNode = (ServiceModuleNode)_currLink.getSecondNode();
				if(isVirtualFwFound(firstNode, secondNode))
				{
					_splitPane.setSplitDivider(221);
					_graph.setHeight(221);
				}
				else
				{
					_splitPane.setSplitDivider(296);
					
				}
			}
			return retval;
		}
		return false;
	}
	
	public void showNonRecConfig() {
		// Returns without a dialog when there are no non-recommended link combinations.
		LinkBD[] links = ValidationUtils.getNonRecCombinations(_graph);
		if(links == null || links.length == 0)
			return;
		else{
			if(!_nonRecDlgShown){
				showNonRecDlg(links);
				_nonRecDlgShown = true;
			}
		}
	}

	private void showNonRecDlg(final LinkBD[] links) {
		if(links == null)
			return;
		LinkBD nonRecLink = links[0];
		// An aggregate link, or more than one link, gets a generic message with a Details button
		// that opens NonRecConfDetailDlg for all the links; a single plain link gets a message
		// naming its VLAN and both endpoints.
		if(nonRecLink instanceof AggregateLink || links.length >1){			StringBuffer errInfo = 
				new StringBuffer("Non recommended configuration of VLANs across service modules was found.");
			errInfo.append("\n");
			errInfo.append("Go to Services > Setup to see the list of recommended templates.");
			ButtonBD detailsBtn = new ButtonBD() {
				public void m$action() {

					NonRecConfDetailDlg dlg = new NonRecConfDetailDlg(_graph, links);
			        dlg.open( false );
				}
			};
			detailsBtn.setLabel("Details...");
			
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _flowsPanel.getEngineIf().getMainFrame(), false, "Nonrecommmended Configurations", errInfo.toString(), new ButtonBD[] { detailsBtn });
		} else{		
			ServiceModuleNode firstNode = (ServiceModuleNode)nonRecLink.getFirstNode();
			ServiceModuleNode secondNode = (ServiceModuleNode)nonRecLink.getSecondNode();
			Object[] errArgs = new Object[3];
			// The single link is cast to VLANLink; for example, VLAN 20 between modules A and B
			// gives "VLAN configuration for VLAN 20 between A and B is not recommended."
			errArgs[0] = String.valueOf(((VLANLink)nonRecLink).getVLAN());
			errArgs[1] = firstNode.getName();
			errArgs[2] = secondNode.getName();
			String errMessage = MessageFormat.format("VLAN configuration for VLAN {0} between {1} and {2} is not recommended.", 
					errArgs);
			StringBuffer errInfo = new StringBuffer(errMessage);
			errInfo.append("\n");
			errInfo.append("Go to Services > Setup to see the list of recommended templates.");
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, _flowsPanel.getEngineIf().getMainFrame(), false, "Nonrecommmended Configurations", errInfo.toString());
		}
		
		
	}

	/**
	 * Clears the old selection, records the node in both this view and the FlowsContainer, and
	 * then builds the right-hand details. For a node that is not a ServiceModuleNode, _details
	 * keeps its previous value and that panel is shown again.
	 */
	public void nodeSelected(NodeBD node) {
		releaseCurrNodeLink();
		_currNode = node;
		_currLink = null;
		_flowsPanel._currNode = _currNode;
		_flowsPanel._currLink = null;

		_splitPane.getEngineIf().setStatus("");
		try {
			if (node instanceof ServiceModuleNode) {
				if (_details != null) {
					// The old details panel is released through the engine before getNodeInfo
					// replaces it.
					_details.getEngineIf().clearInstance(_details);
				}
				_details = ((ServiceModuleNode) node)
						.getNodeInfo();
			}
		} catch (final CredException ex) {
			GroupBD group = new GroupBD();
			CredLinkLabel label = new CredLinkLabel(_device, ex.getMessage(), "Enter Credentials."){
				public void onOK(){
					if (Descr.debugTopo)
						Log.println("Calling onOK.....");
					try {
						Services services = (Services) _device
								.lookupModel(Services.class);
						// Blocks until the model is constructed; any failure is only logged, and
						// the reselect below still runs.
						services.waitForState(ModelState.CONSTRUCTED);
					} catch (Exception ex) {
						Log.printStackTrace(ex);
					}
					if (Descr.debugTopo)
						Log.println("Calling nodeSelected.....");
					_splitPane
							.setSplitDivider(296);
					if (_currNode != null) {
						nodeSelected(_currNode);
					}

				}

			};
			group.add(label);
			int height = 390;
			_splitPane.setSplitDivider(height);
			_splitPane.setRight(group);
			return;
		} catch (DiceException ex) {
			GroupBD group = new GroupBD();
			LabelBD label = new LabelBD();
			label.setText("<HTML><B>" + ex.getMessage() + "</B> <HTML>");
			group.add(label);
			int height = 390;
			_splitPane.setSplitDivider(height);
			_splitPane.setRight(group);
			return;
		}

		if (node instanceof ServiceModuleNode) {
			if (isVirtualFwFound(_graph.getNodes())) {
                               _vfwPresent = true;
				_splitPane.setSplitDivider(221);
				_graph.setHeight(221);
			} else {
				_splitPane.setSplitDivider(296);
			}

		}
				
		// Gives a virtual-firewall details panel a reference back to this view.
		if (_details instanceof VirtualFwDetails) {
			((VirtualFwDetails)_details)._vlanConn = this;
		} 
		_splitPane.setRight(_details);
	}

	public void nodeDoubleClicked(NodeBD node) {
		if (node instanceof ServiceModuleNode) {
			((ServiceModuleNode) node).showDetailedView();
		}
	}

	/**
	 * Clears both selections in this view and in the FlowsContainer, logging each one when
	 * topology debugging is on.
	 */
	private void releaseCurrNodeLink() {

		if (_currNode != null) {
			if (Descr.debugTopo)
				Log.println("Releasing currNode " + _currNode);
			_currNode = null;
		}

		if (_currLink != null) {
			if (Descr.debugTopo)
				Log.println("Releasing currLink " + _currLink);
			_currLink = null;
		}

		if (_flowsPanel._currNode != null) {
			if (Descr.debugTopo)
				Log.println("Releasing _flowsPanel._currNode " + _flowsPanel._currNode);
			_flowsPanel._currNode = null;
		}

		if (_flowsPanel._currLink != null) {
			if (Descr.debugTopo)
				Log.println("Releasing _flowsPanel._currLink " + _flowsPanel._currLink);
			_flowsPanel._currLink = null;
		}

	}

	/**
	 * Works like nodeSelected but for links: it finds the VLANs the link carries, builds a
	 * LinkTablePanel for the two endpoints, runs its checks, and then shows either the
	 * virtual-firewall panel or the table.
	 */
	public void linkSelected(LinkBD link) {
		releaseCurrNodeLink();
		_currLink = link;
		_currNode = null;
		_flowsPanel._currLink = link;
		_flowsPanel._currNode = null;

		_splitPane.getEngineIf().setStatus("");
		ServiceModuleNode firstNode = (ServiceModuleNode)link.getFirstNode();
		ServiceModuleNode secondNode = (ServiceModuleNode)link.getSecondNode();
		int[] commonVLANS = null;
		if(link instanceof AggregateLink){
			commonVLANS = ((AggregateLink)link).getCommonVLANs();
		}else{
			int vlanID = 0;
			try{
				String vlanText = "VLAN,";
				// The tooltip is expected to begin with "VLAN,", so "VLAN,100" parses to 100; when
				// parsing fails, the VLAN id stays 0.
				vlanID = Integer.parseInt(link.getToolTip().substring(vlanText.length(), link.getToolTip().length()));
			}catch(NumberFormatException ex){
				Log.println(ex.getMessage());
			}

			commonVLANS = new int[1];
			commonVLANS[0] = vlanID;
		}
		
		if(_linkTable != null){
			// The previous link table is released before a new one replaces it.
			_linkTable.getEngineIf().clearInstance(_linkTable);
		}
		_linkTable = new LinkTablePanel( _device, firstNode, secondNode, commonVLANS, this );
		_details = _linkTable;
		try{
			// performChecks may throw CredException or DiceException; either case replaces the
			// right pane with a message and returns before the table is shown.
			_linkTable.performChecks();
		}catch(final CredException ex){
			GroupBD group = new GroupBD();
			CredLinkLabel label = new CredLinkLabel(_device, ex.getMessage(), "Enter Credentials."){
				// This onOK waits for Services only while a link is still selected, and it does
				// not call linkSelected again.
				public void onOK(){
					if (Descr.debugTopo)
						Log.println("Calling onOK.....");
					if(_currLink != null){
						try {
							Services services = (Services) _device
									.lookupModel(Services.class);
							services.waitForState(ModelState.CONSTRUCTED);
						} catch (Exception ex) {
							Log.printStackTrace(ex);
						}
						
						if (Descr.debugTopo)
							Log.println("Calling nodeSelected.....");
					}
				}
				
			};
			group.add(label);
			int height =390;
			_splitPane.setSplitDivider(height);
			_splitPane.setRight(group);
			return;
		}catch(DiceException ex){
			GroupBD group = new GroupBD();
			LabelBD label = new LabelBD();
			label.setText("<HTML><B>" + ex.getMessage() +
					"</B></HTML>");
			group.add(label);
			int height =390;
			_splitPane.setSplitDivider(height);
			_splitPane.setRight(group);
			return;
		}
		
		
		
		// If either endpoint is a virtualization-capable FWSM, displayUIForVfLink chooses the
		// right-pane content; otherwise the link table is shown with the 296 divider.
		if(isVirtualFwFound(firstNode, secondNode)){
			displayUIForVfLink( firstNode, secondNode, link );
			_splitPane.setSplitDivider(221);
			_graph.setHeight(221);
		}else{
			_splitPane.setSplitDivider(296);
			_splitPane.setRight(_linkTable);
		}
	}

	/**
	 * Every node is cast to ServiceModuleNode; the result is true for a null array or as soon as
	 * one node is virtual.
	 */
	public boolean isVirtualFwFound(NodeBD[] nodes){
		if(nodes == null)
			return true;
		for(int count = 0; count < nodes.length; count++){
			ServiceModuleNode node = (ServiceModuleNode)nodes[count];
			if(isVirtual(node)){
				return true;
			}
		}
		return false;
	}
	
	public static boolean isVirtualFwFound(ServiceModuleNode firstNode, ServiceModuleNode secondNode){
		if(isVirtual(firstNode))
			return true;
		if(isVirtual(secondNode))
			return true;
		return false;
	}
	
	/**
	 * True only for an FWSM blade that reports virtualization support.
	 */
	private static boolean isVirtual(ServiceModuleNode module){
		Blade blade = module.getModule();
		if(blade.getSvcType() == ServiceType.FWSM){
			C6KFWSM firewall = ((C6KFWSM)blade);
			if( firewall.isVirtualizationSupported()){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Chooses which endpoint is the firewall. With two FWSMs it prefers the first one that
	 * supports virtualization, else the first node. With a single FWSM it assigns fwModule and
	 * otherModule only when that FWSM supports virtualization, otherwise they stay null.
	 */
	private void displayUIForVfLink(ServiceModuleNode firstNode,
			ServiceModuleNode secondNode, LinkBD link) {
		
		Blade firstBlade = firstNode.getModule();
		Blade secondBlade = secondNode.getModule();
		C6KFWSM firewall = null;
		ServiceModuleNode fwModule = null;
		ServiceModuleNode otherModule = null;
		if(firstBlade instanceof C6KFWSM && secondBlade instanceof C6KFWSM){
			C6KFWSM firewall1 = (C6KFWSM)firstBlade;
			C6KFWSM firewall2 = (C6KFWSM)secondBlade;
			if(firewall1.isVirtualizationSupported()){
				firewall = firewall1;
				fwModule = firstNode;
				otherModule = secondNode;
			}else if( firewall2.isVirtualizationSupported()){
				firewall = firewall2;
				otherModule = firstNode;
				fwModule = secondNode;
			}else{
				firewall = firewall1;
				fwModule = firstNode;
				otherModule = secondNode;
			}
		}else if (firstBlade instanceof C6KFWSM){
			firewall = (C6KFWSM)firstBlade;
			if( firewall.isVirtualizationSupported()){
				fwModule = firstNode;
				otherModule = secondNode;
			}
		}else if(secondBlade instanceof C6KFWSM){
			firewall = ((C6KFWSM)secondBlade);
			if( firewall.isVirtualizationSupported()){
				otherModule = firstNode;
				fwModule = secondNode;
			}
		}
		// A null firewall or other module is logged when topology debugging is on, and
		// VirtualLinkDetails is still built with those values.
		if((firewall == null || otherModule == null) && Descr.debugTopo)
			Log.println("Error: This points to error in Logic.");
		VirtualLinkDetails detailsPanel = new VirtualLinkDetails( firewall, fwModule, otherModule, link, this );
		_splitPane.setSplitDivider(221);
		_graph.setHeight(221);
		_splitPane.setRight(detailsPanel); 
		_vfwPresent = true;
	}
	
	/**
	 * Rebuilds everything without checking whether the graph is identical: it releases the details
	 * and graph panes, destroys the old graph, builds a new one and restores the selection. The
	 * change listener is removed and added again.
	 */
	public void redrawGraph() {
		if(_services!=null)
	      _services.removeChangeListener(this);
		if(_services!=null)
		  _services.addChangeListener(this);
	   	if(_details!=null && _flowsPanel!=null){
	      _details.destruct();
		  _flowsPanel.getEngineIf().clearInstance(_details);
	   	}
		if(_topoGraphComp!=null && _flowsPanel!=null){
	      _flowsPanel.getEngineIf().clearInstance(_topoGraphComp);
	   	}
		_topoGraphComp = null;
	  	
	  	_vlanConnGraph = null;

	  	
		// Destroy old graph.
	  	
		if(_graph!=null){
			_graph.destruct();
		}
		_graph = null;

		// Construct new connection graph and graph.
		_vlanConnGraph = new VLANConnGraphBuilder( _device, this, null );
		_vlanConnGraph.constructGraph(true);
		_graph=_vlanConnGraph.getGraph();
		
		
		// Delete old graph pane
		if(_flowsPanel!= null && _topoGraphComp != null){
			_flowsPanel.getEngineIf().destruct(_topoGraphComp);
		}
		
		// Set the graph pane.
		_topoGraphComp = new TopoGraphBD();
		_topoGraphComp._graph = _graph;
		
		// If virtual firewall is present.
		if(_vfwPresent){
			_splitPane.setSplitDivider(221);
			_graph.setHeight(221);
		}else{
			_splitPane.setSplitDivider(296);
		}
		
		// Select the trace or the default node.
		NodeBD firstNode = _vlanConnGraph.getFirstNode();
		// Same priority as in constructVLANConnWindow: a pending VLAN first, then the previous
		// node by label, then the first node.
		boolean selectedVlan = selectVlan();
		if(Descr.debugTopo)
			Log.println("Selected VLAN flag is ------------------------------------> " +
					selectedVlan );
		if(!selectedVlan && _currNode == null){
			_graph.setDefault(firstNode);
			nodeSelected(firstNode);
		}else if(selectedVlan){
			_graph.setDefault(null);
		}else if(_currNode != null){
			_graph.selectLink( null );
			NodeBD node = _graph.getNode(_currNode.getLabel());
			if(node == null)
				node = firstNode;
			_graph.setDefault(node);
			nodeSelected(node);
		}
		// The new graph pane is placed on the left only after the selection has been applied.
		_splitPane.setLeft(_topoGraphComp);
    }
	
	/** <p>Implements ModelChangeListener. Called when the Services data 
	 * model changes; (re)starts the redraw timer.</p> 
	 */
        
	public void modelChange(ModelController mc) {
            if(Descr.debugTopo)
                Log.println("modelStateChange is called");
 		if(Descr.debugTopo)
               Log.println("modelStateChange is called");
	     // Restarting a running timer resets its delay, so changes arriving less than 20 ms apart
	     // yield a single redraw.
	     if(_timer!=null){
		   if(_timer.isRunning()) {
		        if (Descr.debugTopo)
 			     Log.println("Timer is running resetting ----------------->");
 		        _timer.restart();
 		  } else {
		        if (Descr.debugTopo)
 			     Log.println("Timer is not running starting ----------------->");
 		         _timer.start();
                 }
           }
        }
        
        public void bladePopulated(Blade blade){
            // Records the blade so that the timer callback can stop listening to it after the
            // redraw.
            _currBlade = blade;
            if(Descr.debugTopo)
                Log.println("blade populated is called");
		     if(_timer!=null){
			   if(_timer.isRunning()) {
			        if (Descr.debugTopo)
	 			     Log.println("Timer is running resetting ----------------->");
                                _timer.restart();
	 		  } else {
			        if (Descr.debugTopo)
	 			     Log.println("Timer is not running starting ----------------->");
                 		        _timer.start();
                     }
               }
        }
        
	/**
	 * Removes this view as a pop listener from the blades getSvcBlades returns now, and as a
	 * change listener from Services; nothing is done when _services is null.
	 */
	public void destruct() {
		if(_services != null){
			if(Descr.debugTopo){
				Log.println("Removing changeListener " + this);
			}
			Blade[] serviceModules=_services.getSvcBlades();
			if(serviceModules!=null){
				int length=serviceModules.length;
				for(int count=0 ;count<length;count++){
					serviceModules[count].removePopListener(this);
				}
			}
			_services.removeChangeListener(this);
		}
	}}
