/*
 * Compares two DOM trees by marking matched elements. elementsEqual tags both elements of an equal
 * pair with user data under SAME_ELEMENT that points at the partner. diffChildren pairs children
 * either by position or in any order, and differenceCount counts the unmarked subtrees left over.
 * diffDocuments clears old marks first, and the documents keep the marks a comparison leaves.
 */
package com.cisco.nm.util.unit;

import com.cisco.nm.util.XmlUtilities;

import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class XmlElementDiff {
	public static final String SAME_ELEMENT = "SAME_ELEMENT";

	/**
	 * The documents are equal only when both trees count zero differences after matching; a root
	 * mismatch leaves both roots unmarked, which gives a count of 1 each.
	 */
	public static boolean diffDocuments(Document left, Document right, boolean compareElementsInAnyOrder) {
		if (left == null || right == null)
			return false;
		
		if (left.getDocumentElement() == null && right.getDocumentElement() == null)
			return true;
		else if (left.getDocumentElement() == null || right.getDocumentElement() == null)
			return false;
		
		resetElement(left.getDocumentElement());
		resetElement(right.getDocumentElement());

		if (elementsEqual(left.getDocumentElement(), right.getDocumentElement())) {
			diffChildren(left.getDocumentElement(), right.getDocumentElement(), compareElementsInAnyOrder);
		}
		
		// If all elements are marked we're equal
		return differenceCount(left.getDocumentElement()) == 0 && differenceCount(right.getDocumentElement()) == 0;
	}
	
	/**
	 * A missing document or a missing root counts as one difference.
	 */
	public static int differenceCount(Document document) {
		if (document == null || document.getDocumentElement() == null)
			return 1;
		
		return differenceCount(document.getDocumentElement());
	}
	
	/**
	 * An unmarked element counts as one difference, and its descendants are not counted; a marked
	 * element sums its children's counts. For example, a marked root with one unmarked child that
	 * holds five descendants gives 1.
	 */
	public static int differenceCount(Element element) {
		if (element.getUserData(SAME_ELEMENT) == null)
			return 1;
		
		int count = 0;
		for (Element child : XmlUtilities.getChildElements(element)) {
			count += differenceCount(child);
		}
		
		return count;
	}
	
	
	/**
	 * Clears the marks of a whole subtree, so the subtree can be matched again.
	 */
	private static void resetElement(Element element) {
		element.setUserData(SAME_ELEMENT, null, null);
		
		for (Element child : XmlUtilities.getChildElements(element)) {
			resetElement(child);
		}			
	}
	
	private static void diffChildren(Element left, Element right, boolean compareElementsInAnyOrder) {
		if (compareElementsInAnyOrder) {
			// Each left child pairs with the first unmarked right child whose whole subtree matches,
			// else with the first unmarked right child equal to it; a matched right child is marked
			// and cannot be paired twice.
			for (Element leftChild : XmlUtilities.getChildElements(left)) {
				if (leftChild.getUserData(SAME_ELEMENT) != null)
					continue;
				
				Element firstEqual = null;
				for (Element rightChild : XmlUtilities.getChildElements(right)) {
					if (rightChild.getUserData(SAME_ELEMENT) != null)
						continue;

					if (elementsEqual(leftChild, rightChild)) {					
						diffChildren(leftChild, rightChild, compareElementsInAnyOrder);
						// A right child whose whole subtree matches ends the search and keeps its
						// marks.
						if (differenceCount(leftChild) == 0 && differenceCount(rightChild) == 0)
							break;
						if (firstEqual == null)
							firstEqual = rightChild;
						// A partial match is undone, so this right child stays free for later left
						// children.
						resetElement(leftChild);
						resetElement(rightChild);
					}
				}			
				
				// When no right child matched completely, the left child is paired again with the
				// first equal one. The partial matches inside it are then marked, and only the
				// real differences stay unmarked.
				if (leftChild.getUserData(SAME_ELEMENT) == null && firstEqual != null
						&& elementsEqual(leftChild, firstEqual)) {
					diffChildren(leftChild, firstEqual, compareElementsInAnyOrder);
				}
			}			
		} else {
			List<Element> leftElements = XmlUtilities.getChildElements(left);
			List<Element> rightElements = XmlUtilities.getChildElements(right);
			
			Iterator<Element> leftIterator = leftElements.iterator();
			Iterator<Element> rightIterator = rightElements.iterator();

			// Pairs children by position, and surplus children on the longer side stay unmarked;
			// for example, 3 left children against 2 right children leave 1 difference.
			while (leftIterator.hasNext() && rightIterator.hasNext()) {
				Element leftChild = leftIterator.next();
				Element rightChild = rightIterator.next();
				
				if (elementsEqual(leftChild, rightChild)) {
					diffChildren(leftChild, rightChild, compareElementsInAnyOrder);
				}
			}
		}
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
				
				// Attributes are matched by name; a same-named attribute with a different value
				// ends the search with found still false.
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
		
		// Text that is only whitespace becomes empty, so two spaces and a newline equal no text.
		// Text with any other character is compared exactly, including its surrounding spaces.
		leftText = leftText.replaceAll("^[\\s\\n\\r]*$", "");
		rightText = rightText.replaceAll("^[\\s\\n\\r]*$", "");
		if (!leftText.equals(rightText))
			return false;
		
		// Both marks are set only after every check has passed.
		left.setUserData(SAME_ELEMENT, right, null);
		right.setUserData(SAME_ELEMENT, left, null);
		
		return true;
	}
}
