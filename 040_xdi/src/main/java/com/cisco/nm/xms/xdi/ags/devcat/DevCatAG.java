package com.cisco.nm.xms.xdi.ags.devcat;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

/**
 * The Class DevCatAG.
 * 
 * This is an Action Group (AG) that holds information regarding the Device Category.
 * The category can be IOS, CAT OS, Fast Switch & PIX.  This class also contains an
 * array of CategoryAttrs objects.  This will contain information about the 
 * supported transport protocols.
 */
public class DevCatAG extends AG {

	/**
	 * This is the category of the device.
	 */
	public Category category;

	/**
	 * An array of CategoryAttrs objects.  This contains information about the
	 * supported transport protocols.
	 */
	public static CategoryAttrs[] categoryAttrs;

	/**
	 * Assigns the current devcat group instance to the specified 
	 * device representation.
	 * 
	 * @param dr Device Representation
	 */
	public void g$assignToDevRepr (DevRepr dr) {
		// Replaces whatever devcat group the representation held before.
		dr.devcat = this;
	}
}
