package com.cisco.nm.dcm.cs.platform.util;

/**
 * Service Package mfc.xml file Convention Tag Names and Values
 */
public interface MFC {
	public static final String _id = "$Header$";

	public static final String SERVICE_NAME = "SERVICE_NAME";

	public static final String VENDOR_NAME = "VENDOR_NAME";

	public static final String SERVICE_DESC = "SERVICE_DESC";

	public static final String MAJOR_RELID = "MAJOR_RELID";

	public static final String MINOR_RELID = "MINOR_RELID";

	public static final String MAINTENANCE_RELID = "MAINTENANCE_RELID";

	public static final String BUILD_RELID = "BUILD_RELID";

	public static final String VSM_TYPE = "VSM_TYPE";

	public static final String ICON_PATH = "ICON_PATH";

	public static final String UPGRADE_CLASSNAME = "UPGRADE_CLASSNAME";

	public static final String SMM_JARFILE = "SMM_JARFILE";
	
	// init provisioning plugin Java application
	public static final String SPE_JARFILE = "SPE_JARFILE";
	
	// list of file names
	public static final String RESOURCE_FILE = "RESOURCE_FILE";

	// an SPE metadata descriptor
	public static final String METADATA_FILE = "METADATA_FILE";

	public static final String PLUGIN_FILE = "PLUGIN_FILE";

	// name of Certificate Management class (Crypt)
	public static final String CERT_MGMT = "CERT_MGMT";
	public static final String CERTIFICATE_MGMT = "CERTIFICATE_MGMT";
	
	public static final String VSM_SHARED = "VSM_SHARED";

	// name of DSM class
	public static final String VSM_CLASSNAME = "DSM_CLASSNAME";

	// logging message file definitions
	public static final String LOGGER_PREFIX = "LOGGER_PREFIX";

	public static final String LOGMSG_FILE = "LOGMSG_FILE";
	
	// alarm id 
	public static final String ALARM_BASE_ID = "ALARM_BASE_ID";
	public static final String ALARM_BASE_OID = "ALARM_BASE_OID";
}
