/*
 * Implements the location-path form xml.add: a location string is parsed by
 * XmlExpressionProcessor, and the fragments are added by xmlAddFragments, which receives both the
 * owning Document and the start node. Its own description says nodes along the path are created
 * when absent, and marks it deprecated in favour of xml.xpath_add.
 */
package com.cisco.nm.expression.function.system.xml;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.xmllocation.XmlExpressionProcessor;
import com.cisco.nm.expression.xmllocation.XmlLocationParser;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class XmlAddFunction extends Function {

    public XmlAddFunction() {
        super(
                "xml.add",
                "add zero or more XML fragments to an XML document. Creates nodes along the location path if they do not exist. NOTE -- deprecated in favour of xml.xpath_add.",
                new String[] { "document", "location", "..." });
    }

    public Value call(FunctionContext context, List<Value> parameters)
            throws FunctionException {
        // The document and the location are required; any further arguments are fragments, and
        // there may be none.
        if (parameters.size() < 2) {
            throw new FunctionException(
                    "xde.builtin.WrongNumberOfParameters",
                    "Incorrect number of parameters");
        }
        Value sourceVal = parameters.get(0);
        Node resultNode = sourceVal.asInternalXml();
        Document document;
        // getOwnerDocument returns null for a Document, so a Document argument is used directly,
        // and any other node supplies its owner.
        if (resultNode instanceof Document) {
            document = (Document) resultNode;
	} else {
            document = resultNode.getOwnerDocument();
	}

        String locationString = parameters.get(1).asString();
        XmlLocationParser.XmlLocation location = XmlExpressionProcessor
                .getXmlLocation(locationString);

        // Fragment slots are the parameter count minus the two fixed arguments; four parameters
        // give two fragments.
        Document[] fragments = new Document[parameters.size() - 2];
        for (int i = 2; i < parameters.size(); i++) {
            // Each fragment is taken with asXml as a whole Document, unlike xml.xpath_add, which
            // uses asInternalXml and unwraps a Document to its document element.
            fragments[i-2] = parameters.get(i).asXml();
        }

        XmlExpressionProcessor.xmlAddFragments(document,
                resultNode, location, fragments);

        // An argument already of XML type is returned itself; any other source gets a new Value
        // wrapping the modified node.
        if (sourceVal.getValueType() == Value.ValueType.XML) {
            return sourceVal;
        } else {
            return new Value(resultNode, false);
        }
    }

    public Value getType(List<Value> parameterTypes){
        // The result type is derived by getTypeFromExecution from the parameter types.
        return getTypeFromExecution(parameterTypes);
    }
}
