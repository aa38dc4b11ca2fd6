package com.cisco.nm.dcm.cs.platform.ha;

import com.cisco.nm.dcm.cs.platform.service.ServiceException;

/**
 * This is the HA manager MBean interface.
 *
 */
public interface HaServiceMBean {

    /**
     * Create HA manager
     *
     * @throws ServiceException If unable to create HA manager instance.
     */
    void create() throws ServiceException;

    /**
     * Start HA manager services.
     *
     * @throws ServiceException If unable to start HA services.
     */
    void start() throws ServiceException;

    /**
     * Stop HA manager
     *
     * @throws ServiceException If unable to stop HA services.
     */
    void stop() throws ServiceException;


    /**
     * Return the HA role.
     *
     * @return The HA role.
     */
    String getRole();

    /**
     * Return HA administrative role.
     *
     * @return HA administrative role.
     */
    String getAdministrativeState();

    /**
     * Return HA cluster sync state.
     *
     * @return HA cluster sync state.
     */
    boolean isSynced();

    /**
     * Return HA readiness.
     *
     * @return HA readiness.
     */
    boolean isReady();

    /**
     * Return HA manageables.
     *
     * @return HA manageables.
     */
    String getHaManageables();
    
}// end of interface HaServiceMBean
