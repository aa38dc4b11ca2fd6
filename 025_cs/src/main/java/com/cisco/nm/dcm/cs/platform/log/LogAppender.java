/*
 * Turns each event, whose message must be a SysLogMessage, into a DevlogMsg and dispatches it. The
 * DevlogMsg is stamped with the current time, a per-appender sequence number, the local host name
 * and the message's source id. The log4j level picks the severity, and events at any level outside
 * the five mapped ones are reported on stderr and dropped.
 */
package com.cisco.nm.dcm.cs.platform.log;

import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.sysapi.ems.DevlogMsg;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.apache.log4j.spi.LoggingEvent;

public class LogAppender extends DispatcherAppender
{
   /**
    * log4j's AppenderSkeleton.doAppend is synchronized, so append calls on one appender run one at
    * a time around this counter.
    */
   private int seqNum;
   private final String hostName;

   public LogAppender()
   {
      String tmp;
      try
      {
         tmp = InetAddress.getLocalHost().getHostName();
      }
      catch (UnknownHostException e)
      {
         tmp = "unknown-host"; // host name
      }
      hostName = tmp;
   }
   
   protected void append(LoggingEvent event)
   {
      SysLogMessage slm = (SysLogMessage) event.getMessage();

      // The number is taken before any checks, so a dropped event still uses one and leaves a gap.
      int seqNum = this.seqNum++;
      String subSourceId = null;
      
      DevlogMsg.Level severity = null;

      // map the log4j level onto the devlog severity
      org.apache.log4j.Level level = event.getLevel();
      if (level == org.apache.log4j.Level.ERROR)
         severity = DevlogMsg.Level.ERROR;
      else if (level == org.apache.log4j.Level.WARN)
         severity = DevlogMsg.Level.WARNING;
      else if (level == org.apache.log4j.Level.INFO)
         severity = DevlogMsg.Level.INFO;
      else if (level == org.apache.log4j.Level.DEBUG)
         severity = DevlogMsg.Level.DEBUG;
      else if (level == org.apache.log4j.Level.TRACE)
         severity = DevlogMsg.Level.VERBOSE;

      if (severity == null)
      {
         System.err.println(String.format("Bad user log level \"%s\" for message \"%s\"", 
                                          level, slm._detail));
         return;
      }
      
      DevlogMsg dlm;
      try
      {
         dlm = new DevlogMsg("main", System.currentTimeMillis(), seqNum, hostName,
                             slm._sourceId, subSourceId, severity, slm._detail);
      }
      catch (DcmEmsException e)
      {
         e.printStackTrace();
         return;
      }

      dispatch(dlm);
   }
}
