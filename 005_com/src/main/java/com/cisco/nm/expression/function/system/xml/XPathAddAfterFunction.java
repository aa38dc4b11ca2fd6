/*
 * Implements xml.xpath_addAfter by reusing XPathAddFunction's argument handling and overriding
 * only the placement steps, so that each imported fragment copy goes directly after a matched
 * node, under that node's parent.
 */
package com.cisco.nm.expression.function.system.xml;

import com.cisco.nm.expression.function.FunctionException;

import java.util.List;

import org.w3c.dom.Node;

public class XPathAddAfterFunction extends XPathAddFunction {

    public XPathAddAfterFunction() {
        super("xml.xpath_addAfter",
                "Add zero or more XML fragments as following siblings of multiple nodes in an XML document, "
                        + "specifying these nodes using an XPath. "
                        + "Returns the modified document (may be unchanged if there were zero matches). "
                        + "Throws xde.xml.InvalidXPathResult exception if the XPath query did not match a set of element nodes.");
    }

    /**
     * Walks the fragments from last to first because every copy is inserted straight after the
     * target. With fragments A and B and target T, B goes in first giving T B, then A gives T A B,
     * so the argument order survives. Each target gets its own deep copy, imported into the result
     * document.
     */
    protected void modifyTargetNodes(Node resultNode, Node[] fragments,
            List<Node> targetNodes) throws FunctionException {
        for (Node targetNode : targetNodes) {
            for (int i = fragments.length - 1; i >= 0; --i) {
                Node fragment = fragments[i];
                Node fragmentCopy = getDocument(resultNode).importNode(
                        fragment, true);
                modifyTargetNode(targetNode, fragmentCopy);
            }
        }
    }

    protected void modifyTargetNode(Node targetNode, Node fragmentCopy)
            throws FunctionException {
        Node parentNode = targetNode.getParentNode();
        if (parentNode != null && parentNode.getNodeType() != Node.DOCUMENT_NODE) {
            // When the target is the last child, getNextSibling returns null, and insertBefore
            // with a null reference appends at the end of the parent, which still places the copy
            // after the target.
            Node siblingNode = targetNode.getNextSibling();
            parentNode.insertBefore(fragmentCopy, siblingNode);
        } else {
            // A target under the document node is the root, and a parentless one is detached;
            // nothing can be inserted beside either.
            throw new FunctionException(
                    "xde.xml.InvalidXPath",
                    "Cannot add nodes after document root");
        }
    }

}
