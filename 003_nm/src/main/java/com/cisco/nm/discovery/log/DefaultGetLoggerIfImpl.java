/*
 * Hands out LoggerIf instances by container name. getLogger looks the name up in a table, and when
 * nothing is found there it creates DefaultLoggerIfImpl by reflection and initializes it with that
 * name. initialize accepts the configuration but ignores it.
 */
package com.cisco.nm.discovery.log;

import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.exception.DiscoveryException;
import com.cisco.nm.discovery.util.TestLog;

import java.util.Hashtable;

public class DefaultGetLoggerIfImpl implements GetLoggerIf
{
	 private Hashtable _loggerIftable = new Hashtable();

	 private String _loggerIfLocation = "com.cisco.nm.discovery.log.DefaultLoggerIfImpl";

	public DefaultGetLoggerIfImpl()
	{

	}


	public void initialize(DiscoveryConfigInfo discoveryConfInfo)
					throws DiscoveryException
	{
		// do nothing
	}

	/**
	 * @see com.cisco.nm.discovery.log.GetLoggerIf#getLogger(String)
	 */

	public LoggerIf getLogger(String logContainer)
					throws DiscoveryException
	{
		LoggerIf logger = null;
		if(null == (logger = (LoggerIf)_loggerIftable.get(logContainer)))
		{
			try
			{
				// A missing class, a missing public no-arg constructor or a failed cast is
				// reported through TestLog and rethrown as DiscoveryException with the cause
				// attached.
				logger = (LoggerIf)Class.forName(_loggerIfLocation).newInstance();
			}
			catch(Exception e)
			{
				TestLog.log("Error in instantiating "+_loggerIfLocation);
				throw new DiscoveryException(e, "Error in instantiating "+_loggerIfLocation);
			}
			logger.initialize(logContainer);
		}
		return logger;
	}

}
