/*
 * Implements xml.xpath_addBefore by overriding only the placement step of XPathAddFunction: each
 * fragment copy is inserted as the sibling immediately before a matched node.
 */
package com.cisco.nm.expression.function.system.xml;

import com.cisco.nm.expression.function.FunctionException;

import org.w3c.dom.Node;

public class XPathAddBeforeFunction extends XPathAddFunction {

    public XPathAddBeforeFunction() {
        super(
                "xml.xpath_addBefore",
                "Add zero or more XML fragments as preceding siblings of multiple nodes in an XML document, "
                        + "specifying these nodes using an XPath. "
                        + "Returns the modified document (may be unchanged if there were zero matches). "
                        + "Throws xde.xml.InvalidXPathResult exception if the XPath query did not match a set of element nodes.");
    }

    /**
     * The inherited modifyTargetNodes calls this in fragment order. Inserting each copy just
     * before the same target keeps that order: fragments A then B placed before T give A B T.
     */
    protected void modifyTargetNode(Node targetNode, Node fragmentCopy)
            throws FunctionException {
        Node parentNode = targetNode.getParentNode();
        if (parentNode != null && parentNode.getNodeType() != Node.DOCUMENT_NODE) {
            // A target under the document node is the root, and a parentless one is detached, so
            // nothing can precede either.
            parentNode.insertBefore(fragmentCopy, targetNode);
        } else {
            // The exception ends the whole call, and insertions already made into the result node
            // by earlier iterations of the loop are not undone here.
            throw new FunctionException(
                    "xde.xml.InvalidXPath",
                    "Cannot add nodes before document root");
        }
    }

}
