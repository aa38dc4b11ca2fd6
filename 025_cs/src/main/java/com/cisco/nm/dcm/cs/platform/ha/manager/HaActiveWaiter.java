package com.cisco.nm.dcm.cs.platform.ha.manager;

/**
 * Instantiate this object to obtain blocking
 * behaviour until the current cluster manager node is active
 * and ready.
 */
public class HaActiveWaiter implements HaManager.SystemStateListener
{
    /**
     * Registration happens in the constructor, so state changes after construction are seen by
     * this waiter.
     */
    public HaActiveWaiter()
        throws IllegalStateException
    {
        // Obtain instance of HA manager, fail if null
        HaManager manager = HaManagerFactory.getManager();
        if (manager == null) {
            // This fails fast when no manager has been set in HaManagerFactory.
            throw new IllegalStateException("ha manager does not exist");
        }

        // Register actor with the system
        manager.addSystemStateListener(this);
    }

    public void systemRoleChanged(HaRole role) {
    }


    /**
     * If system state changes, then release waiters once the manager
     * is both active and ready.
     */
    public synchronized void systemStateChanged(HaAdministrativeState adminState) {
        HaManager manager = HaManagerFactory.getManager();
        // Both conditions are required. Active but not yet ready does not release waiters.
        if (manager.isActive()
            && manager.isReady())
        {
            // The flag stays set once true, so later calls to blockUntilActive() return
            // immediately.
            active = true;
            notifyAll();
        }
    }

    public synchronized void blockUntilActive() {
        // On active, do not block
        HaManager manager = HaManagerFactory.getManager();
        // This returns without waiting when the manager is already active and ready, because no
        // later event might come.
        if (manager.isActive()
            && manager.isReady())
        {
            return;
        }

        // Lock until notified
        while (!active) {
            try {
                // An interrupt is swallowed and waiting continues, so only activation ends this
                // wait.
                this.wait();
            }
            catch (Exception ex) {
                // Do nothing
            }
        }
    }

    private boolean active = false;

}
