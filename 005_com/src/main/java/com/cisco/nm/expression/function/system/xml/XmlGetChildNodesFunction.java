/*
 * Implements xml.getChildNodes, returning a list Value with one Value for each direct child of the
 * given node.
 */
package com.cisco.nm.expression.function.system.xml;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

/**
 * xml.getChildNodes -- get a list of all child nodes of a node.
 *
 */
public class XmlGetChildNodesFunction extends Function {
    public XmlGetChildNodesFunction() {
        super("xml.getChildNodes", "A List of Nodes that contains all children of this node.",
              new String[] { "node" });
    }

    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        if (parameters.size() != 1)
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");

        Node node = parameters.get(0).asInternalXml();

        List<Value> result = new ArrayList<Value>();
        // The walk goes from firstChild along nextSibling, so children come in document order and
        // every node type is kept: text, comments and CDATA as well as elements. A node without
        // children gives an empty list, and grandchildren are never visited.
        Node child = node.getFirstChild();
        while (child != null) {
            result.add(new Value(child, false));
            child = child.getNextSibling();
        }
        return new Value(result, false);
    }
}
