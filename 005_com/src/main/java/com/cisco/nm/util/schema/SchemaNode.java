package com.cisco.nm.util.schema;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Represents one "node" of either the XML config schema or the
 * results schema. The relationship of one node to one node is
 * either as a top-level element of the schema, or as a child
 * node within some complex type node beneath that top-level
 * element. This means that this class represents an inner node
 * of the schema, where inner nodes (parents in the actual XML
 * document) are always complex types (the element with complex
 * type linked to the nodes beneath it is used to essentially
 * name the type). Thus a single node may represent a single
 * element, or a group of elements (using the grouping concept).
 */
public abstract class SchemaNode {
    /**
     * Subclasses emit XSD fragments under elementParent. isRoot marks global declarations, which
     * may not carry occurrence bounds.
     */
    protected SchemaNode() { }

    public abstract void addToSchema(Document doc, Element elementParent, boolean isRoot);
}
