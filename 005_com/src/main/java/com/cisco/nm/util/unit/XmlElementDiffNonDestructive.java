/*
 * Compares two DOM trees for exact structural equality without changing them, and returns false at
 * the first difference. Elements must match by name, attribute set and exact text content.
 * Children must match pairwise, in the same order and with the same count.
 */
package com.cisco.nm.util.unit;

import com.cisco.nm.util.XmlUtilities;

import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class XmlElementDiffNonDestructive {


	/**
	 * Only document and element nodes are compared, and any other node type gives false. For two
	 * elements, only their children are compared, not the elements' own name, attributes or text.
	 */
	public static boolean diffNodes(Node left, Node right) {
		if (left == null || right == null)
			return false;

		if (left.getNodeType() != right.getNodeType())
			return false;

		if (left.getNodeType() == Node.DOCUMENT_NODE)
			return diffDocuments((Document) left, (Document) right);
		else if (left.getNodeType() == Node.ELEMENT_NODE)
			return diffChildren((Element) left, (Element) right);

		return false;
	}

	public static boolean diffDocuments(Document left, Document right) {
		if (left == null || right == null)
			return false;
		
		if (left.getDocumentElement() == null && right.getDocumentElement() == null)
			return true;
		else if (left.getDocumentElement() == null || right.getDocumentElement() == null)
			return false;
		
		if (elementsEqual(left.getDocumentElement(), right.getDocumentElement()))
			return diffChildren(left.getDocumentElement(), right.getDocumentElement());
		else
			return false;
	}
	
	private static boolean diffChildren(Element left, Element right) {
		List<Element> leftElements = XmlUtilities.getChildElements(left);
		List<Element> rightElements = XmlUtilities.getChildElements(right);
		
		Iterator<Element> leftIterator = leftElements.iterator();
		Iterator<Element> rightIterator = rightElements.iterator();

		while (leftIterator.hasNext() && rightIterator.hasNext()) {
			Element leftChild = leftIterator.next();
			Element rightChild = rightIterator.next();
			
			// Stops at the first unequal pair or unequal subtree.
			if (!elementsEqual(leftChild, rightChild)) {
				return false;
			} else {
				if (!diffChildren(leftChild, rightChild))
					return false;
			}
		}

		// Both lists must run out together, so an extra child on either side makes the trees
		// differ.
		return !leftIterator.hasNext() && !rightIterator.hasNext();
	}
	
	private static boolean elementsEqual(Element left, Element right) {
		if (!left.getNodeName().equals(right.getNodeName()))
			return false;
		
		NamedNodeMap leftAttrs = left.getAttributes();
		NamedNodeMap rightAttrs = right.getAttributes();

		if (leftAttrs.getLength() != rightAttrs.getLength())
			return false;
			
		for (int l = 0; l < leftAttrs.getLength(); ++l) {
			Node leftAttr = leftAttrs.item(l);
			boolean found = false;
			
			for (int r = 0; r < rightAttrs.getLength(); ++r) {
				Node rightAttr = rightAttrs.item(r);
				
				if (leftAttr.getNodeName().equals(rightAttr.getNodeName())) {
					if (leftAttr.getNodeValue().equals(rightAttr.getNodeValue()))
						found = true;
					break;
				}
			}
			
			if (!found)
				return false;
		}
		
		String leftText = XmlUtilities.getTextContent(left);
		String rightText = XmlUtilities.getTextContent(right);
		
		// Text is compared as is, so a difference in whitespace alone makes the elements unequal.
		if (!leftText.equals(rightText))
			return false;
		
		return true;
	}
}
