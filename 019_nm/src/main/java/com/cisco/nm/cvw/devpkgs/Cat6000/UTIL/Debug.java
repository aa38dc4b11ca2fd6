/*
 * Static tracing helpers that output nothing unless the verbose command-line flag is set;
 * printTocvlog writes to the message log trace, and print writes to standard output.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.UTIL;

import com.cisco.nm.cvw.guiservice.CmdLineOpts;
import com.cisco.nm.cvw.msglog.LogMsg;

import java.io.Serializable;

/**
 *   Verbose-mode trace output
 *
 */
public class Debug implements Serializable 
{ 
	public static void printTocvlog(String msg)
	{
		if( CmdLineOpts.verbose)
				LogMsg.trace("ONS15540:", msg);
	}
	/**
	 * The two-argument forms put the function name and a colon in front of the message.
	 */
	public static void printTocvlog(String fName, String msg)
	{
		if( CmdLineOpts.verbose)
				LogMsg.trace("ONS15540:", fName+":"+msg);
	}
	public static void print(String msg)
	{
		if( CmdLineOpts.verbose)
			System.out.println("ONS15540:"+msg);
	}
	public static void print(String fName,String msg)
	{
		if( CmdLineOpts.verbose)
				System.out.println("ONS15540:"+fName+":"+msg);
	}
}
