/*
 * Edge table for a node with exactly one child: get returns that child only for the matching id
 * and null for any other.
 */
package com.cisco.nm.xms.xdi.util.dtmatcher;

class SingleNodeEdges extends NodeEdges {

    int _id;
    Node _node;

    SingleNodeEdges(int id, Node node) {
	super();
	this._id = id;
	this._node = node;
    }

    Node get(int id) {
	return id == this._id ? this._node : null;
    }

    Node[] getAll() {
	Node[] nodes = { this._node }; 
	return nodes; 
    }

    boolean isLeaf() { return false; }

    void visitImmediateChildren(NodeVisitorIf visitor) {
	visitor.visit(this._node);
    }

}
