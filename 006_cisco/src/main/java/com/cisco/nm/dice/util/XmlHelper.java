/*
 * Parses XML into DOM documents or SAX streams, and searches and prints DOM trees. Each of the two
 * parser factories is created on first use with external general and parameter entities turned
 * off, then kept in a static field. Every call gets a new builder or parser from its factory. The
 * search helpers walk nodes depth-first in document order. The text helpers read Text node values
 * beneath the elements they match.
 */
package com.cisco.nm.dice.util;

import com.cisco.nm.util.Str;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XmlHelper {

    /**
     * Only assigned inside the getters below, and never reset.
     */
    private static DocumentBuilderFactory _DocumentBuilderFactory;
    private static SAXParserFactory _SAXParserFactory;

    public static DocumentBuilder getDocumentBuilder() throws ParserConfigurationException {
	if (null == _DocumentBuilderFactory) {
	    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
	    // do not resolve external entities
	    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
	    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	    _DocumentBuilderFactory = factory;
	}
	// The configured factory is reused, but each caller gets its own builder.
	return _DocumentBuilderFactory.newDocumentBuilder();
    }

    public static Document getDOM(InputStream in) throws SAXException, IOException, ParserConfigurationException {
	return getDocumentBuilder().parse(in);
    }

    public static Node searchFirstNodeByTagName(Document doc, String tagname) {
	return searchFirstNodeByTagName(doc.getDocumentElement(), tagname);
    }

    // recursive
    public static Node searchFirstNodeByTagName(Node node, String tagname) {
	// Pre-order search, testing the node before its children, so with nested matches the outermost
	// and earliest one is returned. A null node or no match gives null.
	if (node != null) {
	    if (tagname.equals(node.getNodeName())) {
		return node;
	    }
	    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
		Node result = searchFirstNodeByTagName(child, tagname);
		if (result != null) {
		    return result;
		}
	    }
	}
	return null;
    }

    public static String getTextOfElement(InputStream in, String elmtName) throws SAXException, IOException, ParserConfigurationException {
	return getTextOfElement(getDOM(in), elmtName);
    }

    /**
     * Scans matches in document order and returns the first direct Text child of the first element
     * that has one. Elements holding only child elements or CDATA nodes are skipped, and null
     * comes back when nothing qualifies.
     */
    public static String getTextOfElement(Document doc, String elmtName) {
	NodeList nodes = doc.getElementsByTagName(elmtName);
	if (nodes != null) {
	    int n = nodes.getLength();
	    for (int i = 0; i < n; i++) {
		Node node = nodes.item(i);
		if (node != null) {
		    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.TEXT_NODE) {
			    return child.getNodeValue();
			}
		    }
		}
	    }
	}
	return null;
    }

    public static String getTextOfFirstChild(Node node, String tagname) {
	// '#text' is the DOM node name of Text nodes, so this finds the first text anywhere under the
	// first tagname element, possibly inside a nested child. A missing element makes the outer
	// search return null.
	Node child = searchFirstNodeByTagName(searchFirstNodeByTagName(node, tagname), "#text");
	if (child != null && child.getNodeType() == Node.TEXT_NODE) {
	    return child.getNodeValue();
	}
	return null;
    }

    public static String[] getTextsOfAllChildren(Node node, String tagname) {
	List textList = new ArrayList();
	getTextsOfAllChildren1(node, tagname, textList);
	return (String [])textList.toArray(new String[textList.size()]);
    }

    private static void getTextsOfAllChildren1(Node node, String tagname, List textList) {
	if (node != null) {
	    // A matched element adds every text node in its subtree, and the walk then continues into
	    // that subtree. Nested matches therefore repeat text: for <a>x<a>y</a></a> with tag a the
	    // result is x, y, y.
	    if (tagname.equals(node.getNodeName())) {
		getTextsOfAllChildren2(node, "#text", textList);
	    }
	    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
		getTextsOfAllChildren1(child, tagname, textList);
	    }
	}
    }

    /**
     * Collects every Text node of the subtree in document order.
     */
    private static void getTextsOfAllChildren2(Node node, String tagname, List textList) {
	if (node != null) {
	    if (node.getNodeType() == Node.TEXT_NODE) {
		textList.add(node.getNodeValue());
	    }
	    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
		getTextsOfAllChildren2(child, tagname, textList);
	    }
	}
    }

    public static String toAscii(Document doc) {
	StringBuffer sb = new StringBuffer();
	toAscii(sb, "", doc.getDocumentElement());
	return sb.toString();
    }

    public static String toAscii(Node node) {
	StringBuffer sb = new StringBuffer();
	toAscii(sb, "", node);
	return sb.toString();
    }

    private static void toAscii(StringBuffer sb, String ind, Node node) {
	// Each nesting level adds three spaces of indent.
	String nind = new StringBuffer().append(ind).append("   ").toString();
	String name = node.getNodeName();
	sb.append(ind);
	sb.append("<");
	sb.append(name);
	sb.append(">\n");
	// Element nodes have a null value, so the value line appears only for nodes such as text.
	// Attributes are not printed, because only child nodes are walked.
	String val = node.getNodeValue();
	if (val != null) {
	    sb.append(nind);
	    sb.append("value = ");
	    sb.append(Str.quoted(node.getNodeValue()));
	    sb.append("\n");
	}
	for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
	    toAscii(sb, nind, child);
	}
	sb.append(ind);
	sb.append("</");
	sb.append(name);
	sb.append(">\n");
    }

    public static SAXParser getSAXParser() throws ParserConfigurationException, SAXException {
	if (_SAXParserFactory == null) {
	    SAXParserFactory factory = SAXParserFactory.newInstance();
	    // do not resolve external entities
	    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
	    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	    _SAXParserFactory = factory;
	}
	return _SAXParserFactory.newSAXParser();
    }

    public static void parseSAX(InputStream in, String elmtName, SAXEndElmtHandler handler) throws ParserConfigurationException, SAXException, IOException {
	// Each element named elmtName triggers handler.accept with its text while parsing runs, before
	// this method returns.
	getSAXParser().parse(in, new SAXEndElmtHandlerShim(elmtName, handler));
    }
}
