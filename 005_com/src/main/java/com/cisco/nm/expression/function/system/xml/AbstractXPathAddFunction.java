package com.cisco.nm.expression.function.system.xml;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.XmlUtilities;

import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.TransformerException;

import org.apache.xpath.objects.XObject;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeIterator;

/**
 * Base class to handle common methods for the xpath add functions
 * 
 */
public abstract class AbstractXPathAddFunction extends Function {

    /**
     * Constructor
     * 
     * @param name
     * @param description
     * @param paramNames
     */
    public AbstractXPathAddFunction(String name, String description, String[] paramNames) {
        super(name, description, paramNames);
    }

    /**
     * Convenience method for item adding methods *
     * 
     * @param context
     * @param targetNode
     * @param xpathString
     * @return
     * @throws FunctionException
     */
    protected List<Node> getTargetNodes(FunctionContext context, Node targetNode, String xpathString)
            throws FunctionException {
        // By default only element and document nodes are accepted.
        return getTargetNodes(context, targetNode, xpathString, false);
    }

    /**
     * Create a list of target nodes from an XPathString *
     * 
     * @param context
     * @param targetNode
     * @param xpathString
     * @param allowAllNodeTypes -
     *            whether or not to allow things other than element nodes in the
     *            node set
     * @return the list of target nodes
     * @throws FunctionException
     */
    protected List<Node> getTargetNodes(FunctionContext context, Node targetNode, String xpathString,
            boolean allowAllNodeTypes) throws FunctionException {

        // run the target node xpath and ensure it is a valid NodeSet result
        XObject xpathResult;
        try {
            // An XPath evaluation error becomes XPathRunFailed, and the message includes the
            // expression text.
            xpathResult = XmlUtilities.evalXPath(context.getXPathContext(), targetNode, xpathString);

        } catch (TransformerException te) {
            throw new FunctionException("xde.xml.XPathRunFailed", "Failed to run XPath \"" + xpathString + "\": "
                    + te.getMessage());
        }

        // check the result
        int resultType = xpathResult.getType();
        List<Node> targetNodes = new ArrayList<Node>();

        // Only node-set results are accepted. A string, number or boolean result throws
        // InvalidXPathResult.
        if (resultType == XObject.CLASS_NODESET) {
            // Passed - so get the resulting nodes
            NodeIterator nodeIter = null;
            try {
                nodeIter = xpathResult.nodeset();
            } catch (TransformerException te) {
                throw new FunctionException("xde.xml.InvalidXPathResult",
                        "Failed to obtain node set from XPath result: " + te.getMessage());
            }

            // iterate over nodeset
            Node currentNode = nodeIter.nextNode();
            while (currentNode != null) {

                // check node type - element
                short nodeType = currentNode.getNodeType();
                // Element and document nodes are always accepted. CDATA, text and attribute nodes
                // are accepted only when allowAllNodeTypes is set. Any other node type, such as a
                // comment, aborts the whole call and discards the nodes already collected.
                if (nodeType == Node.ELEMENT_NODE) {
                    targetNodes.add(currentNode);
                } else if (nodeType == Node.DOCUMENT_NODE) {
                    targetNodes.add(currentNode);
                } else if (allowAllNodeTypes && (nodeType == Node.CDATA_SECTION_NODE)) {
                    targetNodes.add(currentNode);
                } else if (allowAllNodeTypes && (nodeType == Node.TEXT_NODE)) {
                    targetNodes.add(currentNode);
                } else if (allowAllNodeTypes && (nodeType == Node.ATTRIBUTE_NODE)) {
                    targetNodes.add(currentNode);
                } else {
                    // Sub types of attributes are not checked.
                    // Failed - any other type of node but element and not allowing all node types
                    throw new FunctionException("xde.xml.InvalidXPathResult",
                            "XPath result node set contained non-element match, type was Node constant " + nodeType);
                }

                // next node in nodeset
                currentNode = nodeIter.nextNode();
            }
        } else {
            // failed - non node set result
            throw new FunctionException("xde.xml.InvalidXPathResult",
                    "XPath result was not a node set, result type was XObject constant " + resultType);
        }

        // A node set with no matches returns an empty list, not an error.
        return targetNodes;
    }

    /**
     * get the root document for the given node
     * 
     * @param node
     * @return
     */
    public Document getDocument(Node node) {
        Document result = null;
        // A Document is its own root; its getOwnerDocument would return null, so it is returned
        // directly.
        if (node instanceof Document) {
            return (Document) node;
        } else {
            result = node.getOwnerDocument();
        }
        return result;
    }
}
