package com.cisco.nm.discovery.framework;

import com.cisco.nm.discovery.modules.DiscoveryModuleIf;

import java.util.Enumeration;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The class is used for getting the seeds based on the priority
 * which will be used for populating the modulecache
 */
public class LearningModule
{
	// Attributie to hold priority ordered modules (insertion order into Vector is prioritywise order)
	private Vector allModules = null;

	// Holds the handle to the logger instance to be used for this class
	private Log logger = null;

	/**
	 * Keeps the caller's Vector itself, so later changes to it are seen here. It must not be null.
	 */
	public LearningModule(Vector modulesInPriority)
	{
		allModules = modulesInPriority;

        // Create instance of custom logger here. So other methods can use this.
        logger = LogFactory.getLog(this.getClass().getName());
	}

	/**
	 * Scans modules in priority order and returns the first one with seeds. An empty Vector yields
	 * null.
	 */
	public DiscoveryModuleIf getSeedModule()
	{
		DiscoveryModuleIf discModule = null;

		Enumeration modules = null;
 
		if(logger.isInfoEnabled())
		{
			logger.info("total modules are "+allModules.size());
		}

		modules = allModules.elements();
		for(;modules.hasMoreElements();)
		{
			discModule = (DiscoveryModuleIf)modules.nextElement();

			if(discModule.getSeedSize() == 0)
			{
				continue;
			}
			if(logger.isDebugEnabled())
			{
				logger.debug("returning seed module "+discModule.getName());
			}
			return discModule;
        }

		if(logger.isDebugEnabled())
		{
			logger.debug("no more seed devices returning null");
		}
		return discModule;
	}



	/**
	 * Returns the first module in priority order whose cache is not empty. An empty Vector yields
	 * null.
	 */
	public DiscoveryModuleIf getLocalModule()
	{
		DiscoveryModuleIf discModule = null;

		Enumeration modules = null;


		modules = allModules.elements();
		for(;modules.hasMoreElements();)
		{
			discModule = (DiscoveryModuleIf)modules.nextElement();

			if(discModule.getCacheSize() == 0)
			{
				continue;
			}
			break;
		}

		return discModule;
	}


}
