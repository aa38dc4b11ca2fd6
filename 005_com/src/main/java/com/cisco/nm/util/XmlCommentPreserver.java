package com.cisco.nm.util;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Keeps the comments that stand before the document element of a file (a header, for instance),
 * so they are written again when the file is saved from a new document.
 */
public class XmlCommentPreserver {

    private List<String> comments = new ArrayList<String>();

    /**
     * Records the comments before the document element, replacing any recorded earlier.
     */
    public void fromXml(Document document) {
        comments.clear();
        for (Node node = document.getFirstChild(); node != null && node.getNodeType() != Node.ELEMENT_NODE;
                node = node.getNextSibling()) {
            if (node.getNodeType() == Node.COMMENT_NODE)
                comments.add(node.getNodeValue());
        }
    }

    /**
     * Puts the recorded comments before the document element, or at the end when there is none
     * yet.
     */
    public void toXml(Document document) {
        Node root = document.getDocumentElement();
        for (String comment : comments)
            document.insertBefore(document.createComment(comment), root);
    }
}
