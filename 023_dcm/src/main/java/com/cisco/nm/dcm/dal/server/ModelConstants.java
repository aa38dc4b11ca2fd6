/*
 * Holds the string keys that name RMO model tables and fields. RMO2DAL uses them as row-index and
 * column names when it builds sample ConfigEntries, and as patterns matched ignoring case when it
 * reads them back. As interface fields they are all implicitly public, static and final.
 */
package com.cisco.nm.dcm.dal.server;

public interface ModelConstants {
	public static final String _id = "$Header$";
	
	static final String WORKING = "working";

	///////////////////////////////////////////////////////
	//names of all RMO model objects
	///////////////////////////////////////////////////////
	static final String VC_TEMPLATE = "vc-template";
	static final String MONITOR = "monitor";
	static final String SERVICE = "service";


	
	///////////////////////////////////////////////////////
	//names of the relevant fields in the RMO models.
	///////////////////////////////////////////////////////

	
	/////////////////////////////
	// resource information
	/////////////////////////////
	static final String RC_TABLE = "resource-class-list";
	static final String RC_NAME = "resource-class-name";
	static final String RC_PROPERTY_TABLE = "resource-property";
	static final String RC_PROPERTY_NAME = "name";
	static final String RC_PROPERTY_MAX_DEFINED = "maximum-defined";
	static final String RC_PROPERTY_MIN_DEFINED= "minimum-defined";
	static final String RC_PROPERTY_MAX_ALLOCATED = "maximum-allocated";
	static final String RC_PROPERTY_MIN_ALLOCATED ="minimum-allocated";

	////////////////////////////
	//virtual context information.
	//////////////////////////
	static final String VC_TABLE = "vc-list";
	static final String VC_NAME = "vc-name";
	/**
	 * Has the same text as RC_NAME, so a resource-class-name pair in any row matches both
	 * constants.
	 */
	static final String VC_RC_NAME="resource-class-name";
	static final String VC_VLAN_LIST ="vlan-id-list";
	static final String VC_CONFIG_URL ="config-url";
	static final String VC_VLAN_ID_RANGE = "vlan-id-range";
	

}
