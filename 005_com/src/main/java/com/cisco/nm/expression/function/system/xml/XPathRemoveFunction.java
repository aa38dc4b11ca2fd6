/*
 * Implements xml.xpath_remove: nodes selected by an XPath are detached in place, attributes from
 * their owner element and every other node from its parent. It then returns the document in a new
 * Value.
 */
package com.cisco.nm.expression.function.system.xml;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/*
 * xml.xpath_remove(document, xpath)
 */
public class XPathRemoveFunction extends AbstractXPathAddFunction {

    public XPathRemoveFunction() {
        super("xml.xpath_remove",
              "Remove XML elements from an XML document, "
                      + "specifying these elements using an XPath. "
                      + "Returns the modified document (may be unchanged if there were zero matches). "
                      + "Throws xde.xml.InvalidXPathResult exception if the XPath query did not match a set of element nodes.",
              new String[] { "document", "xpath" });
    }

    public Value call(FunctionContext context, List<Value> parameters)
        throws FunctionException {
        // Exactly two arguments are required: the document and the XPath.
        if (parameters.size() != 2) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters",
                "Incorrect number of parameters");
        }
        Node resultNode = parameters.get(0).asInternalXml();

        String xpathString = parameters.get(1).asString();

        // This overload of getTargetNodes receives an extra true argument that the add functions
        // do not pass.
        List<Node> targetNodes = getTargetNodes(context, resultNode,
            xpathString, true);

        for (Node targetNode : targetNodes) {
            // In DOM an attribute is not a child, so getParentNode is null for it and removeChild
            // cannot detach it; it is removed through its owner element instead.
            if (targetNode.getNodeType() == Node.ATTRIBUTE_NODE) {
                Attr attr = (Attr) targetNode;
                Element ownerElement = attr.getOwnerElement();
                // An attribute with no owner element is already detached, so it is skipped.
                if (ownerElement != null) {
                    ownerElement.removeAttributeNode(attr);
                }
            } else {
                Node parentNode = targetNode.getParentNode();
                // A node without a parent, such as a matched document node, is left where it is.
                if (parentNode != null) {
                    parentNode.removeChild(targetNode);
                }
            }
        }
        // Unlike the add functions, this always builds a new Value with the one-argument
        // constructor, even when the argument was already of XML type.
        return new Value(resultNode);
    }

}
