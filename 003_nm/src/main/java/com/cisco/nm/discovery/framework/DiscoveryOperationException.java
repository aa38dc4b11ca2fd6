/*
 * Reports failed discovery manager operations, with an optional cause and a message.
 */
package com.cisco.nm.discovery.framework;

import com.cisco.nm.discovery.exception.DiscoveryException;

public class DiscoveryOperationException extends DiscoveryException
{
	public DiscoveryOperationException(Throwable t,String message)
	{
		super(t,message);
	}
}
