/*
 * Static wrappers around one shared log4j logger named "XDE.runtime", taking the level as a
 * string.
 */
package com.cisco.nm.workflow.util;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class XDELogger {

	public static final Logger logger = Logger.getLogger("XDE.runtime");

    public static boolean debugEnabled() {
        return logger.isDebugEnabled();
    }

    /**
     * Level.toLevel maps an unknown priority name to DEBUG.
     */
    public static void log (String priority, String message) {
        logger.log(Level.toLevel(priority), message);
    }

    public static void log (String priority, String message, Throwable th) {
        logger.log(Level.toLevel(priority), message, th);
    }

}
