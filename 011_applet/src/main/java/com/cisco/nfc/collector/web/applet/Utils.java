package com.cisco.nfc.collector.web.applet;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * DOM helpers of the editor applets.
 */
public class Utils {

    private Utils() {
    }

    /**
     * Gets the first descendant element with the tag name, or null.
     */
    public static Element getFirstElementByTagName(Element e, String tagName) {
        return (Element) e.getElementsByTagName(tagName).item(0);
    }

    /**
     * Gets the first child element with the tag name, or null.
     */
    public static Element getFirstChildElementByTagName(Element e, String tagName) {
        NodeList children = e.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE && child.getNodeName().equals(tagName)) {
                return (Element) child;
            }
        }
        return null;
    }

    /**
     * Gets the text of the first child element with the tag name, or null.
     */
    public static String getFirstChildElementByTagNameText(Element e, String tagName) {
        return getNodeText(getFirstChildElementByTagName(e, tagName));
    }

    /**
     * Gets the text that a node holds, or null for a missing node or one without text.
     */
    public static String getNodeText(Node node) {
        if (node == null) {
            return null;
        }
        StringBuffer text = null;
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                if (text == null) {
                    text = new StringBuffer();
                }
                text.append(child.getNodeValue());
            }
        }
        return (text == null) ? null : text.toString();
    }
}
