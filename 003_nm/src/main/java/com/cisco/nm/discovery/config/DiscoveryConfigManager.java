package com.cisco.nm.discovery.config;

import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;

/**
 * DiscoveryConfigManager is used to read/write the discovery configuration
 * from/to the xml file specified
 */
public class DiscoveryConfigManager {
	
	private ConfigWriter configWriter = null;
	private ConfigReader configReader = null;
    private String fileName = null;
	private DiscoveryConfigInfo configInfo = null;
	private static DiscoveryConfigManager configMgr = null;
	
	/**
	 * Creates the shared instance on the first call and returns that same instance on every later
	 * call.
	 */
	public static DiscoveryConfigManager getInstance() {
	  if (configMgr == null)
	    configMgr = new DiscoveryConfigManager();
	    
	  return configMgr;
	}
    /**
     * Creates an instance of DiscoveryConfigManager
     */
    protected DiscoveryConfigManager() {
      configWriter = new ConfigWriter();
      configReader = new ConfigReader();
    }
    
	/**
	 * Reads the discovery configuration from the given file and returns it to the invoker
	 * @param fileName
	 * @return DiscoveryConfigInfo : the configuration read
	 */ 
    public DiscoveryConfigInfo getConfig(String fileName) 
                                               throws ConfigException {
	    
	    // The last configuration read is kept in configInfo, replacing any earlier one.
	    configInfo = configReader.getConfigInfo(fileName);
        return configInfo;                                             
	}	
	
    public void saveConfig(DiscoveryConfigInfo config, String fileName) 
                                                             throws ConfigException{
        // writeConfig takes the file name first. The credentials inside config remain encrypted
        // after saving.
        configWriter.writeConfig(fileName, config);
    }    

}
