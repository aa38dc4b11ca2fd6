package com.cisco.nm.dcm.cs.platform.util;

/**
 * Configuration Table Exception.
 * <p>
 * Identification, storage, and retrieval of information relating to a
 * configuration table for inventory.
 * </p>
 *
 */
public class ConfigDataTableException extends Exception {
	/**
	 * Carries only a message; no cause is chained.
	 */
	public ConfigDataTableException(String msg) {
		super(msg);
	}
}
