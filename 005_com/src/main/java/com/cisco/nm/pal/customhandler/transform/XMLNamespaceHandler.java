/*
 * Strips namespace information from an XML value held in a handler property and stores the result
 * in another property as a new XML document value. handle reads the input value and accepts either
 * a whole document or a single element as its root. It builds a namespace-free counterpart of that
 * root in a fresh document through XmlUtilities.removeNamespaces and writes that document to the
 * output property.
 */
package com.cisco.nm.pal.customhandler.transform;

import com.cisco.nm.pal.handler.HandlerContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProperties;
import com.cisco.nm.pal.handler.InOutHandler;
import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Extracts an XML Value from the input property given, removes all namespace
 * info from it, and puts it into the output property.
 * 
 */

public class XMLNamespaceHandler extends InOutHandler
{
    public XMLNamespaceHandler()
    {
        super("CLI_COMMAND", HandlerProperties.OUTPUTS);
    }

    @Override
    public void handle(ThreadLocalUtils utils, HandlerContext handlerContext,
        HandlerProperties handlerProperties) throws HandlerException
    {
        // A missing property, a value that is not XML, a null node and an unsupported node type
        // each fail with their own message, so the cause can be read from the error text.
        Value inValue = handlerProperties.getPropertyValue(getInPropertyName());

        if (inValue == null)
        {
            throw new HandlerException(
                HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                "Failed to find input handler property");
        }

        Node rootNode;
        try
        {
            rootNode = inValue.asInternalXml();
        }
        catch (TypeException e)
        {
            throw new HandlerException(
                HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                "Handler input was not an XML document", e);
        }
        if (rootNode == null)
        {
            throw new HandlerException(
                HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                "Failed to find input handler property node");
        }

        Element rootElement;
        // A Document is unwrapped to its document element; any other node type, such as a text
        // node, is rejected.
        if (rootNode.getNodeType() == Node.DOCUMENT_NODE)
        {
            rootElement = ((Document)rootNode).getDocumentElement();
        }
        else if (rootNode.getNodeType() == Node.ELEMENT_NODE)
        {
            rootElement = (Element)rootNode;
        }
        else
        {
            throw new HandlerException(
                HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                "Failed to find input handler property element");
        }

        // newRoot is created for doc, so it can be appended directly as that document's single
        // root element.
        Document doc = XmlUtilities.createDocument(false);
        Element newRoot = XmlUtilities.removeNamespaces(doc, rootElement);
        doc.appendChild(newRoot);

        Value resultValue = new Value(doc, false);
        
        handlerProperties.setPropertyValue(getOutPropertyName(), resultValue);
    }
}
