/*
 * Holds one numbered, named stack frame and its variables, and converts it to and from an XML
 * element. Variable values are not written inline: each variable element carries a reference into
 * a shared value cache, which has to be the same cache on both write and read.
 */
package com.cisco.nm.location;

import com.cisco.nm.util.XmlUtilities;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ItemLocationStack {

	public int stackNo;
	public String name;
	public List<ItemLocationStackVariable> variables;

	/**
	 * The list starts empty so fromXml can append to it.
	 */
	public ItemLocationStack() {
		variables = new ArrayList<ItemLocationStackVariable>();
	}

	/**
	 * Keeps the given list itself, so later changes to it show in this stack.
	 */
	public ItemLocationStack(int stackNo, String name, List<ItemLocationStackVariable> variables) {
		this.stackNo = stackNo;
		this.name = name;
		this.variables = variables;
	}

	public Element toXml(Document ownerDocument, ItemLocationStackValueCache valueCache) {
		Element ItemLocationStackElement = ownerDocument.createElement("ItemLocationStack");

		ItemLocationStackElement.setAttribute("name", name);
		ItemLocationStackElement.setAttribute("stackNo", ""+stackNo);

		for (ItemLocationStackVariable variable : variables) {
			ItemLocationStackElement.appendChild(variable.toXml(ownerDocument, valueCache));
		}

		return ItemLocationStackElement;
	}

	/**
	 * Appends loaded variables to the existing list rather than replacing it. A missing stackNo
	 * attribute reads as an empty string and makes parseInt throw. The cache must already hold the
	 * referenced values, or variables read back with null values.
	 */
	public void fromXml(Element ItemLocationStackElement, ItemLocationStackValueCache valueCache) {
		this.name = ItemLocationStackElement.getAttribute("name");
		this.stackNo = Integer.parseInt(ItemLocationStackElement.getAttribute("stackNo"));

		for (Element element : XmlUtilities.getChildElements(ItemLocationStackElement, "ItemLocationStackVariable")) {
			ItemLocationStackVariable variable = new ItemLocationStackVariable();
			variable.fromXml(element, valueCache);
			variables.add(variable);
		}
	}

}
