package com.cisco.nm.dcm.cs.platform.service;

/*
 *  Interface definition of a Service MBean.
 */
public interface ServiceMBean extends Service {

	/**
	 *  Event names.
	 */
	String CREATE_EVENT =  "com.inkra.mgmt.service.ServiceMBean.create";
	/**
	 * Event names are the fully qualified interface name plus the lifecycle step.
	 */
	String DESTROY_EVENT = "com.inkra.mgmt.service.ServiceMBean.destroy";
	
	/**
	 * Returns the state as a display string.
	 */
	public  String getHaStateString();
	

}
