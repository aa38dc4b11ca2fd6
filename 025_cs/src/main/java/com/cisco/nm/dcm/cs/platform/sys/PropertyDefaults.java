package com.cisco.nm.dcm.cs.platform.sys;

/**
 * These constants are the defaults used by the Inkra system.
 */

public interface PropertyDefaults
{
	// user registry defaults
	public static final String LDAP_HOST	    = "localhost";
	/**
	 * Most defaults are strings, presumably to match property values read as text, so callers
	 * parse them; REQUEST_TIMEOUT and the ports are int.
	 */
	public static final String LDAP_PORT 	    = "389";

	public static final String	LOG_COUNT = "1";

	public static final String	LOG_TYPE_1 = "console";

	/**
	 * In milliseconds if used as such: 180000 is three minutes.
	 */
	public static final int REQUEST_TIMEOUT = 180000;

	public static final String JYTHON_IPADDR = "127.0.0.1";

	// circular buffer sizes
	//
	public static final String   CB_DEVELOPER_LOGS_SIZE =  "500";
	/**
	 * Circular buffer sizes are entry counts kept as strings.
	 */
	public static final String   CB_CUSTOMER_LOGS_SIZE =  "1000";
	public static final String   CB_MODEL_SIZE =  "1000";
	public static final String   CB_CFGMGR_SIZE =  "1000";
	public static final String   CB_DB_SIZE =  "500";

	// Default SSH2 type
	public static final String CLI_SSH_VERSION = "2";
	public static final String CLI_SSH_KEY_ALGORITHM = "RSA";
	public static final String CLI_SSH_KEY_SIZE = "2048";

	// Set default memory threshold for software upgrade
	public static final String	UPGRADE_MEMORY_THRESHOLD = "90";

	/**
	 * The log and SSL ports are adjacent and must stay distinct.
	 */
	public static final int	EVENT_MANAGER_LOG_PORT	= 8123;
	public static final int	EVENT_MANAGER_SSL_PORT = 8124;

};
