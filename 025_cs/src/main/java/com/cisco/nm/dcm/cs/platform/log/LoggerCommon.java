/*
 * Name and level queries and setters shared by loggers; LoggingService extends it.
 */
package com.cisco.nm.dcm.cs.platform.log;

public interface LoggerCommon
{
   String name();
   boolean isLogEnabled(Level level);
   void setLogLevel(Level level);
   Level getLogLevel();
   Level getEffectiveLogLevel();
}
