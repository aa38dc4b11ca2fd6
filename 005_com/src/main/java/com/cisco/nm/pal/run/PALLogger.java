/*
 * Gives static access to the shared log4j logger named "PAL", so callers can pass the level as a
 * string.
 */
package com.cisco.nm.pal.run;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class PALLogger
{
    public final static Logger logger = Logger.getLogger("PAL");
    
    public static boolean debugEnabled() {
        return logger.isDebugEnabled();
    }
    
    /**
     * Level.toLevel falls back to DEBUG for a name it does not recognise.
     */
    public static void log(String priority, String message) {
        logger.log(Level.toLevel(priority), message);
    }
    
    public static void log(String priority, String message, Throwable th) {
        logger.log(Level.toLevel(priority), message, th);
    }
}
