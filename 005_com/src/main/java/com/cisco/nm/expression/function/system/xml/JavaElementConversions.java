package com.cisco.nm.expression.function.system.xml;

import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.expression.function.system.JavaObjectConversions;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Registers functions under the "xml." prefix that call Element methods on XML values.
 */
public class JavaElementConversions
{

    /**
     * Only these Element methods are exposed. Each entry is the full signature text in the form
     * Method.toString() produces.
     */
    private static final String[] allowedMethods =
        {
                "public abstract boolean org.w3c.dom.Element.hasAttribute(java.lang.String)",
                "public abstract boolean org.w3c.dom.Element.hasAttributeNS(java.lang.String,java.lang.String) throws org.w3c.dom.DOMException",
                "public abstract java.lang.String org.w3c.dom.Element.getAttribute(java.lang.String)",
                "public abstract java.lang.String org.w3c.dom.Element.getAttributeNS(java.lang.String,java.lang.String) throws org.w3c.dom.DOMException",
                "public abstract java.lang.String org.w3c.dom.Element.getTagName()",
                "public abstract org.w3c.dom.NodeList org.w3c.dom.Element.getElementsByTagName(java.lang.String)",
                "public abstract org.w3c.dom.NodeList org.w3c.dom.Element.getElementsByTagNameNS(java.lang.String,java.lang.String) throws org.w3c.dom.DOMException",
                "public abstract void org.w3c.dom.Element.removeAttribute(java.lang.String) throws org.w3c.dom.DOMException",
                "public abstract void org.w3c.dom.Element.removeAttributeNS(java.lang.String,java.lang.String) throws org.w3c.dom.DOMException",
                "public abstract void org.w3c.dom.Element.setAttribute(java.lang.String,java.lang.String) throws org.w3c.dom.DOMException",
                "public abstract void org.w3c.dom.Element.setAttributeNS(java.lang.String,java.lang.String,java.lang.String) throws org.w3c.dom.DOMException" };

    /**
     * Create the Function objects for handling Xml Element objects
     *
     * @param registrySet
     */
    public static void createFunctions( FunctionRegistrySet registrySet )
    {
        JavaObjectConversions.createFunctions( org.w3c.dom.Element.class,
                new JavaObjectConversions.JavaConversionFunctionObject()
                {
                    @Override
                    public Object getObject( Value value ) throws TypeException
                    {
                        // A document stands for its document element; the internal node is used,
                        // so changes act on the caller's tree.
                        Node node = value.asInternalXml();
                        if (node.getNodeType() == Node.DOCUMENT_NODE)
                        {
                            return ((Document) node).getDocumentElement();
                        }
                        return node;
                    }
                }, registrySet, "xml.", allowedMethods );
    }

}
