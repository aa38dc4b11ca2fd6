package com.cisco.nm.xms.xdi.util.dtmatcher;

import java.util.Enumeration;

class InitialNodeEdges extends HashtableNodeEdges {
    
    int _minId, _maxId;
    Node _tail;

    InitialNodeEdges() {
	super();
	// Sentinels, so the first add() sets both bounds to its id.
	this._minId = Integer.MAX_VALUE;
	this._maxId = Integer.MIN_VALUE;
    }

    /**
     * Add the given child under the given id, link it into its
     * parent's child list, and return it. The child must not already
     * be in this edges (no check for this is made).
     * @param node the child to add
     * @return <code>node</code>
     */
    Node add(int id, Node node) {
	if (id < this._minId) this._minId = id;
	if (id > this._maxId) this._maxId = id;
	this._tab.put(new Integer(id), node);

	// The first child becomes the parent's _firstChild; later ones chain from _tail, keeping
	// insertion order.
	if (this._tail == null) {
	    if (node._parent != null) {
		node._parent._firstChild = node;
	    }
	} else {
	    this._tail._nextSibling = node;
	}
	this._tail = node;

	return node;
    }

    private static final NodeEdges EMPTY_EDGES = new NodeEdges() {
	    Node get(int id) { return null; }
	    Node[] getAll() { return null; }
	    boolean isLeaf() { return true; }
	};

    /** 
     * Optimize this edges.
     */
    NodeEdges optimize() {
	int size = this._tab.size();
	switch (size) {
	    case 0: {
		return EMPTY_EDGES;
	    }
	    case 1: {
		// With one entry, _maxId equals that entry's id.
		return new SingleNodeEdges(this._maxId, 
					   (Node)this._tab.elements().nextElement());
	    }
	    default: {
		// For example, ids 2..20 holding 5 children give allocSize 19 and a 26% fill, so the
		// hashtable is kept. Ids 1,2,3,5 give an array of 5 with one null slot.
		int allocSize = this._maxId - this._minId + 1;

		/**  If the array we're about to create is larger than 10
		 *   and would be less than 75% filled, use the hashtable
		 *   itself as the edges implementation.
		 */
		if (allocSize > 10 && 100*size/allocSize < 75) {
		    return new HashtableNodeEdges(this._tab);
		}

		Node[] nodes = new Node[allocSize];
		
		for (Enumeration e = this._tab.keys(); e.hasMoreElements();) {
		    Integer id = (Integer) e.nextElement();
		    nodes[id.intValue() - this._minId] = 
			(Node) this._tab.get(id);
		}
		
		return new ArrayNodeEdges(this._minId, this._maxId, nodes);
	    }
	}
    }

}
