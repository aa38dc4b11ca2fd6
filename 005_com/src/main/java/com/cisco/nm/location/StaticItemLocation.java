/*
 * Wraps a fixed path string as an item location with no separator and no path lookup.
 */
package com.cisco.nm.location;

public class StaticItemLocation implements ItemLocation {

	public final static StaticItemLocation EMPTY_LOCATION = new StaticItemLocation(""); 
	
	private String itemLocationPath;
	
	public StaticItemLocation(String itemLocationPath) {
		this.itemLocationPath = itemLocationPath;
	}
	
	@Override
	public String getItemLocationSeperator() {
		// Both the separator and any path lookup return null, so this location resolves no other
		// locations.
		return null;
	}

	@Override
	public String getItemLocationPath() {
		return itemLocationPath;
	}

	@Override
	public ItemLocation getItemByItemLocationPath(String itemLocationPath) {
		return null;
	}

}
