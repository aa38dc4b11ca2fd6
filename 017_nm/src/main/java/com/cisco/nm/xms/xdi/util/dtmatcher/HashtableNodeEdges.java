/*
 * Edge table keyed by Integer id in a Hashtable, used for the sparse case after optimization. It
 * counts as a leaf only while the table is empty.
 */
package com.cisco.nm.xms.xdi.util.dtmatcher;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

class HashtableNodeEdges extends NodeEdges {

    Hashtable _tab;

    HashtableNodeEdges() {
	super();
	this._tab = new Hashtable();
    }

    /**
     * Stores the given table itself, so entries added to that table later show up here too.
     */
    HashtableNodeEdges(Hashtable tab) {
	super();
	this._tab = tab;
    }

    Node get(int id) {
	return (Node) this._tab.get(new Integer(id));
    }

    Node[] getAll() {
	Vector v = new Vector();
	for (Enumeration e = this._tab.elements(); e.hasMoreElements();) {
	    v.addElement(e.nextElement());
	}

	Node[] nodes = new Node[v.size()];
	v.copyInto(nodes);

	return nodes;
    }

    boolean isLeaf() {
	return this._tab.size() < 1;
    }

    void visitImmediateChildren(NodeVisitorIf visitor) {
	for (Enumeration e = this._tab.elements(); e.hasMoreElements();) {
	    visitor.visit((Node) e.nextElement());
	}
    }

}
