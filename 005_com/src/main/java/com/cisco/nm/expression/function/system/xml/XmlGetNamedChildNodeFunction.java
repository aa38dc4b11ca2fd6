/*
 * Implements xml.getNamedChildNode, which scans a node's direct children and returns the first one
 * whose node name equals a given string.
 */
package com.cisco.nm.expression.function.system.xml;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Node;

/**
 * xml.getNamedChildNode -- get the first child node with a given node name.
 *
 */
public class XmlGetNamedChildNodeFunction extends Function {
    public XmlGetNamedChildNodeFunction() {
        super("xml.getNamedChildNode", "The first child Node that matches a given node name.",
              new String[] { "node", "name" });
    }

    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        if (parameters.size() != 2)
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");

        Node node = parameters.get(0).asInternalXml();
        String name = parameters.get(1).asString();
        Node child = node.getFirstChild();
        while (child != null) {
            // The match is a case-sensitive equals on getNodeName. For a DOM node that is the
            // qualified name with any prefix, or a fixed name such as #text, so the name #text
            // returns the first text child.
            if (child.getNodeName().equals(name))
                return new Value(child, false);
            child = child.getNextSibling();
        }
        // With no matching child, the result is a default-constructed Value.
        return new Value();
    }
}
