/*
 * Tries the default logger implementation three ways: built and initialized directly in main,
 * built by the instance method test, and loaded by class name through getLogger. Each path
 * initializes the logger with a category before it logs a debug message. Failures are printed, and
 * main carries on to the next step.
 */
package com.cisco.nm.discovery.test;

import com.cisco.nm.discovery.exception.DiscoveryException;
import com.cisco.nm.discovery.log.DefaultLoggerIfImpl;
import com.cisco.nm.discovery.log.LoggerIf;

public class TestDefaultLoggerIfImpl
{
	/**
	 * Class name that getLogger loads by reflection; the class must implement LoggerIf and have a
	 * no-argument constructor that newInstance can call.
	 */
	private String _loggerIfLocation = "com.cisco.nm.discovery.log.DefaultLoggerIfImpl";

public static void main (String args[] )
{
	
	 DefaultLoggerIfImpl l;
	 l = new DefaultLoggerIfImpl();
	 try
	 {
         l.initialize("discovery.test");
	 }
	 catch(Throwable e)
 	 {
		e.printStackTrace();
		System.out.println("TestFailed : Exception recd = " + e.getMessage() );
	 }
        l.debug("Some test messages");
	TestDefaultLoggerIfImpl t = new TestDefaultLoggerIfImpl();
        LoggerIf l1 = t.test();
        l1.debug("Still working ");
	try {

        l1 = t.getLogger("xyz.aaa");
        l1.debug("Dynamic also working");
	} catch(Throwable e)
	{
		e.printStackTrace();
		System.out.println("TestFailed : Exception recd = " + e.getMessage() );
	}
}
	
/**
 * Repeats main's first block and returns the logger even when initialize threw.
 */
DefaultLoggerIfImpl test ()
{
	 DefaultLoggerIfImpl l;
	 l = new DefaultLoggerIfImpl();
	 try
	 {
         l.initialize("discovery.test");
	 }
	 catch(Throwable e)
 	 {
		e.printStackTrace();
		System.out.println("TestFailed : Exception recd = " + e.getMessage() );
	 }
	return l;
}

	/**
         * For a given category creates & returns a concrete Logger object.
	 *
	 * @param category category for which to create the Logger object
	 * @return  LoggerIf
         *
	 * @exception DiscoveryException if the conrete class cannot be instantiated
	 */

public LoggerIf getLogger(String category) throws DiscoveryException 
{
   LoggerIf logger = null;
   try {
         // Any reflection failure here, including a ClassCastException when the class does not
         // implement LoggerIf, is wrapped in DiscoveryException, so initialize only runs on a
         // created logger.
         logger = (LoggerIf) Class.forName(_loggerIfLocation).newInstance();
   }
   catch(Exception e)
   {
         System.out.println("Error in instantiating " + _loggerIfLocation);
         throw new DiscoveryException(e,"Error in instantiating " + _loggerIfLocation);
   }
   logger.initialize(category);
   return  logger;
}

}
