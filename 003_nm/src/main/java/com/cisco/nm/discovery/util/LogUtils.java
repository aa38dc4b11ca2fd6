package com.cisco.nm.discovery.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;

/**
 * Utility log class
 *
 */
public class LogUtils {
  
  /**
   * Log Msg to be printed in case it is null
   */
  public static String NO_LOG_MSG = "NULL Log Message";
  
  /**
   * Log Msg to be printed in case device name is null
   */
  public static String NO_DEV_NAME = ".";
  
  /**
   * Separator to be used in log msgs
   */
  public static String SEPARATOR   = "|";
  
  /**
   * Get the simplifed ClassName
   * 
   * @param object  object whose class name is wanted
   * @return        class name without the package
   */
  static String getClassName( Object object )
  {
    // Nested classes keep their outer name: a.b.Outer$Inner gives Outer$Inner.
    String fullName = object.getClass().getName();
    int index = fullName.lastIndexOf('.');
    if ( index < 0 )
    {
      return fullName;
    }
    else
    {
      return fullName.substring( index + 1 );
    }
  }
  
  /**
   * Constructs the Log Msg in the appropriate Format 
   * 
   * @param devName    Name of the Device
   * @param logMsg     Log Msg to be displayed
   * @return           String log msg
   */
  public static String getMessage( String devName, String logMsg )
  {
    if ( null == devName )
    {
      devName = NO_DEV_NAME;
    }
    if ( null == logMsg )
    {
      logMsg = NO_LOG_MSG;
    }
    // The layout is |device|message, e.g. a null devName with "up" gives "|.|up".
    return new StringBuffer().append(
        SEPARATOR ).append( devName ).append( SEPARATOR ).append( logMsg )
        .toString();
  }
  
  /**
   * Constructs the Log Msg in the appropriate Format 
   * 
   * @param devAddr   IP Address of the Device
   * @param logMsg    Log Msg to be displayed
   * @return           String log msg
   */
  public static String getMessage( InetAddress devAddr, String logMsg )
  {
    String localIP = null;
    // A null address falls back to NO_DEV_NAME through the other overload.
    if(null != devAddr )
    {
      localIP = devAddr.getHostAddress();
    }
    return getMessage(localIP,logMsg);
  }
  
  /**
   * Return the Exception Stack Trace as String
   * 
   * @param e  exception to convert
   * @return   stack trace text
   */
  public static String exceptionStackTraceToString(Throwable e)
  {
    String errorString = "";

    if (null == e)
      return new String("Exception object is NULL");
    try
    {
      ByteArrayOutputStream buf = new ByteArrayOutputStream();
      PrintWriter prw = new PrintWriter(buf);
      e.printStackTrace(prw);
      // Flush before reading the buffer, otherwise PrintWriter can hold back part of the trace.
      prw.flush();
      errorString = buf.toString();
      buf.flush();
      buf.close();
      prw.close();

    } catch (IOException ioe)
    {
      // Only reached if flushing or closing the byte stream throws.
      errorString = "*com.cisco.nm.xms.ctm.common,IOException, " +
      "Unable to convert the Exception Stack Trace to String";

    }

    return errorString;
  }



}
