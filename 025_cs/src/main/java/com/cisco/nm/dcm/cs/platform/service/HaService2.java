/*
 * Extends the Service2 lifecycle with HA attributes: readers for HA state, readiness, role and
 * administrative state, setters for HA and readiness state, and a healthCheck hook that takes an
 * accuracy argument.
 */
package com.cisco.nm.dcm.cs.platform.service;

import com.cisco.nm.dcm.cs.platform.ha.HaReadinessState;
import com.cisco.nm.dcm.cs.platform.ha.HaState;
import com.cisco.nm.dcm.cs.platform.ha.manager.HaAdministrativeState;
import com.cisco.nm.dcm.cs.platform.ha.manager.HaRole;

public interface HaService2 
    extends Service2 {
    
    HaState getHaState();
    void setHaState( HaState state ) throws ServiceException;
    HaReadinessState getHaReadinessState();
    void healthCheck(int accuracy) throws ServiceException;
    void setHaReadinessState( HaReadinessState state ); 
    HaRole getHaRole();
    HaAdministrativeState getHaAdministrativeState();
 
}
