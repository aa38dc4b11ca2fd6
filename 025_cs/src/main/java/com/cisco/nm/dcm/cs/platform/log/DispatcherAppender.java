/*
 * A log4j appender that takes each event's message object, which must be a MsgBase, and passes it
 * unchanged to an event dispatcher created with the appender. Subclasses build their own messages
 * and send them through dispatch.
 */
package com.cisco.nm.dcm.cs.platform.log;

import com.cisco.nm.dcm.cs.platform.dispatcher.Dispatcher;
import com.cisco.nm.dcm.cs.platform.dispatcher.DispatcherFactory;
import com.cisco.nm.dcm.cs.sysapi.ems.MsgBase;

import java.io.NotSerializableException;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.LoggingEvent;

public class DispatcherAppender extends AppenderSkeleton
{
   private final Dispatcher dispatcher = DispatcherFactory.makeEventDispatcher();
   
   @Override
   protected void append(LoggingEvent event)
   {
      Object msg = event.getMessage();
      
      dispatch((MsgBase) msg);
   }
   
   protected void dispatch(MsgBase msg)
   {
      try
      {
         dispatcher.dispatch(msg);
      }
      catch (NotSerializableException e)
      {
         // A message that cannot be serialized is reported on stderr and dropped.
         e.printStackTrace();
      }
   }

   public void close()
   {
   }

   public boolean requiresLayout()
   {
      return false;
   }
   
   public void activateOptions() {} 
}
