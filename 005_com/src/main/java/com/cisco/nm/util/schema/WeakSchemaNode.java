package com.cisco.nm.util.schema;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Represents data at a weak level in the XML schema: some
 * information got broken away and isn't reflected here.
 */
public class WeakSchemaNode extends SchemaNode {
    private SchemaLayer schemaLayer;

    public WeakSchemaNode(SchemaLayer schemaLayer) {
        this.schemaLayer = schemaLayer;
    }

    @Override
    public void addToSchema(Document doc, Element elementParent, boolean isRoot) {
        // Emits through the layer's schema logic, so occurrence bounds and comments from
        // StrongSchemaNode never apply here.
        schemaLayer.addToSchema(doc, elementParent, isRoot);
    }
}
