/*
 * A log4j appender that formats each event with its layout and adds the resulting string to a
 * circular buffer shared through CircularBufferManager under bufName. The configurator must call
 * setBufName and setBufSize before activateOptions, which fetches the buffer, and append relies on
 * that buffer being set.
 */
package com.cisco.nm.dcm.cs.platform.log;

import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBuffer;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBufferManager;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.LoggingEvent;

public class CircularBufferAppender extends AppenderSkeleton
{
   private String bufName;
   private int bufSize;
   private CircularBuffer cbuf;

   protected void append(LoggingEvent event)
   {

      cbuf.addToBuffer(getLayout().format(event));

   }

   public boolean requiresLayout()
   {
      return true;
   }

   public void close()
   {
   }

   public void activateOptions()
   {
      cbuf = CircularBufferManager.getCircularBufferManager().getCircularBuffer(bufName, bufSize);
   }

   public void setBufName(String name)
   {
      this.bufName = name;
   }

   public void setBufSize(int size)
   {
      this.bufSize = size;
   }
}
