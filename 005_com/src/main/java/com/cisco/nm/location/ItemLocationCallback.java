/*
 * Receives location notifications, either alone with a boolean reply or together with an
 * information provider.
 */
package com.cisco.nm.location;

public interface ItemLocationCallback {
	public boolean itemLocation(ItemLocation currentLocation);
	public void itemLocationWithInformation(ItemLocation currentLocation, ItemLocationInformationProvider informationProvider);
}
