/*
 * Walks a parsed XML location step by step from a start node. At each step it reuses a matching
 * child element or creates it, then appends either copies of fragment root elements or a text node
 * at the final node. The recorder overloads target the recorder's observation document and
 * observations node. Each change to a document runs while holding that document's lock.
 */
package com.cisco.nm.expression.xmllocation;

import com.cisco.nm.expression.ExpressionParserException;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.expression.function.FunctionObservationRecorder;
import com.cisco.nm.expression.xmllocation.XmlLocationParser.XmlLocation;
import com.cisco.nm.expression.xmllocation.XmlLocationParser.XmlLocationPart;
import com.cisco.nm.util.XmlUtilities;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Helpers for adding XML fragments and text at parsed XML locations.
 */
public class XmlExpressionProcessor {
    
    /**
     * Converts parser errors into a FunctionException with the "xde.xml.InvalidXmlLocation" key,
     * keeping the cause.
     */
    public static XmlLocation getXmlLocation(String input) throws FunctionException {
        try {
            XmlLocation location = XmlLocationParser.parse(input);
            return location;
        } catch (ExpressionParserException ex) {
            throw new FunctionException("xde.xml.InvalidXmlLocation",
                    "Invalid XML location : " + ex.getMessage(), ex);
        }
    }
    
    private static Node findOrCreateNode(Document document, Node parentNode, String tag,
            Map<String, String> attrs) {
        // First see if we can't find the node
        Node node = null;
        // Candidates come from XmlUtilities.findNodesByName for this tag under parentNode.
        List<Element> potentialNodes = XmlUtilities.findNodesByName(parentNode, tag);
        Iterator<Element> nodeItor = potentialNodes.iterator();
        // Stops at the first candidate whose values equal every requested attribute. Extra
        // attributes on the element do not block a match, and an empty map accepts the first
        // candidate.
        while (nodeItor.hasNext() && node == null) {
            node = nodeItor.next();
            for (Entry<String, String> entry : attrs.entrySet()) {
                if (!entry.getValue().equals(XmlUtilities.getAttributeValue(node, entry.getKey()))) {
                    node = null;
                    break;
                }
            }
        }
        if (node != null) {
            return node;
        }

        // We have to create the node
        node = document.createElementNS(null, tag);
        for (Entry<String, String> entry : attrs.entrySet()) {
            XmlUtilities.setAttributeValue(document, node, entry.getKey(), entry.getValue());
        }
        parentNode.appendChild(node);
        return node;
    }

    public static Node findOrCreateLocation(Document document, Node currentNode,
            XmlLocation xmlLocation) {
        // Each step's node becomes the parent for the next step. For example, "a/b[id='1']" finds
        // or creates a, then b with id=1 under it. With no parts, the start node itself is
        // returned.
        for (XmlLocationPart part : xmlLocation.getParts()) {
            currentNode = findOrCreateNode(document, currentNode, part.getName(), part
                    .getAttributes());
        }
        return currentNode;
    }

    public static void xmlAddFragments(FunctionObservationRecorder recorder,
            XmlLocation xmlLocation, Document[] fragments) {
        xmlAddFragments(recorder.getObservationDocument(), recorder.getObservationsNode(),
                xmlLocation, fragments);
    }

    public static void xmlAddText(FunctionObservationRecorder recorder, XmlLocation xmlLocation,
            String content) {
        xmlAddText(recorder.getObservationDocument(), recorder.getObservationsNode(), xmlLocation,
                content);
    }

    public static void xmlAddFragments(Document document, Node startNode, XmlLocation xmlLocation,
            Document[] fragments) {
        // Locking the document keeps the find-or-create walk and the appends of concurrent callers
        // from interleaving on the same document.
        synchronized (document) {
            Node currentNode = XmlExpressionProcessor.findOrCreateLocation(document, startNode,
                    xmlLocation);

            for (Document fragment : fragments) {
                // Only the root element of each fragment is copied; other top-level nodes are not added.
                Node fragmentCopy = document.importNode(fragment.getDocumentElement(), true);
                // Fragments are appended in array order, after any existing children.
                currentNode.appendChild(fragmentCopy);
            }
        }
    }

    public static void xmlAddText(Document document, Node startNode, XmlLocation xmlLocation,
            String content) {
        synchronized (document) {
            Node currentNode = XmlExpressionProcessor.findOrCreateLocation(document, startNode,
                    xmlLocation);
            // Each call adds a new text node, so two calls leave two adjacent text nodes rather
            // than replacing the text.
            currentNode.appendChild(document.createTextNode(content));
        }
    }
}
