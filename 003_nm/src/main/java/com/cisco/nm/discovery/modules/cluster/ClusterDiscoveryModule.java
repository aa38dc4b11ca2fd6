/*
 * Discovers cluster members. Configured seeds start in a first-in, first-out cache. For each
 * device, apply collects its cluster information and queues one DeviceObject per active member,
 * one L2 hop further out. getNext simply drains that shared cache, so members queued by apply are
 * later returned and applied in turn, and the walk across the cluster stops at the hop limit. All
 * state is static and shared across instances. initialize must run first, because it sets the
 * logger, the module name and the optional list of collector methods that apply passes to the data
 * collector. cleanup resets the cache, seed count, methods and name, but not the dependencies.
 */
package com.cisco.nm.discovery.modules.cluster;

import com.cisco.nm.discovery.config.ConfigReader;
import com.cisco.nm.discovery.config.info.Dependencies;
import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.config.info.Module;
import com.cisco.nm.discovery.config.info.SeedDevice;
import com.cisco.nm.discovery.datacollector.CollectResult;
import com.cisco.nm.discovery.datacollector.CollectorException;
import com.cisco.nm.discovery.datacollector.CollectorTimeoutException;
import com.cisco.nm.discovery.datacollector.DataCollectionException;
import com.cisco.nm.discovery.datacollector.DataCollector;
import com.cisco.nm.discovery.datacollector.MethodInfo;
import com.cisco.nm.discovery.datacollector.MethodParam;
import com.cisco.nm.discovery.datacollector.info.ClusterEntry;
import com.cisco.nm.discovery.datacollector.info.ClusterInfo;
import com.cisco.nm.discovery.deviceinfo.ClusterDeviceInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;
import com.cisco.nm.discovery.framework.DiscoveryEngineIf;
import com.cisco.nm.discovery.modules.DiscoveryModuleIf;
import com.cisco.nm.discovery.modules.ModuleException;
import com.cisco.nm.discovery.util.LogUtils;
import com.cisco.nm.xms.xdi.DeviceContext;

import java.util.Hashtable;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A Discovery module that finds the members of clusters from the cluster
 * information collected from a device and queues them for further discovery.
 */
public class ClusterDiscoveryModule implements DiscoveryModuleIf
{
    /**
     * Queue of devices waiting for getNext; it holds both the configured seeds and the members
     * queued by apply.
     */
    private static Vector _cache = new Vector();
    /**
     * Number of seeds loaded by initialize. getNext lowers it on every removal, whatever the item,
     * and never below zero, so it reaches zero once that many entries have left the cache.
     */
    private static int _seeds = 0;
    private static String[] _dependencies = null;
    private static Log _log = null;
    /**
     * Collector methods picked from the configured technologies; when null, apply passes no
     * parameters to the collector.
     */
    private static MethodParam _methods = null;
    private static String _moduleName = null;
    // Data collector attributes
    private static final String CLUSTERINFO = "ClusterInfo";

    public void ClusterDiscoveryModule()
    {
    }

    /**
     * Removes and returns the head of the cache, or null when the cache is empty.
     */
    public DeviceObject getNext()
    {
        DeviceObject next = null;

        if (_cache.size() > 0) {
            next = (DeviceObject) _cache.firstElement();
            _cache.removeElementAt(0);
            if (_seeds > 0)
                _seeds--;
        }

        if (_log.isDebugEnabled()) {
        	if (next != null)
        	{
        		_log.debug("next device: " + next.getDeviceInfo().getIPAddress() +
        			" from Cluster Module\n" +
        			"There are " + _cache.size() + " device left in the local cache");
        	}
        	else
    			_log.debug("no more clue from Cluster");
        }

        return next;
    }

    public int getCacheSize()
    {
        return _cache.size();
    }

    public int getSeedSize()
    {
        return _seeds;
    }

    public String getName()
    {
        return _moduleName;
    }

    public int getType()
    {
        return DEVICE_BOUND;
    }

    public String[] getDependencies()
    {
        return _dependencies;
    }

    /**
     * Collects cluster data for a device within its L2 hop limit, queues its active members, and
     * stores the cluster info, credential and accessor on the device.
     */
    public DeviceObject apply(DeviceObject dev) throws ModuleException
    {
        if (_log.isDebugEnabled())
            _log.debug("Entering apply method of " + getName() +
            			" Discovery Module for device: " + dev);
  
        if (dev != null && dev.getDeviceInfo() != null
            && dev.getDeviceInfo().getIPAddress() != null)
        {
            // A max of -1 means no L2 limit. Otherwise a device at or past the limit is returned
            // unprocessed: with max 2, current 2 stops here, while current 1 is processed and its
            // members get current 2.
            if (dev.getMaxL2Hop() != -1 && dev.getCurrentL2Hop() >= dev.getMaxL2Hop())
            {
                if (_log.isDebugEnabled()) {
                    _log.debug("Device: " + dev.toString()
                        + " has already reached its max hops - " + dev.getMaxL2Hop() + ". It will not be processed.");
                }
                return dev;
            }
            
            if (dev.getDeviceInfo().getModuleStatus() != null)
                dev.getDeviceInfo().getModuleStatus().updateStatus(getName(), true);

            try
            {
            	// params stays null when no technology matched, so populate is then called without
            	// a Method entry.
            	Hashtable params = null;
            	
            	if (_methods != null)
            	{
            		params = new Hashtable();
            		params.put("Method", _methods);
            	}
            	CollectResult result = DataCollector.getInstance().populate(dev, CLUSTERINFO, params);
            	//get to-be-populated pojo
            	ClusterInfo ci = (ClusterInfo)result.get();
            	ClusterEntry[] clusters = ci.clusters;

            	// add member to the local cache for further processing
            	if (clusters != null && clusters.length > 0)
                {
                    for (int i = 0; i < clusters.length; i++)
                    {
                        for (int j = 0; j < clusters[i].members.length; j++) {
                            // id stays 0 when the member id does not parse, and a parsed 0 is
                            // treated the same way, so in both cases the member is skipped.
                            int id = 0;
                            try {
                                Integer idInt = Integer.valueOf(clusters[i].members[j].id);                  
                                if (idInt != null) {
                                    id = idInt.intValue();
                                } else {                               
                                    _log.debug("Could not convert the member id from String to int , skip the member with id = " + clusters[i].members[j].id);                    
                                }
                            } catch (NumberFormatException nfex) {
                                _log.debug("NumberFormatException while converting the member id from String to int , skip the member with id = " + clusters[i].members[j].id);                    
                            }
                            if (id == 0) {
                                continue;
                            }
                            // Only members whose status is 1 are queued; all others are ignored.
                            if (clusters[i].members[j].status == 1)
                            {
                                // A member is identified by its commander IP, cluster name and id;
                                // makeDeviceID runs before the object is wrapped and before the ID
                                // is logged.
                                ClusterDeviceInfo cdi = new ClusterDeviceInfo(clusters[i].ipCommander, clusters[i].name, id);
                                cdi.makeDeviceID();
                                DeviceObject next = new DeviceObject(cdi);
                                
                                Object deviceAccessor = clusters[i].members[j].accessor; 
                                // Only a DeviceContext accessor is attached, under the method the
                                // collection used; otherwise the member is still queued, but
                                // without an accessor, and an error is logged.
                                if (null != deviceAccessor && deviceAccessor instanceof DeviceContext) {
                                    next.setDeviceAccessor(result.getMethod(), deviceAccessor);
                                    if (_log.isDebugEnabled()) {
                                        _log.debug("RO community is set for member: " + id);
                                    }
                                }
                                else {
                                    if (_log.isErrorEnabled()) {
                                        _log.error("No device context created for member: " + id);
                                    }
                                }
                                
                                next.getDeviceInfo().setDeviceFoundMethod(getName());
                                // Hop limits are inherited from the queried device; the L2 count
                                // grows by one per cluster step, while the L3 count stays the
                                // same.
                                next.setMaxL2Hop(dev.getMaxL2Hop());
                                next.setCurrentL2Hop(dev.getCurrentL2Hop() + 1);
                                next.setMaxL3Hop(dev.getMaxL3Hop());
                                next.setCurrentL3Hop(dev.getCurrentL3Hop());
                                _cache.add(next);
                                if (_log.isDebugEnabled())
                                    _log.debug("Cluster member: " + cdi.getDeviceID() + " is added to local cache");
                            }
                        }
                    }
                }

            	//save the cluster info into the DeviceInfo
            	if (ci != null)
                    dev.getDeviceInfo().setData(CLUSTERINFO, ci);

                // Stores on the queried device the credential and accessor that the collection
                // result reports.
                dev.getDeviceInfo().addCredentialInfo(result.getCredential());
                dev.setDeviceAccessor(result.getMethod(), result.getAccessor());

                if (_log.isInfoEnabled())
                    _log.info(getMessage(dev, "completed applying " + getName()));
                return dev;
            }
            catch (CollectorTimeoutException cte)
            {
                // A timeout or a CollectorException leaves the device as it is and returns it; a
                // DataCollectionException or any other exception is wrapped in a ModuleException.
                if (_log.isDebugEnabled())
                    _log.debug("Timeout when collecting cluster information from device: " + 
                    			dev.getDeviceInfo().getIPAddress());
                return dev;
            }
            catch(CollectorException ce)
            {
                if (_log.isDebugEnabled())
                    _log.debug("No data collected from from device: " + 
                    			dev.getDeviceInfo().getIPAddress());
                return dev;
            }
            catch (DataCollectionException dce)
            {
            	dce.printStackTrace();    	
                throw new ModuleException(dce, "Failed to collect cluster information from  device " +
                			dev.getDeviceInfo().getIPAddress());

            }
            catch (Exception e)
            {                
                e.printStackTrace();
                throw new ModuleException(e, "Unexpected exception happened when collecting cluster information from " +
                			" device " + dev.getDeviceInfo().getIPAddress());
            }
        }
        if (_log.isDebugEnabled())
            _log.debug("Invalida device object. apply() method failed");
        // Reached only when the device, its info or its IP address is null.
        throw new ModuleException(null, "Invalid device object");
    }

    /**
     * Does nothing; all of this module's work is done per device.
     */
    public void apply() throws ModuleException
    {
    }

    public void initialize(DiscoveryEngineIf engine, String name)
        throws ModuleException
    {
        _log = LogFactory.getLog(getClass().getName());
        if (_log == null)
            throw new ModuleException(null, "Failed to get logger");
        if (_log.isDebugEnabled())
            _log.debug("Enter initialing the Cluster Discovery Module");

        if (engine == null)
            throw new ModuleException(null, "Null Engine object");

        if (name == null || name.length() == 0)
            throw new ModuleException(null, "Handling module is undefined");

        _moduleName = name;

        DiscoveryConfigInfo config = engine.getConfig();
        // A missing configuration or module entry fails initialization before any seed is loaded.
        if (config == null)
            throw new ModuleException(null, "Failed to get configuration");

        Module mod = ConfigReader.getModuleByname(_moduleName, config);

        if (mod == null)
            throw new ModuleException(null,
                "Failed to query the specified module configuration: "
                + _moduleName);

        int iSeeds = mod.getSeedDeviceCount();

        // _seeds counts only the seeds whose DeviceInfo was built; seeds that fail are logged and
        // skipped.
        for (int i = 0; i < iSeeds; i++)
        {
            SeedDevice seedi = mod.getSeedDevice(i);
            try
            {
                DeviceObject mem = new DeviceObject(new DeviceInfo(seedi.getDevice()));
                mem.getDeviceInfo().setDeviceFoundMethod(getName());
                _seeds++;
                _cache.add(mem);
                if (_log.isDebugEnabled())
                    _log.debug("Seed device: " +
                    			mem.getDeviceInfo().getIPAddress() + 
                    			" is added to the local cache.");
            }
            catch (Exception unke)
            {              
                unke.printStackTrace();
                if (_log.isErrorEnabled())
                    _log.error("Failed to resolve seed device: " + 
                    			mod.getSeedDevice(i));
            }
        }

        String[] technology = mod.getTechnology();
        
        // construct data collector methods according to the information
        // from configurationinfo
    	if (technology != null && technology.length > 0)
        {
        	// Keeps only the configured technologies that match a collector method for cluster
        	// info. For example, technologies {"a","B"} against methods named "A" and "C" keep
        	// just method "A".
        	_methods = new MethodParam();
        	int i = 0, j = 0;

        	//only pulls methods registered for cluster info collection from the data collector
        	MethodInfo[] methods = null;
        	// A DataCollectionException leaves methods null, so the loop below adds nothing and
        	// _methods ends up null.
        	try
        	{
        		methods = DataCollector.getInstance().getMethods(CLUSTERINFO);
        	}
        	catch (DataCollectionException ex)
        	{
        		//means collector cannot return any method for CLUSTERINFO
        		methods = null;
        	}
        	
        	for (i = 0; methods != null && i < technology.length; i++)
        	{
                MethodInfo methodInfo = null;
        		for (j = 0; j < methods.length; j++)
        		{	       			
        			// Names are compared ignoring case, and the first matching method wins; a
        			// technology with no match is dropped silently.
        			if (methods[j].getName().equalsIgnoreCase(technology[i]))
        			{	
        				methodInfo = methods[j];
        				break;
        			}
        		}
        		if (methodInfo != null)
        		{
        			_methods.add(methodInfo);
        			if (_log.isDebugEnabled())
        				_log.debug("Using " + methodInfo.getName() + 
        					" technology is used in this discovery module");
        		}
        	}
        	// An empty list is turned back into null, so apply then sends no Method parameter.
        	if (_methods != null && _methods.size() == 0)
        		_methods = null;
        }

        //store dependencies
        Dependencies[] d = mod.getDependencies();
        if (d != null && d.length > 0)
        {
            _dependencies = new String[d.length];
            // Copying stops at the first null dependency, so any later slots stay null.
            for (int i = 0; i < d.length && d[i] != null; i++)
            {
                _dependencies[i] = d[i].getDependentModule();
                if (_log.isDebugEnabled())
                    _log.debug(getName() + " is dependent on "
                        + d[i].getDependentModule());
            }
        }

        if (_log.isDebugEnabled())
            _log.debug("Exit from initialize method of Cluster ");
        return;
    }

    /**
     * Resets the queue, the seed count, the chosen methods and the name; the dependencies and the
     * logger are kept.
     */
    public void cleanup() throws ModuleException
    {
        _cache.removeAllElements();
        _seeds = 0;
        _methods = null;
        _moduleName = null;
    }

    public Object[] getExtra()
    {
    	return null;
    }

    /**
     * This module reports that it does not support IPv6.
     */
    public boolean isIPv6Supported() {
	return false;
    }

    /**
     * Prefixes a log message with the device's IP address through LogUtils.
     */
    private String getMessage(DeviceObject dev, String msg) {
    	return LogUtils.getMessage(dev.getDeviceInfo().getIPAddress(), msg);
    }

}
