/*
 * Trie node with a parent link, a first-child/next-sibling chain, an edge table for lookup by id,
 * and the plain and wildcard device-type lists. The child chain and the edge table hold the same
 * children, and walks use the chain so they still work after the edges are optimized.
 */
package com.cisco.nm.xms.xdi.util.dtmatcher;

class Node {

    int _id;
    Node _parent;
    Node _firstChild, _nextSibling;
    
    NodeEdges _edges;
    DtList _dtList, _wildcardedDtList;

    boolean _hasWildcardSuffix;

    Node() {
	super();
	// Root and wildcard nodes keep -1, since they are built with this constructor.
	this._id = -1;
	this._edges = NodeEdges.create();
	this._dtList = new DtList();
	this._wildcardedDtList = new DtList();
    }

    Node(Node parent, int id) {
	this();
	this._parent = parent;
	this._id = id;
    }

    private void appId(StringBuffer sb) {
	// The root is left out of keys: a node at path 1.3.6 yields "1.3.6", and a wildcard child of
	// 1.3 yields "1.3.*".
	if (this._parent != null && this._parent._parent != null) {
	    this._parent.appId(sb);
	    sb.append(".");
	}

	sb.append(idString());
    }

    String getKey() {
	StringBuffer sb = new StringBuffer();
	appId(sb);
	return sb.toString();
    }

    void visitNodeAndChildren(NodeVisitorIf visitor) {
	visitor.visit(this);

	for (Node inode = this._firstChild; inode != null; inode = inode._nextSibling) {
	    inode.visitNodeAndChildren(visitor);
	}
    }

    String idString() { return Integer.toString(this._id); }

    public String toString() {
	StringBuffer sb = new StringBuffer();
	sb.append("(");
	sb.append(getKey());
	sb.append(" p#");
	if (this._parent != null) {
	    sb.append(this._parent.getKey());
	} else {
	    sb.append("null");
	}
	sb.append(" >#");
	if (this._nextSibling != null) {
	    sb.append(this._nextSibling.getKey());
	} else {
	    sb.append("null");
	}

	sb.append(" (");
	Node[] children = this._edges.getAll();
	if (children != null && children.length > 0) {
	    sb.append("#");
	    sb.append(children[0].getKey());
	    for (int i = 1; i < children.length; i++) {
		sb.append(" #");
		sb.append(children[i].getKey());
	    }
	}
	sb.append(")");		 

	if (this._dtList == null) {
	    sb.append(" null");
	} else {
	    sb.append(" ");
	    sb.append(this._dtList);
	}

	sb.append(")");		 

	return sb.toString();
    }
}
