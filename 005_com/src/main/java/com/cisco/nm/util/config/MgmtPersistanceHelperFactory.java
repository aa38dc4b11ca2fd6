package com.cisco.nm.util.config;

/**
 * MgmtPersistanceHelperFactory is a singleton class used for instantiating
 * a MgmtPersistanceHelper in the appropriate way. This class simplifies
 * MgmtPersistanceHelper creation for a JmxMgmt instance where the caller can abstractly
 * be unaware of the details of how persistance is implemented.
 * 
 */

public abstract class MgmtPersistanceHelperFactory
{
    /** 
     * The concrete factory, or null if none has been set
     */
    private static MgmtPersistanceHelperFactory factory = null;

    /**
     * Set the factory used to create MgmtPersistanceHelper instances
     * @param f the concrete factory
     */
    public static void setFactory(MgmtPersistanceHelperFactory f) {
        // Must be called before JmxMgmt is constructed.
        factory = f;
    }
    
    /**
     * @return an instance of a concrete MgmtPersistanceHelper class based on the factory.
     */
    public static MgmtPersistanceHelper getInstance() {
        if (factory == null) {
            // AssertionError instead of an exception, so generic catch(Exception) handlers do not
            // swallow it.
            throw new AssertionError("MgmtPersistanceHelperFactory is not set");
        }
        // Returns a new helper per call in the file-based factory.
        return factory.instance();
    }

    /**
     * @return create a new instance of a concrete MgmtPersistanceHelper class.
     */
    protected abstract MgmtPersistanceHelper instance();
}
