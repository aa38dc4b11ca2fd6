package com.cisco.nm.dcm.cs.platform.service;

/**
 * Service lifecycle interface with an explicit start operation.
 */
public interface Service2 {

	/**
	 * Same lifecycle as Service but started explicitly rather than through an HA state.
	 */
	void create() throws ServiceException;

	void start() throws ServiceException;

	void stop() throws ServiceException;

	void destroy() throws ServiceException;

	boolean isEnabled() throws ServiceException;

	void setEnabled(boolean enabled) throws ServiceException;
}
