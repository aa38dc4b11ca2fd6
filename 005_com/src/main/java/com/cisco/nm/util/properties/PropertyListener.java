package com.cisco.nm.util.properties;

/**
 * Allows an object the ability to listen to changes to a properties instance
 * 
 *
 */
public interface PropertyListener {

	/**
	 * Callback to indicate that the properties of this object has been changed
	 * 
	 * @param source the source of the change
	 */
	public void propertiesChanged(Object source);
}
