/*
 * Schema root node that keeps one sub node: each addSubNode call replaces the previous one instead
 * of adding, and getSubNode returns the latest.
 */
package com.cisco.nm.util.schema;

public class RootSchemaNode extends StrongSchemaNode {
    private SchemaNode subNode;

    public RootSchemaNode() {
        super(null, null);
    }

    @Override
    public void addSubNode(SchemaNode subNode) {
        this.subNode = subNode;
    }

    public SchemaNode getSubNode() {
        return subNode;
    }
}
