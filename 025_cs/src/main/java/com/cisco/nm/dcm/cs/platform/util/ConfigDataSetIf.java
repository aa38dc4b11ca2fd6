package com.cisco.nm.dcm.cs.platform.util;

import java.util.Map;

/**
 * Interface of configuration data-set.
 * <p>
 * Configuration data-set is very basic data set for configuration managing. It
 * supports following configuration features
 * <ul>
 * <li>Store scalar and table objects altogether
 * <li>Convenience of string based parsing of object
 * </ul>
 * </p>
 *
 */
public interface ConfigDataSetIf extends Map {
	/**
	 * Set an object to a name in the data set. If the object is an instance of
	 * ConfigDataTableIf, then the object stores a table.
	 *
	 * @param objName
	 *            Name of the object.
	 * @param newObj
	 *            Value of the object.
	 * @return Old object.
	 */
	Object put(Object objName, Object newObj);

	/**
	 * Put a list of name/object maps in another configDataSetIf to this
	 * configDataSetIf.
	 *
	 * @param maps
	 *            Maps to be put to this configDataSetIf.
	 * @exception RuntimeException
	 *                Generic exception.
	 */
	void putAll(Map maps) throws RuntimeException;

	/**
	 * Returns the key of the first entry in the configuration data set.
	 *
	 * @return The configuration data-set first key
	 */
	String getFirstKey();

	/**
	 * Returns the key of the last entry in the configuration data set.
	 *
	 * @return The configuration data-set last key.
	 */
	String getLastKey();

	/**
	 * Removes first entry in the configuration data set and returns it.
	 *
	 * @return The first entry, or <code>null</code>, if the configuration data
	 *         set is empty.
	 */
	Map.Entry removeFirst();

	/**
	 * Removes last entry in the configuration data set and returns it.
	 *
	 * @return The last entry element, or null, if the configuration data set is
	 *         empty.
	 */
	Map.Entry removeLast();

	/**
	 * Returns a clone of this ConfigDataSet.
	 *
	 * @return A clone of this ConfigDataSet.
	 */
	Object clone();

	/**
	 * Checks if a configuration data entity is a table object.
	 *
	 * @param objName
	 *            Name of an object to check.
	 * @return Return "true" if it is a table object in the data set.
	 */
	boolean isTableObject(String objName);

}
