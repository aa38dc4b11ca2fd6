package com.cisco.nm.xms.xdi.util.dtmatcher;

abstract class NodeEdges {

    /** 
     * Given a child, return a child for placement on this edges.
     * In the base class, this just returns the argument. 
     * @param n the child to add
     * @return <code>n</code>
     */
    Node add(int id, Node n) { return n; }

    /**
     * Abstract method.  This returns the node to which 
     * this edges, if we were in a trie, would direct us. So,
     * the idea here is that this edges represents some
     * edge leaving from some trie node, and this method
     * returns the trie node at the other end of that edge.
     */
    abstract Node get(int id);

    abstract Node[] getAll();

    abstract boolean isLeaf();

    /**
     * Default no-op; subclasses with children override it.
     */
    void visitImmediateChildren(NodeVisitorIf visitor) {
    }

    /**
     * Every node starts with mutable edges; optimize() later swaps in a compact form.
     */
    static NodeEdges create() {
	return new InitialNodeEdges();
    }

    /** 
     * Do an optimization pass on this edges.  In the base class, this
     * just returns <code>this</code>.
     * @return an equivalent but optimized NodeEdges.
     */
    NodeEdges optimize() {
	return this;
    }

}
