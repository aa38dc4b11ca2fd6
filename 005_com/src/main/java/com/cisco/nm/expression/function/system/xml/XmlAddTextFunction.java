/*
 * Implements xml.addText, which takes an XML value, a location string and a text, and writes the
 * text into the XML through XmlExpressionProcessor. The location string is parsed into an
 * XmlLocation first. xmlAddText then changes the node's tree in place, and the result wraps that
 * same node.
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

public class XmlAddTextFunction extends Function {
    
    public XmlAddTextFunction() {
        super("xml.addText", "add text to an XML document" +
              "Creates nodes along the location path if they do not exist. NOTE -- deprecated in favour of xml.xpath_addText.", new String[] {"document", "location", "text"});
    }

    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        if (parameters.size() != 3)
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect number of parameters");
        
        Value xmlValue = parameters.get(0);
        Node xmlNode = xmlValue.asInternalXml();
        Document document;
        // xmlAddText needs the owning Document as well as the node, and the DOM gives a Document
        // node no owner, so a document is used directly.
        if (xmlNode instanceof Document)
            document = (Document) xmlNode;
        else
            document = xmlNode.getOwnerDocument();
        String xdePath = parameters.get(1).asString();
        XmlLocationParser.XmlLocation xmlLocation = XmlExpressionProcessor.getXmlLocation(xdePath);
        String text = parameters.get(2).asString();
        XmlExpressionProcessor.xmlAddText(document, xmlNode, xmlLocation, text);
        // An input that is already XML-typed is handed back as the same Value object, so the
        // caller sees the edited tree through it.
        if (xmlValue.getValueType() == Value.ValueType.XML) {
            return xmlValue;
        }
        else {
            // it's not an XML type value, so return an untyped Value instance.
            return new Value(xmlNode, false);
        }
    }

        /**
         * No fixed result type is declared; getTypeFromExecution derives it from the parameter
         * types.
         */
        @Override
    public Value getType(List<Value> parameterTypes) {
        return getTypeFromExecution(parameterTypes);
    }

}
