/*
 * Implements xml.xpath_add and serves as the base of the before and after variants. call converts
 * the arguments, resolves the XPath to target nodes and passes both to modifyTargetNodes. That
 * method imports a deep copy of every fragment into the result document for each target and hands
 * it to modifyTargetNode. Subclasses override only those two steps to change where copies land,
 * and the document is modified in place and returned.
 */
package com.cisco.nm.expression.function.system.xml;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class XPathAddFunction extends AbstractXPathAddFunction {

    public XPathAddFunction() {
        this("xml.xpath_add",
            "Add zero or more XML fragments as children of multiple nodes in an XML document, "
                    + "specifying these nodes using an XPath. "
                    + "Returns the modified document (may be unchanged if there were zero matches). "
                    + "Throws xde.xml.InvalidXPathResult exception if the XPath query did not match a set of element nodes.");
    }

    /**
     * Lets subclasses register under their own name and description while keeping the document,
     * XPath and variadic fragments parameters.
     */
    protected XPathAddFunction(String name, String description) {
        super(
                name,
                description,
                new String[] { "document", "xpath", "..." });
    }

    public final Value call(FunctionContext context, List<Value> parameters)
            throws FunctionException {
        // Only the document and the XPath are required, so a call with no fragments is accepted
        // and changes nothing.
        if (parameters.size() < 2) {
            throw new FunctionException(
                    "xde.builtin.WrongNumberOfParameters",
                    "Incorrect number of parameters");
        }
        Value sourceVal = parameters.get(0);
        Node resultNode = sourceVal.asInternalXml();

        String xpathString = parameters.get(1).asString();

        // The two fixed arguments come before the fragments, so there are size minus 2 fragments.
        // With five parameters, indices 2 to 4 fill fragments[0] to fragments[2].
        Node[] fragments = new Node[parameters.size() - 2];
        for (int i = 2; i < parameters.size(); i++) {
            Node node = parameters.get(i).asInternalXml();
            if (node.getNodeType() == Node.DOCUMENT_NODE) {
                // if the fragment to be added is a document, then use
                // its document element
                node = ((Document) node).getDocumentElement();
            }
            fragments[i - 2] = node;
        }

        List<Node> targetNodes = getTargetNodes(context, resultNode,
                xpathString);

        // Every fragment is converted before the targets are looked up, so a fragment argument
        // that fails asInternalXml stops the call before the document is modified.
        modifyTargetNodes(resultNode, fragments, targetNodes);

        // An argument already of XML type is returned as is; any other source gets a new Value
        // around the modified node.
        if (sourceVal.getValueType() == Value.ValueType.XML) {
            return sourceVal;
        } else {
            return new Value(resultNode, false);
        }
    }

    /**
     * Imports a separate deep copy for every pair of target and fragment, so two targets and three
     * fragments make six copies. importNode ties each copy to the result document, and one node
     * cannot sit under two parents.
     */
    protected void modifyTargetNodes(Node resultNode, Node[] fragments,
            List<Node> targetNodes) throws FunctionException {
        for (Node targetNode : targetNodes) {
            for (Node fragment : fragments) {
                Node fragmentCopy = getDocument(resultNode).importNode(
                        fragment, true);
                modifyTargetNode(targetNode, fragmentCopy);
            }
        }
    }

    /**
     * Default placement: each copy becomes the last child, so the fragments follow any existing
     * children in argument order.
     */
    protected void modifyTargetNode(Node targetNode, Node fragmentCopy)
            throws FunctionException {
        targetNode.appendChild(fragmentCopy);
    }

}
