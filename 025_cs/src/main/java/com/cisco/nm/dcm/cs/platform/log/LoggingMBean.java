/*
 * Implemented by Logging: list hierarchies and their loggers, read own or effective levels, and
 * set a level by display name or by Level.
 */
package com.cisco.nm.dcm.cs.platform.log;

import java.util.List;

public interface LoggingMBean
{
   String[] getRootLoggers();
   List getLoggers(String rootLogger);
   Level getLevel(String rootLogger, String loggger);
   Level getEffectiveLevel(String rootLogger, String logger);
   void setLevel(String rootLogger, String loggger, String level);
   void setLevel(String rootLogger, String loggger, Level level);
}
