/*
 * Shows a device's wireless service blade as a tree on one side and, on the other, either a
 * topology graph with a detail panel or a table. The tree has three children: all mobile nodes,
 * all access points, and the mobility networks, with access points under each network. Selecting a
 * tree node swaps the right side of the outer split pane. Graph callbacks (node, link, drop and
 * link-creation events) fill the right side of the inner split pane or open dialogs. Blade and VRF
 * model changes set _dmDirty and rebuild the tree, and the graph is rebuilt the next time a
 * networks node is shown.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeChangeListener;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSM.AccessPoint;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSM.MobileNode;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSM.WirelessNetwork;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.CredLinkLabel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless.WNWCreateDlg;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VrfModel;
import com.cisco.nm.dice.pkgs.features.vrf.ui.VRFDlg;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.HAlign;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.uid.base.topo.DragNDropListener;
import com.cisco.nm.uid.base.topo.GraphBD;
import com.cisco.nm.uid.base.topo.LinkBD;
import com.cisco.nm.uid.base.topo.LinkCreationListener;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.uid.base.topo.SelectionListener;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Timer;

/**
 * Listens for blade and model changes, and for graph selection, drag-and-drop and link creation,
 * so a single instance drives both the tree and the graph.
 */
public class WirelessViewScreen extends CustomScreen implements BladeChangeListener, ModelChangeListener, 
SelectionListener,SelIf, LinkCreationListener , DragNDropListener
{  
	/**
	 * Holds the current graph. It is destroyed and replaced on each createGraphPanel call, so
	 * other panes must read it again after a rebuild.
	 */
	TopologyContainer _graphPanel;
	GroupBD _details ;
	public  TreeBD _tree;
	public TreeNodeBD _defaultTreeNode;
	/**
	 * Outer split: the tree and search group on the left, and the inner split or a full-width
	 * table on the right, depending on which tree node is selected.
	 */
	SplitPaneBD _mainSplitPane = new SplitPaneBD();
	/**
	 * Inner split: the graph panel on the left and the details for the selected node, link or
	 * network on the right.
	 */
	public SplitPaneBD _insideSplitPane;
	private static final int WIDTH = 668;
	private static final int HEIGHT = 292;
	private static final int VERTICAL_DIVIDER_LOCATION = 139;
	private static final int HORIZONTAL_DIVIDER_LOCATION = 200;
	/**
	 * Static, so the value is shared by every instance of the screen.
	 */
	public static boolean _setReadOnly = true;
	Device _device;
	GraphBD _allContextGraph;
	GraphBD _graph;
	GraphBD _firewallGraph;
	GraphBD _contextGraph;
	GraphBD _baseContextGraph;
	Services _services;
	/**
	 * The last node picked in the graph. It is cleared when a link is selected, and preselectItems
	 * uses its label to find the node again after a rebuild.
	 */
	NodeBD _currNode;
	LinkBD _currLink;
	/**
	 * Stays -1 until setSelected is called with a VLAN.
	 */
	public int _selVlan = -1;
	/**
	 * Given to the VLAN connectivity builder as its link threshold before the graph is built.
	 */
	public static final int LINK_THERESHOLD = 1;
	private boolean _relayout = false;
	private boolean _resetMenu;
	/**
	 * Set by the grouping combo to GRP_BY_AP or GRP_BY_NW. Its default of 0 matches the combo's
	 * initial "Group by Access Points".
	 */
	private int _groupBy;
	private static final int GRP_BY_AP = 0;
	private static final int GRP_BY_NW = 1;
	// Group by Access Points or Group by Netwrk ID
	TreeNodeBD _root;
	ComboFieldBD grouper;
	TableBD _allMnsTbl;
	TableBD _allApsTbl;
	/**
	 * These column fields are replaced when their table is first created, so values are always
	 * appended to the columns that the table actually holds.
	 */
	StringColumnBD _mnMacAddColumn = new StringColumnBD();
	StringColumnBD _mnIpAddColumn = new StringColumnBD();
	StringColumnBD _mnApIpAddColumn = new StringColumnBD();
	StringColumnBD _wnNwIdColumn = new StringColumnBD();
	StringColumnBD _apMacAddColumn = new StringColumnBD();
	StringColumnBD _apIpAddColumn = new StringColumnBD();
	StringColumnBD _apWnNwIdColumn = new StringColumnBD();
	C6KWLSM _wlsm;
	VrfModel _vrfModel;
	/**
	 * Set by every blade or model change. With _needRedraw, it makes the next networks or network
	 * tree action rebuild the graph, and that action then clears both flags.
	 */
	boolean _dmDirty = false;
	/**
	 * Set when a table view replaces the graph side, so returning to the graph rebuilds it.
	 */
	boolean _needRedraw = false;
	VLANConnGraphBuilder _vlanConnGraph;
	VLANConnView _vlanConn;
	WirelessViewGraphBuilder _wirelessViewGraph;
	BooleanFieldBD _ap;
	BooleanFieldBD _mn;
	IPAddressFieldBD _srchString;
	SplitPaneBD _treeGrp;
	GroupBD _wnSearchGrp;
	NodeBD _dNode;
	/**
	 * One-shot timer that merges bursts of blade changes into one tree rebuild. It is created
	 * after createUI, so a blade change that arrives during createUI only marks the model dirty.
	 */
	private Timer _timer;
	public static final int TIMER_DELAY = 20;
	/**
	 * Cleared by nodeSelected just before it selects a network tree node, so that node's action
	 * skips onWNTreeNodeSelect. The next network node action sets it back to true.
	 */
	private boolean executeSelect = true;
	public static final int VFW_MARGIN = 75;
	private boolean _vfwPresent = false;

	/*
	 * Builds the tree and graph panels; blade changes are coalesced
	 * through a one-shot timer that rebuilds the tree.
	 */
	@SuppressWarnings("nls")
	public WirelessViewScreen(Device device, VLANConnView vlanConn) {
		// createUI runs before createGraphPanel, so the services model and _wlsm are already
		// looked up when the graph builders run. Errors from either step are logged, and
		// construction carries on to create the timer.
		_device = device;
		_vlanConn = vlanConn;
		_vlanConn._selIf = this;
		try {
			createUI();
			createGraphPanel();
		}
		catch (Exception e) {
			Log.printStackTrace(e);
		}

		// Blade changes are coalesced through this one-shot timer: each bladeChange restarts it,
		// so a burst of changes rebuilds the tree once, TIMER_DELAY (20 ms) after the last change.
		// The timer also stops itself before running, so a change during the rebuild starts it again.
		_timer = new Timer(TIMER_DELAY, new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// The timer stops itself before the rebuild, so a blade change that arrives during
				// the rebuild starts it again.
				_timer.stop();
				try {
					reInitializeTree();
					preselectItems();
				}
				catch (Exception e) {
					Log.printStackTrace(e);
				}
				if (Descr.debugTopo) {
					Log.println("Task completed stopping timer");
				}
			}
		});
		_timer.setRepeats(false);
	}

	/*
	 * Method used to create NW graph Panel
	 */
	@SuppressWarnings("nls")
	public void createGraphPanel() throws Exception {
		// Destroys the old panel through the engine before making a new one, so only one panel is
		// registered at a time.
		if (_graphPanel != null) {
			getEngineIf().destruct(_graphPanel);
		}
		_graphPanel = new TopologyContainer(this);
		_graphPanel.setLabel("Wireless View Graph");

		// The graph is built in two stages. The VLAN connectivity builder lays out the module
		// nodes, and the wireless view builder then adds network and VRF nodes onto that graph
		// using the same layout.
		_vlanConnGraph = new VLANConnGraphBuilder(_device, this, null);
		_vlanConnGraph._linkThreshHold = LINK_THERESHOLD;
		_vlanConnGraph.constructGraph(true);
		_graph = _vlanConnGraph.getGraph();
		_wirelessViewGraph = new WirelessViewGraphBuilder(_graph, _device, _vlanConnGraph._layout, this, this, this);
		_wirelessViewGraph.constructGraph();
		_graph = _wirelessViewGraph.getGraph();
		// A template node for the palette. Dropping it triggers nodeDropped, which opens the
		// create-network dialog.
		WirelessNetworkGraphNode wnDragNode = new WirelessNetworkGraphNode();
		wnDragNode.setImageLocation("/com/cisco/nm/dice/pkgs/c6kmgr/images/mobilenetwk22.gif");
		wnDragNode.setDropImageLocation("/com/cisco/nm/dice/pkgs/c6kmgr/images/mobilenetwk32.gif");
		wnDragNode.setToolTip("Wireless Network");
		_graph.addDragNDropNode(wnDragNode);

		VRFGraphNode vrfDragNode = new VRFGraphNode();
		vrfDragNode.setImageLocation("/com/cisco/nm/dice/pkgs/c6kmgr/images/vrf22.gif");
		vrfDragNode.setDropImageLocation("/com/cisco/nm/dice/pkgs/c6kmgr/images/vrf32.gif");
		vrfDragNode.setToolTip("VRF");
		_graph.addDragNDropNode(vrfDragNode);

		int[] toolTypes = null;
		// A graph with fewer than two nodes gets only the three tool codes 3, 4 and 5. Otherwise
		// codes 2 and 1 are put in front of them.
		if (_graph != null && _graph.getNodes() != null) {
			if (_graph.getNodes().length < 2 ) {
				toolTypes = new int[3];
				toolTypes[0] = 3;
				toolTypes[1] = 4;
				toolTypes[2] = 5;
			}
			else {
				toolTypes = new int[5];
				toolTypes[0] = 2;
				toolTypes[1] = 1;
				toolTypes[2] = 3;
				toolTypes[3] = 4;
				toolTypes[4] = 5;
			}
		}
		_graph.setGraphTools(toolTypes);

		_graph.setSize(WIDTH, HEIGHT);
		_graphPanel._graph = _graph;
	}

	public void createUI(){
		try{
			// Takes the first WLSM blade that the services model returns, and waits for the model
			// to reach CONSTRUCTED first so the blade list is filled. Failures here are logged and
			// the layout below is still built.
			_services = (Services)_device.lookupModel(Services.class);
			_services.waitForState(ModelState.CONSTRUCTED);
			Blade [] blades = _services.getSvcBlades(ServiceType.WLSM);
			_wlsm = (C6KWLSM)blades[0];
			_wlsm.addChangeListener(this);
			_vrfModel = (VrfModel)_device.lookupModel(VrfModel.class);
			_vrfModel.waitForState(ModelState.CONSTRUCTED);
			_vrfModel.addChangeListener(this);
		}
		catch(Exception ex){
			Log.printStackTrace(ex);
		}	
		try {
			setHelpTag("wls_view"); //$NON-NLS-1$
			_treeGrp = new SplitPaneBD();
			_tree = new TreeBD();
			// The tree is filled before the panes are laid out. Its nodes use _wlsm, so that
			// lookup above must have worked first.
			populateTreeStructure();
			_tree.refresh();
			_tree.expandTree(_root);  
			_tree.setSelectedNode(_root);
			LayoutConstraints lc = null;
			lc = new LayoutConstraints();
			lc.setWeightx(1.0).setWeighty(1.0);
			lc.setFill(FillType.BOTH);
			lc.setGridx(0);          //Align with column 0,
			lc.setGridy(0);          //Start at row 0.

			LayoutConstraints lc2 = null;
			lc2 = new LayoutConstraints();
			lc2.setWeightx(1.0).setWeighty(0.0);
			lc2.setFill(FillType.HORIZONTAL);
			lc2.setGridx(0);
			lc2.setGridy(1);
			_treeGrp.setLeft(_tree);
			_treeGrp.setRight(getSearchWirelessNetworksGroup());
			_treeGrp._orientation = Orientation.HORIZONTAL;
			// The divider between the tree and the collapsed search group is 410 on the SOL client
			// type and 440 on the others. The search button uses the same values when it
			// collapses.
			if (Engine.getClientType() == ClientType.SOL) {
				_treeGrp.setSplitDivider(410);
			}
			else { 
				_treeGrp.setSplitDivider(440);
			}
			_insideSplitPane = new SplitPaneBD();
			_insideSplitPane.setLeft(_graphPanel);
			_insideSplitPane._orientation = Orientation.HORIZONTAL;
			_insideSplitPane.setSplitDivider(296);

			_mainSplitPane._orientation = Orientation.VERTICAL;
			_mainSplitPane.setLeft(_treeGrp);
			_mainSplitPane.setRight(_insideSplitPane);
			_mainSplitPane.setSplitDivider(HORIZONTAL_DIVIDER_LOCATION);

			this.add(_mainSplitPane);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Method used to search for AP or MN depending upon the selection
	 * @throws Exception
	 */
	private void searchForAPsandMNs() throws Exception {
		if (_mn.getVal()){
			searchForMNs();
		} else {
			searchForAPs();
		}
	}
	
	/**
	 * Search for MNs on the basis of IP address 
	 * @throws Exception
	 */
	private void searchForMNs() throws Exception {
		// The legality check runs on the field's string form, so a bad entry is rejected with a
		// message before any lookup.
		IPAddress mnIP = _srchString.getVal();
		if (!IPAddress.isLegalIPAddress(_srchString.getStringVal())) {
			throw new UIDException("Please enter a legal IP Address"); //$NON-NLS-1$
		}
		MobileNode mn = _wlsm.getMobileNode(mnIP.toString());
		if (mn != null) {		
			TreeNodeBD mnNode = _root.getNode("AP " + mn.getApIpAddress());  //$NON-NLS-1$
			if (mnNode == null) {
				throw (new UIDException("Did not find MN")); //$NON-NLS-1$
			}
			_tree.setSelectedNode(mnNode); 
			_tree.expandTree(mnNode);
		} else {
			throw (new UIDException("Did not find MN")); //$NON-NLS-1$
		}
	}
	
	/**
	 * Search for APs on the basis of IP 
	 * @throws Exception
	 */
	private void searchForAPs() throws Exception {
		IPAddress apIP = _srchString.getVal();
		if (!IPAddress.isLegalIPAddress(_srchString.getStringVal())) {
			throw new UIDException("Please enter a legal IP Address"); //$NON-NLS-1$
		}
		// Finds the access point, then selects the tree node labelled "AP <ip>", which
		// createAPNode gives to every AP under its network.
		AccessPoint ap = _wlsm.getAccessPoint(apIP.toString());
		if (ap != null) {		
			TreeNodeBD mnNode = _root.getNode("AP " + ap.getIpAddress());  //$NON-NLS-1$
			if (mnNode == null) {
				throw (new UIDException("Did not find AP")); //$NON-NLS-1$
			}
			_tree.setSelectedNode(mnNode); 
			_tree.expandTree(mnNode);
		} else {
			throw (new UIDException("Did not find AP")); //$NON-NLS-1$
		}
	}
	
	/**
	 * Group for serch wireless networks 
	 * @return GroupBD
	 */
	private GroupBD getSearchWirelessNetworksGroup(){
		// A toggle button that tracks its own open state. Each press clears the search group and
		// adds back the button alone (collapsing) or the button plus the search fields (opening).
		ButtonBD srchLbl = new ButtonBD() {
			boolean ifOpen = false;

			@Override
			protected void m$action() throws Exception {
				if (ifOpen) {
					// Collapse the search box
					if (Engine.getClientType() == ClientType.SOL) {
						_treeGrp.setSplitDivider(410);
					}
					else {
						_treeGrp.setSplitDivider(440);
					}
					this.setImage(Descr.getInstance().getResource("images/open.gif")); //$NON-NLS-1$
					ifOpen = false;

					_wnSearchGrp.clear();
					_wnSearchGrp.add(this, new LayoutConstraints().
							setGridx(0).setGridy(0).setGridwidth(2).setGridheight(1).
							setWeightx(1.0).setWeighty(0.0).setFill(FillType.HORIZONTAL));
					_wnSearchGrp.refresh();
				}
				else {
					if (Engine.getClientType() == ClientType.SOL) {
						// Opening moves the divider up by 60 (350 or 380 instead of 410 or 440) to
						// make room for the radios and the IP field.
						_treeGrp.setSplitDivider(350);
					}
					else {
						_treeGrp.setSplitDivider(380);
					}
					this.setImage(Descr.getInstance().getResource("images/close.gif")); //$NON-NLS-1$
					ifOpen = true;

					_wnSearchGrp.clear();
					// Add the search grp
					_wnSearchGrp.add(this, new LayoutConstraints().
							setGridx(0).setGridy(0).setGridwidth(3).setGridheight(1).
							setWeightx(1.0).setWeighty(0.0).setFill(FillType.HORIZONTAL));
					// Builds new radio and IP fields on every opening, so _ap, _mn and _srchString
					// always refer to the fields now on screen.
					constructSearchGrp();
				}
			}
		};
		srchLbl.setImage(Descr.getInstance().getResource("images/open.gif")); //$NON-NLS-1$
		srchLbl.setLabel("Search Mobility Networks"); //$NON-NLS-1$
		srchLbl._hTxtAlign = HAlign.LEFT;
		_wnSearchGrp = new GroupBD();
		_wnSearchGrp.add(srchLbl, new LayoutConstraints().
				setGridx(0).setGridy(0).setGridwidth(3).setGridheight(1).
				setWeightx(1.0).setWeighty(0.0).setFill(FillType.HORIZONTAL));
		return _wnSearchGrp;
	}
	
	/**
	 * Constructs the groups on left for serach operation
	 * @throws Exception
	 */
	@SuppressWarnings("nls")
	private void constructSearchGrp() throws Exception {

		ButtonBD srchButton = new ButtonBD() {
			@Override
			public void m$action() throws Exception {
				// Any exception from the search, such as an illegal address or no match, leaves
				// this action.
				searchForAPsandMNs();
			}
		};
		srchButton.setLabel("Go"); //$NON-NLS-1$
		srchButton.setWidth("Go  "); //$NON-NLS-1$
		GroupBD bGroup = new GroupBD();
		// Both radios get group ID 1, so only one of them can be on. APs is on by default, which
		// makes the AP search the default.
		_ap = BooleanFieldBD.create(" APs ", true); //$NON-NLS-1$
		_ap._options.incl(FieldOption.RADIO);
		_mn = BooleanFieldBD.create(" MNs ", false); //$NON-NLS-1$
		_mn._options.incl(FieldOption.RADIO);
		_ap.setGroupID(1);
		_mn.setGroupID(1);
		bGroup.add(_ap);
		bGroup.add(_mn);
		bGroup._layoutMode = Orientation.HORIZONTAL;

		
		_srchString = IPAddressFieldBD.create("IP Address", null); //$NON-NLS-1$
		_srchString.setWidth("25.25.25.25");  //$NON-NLS-1$
		GroupBD srchStrBtn = new GroupBD();
		
		srchStrBtn._layoutMode = Orientation.HORIZONTAL;
		srchStrBtn.add(_srchString);
		srchStrBtn.add(srchButton);
		
		_wnSearchGrp.add(bGroup, new LayoutConstraints().
				setGridx(0).setGridy(1).setGridwidth(3).setGridheight(1).
				setWeightx(1.0).setWeighty(0.0).setFill(FillType.HORIZONTAL));
		
		_wnSearchGrp.add(srchStrBtn, new LayoutConstraints().
				setGridx(0).setGridy(2).setGridwidth(2).setGridheight(1).
				setWeightx(1.0).setWeighty(0.0).setFill(FillType.HORIZONTAL));
		_wnSearchGrp.setBorderDepressed(true);
		_wnSearchGrp.refresh();
	}
	
	/**
	 * Search Group for AP/MN
	 * @return GroupBD
	 */
	@SuppressWarnings("nls")
    private GroupBD getSearchGrp() {
		// Builds a separate group with just an IP address field. This field is not the one the
		// search reads.
		IPAddressFieldBD srchString = IPAddressFieldBD.create("IP Address", null); //$NON-NLS-1$
		srchString.setWidth("255.255.255.255"); //$NON-NLS-1$
		GroupBD srchGrp = new GroupBD();
		srchGrp.add(srchString);
		return srchGrp;
	}
	private void populateTreeStructure() throws Exception{
		// Builds a new root on every call, so any node references taken from the old tree must be
		// looked up again by label after a rebuild.
		_root = new TreeNodeBD();
		_root.setAlias("Root"); //$NON-NLS-1$
		_root.setLabel("Root"); //$NON-NLS-1$
		_tree.setRoot(_root);
		WirelessTreeNode wirelessChild = createWirelessNode();
		TreeNodeBD[] tNodes = createTreeNodes();
		// createTreeNodes returns null when there are no networks, and then the networks node is
		// left with no children.
		if (tNodes != null && tNodes.length > 0) {
			int l = tNodes.length;
			for (int i=0; i < l ; i++) {
				wirelessChild.addChild(tNodes[i]);
			}
		}
		// The root's children are added in this fixed order: all mobile nodes, all access points,
		// then mobility networks.
		_root.addChild(createAllMobileNode());
		_root.addChild(createAllAPNode());
		_root.addChild(wirelessChild);
		_tree.expandTree(wirelessChild);
		// The networks node is the tree's default node.
		_tree.setDefaultNode(wirelessChild);
	}

	/**
	 * Node showing all AccessPoints in the network
	 * @return TreeNodeBD
	 */
	@SuppressWarnings("nls")
	private TreeNodeBD createAllAPNode(){
		TreeNodeBD allAps = new TreeNodeBD() {
			@Override
			public void m$action(){
				// The table is created only once, but its rows are cleared and filled again from
				// the blade on every selection, so it always shows the current access points.
				if (_allApsTbl == null){
					createAllAPNodesTable();
				}
				_allApsTbl.clearRows();
				
				GroupBD allApsGrp = new GroupBD();
				allApsGrp.setLabel("All Access Points");
				allApsGrp.add(_allApsTbl);
				allApsGrp.setHelpTag("wls_view_acc_pts");
				populateAllAPNodesTable();	
				_mainSplitPane.setRight(allApsGrp);
				// The table takes the place of the graph pane, so the graph is marked to be
				// rebuilt the next time a networks node is selected.
				_needRedraw = true;
			}
		};
		allAps.setAlias("All Access Points"); //$NON-NLS-1$
		allAps.setLabel("All Access Points"); //$NON-NLS-1$
		allAps.setImage(Descr.getInstance().getResource("images/accesspoint16.gif")); //$NON-NLS-1$
		return allAps;
	}
	
	/**
	 * Node showing all MobileNodes in the network
	 * @return TreeNodeBD
	 */
	@SuppressWarnings("nls")
	private TreeNodeBD createAllMobileNode(){
		TreeNodeBD allMns = new TreeNodeBD() {
			@Override
			public void m$action(){	
				if (_allMnsTbl == null){
						// Same lazy pattern as the access point table: create the table once, then
						// clear and refill it on each selection.
						createAllMobileNodesTable();	
				}
				_allMnsTbl.clearRows();
				
				GroupBD allMnsGrp = new GroupBD();
				allMnsGrp.setLabel("All Mobile Nodes");
				allMnsGrp.add(_allMnsTbl);
				allMnsGrp.setHelpTag("wls_view_nodes");
				
				populateAllMobileNodesTable();
				_mainSplitPane.setRight(allMnsGrp); 
				_needRedraw = true;
			}
		};
		allMns.setAlias("All Mobile Nodes"); //$NON-NLS-1$
		allMns.setLabel("All Mobile Nodes"); //$NON-NLS-1$
		allMns.setImage(Descr.getInstance().getResource("images/mobiledevice16.gif")); //$NON-NLS-1$
		return allMns;
	}
	
	private void populateAllAPNodesTable(){
			// Adds one value to each of the three columns for every access point, keeping the rows
			// aligned across columns.
			AccessPoint allAPs[] = _wlsm.getAllAccessPoints();
			int l = allAPs.length;
			for (int i = 0; i < l; i++){
				_apMacAddColumn.appVal(allAPs[i].getMacAddress());
				_apIpAddColumn.appVal(allAPs[i].getIpAddress());
				_apWnNwIdColumn.appVal(allAPs[i].getWirelessNwId());
			}
	}
	
	private void populateAllMobileNodesTable(){
		MobileNode[] allMNs = _wlsm.getAllMobileNodes();
		
		int l = allMNs.length;
		// Adds one value to each of the four columns for every mobile node, so row i in every
		// column describes the same node.
		for (int i = 0; i < l; i++){
			_mnMacAddColumn.appVal(allMNs[i].getMacAddress());
			_mnIpAddColumn.appVal(allMNs[i].getIpAddress());
			_mnApIpAddColumn.appVal(allMNs[i].getApIpAddress());
			_wnNwIdColumn.appVal(allMNs[i].getWirelessNwId());
		}	 
	}
	
	@SuppressWarnings("nls")
	private void createAllAPNodesTable(){
		// New column objects replace the fields, so the populate method appends to the columns
		// that belong to this table. Columns are added in the order IP, MAC, network ID, which
		// differs from the order they are created in.
		_allApsTbl = new TableBD();
		_apMacAddColumn = new StringColumnBD();
		_apMacAddColumn.setLabel("AP Mac Address");
		_apIpAddColumn = new StringColumnBD();
		_apIpAddColumn.setLabel("AP IP Address");
		_apWnNwIdColumn = new StringColumnBD();
		_apWnNwIdColumn.setLabel("Mobility Network-ID");
		
		_allApsTbl.add(_apIpAddColumn);
		_allApsTbl.add(_apMacAddColumn);
		_allApsTbl.add(_apWnNwIdColumn);
	}
	
	@SuppressWarnings("nls")
	private void createAllMobileNodesTable(){
		// Columns are added in the order MN IP, MN MAC, AP IP, network ID.
		_allMnsTbl = new TableBD();
		_mnMacAddColumn = new StringColumnBD();
		_mnMacAddColumn.setLabel("MN Mac Address");
		_mnIpAddColumn = new StringColumnBD();
		_mnIpAddColumn.setLabel("MN IP Address");
		_mnApIpAddColumn = new StringColumnBD();
		_mnApIpAddColumn.setLabel("AP IP Address");
		_wnNwIdColumn = new StringColumnBD();
		_wnNwIdColumn.setLabel( "Mobility Network-ID"); 
		
		_allMnsTbl.add(_mnIpAddColumn);
		_allMnsTbl.add(_mnMacAddColumn);
		_allMnsTbl.add(_mnApIpAddColumn);
		_allMnsTbl.add(_wnNwIdColumn);
	}

	/**
	 * Creates the Mobility Networks tree node, which shows the
	 * network graph and the network table when selected
	 * @return WirelessTreeNode
	 * @throws Exception
	 */
	@SuppressWarnings("nls")
	private WirelessTreeNode createWirelessNode() throws Exception {
		// Create Node
		WirelessTreeNode wirelessChild = new WirelessTreeNode() {

			@Override
			public void m$action() throws Exception {
				// Shows a new network table each time, then rebuilds the graph only if a model
				// change or a table view has marked it stale.
				_mainSplitPane.setSplitDivider(VERTICAL_DIVIDER_LOCATION);
				WLSMNetworkTable wlsmNwTable = new WLSMNetworkTable(_wlsm,true);
				_insideSplitPane.setRight(wlsmNwTable);
				if (_dmDirty || _needRedraw) {
					createGraphPanel();
					_dmDirty = false;
					_needRedraw = false;
				}
				_mainSplitPane.setRight(_insideSplitPane);
				_insideSplitPane.setLeft(_graphPanel);
				_insideSplitPane.setSplitDivider(296);
				_mainSplitPane.setSplitDivider(HORIZONTAL_DIVIDER_LOCATION);

				// Highlights a graph node whose label equals this tree node's label, if one
				// exists.
				NodeBD selectedNode = _graph.getNode(_label);
				if (selectedNode != null) {
					NodeBD[] hiliteNodes = new NodeBD[1];
					hiliteNodes[0] = selectedNode;
					_graph.highlightNodes(hiliteNodes);
				}

				// Makes all network and VRF nodes visible again, undoing the filtering done when a
				// single network node was selected.
				showAllNwNodes(true);
				showAllVrfNodes(true);
			}
		};
		wirelessChild.setAlias("Mobility Networks");
		wirelessChild.setLabel("Mobility Networks");
		wirelessChild.setImage(Descr.getInstance().getResource("images/module/wireless16.gif"));
		return wirelessChild;
	}

	@SuppressWarnings("nls")
	private TreeNodeBD[] createTreeNodes() throws Exception {

		// Builds one tree node per network, in the order the blade returns them, then copies the
		// Vector into an array. Returns null when there are no networks.
		WirelessNetwork[] wNws = _wlsm.getAllWirelessNetworks();
		if (wNws != null && wNws.length > 0) {
			Vector<WirelessNetworkTreeNode> tNodes = new Vector<WirelessNetworkTreeNode>();
			int l = wNws.length;
			for (int i = 0; i < l; i++) {
				tNodes.add(createNWNode(wNws[i]));
			}
			TreeNodeBD tns [] = new TreeNodeBD[tNodes.size()];
			int l1 = tNodes.size();
			for (int i = 0; i < l1; i++) {
				
				tns[i] = tNodes.elementAt(i);
			}
			return tns;
		}
		return null;
	}
	/**
	 * Creates the Access Point node 
	 * 
	 * @param ap
	 * @return AccessPointTreeNode
	*/
	private AccessPointTreeNode createAPNode(final AccessPoint ap) {
		// Captures the access point, so the action always shows the mobile nodes for that AP and
		// its network ID.
		AccessPointTreeNode apNode = new AccessPointTreeNode() {
			
			@Override
			public void m$action(){
				_mainSplitPane.setRight(new WLSMMobileNodesTable( _device, "Access Point : " + _ip, ap.getWirelessNwId(), ap.getIpAddress()));
			}
		};
		apNode._ip = ap.getIpAddress();
		// The "AP <ip>" label is what both search methods look up in the tree.
		apNode.setAlias("AP " + ap.getIpAddress());
		apNode.setLabel("AP " + ap.getIpAddress());
		apNode.setImage(Descr.getInstance().getResource("images/accesspoint16.gif"));
		return apNode;
	}

	/**
	 * Creates the Wireless Network Node 
	 * 
	 * @param nw
	 * @return WirelessNetworkTreeNode
	 * @throws Exception 
	 */
	@SuppressWarnings("nls")
	private WirelessNetworkTreeNode createNWNode(WirelessNetwork nw) throws Exception {
		WirelessNetworkTreeNode wn = new WirelessNetworkTreeNode() {
			public void m$action() throws Exception {
				// nodeSelected clears executeSelect when it drives this selection itself, so the
				// graph is not filtered a second time. The flag is then set back here.
				if(executeSelect)
					onWNTreeNodeSelect();
				else
					executeSelect = true;	
			}
			/**
			 * Called on selection of Node Tree
			 * Shows only the selected network in the graph
			 * @throws Exception
			 */
			public void onWNTreeNodeSelect() throws Exception {

				_mainSplitPane.setSplitDivider(VERTICAL_DIVIDER_LOCATION);
				if (_dmDirty || _needRedraw) {
					createGraphPanel();
					_dmDirty = false;
					_needRedraw = false;
				}
				_mainSplitPane.setRight(_insideSplitPane);
				_insideSplitPane.setLeft(_graphPanel);
				_insideSplitPane.setSplitDivider(296);
				_mainSplitPane.setSplitDivider(HORIZONTAL_DIVIDER_LOCATION);

				GroupBD mainGrp = new GroupBD();
				WLSMAccessPointTable wlsmAPTable = new WLSMAccessPointTable(_device, _wlsm.getSlotNumber(), "Mobility Network ID: " + nw._wNwId, String.valueOf(nw._wNwId) );
				GroupBD nwGrp = createNwGroup(nw);
				mainGrp.add(nwGrp, new LayoutConstraints().
						setGridx(0).setGridy(0).setGridy(0).setGridwidth(1).setGridheight(1).
						setWeightx(1.0).setWeighty(0.0).setFill(FillType.HORIZONTAL));
				mainGrp.add(wlsmAPTable);
				_insideSplitPane.setRight(mainGrp);
				// Hides every network and VRF node, then shows only the selected network with its
				// links and the VRF nodes reached through them.
				showAllNwNodes(false);
				showAllVrfNodes(false);
				// The graph node is found by this tree node's label, "Mobility ID: <id>". Graph
				// node labels must use the same format, and nodeSelected depends on that too.
				NodeBD selectedNode = _graph.getNode(_label);
				showNwNode(selectedNode, true);
				if (selectedNode != null) {
					NodeBD[] hiliteNodes = new NodeBD[1];
					hiliteNodes[0] = selectedNode;
					_graph.highlightNodes(hiliteNodes);
				}
			}
		};
		// The ID is stored as text, the form used by the blade's per-network access point lookup.
		wn._nwId = String.valueOf(nw._wNwId);
		wn.setAlias("Mobility ID: " + nw._wNwId);
		wn.setLabel("Mobility ID: " + nw._wNwId);
		wn.setImage(Descr.getInstance().getResource("images/mobilenetwk16.gif"));
		// Every access point in this network becomes a child node, so the search can find it by
		// its "AP <ip>" label.
		AccessPoint[] aps = _wlsm.getAccessPointsForNwId(String.valueOf(nw._wNwId));
		int l = aps.length;
		for (int i = 0; i < l; i++) {
			AccessPointTreeNode ap = createAPNode(aps[i]);
			wn.addChild(ap);
		}

		return wn;
	}
	/**
	 * Shows only the Selected Nw Node in case
	 * @param selectedNode
	 * @param show
	 */
	public void showNwNode(NodeBD selectedNode, boolean show) {
		// Shows or hides the node and each of its links. When a link's second end is a VRF node,
		// that VRF and all of its links are changed too. This only follows links one step out and
		// only looks at the second end.
		selectedNode.setVisible(show);
		LinkBD allhsLinks[] = 
			_graph.getNeighborLinks(selectedNode);
		int m = allhsLinks.length;
		for (int j = 0; j < m ; j++) {
			allhsLinks[j].setVisible(show);
			if (allhsLinks[j].getSecondNode() instanceof VRFGraphNode) {
				allhsLinks[j].getSecondNode().setVisible(show);
				LinkBD allhsLinks1[] = 
					_graph.getNeighborLinks(allhsLinks[j].getSecondNode());
				int m1 = allhsLinks1.length;
				for (int j1 = 0; j1 < m1 ; j1++) {
					allhsLinks1[j1].setVisible(show);
				}
			}
		}
	}
	/**
	 * Shows All Nw Nodes in Nw View
	 * @param show
	 */
	public void showAllNwNodes(boolean show) {
		// Shows or hides every network node the builder created, along with each node's links. A
		// null link array is skipped.
		int l = _wirelessViewGraph._wNwNodes.size();
		for (int i =0; i< l; i++){
			NodeBD temp = (NodeBD)_wirelessViewGraph._wNwNodes.elementAt(i);
			temp.setVisible(show);
			/*
			 * Make node and all its links invisible
			 */
			LinkBD allhsLinks[] = 
				_graph.getNeighborLinks(temp);
			if (allhsLinks != null){
				int m = allhsLinks.length;
				for (int j = 0; j < m ; j++) {
					allhsLinks[j].setVisible(show);
				}
			}
		}	
	}
	/**
	 * Shows All VRF Nodes in Nw View
	 * @param show
	 */
	public void showAllVrfNodes(boolean show) {
		// Same as showAllNwNodes, but for the builder's VRF nodes and their links.
		int l = _wirelessViewGraph._vrfNodes.size();
		for (int i =0; i< l; i++){
			NodeBD temp = (NodeBD)_wirelessViewGraph._vrfNodes.elementAt(i);
			temp.setVisible(show);
			/*
			 * Make node and all its links invisible
			 */
			LinkBD allhsLinks[] = 
				_graph.getNeighborLinks(temp);
			if (allhsLinks != null){
				int m = allhsLinks.length;
				for (int j = 0; j < m ; j++) {
					allhsLinks[j].setVisible(show);
				}
			}
		}	
	}
	private GroupBD createNwGroup(WirelessNetwork wn) {
		GroupBD leftGrp = new GroupBD();
		GroupBD rightGrp = new GroupBD();
		StringFieldBD srcName = StringFieldBD.create("Tunnel Source", wn._srcName);
		StringFieldBD srcIpMask = StringFieldBD.create("Source IP Address", wn.getSrcIpAddrMaskAsString());
		StringFieldBD tunnName = StringFieldBD.create("Tunnel Name", wn._tunnelName);
		StringFieldBD tunnIpMask = StringFieldBD.create("Tunnel IP Address", wn.getTunnelIpAddrMaskAsString());
		StringFieldBD nwId = StringFieldBD.create("Mobility Network ID", String.valueOf(wn._wNwId));
		// Joins the enabled options in a fixed order. For example, trusted and DHCP snooping on
		// with broadcast off gives " Trusted,  DHCP Snooping. ", and all three off gives an empty
		// string.
		String mo = (wn._trusted ? " Trusted, " : "") + (wn._broadcast ? " Broadcast, " : "") + (wn._dhcpSnoop ? " DHCP Snooping. " : "");
		StringFieldBD moptions = StringFieldBD.create("Mobility Options", mo);

		srcName._options.incl(FieldOption.READONLY);
		srcIpMask._options.incl(FieldOption.READONLY);
		tunnName._options.incl(FieldOption.READONLY);
		tunnIpMask._options.incl(FieldOption.READONLY);
		nwId._options.incl(FieldOption.READONLY);
		moptions._options.incl(FieldOption.READONLY);
		
		leftGrp.add(nwId);
		leftGrp.add(srcName);
		leftGrp.add(srcIpMask);
		
		rightGrp.add(tunnName);
		rightGrp.add(tunnIpMask);
		rightGrp.add(moptions);
	
		// All fields are read-only. The network ID, source and source IP go in the left column,
		// the tunnel fields and options in the right, and the two columns sit side by side.
		GroupBD returnGrp = new GroupBD();
		returnGrp.add(leftGrp);
		returnGrp.add(rightGrp);
		returnGrp._layoutMode = Orientation.HORIZONTAL;
		return returnGrp;

	}
	/**
	 * Method used to reinitialize the tree Node
	 * @throws Exception
	 */
	private void reInitializeTree() throws Exception {
		// Clears the tree and builds it again from the current blade data, then expands and
		// selects the root. Any earlier tree selection is lost.
		_tree.clear();
		populateTreeStructure();   
		_tree.refresh();
		_tree.expandTree(_root);  
		_tree.setSelectedNode(_root);
	}
	private GroupBD createWirelessGrouper() throws Exception {
		grouper = new ComboFieldBD() {

			@Override
			public void g$onChange() throws Exception {
				// Each of the two values sets _groupBy and rebuilds the tree. Any other value
				// changes nothing.
				if (grouper.getStringVal().equals("Group by Access Points")) { //$NON-NLS-1$
					_groupBy = GRP_BY_AP;
					reInitializeTree();
				}
				if (grouper.getStringVal().equals("Group by Network ID")) { //$NON-NLS-1$
					_groupBy = GRP_BY_NW;
					reInitializeTree();
				}
			}
		};
		grouper.setWidth("12345-Group-by-Network-ID-12345"); //$NON-NLS-1$
		grouper.add("Group by Access Points"); //$NON-NLS-1$
		grouper.add("Group by Network ID"); //$NON-NLS-1$
		grouper._options.incl(FieldOption.UNEDITABLE);
		grouper._options.incl(FieldOption.COMBO_WHITE_BG);
		grouper.setVal("Group by Access Points"); 
		GroupBD cgrouper = new GroupBD();
		getLayoutConstraints(0,0);
		cgrouper.add(grouper);
		return cgrouper;
	}

	public LayoutConstraints getLayoutConstraints(int x, int y){
		// Sets a single grid cell with no extra weight, anchored northwest, filled horizontally
		// and with no insets.
		LayoutConstraints constraints = new LayoutConstraints();
		constraints.setGridx(x);
		constraints.setGridy(y);
		constraints.setGridwidth(1);
		constraints.setGridheight(1);
		constraints.setWeightx(0.0);
		constraints.setWeighty(0.0);
		constraints.setAnchor(AnchorType.NORTHWEST);
		constraints.setFill(FillType.HORIZONTAL);
		constraints.setInsets(0,0,0,0);
		return constraints;
	}
	
	@Override
	public void g$onDisplay() throws Exception {
		// Rebuilds the tree each time the screen is shown, so it reflects changes made while it
		// was hidden.
		reInitializeTree();
	}


	public void bladeChange(Blade mc) {
		// Marks the model dirty right away so the next graph view is rebuilt. The tree rebuild
		// waits for the timer.
		_dmDirty = true;
		if (Descr.debugTopo) {
			Log.println("Service change is called"); //$NON-NLS-1$
		}
		if (_timer != null) {
			if (_timer.isRunning()) {
				if (Descr.debugTopo) {
					Log.println("Timer is running resetting ----------------->"); //$NON-NLS-1$
				}
				// Restarting while the timer runs pushes the rebuild back to 20 ms after the
				// latest change.
				_timer.restart();
			}
			else {
				if (Descr.debugTopo) {
					Log.println("Timer is not running starting ----------------->"); //$NON-NLS-1$
				}
				_timer.start();
			}
		}
	}

	@SuppressWarnings("nls")
	public void modelChange(ModelController mc) {
		if (Descr.service) {
			Log.println("model change detected");
		}
		// Unlike bladeChange, this rebuilds the tree at once, on the caller's thread, with no
		// timer. Errors are only printed.
		_dmDirty = true;
		try {
			reInitializeTree();
			preselectItems();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}
	private void preselectItems() {
		// The graph may have been rebuilt, so the node is found again by the stored label instead
		// of using the old node object. Any selected link is dropped, and the node becomes the
		// default and highlighted node.
		if (_currNode != null) {
			nodeSelected(_graph.getNode(_currNode.getLabel()));
			_graph.selectLink(null);
			_graph.setDefault(_graph.getNode(_currNode.getLabel()));
			// Selected Node
			NodeBD[] hiliteNodes = new NodeBD[1];
			hiliteNodes[0] = _graph.getNode(_currNode.getLabel());
			_graph.highlightNodes(hiliteNodes);
		}
	}

	public void nodeDoubleClicked(NodeBD node) {
		// VRF nodes open their own details dialog, network nodes open a network detail dialog, and
		// every other node is treated as a service module and shows its detailed view.
		if (! ((node instanceof VRFGraphNode) || (node instanceof WirelessNetworkGraphNode))) {
			((ServiceModuleNode)node).showDetailedView();
		}
		if (node instanceof VRFGraphNode) {
			((VRFGraphNode)node).showDetailsDlg();
		}
		if (node instanceof WirelessNetworkGraphNode) {
			WNWDetailDlg wnwDlg = new WNWDetailDlg(((WirelessNetworkGraphNode)node)._nwId, _device);
			wnwDlg.open();
		}

	}
	public void nodeSelected(NodeBD node) {
		// Selected
		_currNode = node;
		// Make current link null
		_currLink = null;
		// Clears the status line and removes the previous details panel before showing the new
		// one.
		_insideSplitPane.getEngineIf().setStatus("");
		try {
			if (_details != null) {
				_details.getEngineIf().clearInstance(_details);  
				_details = null;
			}
			if (node instanceof WirelessNetworkGraphNode) {
				// A network node is shown through the tree, not a details panel. The flag stops
				// that tree node's action from filtering the graph again. The root is selected
				// first, so the network node's selection is always a move away from another node.
				executeSelect = false;
				TreeNodeBD mnNode = _root.getNode(node.getLabel());
				_tree.setSelectedNode(_root);
				_tree.setSelectedNode(mnNode);
				_tree.expandTree(mnNode); 
				return;
			}
			if (node instanceof VRFGraphNode) {
				_details = ((VRFGraphNode)node).getDetails();
			}
			if (node instanceof ServiceModuleNode) {
				_details = ((ServiceModuleNode)node).getNodeInfo();
			}
			// Nodes with no details panel, such as types other than VRF or service module, leave
			// the current right pane as it is.
			if (_details == null) {
				return;
			}
		} catch (CredException ex) {
			GroupBD group = new GroupBD();
			// On a credentials error, shows a link that asks for credentials. After OK it waits
			// for the services model and runs nodeSelected again for the current node.
			CredLinkLabel label = new CredLinkLabel(_device, ex.getMessage(), "Enter Credentials.") {
				@SuppressWarnings("nls")
				public void onOK() {
					if (Descr.debugTopo) {
						Log.println("Calling onOK.....");
					}
					try {
						Services services = (Services)_device.lookupModel(Services.class);
						services.waitForState(ModelState.CONSTRUCTED);
					}
					catch (Exception ex){
						Log.printStackTrace(ex);
					}
					if (Descr.debugTopo) {
						Log.println("Calling nodeSelected.....");
					}
					_insideSplitPane.setSplitDivider(296);
					if (_currNode != null) {
						nodeSelected(_currNode);
					}
				}
			};
			group.add(label);
			// Message panels use a divider of 390, while normal detail panels use 296.
			int height = 390;
			_insideSplitPane.setSplitDivider(height);
			_insideSplitPane.setRight(group);
			return;
		}  
		catch(DiceException ex) {
			GroupBD group = new GroupBD();
			LabelBD label = new LabelBD();
			label.setText("<HTML><B>" + ex.getMessage() + "</B></HTML>");
			group.add(label);
			int height = 390;
			_insideSplitPane.setSplitDivider(height);
			_insideSplitPane.setRight(group);
			return;
		}
		_insideSplitPane.setSplitDivider(296);
		_insideSplitPane.setRight(_details);
	}	
	public void linkSelected(LinkBD link) {
		if (_currLink != null) {
			_currLink = null;
		}
		// A link selection clears the current node, so preselectItems does nothing until a node is
		// picked again.
		_currLink = link;
		// Selected link so making node null
		_currNode = null;
		if (Descr.debugTopo) {
			Log.println("Calling link selected----------->");
		}
		// Tunnel links show their own table and skip the VLAN handling below.
		if ((link instanceof TunnelLink)) {
			GroupBD tunnelTbl = ((TunnelLink)(link)).getTunnelTable();
			_insideSplitPane.setSplitDivider(296);
			_insideSplitPane.setRight(tunnelTbl);
			return;
		}
		int[] commonVLANS;
		if (link instanceof AggregateLink) {
			commonVLANS = ((AggregateLink)link).getCommonVLANs();
		}
		else {
			int vlanID = 0;
			try {
				// A plain link's VLAN is read from its tooltip after the "VLAN," prefix. For
				// example, "VLAN,20" gives 20. A tooltip that does not parse is logged and gives
				// VLAN 0.
				String vlanText = "VLAN,";
				vlanID = Integer.parseInt(link.getToolTip().substring(vlanText.length(), link.getToolTip().length()));
			}
			catch(NumberFormatException ex){
				Log.println(ex.getMessage());
			}
			commonVLANS = new int[1];
			commonVLANS[0] = vlanID;
		}  
		// A link whose first end is a VRF gets the VRF link table. Its second end is cast to a
		// service module.
		if (link.getFirstNode() instanceof VRFGraphNode) {
			VRFGraphNode firstNode = (VRFGraphNode)link.getFirstNode();
			ServiceModuleNode secondNode = (ServiceModuleNode)link.getSecondNode();

			VRFLinkTablePanel linkTable =
				new VRFLinkTablePanel(_device, firstNode, secondNode, commonVLANS, _vlanConn);
			_insideSplitPane.setSplitDivider(296);
			_insideSplitPane.setRight(linkTable);
			return;
		}
		else {
			ServiceModuleNode firstNode = (ServiceModuleNode)link.getFirstNode();
			ServiceModuleNode secondNode = (ServiceModuleNode)link.getSecondNode();
			if (Descr.debugTopo) {
				Log.println("Constructing Link Table------------->");
			}
			LinkTablePanel linkTable =
				new LinkTablePanel(_device, firstNode, secondNode, commonVLANS, _vlanConn);

			try {
				// Checks that can fail with a credentials error or a device error. Either one
				// replaces the table with a message panel.
				linkTable.performChecks();
			}  
			catch (CredException ex) {
				GroupBD group = new GroupBD();
				// After credentials are entered, reruns linkSelected on the current link. If
				// another node was selected in the meantime, _currLink is null and nothing
				// happens.
				CredLinkLabel label = new CredLinkLabel(_device, ex.getMessage(), "Enter Credentials.") {
					public void onOK() {
						if (Descr.debugTopo) {
							Log.println("Calling onOK.....");
						}
						if (_currLink != null) {
							try {
								Services services = (Services)_device.lookupModel(Services.class);
								services.waitForState(ModelState.CONSTRUCTED);
							}
							catch(Exception ex){
								Log.printStackTrace(ex);
							}
							if (Descr.debugTopo) {
								Log.println("Calling nodeSelected.....");
							}
							_insideSplitPane.setSplitDivider(296);
							linkSelected(_currLink);
						}
					}
				};
				group.add(label);
				int height = 390;
				_insideSplitPane.setSplitDivider(height);
				_insideSplitPane.setRight(group);
				return;
			}  
			catch(DiceException ex) {
				GroupBD group = new GroupBD();
				LabelBD label = new LabelBD();
				label.setText("<HTML><B>" + ex.getMessage() + "</B></HTML>");
				group.add(label);
				int height = 390;
				_insideSplitPane.setSplitDivider(height);
				_insideSplitPane.setRight(group);
				return;
			}

			// When either end is a virtualization-capable firewall, a context panel replaces the
			// link table and both the pane divider and the graph height shrink to 221.
			if (isVirtualFwFound(firstNode, secondNode)) {
				displayUIForVfLink(firstNode, secondNode, link);
				_insideSplitPane.setSplitDivider(221);
				_graph.setHeight(221);
			}
			else { 
				_insideSplitPane.setSplitDivider(296);
				_insideSplitPane.setRight(linkTable);
			}
		}
	}

	/**
	 * Returns true if virtual firewall node is
	 * there in selected row
	 * 
	 * @param nodes
	 * 
	 * @return boolean
	 */
	public boolean isVirtualFwFound(NodeBD[] nodes) {
		// Returns true for a null array. Otherwise it returns true as soon as any node, cast to a
		// service module, is a virtualization-capable firewall.
		if (nodes == null) {
			return true;
		}
		for (int count = 0; count < nodes.length ; count ++) {
			if (isVirtual ((ServiceModuleNode)nodes[count])) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true if virtual firewall node is
	 * there at one end of the selected link
	 * 
	 * @param firstNode
	 * @param secondNode
	 * 
	 * @return boolean
	 */
	public static boolean isVirtualFwFound(ServiceModuleNode firstNode, ServiceModuleNode secondNode) {
		// True if either end is a virtualization-capable firewall. The first end is checked first.
		if (isVirtual(firstNode)) {
			return true;
		}
		if (isVirtual(secondNode)) {
			return true;
		}
		return false;
	}

	/**
	 * Checks whether a module node is
	 * a virtual firewall or not
	 * @param module
	 * 
	 * @return boolean
	 */
	private static boolean isVirtual(ServiceModuleNode module) {
		// True only for a firewall-type blade that reports virtualization support. Other blade
		// types are never cast.
		Blade blade = module.getModule();
		if (blade.getSvcType() == ServiceType.FWSM) {
			C6KFWSM firewall = (C6KFWSM)blade;
			if (firewall.isVirtualizationSupported()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * In case a link is selected with a virtual firewall
	 * at one end this menthod displays a panel with the
	 * relevant information for that virtual firewall 
	 * module(contexts, links), This details panel is displayed
	 * in place of the link detail table.
	 * @param firstNode
	 * @param secondNode
	 * @param link
	 */
	private void displayUIForVfLink(ServiceModuleNode firstNode,
			ServiceModuleNode secondNode, LinkBD link) {
		Blade firstBlade = firstNode.getModule();
		Blade secondBlade = secondNode.getModule();
		C6KFWSM firewall = null; ServiceModuleNode fwModule = null; ServiceModuleNode otherModule = null;
		// With firewalls at both ends, the one that supports virtualization is used, and the first
		// end is used when both or neither do. With only one firewall end, the module fields are
		// set only if it supports virtualization.
		if ((firstBlade instanceof C6KFWSM) && (secondBlade instanceof C6KFWSM)) {
			C6KFWSM firewall1 = (C6KFWSM)firstBlade;
			C6KFWSM firewall2 = (C6KFWSM)secondBlade;
			if (firewall1.isVirtualizationSupported()) {
				firewall = firewall1;fwModule = firstNode; otherModule = secondNode;
			}
			else if (firewall2.isVirtualizationSupported()) {
				firewall = firewall2;otherModule = firstNode; fwModule = secondNode;
			}
			else {
				firewall = firewall1;fwModule = firstNode; otherModule = secondNode;
			}
		}
		else if (firstBlade instanceof C6KFWSM) {
			firewall = (C6KFWSM)firstBlade;
			if (firewall.isVirtualizationSupported()) {
				fwModule = firstNode; otherModule = secondNode;
			}
		}
		else if (secondBlade instanceof C6KFWSM) {
			firewall = (C6KFWSM)secondBlade;
			if (firewall.isVirtualizationSupported()) {
				otherModule = firstNode; fwModule = secondNode;
			}
		}
		// A missing firewall or other end is only logged when topology debugging is on, and the
		// panel is still built below.
		if ((firewall == null) || (otherModule == null)) {
			if (Descr.debugTopo){
				Log.println("Error: This points to error in Logic.");
			}
		}
		VirtualLinkDetails detailsPanel = new VirtualLinkDetails(firewall, fwModule, otherModule, link, _vlanConn);
		_insideSplitPane.setSplitDivider(221);
		_graph.setHeight(221);
		_insideSplitPane.setRight(detailsPanel);
		// Records that a virtual firewall panel has been shown.
		_vfwPresent = true;  
	}


	@SuppressWarnings("nls")
	public void nodeDropped(NodeBD node) {
		Log.println("Class of the dropped node is "+node.getClass());
		// Clears the palette tooltip on the dropped node, then opens the create dialog that
		// matches its type. Action 0 from the dialog rebuilds the tree so the new network or VRF
		// appears.
		node.setToolTip("");
		if (node instanceof WirelessNetworkGraphNode) {
			WNWCreateDlg wnwc = new WNWCreateDlg(_wlsm);
			wnwc.open();
			if (wnwc.getAction() == 0) {
				try {
					reInitializeTree();
				}
				catch (Exception e) {
					Log.printStackTrace(e);
				}
			}
		}
		if (node instanceof VRFGraphNode) {
			VRFDlg vrfdlg = new VRFDlg(_vrfModel, null, false, true);
			vrfdlg.open();
			if (vrfdlg.getAction() == 0) {
				try {
					reInitializeTree();
				}
				catch (Exception e) {
					Log.printStackTrace(e);
				}
			}
		}
	}
	@SuppressWarnings("nls")
	private boolean canCreateWirelessLink(NodeBD node1, NodeBD node2) {
		// A network can only link to a VRF. After the user confirms, the network's tunnel is added
		// as an interface of that VRF. The method returns true only when that works, and false on
		// refusal, a wrong target or an error.
		if (node1 instanceof WirelessNetworkGraphNode) {
			if (!(node2 instanceof VRFGraphNode)) {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Create Tunnel Link", "A Tunnel Link can be created only between a Wireless Network and a VRF");
				return false;
			}
			else {
				// Add Nw to VRF
				String tunnelName = ((WirelessNetworkGraphNode)node1)._tunnelName;
				String vrfName = ((VRFGraphNode)node2).getName();
				int response = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION, null, "Create Tunnel Link", "Add " + tunnelName + " to " + vrfName + " ?");
				if (response == UIDMessageDialog.YES_CLICKED) {
					try {
						((VRFGraphNode)node2)._vrf.addInterface(tunnelName);
						return true;
					}
					catch (Exception e) {
						Log.printStackTrace(e);
						UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Create Link", e.getMessage()); //$NON-NLS-1$
						return false;
					}
				}
				return false;
			}  
		}
		// Pairs whose first node is not a network pass this check without change.
		return true;
	}

	@SuppressWarnings("nls")
	private boolean doVRFChecks(NodeBD node1, NodeBD node2) {
		// Rejects two VRFs, and a VRF paired with a WLSM or MSFC node. For any other VRF pair it
		// opens the VRF link dialog with the VRF first and returns false, so the caller makes no
		// link itself.
		if ((node1 instanceof VRFGraphNode) && (node2 instanceof VRFGraphNode)) {
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Create Link", "Link cannot be created between two VRFs"); //$NON-NLS-1$
			return false;
		}
		if (node1 instanceof VRFGraphNode) {
			if ((node2 instanceof WLSMNode) || (node2 instanceof MSFCNode)) {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Create Link", "Link cannot be created between VRF and " + ((ServiceModuleNode)node2).getName()); //$NON-NLS-1$
				return false;
			}
			else {
				VRFGraphNode firstNode1 = (VRFGraphNode)node1;
				ServiceModuleNode secondNode1 = (ServiceModuleNode)node2;

				VRFLinkCreationDlg linkCreateDlg =
					new VRFLinkCreationDlg(_device, firstNode1, secondNode1, _vlanConn);
				linkCreateDlg.open();
				return false;
			}
		}
		if (node2 instanceof VRFGraphNode) {
			if ((node1 instanceof WLSMNode) || (node1 instanceof MSFCNode)) {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null, "Create Link", "Link cannot be created between VRF and " + ((ServiceModuleNode)node1).getName()); //$NON-NLS-1$
				return false;
			}
			else {
				VRFGraphNode secondNode1 = (VRFGraphNode)node2;
				ServiceModuleNode firstNode1 = (ServiceModuleNode)node1;
				VRFLinkCreationDlg linkCreateDlg = new VRFLinkCreationDlg(_device, secondNode1, firstNode1, _vlanConn);
				linkCreateDlg.open();
				return false;
			}
		}
		// Pairs with no VRF at either end pass to the normal link checks.
		return true;
	}
	public boolean canCreateLink(NodeBD node1, NodeBD node2) {
		// A network node at either end is moved to the first position before the wireless check.
		if (node1 instanceof WirelessNetworkGraphNode) {
			return canCreateWirelessLink(node1, node2);
		}
		if (node2 instanceof WirelessNetworkGraphNode) {
			return canCreateWirelessLink(node2, node1);
		}
		boolean vrfChecks = doVRFChecks(node1, node2);
		if (!vrfChecks) {
			return false;
		}
		// Otherwise
		ServiceModuleNode firstNode = (ServiceModuleNode)node1;
		ServiceModuleNode secondNode = (ServiceModuleNode)node2;
		// A link from a module to itself, matched by name, is refused without a message.
		if (firstNode.getName().equals(secondNode.getName())) {
			return false;
		}
		if (!performValidation(firstNode, secondNode)) {
			return false;
		}
		// After the checks pass, the link is set up through the custom link dialog and true is
		// returned.
		CustomLinkDlg customLinkDlg = new CustomLinkDlg(_device, firstNode, secondNode);
		customLinkDlg.open();
		return true;
	}
	public void setSelected(int vlan) {
		// Records the chosen VLAN, which starts at -1 until this is called.
		_selVlan = vlan;
	}
	public boolean getRelayout() {
		return _relayout;
	}
	public void setRelayout(boolean b) {
		_relayout = b;
	}
}
