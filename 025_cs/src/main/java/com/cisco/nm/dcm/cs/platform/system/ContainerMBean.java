package com.cisco.nm.dcm.cs.platform.system;

import com.cisco.nm.dcm.cs.platform.service.ServiceException;

/**
 * MBean interface for services container.
 */
public interface ContainerMBean {
	
	/**
	 * Start this container.
	 * @throws IllegalStateException if container already started
	 * @throws ServiceException
	 */
	void start() throws IllegalStateException, ServiceException; 
	
	
	/**
	 * Return true if service container started
	 * 
	 * @return true if service container started
	 */
	boolean isStarted();
	
	
	/**
	 * Shutdown this container.
	 */
	void shutdown(String cause);

	
	/**
	 * Halt this container.
	 */
	void halt(String cause);

}
