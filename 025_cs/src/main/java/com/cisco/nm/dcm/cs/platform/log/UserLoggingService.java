/*
 * Contract for facility-and-code logging: each method takes a facility, a short code and format
 * arguments and returns a boolean, with user-level get, set and check methods beside those from
 * LoggerCommon.
 */
package com.cisco.nm.dcm.cs.platform.log;

public interface UserLoggingService extends LoggerCommon {

    public boolean error(String facility, short code, Object[] args);

    public boolean warning(String facility, short code, Object[] args);

    public boolean info(String facility, short code,
        Object[] args);

    public boolean debug(String facility, short code,
        Object[] args);

    public boolean verbose(String facility, short code,
        Object[] args);
    
    public boolean log(Level level, String theId,
            String facility, short code,
            Object[] args);
	
	void setUserLogLevel(Level level);
	public Level getUserLogLevel();
	public boolean isUserLogEnabled(Level level);
}
