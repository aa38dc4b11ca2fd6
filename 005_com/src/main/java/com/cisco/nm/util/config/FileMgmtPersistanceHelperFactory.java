package com.cisco.nm.util.config;

/**
 * MgmtPersistanceHelperFactory that implements MgmtPersistanceHelper using a file.
 * 
 */

public class FileMgmtPersistanceHelperFactory extends MgmtPersistanceHelperFactory
{

    /**
     * Static, so every factory instance shares one file name and the last one constructed wins for
     * all later instance() calls.
     */
    private static String configFile; //config file name
    
    /**
     * Create an instance of the factory that can be set via factory.setFactory()
     * @param f the config file, required
     */
    public FileMgmtPersistanceHelperFactory(String f) {
        configFile = f;
    }
    
    @Override
    protected MgmtPersistanceHelper instance() {
        // Each call creates a fresh helper over the same file; JmxMgmt takes one when it is
        // constructed.
        return new FileMgmtPersistanceHelper(configFile);
    }

}
