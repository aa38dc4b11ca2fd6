/*
 * Holds shared constants for the CLI API and has no behaviour.
 */
package com.cisco.nm.dcm.app.cli.cliapi;

public class CliApiConstants 
{
   public static final String _id = "$Header$ ";

	public static final String CLI_MULTICAST_ID    = "BROADCAST_CLI";
	public static final String MSG_DISPLAY_EVENT   = "Msg Display";
	public static final String CMD_ALLOWED  = "all";
	/**
	 * MODE_LAST is a char and MODE_EXEC is a String, so code must compare them with == and equals
	 * respectively.
	 */
	public static final char MODE_LAST = '=';
	public static final String MODE_EXEC = "+";

	public static final String ID_TYPE1    = "1";
   public static final String ID_TYPE2    = "2";
   public static final String ID_TYPE3    = "3";
   public static final String ID_TYPE4    = "4";
   public static final String ID_TYPE5    = "5";
   public static final String ID_TYPE6    = "6";
   public static final String ID_TYPE7    = "7";
   public static final String ID_TYPE8    = "8";
}
