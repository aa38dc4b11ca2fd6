/*
 * Builds an XML Schema document from a tree of named layers. Callers grow the tree through
 * getLayer, which reuses or creates a child layer, and attach attributes and a type to each layer.
 * buildSchema then writes the xs:schema root, an include of baseTypes.xsd and a "result" element,
 * and calls addToSchema on every top-level layer, which recurses through the children. A
 * group-reference layer becomes an xs:group ref; any other layer becomes an xs:element whose
 * content depends on its type and children.
 */
package com.cisco.nm.util.schema;

import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rules.schema.SchemaAttribute;
import com.cisco.nm.util.XmlUtilities;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SchemaLayer {
    private String name;
    private String type;
    private boolean isGroupReference;
    private List<SchemaLayer> layers = new ArrayList<SchemaLayer>();
    private List<SchemaAttribute> schemaAttributes = new ArrayList<SchemaAttribute>();
	private List<Rule> ruleLocations = new ArrayList<Rule>();

    public SchemaLayer(String name, boolean isGroupReference) {
        this.name = name;
        this.isGroupReference = isGroupReference;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void addSchemaAttribute(SchemaAttribute schemaAttribute) {
        schemaAttributes.add(schemaAttribute);
    }

    public SchemaLayer getLayer(String name) {
        return getLayer(name, false);
    }
    
    public List<Rule> getRuleLocations() {
		return ruleLocations;
	}

    /**
     * Finds or creates a child in one step: a match needs both the same name and the same
     * group-reference flag. For example, getLayer("a") called twice returns one layer, but a later
     * getLayer("a", true) appends a second child also named "a".
     */
    public SchemaLayer getLayer(String name, boolean isGroupReference) {
        // Consolidate equivalent layers.
        for (SchemaLayer layer : layers) {
            if (layer.name.equals(name) && layer.isGroupReference == isGroupReference) {
                return layer;
            }
        }
        SchemaLayer layer = new SchemaLayer(name, isGroupReference);
        layers.add(layer);
        return layer;
    }

    public List<SchemaLayer> getLayers() {
        return layers;
    }

    public Document buildSchema() {
        Document doc = XmlUtilities.createDocument();
        Element rootElement = (Element)doc.appendChild(doc.createElement("xs:schema"));
        rootElement.setAttribute("xmlns:xs", "http://www.w3.org/2001/XMLSchema");
        rootElement.setAttribute("elementFormDefault", "qualified");
        rootElement.setAttribute("attributeFormDefault", "unqualified");
        ((Element)rootElement.appendChild(doc.createElement("xs:include"))).setAttribute("schemaLocation", "baseTypes.xsd");

        Element resultElement = (Element)rootElement.appendChild(doc.createElement("xs:element"));
        resultElement.setAttribute("name", "result");
        resultElement.setAttribute("type", "resultType");

        // Every top-level layer is passed isRoot true, so each one that is not a group reference
        // joins the parserResult substitution group.
        for (SchemaLayer layer : layers) {
            layer.addToSchema(doc, rootElement, true);
        }
        return doc;
    }

    /**
     * Appends this layer's declaration under elementParent, then recurses into the child layers
     * with isRoot false. As a result, substitutionGroup is only set on elements placed directly
     * under the schema root.
     */
    public void addToSchema(Document doc, Element elementParent, boolean isRoot) {
        if (isGroupReference) {
            Element xsGroup = (Element)elementParent.appendChild(doc.createElement("xs:group"));
            xsGroup.setAttribute("ref", name);
        } else {
            Element xsElement = (Element)elementParent.appendChild(doc.createElement("xs:element"));
            xsElement.setAttribute("name", name);
            if (isRoot) {
                xsElement.setAttribute("substitutionGroup", "parserResult");
            }
            // When an explicit type is set, it is the whole declaration: child layers and
            // attributes are not written for this element.
            if (type != null) {
                xsElement.setAttribute("type", type);
            } else {
                Element attributesParent;
                // With no child layers, the element restricts xs:anyType and its attributes are
                // placed inside that restriction.
                if (layers.isEmpty()) {
                    Element complexType = (Element)xsElement.appendChild(doc.createElement("xs:complexType"));
                    Element complexContent = (Element)complexType.appendChild(doc.createElement("xs:complexContent"));
                    Element restriction = (Element)complexContent.appendChild(doc.createElement("xs:restriction"));
                    XmlUtilities.setAttributeValue(doc, restriction, "base", "xs:anyType");
                    attributesParent = restriction;
                } else {
                    Element complexType = (Element)xsElement.appendChild(doc.createElement("xs:complexType"));
                    Element choice = (Element)complexType.appendChild(doc.createElement("xs:choice"));
                    choice.setAttribute("minOccurs", "0");
                    choice.setAttribute("maxOccurs", "unbounded");
                    for (SchemaLayer layer : layers) {
                        layer.addToSchema(doc, choice, false);
                    }
                    // Attributes are attached to the complexType after the choice, because XML
                    // Schema requires the content model to come before attribute declarations.
                    attributesParent = complexType;
                }

                // The attribute list goes through SchemaAttribute.rationalizeAttributes first, and
                // each entry it returns becomes one xs:attribute with a name and a type.
                for (SchemaAttribute attribute : SchemaAttribute.rationalizeAttributes(schemaAttributes)) {
                    Element xsAttribute = (Element)attributesParent.appendChild(doc.createElement("xs:attribute"));
                    xsAttribute.setAttribute("name", attribute.getName());
                    xsAttribute.setAttribute("type", attribute.getType());
                }
            }
        }
    }
}
