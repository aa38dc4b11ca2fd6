package com.cisco.nm.discovery.log;

import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.exception.DiscoveryException;

public interface GetLoggerIf
{
	/**
	 * DiscoveryLogger.initialize calls this right after creating the implementation and before any
	 * getLogger call.
	 */
	public void initialize(DiscoveryConfigInfo discoveryConfInfo)
		throws DiscoveryException;

	/**
	 * @param logContainer
	 *        a containers would typically be a package name but it could be a class name,
	 *		  Helper.SNMP, Process.CDP, etc.
	 * @return
	 *        Logger Return a Logger (LoggerIf) for package/class container.
	 * @throws
	 *        DiscoveryException
	 */
	public LoggerIf getLogger(String logContainer)
		throws DiscoveryException;

}
