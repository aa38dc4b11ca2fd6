/*
 * Static helpers for XML messages: an MD5 digest seeded with an organization name, indented
 * serialization of a DOM element, and the building of response elements that carry a status
 * attribute and optional info, error and echoed-id children.
 */
package com.cisco.nfc.util;

import java.io.IOException;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CNSXMLUtil {
	public static final String HOST_VARIABLE = "${hostname}";

	/**
	 * The string becomes bytes in the platform's default charset, so for non-ASCII text the digest
	 * can differ between platforms.
	 */
	public static byte [] getDigest (String xml, String organization)
		throws NoSuchAlgorithmException
	{
		return getDigest(xml.getBytes(), organization);
	}
	public static byte [] getDigest (byte [] bytes, String organization)
		throws NoSuchAlgorithmException
	{
		// The organization bytes are fed before the content, so the same content under two
		// organizations gives two different digests.
		MessageDigest md = MessageDigest.getInstance("MD5");
		md.reset();
		// seed with the organization
		md.update(organization.getBytes());
		// meat of message
		md.update(bytes);
		return md.digest();
	}

	public static String serialize(Node node)
		throws IOException
	{
		OutputFormat format = new OutputFormat(node.getOwnerDocument());
		format.setIndenting(true);
		
		StringWriter outText = new StringWriter();
		XMLSerializer serial = new XMLSerializer(outText, format);
		serial.asDOMSerializer();
		// The node must be an Element, or this cast throws ClassCastException.
		serial.serialize( (Element) node);
		return outText.toString();
	}
	
	//
	// utility helper methods
	//
	public static void addSimpleResponse(Node parent,
		String tagname,
		String status,
		String nodeName,
		String description)
	{
		Element child = parent.getOwnerDocument().createElement(tagname);
		// No tagname is passed, so the child gets only the status and the optional info and error
		// elements.
		prepareResponseElement(child, status, null, null, nodeName, description);
		parent. appendChild(child);
	}
	
	public static void prepareResponseElement(Node node, String status,
		String tagname, String tagId, String nodeName, String description)
	{
		// Status is always set; the children are then appended in a fixed order (info, error,
		// echoed element), each only when its argument is non-null.
		Element child;
		((Element) node).setAttribute("status", status);
		// put in describing text
		if (nodeName != null) {
			child = node.getOwnerDocument().createElement("info");
			XMLUtil.setNodeText(child, nodeName);
			node.appendChild(child);
		}
		
		if (description != null) {
			child = node.getOwnerDocument().createElement("error");
			XMLUtil.setNodeText(child, description);
			node.appendChild(child);
		}
		
		// put in the standard echoed stuff for id'able single elements
		if (tagname != null) { 
			child = node.getOwnerDocument().createElement(tagname);
			child.setAttribute("id", tagId);
			node.appendChild(child);
		}
	}
}
