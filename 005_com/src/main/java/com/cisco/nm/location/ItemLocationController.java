/*
 * Fans location notifications out to the registered callbacks, which are held in a copy-on-write
 * array. Registration builds a replacement array under the object lock. Notification reads the
 * volatile field once and loops over that snapshot without locking, so a callback added or removed
 * meanwhile affects only later notifications.
 */
package com.cisco.nm.location;

public class ItemLocationController {
	
	/**
	 * Never changed in place: add and remove install a new array, so a snapshot taken by a
	 * notifier stays stable.
	 */
	private volatile ItemLocationCallback[] itemCallbacks = new ItemLocationCallback[0];
	
	public boolean notifyItemLocation(ItemLocation currentLocation) {
		boolean result = false;
		// Every callback is called even after one returns true; the result is true if any did, and
		// false when none are registered.
		ItemLocationCallback[] localItemCallbacks = itemCallbacks;
		for ( int i = 0; i < localItemCallbacks.length; i++ ) {
			if ( localItemCallbacks[i].itemLocation(currentLocation) )
				result = true;
		}
		
		return result;
	}
	
	public void notifyItemLocationWithInformation(ItemLocation currentLocation, ItemLocationInformationProvider informationProvider) {
		ItemLocationCallback[] localItemCallbacks = itemCallbacks;
		for ( int i = 0; i < localItemCallbacks.length; i++ ) {
			localItemCallbacks[i].itemLocationWithInformation(currentLocation, informationProvider);
		}
	}
	
	/**
	 * Duplicates are not checked, so adding the same callback twice makes it notified twice.
	 */
	public synchronized void addItemLocationCallback(ItemLocationCallback itemCallback) {
		ItemLocationCallback[] newItemCallbacks = new ItemLocationCallback[itemCallbacks.length + 1];
		System.arraycopy(itemCallbacks, 0, newItemCallbacks, 0, itemCallbacks.length);
		newItemCallbacks[itemCallbacks.length] = itemCallback;
		itemCallbacks = newItemCallbacks;
	}
	
	public synchronized void removeItemLocationCallback(ItemLocationCallback itemCallback) {
		int index = -1;
		for ( int i = 0; i < itemCallbacks.length; i++ ) {
			// Matched by identity, and only the first occurrence is removed; an unregistered
			// callback leaves the array unchanged.
			if ( itemCallbacks[i] == itemCallback ) {
				index = i;
				break;
			}
		}
		if ( index < 0 )
			return;
		ItemLocationCallback[] newItemCallbacks = new ItemLocationCallback[itemCallbacks.length - 1];
		System.arraycopy(itemCallbacks, 0, newItemCallbacks, 0, index);
		System.arraycopy(itemCallbacks, index + 1, newItemCallbacks, index, itemCallbacks.length - index - 1);
		itemCallbacks = newItemCallbacks;
	}

}
