/*
 * Discovers the devices managed by an AUS server. Configured seeds are queued at start-up and
 * handed back to the engine by getNext. When apply runs on one of those seeds, it asks the server
 * for its call-home device list and queues one final DeviceObject for each entry. All state lives
 * in static fields, so every instance shares one seed queue and one device cache. initialize must
 * run before getNext or apply, because it sets the logger that both call without a null check.
 * getNext drains every seed before any collected device, and cleanup empties both queues but keeps
 * the name and dependencies.
 */
package com.cisco.nm.discovery.modules.aus;

import com.cisco.nm.discovery.config.ConfigReader;
import com.cisco.nm.discovery.config.info.Dependencies;
import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.config.info.Module;
import com.cisco.nm.discovery.config.info.SeedDevice;
import com.cisco.nm.discovery.datacollector.CollectResult;
import com.cisco.nm.discovery.datacollector.CollectorTimeoutException;
import com.cisco.nm.discovery.datacollector.DataCollectionException;
import com.cisco.nm.discovery.datacollector.DataCollector;
import com.cisco.nm.discovery.datacollector.cids.CidsHelper;
import com.cisco.nm.discovery.datacollector.info.CallHomeDevice;
import com.cisco.nm.discovery.datacollector.info.CallHomeInfo;
import com.cisco.nm.discovery.deviceinfo.AUSCredentialInfo;
import com.cisco.nm.discovery.deviceinfo.CredentialInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;
import com.cisco.nm.discovery.framework.DiscoveryEngineIf;
import com.cisco.nm.discovery.framework.FilterManager;
import com.cisco.nm.discovery.modules.DiscoveryModuleIf;
import com.cisco.nm.discovery.modules.ModuleException;
import com.cisco.nm.discovery.util.RegExpFilter;

import java.util.Hashtable;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AUSDiscoveryModule implements DiscoveryModuleIf {
    /**
     * Devices built by apply from the server's call-home list; getNext serves them in insertion
     * order, but only once the seed queue is empty.
     */
    private static Vector _devices = new Vector();
    /**
     * Seed servers from the module configuration; getNext removes from the front, so seeds come
     * out in configuration order.
     */
    private static Vector _seeds = new Vector();
    private static String[] _dependencies = null;
    private static Log _log = null;
    private static FilterManager _fm = null;
    private static RegExpFilter _ifFilter = null;
    private static DiscoveryEngineIf _engine = null;
    private static String _moduleName = null;
    
    public DeviceObject getNext()
    {
    	DeviceObject next = null;
    	// Seeds take priority: while any remain, no collected device is returned, and the head
    	// entry is returned here even if it is null.
    	if (_seeds.size() > 0)
    	{
    		next = (DeviceObject) _seeds.firstElement();
    		_seeds.removeElementAt(0);
    		if (next != null)
    		{
    			//seeds from AUSModule should not be processed by others
    			next.setModuleOnly(true);
    			if (_log.isDebugEnabled())
        		{
        			_log.debug("next device: " + 
        				next.getDeviceInfo().getIPAddress() + " from AUS Module\n" +
        				"There are " + _seeds.size() + " device left in the seed list");
        		}
    		}
    		return next;
    	}
    	
        // A device from the cache is marked final, and module status is updated only when the
        // device carries a status object; a null return means both queues are empty.
        if (_devices.size() > 0) 
        {
            next = (DeviceObject) _devices.firstElement();
            _devices.removeElementAt(0);
            if (next != null)
            {
                //Final scince no more module can looks further nor it apply.
                next.setFinal(true);
                if (next.getDeviceInfo().getModuleStatus() != null)
                    next.getDeviceInfo().getModuleStatus().updateStatus(getName(), true);
        		if (_log.isDebugEnabled())
        		{
        			_log.debug("next device: " + 
        				next.getDeviceInfo().getIPAddress() + " from AUS Module\n" +
        				"This is final process\n" +
        				"There are " + _devices.size() + " device left in the local cache");
        		}
            }
        }
	    else if (_log.isDebugEnabled())
	    	_log.debug("no more clue from AUS");
        return next;
    }
    
    public int getCacheSize()
    {
        return _devices.size();
    }
    
    public int getSeedSize()
    {
    	return _seeds.size();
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
     * Queries a device only if its found method equals this module's name, which is what
     * initialize gives each seed; any other device is returned untouched.
     */
    public DeviceObject apply(DeviceObject dev) throws
        ModuleException
    {
        if (_log.isDebugEnabled())
            _log.debug("Entering apply method of AUS Module for device: " + 
        			(dev != null && dev.getDeviceInfo() != null ? dev.getDeviceInfo().getIPAddress() : null));
        // A null device, or one without info or IP address, falls through to the ModuleException
        // at the end instead of being returned.
        if (dev != null && dev.getDeviceInfo() != null
            && dev.getDeviceInfo().getIPAddress() != null)
        {
            //check if this device is a AUS server
        	if (!dev.getDeviceInfo().getDeviceFoundMethod().equals(getName()))
        	{
        		//This device is not a AUS server. no need to process it
        		if (_log.isDebugEnabled())
        			_log.debug("Device: " + dev + 
        						" is not a AUS server and will not be processed by AUS");
        		return dev;
        	}
        	// The status is marked before collection starts, so it stays set even when collection
        	// later fails and the device is returned early.
        	if (dev.getDeviceInfo().getModuleStatus() != null)
        		dev.getDeviceInfo().getModuleStatus().updateStatus(getName(), true);

            AUSCredentialInfo credential = null;
            CollectResult result = null;
            CallHomeDevice[] devs = null;
            try
            {
            	// Takes the first AUSCredentialInfo among the engine's default credentials; the
            	// loop stops at the first null slot, so credentials after a gap are never
            	// considered.
            	CredentialInfo[] creds = _engine.getDefaultCredentials(dev);
            	for (int i = 0; i < creds.length && creds[i] != null; i++)
            		if (creds[i] instanceof AUSCredentialInfo){
            			credential = (AUSCredentialInfo)creds[i];
            			break;
            	}
            	// With no AUS credential, or one that is not valid, the server is returned without
            	// being queried, and nothing is queued.
            	if (credential == null || !credential.isValid())
            	{
            		if (_log.isErrorEnabled())
            	        _log.error("No available default credential for AUS " + 
            	        		dev.getDeviceInfo().getIPAddress());
            		return dev;
            	}
            	
                if (_log.isDebugEnabled())
	                _log.debug("AUS credential = " + credential.toString());
                // The credential goes to the collector under the key AUSCredential, and the
                // payload of the "CallHomeInfo" result is cast to CallHomeInfo to read its device
                // array.
                Hashtable params = new Hashtable();
                params.put("AUSCredential", credential);
                result = DataCollector.getInstance().populate(dev, "CallHomeInfo", params);
                devs = ((CallHomeInfo) result.get()).devices;
            }
            catch (CollectorTimeoutException cte)
            {
                // A timeout or a collection failure returns the server unchanged, with nothing
                // queued and no credential recorded; any other exception is wrapped in a
                // ModuleException below.
                if (_log.isErrorEnabled())
                    _log.error("Timeout when collecting AUS data from AUS server: " + 
                    			dev.getDeviceInfo().getIPAddress() + "\n" + cte.getMessage());
                return dev;	    		
            }
            catch (DataCollectionException dce)
            {
                if (_log.isErrorEnabled())
                    _log.error("Failed to collect AUS data from AUS server: " + 
                    			dev.getDeviceInfo().getIPAddress() + "\n" + dce.getMessage());
                return dev;
            }
            catch (Exception e)
            {
            	e.printStackTrace();
                throw new ModuleException(e, "Unexpected exception happened when collecting AUS data from AUS server " +
                			dev.getDeviceInfo().getIPAddress() + "\n" + e.getMessage());
            }

            // An empty or null list also returns early, so the credential and accessor are
            // recorded on the server only when at least one entry came back.
            if (devs == null || devs.length == 0)
            {
                if (_log.isDebugEnabled())
                    _log.debug("No AUS devices collected from AUS server " +
                    			dev.getDeviceInfo().getIPAddress());
                return dev;   
            }
            for (int i = 0; i < devs.length; i++)
            {
            	// Processing stops at the first entry with a null deviceId, so any entries after
            	// it are dropped rather than skipped.
            	if (devs[i].deviceId == null)
            		break;
            	// no matter network or node leval device, create it as "AUS" object
            	// if it is node level object, later it maybe upgraded to device info
            	// by datacollector
            	DeviceObject mem = null;
                //not every device controlled by AUS server has valid IP address
            	// if a node does not have valid ip, it will be put into device controller
            	// under "AUS" category
            	if (devs[i].ip != null)
            	{
    				try
    				{
    					// Building a DeviceInfo from the reported IP may throw; the entry is then
    					// logged and falls back to an IP-less DeviceInfo below instead of aborting
    					// the loop.
    					mem = new DeviceObject(new DeviceInfo(devs[i].ip));
    				}
    				catch (Exception e)
    				{
    					if (_log.isErrorEnabled())
    		                _log.error("Invaid IP address " + devs[i].ip + " for AUS device:" + 
			            			devs[i].deviceId);
    					mem = null;
    				}
            	}
                if (mem == null)
                	mem = new DeviceObject(new DeviceInfo());
                //we consider these device processed by AUS Module and is final
                mem.setFinal(true);
                mem.getDeviceInfo().setDeviceFoundMethod(getName());
                mem.getDeviceInfo().setSysObjectID(devs[i].sysObjectID);
            	mem.getDeviceInfo().setSysName(devs[i].hostName);
            	//Part of deviceID- ip must of the AUS server
            	mem.getDeviceInfo().setDeviceID((dev.getDeviceInfo().getIPAddress().getHostAddress()) +
            									":" + devs[i].deviceId);
            	_devices.add(mem);
                
            	if (_log.isDebugEnabled())
            		_log.debug("Device: " + devs[i].ip + "is added to the local cache");
            }
            // Stores on the server device the credential and the access method and accessor that
            // the successful collection used.
            dev.getDeviceInfo().addCredentialInfo(result.getCredential());
            dev.setDeviceAccessor(result.getMethod(), result.getAccessor());
            if (_log.isDebugEnabled())
                _log.debug("Exit from apply method of AUS from handing device " + 
                			dev.getDeviceInfo().getIPAddress());
            return dev;
        }
        if (_log.isDebugEnabled())
            _log.debug("Invalida device object. apply() method failed");
        throw new ModuleException(null, "Invalid device object");
    }
    
    /**
     * Does nothing; all of this module's work is done per device.
     */
    public void apply() throws ModuleException
    {
    	return;
    }
    
    public void initialize(DiscoveryEngineIf engine, String name)
    	throws ModuleException
    {
        // The logger is set first, so every later step, and the other methods, can log.
        _log = LogFactory.getLog(getClass().getName());
        if (_log == null)
            throw new ModuleException(null, "Failed to get logger");
        if (_log.isDebugEnabled())
            _log.debug("Enter initialing the AUS Discovery Module");

        if (engine == null)
        	throw new ModuleException(null, "Null Engine object");
        _engine = engine;
        if (name == null || name.length() == 0)
            throw new ModuleException(null, "Handling module is undefined");

        _moduleName = name;
        DiscoveryConfigInfo config = engine.getConfig();
        Module mod = ConfigReader.getModuleByname(_moduleName, config);
        
        int iSeeds = mod.getSeedDeviceCount();

        for (int i = 0; i < iSeeds; i++) 
        {
            SeedDevice seedi = mod.getSeedDevice(i);
            try
            {
                // Each seed is tagged with this module's name as its found method, which is what
                // lets apply treat it as a server to query.
                DeviceObject mem = new DeviceObject(new 
                							DeviceInfo(seedi.getDevice()));
                mem.getDeviceInfo().setDeviceFoundMethod(getName());
                _seeds.add(mem);
                if (_log.isDebugEnabled())
            		_log.debug("Seed device: " +
                				mem.getDeviceInfo().getIPAddress() + 
                				" is added to the local cache.");
            }
            catch (Exception unke)
            {
            	// A seed that cannot be resolved is logged and skipped; the remaining seeds are
            	// still loaded.
            	unke.printStackTrace();
                if (_log.isErrorEnabled())
                	_log.error("Failed to resolve seed device: " + 
                				mod.getSeedDevice(i));
            }
        }
        
        // Called only when at least one seed was loaded.
        if (_seeds.size() > 0)
        	CidsHelper.setAUSStatus(true);
        
        //store dependencies
        Dependencies[] d = mod.getDependencies();
        if (d != null && d.length > 0)
        {
            _dependencies = new String[d.length];
            // Copying stops at the first null dependency, so any later slots of the array stay
            // null.
            for (int i = 0; i < d.length && d[i] != null; i++)
            {
                _dependencies[i] = d[i].getDependentModule();
            }
        }
        //Create FilterManager object
        try
        {
        	// Any Throwable from obtaining the FilterManager makes initialize fail with a
        	// ModuleException.
        	_fm = FilterManager.getInstance();
        }
        catch (Throwable t)
        {
        	if (_log.isErrorEnabled())
        		_log.error("Failed to create FilterManager object.");
        	throw new ModuleException(t, "Failed to create FilterManager object.");
        }
        if (_log.isDebugEnabled())
            _log.debug("Exit from initialize method of AUS ");
        return;
    }
    
    /**
     * Empties both queues; the name, engine, logger and dependencies keep their values.
     */
    public void cleanup() throws ModuleException
    {
        _devices.removeAllElements();
        _seeds.removeAllElements();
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
}
