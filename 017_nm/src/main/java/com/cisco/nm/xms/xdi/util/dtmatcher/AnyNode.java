package com.cisco.nm.xms.xdi.util.dtmatcher;

/**
 * This class represents a wildcard ("*") node in the matching trie.
 * Such nodes are added by DtMatcher.closure() as the single child of
 * leaf nodes that lie at or beneath a node with wildcarded devtypes.
 */
class AnyNode extends Node {

    AnyNode(Node parent) {
	super();
	this._parent = parent;
    }

    String idString() { return "*"; }
}
