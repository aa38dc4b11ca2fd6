/*
 * Implements xml.eq: each of the two XML arguments is lifted to the Document that holds it,
 * XmlUtilities.documentsEqual compares the two documents, and the result is returned as a Boolean
 * value.
 */
package com.cisco.nm.expression.function.system.xml;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Xml equal
 *
 */
public class XmlEQFunction extends Function {
    public XmlEQFunction() {
        super("xml.eq", "XML equals operator." +
        		"<br>Returns TRUE if the two xml documents are equivalent, FALSE otherwise.",
              new String[]{"expr1", "expr2"});
    }

    @Override
    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        if (parameters.size() != 2)
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");
        
        Node xml1 = parameters.get(0).asInternalXml();
        Node xml2 = parameters.get(1).asInternalXml();
        // A node that is not itself a Document is replaced by its owner, so passing two elements
        // compares their whole documents, not just the subtrees under them.
        if (xml1.getNodeType() != Document.DOCUMENT_NODE) {
            xml1 = xml1.getOwnerDocument();
        }
        if (xml2.getNodeType() != Document.DOCUMENT_NODE) {
            xml2 = xml2.getOwnerDocument();
        }
        boolean result = XmlUtilities.documentsEqual((Document) xml1, (Document) xml2);
        return new Value(Boolean.valueOf(result));
    }
}
