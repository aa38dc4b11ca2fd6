/*
 * Builds a topology view of a device's VRFs and wireless networks on a graph. The new nodes are
 * placed in columns to the left of the nodes that the layout already orders. constructGraph is the
 * entry point. It reads the VRF and services models from the device, waits until each is
 * constructed, and adds one column of VRF nodes and one column of wireless-network nodes. When any
 * wireless network exists, it then draws tunnel links from each wireless network and VLAN links
 * from each VRF. The link methods read the node vectors that placement fills, so links can only be
 * built after the nodes are placed.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KMSFC;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSM.WirelessNetwork;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.TunnelInterface;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VRF;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VrfModel;
import com.cisco.nm.uid.base.topo.DragNDropListener;
import com.cisco.nm.uid.base.topo.GraphBD;
import com.cisco.nm.uid.base.topo.LinkBD;
import com.cisco.nm.uid.base.topo.LinkCreationListener;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.uid.base.topo.SelectionListener;
import com.cisco.nm.uid.engine.topo.GraphUtil;

import java.awt.Color;
import java.util.Vector;

public class WirelessViewGraphBuilder {
    GraphBD                 _graph;
    Device                  _device;
    VrfModel                _vrfModel;
    VRF[]                   _vrfs;
    Services                _services;
    C6KWLSM                 _wlsm;
    WirelessNetwork[]       _wns;
    
    /**
     * Public drawing-area size for callers; nothing in this class reads these two values.
     */
    public static final int GRAPH_WIDTH         = 746;
    public static final int GRAPH_HEIGHT        = 296;

    /**
     * Row used for index 0 in each column; other rows fan out from it by Y_INCREMENT, as
     * getYPosition shows.
     */
    private static final int INITIAL_Y_POS      = 80;
    private static final int DEFAULT_X_INCREMENT   = 100;
    private static final int Y_INCREMENT        = 80;
    
    LinkCreationListener    _linkCreationListener;
    DragNDropListener       _dragNdropListener;
    SelectionListener       _selListener;
    TopoMapLayout           _layout;
    
    /**
     * VRF and wireless-network nodes in creation order, filled by constructGraph; the link
     * builders and findVRFNeighbor walk them in this order.
     */
    public                  Vector _vrfNodes;
    public                  Vector _wNwNodes;
    
    /**
     * Only stores references and creates empty node vectors; no model lookup happens until
     * constructGraph.
     */
    public WirelessViewGraphBuilder(GraphBD graph, Device device, TopoMapLayout layout, SelectionListener listener,
                                    LinkCreationListener linkCreationListener, DragNDropListener dragNdropListener) {
        _graph = graph;
        _device = device;
        _layout = layout;
        _selListener = listener;
        _linkCreationListener       = linkCreationListener;
        _dragNdropListener          = dragNdropListener;
        
        _vrfNodes = new Vector();
        _wNwNodes = new Vector();
    }
    
    public void constructGraph() throws Exception {
        // Assumes the layout returns at least one node, since its first node's X anchors both new
        // columns.
        NodeBD[] nodes      = _layout.getOrderedList();
        NodeBD firstNode    = nodes[0];
        
        double xposition = firstNode.getX();
        double yposition = INITIAL_Y_POS;

        _vrfModel = (VrfModel)_device.lookupModel(com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.WirelessViewGraphBuilder.class$("com.cisco.nm.dice.pkgs.features.vrf.dm.VrfModel"));
        // Blocks until the VRF model is constructed, so getVRFs sees the finished list.
        _vrfModel.waitForState(ModelState.CONSTRUCTED);
        _vrfs = _vrfModel.getVRFs();
        // VRF column sits 100 left of the first layout node; with a first X of 500 the VRFs go at
        // 400 and the wireless networks at 300.
        xposition -= DEFAULT_X_INCREMENT;
        
        for (int i = 0; i < _vrfs.length; i++) {
            VRFGraphNode vgn = new VRFGraphNode(_vrfs[i], _vrfModel);
            vgn.setLabel("VRF: "+_vrfs[i].getName());
            vgn.addSelectionListener(_selListener);
            vgn.setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/dice/pkgs/c6kmgr/images/vrf32.gif"));
            _vrfNodes.add(vgn);
            yposition = getYPosition(i);
            vgn.setCenter(xposition, yposition);
            _graph.add(vgn);
        }
        
        // Second shift puts the wireless-network column a further 100 to the left; the Y sequence
        // restarts because getYPosition is called with each new index.
        xposition -= DEFAULT_X_INCREMENT;
        yposition = INITIAL_Y_POS;
        
        _services = (Services)_device.lookupModel(com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.WirelessViewGraphBuilder.class$("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services"));
        _services.waitForState(ModelState.CONSTRUCTED);
        
        // Takes the first WLSM blade only; networks on any other WLSM blade are not shown.
        Blade[] blade = _services.getSvcBlades(ServiceType.WLSM);
        _wlsm = (C6KWLSM)blade[0];
        _wns = _wlsm.getAllWirelessNetworks();
        // Links are created only inside this branch, so a device with no wireless networks also
        // gets no VRF VLAN links.
        if (_wns != null && _wns.length > 0) {
            for (int i = 0; i < _wns.length; i++) {
                WirelessNetworkGraphNode wn = new WirelessNetworkGraphNode();
                wn.setLabel("Mobility ID: "+_wns[i]._wNwId);
                wn.addSelectionListener(_selListener);
                // The tunnel name is what later ties this node to a VRF interface and labels its
                // link.
                wn._tunnelName = _wns[i]._tunnelName;
                wn._nwId = String.valueOf(_wns[i]._wNwId);
                wn.setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/dice/pkgs/c6kmgr/images/mobilenetwk32.gif"));
                yposition = getYPosition(i);
                wn.setCenter(xposition, yposition);
                _graph.add(wn);
                _wNwNodes.add(wn);
            }
            
            createLinks();
        }

        
        // Listeners are attached last, after every node and link is in the graph.
        if (_linkCreationListener != null) {
            _graph.addLinkCreationListener(_linkCreationListener);
        }
        
        if (_dragNdropListener != null) {
            _graph.addDragNDropListener(_dragNdropListener);
        }
    }
    
    // Even indices go above the initial row, odd ones below, alternating outward.
    private double getYPosition(int i) {
        // Worked rows: i=0 gives 80, i=1 gives 160, i=2 gives 0, i=3 gives 240, i=4 gives -80;
        // ceil makes odd indices jump one step further down than the even index before them.
        double yposition;
        if (i % 2 == 0)  {
            yposition = INITIAL_Y_POS - Math.ceil((double)i / 2.0) * Y_INCREMENT;
        } else {
            yposition = INITIAL_Y_POS + Math.ceil((double)i / 2.0) * Y_INCREMENT;
        }
        return yposition;
    }
    
    public GraphBD getGraph() {
        return _graph;
    }
    
    private NodeBD getMSFCNode() {
        Blade[] blade = _services.getSvcBlades(ServiceType.MSFC);
        C6KMSFC msfc = (C6KMSFC)blade[0];
        // Finds the MSFC node by its exact label built from the first MSFC blade's slot, so a node
        // with that label must already be in the graph.
        NodeBD msfcNode = _graph.getNode("MSFC: Slot "+Integer.toString(msfc.getSlotNumber()));
        return msfcNode;
    }
    
    /**
     * Builds an orange, 3-thick link labeled with the node's tunnel name; the TunnelInterface is
     * attached only when the interface model returns that type for the name.
     */
    private TunnelLink getTunnelLink(WirelessNetworkGraphNode wngn, NodeBD secondN) {
        TunnelLink link = new TunnelLink(wngn, secondN);
        link.setColor(Color.orange);
        link.setThickness(3);
        link.setMiddleLabel(wngn._tunnelName);
        link.addSelectionListener(_selListener);
        link.setGraph(_graph);
        link.setMenu();
        Interface tin = _vrfModel.getIfModel().getIntf(wngn._tunnelName);
        if (tin instanceof TunnelInterface)
            link._tunnel = (TunnelInterface)tin;
        
        return link;
        
    }
    
    private void createLinks() {

        // Tunnel links are made before the VLAN links; both only add to the graph and use the
        // vectors filled during placement.
        createWirelessNetworkNodeLinks();
        createVRFNodeLinks();
    }
    
    /**
     * Each wireless network gets exactly one tunnel link: to the VRF that owns its tunnel, or
     * otherwise to the MSFC node.
     */
    private void createWirelessNetworkNodeLinks() {
        WirelessNetworkGraphNode wngn;
        TunnelLink link;
        int l = _wNwNodes.size();
        
        for (int i = 0; i < l; i++) {
            wngn = (WirelessNetworkGraphNode)_wNwNodes.elementAt(i);
            VRFGraphNode vgn = findVRFNeighbor(wngn);
            if (vgn != null) {
                link = getTunnelLink(wngn, vgn);
            } else {
                link = getTunnelLink(wngn, getMSFCNode());
            }
            _graph.addLink(link);
        }
    }
  
    private void createVRFNodeLinks() {
        // Casts every ordered layout node to ServiceModuleNode, so the layout must hold only that
        // node type.
        NodeBD[] nodes = _layout.getOrderedList();
        Vector linkVector = new Vector();
        int l = _vrfNodes.size();
        
        for (int i = 0; i < l; i++) {
            VRFGraphNode vrfgn = (VRFGraphNode)_vrfNodes.elementAt(i);
            for (int j = 0; j < nodes.length; j++) {
                int[] links = getCommonVLANs(vrfgn, (ServiceModuleNode)nodes[j]);
                if (links != null) {
                    createLinkBDs(vrfgn, (ServiceModuleNode)nodes[j], links);
                }
            }
        }   
    }
    
    /**
     * Adds one black link per common VLAN, so a VRF and module sharing VLANs 10 and 20 get two
     * parallel links labeled "VLAN 10" and "VLAN 20".
     */
    private void createLinkBDs(VRFGraphNode firstModule, ServiceModuleNode secondModule, int[] commonVLANs) {

        LinkBD link;
        int count = 0;
        
        while (count < commonVLANs.length) {
            link = new LinkBD(firstModule, secondModule);
            link.setColor(Color.black);
            link.setToolTip("VLAN "+Integer.toString(commonVLANs[count]));
            link.setMiddleLabel("VLAN "+Integer.toString(commonVLANs[count]));
            link.addSelectionListener(_selListener);
            _graph.addLink(link);
            
            count++;
        }
    }
    
    /**
     * Returns null rather than an empty array when either node is null, the VRF has no VLANs, or
     * nothing matches. Matches keep the VRF's VLAN order: VRF VLANs {10,20,30} with a module
     * holding 20 and 30 gives {20,30}.
     */
    private int[] getCommonVLANs(VRFGraphNode firstModule, ServiceModuleNode secondModule) {
        Vector commonVLANs = new Vector();
        
        if (firstModule == null || secondModule == null)
            return null;
        
        int[] vlans = firstModule.getAssignedVLANs();

        if (vlans == null || vlans.length == 0)
            return null;
        
        int count = 0;
        
        while (count < vlans.length) {
            if (secondModule.hasVLAN(vlans[count]) == true) {
                commonVLANs.addElement(new Integer(vlans[count]));
            }
            
            count++;
        }
        
        if (commonVLANs.size() == 0)
            return null;
        
        // Unboxes the collected Integers into the plain int array that createLinkBDs expects.
        int[] retVal = new int[commonVLANs.size()];
        count = 0;
        while (count < retVal.length) {
            retVal[count] = ((Integer)commonVLANs.elementAt(count)).intValue();
            count++;
            
        }
        return retVal;
    }
    
    /**
     * Linear scan of the VRF's assigned VLANs that stops at the first match.
     */
    private boolean vrfHasVLAN(VRFGraphNode vrfgn, int vlan) {
        int[] v = vrfgn.getAssignedVLANs();
        int l = v.length;
        
        for (int i = 0; i < l; i++) {
            if (v[i] == vlan)
                return true;
        }
        
        return false;
    }
    /**
     * Returns the first VRF, in _vrfNodes order, whose assigned interfaces include a
     * TunnelInterface named like the node's tunnel. It returns null when none matches or the node
     * has no tunnel name.
     */
    private VRFGraphNode findVRFNeighbor(WirelessNetworkGraphNode wgn) {
        int l = _vrfNodes.size();
        for (int i = 0; i < l; i++) {
            VRFGraphNode vrfgn = (VRFGraphNode)_vrfNodes.elementAt(i);
            Interface[] intfs = vrfgn.getAssignedInterfaces();


            if (intfs == null)
                continue;
            
            for (int j = 0; j < intfs.length; j++) {

                if ((intfs[j] instanceof TunnelInterface) && wgn._tunnelName != null && intfs[j]._name != null)
                    
                    if (wgn._tunnelName.equals(intfs[j]._name))
                        return vrfgn;
            }
        }
        return null;
    }

    /**
     * Resolves a model class by name for lookupModel and rethrows a missing class as
     * NoClassDefFoundError, keeping the original exception as its cause.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
