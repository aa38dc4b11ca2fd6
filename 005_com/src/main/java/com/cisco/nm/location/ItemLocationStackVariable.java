/*
 * Holds one stack variable's name, editability and value, and writes the value as a reference into
 * a shared value cache instead of inline.
 */
package com.cisco.nm.location;

import com.cisco.nm.util.types.Value;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ItemLocationStackVariable {

	public String name;
	public Value value;
	public boolean editable;

	public ItemLocationStackVariable() {}

	public ItemLocationStackVariable(String name, Value value, boolean editable) {
		this.name = name;
		this.value = value;
		this.editable = editable;
	}

	/**
	 * Registers the value in the cache as a side effect; writing the same Value object twice
	 * yields the same reference.
	 */
	public Element toXml(Document ownerDocument, ItemLocationStackValueCache valueCache) {
		Element ItemLocationStackVariableElement = ownerDocument.createElement("ItemLocationStackVariable");

		ItemLocationStackVariableElement.setAttribute("name", name);
		ItemLocationStackVariableElement.setAttribute("editable", ""+editable);
		ItemLocationStackVariableElement.setAttribute("valueReference", ""+valueCache.addOrGetValueReference(value));

		return ItemLocationStackVariableElement;
	}

	/**
	 * A missing editable attribute parses as false, and a missing valueReference makes parseInt
	 * throw. The value is whatever the cache holds for the reference: null if there is no entry,
	 * for example one skipped because its value was null.
	 */
	public void fromXml(Element ItemLocationStackVariableElement, ItemLocationStackValueCache valueCache) {
		this.name = ItemLocationStackVariableElement.getAttribute("name");
		this.editable = Boolean.parseBoolean(ItemLocationStackVariableElement.getAttribute("editable"));

		int valueReference = Integer.parseInt(ItemLocationStackVariableElement.getAttribute("valueReference"));
		this.value = valueCache.getValueByReference(valueReference);
	}


}
