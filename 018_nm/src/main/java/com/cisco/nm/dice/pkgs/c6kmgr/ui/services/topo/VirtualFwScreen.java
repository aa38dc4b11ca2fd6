/*
 * Builds a virtual firewall topology screen: a tree of firewall blades and their contexts on the
 * left, and on the right a split pane with a VLAN connection graph on one side and details of the
 * selected node or link on the other. The constructor builds the full graph with
 * VLANConnGraphBuilder, adds VRF nodes, builds the tree, then registers for Services model changes
 * and blade population. Tree node actions swap in a graph for all contexts, for one firewall slot,
 * or for one context's neighborhood, and cache each panel in _contextGraphTable by name. Node and
 * link selection fill the details side, or show a credential prompt or error text instead. Change
 * notifications restart a one-shot 20 ms timer whose handler rebuilds the tree and graphs, and the
 * flags _dataModelChanged, _bladePopulated and _relayout carry state between these paths.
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
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VLANConnInfo;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.CredLinkLabel;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VRF;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VrfModel;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TopoGraphBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.uid.base.topo.GraphBD;
import com.cisco.nm.uid.base.topo.LinkBD;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.uid.base.topo.SelectionListener;
import com.cisco.nm.uid.engine.topo.GraphUtil;
import com.cisco.nm.util.Log;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Timer;

/**
 *Class for creating the screen for Virtual Firewall View.
 */
public class VirtualFwScreen extends ContentGroupBD implements SelectionListener, ModelChangeListener, BladePopListener, SelIf {
	/** Contents to be displayed  */
	TopologyContainer _graphPanel;
	/**
	 * Component currently on the details side of _insideSplitPane for a selected node;
	 * nodeSelected replaces it, clearing the previous ServiceModuleNode details instance first.
	 */
	GroupBD _details;

	/** Tree structure */
	public TreeNodeBD _defaultTreeNode = null;
	/**
	 * Rebuilt in place by clear, createTreeStructure and refresh when context counts change;
	 * _defaultTreeNode is the node expanded afterwards.
	 */
	public TreeBD _tree = null;

	/** Panels to be displayed */
	SplitPaneBD _mainSplitPane = new SplitPaneBD();
	/**
	 * Holds the graph panel on the left and details, link tables or error messages on the right;
	 * the divider is 296 for normal content and 390 when a credential prompt or error label is
	 * shown.
	 */
	public SplitPaneBD _insideSplitPane;

	/** Graph size and divider locations */
    private final static int WIDTH = 668;
    private final static int HEIGHT = 292;
    public static boolean _setReadOnly = true;
    private final static int VERTICAL_DIVIDER_LOCATION = 139;
    private final static int HORIZONTAL_DIVIDER_LOCATION = 200;

    /** Graphs constructed */
	Device _device;
	/**
	 * _graph is the full graph from _vlanConnGraph plus VRF nodes; _contextGraph is the neighbor
	 * graph that Show and Hide Neighbors edit; _baseContextGraph is a second, unedited copy of
	 * that neighborhood that collapse uses as its reference; _firewallGraph is the per-slot view.
	 */
	GraphBD _allContextGraph;
    GraphBD _graph;
	GraphBD _firewallGraph;
    /**
     * Maps a key to the TopologyContainer built for it: a context's full name, a firewall node
     * alias, or a Long timestamp for full-graph panels. reinitializeGraphTable empties it.
     */
    Hashtable _contextGraphTable;
	GraphBD _contextGraph;
	GraphBD _baseContextGraph;
	Services _services;

	/** DM Model */
	VLANConnGraphBuilder _vlanConnGraph;
    /**
     * _currNode and _currLink are kept mutually exclusive by nodeSelected and linkSelected, so
     * preselectItems knows which one to restore after a redraw.
     */
    NodeBD _currNode;
    LinkBD _currLink;
    /**
     * -1 means no VLAN is pending; setSelected sets it and selectVlan consumes it back to -1.
     */
    public int _selVlan = -1;
	/**
	 * The last tree node whose action ran; redrawGraph and updateGraphTable branch on its type.
	 */
	TreeNodeBD _selTreeNode;

	/** Timer for refreshing the screen */
	private Timer _timer;
    /**
     * Delay in milliseconds for the refresh timer; since each notification restarts it, a burst
     * with gaps under 20 ms yields one refresh once it goes quiet.
     */
    public static final int TIMER_DELAY = 20;
    /**
     * Copied into _linkThreshHold of every VLANConnGraphBuilder this screen creates.
     */
    public static final int LINK_THERESHOLD = 1;

	/** Main window */
	VLANConnView _vlanConn;

	/** Virtualization Info */
	Hashtable _contextTable;

	/**
	 * _dataModelChanged is set when the timer fires; tree actions then rebuild instead of reusing
	 * cached panels, and g$onDisplay rebuilds everything if the screen was hidden at the time. It
	 * is cleared by g$onDisplay and by a context node action, not by the firewall or All Contexts
	 * actions.
	 */
	private boolean _dataModelChanged=false;
    /**
     * _relayout is raised by Show and Hide Neighbors and consumed by
     * TopologyContainer.g$onDisplay; _bladePopulated routes the next timer run through the blade
     * path, which redraws even while the screen is hidden.
     */
    private boolean _relayout=false;
	private boolean _bladePopulated=false;
	/**
	 * Tells the three-argument createNeighborGraph to clear every node menu once before
	 * recomputing them; only the named-node overload sets it.
	 */
	private boolean _resetMenu;

	/**
	 * Constructor for Virtual firewall view panel
	 *
	 * @param device The device object.
	 * @param vlanConn The main window where this panel is to be displayed.
	 *
	 */
	public VirtualFwScreen(Device device,VLANConnView vlanConn) {
		_device = device;
		_vlanConn=vlanConn;
		// Registers this screen as the view's selection interface, so the view can call
		// setSelected on it.
		_vlanConn._selIf = this;
		// Both tables must exist before createGraphPanel, which stores its panel in
		// _contextGraphTable, and before createUI, whose tree build fills _contextTable.
		_contextGraphTable=new Hashtable();
		_contextTable=new Hashtable();

		 // createGraphPanel must run first: createUI places _graphPanel in the split pane and
		 // preselects within its graph.
		 createGraphPanel();
		 createUI();

		_services = (Services)_device.lookupModel(Services.class);
		// These registrations happen before _timer exists; a notification arriving in between
		// finds _timer null in modelChange or bladePopulated and is dropped.
		_services.addChangeListener(this);

		Blade[] serviceModules = _services.getSvcBlades();
		if(serviceModules!=null){
			for(int count=0;count<serviceModules.length;count++){
				serviceModules[count].addPopListener(this);
			}
		}

		 // The handler marks the model changed so later tree actions rebuild; after blade
		 // population it also re-selects in the current graph, rebuilds the tree when context
		 // counts differ, clears cached panels and redraws. For plain model changes it redraws
		 // only if the screen is showing, leaving the flag for g$onDisplay otherwise.
		 _timer  = new Timer(TIMER_DELAY,
	                    new ActionListener() {
	                        public void actionPerformed(ActionEvent evt) {
	                        	_dataModelChanged = true;
	                            _timer.stop();
	                            if(_bladePopulated){
	                            	if (_graphPanel != null)
	                            		preselectItems(_graphPanel._graph);
	                            	_bladePopulated = false;
	                            	// The tree is rebuilt only when a virtualized slot appeared or
	                            	// its context count changed, as judged by shouldRecreateTree.
	                            	if(shouldRecreateTree()){
			                            	_tree.clear();
			                            	createTreeStructure();
			                            	_tree.refresh();
			                            	_tree.expandTree(_defaultTreeNode);
	                            	}
		                            	// Cached panels are destroyed first because they hold
		                            	// graphs built from the old model; redrawGraph then
		                            	// repopulates the table.
		                            	reinitializeGraphTable();
	                            		redrawGraph();
	                            }else if (getEngineIf().isShowing(VirtualFwScreen.this)){
			                            	reinitializeGraphTable();
			                           		redrawGraph();
	                            }
	                            if (Descr.debugTopo) Log.println("Task completed stopping timer");
	                        }
	                    });
	    // Without this the timer would fire every 20 ms; the handler's own stop call is a second
	    // guard.
	    _timer.setRepeats(false);
	}

	/**
	 * Destroys every cached panel's graph, clears the panel instance and drops its entry; removing
	 * during the walk works because Hashtable's key Enumeration is not fail-fast. Afterwards the
	 * panel on screen may hold a destroyed graph, so callers follow with redrawGraph or are
	 * tearing down in destruct.
	 */
	private void reinitializeGraphTable(){
		for (Enumeration keys = _contextGraphTable.keys(); keys.hasMoreElements() ;){
			Object nextElem = keys.nextElement();
			TopologyContainer graphPanel= (TopologyContainer)_contextGraphTable.get(nextElem);
			if(graphPanel._graph!=null)
				graphPanel._graph.destruct();
			if(graphPanel!=null)
				getEngineIf().clearInstance(graphPanel);
			_contextGraphTable.remove(nextElem);
		}
	}

	/**
	 * Creates the graph for Virtual Firewall view.
	 *
	 */
	public void createGraphPanel() {
		// Builds the full graph, replaces _graphPanel with a new container around it and stores
		// that under the current time; unlike createGraph, the result also gets VRF nodes at the
		// end.
		_vlanConnGraph = new VLANConnGraphBuilder(_device, this, null);
		if (Descr.debugTopo) Log.println("Constructed Graph using GraphBuilder --------------->");
		_vlanConnGraph._linkThreshHold=LINK_THERESHOLD;
		_vlanConnGraph.constructGraph(false);
		_graph=_vlanConnGraph.getGraph();
		int [] graphTools={3, 4, 5};
		_graph.setGraphTools(graphTools);
       	// The previous panel is destroyed before its replacement is made; on the first call from
       	// the constructor it is still null.
       	if(_graphPanel!=null)
       		getEngineIf().destruct(_graphPanel);
		_graphPanel=new TopologyContainer();
		_graphPanel.setLabel("Virtual Firewall View Graph");
        _graphPanel._graph=_graph;
        // A timestamp key means each rebuild adds an entry; two stores in the same millisecond
        // share a key, and the later one replaces the earlier.
        _contextGraphTable.put(new Long(System.currentTimeMillis()),_graphPanel);
        _graph.setSize(WIDTH,HEIGHT);

        addVrfNodestoGraph();
	}


	 /**
	  * Builds a fresh full graph the same way as createGraphPanel but without VRF nodes, a panel
	  * or a cache entry; the All Contexts action uses it only to compare against what is shown.
	  */
	 public GraphBD createGraph(){
		    VLANConnGraphBuilder vlanConnGraph = new VLANConnGraphBuilder(_device,this,null);
		    vlanConnGraph._linkThreshHold=LINK_THERESHOLD;
		    vlanConnGraph.constructGraph(false);
		    GraphBD graph=vlanConnGraph.getGraph();
		    int [] graphTools={3, 4, 5};
				graph.setGraphTools(graphTools);
        	graph.setSize(WIDTH,HEIGHT);
	       return graph;
	 }

	/**
	 * Gives listeners to links
	 *
	 */
	public void addListenerForLinks(GraphBD graph){
        // Registers this screen on every current link so clicks reach linkSelected; links created
        // later need another call, so it follows each link rebuild.
        LinkBD [] links= graph.getLinks();
        LinkBD link=null;
        for (int count=0 ; count<links.length;count++){
            links[count].addSelectionListener(this);
        }
	}

	/**
	 * Create tree structure for Virtual firewall view.
	 *
	 */
	public void createTreeStructure(){
        // Rebuilds the root from the FWSM blades: an All Contexts node first when there is more
        // than one virtual firewall, then one node per virtualization-capable blade with its
        // contexts as children. It also records each such slot's context count in _contextTable
        // for shouldRecreateTree.
        if (Descr.debugTopo) Log.println("createTreeStructure called ------------>");
		TreeNodeBD root=new TreeNodeBD();
        root.setAlias("Root");
        Services services=null;
        try{
		  services=(Services)_device.lookupModel(Services.class);
		  // Blocks until the Services model is constructed; a failure is only logged and the
		  // method carries on.
		  services.waitForState(ModelState.CONSTRUCTED);
		}catch (Exception ex){
			Log.printStackTrace(ex);
		}
        Blade[] blades=services.getSvcBlades(ServiceType.FWSM);
        C6KFWSM firewall=null;
        if(blades!=null){
							 // With more than one virtual firewall the All Contexts node comes
							 // first and becomes the default expanded node.
							 if(services.getVirtualFwCount()>1){
			                        AllContextsNode allConNode = createAllContextsNode();

			                        root.addChild(allConNode);
			                        _defaultTreeNode = allConNode;
								 }
				            for (int count=0;count<blades.length;count++){
				                firewall=(C6KFWSM)blades[count];
				                // Blades without virtualization get no tree node; they appear only
				                // in the graphs.
				                if(firewall.isVirtualizationSupported()){
									String[] contexts=getContexts(firewall);

									// A null context list is stored as 0, so shouldRecreateTree
									// can compare it with a later null list.
									if(contexts==null)
									    _contextTable.put(new Integer(firewall.getSlotNumber()),new Integer(0));
									else
									    _contextTable.put(new Integer(firewall.getSlotNumber()),new Integer(contexts.length));
				                // This alias, such as "<descr>: Slot 3", is also the cache key the
				                // firewall node action uses.
				                TreeNodeBD firewallNode = createTreeNodes(ServiceType.FWSM.getDescr()+": Slot "+Integer.toString(firewall.getSlotNumber()),contexts,firewall.getSlotNumber());
				                root.addChild(firewallNode);
				                // With exactly one FWSM blade its node becomes the default,
				                // replacing All Contexts if that had been set.
				                if(blades.length==1)
									{
				                    _defaultTreeNode = firewallNode;
				                	}
				           }
				    }
        }
        _tree.setRoot(root);
	}

	/**
	 * Create the panel to be displayed for Virtual Firewall view.
	 *
	 */
	public void createUI(){
        // Puts the tree on the left of the main split pane and the inner split pane on its right,
        // with _graphPanel on the inner pane's left; the inner pane is created only once and its
        // prepareForAssign override is empty.
        setHelpTag("svcs_flows");
		_tree = new TreeBD();
		createTreeStructure();
        _mainSplitPane._orientation=Orientation.VERTICAL;
        _mainSplitPane.setLeft(_tree);
        if(_insideSplitPane==null){
	        _insideSplitPane=new SplitPaneBD() {
	            public void prepareForAssign(ComponentBD oldComp,
	                                         ComponentBD newComp) {
	            }


	        };
	        _insideSplitPane._orientation=Orientation.HORIZONTAL;
	        _insideSplitPane.setSplitDivider(296);
        }
        _mainSplitPane.setRight(_insideSplitPane);
        _insideSplitPane.setLeft(_graphPanel);

        _mainSplitPane.setSplitDivider(VERTICAL_DIVIDER_LOCATION);
        // Needs _insideSplitPane set above because nodeSelected writes to it; with no prior
        // selection this picks the graph's first node.
        preselectItems(_graphPanel._graph);
        add(_mainSplitPane);
	}

	/**
	 * Create the firewall node with its context nodes in the tree structure.
	 *
	 */
	private TreeNodeBD createTreeNodes(String mainNode,String [] subNodes,int slotNumber){

		// Returns a firewall node labeled mainNode with one context child per name, each carrying
		// the slot and its name; a null name array yields a firewall node with no children.
		FwTreeNode node= createFirewallNode();
		node._slotNumber=slotNumber;
		node.setAlias(mainNode);
		if(subNodes==null)
				return node;
		for (int i = 0; i < subNodes.length; i++) {
			FwContextTreeNode treeNode = createContextNode(slotNumber,subNodes[i]);
			treeNode.setAlias(subNodes[i]);
			treeNode._slotNumber=slotNumber;
			treeNode._name=subNodes[i];
			node.addChild(treeNode);
		}
		return node;
  	}

	/**
	 * Create the context node for tree.
	 *
	 */
	private FwContextTreeNode createContextNode(int slotNumber,String name) {
	   		// The node's action shows the neighborhood of this context. Its key is built from the
	   		// FWSM description, slot and alias in the same format redrawContextGraph and
	   		// updateGraphTable use, so all three reach the same cache entry.
	   		FwContextTreeNode contextNode=new FwContextTreeNode(_device,slotNumber,name) {
                 public void m$action() {
                 	_currNode=null;
                 	_currLink=null;
                 	_selTreeNode=this;
                 	if(Descr.debugTopo) Log.println("Alias is "+_alias);
                 	_mainSplitPane.setSplitDivider(VERTICAL_DIVIDER_LOCATION);

                 	FwContextTreeNode fwNode=(FwContextTreeNode)this;
                 	String fullName = ServiceType.FWSM.getDescr()+": Slot "+fwNode._slotNumber+": "+_alias;
                	// A cached panel keeps any Show or Hide Neighbors edits, and its graph is
                	// reused as _contextGraph.
                	TopologyContainer existingGraphPanel = (TopologyContainer)_contextGraphTable.get(fullName);
                	if(existingGraphPanel==null){
                    	_contextGraph = createNeighborGraph(fullName,_graph);
                	}else
                		_contextGraph=existingGraphPanel._graph;
                    _contextGraph.setSize(WIDTH,HEIGHT);

                    // Rebuilt on every action so Hide Neighbors can tell which nodes belong to the
                    // unexpanded neighborhood.
                    _baseContextGraph=createNeighborGraph(fullName,_graph);

                	// A new container is made when nothing was cached or the model changed;
                	// clearing _dataModelChanged here lets later actions on other nodes reuse
                	// their caches again.
                	if(existingGraphPanel==null || _dataModelChanged){
                		if(_graphPanel!=null)
                			getEngineIf().destruct(_graphPanel);
                    	_graphPanel=new TopologyContainer();
                    	_graphPanel._graph=_contextGraph;
                    	_contextGraphTable.put(fullName,_graphPanel);
                    	if(Descr.debugTopo) Log.println("Graphs are not identical ");
                    	_dataModelChanged=false;
                	}else{
                		if(Descr.debugTopo) Log.println("Graphs are identical ");
                		_graphPanel=existingGraphPanel;
                	}
                _mainSplitPane.setRight(_insideSplitPane);
                _insideSplitPane.setLeft(_graphPanel);
                _insideSplitPane.setSplitDivider(296);

				    // The default of a neighbor graph is the context node itself, so its details
				    // are shown.
				    nodeSelected(_contextGraph.getDefault());
            }
        };
        return contextNode;
	}

	/**
	 * Create the node for All contexts in the tree structure.
	 *
	 */
	private AllContextsNode createAllContextsNode() {

		// The action compares a freshly built full graph with the one shown and rebuilds through
		// createGraphPanel only when they differ or the model changed. layoutAllContextsGraph runs
		// in either case, replacing the panel again, and the MSFC node is then selected.
		AllContextsNode node=new AllContextsNode() {
		          public void m$action() {
								_selTreeNode=this;
								if(Descr.debugTopo) Log.println("Alias is "+_alias);
								_mainSplitPane.setSplitDivider(VERTICAL_DIVIDER_LOCATION);

                            	// The inner split pane already exists after createUI, so this
                            	// branch creates one only if it was never set.
                            	if (_insideSplitPane == null){
                                	_insideSplitPane=new SplitPaneBD() {
                                        public void prepareForAssign(ComponentBD oldComp,
                                                                     ComponentBD newComp) {
                                        }


                                	};
				        	_insideSplitPane._orientation=Orientation.HORIZONTAL;

                            	}
								GraphBD newGraph = createGraph();
                        		if(TopoUtils.areGraphsIdentical(_graphPanel._graph,newGraph) && !_dataModelChanged){
	                        		if(Descr.debugTopo) Log.println("Graphs are identical ");
                        		}else{
			                        createGraphPanel();
			                    }
                                layoutAllContextsGraph();
								// Selection happens before the panel is attached below, so the
								// details side is filled from the MSFC node first.
								NodeBD parent=_vlanConnGraph.getMSFC();
			                    nodeSelected(parent);


                            	_mainSplitPane.setRight(_insideSplitPane);
                            	_insideSplitPane.setLeft(_graphPanel);
                            	_insideSplitPane.setSplitDivider(296);
			     }

        };
        node.setAlias("All Contexts");
        return node;
	}

	/**
	 * Create the Firewall graph showing All contexts.
	 *
	 */
	private void layoutAllContextsGraph(){
	    // Every context node goes into the hierarchical table under the MSFC node, with VPN and
	    // non-virtualized firewall nodes above and CSM, SSL and VRF nodes below, as chosen by
	    // getUpperNodes and getLowerNodes.
	    NodeBD [] children = _vlanConnGraph.getAllContexts();
	    if(Descr.debugTopo) {
			if(children!=null)
			    for(int count=0;count<children.length;count++){
			        if(Descr.debugTopo) Log.println ("AllContext child is -------->"+children[count].getLabel());
			    }
		    else
		        if(Descr.debugTopo) Log.println("Children are null");
		}
	    NodeBD parent=_vlanConnGraph.getMSFC();
		_graph.setLayoutType(3);
       	_graph.performTableWithHierarchical(children,parent,getUpperNodes(_graph.getNodes()), getLowerNodes(_graph.getNodes()),2);
       	_graph.setDefault(parent);
	       // Replaces the panel made by createGraphPanel with a new one around the same _graph,
	       // also stored under a timestamp key.
	       if(_graphPanel!=null)
	       		getEngineIf().destruct(_graphPanel);
            _graphPanel=new TopologyContainer();
            _graphPanel._graph=_graph;
            _contextGraphTable.put(new Long(System.currentTimeMillis()),_graphPanel);
	}

	/**
	 * Create the Firewall Node in the tree structure.
	 *
	 */
	private FwTreeNode createFirewallNode(){
        // The action shows one slot's firewall graph, reusing the panel cached under the node
        // alias unless the model has changed. It does not clear _dataModelChanged, so while that
        // flag stays set every firewall action rebuilds.
        FwTreeNode node=new FwTreeNode() {
            public void m$action(){
            	    _currNode=null;
					_currLink=null;
					_selTreeNode=this;
                	if(Descr.debugTopo) Log.println("Alias is "+_alias);
                	_mainSplitPane.setSplitDivider(VERTICAL_DIVIDER_LOCATION);

					if (_insideSplitPane == null){
                        _insideSplitPane=new SplitPaneBD() {
                            public void prepareForAssign(ComponentBD oldComp,
                                                         ComponentBD newComp) {
                            }


                        };
			        	_insideSplitPane._orientation=Orientation.HORIZONTAL;

					}

					FwTreeNode fwNode=(FwTreeNode)this;

			    	TopologyContainer existingGraphPanel=(TopologyContainer)_contextGraphTable.get(_alias);
                	if(existingGraphPanel!=null && !_dataModelChanged){
                		if(Descr.debugTopo) Log.println("Graphs are identical ");
                		_graphPanel=existingGraphPanel;
                		// Re-selects the cached graph's default, which the rebuild branch set to
                		// the MSFC node.
                		if(_graphPanel!=null && _graphPanel._graph!=null)
                			nodeSelected(_graphPanel._graph.getDefault());
                	}else{
						NodeBD parent=_vlanConnGraph.getMSFC();
						// Children combine this slot's contexts with contexts on other firewalls
						// that share a VLAN with it; getFwContextGraph has already added the
						// latter to _firewallGraph.
						_firewallGraph=getFwContextGraph(fwNode._slotNumber);
						   NodeBD [] contextNodes = getContextNodesHavingCommVLANs(fwNode._slotNumber,_firewallGraph);
						   NodeBD [] children = mergeContextNodes(_vlanConnGraph.getContexts(fwNode._slotNumber), contextNodes);
						_firewallGraph.setLayoutType(3);
				        _firewallGraph.performTableWithHierarchical(children,parent,getUpperNodes(_firewallGraph.getNodes()), getLowerNodes(_firewallGraph.getNodes()),2);
				        _firewallGraph.setDefault(parent);
				       if(_graphPanel!=null)
				       		getEngineIf().destruct(_graphPanel);
                        _graphPanel=new TopologyContainer();
                        _graphPanel._graph=_firewallGraph;
                        _graphPanel._graph.setSize(WIDTH,HEIGHT);
                        _contextGraphTable.put(_alias,_graphPanel);
                        nodeSelected(parent);
                    	if(Descr.debugTopo) Log.println("Graphs are not identical ");
                	}
                _mainSplitPane.setRight(_insideSplitPane);
                _insideSplitPane.setLeft(_graphPanel);
                _insideSplitPane.setSplitDivider(296);
            }
        };
        node.setImage(Descr.getInstance().getResource("images/firewall16.gif"));
        return node;
	}

	/**
	 * Concatenates the two arrays, this firewall's contexts first, treating null as empty and
	 * keeping duplicates; two nodes and one node give a three-element array.
	 */
	public NodeBD [] mergeContextNodes(NodeBD [] contextsOnFw, NodeBD [] contextsOnOtherFws){
		Vector nodeCont = new Vector();
		if(contextsOnFw != null){
			for(int count = 0; count < contextsOnFw.length; count++){
				nodeCont.addElement(contextsOnFw[count]);
			}
		}
		if(contextsOnOtherFws != null){
			for(int count = 0; count < contextsOnOtherFws.length; count++){
				nodeCont.addElement(contextsOnOtherFws[count]);
			}
		}
		NodeBD [] retVal = new NodeBD[nodeCont.size()];
		nodeCont.copyInto(retVal);
		return retVal;

	}

	/**
	 * Collects FWSM blades in any slot other than slotNumber; with no other blades, or none at
	 * all, the result is an empty array rather than null.
	 */
	public C6KFWSM [] getOtherFwModules(int slotNumber){
		Vector bladeCont = new Vector();
        Blade [] blades = _services.getSvcBlades(ServiceType.FWSM);
        C6KFWSM firewall = null;
        if(blades != null){
        		for(int count = 0; count < blades.length; count++){
        			if(blades[count].getSlotNumber() != slotNumber){
						bladeCont.addElement(blades[count]);
					}
        		}
        }
		C6KFWSM [] retVal = new C6KFWSM[bladeCont.size()];
		bladeCont.copyInto(retVal);
		return retVal;
	}

	/**
	 * For each other firewall, finds the VLANs it shares with the blade in slotNumber and gathers
	 * the graph nodes of its contexts allocated to those VLANs. Returns an empty array, not null,
	 * when nothing matches.
	 */
	public NodeBD [] getContextNodesHavingCommVLANs(int slotNumber, GraphBD graph){
		Vector nodeCont = new Vector();
		C6KFWSM [] fws = getOtherFwModules(slotNumber);
		C6KFWSM fw = (C6KFWSM)_services.getSvcBlade(slotNumber, ServiceType.FWSM);
		if(fws != null){
			for(int count = 0; count < fws.length; count++){
				int [] commVlans = VLANConnInfo.getCommonVLANs(fw, fws[count]);
				nodeCont.addAll(getContextNodesHavingCommonVlans(commVlans, fws[count], graph));
			}
		}
		NodeBD [] retVal = new NodeBD[nodeCont.size()];
		nodeCont.copyInto(retVal);
		return retVal;
	}

	/**
	 * A context allocated to several of the common VLANs is added once: with VLANs 10 and 20 both
	 * allocated to context "admin", the result holds one node. Contexts without a matching node in
	 * graph are skipped.
	 */
	public Vector getContextNodesHavingCommonVlans(int[] commVlans, C6KFWSM fw, GraphBD graph){
		Vector nodeCont = new Vector();
		if(commVlans != null){
			for(int count = 0; count < commVlans.length; count++){
				FwContext [] contextList = fw.getAllocatedContexts(commVlans[count]);
				if(contextList != null){
					NodeBD node = null;
					for(int conCont = 0; conCont < contextList.length; conCont++){
						// A throwaway FwContextNode built from slot, device and name serves as a
						// probe; matching relies on the graph node's equals accepting it.
						node = getMatchingNodeFromGraph(new FwContextNode(fw.getSlotNumber(), _device, contextList[conCont].getName()), graph);
						if(node != null && !nodeCont.contains(node)){
							nodeCont.addElement(node);
						}
					}
				}
			}
		}
		return nodeCont;
	}

	/**
	 * Linear search returning the first node equal to the probe, or null.
	 */
	private NodeBD getMatchingNodeFromGraph(FwContextNode node, GraphBD graph){
		NodeBD [] nodeList = graph.getNodes();
		for(int count = 0; count < nodeList.length; count++){
			if(nodeList[count].equals(node))
				return nodeList[count];
		}
		return null;
	}

	/**
	 * Copies nodes from the full graph held by _vlanConnGraph into a new graph: all nodes except
	 * contexts of other slots, then contexts on other firewalls that share a VLAN with this one.
	 * Links are then computed for the new graph alone, and this screen listens on them.
	 */
	public GraphBD getFwContextGraph(int slotNumber){
	    VLANConnGraphBuilder graphBuilder = new VLANConnGraphBuilder(_device, this, null);
	    graphBuilder._linkThreshHold=LINK_THERESHOLD;
	    graphBuilder.constructGraph(false);
	    GraphBD graph=_vlanConnGraph.getGraph();
	    NodeBD node=null;
	    int [] graphTools={3, 4, 5};
	    NodeBD [] nodeList = graph.getNodes();
	    GraphBD newGraph=TopoUtils.getGraph(3,graphTools);
			for(int count=0;count<nodeList.length;count++){
				node = nodeList[count];
				if(node instanceof FwContextNode){
						// Skipping here, before the menu removal, leaves the menus of other slots'
						// contexts untouched.
						if(((FwContextNode)node).getSlotNumber() != slotNumber)
							continue;
						newGraph.add(node);
				} else
					newGraph.add(node);

				// Strips the Show and Hide Neighbors items from each kept node.
				ActionMenuItemBD neighborMenu= createExpandMenu();
				node.removePopupMenuItem(neighborMenu);
				ActionMenuItemBD hideMenu= createCollapseMenu();
				node.removePopupMenuItem(hideMenu);
			}

			NodeBD [] contextNodes = getContextNodesHavingCommVLANs(slotNumber, graph);
			if(contextNodes != null){
				for(int count = 0; count < contextNodes.length; count++){
					newGraph.add(contextNodes[count]);
				}
			}

            // This builder takes the already populated graph and only creates links among its
            // nodes, with the same threshold.
            graphBuilder = new VLANConnGraphBuilder(newGraph);
            graphBuilder._linkThreshHold=LINK_THERESHOLD;
            graphBuilder.createLinks();
        	addListenerForLinks(newGraph);
        	return newGraph;
	}

	/**
	 * Creates the graph containing only neighbors for nodename "nodeName" passed as argument
	 *
	 */
    private GraphBD createNeighborGraph(String nodeName,GraphBD parentGraph){

        // Starts a graph holding just the named node from parentGraph, as its default, then adds
        // that node's neighbors as clones along with their links. Sets _resetMenu so the helper
        // clears and recomputes every node menu once.
        if(Descr.debugTopo) Log.println("Creating neighbor graph for "+nodeName);
        if(Descr.debugTopo) Log.println("Parent graph is "+parentGraph);
        if(parentGraph!=null){
	    	if(Descr.debugTopo) Log.println("Number of nodes in Parent graph is "+parentGraph.getNodes().length);
        }
        NodeBD node=parentGraph.getNode(nodeName);
        int[] graphTools= {4, 3, 5};

        GraphBD graph=TopoUtils.getGraph(4,graphTools);
       	graph.setSize(parentGraph.getWidth(),parentGraph.getHeight());
        graph.setDefault(node);
        graph.add(node);
        NodeBD [] nodeList= graph.getNodes();
        _resetMenu=true;
        createNeighborGraph(node,parentGraph,graph);
		addListenerForLinks(graph);
        return graph;
	}

	/**
	 * Sets a menu "Expand" for the nodes which have neighbors which are not already in a collapsed state
	 *
	 */
	private void setMenuForNode(NodeBD node, GraphBD parentGraph,GraphBD newGraph){
	// MSFC nodes never get Show Neighbors; other nodes get it only when parentGraph lists a
	// neighbor missing from newGraph, and nodes with no neighbors get nothing.
	if(Descr.debugTopo) Log.println("Setting menu for node "+node.getLabel());
	    if(node instanceof MSFCNode)
	        return;
	    NodeBD[] neighborNodes=parentGraph.getNeighborNodes(node);
		if(neighborNodes==null){
			return;
		}
		if(neighborNodes==null || neighborNodes.length==0){
		    return;
		}else if (areAnyNeighborsInvisible(node,neighborNodes,newGraph)){
            ActionMenuItemBD neighborMenu= createExpandMenu();
            node.addPopupMenuItem(neighborMenu);
		}
	}

	/**
	 * Returns true if any of the neighbors of "node" are not present in "newGraph"passed as argument
	 *
	 */
	private boolean areAnyNeighborsInvisible(NodeBD node,NodeBD [] neighborNodes, GraphBD newGraph){
	    // Stops at the first neighbor absent from newGraph; an empty neighbor array yields false.
	    for(int count=0;count<neighborNodes.length;count++){
	        if(!newGraph.isNodePresent(neighborNodes[count]))
	            return true;
	    }
	    return false;
	}

    /**
	 * Defines the behavior on clicking the "collapse" menu.
	 *
	 */
	private ActionMenuItemBD createCollapseMenu(){
				// Hide Neighbors finds the selected node in _contextGraph by the label of
				// _currNode, swaps its Hide item for Show, removes expanded nodes not in
				// _baseContextGraph and re-caches the panel. _relayout makes the panel re-apply
				// its layout type on next display.
				ActionMenuItemBD collNeighborMenu = new ActionMenuItemBD(){
		       		public void m$action(){
						  _relayout=true;
						 	String selNodeName=_currNode.getLabel();
		            		if(Descr.debugTopo) Log.println("Collapse Neighbor action called ..."+selNodeName);
																	// Requires _currNode to be non-null; nodeSelected
																	// sets it.
																	NodeBD selNode=_contextGraph.getNode(selNodeName);
														ActionMenuItemBD neighborMenu=createExpandMenu();
														selNode.addPopupMenuItem(neighborMenu);
														ActionMenuItemBD hideMenu= createCollapseMenu();
														selNode.removePopupMenuItem(hideMenu);
														Vector visitedNodes=new Vector();
											            // A new visited list per collapse lets the recursion
											            // stop on cycles.
											            removeNeighborNodes(selNode, _contextGraph, _baseContextGraph,visitedNodes);
														_contextGraph.setPopupMenu(selNode);
														updateGraphTable();
		       		}
				};
				collNeighborMenu.setAlias("Hide Neighbors");
				collNeighborMenu.setLabel("Hide Neighbors");
		return collNeighborMenu;
	}

    /**
	 * Put the updated graph node to the graphTable
	 *
	 */
    public void updateGraphTable(){
    // Only context selections are re-cached, under the same full-name key the context action
    // reads, so returning to that context shows the edited graph.
    if(_selTreeNode instanceof FwContextTreeNode){
                        FwContextTreeNode fwNode=(FwContextTreeNode)_selTreeNode;
                	    String fullName = ServiceType.FWSM.getDescr()+": Slot "+fwNode._slotNumber+": "+_selTreeNode._alias;
                          	_contextGraphTable.put(fullName,_graphPanel);
        }
    }

	/**
	 * Removes the neighbors not present in the baseContextGraph
	 *
	 */
	public void removeNeighborNodes(NodeBD node,GraphBD graph,GraphBD baseGraph, Vector visitedNodes){
		    // Depth-first removal of expanded nodes around node. A neighbor is removed only if it
		    // is neither the selected node nor in baseGraph; its own neighbors are processed
		    // first, then its menus are stripped and it leaves the graph. Example: context C has
		    // base neighbor A, and expanding A added B; collapsing A keeps C, which is in the
		    // base, recurses into B, finds only A, which is current, and removes B.
		    NodeBD [] neighborNodes=graph.getNeighborNodes(node);
			// Visited nodes end the recursion, so cycles in the graph terminate.
			if(visitedNodes.contains(node)){
	            if(Descr.debugTopo) Log.println("Returning for node as already visted" + node.getLabel());
	            return;
		    }
			if(!visitedNodes.contains(node))
				visitedNodes.addElement(node);
            if(neighborNodes==null){
                if(Descr.debugTopo) Log.println("Returning for node" + node.getLabel());
	            return;
            }
            StringBuffer neighBors=new StringBuffer();
            for(int count=0;count<neighborNodes.length;count++){
				neighBors.append(neighborNodes[count].getLabel()).append(",");
           	}
            if(Descr.debugTopo) Log.println("\nNeighbors for "+node.getLabel() + " are "+neighBors);
            if(Descr.debugTopo) Log.println("Number of neighbors for "+node.getLabel() + " "+neighborNodes.length);
			for(int count=0;count<neighborNodes.length;count++){
			    // Skipping _currNode keeps the node being collapsed from being removed when it is
			    // reached again through a neighbor.
			    if(!_currNode.equals(neighborNodes[count]) && !baseGraph.isNodePresent(neighborNodes[count])){
		            removeNeighborNodes(neighborNodes[count],graph,baseGraph,visitedNodes);
					ActionMenuItemBD neighborMenu=createExpandMenu();
					neighborNodes[count].removePopupMenuItem(neighborMenu);
					ActionMenuItemBD hideMenu= createCollapseMenu();
					neighborNodes[count].removePopupMenuItem(hideMenu);
				    graph.removeNode(neighborNodes[count]);
			        if(Descr.debugTopo) Log.println("Removed node --->" + node.getLabel());
				}
			}
	}

    /**
	 * Create Expand menu for the selected node
	 *
	 */
	private ActionMenuItemBD createExpandMenu(){
		// Show Neighbors swaps the node's Show item for Hide, adds its full-graph neighbors to
		// _contextGraph, rebuilds all links and their listeners, redisplays the panel, selects the
		// graph's default node and re-caches.
		ActionMenuItemBD showNeighborMenu = new ActionMenuItemBD(){
			        	public void m$action(){
								    _relayout=true;
								    String selNodeName=_currNode.getLabel();
				            		if(Descr.debugTopo) Log.println("Show Neighbor action called ..."+selNodeName);
				    				NodeBD selNode=_contextGraph.getNode(selNodeName);
									ActionMenuItemBD hideMenu=createCollapseMenu();
									selNode.addPopupMenuItem(hideMenu);
									ActionMenuItemBD neighborMenu= createExpandMenu();
									selNode.removePopupMenuItem(neighborMenu);
				    				// Neighbors come from _graph, the full graph, so expansion can
				    				// reach nodes outside the original neighborhood; the helper's
				    				// removeAllLinks means links among existing nodes are
				    				// recreated too.
				    				createNeighborGraph(selNode,_graph,_contextGraph);
									addListenerForLinks(_contextGraph);
			                        _graphPanel._graph=_contextGraph;
									_mainSplitPane.setRight(_insideSplitPane);
									_insideSplitPane.setLeft(_graphPanel);
									_insideSplitPane.setSplitDivider(296);
									nodeSelected(_contextGraph.getDefault());
				            		updateGraphTable();
				        }

		};
		showNeighborMenu.setAlias("Show Neighbors");
		showNeighborMenu.setLabel("Show Neighbors");

        return showNeighborMenu;
	}

	/**
	 * Adds a node for each VRF to the graph and links it to the service modules sharing its VLANs
	 *
	 */
	private void addVrfNodestoGraph() {
		// The node array is taken before VRF nodes are added, so VRF nodes are linked only to
		// nodes that came from the builder, each of which is cast to ServiceModuleNode.
		NodeBD[] nodes = _graph.getNodes();
		NodeBD firstNode = nodes[0];

		VrfModel vrfModel = (VrfModel)_device.lookupModel(VrfModel.class);
		try{
			// Blocks until the VRF model is constructed; a failure is only logged.
			vrfModel.waitForState(ModelState.CONSTRUCTED);
		}catch (Exception e){
			Log.printStackTrace(e);
		}

		VRF[] vrfs = vrfModel.getVRFs();
		Vector vrfNodes = new Vector();

		for (int i=0; i<vrfs.length; i++){
			// Each VRF node reports selection to this screen and shows the vrf32 image.
			VRFGraphNode vgn = new VRFGraphNode(vrfs[i],vrfModel);
			vgn.setLabel("VRF: " + vrfs[i].getName());
			vgn.addSelectionListener(this);
			vgn.setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/dice/pkgs/c6kmgr/images/vrf32.gif"));
			vrfNodes.add(vgn);
			_graph.add(vgn);
		}

		int l = vrfNodes.size();
		for (int i=0; i<l; i++){
			VRFGraphNode vrfgn = (VRFGraphNode)vrfNodes.elementAt(i);
			for (int j=0; j<nodes.length; j++){
				// One link per shared VLAN, and none when getCommonVLANs returns null.
				int[] links = getCommonVLANs(vrfgn,(ServiceModuleNode)(nodes[j]));
				if (links!=null)
					createLinkBDs(vrfgn,(ServiceModuleNode)(nodes[j]),links);
			}
		}
	}

	/**
	 * The "VLAN n" tooltip is what linkSelected parses back into the VLAN number for links that
	 * are not aggregates.
	 */
	private void createLinkBDs(VRFGraphNode firstModule, ServiceModuleNode secondModule, int[] commonVLANs) {
		for(int count=0;count<commonVLANs.length;count++){
			LinkBD link=new LinkBD(firstModule,secondModule);
			link.setColor(Color.black);
			link.setToolTip("VLAN "+Integer.toString(commonVLANs[count]));
			link.setMiddleLabel("VLAN "+Integer.toString(commonVLANs[count]));
			link.addSelectionListener(this);
			_graph.addLink(link);
		}
	}

	/**
	 * Returns common VLANs between two service modules passed as arguments
	 *
	 */
	private int[] getCommonVLANs(VRFGraphNode firstModule,ServiceModuleNode secondModule) {
		// Returns the VRF's assigned VLANs that the module also has, in the VRF's order, or null
		// for a null argument, no assigned VLANs or no overlap, never an empty array. A VRF with
		// 10, 20 and 30 against a module having 20 and 30 gives {20, 30}.
		Vector commonVLANs=new Vector();
		if(firstModule==null || secondModule==null)
				return null;
		int[] vlans=firstModule.getAssignedVLANs();
		if(vlans==null || vlans.length==0)
				return null;
		for(int count=0;count<vlans.length;count++){
			if(secondModule.hasVLAN(vlans[count]))
				commonVLANs.addElement(new Integer(vlans[count]));
		}

		if(commonVLANs.size()==0)
				return null;

		int [] retVal=new int[commonVLANs.size()];
		for(int count=0;count<retVal.length;count++){
			retVal[count]=((Integer)commonVLANs.elementAt(count)).intValue();
		}
		return retVal;
	}

	/**
	 * Create links for a node to all its neighbors in "newGraph" passed as argument
	 *
	 */
	private void createNeighborGraph(NodeBD node,GraphBD parentGraph,GraphBD newGraph){
		// Adds node's neighbors from parentGraph to newGraph as clones, skipping FwNode neighbors
		// and ones already present, then recomputes Show Neighbors menus against the full graph
		// and rebuilds every link of newGraph. If parentGraph reports null neighbors, newGraph is
		// left as it was, links included.
		NodeBD [] neighborNodes=parentGraph.getNeighborNodes(node);
		if(neighborNodes==null){
			return;
		}
		// All links are removed because the builder below recreates them for the whole node set.
		newGraph.removeAllLinks();
	    if(Descr.debugTopo) Log.println("Number of neighbors for "+node.getLabel() + " "+neighborNodes.length);
		for(int count=0;count<neighborNodes.length;count++){
						NodeBD neighborNode=neighborNodes[count];
                        if(neighborNode instanceof FwNode)
                            continue;
                        if(Descr.debugTopo) Log.println("Trying to Add node "+neighborNode.getLabel());
       					if(!newGraph.isNodePresent(neighborNode)){
       					    if(Descr.debugTopo) Log.println("added node ---->"+neighborNode.getLabel());
       					    newGraph.add(((NodeBD)neighborNode.clone()));
       					}else{
                            if(Descr.debugTopo) Log.println("Did not add node ---->" + neighborNode.getLabel());
                        }
						// This menu goes on the neighbor object from the parent graph, not on the
						// clone added to newGraph.
						setMenuForNode(neighborNodes[count],_graph,newGraph);
		}
		// Only a new neighbor graph sets _resetMenu, so only then are menus cleared on every node
		// before the loop below recomputes them.
		if(_resetMenu){
		    clearMenu(newGraph);
		    _resetMenu=false;
		}
		NodeBD[] newNodes=newGraph.getNodes();
		if(newNodes!=null)
		    for(int count=0;count<newNodes.length;count++){
		        setMenuForNode(newNodes[count],_graph,newGraph);
		    }
		VLANConnGraphBuilder vlanConn=new VLANConnGraphBuilder(newGraph);
				vlanConn._linkThreshHold=LINK_THERESHOLD;
	        	vlanConn.createLinks();
                if(newGraph.getLinks()!=null){
                	if(Descr.debugTopo) Log.println("Number of Links after expansion "+newGraph.getLinks().length);
                }
                if(newGraph.getNodes()!=null){
                	if(Descr.debugTopo) Log.println("Number of Nodes after expansion "+newGraph.getNodes().length);
                }
	}

	/**
	 * Clears the menu for all the nodes
	 *
	 */
	private void clearMenu(GraphBD graph){
	    // Strips both the Show and Hide Neighbors items from every node in graph; a null node
	    // array does nothing.
	    NodeBD [] nodes=graph.getNodes();
	    if(nodes!=null){
		    for(int count=0;count<nodes.length;count++){
		        NodeBD node=nodes[count];
                if(Descr.debugTopo) Log.println("Removing popup menus for node"+node.getLabel());
	    		ActionMenuItemBD neighborMenu= createExpandMenu();
				node.removePopupMenuItem(neighborMenu);
				ActionMenuItemBD hideMenu= createCollapseMenu();
				node.removePopupMenuItem(hideMenu);
			}
		}
	}

    /**
	 * Shows the detailed view of a double-clicked service module
	 *
	 */
	public void nodeDoubleClicked(NodeBD node){
		// Only service module nodes react, by opening their detailed view.
		if(node instanceof ServiceModuleNode){
			((ServiceModuleNode)node).showDetailedView();
		    return;
		}
	}


	/**
	 * Maps the firewall's contexts to their names in order; null when it reports no list.
	 */
	public static String []getContexts(C6KFWSM firewall){
                FwContext[] contextList=(firewall).getFwContexts();
                if (contextList==null)
                    return null;
                String [] retVal=new String[contextList.length];
                for (int count=0;count<contextList.length;count++){
                    retVal[count]=contextList[count].getName();
                }
                return retVal;
	}

	/**
	 * Shows the details for the selected node
	 *
	 */
	public void nodeSelected(NodeBD node){
	    // Details come from getNodeInfo for service modules, after clearing the previous details
	    // instance, or from getDetails for VRF nodes; for other node types _details keeps its
	    // previous value. A null _details leaves the details side unchanged.
	    _currNode=node;
		_currLink=null;
		_insideSplitPane.getEngineIf().setStatus("");
		try{
		    if(node instanceof ServiceModuleNode) {
		        if(_details != null)
		        	_details.getEngineIf().clearInstance(_details);
			    _details = ((ServiceModuleNode)node).getNodeInfo();
			}
			if(node instanceof VRFGraphNode){
				_details = ((VRFGraphNode) node).getDetails();
			}
		  if (_details==null)
		  	return;
		}catch (CredException ex){
			// A credential error shows a link label whose onOK waits for the Services model and
			// retries selection of whatever node is current by then.
			GroupBD group = new GroupBD();
			CredLinkLabel label=new CredLinkLabel(_device,ex.getMessage(),"Enter Credentials."){
	           		public void onOK() {
	           			if (Descr.debugTopo) Log.println("Calling onOK.....");
	           			try{
							Services services=(Services)_device.lookupModel(Services.class);
							services.waitForState(ModelState.CONSTRUCTED);
						}catch (Exception ex){
							Log.printStackTrace(ex);
						}
	           				if (Descr.debugTopo) Log.println("Calling nodeSelected.....");
	                	_insideSplitPane.setSplitDivider(296);
	           			if(_currNode!=null)
	               			 nodeSelected(_currNode);

	                } 
			};
			group.add(label);
	        // The divider moves to 390 to make room for the message instead of the usual 296.
	        int height=390;
	        _insideSplitPane.setSplitDivider(height);
	        _insideSplitPane.setRight(group);
	        return;

		}catch (DiceException ex){
			GroupBD group = new GroupBD();
			LabelBD label=new LabelBD();
			label.setText("<HTML><B>"+ex.getMessage()+"</B></HTML>");
			group.add(label);
	        int height=390;
	        _insideSplitPane.setSplitDivider(height);
	        _insideSplitPane.setRight(group);
	        return;

		}
        _insideSplitPane.setSplitDivider(296);
        _insideSplitPane.setRight(_details);
	}

	private boolean selectVlan(GraphBD graph){
			// A pending VLAN wins: all links for "VLAN n" are selected and the pending value is
			// reset. Otherwise the previous link is sought in the graph, and its table is shown
			// again only if it was found. Returns whether anything was selected.
			if(_selVlan!=-1){
				String vlanID="VLAN "+Integer.toString(_selVlan);
				graph.selectLinks(vlanID);
				_selVlan=-1;
				return true;
			}else if(_currLink!=null){
				boolean retval=graph.selectLink(_currLink);
					if(retval)
			                linkSelected(_currLink);
		  	return retval;
		  }
			return false;
	}

	/**
	 * Method used to identify the right table to be displayed for the links.
	 *
	 */
	public void linkSelected(LinkBD link){
		if(_currLink!=null )
		    _currLink=null;

        _currLink=link;
        _currNode=null;
			  if (Descr.debugTopo) Log.println("Calling link selected----------->");
			  int [] commonVLANS;
			  // Aggregate links supply their VLAN list; any other link carries one VLAN, parsed
			  // from its tooltip.
			  if(link instanceof AggregateLink)
			  		commonVLANS=((AggregateLink)link).getCommonVLANs();
			 	 else{
			  					int vlanID=0;
								try{
										// Only the prefix length matters: five characters, the
										// same as "VLAN " in tooltips set by createLinkBDs, so
										// "VLAN 120" yields 120. A tooltip that does not parse
										// logs the error and leaves the VLAN as 0.
										String vlanText="VLAN,";
										vlanID=Integer.parseInt(link.getToolTip().substring(vlanText.length(),link.getToolTip().length()));
								}catch (NumberFormatException ex){
										Log.println(ex.getMessage());
								}
									commonVLANS=new int[1];
									commonVLANS[0]=vlanID;
											}

		// A link starting at a VRF node gets a VRF link table with no checks; any other link must
		// join two service module nodes.
		if(link.getFirstNode() instanceof VRFGraphNode){
			VRFGraphNode firstNode = (VRFGraphNode)(link.getFirstNode());
			ServiceModuleNode secondNode = (ServiceModuleNode)(link.getSecondNode());
			VRFLinkTablePanel linkTable;
			linkTable= new VRFLinkTablePanel(_device,firstNode,secondNode,commonVLANS,_vlanConn);
			_insideSplitPane.setSplitDivider(296);
			_insideSplitPane.setRight(linkTable);
			return;
		}

		 if (Descr.debugTopo) Log.println("Constructing Link Table------------->");
        ServiceModuleNode firstNode=(ServiceModuleNode)link.getFirstNode();
        ServiceModuleNode secondNode=(ServiceModuleNode)link.getSecondNode();
        LinkTablePanel linkTable;
        linkTable= new LinkTablePanel(_device,firstNode,secondNode,commonVLANS,_vlanConn);
		try{
		   // performChecks may throw; credential and other model errors are shown as in
		   // nodeSelected, and onOK retries only if a link is still current.
		   linkTable.performChecks();
		}catch (CredException ex){
			GroupBD group = new GroupBD();
			CredLinkLabel label=new CredLinkLabel(_device,ex.getMessage(),"Enter Credentials."){
               public void onOK() {
                         		if (Descr.debugTopo) Log.println("Calling onOK.....");
                         		if(_currLink!=null){
	                         		try{
										Services services=(Services)_device.lookupModel(Services.class);
										services.waitForState(ModelState.CONSTRUCTED);
									}catch (Exception ex){
										Log.printStackTrace(ex);
									}
                         				if (Descr.debugTopo) Log.println("Calling nodeSelected.....");
	                                	_insideSplitPane.setSplitDivider(296);
                         			linkSelected(_currLink);
                         		}
                  }
			};
			group.add(label);
            int height=390;
            _insideSplitPane.setSplitDivider(height);
            _insideSplitPane.setRight(group);
            return;
		}catch (DiceException ex){
			GroupBD group = new GroupBD();
			LabelBD label=new LabelBD();
			label.setText("<HTML><B>"+ex.getMessage()+"</B></HTML>");
			group.add(label);
            int height=390;
            _insideSplitPane.setSplitDivider(height);
            _insideSplitPane.setRight(group);
            return;
		}
        _insideSplitPane.setSplitDivider(296);
        _insideSplitPane.setRight(linkTable);
	}


	/**
	 * When the model changed while the screen was hidden, showing it rebuilds the tree, cached
	 * panels and graphs, then clears the flag.
	 */
	public void g$onDisplay() throws Exception{
	   if(Descr.debugTopo) Log.println(" In onDISPLAY of VirtualFwScreen -------------> ");
		super.g$onDisplay();
		if(_dataModelChanged){
		    _tree.clear();
		    createTreeStructure();
		    _tree.refresh();
		    _tree.expandTree(_defaultTreeNode);
		    reinitializeGraphTable();
      		redrawGraph();
			_dataModelChanged=false;
	 	}
	}

	/**
	 * Returns true when a virtualization-capable FWSM slot has no entry in _contextTable or its
	 * context count differs, a null list counting as 0. A slot recorded with 2 contexts that now
	 * reports 4 gives true; a slot recorded as 0 that still has none gives false.
	 */
	private boolean shouldRecreateTree(){
		Blade [] blades=_services.getSvcBlades(ServiceType.FWSM);
        C6KFWSM firewall=null;
        if(blades!=null){
				            for (int count=0;count<blades.length;count++){
				                firewall=(C6KFWSM)blades[count];
				                if(firewall.isVirtualizationSupported()){
				                        String []contexts=getContexts(firewall);
				                        Integer contextCount=(Integer)_contextTable.get(new Integer(firewall.getSlotNumber()));
									    if(contextCount==null){
											return true;
										}

										if(contexts==null){
									    	if(contextCount.intValue()!=0){
												return true;
											}
								  		
										}else if(contextCount.intValue()!=contexts.length){
												return true;
								   		}
				           }
				    }
        }
		return false;
	}

	/**
	 * Method for refreshing the graph when a change is notified by the data model.
	 *
	 */
	public void modelChange(ModelController mc){
			 // Starts the one-shot timer, or restarts it if running, so the refresh waits until
			 // notifications pause for TIMER_DELAY.
			 if(Descr.debugTopo) Log.println("modelStateChange is called");
            if(_timer!=null){
                if(_timer.isRunning()){
                    if(Descr.debugTopo) Log.println("Timer is running resetting ----------------->");
                    _timer.restart();
                }else{
                    if(Descr.debugTopo) Log.println("Timer is not running starting ----------------->");
                    _timer.start();
                }
            }
	}

	/**
	 * Refreshes all the graphs.
	 *
	 */
	public void redrawGraph(){
        	if(_services!=null){
				_services.removeChangeListener(this);
			}
    		if(_services!=null)
    				_services.addChangeListener(this);

			// Every derived graph is destroyed and dropped; _graph is only dropped, since
			// createGraphPanel builds a new one.
			if(_contextGraph!=null)
		        _contextGraph.destruct();
			_contextGraph=null;

			if(_allContextGraph!=null)
					_allContextGraph.destruct();
			_allContextGraph=null;

			if(_baseContextGraph!=null)
				_baseContextGraph.destruct();
			_baseContextGraph=null;

		    _graph=null;

            if(_firewallGraph!=null)
				_firewallGraph.destruct();
			_firewallGraph=null;

			if(_graphPanel!=null)
		        getEngineIf().clearInstance(_graphPanel);
			_graphPanel=null;

    		getEngineIf().setBusyCursor(true);

			 // The full graph is rebuilt and laid out first because both redraw helpers derive
			 // their graphs from _graph; when nothing or All Contexts is selected, that panel is
			 // what ends up shown.
			 createGraphPanel();
			 layoutAllContextsGraph();
			if(_selTreeNode instanceof FwContextTreeNode){
				redrawContextGraph((FwContextTreeNode)_selTreeNode);
			}
			else if(_selTreeNode instanceof FwTreeNode){
				FwTreeNode fwNode=(FwTreeNode)_selTreeNode;
				redrawFirewallGraph(fwNode);
			}
			_insideSplitPane.setLeft(_graphPanel);
            _insideSplitPane.setSplitDivider(296);
	        getEngineIf().setBusyCursor(false);
	}

	 /**
	  * Priority order: a pending VLAN selection first, then the first node when nothing is
	  * selected, then the previously selected node. That node is found again by label in the given graph,
	  * because the old node objects were destroyed.
	  */
	 private void preselectItems(GraphBD graph){

	    // With a null node array firstNode stays null and nodeSelected receives null.
	    NodeBD[] nodes = graph.getNodes();
	    NodeBD firstNode = null;
	    if(nodes!=null)
    		firstNode = nodes[0];
		 boolean selectedVlan= selectVlan(graph);
        if (Descr.debugTopo)
		    Log.println ("Selected VLAN flag is ------------------------------------> "+selectedVlan);
	    if(!selectedVlan && _currNode==null){
	        if(Descr.debugTopo) Log.println("Selecting first node ---------------------->");
	        if(firstNode!=null)
		    	graph.setDefault(firstNode);
	        nodeSelected(firstNode);
	    }else if(selectedVlan) {
	    	// After a VLAN selection no node is left as default.
	    	graph.setDefault(null);
        }else if(_currNode!=null){
	        graph.selectLink(null);
	        // _currNode belongs to the destroyed graph, so its label is used to find the
	        // replacement node.
	        graph.setDefault(graph.getNode(_currNode.getLabel()));
			nodeSelected(graph.getNode(_currNode.getLabel()));
        }
	}

	/**
	 * Refreshes all context graphs.
	 *
	 */
	private void redrawContextGraph(FwContextTreeNode contextNode){
                	// Rebuilds both the shown and base neighbor graphs from the new _graph, so
                	// earlier Show or Hide Neighbors edits are not carried over, and caches the
                	// new panel under the context's full name.
                	String fullName = ServiceType.FWSM.getDescr()+": Slot "+contextNode._slotNumber+": "+contextNode._alias;
                	_contextGraph = createNeighborGraph(fullName,_graph);
                    if(_baseContextGraph!=null)
                        _baseContextGraph.destruct();
                    _baseContextGraph=createNeighborGraph(fullName,_graph);
                    _contextGraph.setLayoutType(4);
                	if(_graphPanel!=null)
			       		getEngineIf().destruct(_graphPanel);
                    _graphPanel=new TopologyContainer();
                    _graphPanel._graph=_contextGraph;
                    _contextGraphTable.put(fullName,_graphPanel);
					preselectItems(_contextGraph);
	}

	/**
	 * Refreshes the firewall graphs.
	 *
	 */
	private void redrawFirewallGraph(FwTreeNode fwNode){
	    // Rebuilds the slot's graph with the same hierarchical layout as the firewall node action
	    // and caches it under the node alias.
	    NodeBD parent=_vlanConnGraph.getMSFC();
	    _firewallGraph=getFwContextGraph(fwNode._slotNumber);
        // Besides this slot's contexts, the children include contexts on other firewalls that
        // share a VLAN with it.
        NodeBD [] children = mergeContextNodes(_vlanConnGraph.getContexts(fwNode._slotNumber), getContextNodesHavingCommVLANs(fwNode._slotNumber,_firewallGraph));
	    _firewallGraph.setLayoutType(3);
        _firewallGraph.performTableWithHierarchical(children,parent,getUpperNodes(_firewallGraph.getNodes()), getLowerNodes(_firewallGraph.getNodes()),2);
        _graphPanel._graph=_firewallGraph;
        _firewallGraph.setDefault(parent);
    	if(_graphPanel!=null)
            		getEngineIf().destruct(_graphPanel);
        _graphPanel=new TopologyContainer();
        _graphPanel._graph=_firewallGraph;
        _contextGraphTable.put(fwNode._alias,_graphPanel);
	    preselectItems(_firewallGraph);
	}

	/**
	 * Top row of the hierarchical layout: VPN nodes, then firewall nodes without virtualization.
	 */
	private NodeBD[] getUpperNodes(NodeBD [] nodeList){
		ServiceType[] svcTypes={ServiceType.VPN,ServiceType.FWSM};
		return getNodes(nodeList,svcTypes);
	}

	/**
	 * Bottom row of the hierarchical layout: CSM, then SSL, then VRF nodes.
	 */
	private NodeBD[] getLowerNodes(NodeBD [] nodeList){
		ServiceType[] svcTypes={ServiceType.CSM,ServiceType.SSL,ServiceType.VRF};
		return getNodes(nodeList,svcTypes);
	}

	/**
	 * Groups matching nodes by type order first, then by their order in nodeList; FWSM modules are
	 * kept only when they lack virtualization, and VRF nodes match the VRF type. For types VPN and
	 * FWSM over [non-virtual firewall, VPN], the result is [VPN, firewall]. Returns null for empty
	 * input or no match.
	 */
	private NodeBD[] getNodes(NodeBD []nodeList,ServiceType[] types){
		Blade module=null;
		if(nodeList==null || nodeList.length==0)
			return null;
		if(types==null || types.length==0)
			return null;
	    Vector nodeContainer=new Vector();
	    for(int typeCount=0;typeCount<types.length;typeCount++){
	            for(int count=0;count<nodeList.length;count++){
	            	if (nodeList[count] instanceof ServiceModuleNode){
		                module=((ServiceModuleNode)nodeList[count]).getModule();
		                if(module.getSvcType()==types[typeCount]){
							if(module.getSvcType()==ServiceType.FWSM){
								C6KFWSM fwModule=(C6KFWSM)module;
								if(!fwModule.isVirtualizationSupported()){
									nodeContainer.addElement(nodeList[count]);
								}
							}else
								nodeContainer.addElement(nodeList[count]);
				        }
		                // Code written for matching the VRF nodes too.
	            	}else if ((nodeList[count] instanceof VRFGraphNode)&&(types[typeCount]==ServiceType.VRF)){
	            			nodeContainer.addElement(nodeList[count]);
	            	}
	        }

	    }
	    if(nodeContainer.size()==0)
	        return null;
	    NodeBD[] retVal= new NodeBD[nodeContainer.size()];
	    nodeContainer.copyInto(retVal);
	    return retVal;
	}
		/**
		 * Refreshes the graph when blades are populated.
		 *
		 */
		 public void bladePopulated(Blade blade){
				// Marks the blade path for the next timer run, which redraws even when hidden,
				// then starts or restarts the timer like modelChange.
				if(Descr.debugTopo) Log.println("blade populated is called");
				_bladePopulated=true;
            if(_timer!=null){
                if(_timer.isRunning()){
                    if(Descr.debugTopo) Log.println("Timer is running resetting ----------------->");
                    _timer.restart();
                }else{
                    if(Descr.debugTopo) Log.println("Timer is not running starting ----------------->");
                    _timer.start();
                }
            }
		 }

		 /**
		  * Records a VLAN for preselectItems to select on the next redraw; the next selectVlan
		  * call consumes it.
		  */
		 public void setSelected(int vlan){
		 		_selVlan = vlan;
		 }

	/**
	 * Destroys the graph and data model instances.
	 *
	 */
	public void destruct() {
		// Stops receiving model changes and destroys every cached graph before the base teardown.
		if (_services != null)
			_services.removeChangeListener(this);
    	reinitializeGraphTable();
		super.destruct();
	}

	/**
	 * Graph panel that re-applies its layout on display when a relayout is pending.
	 *
	 */
	class TopologyContainer extends TopoGraphBD {
		/**
		 * When an expand or collapse has set _relayout, the graph's current layout type is set
		 * again on display; the flag is cleared on each display either way.
		 */
		public void g$onDisplay() throws Exception {
			if(Descr.debugTopo) Log.println(" In onDISPLAY for graph---------------------------------------------> "+_relayout);
			if(_graph.getLayoutType()==4){
				if(_relayout)
					_graph.setLayoutType(_graph.getLayoutType());
				_relayout=false;
			}else{
				if(_relayout)
					_graph.setLayoutType(_graph.getLayoutType());
				_relayout=false;
			}
		}
	}

}
