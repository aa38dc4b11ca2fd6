/*
 * Holds the mutable state that XTX rules share while parsing. This is the result document being
 * built, the output node that new content goes under, the source section being read, and an XPath
 * context for evaluating expressions. Rules move the current node and section as they descend. The
 * copy constructor shares the same document and XPath context by reference, so a copy can move its
 * own node or section while still writing into the same result.
 */
package com.cisco.nm.xtx.parser.engine;

import com.cisco.nm.bp.parser.common.XmlSection;
import com.cisco.nm.util.XmlUtilities;

import org.apache.xpath.XPathContext;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XtxParseContext {

    private Document doc;
    private Node currentNode;
    private XmlSection currentSection;
    private XPathContext xPathContext;

    /**
     * Copies references only, so the copy and the original build one shared result document.
     */
    public XtxParseContext(XtxParseContext other) {
        doc = other.doc;
        currentNode = other.currentNode;
        currentSection = other.currentSection;
        xPathContext = other.xPathContext;
    }

    /**
     * Creates a context with a new, empty result document, using the given
     * node as the source section.
     *
     * @param node
     */
    public XtxParseContext(Node node) {
        doc = XmlUtilities.createDocument();
        // Output starts at the document node itself, so getCurrentElement can only be used once a
        // rule has moved the current node to an element.
        currentNode = doc;
        currentSection = new XmlSection(null, node);
        xPathContext = XmlUtilities.getXPathContext();
    }

    public XmlSection getCurrentSection() {
        return currentSection;
    }

    public XPathContext getXPathContext() {
        return xPathContext;
    }

    public void setCurrentSection(XmlSection currentSection) {
        this.currentSection = currentSection;
    }

    public Document getResultDocument() {
        return doc;
    }

    public Node getCurrentNode() {
        return currentNode;
    }

    /**
     * Casts without checking, so it throws ClassCastException while the current node is the
     * document or any other non-element node.
     */
    public Element getCurrentElement() {
        return (Element) currentNode;
    }

    public void setCurrentNode(Node currentElement) {
        this.currentNode = currentElement;
    }

}
