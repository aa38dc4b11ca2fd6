/*
 * Re-routes each log4j event into this package's Logger with the same logger name, passing the
 * message as a string along with the event's throwable and its mapped level.
 */
package com.cisco.nm.dcm.cs.platform.log;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.LoggingEvent;

public class LogAppenderAdaptor extends AppenderSkeleton
{
   protected void append(LoggingEvent event)
   {
      // The concatenation turns a null message into the text "null".
      String msg = "" + event.getMessage();
      Throwable t = null;
      if (event.getThrowableInformation() != null)
      {
         t = event.getThrowableInformation().getThrowable();
      }

      // A level with no mapping, e.g. FATAL, is logged at ERROR.
      Level level = Level.fromLog4jLevel(event.getLevel());
      if (level == null)
      {
         level = Level.Error;
      }
      // Logger.getLogger goes through SysLogManager, so the output lands in its hierarchy.
      Logger logger = Logger.getLogger(event.getLoggerName());
      
      logger.log(level, msg, t);
   }

   public void close()
   {
   }

   public boolean requiresLayout()
   {
      return false;
   }
}
