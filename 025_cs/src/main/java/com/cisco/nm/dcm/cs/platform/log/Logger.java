/*
 * Wraps a log4j logger from SysLogManager's hierarchy together with an id. Every message is
 * wrapped in a SysLogMessage carrying an id, so appenders such as LogAppender can recover the
 * source. The shortcut methods log at a fixed level with this logger's id, and the explicit-id
 * form pushes that id onto the NDC while it logs. Instances come from SysLogManager, which caches
 * one per converted name.
 */
package com.cisco.nm.dcm.cs.platform.log;

import org.apache.log4j.Hierarchy;
import org.apache.log4j.NDC;

public class Logger implements LoggerCommon, LoggingService
{
   private static final String DEFAULT_NAME = "/log/anonymous";
   private static final String UNDEFINED_LOG_FACILITY = null;
   private static final short UNDEFINED_LOG_CODE = 0;

   private static SysLogManager sysLogManager = SysLogManager.getSysLogManager();

   private org.apache.log4j.Logger _logger;
   private final String id;
   private String name;

   /**
    * A null hierarchy, which occurs when the dev hierarchy could not be created, falls back to
    * log4j's default repository.
    */
   Logger(Hierarchy hierarchy, String id, String name)
   {
      if (hierarchy == null)
         _logger = org.apache.log4j.Logger.getLogger(name);
      else
         _logger = hierarchy.getLogger(name);
      this.id = id;
      this.name = name;
   }

   public static Logger getLogger(String name)
   {
      return sysLogManager.getLogger(name);
   }

   public static Logger getLogger(Class clazz)
   {
      return getLogger(clazz.getName());
   }

   public static UserLoggingService getUserLogger(String name)
   {
      return UserLogger.getLogger(name);
   }

   /**
    * Logger removal is not supported; this only reports the attempt.
    * 
    * @param name
    */
   public static void removeLogger(String name)
   {
      String msg = new StringBuilder().append("Cannot remove logger \"").append(name)
      .append("\" - logger").append(" removal is no longer supported - fix your code")
      .toString();
      System.err.println(msg);
      // The new Exception attaches a stack trace showing where the removal was requested.
      Logger.getLogger(DEFAULT_NAME).error(msg, new Exception());
   }

   public void error(String msg)
   {
      log(Level.Error, id, msg);
   }
   
   /**
    * Goes through the throwable overload, which uses this logger's id and pushes nothing onto the
    * NDC.
    */
   public void error(String msg, Throwable t)
   {
      log(Level.Error, msg, t);
   }

   public void warning(String msg)
   {
      log(Level.Warning, id, msg);
   }

   public void info(String msg)
   {
      log(Level.Info, id, msg);
   }

   public void debug(String msg)
   {
      log(Level.Debug, id, msg);
   }

   public void verbose(String msg)
   {
      log(Level.Verbose, id, msg);
   }
   
   public void log(Level level, String message)
   {
      log(level, this.id, message);
   }

   public void log(Level level, String theId, String msg)
   {
      // The id sits on the NDC only during this call, so layouts that print the NDC show it for
      // this message.
      NDC.push(theId);
      _logger.log(level.getLog4jLevel(), new SysLogMessage(theId, msg));
      NDC.pop();
   }
   
   public void log(Level level, String msg, Throwable t)
   {
      _logger.log(level.getLog4jLevel(), new SysLogMessage(id, msg), t);
   }

   public boolean isLogEnabled(Level level)
   {
      return _logger.isEnabledFor(level.getLog4jLevel());
   }

   public void setLogLevel(Level level)
   {
      _logger.setLevel(level.getLog4jLevel());
   }

   public Level getLogLevel()
   {
      // Maps the level set directly on this logger back to an enum value; an unmapped log4j level
      // gives null.
      return Level.getLevelByValue(_logger.getLevel().toInt());
   }

   public Level getEffectiveLogLevel()
   {
      return Level.getLevelByValue(_logger.getEffectiveLevel().toInt());
   }

   /**
    * @return the name of this logger
    */
   public String name()
   {
      return name;
   }
}
