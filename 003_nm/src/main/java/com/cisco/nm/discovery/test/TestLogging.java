/*
 * Exercises Apache Commons Logging for this class: main logs one message at each of the six levels
 * from trace to fatal. test then logs two more, and testDeviceLog logs device-tagged messages
 * built by LogUtils.getMessage. Which messages appear depends on the level the logging setup gives
 * this class's logger.
 */
package com.cisco.nm.discovery.test;

import com.cisco.nm.discovery.util.LogUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TestLogging
{
	// look up the logger for the class from the log settings
    	private static Log _log = LogFactory.getLog(TestLogging.class);

TestLogging() {}

public static void main (String args[] )
{
	try
	{
	
	// Only a warning is printed here; a null logger would make the next call throw, and the catch
	// below would report it.
	if (_log == null )
		System.out.println("Logger recd is NULL ");
	// The printed order is the severity order the six calls below follow, least serious first.
	System.out.println("Log levels in order is \n trace(the least serious) ,\n debug ,\n info,\n warn ,\n error,\n fatal(most serious)");
	_log.trace("Testing  Logging - In Main - trace");
	_log.debug("Testing  Logging - In Main - debug");
	_log.info("Testing  Logging - In Main - info");
	_log.warn("Testing  Logging - In Main - warn");
	_log.error("Testing Logging - In Main - error");
	_log.fatal("Testing Logging - In Main - fatal");
	TestLogging t = new TestLogging();
	 t.test();
	}
	catch(Throwable e)
 	{
		e.printStackTrace();
		System.out.println("TestFailed : Exception recd = " + e.getMessage() );
	}
}

void test ()
{
	_log.debug("Some Debug messages in test ");
	_log.fatal("Some FATAL messages in test ");
	testDeviceLog();

}

void testDeviceLog()
{
	// Each message is built only when its level is enabled, so LogUtils.getMessage is not called
	// for suppressed levels.
	if (_log.isTraceEnabled() )
		_log.trace(LogUtils.getMessage("203.0.113.20","Trace Device unreachable"));    

	if (_log.isDebugEnabled()) 
		_log.debug(LogUtils.getMessage("203.0.113.20","Debug Device unreachable"));

	if (_log.isInfoEnabled()) 
		_log.info(LogUtils.getMessage("203.0.113.20", "Info Device unreachable"));

	if (_log.isWarnEnabled()) 
		_log.warn(LogUtils.getMessage("203.0.113.20", "Warn Device unreachable"));

	if (_log.isErrorEnabled() ) 
		_log.error(LogUtils.getMessage("203.0.113.20", "Error Device unreachable"));

	if (_log.isFatalEnabled() ) 
		_log.fatal(LogUtils.getMessage("device.example", "Fatal Device reachable"));
}

}
