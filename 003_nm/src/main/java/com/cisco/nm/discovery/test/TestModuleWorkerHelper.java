/*
 * Checks module ordering. It loads the discovery config named on the command line and builds
 * instances of the discovery modules in the order the config lists them. It hands the config and
 * that list to a ModuleWorkerHelper, then prints the module names the helper returns in execution
 * order. Names that don't resolve and classes that fail to load are reported and skipped, so the
 * list can be shorter than the configured order.
 */
package com.cisco.nm.discovery.test;

import com.cisco.nm.discovery.config.ConfigException;
import com.cisco.nm.discovery.config.ConfigReader;
import com.cisco.nm.discovery.config.DiscoveryConfigManager;
import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.config.info.Module;
import com.cisco.nm.discovery.config.info.Order;
import com.cisco.nm.discovery.framework.ModuleWorkerHelper;
import com.cisco.nm.discovery.modules.DiscoveryModuleIf;

import java.util.Vector;

public class TestModuleWorkerHelper 
{

	public TestModuleWorkerHelper() 
	{
	}

	public static void main (String args[] )
	{
		DiscoveryConfigInfo configInfo = null ;
		try
		{
        	// Without a config file path the usage is printed and main returns.
        	if (args.length < 1)
			{
				printUsage();	
				return;
			}
			else
        		configInfo = TestModuleWorkerHelper.getConfigInfo(args[0]);

			// Config loading exits on failure, but everything from here on is caught by the
			// Throwable handler below.
			Vector modulesInOrder = getModulesInOrder(configInfo);
			ModuleWorkerHelper mwHelper = new ModuleWorkerHelper();
			// The helper gets the config together with the already-built module list, so its
			// execution order starts from the configured order.
			mwHelper.initialize(configInfo, modulesInOrder);
			DiscoveryModuleIf[] dmis = mwHelper.getModules();
			System.out.println("Modules in the order of execution ...");
			printDiscoveryModuleIfArray(dmis);
			// The two tables' return values are discarded, so these calls only show whether they
			// complete without throwing.
			mwHelper.getModuleDependsOnTable();
			mwHelper.getModuleDependentOnTable();

		}
        	catch(Throwable e)
			{
                e.printStackTrace();
                System.out.println("Exception recd = " + e.getMessage());
			}
	}
	
	static void printDiscoveryModuleIfArray(DiscoveryModuleIf[] dmis)
	{
		System.out.println("Printing DiscoveryModuleIf Array ...");
		// Null and empty arrays each print a message and return before the loop.
		if (null == dmis)
		{
			System.out.println("printDiscoveryModuleIfArray : parameter modulesArray =  Null");
			return;
		} 	
		if (dmis.length < 1 )
		{
			System.out.println("printDiscoveryModuleIfArray : parameter modulesArraylenght =  " + dmis.length);
			return;
		} 	
		for(int i =0; i<dmis.length; i++)
		{
			System.out.println("Module [" + i + "] = " + dmis[i].getName());
		}
	}
	
 	static Vector getModulesInOrder(DiscoveryConfigInfo c)
    {
     	// Raw Vector of DiscoveryModuleIf instances in config order, with entries that fail left
     	// out.
     	Vector capableModules = new Vector();
	/* Order */
	Order[] o = c.getDiscoveryModules().getOrder();
    
	String moduleName = null;
	DiscoveryModuleIf module = null; 
	Module m = null;
	String temp = null;
    // Each Order value is a module name looked up in the config; if the order is A, B, C and B is
    // not found, the result holds only A and C, at indexes 0 and 1.
    for (int i=0; i < o.length; i++)
      {
		/* gets the module name based on the order */
		m = ConfigReader.getModuleByname(o[i].getOrderValue(), c);
	 	// The lookup result is printed through string concatenation, so a failed lookup shows as
	 	// "null".
	 	System.out.println("getting module " + o[i].getOrderValue() + " actually received module " + m);
		if(m == null)
		{
			System.out.println(" Invalid module name" + o[i].getOrderValue());
			continue;
		}
		try 
		{
			temp = m.getClassName();
			System.out.println("ModuleName = " + temp);
			// Each class needs a no-argument constructor and must implement DiscoveryModuleIf.
			// Catching Throwable covers ClassNotFoundException, ClassCastException and linkage
			// errors, so one bad module does not stop the rest.
			module = (DiscoveryModuleIf)(Class.forName(temp).newInstance());
	    	capableModules.addElement( module);
		} catch(Throwable t)
	  	{
			System.out.println(" instantiating the module " + m + " got exception" + t);
	  	}
       	}
    return capableModules;
    }	

	static DiscoveryConfigInfo getConfigInfo(String configFile)
	{

    
		DiscoveryConfigManager dcm = DiscoveryConfigManager.getInstance();
		DiscoveryConfigInfo configInfo = null;
		try
		{
			// A ConfigException below ends the process, so main never continues without a config.
			configInfo = dcm.getConfig(configFile);
		}
		catch(ConfigException e)
		{
 			System.out.println("TestModuleWorkerHelper::getConfigInfo  : Cannot create DiscoveryConfigInfo Object");
                	System.exit(0);

        	}
		return configInfo;
	}

	static void printUsage()
	{
		System.out.println("Usage: >>java TestModuleWorkerHelper ConfigFileName");
                // The sample passes an extra address argument, which main does not read.
                System.out.println("java com.cisco.nm.discovery.test.TestModuleWorkerHelper d:\\jars\\test.xml 430.10.10.10");
        }
}
