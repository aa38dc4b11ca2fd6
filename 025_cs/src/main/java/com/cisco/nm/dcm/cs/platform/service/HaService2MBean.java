package com.cisco.nm.dcm.cs.platform.service;

/** This interface defines the HA methods used by the HA Service layer on
 *  a JMX HaMBean.  
 *
 */
public interface HaService2MBean extends HaService2 {
   
    // String-based setters for JMX clients
    public void xsetHaState( String state ) throws ServiceException;
    /**
     * These setters take enum constant names, for example "ACTIVE". An unknown or differently
     * cased name makes valueOf throw IllegalArgumentException.
     */
    public void xsetHaReadinessState( String state ) throws ServiceException;
    public void xsetHaAdministrativeState( String state ) throws ServiceException;
    public void xsetHaRole( String state ) throws ServiceException;
    
}
