/*
 * Registers XML node support into a FunctionRegistrySet: six named integer constants for DOM node
 * types, then a set of functions obtained from JavaObjectConversions for org.w3c.dom.Node under
 * the "xml." prefix. createFunctions is static and is the only entry point, and the class keeps no
 * state besides the constant signature list. The anonymous converter it hands over maps each
 * script Value to a Node with asInternalXml, which lets JavaObjectConversions work on DOM nodes
 * without knowing the script value types.
 */
package com.cisco.nm.expression.function.system.xml;

import com.cisco.nm.expression.function.Constant;
import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.expression.function.system.JavaObjectConversions;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import org.w3c.dom.Node;

/**
 * Function to return an xml object for a value.
 */
public class JavaNodeConversions {

    /**
     * Method signatures in the text form java.lang.reflect.Method.toString gives for
     * org.w3c.dom.Node, passed as the last argument to JavaObjectConversions.createFunctions.
     * There are 24 entries, covering navigation, namespace lookup, node comparison and child
     * insertion, replacement and removal. Node methods not listed here, such as getChildNodes,
     * getOwnerDocument or setNodeValue, are absent from it.
     */
    private static final String[] allowedMethods =
    {
        "public abstract org.w3c.dom.NamedNodeMap org.w3c.dom.Node.getAttributes()",
        "public abstract java.lang.String org.w3c.dom.Node.getNodeName()",
        "public abstract java.lang.String org.w3c.dom.Node.getNodeValue() throws org.w3c.dom.DOMException",
        "public abstract org.w3c.dom.Node org.w3c.dom.Node.appendChild(org.w3c.dom.Node) throws org.w3c.dom.DOMException",
        "public abstract org.w3c.dom.Node org.w3c.dom.Node.cloneNode(boolean)",
        "public abstract org.w3c.dom.Node org.w3c.dom.Node.getFirstChild()",
        "public abstract org.w3c.dom.Node org.w3c.dom.Node.getLastChild()",
        "public abstract java.lang.String org.w3c.dom.Node.getLocalName()",
        "public abstract java.lang.String org.w3c.dom.Node.getNamespaceURI()",
        "public abstract org.w3c.dom.Node org.w3c.dom.Node.getNextSibling()",
        "public abstract short org.w3c.dom.Node.getNodeType()",
        "public abstract org.w3c.dom.Node org.w3c.dom.Node.getParentNode()",
        "public abstract java.lang.String org.w3c.dom.Node.getPrefix()",
        "public abstract org.w3c.dom.Node org.w3c.dom.Node.getPreviousSibling()",
        "public abstract boolean org.w3c.dom.Node.hasAttributes()",
        "public abstract boolean org.w3c.dom.Node.hasChildNodes()",
        "public abstract org.w3c.dom.Node org.w3c.dom.Node.insertBefore(org.w3c.dom.Node,org.w3c.dom.Node) throws org.w3c.dom.DOMException",
        "public abstract boolean org.w3c.dom.Node.isDefaultNamespace(java.lang.String)",
        "public abstract boolean org.w3c.dom.Node.isEqualNode(org.w3c.dom.Node)",
        "public abstract boolean org.w3c.dom.Node.isSameNode(org.w3c.dom.Node)",
        "public abstract java.lang.String org.w3c.dom.Node.lookupNamespaceURI(java.lang.String)",
        "public abstract java.lang.String org.w3c.dom.Node.lookupPrefix(java.lang.String)",
        "public abstract org.w3c.dom.Node org.w3c.dom.Node.removeChild(org.w3c.dom.Node) throws org.w3c.dom.DOMException",
        "public abstract org.w3c.dom.Node org.w3c.dom.Node.replaceChild(org.w3c.dom.Node,org.w3c.dom.Node) throws org.w3c.dom.DOMException"
    };

    /**
     * Adds the six constants through set.addFunction first and only then delegates, so all of them
     * are in the registry before the Node functions are created.
     */
    public static void createFunctions(FunctionRegistrySet set) {
        // Each constant boxes the DOM node-type code as an Integer. For example,
        // xml.TYPE_ELEMENT_NODE holds 1 and xml.TYPE_TEXT_NODE holds 3, the codes Node.getNodeType
        // reports for those kinds, so scripts can compare a node's type against these names.
        set.addFunction(new Constant("xml.TYPE_ATTRIBUTE_NODE", new Value(Integer.valueOf(Node.ATTRIBUTE_NODE)),
                "The node is an Attribute node"));
        set.addFunction(new Constant("xml.TYPE_CDATA_SECTION_NODE", new Value(Integer.valueOf(Node.CDATA_SECTION_NODE)),
                "The node is a CDATA Node"));
        set.addFunction(new Constant("xml.TYPE_COMMENT_NODE", new Value(Integer.valueOf(Node.COMMENT_NODE)),
                "The node is a Comment node"));
        set.addFunction(new Constant("xml.TYPE_DOCUMENT_NODE", new Value(Integer.valueOf(Node.DOCUMENT_NODE)),
                "The node is a Document node"));
        set.addFunction(new Constant("xml.TYPE_ELEMENT_NODE", new Value(Integer.valueOf(Node.ELEMENT_NODE)),
                "The node is an Element node"));
        set.addFunction(new Constant("xml.TYPE_TEXT_NODE", new Value(Integer.valueOf(Node.TEXT_NODE)),
                "The node is a Text node"));
        // Hands Node.class, the converter below, the registry, the "xml." name prefix and
        // allowedMethods to JavaObjectConversions.createFunctions.
        JavaObjectConversions.createFunctions(Node.class,
                new JavaObjectConversions.JavaConversionFunctionObject() {
                    @Override
                    public Object getObject(final Value value)
                        throws TypeException {
                        // Turns the argument Value into its DOM Node; a TypeException from
                        // asInternalXml goes out of getObject unchanged.
                        return value.asInternalXml();
                    }
                },
                set, "xml.", allowedMethods);
    }

}
