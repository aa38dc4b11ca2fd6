package com.cisco.nm.dcm.cs.platform.service;

import java.util.List;

import javax.management.ObjectInstance;
import javax.management.ObjectName;

/**
 *  Interface definition of the ServiceController2.
 *
 * @see		    Service
 */
public interface ServiceController2MBean {
	
	/**
	 *  Loads MBeans to be managed by this controller.
	 *
	 * @exception ServiceException Loading failed.
	 */
	public void loadServices() throws ServiceException;

	/**
	 *  Register an Service2 to be manage by this controller.
	 *
	 * @param service 		A service name.
	 */
	public void register(ObjectName service);

	/**
	 *  Unregister an Service2.
	 *
	 * @param service 		A service name.
	 */
	public void unregister(ObjectName service);
	
	//
	// Lifecycle methods
	//
	public void create() throws ServiceException;
	/**
	 * Implementations stop services in the reverse of their start order.
	 */
	public void stop() throws ServiceException; 
	public void destroy() throws ServiceException;
	
	/**
	 * Returns a new list, so callers may change it without affecting the controller.
	 */
	public List<ObjectName> listDeployedServiceNames() throws ServiceException;
	public List<ObjectInstance> listDeployedServices() throws ServiceException;
}
