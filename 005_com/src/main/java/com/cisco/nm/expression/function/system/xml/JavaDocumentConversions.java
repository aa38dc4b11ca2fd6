/*
 * Registers expression functions under the "xml." prefix that call a fixed set of
 * org.w3c.dom.Document methods. It does this by giving JavaObjectConversions the Document class, a
 * converter from Value to Document, and the list of permitted method signatures. The converter
 * lets a Value that holds any XML node stand for the Document the node belongs to.
 */
package com.cisco.nm.expression.function.system.xml;

import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.expression.function.system.JavaObjectConversions;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class JavaDocumentConversions
{

    /**
     * Thirteen Document method signatures, each written as java.lang.reflect.Method.toString
     * prints it, with the throws clause included.
     */
    private static final String[] allowedMethods =
        {
                "public abstract org.w3c.dom.Node org.w3c.dom.Document.adoptNode(org.w3c.dom.Node) throws org.w3c.dom.DOMException",
                "public abstract org.w3c.dom.CDATASection org.w3c.dom.Document.createCDATASection(java.lang.String) throws org.w3c.dom.DOMException",
                "public abstract org.w3c.dom.Attr org.w3c.dom.Document.createAttribute(java.lang.String) throws org.w3c.dom.DOMException",
                "public abstract org.w3c.dom.Attr org.w3c.dom.Document.createAttributeNS(java.lang.String,java.lang.String) throws org.w3c.dom.DOMException",
                "public abstract org.w3c.dom.Comment org.w3c.dom.Document.createComment(java.lang.String)",
                "public abstract org.w3c.dom.Element org.w3c.dom.Document.createElement(java.lang.String) throws org.w3c.dom.DOMException",
                "public abstract org.w3c.dom.Element org.w3c.dom.Document.createElementNS(java.lang.String,java.lang.String) throws org.w3c.dom.DOMException",
                "public abstract org.w3c.dom.Text org.w3c.dom.Document.createTextNode(java.lang.String)",
                "public abstract org.w3c.dom.Element org.w3c.dom.Document.getDocumentElement()",
                "public abstract java.lang.String org.w3c.dom.Document.getDocumentURI()",
                "public abstract org.w3c.dom.NodeList org.w3c.dom.Document.getElementsByTagName(java.lang.String)",
                "public abstract org.w3c.dom.NodeList org.w3c.dom.Document.getElementsByTagNameNS(java.lang.String,java.lang.String)",
                "public abstract org.w3c.dom.Node org.w3c.dom.Document.importNode(org.w3c.dom.Node,boolean) throws org.w3c.dom.DOMException" };

    /**
     * Create the Function objects for handling Xml Document objects
     * 
     * @param registrySet
     */
    public static void createFunctions( FunctionRegistrySet registrySet )
    {
        JavaObjectConversions.createFunctions( Document.class,
                new JavaObjectConversions.JavaConversionFunctionObject()
                {
                    @Override
                    public Object getObject( Value value ) throws TypeException
                    {
                        Node node = value.asInternalXml();
                        // A document node is returned as it is. Any other node, such as an element
                        // taken from an xpath result, yields its owner document, so a call like
                        // createElement acts on the whole tree that contains that node.
                        if (node.getNodeType() == Node.DOCUMENT_NODE)
                        {
                            return node;
                        }
                        return node.getOwnerDocument();
                    }
                }, registrySet, "xml.", allowedMethods );
    }

}
