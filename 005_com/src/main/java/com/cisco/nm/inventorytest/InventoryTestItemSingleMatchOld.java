/*
 * Reads the older form where the tag is the inventory name and the text is the value. The regex
 * flag is left as is, false on a new instance.
 */
package com.cisco.nm.inventorytest;

import com.cisco.nm.util.XmlUtilities;

import org.w3c.dom.Element;

public class InventoryTestItemSingleMatchOld extends
		InventoryTestItemSingleMatch {
	
	// sample syntax
	// <model>2600</model>

	@Override
	public void load(com.cisco.nm.packages.Package pack, Element element) {
		this.setName(element.getNodeName());
		this.setValue(XmlUtilities.getTextNodes(element));
	}

}
