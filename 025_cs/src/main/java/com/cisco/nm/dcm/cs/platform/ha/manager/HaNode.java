package com.cisco.nm.dcm.cs.platform.ha.manager;

/**
 * Interface to control the HA switch is similar to the internal
 * {@link com.cisco.nm.dcm.cs.platform.ha.manager.HaManager HaManager}
 * interface that is used by the manager that coordinates the internal
 * operation of the cluster.  It is also similar to the
 * {@link com.cisco.nm.dcm.cs.platform.ha.manager.HaManageable
 * HaManageable} interface that is required for components that operate
 * as services onto the cluster.  Unlike those interfaces, this node
 * interface can be used by entities external to the node having the cluster
 * interface.
 * <p>
 * The communication interface of this class is provided for support
 * applications (monitors, management tools, and so on) that must achieve
 * basic functionality of interacting with a two-node cluster.
 */
public interface HaNode {

    /**
     * Returns true if node is 'up.'
     *
     * @return true of available else false
     */
    boolean isAvailable();

    /**
     * Retrieves the node role.
     *
     * @return enumerated type
     */
    HaRole getRole();

    /**
     * Retrieves the node state.
     *
     * @return enumerated type
     */
    HaAdministrativeState getAdministrativeState();


    /**
     * Returns true if modules initialized and ready.
     *
     * @return true if ready
     */
    boolean isReady();


    /**
     * Return the IP address used to access this system.
     *
     * @return a non-null string
     */
    String getPublicIp();


    /**
     * Return the IP address used by this node to communicate with
     * its peer.
     *
     * @return return a non-null string
     */
    String getControlIp();


    /**
     * Return the host name of this node.
     */
    String getHostName();


}
