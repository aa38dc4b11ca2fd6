/*
 * Implements xml.xpath_addAttributes: it selects nodes in a document with an XPath and sets every
 * entry of a script map as a string attribute on each selected element. The document node is
 * changed in place. The function returns the original argument when that is already of XML type,
 * or otherwise a new Value wrapping the node.
 */
package com.cisco.nm.expression.function.system.xml;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/*
 * xml.xpath_addAttributes(document, xpath, mapOfAttributes)
 */
public class XPathAddAttributesFunction extends AbstractXPathAddFunction {

    public XPathAddAttributesFunction() {
        super("xml.xpath_addAttributes",
                "Add zero or more attributes to elements in an XML document, " +
                        "specifying these elements using an XPath. " +
                        "Throws xde.xml.InvalidXPathResult exception if the XPath query did not match a set of element nodes.",
                new String[] { "document", "xpath", "map" });
    }

    @Override
    public final Value call(FunctionContext context, List<Value> parameters)
                throws FunctionException {
        // Exactly three arguments are required: the document, the XPath string and the attribute
        // map.
        if (parameters.size() != 3) {
            throw new FunctionException(
                    "xde.builtin.WrongNumberOfParameters",
                    "Incorrect number of parameters");
        }
        Value sourceVal = parameters.get(0);
        Node resultNode = sourceVal.asInternalXml();

        String xpathString = parameters.get(1).asString();
        Map<String, Value> attributes = parameters.get(2).asInternalMap();

        List<Node> targetNodes = getTargetNodes(context, resultNode,
                xpathString);

        for (Node targetNode : targetNodes) {
            // Matched nodes that are not elements, such as text or attribute nodes, are skipped
            // without an error.
            if (targetNode instanceof Element) {
                Element targetElem = (Element) targetNode;
                for (Map.Entry<String, Value> entry : attributes.entrySet()) {
                    // setAttribute replaces an existing attribute of the same name, so a key
                    // already present on the element is overwritten with the new string. An empty
                    // map leaves every element unchanged.
                    targetElem.setAttribute(entry.getKey(), entry.getValue().asString());
                }
            }

        }
        // An argument already of XML type is handed back as is; any other source is wrapped around
        // the modified node.
        if (sourceVal.getValueType() == Value.ValueType.XML) {
            return sourceVal;
        } else {
            return new Value(resultNode, false);
        }
    }
}
