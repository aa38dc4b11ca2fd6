/*
 * Implements xml.removeNamespaces. It finds the root element of the input, has
 * XmlUtilities.removeNamespaces build a namespace-free element for a newly created Document, and
 * returns that Document.
 */
package com.cisco.nm.expression.function.system.xml;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Removes namespaces from the XML passed to it.
 *
 */
public class XmlRemoveNamespacesFunction extends Function
{
    public XmlRemoveNamespacesFunction()
    {
        super("xml.removeNamespaces", "Removes any namespaces from a XML document, returns a new document", new String[] { "document" });
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException
    {
        Value inValue = parameters.get(0);
        Node rootNode = inValue.asInternalXml();
        Element rootElement = null;
        // A Document is reduced to its document element, and an Element is used directly. Any
        // other node type, such as a text node, fails with xde.fn.CallFailed.
        if(rootNode.getNodeType() == Node.DOCUMENT_NODE){
        	rootElement = ((Document)rootNode).getDocumentElement();
        }else if(rootNode.getNodeType() == Node.ELEMENT_NODE){
        	rootElement = (Element)rootNode;
        }else{
        	throw new FunctionException("xde.fn.CallFailed", "Invalid XML input document");
        }
        
    	Document doc = XmlUtilities.createDocument(false);
        // The new document is passed in so that the element returned belongs to it and can be
        // appended as its root.
        Element newRoot = XmlUtilities.removeNamespaces(doc, rootElement);
        
        doc.appendChild(newRoot);
        Value resultValue = new Value(doc, false);
		return resultValue;
	}

    @Override
    public Value getType(List<Value> parameters) {
        return getTypeFromExecution(parameters);
    }

}
