/*
 * Locates an item by a path string and resolves other path strings to locations.
 */
package com.cisco.nm.location;

public interface ItemLocation {
	public String getItemLocationSeperator();
	public String getItemLocationPath();
	public ItemLocation getItemByItemLocationPath(String itemLocationPath);
}
