/*
 * Formats each log call as className|methodName|devName|message, with placeholders for null parts,
 * adds a stack trace in the Throwable variants, and passes the text to a log4j Logger at the
 * matching level. initialize must run before any logging call, because it sets the Logger, and
 * log4j returns the same Logger for the same container name. The shorter overloads pass null for
 * the parts they lack, so their output carries the placeholders.
 */
package com.cisco.nm.discovery.log;

import com.cisco.nm.discovery.util.LogUtils;

import org.apache.log4j.Logger;

public class DefaultLoggerIfImpl implements LoggerIf
{
	/**
	 * The placeholders and the separator are public, non-final instance fields, so changing one
	 * changes the format of this instance only.
	 */
	public String NO_LOG_MSG = "NULL Log Message";
	public String NO_CLASS_NAME = "NO_CLASS_NAME";
	public String NO_METHOD_NAME = "NO_METHOD_NAME";
	public String NO_DEV_NAME = ".";
	public String SEPARATOR = "|";

	/**
	 * Null until initialize is called, and every logging method dereferences it.
	 */
	private Logger _log;

	public DefaultLoggerIfImpl()
	{
	}

	public void initialize(String logContainer)
	{
		// Also reports the container name on standard output, outside log4j.
		System.out.println("DefaultLoggerIfImpl :: initialize :: modulename =  " + logContainer);
		_log = Logger.getLogger(logContainer);
		System.out.println("Logger recd");
	}

	/**
	 * Example: generateMessage("Poller", null, null, "up") yields "Poller|NO_METHOD_NAME|.|up".
	 * Only the local copies of the arguments are reassigned.
	 */
	String generateMessage(String className, String methodName, String devName, String message)
	{
		if(null == className)
			className = NO_CLASS_NAME;
		if(null == methodName)
				methodName = NO_METHOD_NAME;
		if(null == devName)
			devName = NO_DEV_NAME;
		if(null == message)
			message = NO_LOG_MSG;
		String msg = className + SEPARATOR + methodName + SEPARATOR + devName + SEPARATOR + message;
		return msg;
	}

	String generateMessage(String className, String methodName, String devName, String message, Throwable th)
	{
		String detailMessage = generateMessage(className, methodName, devName, message);
		// The trace text from LogUtils follows the base message after a fixed marker, so the
		// result reads "...|message StackTrace >>>> " followed by the trace.
		detailMessage += " StackTrace >>>> ";
		detailMessage += LogUtils.exceptionStackTraceToString(th);
		return detailMessage;
	}

	public void debug(String className, String methodName, String devName, String message)
	{
		// The message string is built before log4j checks the level, so formatting is done even
		// when debug output is disabled.
		_log.debug(generateMessage(className, methodName, devName, message));
	}

	public void info(String className, String methodName, String devName, String message)
	{
		_log.info(generateMessage(className, methodName, devName, message));
	}

	public void warn(String className, String methodName, String devName, String message)
	{
		_log.warn(generateMessage(className, methodName, devName, message));
	}

	public void error(String className, String methodName, String devName, String message)
	{
		_log.error(generateMessage(className, methodName, devName, message));
	}

	public void fatal(String className, String methodName, String devName, String message)
	{
		_log.fatal(generateMessage(className, methodName, devName, message));
	}
	
	public void debug(String className, String methodName, String message)
	{
		// The device slot is passed as null, so "." shows in its place.
		_log.debug(generateMessage(className, methodName, null, message));
	}

	public void info(String className, String methodName, String message)
	{
		_log.info(generateMessage(className, methodName, null, message));
	}

	public void warn(String className, String methodName, String message)
	{
		_log.warn(generateMessage(className, methodName, null, message));
	}

	public void error(String className, String methodName, String message)
	{
		_log.error(generateMessage(className, methodName, null, message));
	}

	public void fatal(String className, String methodName, String message)
	{
		_log.fatal(generateMessage(className, methodName, null, message));
	}

	public void debug(String message)
	{
		// With every prefix part null, the output looks like
		// "NO_CLASS_NAME|NO_METHOD_NAME|.|message".
		_log.debug(generateMessage(null, null, null, message));
	}

	public void info(String message)
	{
		_log.info(generateMessage(null, null, null, message));
	}

	public void warn(String message)
	{
		_log.warn(generateMessage(null, null, null, message));
	}

	public void error(String message)
	{
		_log.error(generateMessage(null, null, null, message));
	}

	public void fatal(String message)
	{
		_log.fatal(generateMessage(null, null, null, message));
	}

	public void debug(String className, String methodName, String devName, String message, Throwable th)
	{
		// Appends the trace of th after the formatted message, as in every Throwable variant
		// below.
		_log.debug(generateMessage(className, methodName, devName, message, th));
	}

	public void info(String className, String methodName, String devName, String message, Throwable th)
	{
		_log.info(generateMessage(className, methodName, devName, message, th));
	}

	public void warn(String className, String methodName, String devName, String message, Throwable th)
	{
		_log.warn(generateMessage(className, methodName, devName, message, th));
	}

	public void error(String className, String methodName, String devName, String message, Throwable th)
	{
		_log.error(generateMessage(className, methodName, devName, message, th));
	}

	public void fatal(String className, String methodName, String devName, String message, Throwable th)
	{
		_log.fatal(generateMessage(className, methodName, devName, message, th));
	}

	public void debug(String className, String methodName, String message, Throwable th)
	{
		// The device slot shows "." and the stack trace follows the message.
		_log.debug(generateMessage(className, methodName, null, message, th));
	}

	public void info(String className, String methodName, String message, Throwable th)
	{
		_log.info(generateMessage(className, methodName, null, message, th));
	}

	public void warn(String className, String methodName, String message, Throwable th)
	{
		_log.warn(generateMessage(className, methodName, null, message, th));
	}

	public void error(String className, String methodName, String message, Throwable th)
	{
		_log.error(generateMessage(className, methodName, null, message, th));
	}

	public void fatal(String className, String methodName, String message, Throwable th)
	{
		_log.fatal(generateMessage(className, methodName, null, message, th));
	}

	public void debug(String message, Throwable th)
	{
		_log.debug(generateMessage(null, null, null, message, th));
	}

	public void info(String message, Throwable th)
	{
		_log.info(generateMessage(null, null, null, message, th));
	}

	public void warn(String message, Throwable th)
	{
		_log.warn(generateMessage(null, null, null, message, th));
	}

	public void error(String message, Throwable th)
	{
		_log.error(generateMessage(null, null, null, message, th));
	}

	public void fatal(String message, Throwable th)
	{
		// The class, method and device slots all show their placeholders, followed by the marker
		// and the trace of th.
		_log.fatal(generateMessage(null, null, null, message, th));
	}
}
