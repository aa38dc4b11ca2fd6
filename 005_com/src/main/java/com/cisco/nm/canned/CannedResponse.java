/*
 * Holds one recorded reply: an ordered list of argument values and the response text to return for
 * them. It is read from and written to a cannedResponse XML element with arg children and one
 * response child, and callers choose a record by comparing arguments with matchesArgs.
 */
package com.cisco.nm.canned;

import com.cisco.nm.util.XmlUtilities;

import java.util.Iterator;
import java.util.List;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CannedResponse {
	private static final String CANNED_RESPONSE = "cannedResponse";
	private static final String ARG = "arg";
	private static final String RESPONSE = "response";
	
	private String [] argValues;
	private String response;
	
	/**
	 * Parses the XML text and hands the document to the Document constructor.
	 */
	public CannedResponse(String xml) throws CannedResponseException {
	   this (XmlUtilities.stringToDocument(xml));
   }
	
	public CannedResponse(Document document) throws CannedResponseException {
		Node cannedResponseNode = XmlUtilities.findNodeByName(document, CANNED_RESPONSE);
		
		@SuppressWarnings("unchecked")
		List<Element> argNodes = XmlUtilities.findNodesByName(cannedResponseNode, ARG);
		
		int index = 0;
		// The array is sized from the arg nodes found, and their document order becomes the
		// argument order that matchesArgs compares by position.
		argValues = new String [argNodes.size()];
		for (Iterator<Element> iterator = argNodes.iterator(); iterator.hasNext();) {
			Node argNode = (Node) iterator.next();
			
			argValues[index] = XmlUtilities.getTextNodes(argNode);
			index++;
		}
		
		Node responseNode = XmlUtilities.findNodeByName(cannedResponseNode, RESPONSE);
		response = XmlUtilities.getTextNodes(responseNode);
	}
	
	/**
	 * Writes each value as CDATA so markup characters need no escaping; arg elements come before
	 * response, in the order the parsing constructor reads them.
	 */
	public Document toXml() {
		Document document = XmlUtilities.createDocument();
		Node cannedResponseNode = document.createElementNS(null, CANNED_RESPONSE);
		document.appendChild(cannedResponseNode);
		
		for (String argValue : argValues) {
			Node argNode = document.createElementNS(null, ARG);
			cannedResponseNode.appendChild(argNode);
			
			CDATASection cdata = document.createCDATASection(argValue);
			argNode.appendChild(cdata);
		}
		
		Node argNode = document.createElementNS(null, RESPONSE);
		cannedResponseNode.appendChild(argNode);
		
		CDATASection cdata = document.createCDATASection(response);
		argNode.appendChild(cdata);
		
		return document;
	}
	
	public CannedResponse(String [] argValues, String response) {
		// Copies the caller's array so later changes to it do not alter this record.
		this.argValues = new String [argValues.length];
		System.arraycopy(argValues, 0, this.argValues, 0, argValues.length);
		
		this.response = response;
	}
	
	/**
	 * Matches only when both arrays have the same length and every position is equal by
	 * String.equals, so order matters.
	 */
	public boolean matchesArgs(String [] args) {
		if (args.length != argValues.length) {
			return false;
		}
		
		for (int index = 0; index < argValues.length; index++) {
			if (!args[index].equals(argValues[index])) {
				return false;
			}
		}
		
		return true;
	}
	
	public String getResponse() {
		return response;
	}
}
