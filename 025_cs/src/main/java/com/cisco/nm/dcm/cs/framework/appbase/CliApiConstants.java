package com.cisco.nm.dcm.cs.framework.appbase;

/**
 * Constants used for CLI command information.
 */

public class CliApiConstants {
	/** Module identifier */
	public static final String _id = "$Header$ ";

	/**
	 * Command identifier strings used by the CLI framework; their consumers decide the meaning.
	 */
	public static final String CLI_MULTICAST_ID = "BROADCAST_CLI";

	public static final String MSG_DISPLAY_EVENT = "Msg Display";

	/** The command is allowed for all management roles. */
	public static final String CMD_ALLOWED = "all";

	/** This is used to find running mode */
	public static final char MODE_LAST = '=';

	/** This is used to set current mode is executive mode */
	public static final String MODE_EXEC = "+";

	/** ID types */
	public static final String ID_TYPE1 = "1";

	public static final String ID_TYPE2 = "2";

	public static final String ID_TYPE3 = "3";

	public static final String ID_TYPE4 = "4";

	public static final String ID_TYPE5 = "5";

	public static final String ID_TYPE6 = "6";

	public static final String ID_TYPE7 = "7";

	public static final String ID_TYPE8 = "8";	
	
}
