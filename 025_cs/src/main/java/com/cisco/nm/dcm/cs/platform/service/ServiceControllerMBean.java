package com.cisco.nm.dcm.cs.platform.service;

import javax.management.ObjectName;

/**
 *  Interface definition of the ServiceController.
 *
 * @see		Service
 */
public interface ServiceControllerMBean {
	/**
	 *  Loads MBeans to be managed by this controller.
	 *
	 * @exception ServiceException Loading failed.
	 */
	public void loadServices() throws ServiceException;

	/**
	 *  Register an MBean to be manage by this controller.
	 *
	 * @param service 		A service name.
	 */
	public void register(ObjectName service);
	
	/**
	 *  Unregister an MBean.
	 *
	 * @param service 		A service name.
	 */
	public void unregister(ObjectName service);
	
	//
	// Lifecycle methods
	//
	public void create() throws ServiceException;
	/**
	 * Stops managed services in the reverse of their registration order.
	 */
	public void stop() throws ServiceException;
	/**
	 * Destroys managed services in reverse registration order, after stop.
	 */
	public void destroy() throws ServiceException;
}
