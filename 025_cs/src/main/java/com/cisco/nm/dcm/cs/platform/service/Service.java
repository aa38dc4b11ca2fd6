/*
 * Declares the lifecycle, HA and enable operations of a managed service, matching the names
 * ProxyHaManageable uses by JMX: the HaState attribute, stop and healthCheck(int).
 */
package com.cisco.nm.dcm.cs.platform.service;

import com.cisco.nm.dcm.cs.platform.ha.HaReadinessState;
import com.cisco.nm.dcm.cs.platform.ha.HaState;

public interface Service 
{
  void create() throws ServiceException;

  HaState getHaState();
  void setHaState(HaState state) throws ServiceException;
  
  HaReadinessState getHaReadinessState();
  void healthCheck(int completeness) throws ServiceException;

  void stop() throws ServiceException;
  void destroy() throws ServiceException;
  
  boolean isEnabled() throws ServiceException;
  void setEnabled(boolean enabled) throws ServiceException;
}
