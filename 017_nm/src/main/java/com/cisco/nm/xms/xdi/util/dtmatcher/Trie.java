/*
 * Integer-keyed trie rooted at a RootNode. add builds paths while loading, optimizeEdges swaps
 * each node's edge table for a compact form, and get walks an OID with a wildcard fallback.
 */
package com.cisco.nm.xms.xdi.util.dtmatcher;

import com.cisco.nm.lib.snmp.lib.SnmpOid;

class Trie {

    Node _root;

    Trie() {
	this._root = new RootNode();
    }

    /**
     * Walk the path given by the first <code>len</code> ids, creating
     * any missing nodes along the way, and return the node at the end
     * of the path.
     */
    Node add(int[] ids, int len) {
	
	int src = 0;
	Node parent = this._root;
	while (src < len) {
	    int id = ids[src++];
	    Node child = parent._edges.get(id);
	    

	    // Once a child is missing, the rest of the path is all new, so the remaining nodes are
	    // created without further lookups. InitialNodeEdges.add links each of them into its
	    // parent's child chain.
	    if (child == null) {
		for (;;) {
		    parent = parent._edges.add(id, 
					       new Node(parent, id));
		    if (src >= len) break;
		    id = ids[src++];
		}
		break;
	    } else {
		parent = child;
	    }
	}

	// With len 0 this is the root.
	return parent;
    }

    private void optimize(Node node) {

	node._edges = node._edges.optimize();

	for (Node inode = node._firstChild; inode != null; inode = inode._nextSibling) {
	    optimize(inode);
	}

    }

    void optimizeEdges() {
	this._root._edges = this._root._edges.optimize();

	for (Node inode = this._root._firstChild; inode != null; inode = inode._nextSibling) {
	    optimize(inode);
	}
    }

    Node get(SnmpOid key) {
	Node parent = this._root;

	int[] ids = key.getOidDots();
	int n = key.getOidDotsLength();

	for (int i = 0; i < n; i++) {
	    Node child = parent._edges.get(ids[i]);
	    if (child == null) {
		// Example: if 1.3 has a "*" pattern and only child 5, key 1.3.9 stops here and returns
		// node 1.3.
		return parent._hasWildcardSuffix ? parent : null;
	    } else {
		parent = child;
	    }
	}

	// A fully consumed key returns its node even when that node's list is empty.
	return parent;
    }

    void printNode(Node node) {
	System.out.println(node.toString());

	Node[] children = node._edges.getAll();
	if (children != null) {
	    for (int i = 0; i < children.length; i++) {
		printNode(children[i]);
	    }
	}
    }

    void print() {
	Node[] children = this._root._edges.getAll();
	if (children != null) {
	    for (int i = 0; i < children.length; i++) {
		printNode(children[i]);
	    }
	} else {
	    System.out.println("no nodes");
	}
    }

    static String idsToStr(int[] ids, int len) {
	StringBuffer sb = new StringBuffer();
	sb.append("{");
	for (int i = 0; i < len; i++) {
	    sb.append(ids[i]);
	    if (i + 1 < len) sb.append(",");
	}
	sb.append("}");
	
	return sb.toString();
    }

}
