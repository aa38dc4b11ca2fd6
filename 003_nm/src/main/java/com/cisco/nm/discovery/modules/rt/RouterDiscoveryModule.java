/*
 * Discovers routers by walking routing tables. initialize turns the configured seeds into
 * DeviceObjects in a static queue, the engine takes devices from getNext and hands each to apply.
 * For a seed, apply reads the whole routing table, records each new route in a shared RouteList
 * and queues the next hop of every type-4 route one L3 hop further out. Once all seeds are taken,
 * apply handles other devices: for each active route through the address the device was reached
 * by, it asks the device for its route to that destination and follows it the same way. All state
 * is static, so every instance shares it.
 */
package com.cisco.nm.discovery.modules.rt;

import com.cisco.nm.discovery.config.ConfigReader;
import com.cisco.nm.discovery.config.info.Dependencies;
import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.config.info.Module;
import com.cisco.nm.discovery.config.info.SeedDevice;
import com.cisco.nm.discovery.datacollector.CollectResult;
import com.cisco.nm.discovery.datacollector.CollectorTimeoutException;
import com.cisco.nm.discovery.datacollector.DataCollectionException;
import com.cisco.nm.discovery.datacollector.DataCollector;
import com.cisco.nm.discovery.datacollector.info.RoutingTableEntry;
import com.cisco.nm.discovery.datacollector.info.RoutingTableInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;
import com.cisco.nm.discovery.framework.DiscoveryEngineIf;
import com.cisco.nm.discovery.framework.FilterManager;
import com.cisco.nm.discovery.modules.DiscoveryModuleIf;
import com.cisco.nm.discovery.modules.ModuleException;

import java.net.InetAddress;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The class fulfils the module interface with regard to RT collection function to the extend it served.
 *
 */
public class RouterDiscoveryModule implements DiscoveryModuleIf
{
    //
    // PUBLIC METHODS
    //
    /**
     * Constructor
     */
    public RouterDiscoveryModule()
    {
    }

    /**
     * method from DiscoveryModuleIf interface
     * Pick one device from the local cache 
     */
    public synchronized DeviceObject getNext()
    {
        DeviceObject device = null;
        
        // The queue is first-in first-out, and seeds were queued first in initialize.
        if (_routers.size() > 0){
            device= (DeviceObject)_routers.firstElement();
            _routers.remove(0);
            // The first _seeds removals are therefore the seeds; when the count reaches zero,
            // apply starts processing non-seed devices.
            if (_seeds > 0)
                _seeds--;
        }
     
        if (_log.isDebugEnabled()){
            if (device != null){
                _log.debug("next device: " + (device.getDeviceInfo()).getIPAddress() + " from RT Module\n");
            }
            else{
                _log.debug("no more clue from RT");
            }
        }
        
        return device;
    }  
    
    /**
     * method from DiscoveryModuleIf interface
     *
     * @return the number of devices in the local cache
     */
    public int getCacheSize()
    {
        if (_log.isDebugEnabled())
            _log.debug("RT local cache size is " + _routers.size());
        return _routers.size();
    }
    
    public int getSeedSize()
    {
    	// Number of seeds not yet taken by getNext; apply defers every non-seed device while this
    	// is above zero.
    	return _seeds;
    }

        
    /**
     * method from DiscoveryModuleIf interface
     *
     * @return the name of the queried module.
     */
    public String getName()
    {
        return _moduleName;
    }


    /**
     * method from DiscoveryModuleIf interface
     *
     * @return the module type: 1 (routing type)
     */
    public int getType()
    {
        return DEVICE_BOUND;
    }   

    /**
     * method from DiscoveryModuleIf interface
     *
     * @return a String []; each element in the list represents a dependent module name.
     */
    public String[] getDependencies()
    {
        // Null unless initialize found dependencies in the configuration; if one configured
        // dependency is null, it and the slots after it stay null.
        return _dependencies;
    }    
    
    //
    // PRIVATE METHODS
    //
    private void updateStatus(DeviceObject device, boolean status)
    {
        // Status is recorded under this module's name, and only when the device carries a module
        // status object.
        if (device != null && device.getDeviceInfo().getModuleStatus() != null){
        	device.getDeviceInfo().getModuleStatus().updateStatus(getName(), status);
        }
    }
    
    private boolean isSeedDevice(DeviceObject device)
    {
        // A device is a seed only while its seed module name equals this module's name; apply
        // clears the name on the first visit, so a revisited seed is handled as a normal device.
        if ((device != null) && (device.getSeedModuleName() != null) && (device.getSeedModuleName().equals(getName()))){
            return true;
        }
        return false;
    }
    private int indexOf(DeviceObject device)
        {
        	// Compares by IP address only; devices already taken by getNext are no longer in the
        	// queue, so the same address can be queued again later.
        	for (int i=0; i < _routers.size(); i++){
        		DeviceObject d = (DeviceObject)_routers.get(i); 
        		if (d.getDeviceInfo().getIPAddress().equals(device.getDeviceInfo().getIPAddress()))
        			return i;
        }
    	    		
    	return -1;
        }
    //
    // DATA MEMBERS
    //
    private static RouteList _list = new RouteList();
    /**
     * Devices waiting for getNext: the seeds first, then next-hop routers appended by apply.
     */
    private static Vector _routers = new Vector(); // Router object that this module has discovered. 
    /**
     * Set to the number of queued seeds at the end of initialize and decremented by getNext.
     */
    private static int _seeds = 0;
    private static String[] _dependencies = null;
    private static Log _log;
    /**
     * Data key under which each queued device stores the InetAddress it was reached by; for
     * non-seed devices apply matches it against the next hop of stored routes.
     */
    public static final String keyOrigIP = "RT_IP";
    public static final String ROUTINGTABLE = "RoutingTable";
    private static FilterManager _fm = null;
    private static String _moduleName = null;    
    
/* (non-Javadoc)
 * @see com.cisco.nm.discovery.modules.DiscoveryModuleIf#initialize(com.cisco.nm.discovery.framework.DiscoveryEngineIf, java.lang.String)
 */
public void initialize(DiscoveryEngineIf engine, String moduleToRun) throws ModuleException
{
	
	_log = LogFactory.getLog(this.getClass().getName());
	if (_log == null){
		throw new ModuleException(null, "Failed to get logger");
	}

	if (_log.isDebugEnabled()){
		_log.debug("Entering initialize method of Router Module");
	}
			
	if (engine == null){
		throw new ModuleException(null, "Null Engine object");
	}	
	if (moduleToRun == null || moduleToRun.length() == 0){
		throw new ModuleException(null, "Handling module is undefined");
	}
	
	// Must be set before the getName call below, because getName returns this field and the
	// configuration is looked up by it.
	_moduleName = moduleToRun;

	
	DiscoveryConfigInfo config = engine.getConfig();
	if (config == null){
		throw new ModuleException(null, "Failed to get configuration");
	}
		
	Module module = ConfigReader.getModuleByname(this.getName(), config);
	if (module == null){
		throw new ModuleException(null, "Failed to query the specified module configuration: " + _moduleName);	
	}


	// A seed whose address cannot be resolved is logged and skipped, so _seeds counts only the
	// seeds that were actually queued.
	for (int i=0; i < module.getSeedDeviceCount(); i++){
		SeedDevice seed = module.getSeedDevice(i);
		DeviceObject device = null; 
		try{
			device = new DeviceObject(new DeviceInfo(seed.getDevice()));
		}
		catch (Exception e){
				if (_log.isErrorEnabled()){
				_log.error("Can resolve the seed device: " + seed.getDevice());
			
			}
			continue;
		    }
		device.setSeedAddress(device.getDeviceInfo().getIPAddress());
		// The configured hop text is trimmed and parsed with Integer.parseInt, so a non-numeric
		// value throws out of initialize; -1 means no L3 hop limit, which apply checks.
		if (seed.getHops() != null) //customer provided hop 
			device.setMaxL3Hop(Integer.parseInt(seed.getHops().trim())); 
		else  
			device.setMaxL3Hop(-1); //no customer provided hop
		device.setCurrentL3Hop(0);   
		device.setSeedModuleName(this.getName());
		// Seeds start at L3 hop 0 and carry this module's name, which is what isSeedDevice checks.
		device.setRevisit(true);
		
		device.getDeviceInfo().setDeviceFoundMethod(getName());
		// A seed is reached by its own address.
		device.getDeviceInfo().setData(keyOrigIP, device.getDeviceInfo().getIPAddress());
	
		_routers.add(device);  
		
		if (_log.isDebugEnabled()){
			_log.debug("initialized seed device: " + seed.getDevice() + ", hop count: " + seed.getHops());
		}
	}
	_seeds = _routers.size();
	Dependencies deps[] = module.getDependencies();
	if (deps != null && deps.length > 0){
		_dependencies = new String[deps.length];
		for (int i =0; i < deps.length; i++){
			if (deps[i] != null){
				_dependencies[i] = deps[i].getDependentModule();
				_log.debug("RT is depends on " + _dependencies[i]);
			}
			else{
				break;
			}
		}		    
	}

	try{
		// Any Throwable from obtaining the filter manager is wrapped in a ModuleException, so
		// initialize fails as a whole.
		_fm = FilterManager.getInstance();
	}
	catch (Throwable e){
		if (_log.isErrorEnabled())
			_log.error("Failed to create FilterManager object.");
			throw new ModuleException(e, "Failed to create FilterManager object.");
	}
	
	if (_log.isDebugEnabled()){
		_log.debug("Exiting initialize method of Router");
	}

}

/**
 * This method doen't actually do anything. The right interface to call this module is 
 * the interface below: DeviceObject apply(DeviceObject device). 
 */
public void apply() throws ModuleException{}

/*
 * Take a DeviceObject as the input. The device object should have been validated against the
 * customer required filter. 
 *  
 * (non-Javadoc)
 * @see com.cisco.nm.discovery.modules.DiscoveryModuleIf#apply(com.cisco.nm.discovery.deviceinfo.DeviceObject)
 */
public synchronized DeviceObject apply(DeviceObject device) throws ModuleException
{
	if (_log.isDebugEnabled()){
		_log.debug("Entering apply method of " + getName() + " Discovery Module for device: " + device.toString());
	}

	if (device == null || device.getDeviceInfo() == null || device.getDeviceInfo().getIPAddress() == null){
		if (_log.isDebugEnabled())
			_log.debug("Invalida device object. apply() method failed");
		throw new ModuleException(null, "Invalid device object");
	}
	
	
	//ensure the hop counts are valid
	if (device.getMaxL3Hop() != -1 && device.getCurrentL3Hop() >= device.getMaxL3Hop()){//the device has already reached its max hop count. No more discover from it.
		// With max 3 and current 3 the device is returned untouched; a max of -1 never stops
		// processing.
		if (_log.isDebugEnabled())
			_log.debug("Device: "+device.toString()+" has already reached its max hops - "+device.getMaxL3Hop()+". It will not be processed.");
		return device;
	}
	
	if (isSeedDevice(device)){  // this device is a seed device
		if (_log.isDebugEnabled()){
			_log.debug("This is a seed device, RT to collect whole routing table from it");
		}
		// Clearing the seed name and address makes later visits take the normal-device branch,
		// even if the collection below fails.
		device.setSeedModuleName("");
		device.setSeedAddress(null);
		updateStatus(device, true);  //in case status changed
		device.setRevisit(false);

		CollectResult cr = null;
		RoutingTableInfo info = null;
		RoutingTableEntry[] entrys = null;
            
		try{
			// Passing no arguments asks for the full routing table, unlike the per-destination
			// query used for normal devices.
			cr = DataCollector.getInstance().populate(device, "RoutingTableInfo", null);
			info = (RoutingTableInfo)cr.get();
			entrys = info.routes;
		}
		catch (CollectorTimeoutException te){
			if(_log.isDebugEnabled()){
				_log.debug("Timeout when collecting routing table from seed device: " + device.getDeviceInfo().getIPAddress());
			}
			return device;
		}
		catch (DataCollectionException me){
			me.printStackTrace();
			throw new ModuleException(me, "Failed to collect RT data from  device " + device.getDeviceInfo().getIPAddress());
		}
		catch (Exception e1){
			e1.printStackTrace();
			throw new ModuleException(e1, "Unexpected exception happened when collecting RT data from  device " + device.getDeviceInfo().getIPAddress());
		}		
            
		if (entrys == null || entrys.length == 0){
			if(_log.isDebugEnabled()){
				_log.debug("No RT data collected from seed device: " + device.getDeviceInfo().getIPAddress());
			}	
			return device;
		}

		for (int i = 0; i< entrys.length; i++){ //process the seed device routing table
			// Routes without a next hop give no router to follow and are skipped.
			if(entrys[i].ipRouteNextHop == null){
				continue;
			}
			// add returns false for a route already in the list, so each distinct route is acted
			// on at most once.
			if (_list.add(entrys[i])){ //add in RouteList
				if (_log.isDebugEnabled()){
					_log.debug("Route: " + entrys[i].ipRouteDest + " | " + entrys[i].ipRouteMask + " | " + entrys[i].ipRouteNextHop+" | "+ entrys[i].ipRouteType + " added to route list");
				}
				
				// Only routes of type 4 lead to further routers; any other route
				// is marked as removed in the route list
				if(entrys[i].ipRouteType != 4){
					// The route stays in the list as inactive, so it still counts as known and is
					// never re-added or followed.
					_list.remove(entrys[i]);
				}else{
					DeviceObject p = new DeviceObject(new DeviceInfo(entrys[i].ipRouteNextHop));
					if(p != null && indexOf(p)<0){ //not in the local cache yet
						p.setCurrentL2Hop(device.getCurrentL2Hop());
						p.setMaxL2Hop(device.getMaxL2Hop());
						p.setCurrentL3Hop(device.getCurrentL3Hop()+1);
						p.setMaxL3Hop(device.getMaxL3Hop());
						p.setRevisit(true);
						
						// Storing the next hop address here lets getAll later find the routes that
						// go through this router.
						p.getDeviceInfo().setData(keyOrigIP, entrys[i].ipRouteNextHop);
						p.getDeviceInfo().setDeviceFoundMethod(getName());
						_routers.add(p);
						if (_log.isDebugEnabled()){
							_log.debug("Router: "+entrys[i].ipRouteNextHop.getHostAddress()+" added to local cache");
						}	
					}
				}
			}	
			else{
				if (_log.isDebugEnabled()){
					_log.debug("Route: " + entrys[i].ipRouteDest + " | " + entrys[i].ipRouteMask + " | " + entrys[i].ipRouteNextHop+" | "+ entrys[i].ipRouteType + " is already known");
				}	
			}
		}
            
		if (_log.isDebugEnabled()){
			_log.debug("Exiting from apply method of RT after processed the seed device: "+device.getDeviceInfo().getIPAddress());
		}
		// Credentials and accessor from the successful collection are stored on the device for
		// later access.
		device.getDeviceInfo().addCredentialInfo(cr.getCredential());
		device.setDeviceAccessor(cr.getMethod(), cr.getAccessor());
		device.getDeviceInfo().setData(ROUTINGTABLE, entrys);

		return device;

	} else { //normal device
		if (_log.isDebugEnabled())
			_log.debug("This device is not a seed.");
		// Until every seed has been taken, normal devices are marked false and returned, so all
		// seed routes are in the list before any follow-up query.
		if (_seeds > 0){
			if (_log.isDebugEnabled())
				_log.debug("This device can't be processed by RT this time due to more seed devices available");
			updateStatus(device, false);
			return device;
		}
		
		updateStatus(device, true);  //in case status changed

		CollectResult cr = null;		
		InetAddress ip = null;
		
		// Only devices this module queued carry this key; any other device is marked false and
		// skipped.
		ip = (InetAddress)device.getDeviceInfo().getData(keyOrigIP);
		if (ip == null){
			if (_log.isDebugEnabled())
				_log.debug("Device: "+device.getDeviceInfo().getIPAddress()+" is not interested by RT this time. It will not be processed.");
			updateStatus(device, false);
			return device;
		}
		
		// Indices stay valid for the whole loop, because removals only mark entries inactive and
		// new routes are appended after them.
		int[] ids = _list.getAll(ip.getHostAddress());
		for (int j = 0; j < ids.length; j++){
			
			RoutingTableEntry entry = _list.get(ids[j]);
			if (entry == null){
				_list.remove(ids[j]);
				continue;	
			}

			// A directly connected route through this device needs no query and is simply marked
			// done.
			if (entry.ipRouteType == 3){ //directly connected route
				_list.remove(ids[j]);
				if (_log.isDebugEnabled()){
					_log.debug("Route: " + entry.ipRouteDest + " | " + entry.ipRouteNextHop.getHostAddress() + " has been moved to known network list");
				}
				continue;		
			}

			RoutingTableInfo info = null;
			RoutingTableEntry[] entrys = null;

			
			try{
				// query the route towards the entry's destination
				Hashtable args = new Hashtable();
				// Only the route toward this destination is requested, so the first returned entry
				// is the device's answer for it.
				args.put("DESTIP", entry.ipRouteDest.getHostAddress());
				if (_log.isDebugEnabled()){
					_log.debug("Query route: " + entry.ipRouteDest.getHostAddress());
				}	
				
				cr = DataCollector.getInstance().populate(device, "RoutingTableInfo", args);
				
				info =  (RoutingTableInfo)cr.get();
				entrys = info.routes;
			}
			catch (CollectorTimeoutException te){
				// A timeout deactivates every route through this device, including ones not yet
				// queried, and ends processing of the device.
				_list.removeAll(ip.getHostAddress());
				if (_log.isDebugEnabled()){
					_log.debug("Timeout when collecting RT entry for device: " + ip);
				}
				return device;
			}
			catch (DataCollectionException me){
				_list.removeAll(ip.getHostAddress());  //remove all entries for the device
				me.printStackTrace();
				throw new ModuleException(me, "Failed to collect data from  device " + ip);
			}
			catch (Exception e1){
				_list.removeAll(ip.getHostAddress());  //remove all entries for the device
				e1.printStackTrace();
				throw new ModuleException(e1, "Unexpected exception happened when collecting RT entry for device " + ip);
			}		


			// An empty answer retires the route without following it further.
			if(entrys == null || entrys.length == 0){
				_list.remove(ids[j]);
				if (_log.isDebugEnabled()){
					_log.debug("No routing entry associated with the device. Move the entry to known network list");
				}
				continue;	
			}
			

			if (entrys[0].ipRouteType == 4){ // this is an unknown network
				_list.remove(ids[j]);	
				
				if (_log.isDebugEnabled()){
					_log.debug("Route: " + entry.ipRouteDest + " | " + entry.ipRouteNextHop.getHostAddress() + " has been moved to known network list");
				}

				if (_list.add(entrys[0])){	
					
					if (_log.isDebugEnabled()){
						_log.debug("Route: " + entrys[0].ipRouteDest +" | "+ entrys[0].ipRouteNextHop.getHostAddress()+ " has been added to the unknown network list");
					}
						
					DeviceObject p = new DeviceObject(new DeviceInfo(entrys[0].ipRouteNextHop));
					if(p != null && indexOf(p)<0){ //not in the local cache yet
						p.setCurrentL2Hop(device.getCurrentL2Hop());
						p.setMaxL2Hop(device.getMaxL2Hop());
						p.setCurrentL3Hop(device.getCurrentL3Hop()+1);
						p.setMaxL3Hop(device.getMaxL3Hop());
						p.getDeviceInfo().setDeviceFoundMethod(getName());
						p.setRevisit(true);
						p.getDeviceInfo().setDeviceFoundMethod(getName());
						p.getDeviceInfo().setData(keyOrigIP, entrys[0].ipRouteNextHop);
						_routers.add(p);
						if (_log.isDebugEnabled()){
							_log.debug("Router: "+entrys[0].ipRouteNextHop.getHostAddress()+" added to local cache");
						}	
					}
				}
				else{
					if (_log.isDebugEnabled()){
						_log.debug("Route: " + entrys[0].ipRouteDest + " | " + entrys[0].ipRouteNextHop.getHostAddress() + " is already known");
					}
				}
				continue;
			}

			// The destination is directly connected to this device, so the chain for this route
			// ends here.
			if (entrys[0].ipRouteType == 3){ //this is a known network. 
				_list.remove(ids[j]);
				if (_log.isDebugEnabled()){
					_log.debug("Route: " + entrys[0].ipRouteDest + " | " + entrys[0].ipRouteNextHop.getHostAddress() + " is a directly connected network");
				}
				continue;
			}
			
			//this is not useful/valid
			
			_list.remove(ids[j]);
			// Any other route type also retires the route without following it.
			if (_log.isDebugEnabled()){
				_log.debug("Route: " + entrys[0].ipRouteDest + " | " + entrys[0].ipRouteNextHop.getHostAddress() + " is a invalid route");
			}
		}
		
		// cr holds the last successful collection; it stays null when no route needed a query, and
		// the device's accessor is then left unchanged.
		if(cr != null)
		{
		device.getDeviceInfo().addCredentialInfo(cr.getCredential());
		device.setDeviceAccessor(cr.getMethod(), cr.getAccessor());
		}
		
		if (_log.isDebugEnabled())
		{
			_log.debug("Exiting Routing apply method for device " + device.getDeviceInfo().getIPAddress());
		}
		return device;
	}
}
	/**
	 * method from DiscoveryModuleIf interface
	 *
	 * This module has nothing to clean up.
	 *
	 * @exception ModuleException
	 *                declared by the interface
	 */
	public void cleanup() throws ModuleException
	{
	}
	

	/**
	 * method from DiscoveryModuleIf interface
	 *
	 * @return the extra information for the dependent modules' callback triggerring
	 */
	public Object[] getExtra()
	{
		// This module passes no extra data to dependent modules.
		return null;
	}
	
	/**
	 * Reports that the module handles IPv4 only.
	 */
	public boolean isIPv6Supported() {
		return false;
	}
    

}
