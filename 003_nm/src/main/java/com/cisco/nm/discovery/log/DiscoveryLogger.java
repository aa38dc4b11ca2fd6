/*
 * Static entry point to logging. initialize creates DefaultGetLoggerIfImpl by reflection, stores
 * it in a shared static field and passes it the configuration, and getLogger then hands each
 * container lookup to that provider. initialize must run first, and calling it again replaces the
 * provider for all later lookups.
 */
package com.cisco.nm.discovery.log;

import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.exception.DiscoveryException;
import com.cisco.nm.discovery.util.TestLog;

public class DiscoveryLogger
{
	private static GetLoggerIf getLoggerIf;
	
	public DiscoveryLogger()
	{
	}

	public static void initialize(DiscoveryConfigInfo discoveryConfInfo)
					throws DiscoveryException
	{
		String implClassName = "com.cisco.nm.discovery.log.DefaultGetLoggerIfImpl";
		TestLog.log("For GetLoggerIf using "+implClassName);
		try
		{
			getLoggerIf =
				(GetLoggerIf) Class.forName(implClassName).newInstance();
		}
		catch (Exception e)
		{
			TestLog.log("Error in instantiating "+implClassName);

			throw new DiscoveryException(e, "Error in instantiating "+implClassName);
		}
		getLoggerIf.initialize(discoveryConfInfo);
	}

	public static LoggerIf getLogger(String logContainer)
		throws DiscoveryException
	{
		//logger used to log messages.
		LoggerIf logger = getLoggerIf.getLogger(logContainer);
		return logger;
	}

}
