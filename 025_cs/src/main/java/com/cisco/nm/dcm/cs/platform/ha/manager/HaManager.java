package com.cisco.nm.dcm.cs.platform.ha.manager;

import java.util.Observable;
import java.util.Observer;

/**
 * Interface for any HA role manager that the platform can use
 * as the basis for its roles.  The {@link HaManager HaManager}
 * service is required to maintain certain state and be observed
 * by other modules in the system.
 * <p>
 * <b>Concurrency note</b>: The HA manager service must be fully
 * thread-safe. Sufficient synchronization must be provided to ensure
 * that all multi-step operations are executed in a serialized fashion.
 *
 * <pre><b>Typical synchronization scenarios</b>:
 * <ul>
 *     <li>methods that check for the existence of an HA manageable and then
 *     declare dependencies on it;</li>
 *     <li>methods that perform actions based on a HA manageable attribute values
 *     that can be changed by other methods;</li>
 *     <li>methods that compare state of multiple HA manageables and move
 *     the system to a new state according to the result of the comparison.</li>
 * </ul></pre>
 */
public interface HaManager extends HaNode, Observer {
    /**
     * In order for the HaManager to observe the health and shutdown
     * of other system components, they must register themselves
     * with the HaManager.
     * <p>
     * The HaManageable argument is an interface that is used
     * to set role and administrative states.  The Observable is
     * expected to notify the HA manager if health state changes.
     * <p>
     * Other systems are expected to call define themselves into
     * the HA manager service by calling this method.
     *
     * @param id of the HA manageable
     * @param hm call-back interface for management
     * @param observable object
     * @throws IllegalArgumentException if invalid argument values
     */
    void register(String id, HaManageable hm, Observable observable)
    throws IllegalArgumentException;

    /**
     * Remove the mappings of a registered module.
     *
     * @param id of the HA manageable to remove
     * @throws IllegalArgumentException if invalid argument values
     */
    void unregister(String id) throws IllegalArgumentException;

    /**
     * Clients call this with an id to notify the manager that the
     * module has completed the transition to a new role indicating that it is now in
     * an active or standby state.
     *
     * @param id module id
     * @throws IllegalStateException if invalid transition
     */
    void roleTransitionComplete(String id)
    throws IllegalArgumentException, IllegalStateException;

    /**
     * Clients call this with an id to notify the manager that it
     * has completed the transition to a new administrative state.
     *
     * @param id of changing state
     * @throws IllegalArgumentException if invalid transition
     */
    void stateTransitionComplete(String id)
    throws IllegalArgumentException, IllegalStateException;

    /**
     * Clients provide the id of the health property that changed.
     *
     * @param id of the module with updated status
     * @throws IllegalArgumentException if invalid ID or ID does not exist
     */
    void healthStatusChanged(String id) throws IllegalArgumentException;

    /**
     * Orderly shutdown request for a module that has interrupted clients.
     *
     * @param id of module in need of stop request
     */
    void shutdown(String id);

    /**
     * Forcefully restart request for a module that has interrupted
     * clients.
     *
     * @param id of module in need of restart
     */
    void panic(String id);

    /**
     * Manual switch-over (failover) to standby.  By the nature of the request,
     * it indicates the current system will be shutting down.
     *
     * @throws IllegalStateException if standby does not exist
     */
    void switchOver() throws IllegalStateException;

    /**
     * Add dependency on the specified resource.  The resource cannot be
     * declared ready until it's own state becomes initialized and all
     * its dependencies are ready.  Initially the state should be set
     * initialized to false and ready to false.
     *
     * @param id of the HA manageable
     * @param dependency of HA manageable
     * @throws IllegalArgumentException if invalid argument values
     */
    void addDependency(String id, String dependency)
    throws IllegalArgumentException;

    /**
     * Remove dependency on the specified resource.
     *
     * @param id of the HA manageable
     * @param dependency of HA manageable
     * @throws IllegalArgumentException if invalid argument values
     */
    void removeDependency(String id, String dependency)
    throws IllegalArgumentException;

    /**
     * Returns the overall health of the HA manager.
     *
     * @return true if healthy, otherwise false
     */
    boolean isHealthy();

    /**
     * Returns true if administratively locked.
     *
     * @return true if locked, false otherwise
     */
    boolean isLocked();

    /**
     * Returns true if administratively unlocked.
     *
     * @return true if unlocked, false otherwise
     */
    boolean isUnlocked();

    /**
     * Returns true if active.
     *
     * @return true if active, false otherwise
     */
    boolean isActive();

    /**
     * Returns true if standby.
     *
     * @return true if standby, false otherwise
     */
    boolean isStandby();

    /**
     * Returns true if sync up process has been completed.
     *
     * @return true if sync completed, false otherwise
     */
    boolean isSynced();

    /**
     * Returns true if manageables are ready.
     *
     * @return true if ready, false otherwise
     */
    boolean isReady();

    /**
     * Get List of manageable stated for reporting purpose.
     *
     * @return one long string listing all states
     */
    String getHaManageables();

    /**
     * Add a listener for HA role and state changes.
     */
    void addSystemStateListener(SystemStateListener listener)
    throws IllegalArgumentException;

    /**
     * Remove a registered listener so that new state changes are
     * no longer propagated.
     */
    void removeSystemStateListener(SystemStateListener listener)
    throws IllegalArgumentException;

    /**
     * True if last explicit shutdown request is unlock-to-unlock or
     * that no prior shutdown | switch request has been made.
     * <p>
     * Some applications can be safely shutdown, while other applications can
     * be safe to shutdown based upon cluster role state.  Those applications
     * should call this method.  For example, HA framework applications must
     * regularly check state after a switch-over, or if standby becomes active
     * after an active shutdown.  Applications that must perform some work and
     * then stop can also check to see if this function returns true.
     *
     * @return true if OK to switchover or shutdown
     */
    boolean isReadyToActivate();

    /**
     * Allow the HA manager to process registrants and dynamic requests.
     * Same as a becoming ACTIVE, without externally forcing switch-over.
     */
    void start()
    throws Exception;

    /**
     * Will cause all registrants to begin shutdown of dynamic operations.
     * Same as a normal shutdown, but does not cause switch-over.
     */
    void stop()
    throws Exception;


    /**
     * Returns the node for the peer in the two-node cluster.
     */
    HaNode getPeerNode();


    /**
     * Callbacks may come from the manager's threads, so listeners must synchronize their own
     * state.
     */
    static interface SystemStateListener {

        /**
         * This should not imply a switch-over, peer up, failover,
         * shutting down, or any module FAULT.
         *
         * @param state new role
         */
        void systemRoleChanged(HaRole state);

        /**
         * Modules initialization completed and ready.
         *
         * @param adminState new administrative state
         */
        void systemStateChanged(HaAdministrativeState adminState);

    }
}
