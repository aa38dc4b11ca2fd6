/*
 * Implements xml.getOwnerDocument, returning the Document that holds the given node, or the node
 * itself when it is already a Document.
 */
package com.cisco.nm.expression.function.system.xml;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * xml.getOwnerDocument -- get the Document a node belongs to (the node itself if it is a Document).
 *
 */
public class XmlGetOwnerDocumentFunction extends Function {
    public XmlGetOwnerDocumentFunction() {
        super("xml.getOwnerDocument", "The Document object associated with this node.",
              new String[] { "node" });
    }

    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        if (parameters.size() != 1)
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
        Node node = parameters.get(0).asInternalXml();
        Document document = node.getOwnerDocument();
        // The DOM gives null as the owner of a Document node, so that case is replaced by the node
        // itself; otherwise passing a document would wrap null.
        if (node.getNodeType() == Node.DOCUMENT_NODE)
        	document = (Document)node;
        return new Value(document, false);
    }
}
