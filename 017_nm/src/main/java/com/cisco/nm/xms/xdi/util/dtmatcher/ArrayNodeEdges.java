/*
 * Dense edge table that keeps children in an array indexed by id minus _minId. Ids outside the
 * range, or ids that land on a null slot, have no child.
 */
package com.cisco.nm.xms.xdi.util.dtmatcher;

public class ArrayNodeEdges extends NodeEdges {

    int _minId, _maxId;
    Node[] _nodes;

    ArrayNodeEdges(int minId, int maxId, Node[] nodes) {
	super();
	_minId = minId;
	_maxId = maxId;
	_nodes = nodes;
    }

    Node get(int id) {
	if ((_minId <= id) && (id <= _maxId)) {
	    // Example: with _minId 3, id 5 reads slot 2.
	    return this._nodes[id - _minId];
	} else {
	    return null;
	}
    }

    Node[] getAll() { return this._nodes; }

    boolean isLeaf() { return false; }

    void visitImmediateChildren(NodeVisitorIf visitor) {
	int n = this._nodes.length;
	for (int i = 0; i < n; i++) {
	    Node node = this._nodes[i];
	    if (node != null) {
		visitor.visit(node);
	    }
	}
    }

}
