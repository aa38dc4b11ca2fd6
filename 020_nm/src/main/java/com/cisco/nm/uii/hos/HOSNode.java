package com.cisco.nm.uii.hos;

/**
 * A node of a HOS tree as the tree's state keeps it by id: the node itself (it shares the node's
 * children) and its absolute id, the path of folder ids that leads to it ("a/b", or "a/b#leaf"
 * for a leaf).
 */
public class HOSNode extends HOSTreeGroupNode {

    protected String _absoluteId;

    public HOSNode(HOSTreeGroupNode item) {
        super(item.getNodeId(), item.getParentId(), item.getNodeLabel(), item.getNodeType(), item.getNodeIcon());
        _nodeLevel = item.getNodeLevel();
        _siblings = item.getSiblings();
        _absoluteId = item.getNodeId();
    }

    public String getAbsoluteId() {
        return _absoluteId;
    }

    public void setAbsoluteId(String absoluteId) {
        _absoluteId = absoluteId;
    }
}
