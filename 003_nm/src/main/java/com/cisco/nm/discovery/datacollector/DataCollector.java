/*
 * Keeps one process-wide registry that maps configured collector names to CollectorIf instances
 * and sends device queries to them. initialize must run first: it reads the engine's
 * configuration, starts the SDI engine through CidsHelper, then loads each configured class by
 * reflection into the map. populate and getMethods look up a collector by name and delegate to it.
 * They turn unknown names and collector failures into DataCollectionException but pass timeouts
 * through unchanged. cleanup empties and drops the map, so initialize must run again before any
 * later lookup.
 */
package com.cisco.nm.discovery.datacollector;

import com.cisco.nm.discovery.config.info.Collector;
import com.cisco.nm.discovery.config.info.DataCollectors;
import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.datacollector.cids.CidsHelper;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;
import com.cisco.nm.discovery.exception.DiscoveryException;
import com.cisco.nm.discovery.framework.DiscoveryEngineIf;

import java.util.HashMap;
import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DataCollector
{
	/**
	 * Makes repeat initialize calls no-ops; cleanup resets it so the registry can be rebuilt.
	 */
	private boolean initialized = false;
	private static DataCollector instance = null;
	/**
	 * Maps a collector name to its CollectorIf instance; built by initialize, and null before it
	 * and after cleanup.
	 */
	private HashMap mapCollector;
	private Log _log;
	
	/**
	 * Get the only one instance of DataCollector from the system
	 * 
	 * @return a DataCollector object if sucessful
	 */
	public static DataCollector getInstance()
	throws DataCollectionException
	{
		// Creates the instance lazily on first call; the constructor does no work, so initialize
		// is still required before use.
		if (instance == null)
		{
			instance = new DataCollector();
		}
		return instance;
	}
	
	/**
	 * Constructor - make it a private to prevent instantiation
	 */
	private DataCollector()
	{
	}

	/**
	 * Initialize the DataCollector
	 * 
	 * @param deIf - the pointer to the DiscoveryEngine
	 * @throws DataCollectionException
	 */
	public void initialize(DiscoveryEngineIf deIf)
	throws DataCollectionException
	{
		if (initialized) return;
		
 		// The logger is fetched here rather than in the constructor, so _log stays null until the
 		// first initialize call.
 		_log = LogFactory.getLog(getClass().getName());
 		if (_log == null)
 		{
 			throw new DataCollectionException(null, "Failed to get logger");
 		}
 	
        if (_log.isDebugEnabled())
        {
            _log.debug("initialing the DataCollector");
        }
        
		DiscoveryConfigInfo dci = null;
		// dci is assigned inside the condition, so the config is read only when deIf is non-null;
		// a missing engine or config stops before anything is loaded.
		if (deIf == null || (dci = deIf.getConfig()) == null)
		{
    		if (_log.isFatalEnabled())
    		{
    			_log.fatal("The data collector must be initialized with a object " +
    					"implmenting DiscoveryEngineIf");
    		}
			throw new DataCollectionException(null, 
					"Need DiscoveryEngineIf object to initialize");
		}
		
        try
        {
            if (_log.isDebugEnabled())
            {
                _log.debug("initializing the SDI engine");
            }
            // The SDI engine is set up before any collector is created, so it is already loaded
            // even if the collector section of the configuration then turns out to be missing.
            CidsHelper.initialize(deIf);
            CidsHelper.loadSdiEngine();
        }
        catch (DiscoveryException e1)
        {
            throw new DataCollectionException(e1,
                    "ERROR: failed to initialize SdiEngine");
        }

		DataCollectors dcs = dci.getDataCollectors();
		if (dcs == null)
		{
    		throw new DataCollectionException(null, 
    				"Failed to read collectors from the configuration");
		}

		// A fresh map replaces any earlier one; if a later entry fails, the map stays partly
		// filled and initialized stays false, so the next initialize starts over.
		mapCollector = new HashMap();
		for (int i = 0; i < dcs.getCollectorCount(); i++)
		{
		    Collector collector = dcs.getCollector(i);
		    // One entry lacking a name or class name rejects the whole configuration; it is not
		    // skipped.
		    if (collector == null ||
		        collector.getName() == null ||
		        collector.getClassName() == null)
            {
                throw new DataCollectionException(null,
                        "Invalid Data Collector setting in the configuration");
            }
		    String name = collector.getName();
		    String className = collector.getClassName();
			Class collectorClass = null;
			try
			{
				collectorClass = Class.forName(className);
			}
			catch(ClassNotFoundException e)
			{
			    throw new DataCollectionException(e, 
					new String("Unable to load data collector - ")+className);
			}
			
			CollectorIf impl = null;
			try
			{
				if(collectorClass != null)
				{
				    // The class needs a public no-argument constructor; a class that does not
				    // implement CollectorIf fails the cast and is reported through the same catch.
				    impl = (CollectorIf)collectorClass.newInstance();
				}
			}
			catch(Exception e)
			{
			    throw new DataCollectionException(e, 
					new String("Unable to instantiate a object from class - ")+className);
			}

			// A duplicate name replaces the earlier collector, so the last entry with that name
			// wins.
			mapCollector.put(name, impl);
			if (_log.isDebugEnabled())
			{
			    _log.debug("Collector " + name + " : " + 
			            className + " is loaded");
			}
		}
		this.initialized = true;
		return;
	}
	
	/**
	 * Cleanup the data collector instance
	 */
	public void cleanup() throws DataCollectionException
	{
        if (_log.isDebugEnabled())
        {
            _log.debug("Enter DataCollector.cleanup()");
        }
	    if (this.initialized == false)
	    {
	        return;
	    }
	    this.initialized = false;
	    
	    mapCollector.clear();
	    mapCollector = null;
	}
	
	/**
	 * Populate the storage by quering data from the devices.
	 * 
	 * @param device - the DeviceObject to query data from
	 * @param collectorName - the name of the collector to be used for
	 * 			data collection 
	 * @return CollectResult a wrapper object contains the status 
	 * 				and potential data for the call
	 */
	public CollectResult populate(DeviceObject device, 
			String collectorName,
			Hashtable params)
	throws DataCollectionException, 
			CollectorTimeoutException,
			Exception 
	{
		// An invalid device is logged and yields null, not an exception, so callers must check for
		// a null result.
		if (device == null || device.getDeviceInfo() == null ||
		    device.getDeviceInfo().getIPAddress() == null)
		{
            if (_log.isErrorEnabled())
            {
                _log.error("Invalid paramters when calling DataCollecter.populate()");
            }
			return null;
		}
		
		// Lookup needs the exact configured name; an unknown or null name has no entry and ends in
		// DataCollectionException.
		CollectorIf collector = (CollectorIf)mapCollector.get(
				collectorName);
		if (collector == null)
		{
			throw new DataCollectionException(null, 
					new StringBuffer().append("Invalid data collector instance for ").
					append(collectorName).toString());
		}
		CollectResult data = null;
		try
		{
            if (_log.isDebugEnabled())
            {
                _log.debug("collecting data " + collectorName + " from device " 
                        + device.getDeviceInfo().getIPAddress());
            }
			data = collector.get(device, params);
		}
        catch (CollectorTimeoutException e1)
        {
            if (_log.isDebugEnabled())
            {
                _log.debug("Timeout when collecting "+ collectorName +
                        " from device " + device.getDeviceInfo().getIPAddress() 
                        + "\n" + e1);
            }
            // Timeouts are rethrown unwrapped so callers can tell an unresponsive device from
            // other failures; this catch must stay ahead of the CollectorException one because it
            // is a subclass.
            throw e1;
        }
		catch (CollectorException e)
		{
			if (_log.isDebugEnabled())
			{
				_log.debug("Caught a exception during data collection");
			}
			e.printStackTrace();
			// Other collector failures are wrapped; exceptions that are not CollectorException
			// pass through unchanged under the throws Exception clause.
			throw new DataCollectionException(e, 
					new String("Unable to query data from the device.\n" + e));
		}
		
		if (_log.isDebugEnabled())
		{
			_log.debug("Data "+ collectorName +" is collected from device " +
			        device.getDeviceInfo().getIPAddress());
		}

        // The collector's result is returned as is, including a null one.
        return data;
	}
	
	/**
	 * Get the method list from a data collector
	 */
	public MethodInfo[] getMethods(String collectorName)
	throws DataCollectionException
	{
		CollectorIf collector = (CollectorIf)mapCollector.get(
				collectorName);
		if (collector == null)
		{
			throw new DataCollectionException(null,
					new StringBuffer().append("Invalid data collector instance for ").
					append(collectorName).toString());
		}
		// The collector's array is returned directly and may be null, as the ARP collector
		// returns.
		return collector.getMethods(); 
	}
}
