package com.cisco.nm.uii.hos;

/**
 * The root of a HOS tree: the node with id "root" that the top-level nodes are added to.
 */
public class HOSTree extends HOSTreeGroupNode {

    public HOSTree() {
        super("root", null, "root", "c", "default");
        _nodeLevel = 0;
    }
}
