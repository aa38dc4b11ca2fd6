/*
 * Implements xml.getTextContent, joining the values of a node's direct text and CDATA children
 * into one string in document order.
 */
package com.cisco.nm.expression.function.system.xml;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Node;

/**
 * xml.getTextContent -- get values of child nodes (#text or <!\[CDATA\[]]> combined into single string).
 *
 */
public class XmlGetTextContentFunction extends Function {
    public XmlGetTextContentFunction() {
        super("xml.getTextContent", "Returns the text content of its descendants.",
              new String[] { "node" });
    }

    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        if (parameters.size() != 1)
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");

        Node node = parameters.get(0).asInternalXml();
        StringBuilder result = new StringBuilder();
        Node child = node.getFirstChild();
        while (child != null) {
            // Only immediate children are read and element children are skipped, so text inside
            // nested elements is left out. For <a>x<b>y</b><![CDATA[z]]></a> the result is xz. A
            // node with no such children gives an empty string.
            if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE)
                result.append(child.getNodeValue());
            child = child.getNextSibling();
        }
        return new Value(result.toString());
    }
}
