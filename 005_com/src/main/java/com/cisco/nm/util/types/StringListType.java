package com.cisco.nm.util.types;

import com.cisco.nm.util.XmlUtilities;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Helper class for string lists, which are XML documents in the following
 * format:
 * 
 * <list> <item> This is the first value in the list </item> <item> This is
 * the second value in the list </item> <item> This is the third value in the
 * list </item> </list>
 */
public class StringListType {
	public static final StringListType instance = new StringListType();

	/**
	 * Parse a string to a list of strings
	 * 
	 * @param string
	 *            the string to parse
	 * @return a list of strings
	 * @throws TypeException
	 *             if the string is invalid
	 */
	public static List<String> fromString(String string) throws TypeException {
		Document document;
		try {
			document = XmlType.fromString(string);
		} catch (TypeException fe) {
			throw new TypeException("xde.types.InvalidList",
					"Not a valid list: " + fe.getMessage());
		}
		Element documentElement = document.getDocumentElement();
		if (documentElement == null
				|| !documentElement.getNodeName().equals("list")) {
			throw new TypeException("xde.types.InvalidList",
					"Main document element must be \"list\"");
		}

		List<String> result = new ArrayList<String>();
		NodeList children = documentElement.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				if (!child.getNodeName().equals("item")) {
					throw new TypeException("xde.types.InvalidList",
							"Child elements of \"list\" must be \"item\"");
				}
				// The text of an item is taken as it appears, with no trimming, so whitespace
				// inside an item is kept.
				String text = XmlUtilities.getTextNodes(child);
				result.add(text);
			}
		}
		return result;
	}

	/**
	 * Convert a list of strings to string
	 * 
	 * @param list
	 *            the list of string
	 * @return the string
	 */
	public static String toString(List<String> list) {
		Document document = XmlUtilities.createDocument();
		// Every item carries a type="STRING" attribute; fromString ignores that attribute.
		Element items = document.createElementNS(null, "list");
		document.appendChild(items);
		for (String text : list) {
			Element e = document.createElementNS(null, "item");
			e.setAttributeNS(null, "type", Value.ValueType.STRING.toString());
			items.appendChild(e);
			e.appendChild(document.createTextNode(text));
		}
		return XmlType.toString(document);
	}

	public static boolean valid(String string) {
		try {
			// The result is never null on success, so this is true exactly when parsing succeeds.
			return fromString(string) != null;
		} catch (TypeException fe) {
			return false;
		}
	}
}
