/*
 * Shares one log4j Logger among classes in this package, including the message decoder.
 */
package com.cisco.nm.pal.cli.transport.ssh2;

import org.apache.log4j.Logger;

public class SSH2Logger {
	public final static Logger logger = Logger.getLogger("XDE.clitransport.ssh2");

}
