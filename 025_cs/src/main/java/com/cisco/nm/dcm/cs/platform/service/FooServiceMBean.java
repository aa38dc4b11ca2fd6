package com.cisco.nm.dcm.cs.platform.service;

/** This interface defines the HA methods used by the HA Service layer on
 *  a JMX HaMBean.  
 *
 */
public interface FooServiceMBean extends HaService2MBean {
   
}
