/*
 * Severity shortcuts and an explicit-id log call on top of LoggerCommon, as implemented by Logger.
 */
package com.cisco.nm.dcm.cs.platform.log;

public interface LoggingService extends LoggerCommon
{
   void error(String msg);
   void error(String msg, Throwable t);
   void warning(String msg);
   void info(String msg);
   void verbose(String msg);
   void log(Level level, String id, String message);

   void debug(String msg);
}
