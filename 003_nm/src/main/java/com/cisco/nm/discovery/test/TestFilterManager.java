/*
 * Command-line check of FilterManager. It loads a discovery config from the file named in the
 * first argument and initializes the FilterManager instance with it. It prints the filter that was
 * built, then reports whether the second argument, an address string, is filtered. A
 * DiscoveryException is reported with the messages of the exceptions it encloses as well; other
 * failures print only their own message.
 */
package com.cisco.nm.discovery.test;

import com.cisco.nm.discovery.config.ConfigException;
import com.cisco.nm.discovery.config.DiscoveryConfigManager;
import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.exception.DiscoveryException;
import com.cisco.nm.discovery.framework.FilterManager;

public class TestFilterManager {

	public TestFilterManager() {
	}

	public static void main (String args[] )
	{
		DiscoveryConfigInfo configInfo = null ;
		FilterManager fm = null;
		try
		{
			// Both a config file and an address are required; with fewer arguments the usage is
			// printed and the process exits.
			if (args.length < 2)
			{
        		printUsage();	
        		System.exit(0);
			} 
			else
			{
        		configInfo = TestFilterManager.getConfigInfo(args[0]);
			}

			// The instance is initialized from the loaded config before toString and isFiltered
			// are called on it.
			fm = FilterManager.getInstance();
			fm.initialize(configInfo);
			System.out.println("Actual filter created ===>");
			System.out.println(fm.toString());
			// The second argument is passed to isFiltered exactly as typed on the command line.
			if (fm.isFiltered(args[1]) )
				System.out.println(args[1] + " = Filtered. Stop");
			else
				System.out.println(args[1] + " = Not Filtered. Continue");
		}
    	catch(DiscoveryException de)
		{
                de.printStackTrace();
                System.out.println("DiscoveryException recd = " + de.getMessage());
                System.out.println("Enclosed Exception  = " + de.getAllMessage());
		}
    	catch(Throwable e)
		{
                e.printStackTrace();
                System.out.println("Exception recd = " + e.getMessage());
		}
	}
	

	/**
         * Gets a DiscoveryConfigInfo object constructed from the discovery config file
	 *
	 * @param  configFile  the discovery config file name
	 * @return DiscoveryConfigInfo object constructd from the discovery configFile
	 *
	 */


	static DiscoveryConfigInfo getConfigInfo(String configFile)
	{

    
	// Loading the config goes through the DiscoveryConfigManager instance that getInstance
	// returns.
	DiscoveryConfigManager dcm = DiscoveryConfigManager.getInstance();
	DiscoveryConfigInfo configInfo = null;
        try
	{
                configInfo = dcm.getConfig(configFile);
        }
        catch(ConfigException e)
        {
                // A ConfigException ends the process here, so callers never see the exception.
                System.out.println("TestFilterManager::getConfigInfo  : Cannot create DiscoveryConfigInfo Object");
                System.exit(0);

        }
	return configInfo;
	}

	static void printUsage()
	{
		System.out.println("Usage: >>java TestFilterManager ConfigFileName ipaddress");
		System.out.println("Typical Usage: >> ");
                System.out.println("java com.cisco.nm.discovery.test.TestFilterManager d:\\jars\\test.xml 430.10.10.10");
        }
}
