package com.cisco.nm.discovery.modules.neighbor;

import com.cisco.nm.discovery.config.ConfigReader;
import com.cisco.nm.discovery.config.info.Dependencies;
import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.config.info.Module;
import com.cisco.nm.discovery.config.info.Param;
import com.cisco.nm.discovery.config.info.SeedDevice;
import com.cisco.nm.discovery.datacollector.CollectResult;
import com.cisco.nm.discovery.datacollector.CollectorTimeoutException;
import com.cisco.nm.discovery.datacollector.DataCollectionException;
import com.cisco.nm.discovery.datacollector.DataCollector;
import com.cisco.nm.discovery.datacollector.MethodInfo;
import com.cisco.nm.discovery.datacollector.MethodParam;
import com.cisco.nm.discovery.datacollector.info.Neighbor;
import com.cisco.nm.discovery.datacollector.info.NeighborInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;
import com.cisco.nm.discovery.deviceinfo.InterfaceInfo;
import com.cisco.nm.discovery.exception.DiscoveryException;
import com.cisco.nm.discovery.framework.DiscoveryEngineIf;
import com.cisco.nm.discovery.framework.FilterManager;
import com.cisco.nm.discovery.modules.DiscoveryModuleIf;
import com.cisco.nm.discovery.modules.ModuleException;
import com.cisco.nm.discovery.util.InetAddressUtils;
import com.cisco.nm.discovery.util.RegExpFilter;

import java.util.Hashtable;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This discovery module retrieves neigbhors from the
 * input device and adds them to the module's local cache.
 *
 */
public class NeighborDiscoveryModule implements DiscoveryModuleIf
{
    /**
     * The static queue is shared by all instances. Seeds are queued in initialize and neighbors
     * are appended in apply, so the queue is served first in, first out.
     */
    private static Vector _cache = new Vector();
    private static int _seeds = 0;
    private static String[] _dependencies = null;
    private static Log _log;
    private static FilterManager _fm = null;
	private static RegExpFilter _ifFilter = null;
	private static boolean _filterRouters = false;
	private static final String ROUTER_BOUNDRY_FILTER = "CrossRouterBoundry";

    private static final String NEIGHBORINFO = "NeighborInfo";
    private static MethodParam _methods = null;
    private static String _moduleName = null;

    /**
     * Get the next DeviceObject to be processed
     * 
     * @return a DeviceObject
     */
    public DeviceObject getNext()
    {

        DeviceObject rdo = null;
        
        if (_cache.size() > 0)
        {
            rdo = (DeviceObject) _cache.firstElement();
            _cache.removeElementAt(0);
            // Seeds are queued before any neighbor, so the first _seeds removals are the seeds.
            // With 2 seeds and 3 neighbors queued, getSeedSize is 0 after two calls.
            if (_seeds > 0)
                _seeds--;
        }

		if (_log.isDebugEnabled())
		{
        	if (rdo != null)
           		_log.debug("next device: " + rdo.getDeviceInfo().getIPAddress()
               			+ " from " + _moduleName + " Module\nThere are "
						+ _cache.size()
						+ " device left in the local cache");
			else
				_log.debug("no more clue from module: " + _moduleName);
        }
        return rdo;
    }

    /**
     * Get current number of devices in local cache
     * 
     * @return number of devices in local cache
     */
    public int getCacheSize()
    {
        return _cache.size();
    }

    /**
     * Get current number of seeds in local cache
     * 
     * @return number of seeds in local cache
     */
    public int getSeedSize()
    {
        return _seeds;
    }

    /**
     * get the name of the module
     * 
     * @return name of the module
     */
    public String getName()
    {
        return _moduleName;
    }

    /**
     * Retrieve the type of the Module
     * 
     * @return type of the module
     */
    public int getType()
    {
        return DEVICE_BOUND;
    }

    /**
     * List all Discovery Module name that this module is dependent of
     * 
     * @return an array of dependent Module Names.
     */
    public String[] getDependencies()
    {
        return _dependencies;
    }

    /**
     * Process the input DeviceObject to extract information from the DeviceInfo
     * and update the DeviceObject with newly discovered data. The process will
     * add newly found neighbors (DeviceObject) to local cache of the module and
     * update the current module infomation in the cached DeviceObject
     *  
     * 
     * @param obj
     *            device object
     * @return the updated deviceObject
     * @exception ModuleException
     */
    public DeviceObject apply(DeviceObject obj)
                          throws com.cisco.nm.discovery.modules.ModuleException
    {
        if (_log.isDebugEnabled())
            _log.debug("Entering apply method of " + getName()
                       + " Discovery Module for device: " + obj);

        if ((obj == null) || (obj.getDeviceInfo() == null)
                    || (obj.getDeviceInfo().getIPAddress() == null))
        {
            if (_log.isDebugEnabled())
                _log.debug("Invalida device object. apply() method failed");
            throw new ModuleException(null, "Invalid device object");
        }

        // A maximum of -1 means no hop limit. With a maximum of 2, the seed is at hop 0 and its
        // neighbors at hop 1. Devices at hop 2 are queued but returned here unexpanded, with their
        // status left unchanged.
        if ((obj.getMaxL2Hop() != -1) && (obj.getCurrentL2Hop() >= obj.getMaxL2Hop()))
        {
            if (_log.isDebugEnabled())
				_log.debug("Device: " + obj.toString() 
					+ " has already reached its max hops - " + obj.getMaxL2Hop() 
					+ ". It will not be processed.");
            return obj;
        }
	
		// The status is marked before collection, so it stays true after a timeout or a failed
		// collection.
		if (obj.getDeviceInfo().getModuleStatus() != null)
			obj.getDeviceInfo().getModuleStatus().updateStatus(getName(), true);


		// Collecting neighbors from the input device
        Neighbor[] nb = null;
        CollectResult cr = null;
        try
        {
			Hashtable htparam = null;
        	// The "Method" key is passed only when initialize resolved at least one technology.
        	// Otherwise the parameters are null.
        	if (_methods != null)
        	{
        		htparam = new Hashtable();
        		htparam.put("Method", _methods);
        	}
        	cr = DataCollector.getInstance().populate(obj, NEIGHBORINFO, htparam);
            // A result of another type raises ClassCastException, which is caught by the generic
            // handler below.
            nb = ((NeighborInfo) cr.get()).neighbors;
        } catch (CollectorTimeoutException e)
        {
            // A timeout is not an error. The device is returned without credential, accessor or
            // neighbor data.
            if (_log.isDebugEnabled())
                _log.debug("Timeout when collecting neighbors from device: "
                            + obj.getDeviceInfo().getIPAddress());
            return obj;
        } catch (DataCollectionException e)
        {
        	e.printStackTrace();
            throw new ModuleException(e,
                                      "Failed to collect neighors from  device "
                                                  + obj.getDeviceInfo().getIPAddress());
        } catch (Exception e)
        {
        	e.printStackTrace();
		throw new ModuleException(e,
                                      "Unexpected exception happened when collecting neighors from  device "
                                                  + obj.getDeviceInfo().getIPAddress());
        }

        if ((nb == null) || (nb.length == 0))
        {
            if (_log.isDebugEnabled())
                _log.debug("No neighbors are collected from device "
                           + obj.getDeviceInfo().getIPAddress());
            return obj;
        }

		// Filter out any non-ipv4 neigbor entry
		nb = MakeNeighborsIpv4Only(nb);
		// The conversion sets ip to null on entries it cannot convert. The loop below skips
		// such entries and goes on with the rest.
		if ((nb == null) || (nb.length == 0))
        {
            if (_log.isDebugEnabled())
                _log.debug("No ipv4 neighbor entry collected from device "
                           + obj.getDeviceInfo().getIPAddress());
            return obj;
        }
        
        // Add newly discovered device objects to the local cache
        for (int i = 0; i < nb.length; i++) {
			if (nb[i].ip == null)
				continue;
			// capability 1 marks a router neighbor
			if (_filterRouters && (nb[i].capability == 1)) {
				if (_log.isDebugEnabled())
					_log.debug("Device: " + nb[i].ip 
						+ " is filtered by the RouterBoundry filter.");
				continue;
			}
			
			
            // An interface type of -1 (unknown) is never filtered. The filter is matched against
            // the type as a decimal string.
            if (_ifFilter != null) {
               int type = getIfType(obj.getDeviceInfo(), nb[i].ifIndex);
               if (type != -1) {
                 if (_log.isDebugEnabled())
                    _log.debug("Filtering device: " + obj.getDeviceInfo().getIPAddress()
							   + " with interface type: " + getIfType(obj.getDeviceInfo(), nb[i].ifIndex)
							   + " by the Interface Type Filter");
				
                 if (_ifFilter.isFiltered(Integer.toString(getIfType(obj.getDeviceInfo(), nb[i].ifIndex)))) {
                    if (_log.isDebugEnabled())
                       _log.debug("Device: " + obj.getDeviceInfo().getIPAddress()
                                  + " with interface type: " + getIfType(obj.getDeviceInfo(), nb[i].ifIndex)
                                  + " is filtered by the Interface Type filter.");
                        continue;
							}
						}
					}

					// Address filtering uses the textual host address.
					if (_fm != null) {
						if (_fm.isFiltered(nb[i].ip.getHostAddress())) {
							if (_log.isDebugEnabled())
								_log.debug("Device " + nb[i].ip + " is filtered.");
							continue;
						}
					}
        
            // The neighbor inherits the L2 limit with its hop count one higher. L3 values are
            // copied unchanged.
            DeviceInfo di = new DeviceInfo(nb[i].ip);
            DeviceObject dobj = new DeviceObject(di);
            dobj.setMaxL2Hop(obj.getMaxL2Hop());
            dobj.setCurrentL2Hop(obj.getCurrentL2Hop() + 1);
            dobj.setMaxL3Hop(obj.getMaxL3Hop());
            dobj.setCurrentL3Hop(obj.getCurrentL3Hop());

            dobj.getDeviceInfo().setDeviceFoundMethod(this.getName());
            // Every neighbor receives the parent's whole NeighborInfo under this module's name.
            dobj.getDeviceInfo().getData().put(getName(), (NeighborInfo) cr.get());
		
			// No duplicate check is made here. An address reported by two devices is queued twice.
			_cache.add(dobj);
            if (_log.isDebugEnabled())
				_log.debug("Device: " + nb[i].ip + "is added to the local cache");

		}

		// These calls run only when at least one neighbor entry was collected. They record the
		// credential and accessor that succeeded for collection on the parent.
		obj.getDeviceInfo()
			.addCredentialInfo(
				cr.getCredential());
		obj.setDeviceAccessor(
			cr.getMethod(),
			cr.getAccessor());

		// This stores the converted array, including entries whose ip was set to null.
		obj.getDeviceInfo().setData(
			NEIGHBORINFO,
			nb);
		
		if (_log.isDebugEnabled())
		    _log.debug(
			"Exit from apply method of Neighbor Discovery Module from processing device "
			+ obj.getDeviceInfo().getIPAddress());
		
		return obj;
	}

    public void apply() throws com.cisco.nm.discovery.modules.ModuleException
    {
    }

    /**
     * Initialize the module.
     * 
     * @param engine
     *            reference to the Discovery Engine
     * @param name
     *            name of the module to be initialized
     * 
     * @exception ModuleException
     *                Encounted errors in the initialize method
     */
    public void initialize(DiscoveryEngineIf engine, String name)
                    throws com.cisco.nm.discovery.modules.ModuleException
    {
        _log = LogFactory.getLog(this.getClass().getName());
        if (_log == null)
            throw new ModuleException(null, "Failed to get logger");

        if (_log.isDebugEnabled())
            _log.debug("Enter initialing the Neighbor Discovery Module");

        if (engine == null)
            throw new ModuleException(null, "Null Engine object");
        if ((name == null) || (name.length() == 0))
            throw new ModuleException(null, "Handling module is undefined");

        // Get configuration information
        _moduleName = name;
        DiscoveryConfigInfo discoveryConfig = engine.getConfig();
        if (discoveryConfig == null)
            throw new ModuleException(null, "Failed to get configuration");
        Module module = ConfigReader.getModuleByname(_moduleName, discoveryConfig);
        if (module == null)
            throw new ModuleException(null,
                                      "Failed to query the specified module configuration: "
                                                  + _moduleName);

        // A seed that cannot be built, for example because its hop count is not a number, is
        // logged and skipped. The remaining seeds are still queued.
        int dcount = module.getSeedDeviceCount();

        for (int i = 0; i < dcount; i++)
        {
            SeedDevice sd = module.getSeedDevice(i);
            DeviceObject dv = null;
            try
            {
                dv = new DeviceObject(new DeviceInfo(sd.getDevice()));
                // Surrounding blanks are trimmed, so " 3 " gives a limit of 3. A missing hop count
                // means unlimited (-1).
                if (sd.getHops() != null)
                    dv.setMaxL2Hop(Integer.parseInt(sd.getHops().trim()));
                else
                    dv.setMaxL2Hop(-1);
                dv.setCurrentL2Hop(0);
                dv.getDeviceInfo().setDeviceFoundMethod(this.getName());

                _cache.add(dv);
                _seeds++;
                if (_log.isDebugEnabled())
                    _log.debug("Seed device: " + dv.toString() + " - "
                               + dv.getMaxL2Hop()
                               + " is added to the local cache.");
            } catch (Exception e)
            {
            	e.printStackTrace();
                if (_log.isErrorEnabled())
                    _log.error("Failed to resolve seed device: "
                               + module.getSeedDevice(i));
            }
        }

		// Check protocol technology to determine the
        // method(s) to be used to collect neighbors
		String[] techs = module.getTechnology();
        // Technology names are matched case-insensitively against the collector's methods, and
        // unknown names are ignored. If the lookup fails, mi stays null and nothing is added.
        if ((techs != null) && (techs.length > 0))
        {
			_methods = new MethodParam();
			MethodInfo[] mi = null;
			try
			{
				mi = DataCollector.getInstance().getMethods(NEIGHBORINFO);
			} catch (DataCollectionException e)
			{
				mi = null;
			}
            for (int i = 0; ((mi != null) && (i < techs.length)); i++)
            {
				MethodInfo mf = null;
				for (int j = 0; j < mi.length; j++)
				{
					if (mi[j].getName().equalsIgnoreCase(techs[i]))
					{
						mf = mi[j];
						break;
					}
				}
				if (mf != null)
				{
					_methods.add(mf);
					if (_log.isDebugEnabled())
						_log.debug("Using " + mf.getName()
							+ " technology is used in this discovery module");
				}
			}
			// An empty method list is reset to null so that apply passes no "Method" key.
			if ((_methods != null) && (_methods.size() == 0))
				_methods = null;
        }

        // Determine the module(s) that this module is dependent of
        Dependencies[] dlist = module.getDependencies();
        if ((dlist != null) && (dlist.length > 0))
        {
            _dependencies = new String[dlist.length];
            // A null dependency entry stops copying and leaves the remaining slots null.
            for (int i = 0; ((i < dlist.length) && (dlist[i] != null)); i++)
            {
                _dependencies[i] = dlist[i].getDependentModule();
                if (_log.isDebugEnabled())
                    _log.debug(getName() + " is dependent on "
                               + dlist[i].getDependentModule());
            }
        }

		// Interface type filter
        _ifFilter = null;
        String[] ifFilter = null;
		 if (ConfigReader.isIfFilterInterfaceEnabled(discoveryConfig)) {
		   ifFilter = ConfigReader.getIfFilterInterface(discoveryConfig);
		} else if (_log.isDebugEnabled()) {
		  _log.debug("Interface Type filter is Disabled in the config");
		}
       
		 // A single empty entry is treated as no filter at all.
		 if ((ifFilter != null) && (ifFilter.length == 1)  
			 && ((ifFilter[0] == null) || (ifFilter[0].length() == 0))) {
			 ifFilter = null;
		}


		if ((ifFilter != null) && (ifFilter.length > 0)) {
		  try {
			 // An invalid pattern makes initialization fail.
			 _ifFilter = new RegExpFilter(null, ifFilter);
			 
			if (_log.isDebugEnabled()) {
			  _log.debug("Interface Type filter is created.");
			  for (int i = 0; ((ifFilter != null) && (i < ifFilter.length) && (ifFilter[i] != null)); i++) {
				_log.debug("Exclude Interface Type: " + ifFilter[i]);
			  }
			}
		  }catch (DiscoveryException e) {
			if ( _log.isFatalEnabled() ) {
			  _log.fatal("Ileage filter is defined in the configuration");
			}
			throw new ModuleException(e, "Unable to create Interface Type filter");
		  }
		}

		// Determine if the router boundry should be filtered
		_filterRouters = false;
		// The param name is trimmed and compared ignoring case. Only the value "TRUE" (any case)
		// enables the filter, and it is reset to false on every initialize.
		for (int i = 0; (i < module.getParamCount()); i++) {
			Param p = module.getParam(i);
			if ((p != null) 
				&& (p.getName() != null) 
				&& p.getName().trim().equalsIgnoreCase(ROUTER_BOUNDRY_FILTER)) 
			{
				if ((p.getValue() != null) 
					&& p.getValue().trim().equalsIgnoreCase("TRUE")) 
				{
					_filterRouters = true;
					if (_log.isDebugEnabled())
						_log.debug("RouterBoundry Filter is enabled.");
					break;
				}
			}
		}

        //create FilterManager Object
        try
        {
            _fm = FilterManager.getInstance();
        } catch (Throwable e)
        {
            if (_log.isErrorEnabled())
				_log.error("Failed to create FilterManager object.");
            throw new ModuleException(e, "Failed to create FilterManager object.");
        }

        if (_log.isDebugEnabled())
            _log.debug("Exit from initialize method of Neighbor Discovery Module ");
    }

	/**
	 * Cleanup the module
	 * 
	 * @exception ModuleException
	 *                  Encounted errors in the cleanup method
	 */
	public void cleanup()
		throws com.cisco.nm.discovery.modules.ModuleException
	{
		// _log, _fm, _ifFilter and _filterRouters are not cleared here.
		_cache.removeAllElements();
		
		_dependencies = null;
		_seeds = 0;
	
		_methods = null;
		_moduleName = null;
	}

    /**
     * Get extra data that this module collected.
     * 
     * @return an array of key/value objects
     */
    public Object[] getExtra()
    {
        return null;
    }

	/**
	 * If this module has already implemented the ipv6 specific
	 * processing, this method will return true. otherwise, this 
	 * method returns false
	 * 
	 * @return true: if this module is IPv6 enabled. 
	 * 		   false: if this module is not IPv6 enabled
	 */
	public boolean isIPv6Supported() {
		return false;
	}   
	
	/**
	 * ifIndex is used as a position in the interface array, not matched against each interface's
	 * own index. A null device, a negative index, an index beyond the array or an empty slot gives
	 * -1. With 3 interfaces, ifIndex 5 gives -1.
	 */
	private int getIfType(DeviceInfo di, int ifIndex) {
		int result = -1;
		if (di == null || ifIndex < 0 )
			return -1;
		InterfaceInfo[] ifinfo = di.getAllInterfaces();
		if (ifinfo != null && ifIndex < ifinfo.length && ifinfo[ifIndex] != null) 
			result = ifinfo[ifIndex].getInterfaceType();
		return result;
	}
	
	/**
	 * The array is converted in place and returned, and the loop stops at the first null ip. An
	 * entry that cannot be converted gets a null ip, which apply skips.
	 */
	Neighbor[] MakeNeighborsIpv4Only(Neighbor[] nneib)
	{
		for (int z = 0; ((z < nneib.length) && (nneib[z].ip != null)); z++) 
		{
			try 
			{
				nneib[z].ip = InetAddressUtils.getIpv4Address(nneib[z].ip);
			} catch (Throwable t) 
			{
				// No ipv4 address: drop the entry's address
				_log.fatal("Unable to get ipv4 address for " + nneib[z].ip, t);
				nneib[z].ip = null;
			}
		}
		return nneib;
	}
	

}
