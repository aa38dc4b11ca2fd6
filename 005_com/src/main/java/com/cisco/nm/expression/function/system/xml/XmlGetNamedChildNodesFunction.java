/*
 * Implements xml.getNamedChildNodes, which collects every direct child of a node whose node name
 * equals a given string into a list Value.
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
 * xml.getNamedChildNodes -- get a list of the child nodes with a given node name.
 *
 */
public class XmlGetNamedChildNodesFunction extends Function {
    public XmlGetNamedChildNodesFunction() {
        super("xml.getNamedChildNodes", "A List of Nodes that contains all children of this node that have a given node name.",
              new String[] { "node", "name" });
    }

    public Value call(FunctionContext context, List<Value> parameters) throws FunctionException {
        if (parameters.size() != 2)
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");

        Node node = parameters.get(0).asInternalXml();
        String name = parameters.get(1).asString();

        List<Value> result = new ArrayList<Value>();
        // Children are visited in document order, one level deep, and matched case-sensitively on
        // the qualified name. For <a><p:b/><b/><b/></a>, the name b returns the last two children
        // and p:b returns the first. No match gives an empty list.
        Node child = node.getFirstChild();
        while (child != null) {
            if (child.getNodeName().equals(name))
                result.add(new Value(child, false));
            child = child.getNextSibling();
        }
        return new Value(result, false);
    }
}
