package com.cisco.nm.util.properties;

/**
 * Base class for all objects that will provide properties
 * 
 *
 */
public abstract class PropertyProvider {
	
	/**
	 * This object is either a PropertyListener or an array of PropertyListener objects.
	 */
	private Object listeners = null;
	
	/**
	 * Get all properties from this object
	 * 
	 * @return
	 */
	public abstract ObjectProperties getProperties();
	
	/**
	 * Set all the specified properties on this object
	 * 
	 * @param properties
	 */
	public abstract void setProperties(ObjectProperties properties);

	/**
	 * Adds a property listener for this associated properties object.
	 * 
	 * @param listener
	 */
	public void addListener(PropertyListener listener) {
		// Storage stays as null for no listeners, a bare listener for exactly one, and an array
		// for two or more. Each change swaps in a new array instead of mutating the old one, so a
		// snapshot taken by fire stays stable.
		synchronized(this) {
			if (listeners == null) {
				listeners = listener;
			} else if (listeners instanceof PropertyListener) {
				// Duplicates are not checked, so adding the same listener twice means it is
				// notified twice.
				PropertyListener[] newListeners = new PropertyListener[] {(PropertyListener)listeners, listener};
				listeners = newListeners;
			} else {
				PropertyListener[] localListeners = (PropertyListener[])listeners;
				PropertyListener[] newListeners = new PropertyListener[localListeners.length+1];
				System.arraycopy(localListeners, 0, newListeners, 0, localListeners.length);
				newListeners[localListeners.length] = listener;
				listeners = newListeners;
			}
		}
	}
	
	/**
	 * Removes a listener from this list. Identity checking will be done,
	 * so if the listener is not in the list, then nothing will happen.
	 * 
	 * @param listener
	 */
	public void removeListener(PropertyListener listener) {
		synchronized(this) {
			if (listeners != null) {
				if (listeners instanceof PropertyListener) {
					// Uses identity (==), not equals.
					if (listeners == listener) {
						listeners = null;
					}
				} else {
					boolean found = false;
					PropertyListener[] localListeners = (PropertyListener[])listeners;
					for (PropertyListener oldListener : localListeners) {
						if (listener == oldListener) {
							found = true;
							break;
						}
					}
					// Exits early without allocating so the shrink logic below can assume exactly
					// one slot is freed.
					if (!found) {
						return;
					}
					
					// Going from two listeners to one collapses back to the single-listener form,
					// which keeps the one-listener-means-bare-object rule.
					if (localListeners.length == 2) {
						if (listener == localListeners[0]) {
							//we will set listeners to be the other listener
							listeners = localListeners[1];
						} else {
							listeners = localListeners[0];
						}
					} else {
						//otherwise we will end up with >1 items in our array
						int count = 0;
						boolean removed = false;
						// If listener was registered more than once, only the first copy is
						// dropped, so every slot of this array is filled.
						PropertyListener[] newListeners = new PropertyListener[localListeners.length-1];
						for (PropertyListener oldListener : localListeners) {
							if (removed || listener != oldListener) {
								newListeners[count++] = oldListener;
							} else {
								removed = true;
							}			
						}
						listeners = newListeners;
					}
				}
			}
		}
	}
	
	/**
	 * Tell all the listeners that the properties for this object has changed
	 */
	public void notifyListeners() {
		// Reads the field unsynchronized. Because arrays are replaced rather than edited, fire
		// sees a consistent list even when listeners change concurrently.
		fire(listeners, this);
	}

	private static void fire(Object currentListeners, Object source) {
		if (currentListeners != null) {
	    	if (currentListeners instanceof PropertyListener) {
	    		((PropertyListener)currentListeners).propertiesChanged(source);
	    	} else {
	    		PropertyListener[] localListeners = (PropertyListener[])currentListeners;
	    		for (PropertyListener listener : localListeners) {
	    			listener.propertiesChanged(source);
	    		}
	    	}
		}
	}
	
}
