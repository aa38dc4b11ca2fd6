package com.cisco.nm.discovery.datacollector;

import com.cisco.nm.discovery.config.ConfigException;
import com.cisco.nm.discovery.config.DiscoveryConfigManager;
import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.deviceinfo.CredentialInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;
import com.cisco.nm.discovery.framework.DiscoveryEngineIf;

/**
 * Dummpy discovery engine for unit testing.
 * 
 */
public class TestEngine implements DiscoveryEngineIf
{
	private DiscoveryConfigInfo config = null;
	/**
	 * Constructor to specify the configuration file
	 * @param configName - configuration file
	 */
	public TestEngine(String configName)
	{
		// A load failure is only printed. config then stays null, which makes
		// DataCollector.initialize throw.
		try
		{
			config = DiscoveryConfigManager.getInstance().getConfig(configName);
		}
		catch (ConfigException e)
		{
			e.printStackTrace();
			System.out.println(new StringBuffer().
			        append("Failed to load the configuration: ").
			        append(configName).toString());
		}
	}

	/**
	 * Make this method always return true
	 */
	public boolean isStopped()
	{
		return true;
	}
	
	/**
	 * Return the configuration object from this fake engine
	 */
	public DiscoveryConfigInfo getConfig()
	{
		return config;
	}

    public CredentialInfo[] getDefaultCredentials(DeviceObject deviceToDiscover)
    {
        // No default credentials are supplied.
        return null;
    }
}
