/*
 * Shares one log4j logger, named PAL.RemoteFile, among the remote file handlers.
 */
package com.cisco.nm.pal.customhandler.remotefile;

import org.apache.log4j.Logger;

public class RemoteFileLogger {
	public static final Logger logger = Logger.getLogger("PAL.RemoteFile");

	public static boolean debugEnabled() {
		return logger.isDebugEnabled();
	}
}
