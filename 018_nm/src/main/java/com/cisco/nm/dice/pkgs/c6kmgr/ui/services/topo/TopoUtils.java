/*
 * Helpers for building topology graphs and for deciding whether a newly built VLAN connection
 * graph matches the earlier one. The comparison runs three stages, and any one can stop it with
 * false. The first checks graph shape: node and link counts, and node presence. The second checks
 * per-slot node equality through both builders' mapping tables. The last checks the node order
 * returned by each builder's layout.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.uid.base.topo.GraphBD;
import com.cisco.nm.uid.base.topo.LinkBD;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.util.Log;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This is a utlity class for computing/viewing topology
 */
public class TopoUtils {
    
    /**
     * Builds a star, with one link from the central node to each listed node in list order; an
     * empty list adds no links.
     */
    public static void createCircularLinks(GraphBD graph, NodeBD centralNode,NodeBD[] nodeList) {
        for (int count = 0; count<nodeList.length; count ++) {
             LinkBD link = new LinkBD(centralNode, nodeList[count]);
             graph.addLink(link);
        }
     }
     public static GraphBD getGraph(int layoutType, int[] toolTypes) {
        // Graphs made here can be moved but not resized, and have the given tools and layout type
        // already set.
        GraphBD _graph = new GraphBD();
        _graph.setMovable(true);
        _graph.setResizable(false);
        _graph.setGraphTools(toolTypes);
        _graph.setLayoutType(layoutType);
        return _graph; 
     }
     
         
    /**
     * This is used to compare the graphs
     */
     public static boolean isGraphIdentical(VLANConnGraphBuilder oldBuilder, VLANConnGraphBuilder newBuilder) {
        GraphBD oldGraph =oldBuilder.getGraph();
        GraphBD newGraph = newBuilder.getGraph();
        if (!areGraphsIdentical(oldGraph,newGraph))
            return false;
        
        Hashtable oldGraphTable =  oldBuilder._mappingTable;
        Hashtable newGraphTable = newBuilder._mappingTable;
        
        int slotNumber = 0;
        // Walks only the old table's keys, which must be Integer slot numbers; keys found only in
        // the new table are not visited.
        Enumeration keys = oldGraphTable.keys();
        int count=0;
        while (keys.hasMoreElements()) {
            slotNumber = ((Integer)keys.nextElement()).intValue();
            ServiceModuleNode oldMod = (ServiceModuleNode) oldGraphTable.get(new Integer(slotNumber));
            ServiceModuleNode newMod = (ServiceModuleNode) newGraphTable.get(new Integer(slotNumber));
            // A null entry in the old table ends the check with false instead of being compared.
            if (oldMod == null) {
                if (Descr.debugTopo ) Log.println("This is a bug in code since the graph is not suuposed to have null modules");
                return false;
            }
            if (oldMod != null && newMod == null)
                return false;
            if (oldMod != null && newMod != null && !areModulesSame(oldMod, newMod)) {
                return false;
            }
            count++;
        }
        // Reached only when every old slot has an equal node in the new table; the layouts'
        // orderings must then also match position by position.
        if (!isOrderPreserved(oldBuilder, newBuilder))
            return false;
        else
            return true;
        
     }
     
     /**
      * This method makes sure that same ordering is preserved across the modules
      */
     private static boolean isOrderPreserved(VLANConnGraphBuilder oldBuilder, VLANConnGraphBuilder newBuilder) {
        NodeBD[] oldNodes = oldBuilder._layout.getOrderedList();
        NodeBD[] newNodes = newBuilder._layout.getOrderedList();
        
        // A null array on either side, or arrays of different lengths, means the order is not
        // preserved.
        if (oldNodes ==null || newNodes == null || oldNodes.length != newNodes.length)
            return false;
            
        for (int count = 0; count < oldNodes.length; count++) {
            ServiceModuleNode oldMod = (ServiceModuleNode) oldNodes[count];
            ServiceModuleNode newMod = (ServiceModuleNode) newNodes[count];
            if(!areModulesSame(oldMod, newMod))
                return false;
        }
        return true;
     }
     
     /**
      *  This method compares the node objects i.e. ServiceModuleNodes
      */
     private static  boolean areModulesSame(ServiceModuleNode oldMod, ServiceModuleNode newMod) {
         
         // The result is exactly ServiceModuleNode.equals, so oldMod must be non-null.
         if (!oldMod.equals(newMod)) {
            return false;
        }
        return true;
    }

    
    /**
     * Compares node and link counts, then checks that every old node is present in the new graph.
     * A null old graph or null node arrays give false; newGraph must not be null, since its nodes
     * are read directly.
     */
    public static boolean areGraphsIdentical (GraphBD oldGraph, GraphBD newGraph) {
        if(Descr.debugTopo)Log.println("Entered ---------->");
            if(oldGraph == null)
            return false;
        if(Descr.debugTopo)Log.println("Old graph is not null ---------->");    
            if(oldGraph.getNodes() == null || newGraph.getNodes() ==null)
            return false;
        
            if(oldGraph.getNodes().length != newGraph.getNodes().length)
            return false;
        
        // If both link arrays are present, their lengths must match. Exactly one null array gives
        // false, and both null counts as a match.
        if (oldGraph.getLinks() != null && newGraph.getLinks()!= null) {
            if (oldGraph.getLinks().length != newGraph.getLinks().length)
                return false;
        } else if (!(oldGraph.getLinks() == null && newGraph.getLinks() == null)) {
            if (oldGraph.getLinks() != null && newGraph.getLinks()== null)
                return false;
            if (oldGraph.getLinks() == null && newGraph.getLinks()!= null)
                return false;
        }    
        
        if(Descr.debugTopo)Log.println(" Nodes and links numbers preserved ------------------->");

        // Make sure that all the nodes are same
        NodeBD[] nodeList = oldGraph.getNodes();
        // Presence is tested from old to new only, relying on the equal node counts checked above.
        for(int count = 0 ; count < nodeList.length; count++){
            // Here we cannot do an equal as they are of different types
            if (!newGraph.isNodePresent(nodeList[count]))
                return false;
        }
        if(Descr.debugTopo)Log.println(" Nodes are preserved ------------------->");
        // Assume that adjacencies are not changed while performing the check
        LinkBD[] linkList = oldGraph.getLinks();
        // The endpoints read below are not compared with the new graph, so links pass whenever the
        // counts above matched.
        if (linkList != null) {
            for(int count = 0 ; count < linkList.length; count++){
                LinkBD link = linkList[count];
                link.getFirstNode();
                link.getSecondNode();
            }
        }
        
        if(Descr.debugTopo)Log.println(" Links are preserved ------------------->");
        return true;
        
    }


}
