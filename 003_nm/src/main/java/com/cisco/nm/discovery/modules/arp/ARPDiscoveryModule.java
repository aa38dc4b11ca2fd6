/*
 * Discovers neighbouring devices from the ARP tables of devices it is handed, and queues them in a
 * static local cache for the discovery engine to pull. initialize loads seed devices, dependency
 * names, the MAC prefix table and the filter manager, and must run first because the other methods
 * log through the logger it sets. apply collects a device's ARP entries, keeps neighbours whose
 * MAC prefix is listed and whose address passes the filter, and appends them one layer-3 hop
 * further out. getNext then hands them out first in, first out. All state is static, so every
 * instance shares one queue and counter.
 */
package com.cisco.nm.discovery.modules.arp;

import com.cisco.nm.discovery.config.ConfigReader;
import com.cisco.nm.discovery.config.info.Dependencies;
import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.config.info.Module;
import com.cisco.nm.discovery.config.info.SeedDevice;
import com.cisco.nm.discovery.datacollector.CollectResult;
import com.cisco.nm.discovery.datacollector.CollectorTimeoutException;
import com.cisco.nm.discovery.datacollector.DataCollectionException;
import com.cisco.nm.discovery.datacollector.DataCollector;
import com.cisco.nm.discovery.datacollector.info.ARPInfo;
import com.cisco.nm.discovery.datacollector.info.ARPNeighbor;
import com.cisco.nm.discovery.deviceinfo.DeviceInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;
import com.cisco.nm.discovery.framework.DiscoveryEngineIf;
import com.cisco.nm.discovery.framework.FilterManager;
import com.cisco.nm.discovery.modules.DiscoveryModuleIf;
import com.cisco.nm.discovery.modules.ModuleException;

import java.net.InetAddress;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ARPDiscoveryModule implements DiscoveryModuleIf
{
	/**
	 * FIFO queue of devices waiting to be returned by getNext, filled by initialize with seeds and
	 * by apply with discovered neighbours.
	 */
	private static Vector _cache = new Vector();
	/**
	 * Counts devices added to the queue, both seeds and neighbours, and is decremented for each
	 * one taken by getNext, never going below zero.
	 */
	private static int _seeds = 0;
	private static String _dependencies[] = null;
	private static Log _log = null;	
	private static FilterManager _fm = null;
	private static String _moduleName = null;
	/**
	 * Key under which apply stores the raw ARP neighbour array in the device info.
	 */
	private static final String ARPCACHE = "ArpCache";
	
	/**
	 * Removes and returns the head of the queue, or null when it is empty, so devices come out in
	 * the order they were added.
	 */
	public DeviceObject getNext()
	{
		DeviceObject d = null;
		
		if (_cache.size() > 0)
		{
			d = (DeviceObject)_cache.firstElement();
			_cache.remove(0);
			
			if (_seeds > 0)
				_seeds--;
		}
		
		if (_log.isDebugEnabled())
		{
			if (d != null)
				_log.debug("next device: " + d.getDeviceInfo().getIPAddress() + " from ARP Module\n" +
							"There are " + _cache.size() + " devices left in the local cache");
			else
				_log.debug("no more clue from ARP");
		}
		
		return d;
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
	 * Builds a six-hex-digit vendor prefix from the first three dash-separated groups, padding
	 * single-digit groups with a zero, e.g. "0-1b-54-..." gives "001b54", which MACIDs matches
	 * case-insensitively. Fewer than three groups means no match.
	 */
	private boolean isCiscoDevice(String mac)
	{
		String[] items = mac.split("-");
		
		if (items.length < 3)
			return false;
		
		StringBuffer sb = new StringBuffer();
		
		for (int i = 0; i < 3; i++)
		{
			if (items[i].trim().length() == 1)
				sb.append("0" + items[i].trim());
			else
				sb.append(items[i].trim());
		}
		
		return MACIDs.containsMAC(sb.toString());
	}
	
	public DeviceObject apply(DeviceObject dev) throws ModuleException
	{
		if (_log.isDebugEnabled())
			_log.debug("Entering apply method of " + getName() + " Discovery Module" + " for device: " + dev);
		
		if (dev == null || dev.getDeviceInfo() == null || dev.getDeviceInfo().getIPAddress() == null)
		{
			if (_log.isDebugEnabled())
				_log.debug("Invalida device object. apply() method failed");
			throw new ModuleException(null, "Invalid device object");
		}
		
		// Devices without an RT_IP entry are marked in their module status, when one exists, as
		// not handled by this module, and are returned unchanged.
		if (((InetAddress)dev.getDeviceInfo().getData("RT_IP")) == null)
		{
			if (_log.isDebugEnabled())
				_log.debug("Device: " + dev.getDeviceInfo().getIPAddress() + " is not interested by ARP this time."
					+ " It will not be processed.");
			if (dev.getDeviceInfo().getModuleStatus() != null)
				dev.getDeviceInfo().getModuleStatus().updateStatus(getName(), false);
			return dev;
		}

		// A max hop of -1 means no limit; otherwise a device already at its limit is not expanded,
		// e.g. max 2 with current 2 stops here while current 1 goes on.
		if (dev.getMaxL3Hop() != -1 && dev.getCurrentL3Hop() >= dev.getMaxL3Hop())
		{
			if (_log.isDebugEnabled())
				_log.debug("Device: " + dev.toString() + " has already reached its max hops - " + dev.getMaxL3Hop() + ". It will not be processed.");
			return dev;
		}
		
		CollectResult retVal = null;
		ARPNeighbor[] array = null;
		
		try
		{
			// collect ARP cache entries from this device
			retVal = DataCollector.getInstance().populate(dev, "ARPInfo", null);
			
			array = ((ARPInfo)retVal.get()).arpNeighbors;
		}		
		catch (CollectorTimeoutException e)
		{
			// A timeout is not treated as an error: the device is returned as is and discovery
			// continues, while other collection failures become a ModuleException.
			if (_log.isDebugEnabled())
				_log.debug("Timeout when collecting ARP cache from device: " + dev.getDeviceInfo().getIPAddress());
			
			return dev;
		}
		catch (DataCollectionException e)
		{
			e.printStackTrace();
			throw new ModuleException(e, "Failed to collect ARP cache from " + " device " + dev.getDeviceInfo().getIPAddress());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new ModuleException(e, "Unexpected Exception happened when collecting ARP cache from " + " device " + dev.getDeviceInfo().getIPAddress());
		}
		
		
		ARPNeighbor neighbor = null;
		if (array == null || array.length == 0)
		{
			if (_log.isDebugEnabled())
				_log.debug("No ARP cache entry collected from device " + dev.getDeviceInfo().getIPAddress());
			return dev;
		}
		else
		{
			// The loop ends at the first entry with no IP address, so entries after it are not
			// examined.
			for (int i = 0; i < array.length && array[i].ip != null; i++)
			{
				neighbor = array[i];
	
				if (!isCiscoDevice(neighbor.mac.toString()))
				{
					if (_log.isDebugEnabled())
						_log.debug("Device " + neighbor.ip + " : " + neighbor.mac.toString() + " is not a Cisco device");
				}
				else if (_fm != null && _fm.isFiltered(neighbor.ip.getHostAddress()))
				{
					if (_log.isDebugEnabled())
						_log.debug("Device " + neighbor.ip + " : " + neighbor.mac.toString() + " is filtered.");
				}
				else
				{
					DeviceObject dt = new DeviceObject(new DeviceInfo(neighbor.ip));
					
					// Neighbours already waiting in the queue, as judged by Vector.contains, are
					// not queued twice; devices already taken by getNext are no longer in the
					// queue.
					if (dt != null && !_cache.contains(dt))
					{
						_seeds++;
						
						dt.getDeviceInfo().setDeviceFoundMethod(getName());
						
						dt.setSeedModuleName(dev.getSeedModuleName());
						dt.setMaxL2Hop(dev.getMaxL2Hop());
						dt.setCurrentL2Hop(dev.getCurrentL2Hop());
						dt.setMaxL3Hop(dev.getMaxL3Hop());
						// Neighbours inherit the source device's seed module and hop limits and
						// sit one layer-3 hop further out, so the limit check above eventually
						// stops the expansion.
						dt.setCurrentL3Hop(dev.getCurrentL3Hop() + 1);
						_cache.add(dt);
						
						if (_log.isDebugEnabled())
							_log.debug("Device: " + neighbor.ip + " is added to the ARP local cache.");
					}
				}
			}
			
			// remember the credential that can collect ARP cache
			dev.getDeviceInfo().addCredentialInfo(retVal.getCredential());
			
			// remember the accessor and the method that accessor can deploy
			dev.setDeviceAccessor(retVal.getMethod(), retVal.getAccessor());

			// The raw neighbour array is kept on the device under the ArpCache key; this step and
			// the credential and accessor steps run only when the collected table was non-empty.
			dev.getDeviceInfo().setData(ARPCACHE, array);
			
			if (_log.isDebugEnabled())
				_log.debug("Exit apply method of ARP from handling device: " + dev.getDeviceInfo().getIPAddress());
			
			return dev;
		}
	}

	public void apply() throws ModuleException
	{
		
	}

	/**
	 * Must run before any other method, since those log through _log without a null check. The
	 * module name is stored before the config lookup because getName supplies the lookup key.
	 */
	public void initialize(DiscoveryEngineIf engine, String module) throws ModuleException
	{
		_log = LogFactory.getLog(this.getClass().getName());
		if (_log == null)
			throw new ModuleException(null, "Failed to get logger");
		
		if (_log.isDebugEnabled())
			_log.debug("Entering initialize method of ARP Module");
		
		if (engine == null)
			throw new ModuleException(null, "Null Engine object");
		
		if (module == null || module.length() == 0)
			throw new ModuleException(null, "Handling module is undefined");

		_moduleName = module;
		DiscoveryConfigInfo config = engine.getConfig();
		Module mod = ConfigReader.getModuleByname(getName(), engine.getConfig());

		if (_log.isDebugEnabled())
			_log.debug("Loading Cisco MAC addresses");
		// Loads the vendor MAC prefix table that isCiscoDevice matches against.
		MACIDs.initialize(config, _log);
		
		if (_log.isDebugEnabled())
			_log.debug("Loading Seed devices");
		// Any exception while building a seed, such as a non-numeric hop count from
		// Integer.parseInt, is caught and logged so the remaining seeds still load.
		int size = mod.getSeedDeviceCount();
		for (int i = 0; i < size; i++)
		{
			SeedDevice device = mod.getSeedDevice(i);
			try
			{
				DeviceObject d = new DeviceObject(new DeviceInfo(device.getDevice()));
				_seeds++;
				
				// A missing hop count becomes -1, which apply treats as unlimited.
				if (device.getHops() != null)
					d.setMaxL3Hop(Integer.parseInt(device.getHops().trim()));
				else
					d.setMaxL3Hop(-1);
				
				//ARP module does not count level 2 hops
				d.setCurrentL3Hop(0);
				
				d.setSeedModuleName(getName());
				d.getDeviceInfo().setDeviceFoundMethod(getName());
				
				_cache.add(d);
				if (_log.isDebugEnabled())
					_log.debug("Seed device: " + d.getDeviceInfo().getIPAddress() + " _ " + device.getHops() + " is added to the local cache.");
			}
			catch (Exception e)
			{
				e.printStackTrace();
				if (_log.isErrorEnabled())
					_log.error("Failed to resolve seed device: " + mod.getSeedDevice(i));
			}
		}
		
		Dependencies deps[] = mod.getDependencies();
		if (deps != null && deps.length > 0)
		{
			_dependencies = new String[deps.length];
			// Copying stops at the first null dependency, leaving later slots null.
			for (int i = 0; i < deps.length && deps[i] != null; i++)
				_dependencies[i] = deps[i].getDependentModule();
		}
		
		// Any Throwable from the filter manager, including errors, is turned into a
		// ModuleException, so initialization fails as a whole.
		try
		{
			_fm = FilterManager.getInstance();
		}
		catch (Throwable e)
		{
			if (_log.isErrorEnabled())
				_log.error("Failed to create FilterManager object.");
			throw new ModuleException(e, "Failed to create FilterManager object.");
		}
		
		if (_log.isDebugEnabled())
			_log.debug("Exiting initialize method of ARP");
	}
	
	public void cleanup() throws ModuleException
	{
	}

	public Object[] getExtra()
	{
		return null;
	}
	
	public boolean isIPv6Supported()
	{
		return false;
	}
}
