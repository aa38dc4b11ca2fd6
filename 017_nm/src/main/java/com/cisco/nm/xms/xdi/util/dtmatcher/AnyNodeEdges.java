package com.cisco.nm.xms.xdi.util.dtmatcher;

/**
 * This class represents a NodeEdges with exactly one edge denoting
 * the wildcard "*".
 */
public class AnyNodeEdges extends NodeEdges {
    
    /**
     * Every id, in range or not, routes to this node, so any deeper OID ends at the wildcard node.
     */
    Node _node;

    AnyNodeEdges(Node n) {
	super();
	_node = n;
    }

    /**
     * Return the node that is an endpoint for the edge labeled with
     * the wildcard in this edges. The argument is ignored. Compare to
     * NodeEdges.get().
     */
    Node get(int id) { return _node; }

    /**
     * Return the endpoint of the "*" edge in this edges as a
     * one-element array. Compare to NodeEdges.getAll().
     */
    Node[] getAll() { 
	Node[] nodes = { _node };
	return nodes; 
    }

    /**
     * Never a leaf, so closure() does not add a second wildcard below this node.
     */
    boolean isLeaf() { return false; }

    void visitImmediateChildren(NodeVisitorIf visitor) {
	visitor.visit(_node);
    }

}
