package com.cisco.nm.dcm.cs.platform.ha.manager;

/**
 *  Factory used to retrieve and set the singleton HaManager instance.
 */
public class HaManagerFactory {
    public static final String _id = "$Header$";


    /**
     * Set the instance of the HaManager only once per JVM.
     * <p>
     * The HaManager is a singleton instance which is referenced by linked
     * Java code components.
     *
     * @param haManager that is a HA role module
     * @see HaManager
     * @throws IllegalStateException if instance already created
     */
    public static void setManager(HaManager haManager)
        throws IllegalStateException
    {
        // Only one manager is allowed until reinitialize() clears it.
        if (manager != null) {
            throw new IllegalStateException("Manager already created.");
        }

        manager = haManager;
    }


    /**
     * Return the unique instance of the HaManager.
     * <p>
     * The HaManager is a singleton instance which is referenced by linked
     * Java code components.
     *
     * @return the only HA manager instance
     * @see HaManager
     */
    public static HaManager getManager() {
        // Returns null before setManager() has been called or after reinitialize().
        return manager;
    }


    /**
     * Release the HaManager single instance reference.
     */
    public static void reinitialize() {
        // Clearing the reference lets setManager() be called again.
        manager = null;
    }


    /**
     * Variable to hold the single instance of this class
     */
    private static HaManager manager = null;

}
