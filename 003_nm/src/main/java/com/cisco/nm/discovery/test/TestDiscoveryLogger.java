/*
 * Initializes the shared DiscoveryLogger from a default-constructed config and fetches the
 * "discovery.test" logger into a static field. It then logs at debug, error and fatal level, first
 * plainly and then, through test, with class and method names. Any exception is printed by main's
 * catch.
 */
package com.cisco.nm.discovery.test;

import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.log.DiscoveryLogger;
import com.cisco.nm.discovery.log.LoggerIf;

public class TestDiscoveryLogger
{
	protected static String _logCategory = "discovery.test";
	private String _className = "TestDiscoveryLogger";
	/**
	 * Static so the instance methods can use the logger that main obtains; calling them before
	 * main sets it throws NullPointerException.
	 */
	private static LoggerIf _log= null;

public static void main (String args[] )
{
	DiscoveryConfigInfo config  = new DiscoveryConfigInfo();
	try
	{
    DiscoveryLogger.initialize(config);
	System.out.println("Discovery Logger initialized");
	_log = DiscoveryLogger.getLogger("discovery.test");
	// Only a warning is printed; the next call on _log would then throw, and the catch below
	// reports it.
	if (_log == null )
		System.out.println("Logger recd is NULL ");
	System.out.println("We are here");


	_log.debug("Testing Discovery Logger - In Main - Debug");
	_log.error("Testing Discovery Logger - In Main - Error");
	_log.fatal("Testing Discovery Logger - In Main - Fatal");
	TestDiscoveryLogger tl = new TestDiscoveryLogger();
	 tl.test();
	}
	catch(Throwable e)
 	{
		e.printStackTrace();
		System.out.println("TestFailed : Exception recd = " + e.getMessage() );
	}
}
	
void test ()
{
	_log.debug(_className,"test","Debug messages in test ");
	_log.fatal(_className,"test", "FATAL messages in test ");

}

void testnew ()
{
	_log.info(_className,"test", "INFO messages in testnew ");
	_log.fatal(_className,"test", "FATAL messages in testnew ");
}

}
