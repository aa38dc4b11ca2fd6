/*
 * Acts as a device-bound discovery module that, for each device passed to apply, collects the
 * system table, then the IP address table and optionally the interface table, and stores them on
 * the device. It then runs a chain of filters that can mark the device as not to proceed.
 * initialize must run first: it reads the discovery configuration into static fields that every
 * later apply call reads, namely the sysObjectID, sysLocation and DNS regular-expression filters,
 * the interface-table switch, the management-IP method and the FilterManager. A device that passes
 * every filter gets a preferred management IP address chosen by the configured method and a device
 * ID. A timeout returns the device as it stands, while other collection errors are rethrown as
 * ModuleException.
 */
package com.cisco.nm.discovery.modules.system;

import com.cisco.nm.discovery.config.ConfigReader;
import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.datacollector.CollectResult;
import com.cisco.nm.discovery.datacollector.CollectorTimeoutException;
import com.cisco.nm.discovery.datacollector.DataCollectionException;
import com.cisco.nm.discovery.datacollector.DataCollector;
import com.cisco.nm.discovery.datacollector.info.IPAddressEntry;
import com.cisco.nm.discovery.datacollector.info.IPAddressInfo;
import com.cisco.nm.discovery.datacollector.info.IfTableEntry;
import com.cisco.nm.discovery.datacollector.info.IfTableInfo;
import com.cisco.nm.discovery.datacollector.info.SystemInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;
import com.cisco.nm.discovery.deviceinfo.FilterReason;
import com.cisco.nm.discovery.deviceinfo.InterfaceInfo;
import com.cisco.nm.discovery.deviceinfo.IpInfo;
import com.cisco.nm.discovery.exception.DiscoveryException;
import com.cisco.nm.discovery.framework.DiscoveryEngineIf;
import com.cisco.nm.discovery.framework.FilterManager;
import com.cisco.nm.discovery.modules.DiscoveryModuleIf;
import com.cisco.nm.discovery.modules.ModuleException;
import com.cisco.nm.discovery.util.LogUtils;
import com.cisco.nm.discovery.util.RegExpFilter;

import java.net.InetAddress;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * All state is static, so every instance shares the configuration loaded by the most recent
 * initialize call, and a second initialize overwrites it for all of them.
 */
public class SystemDiscoveryModule implements DiscoveryModuleIf
   {
	private static DiscoveryEngineIf _engine = null;
	/**
	 * Copies the enabled flag of the interface filter from the configuration; when false, apply
	 * collects no interface table and buildInterfaceInfo groups addresses by the ifIndex in the IP
	 * table alone.
	 */
	private static boolean _collectingIfTable = false;
	/**
	 * Accepted values for the preferred management IP method, matched without regard to case in
	 * calcPreferredManagementIpAddress; any other value yields no preferred address.
	 */
	private final static String MGMTIP_NONE = "None";
	private final static String MGMTIP_LOOPBACK = "UseLoopBack";
	private final static String MGMTIP_SYSNAME = "UseSysName";
	private final static String MGMTIP_DNS = "UseDNSReverseLookup";
	/**
	 * Keys under which the tables are requested from DataCollector and stored on the device info.
	 */
	private static final String SYSTEMINFO = "SystemInfo";
	private static final String IPADDRESSINFO = "IPAddressInfo";
	private static final String IFTABLEINFO = "IfTableInfo";
	/**
	 * Stays at the none value until initialize reads it from the engine configuration.
	 */
	private static String _mgmtIpMethod = MGMTIP_NONE;

	private static Log _log = LogFactory.getLog(SystemDiscoveryModule.class.getName());
	/**
	 * Null until initialize sets it; while it is null, isFiltered never filters by IP address.
	 */
	private static FilterManager _fm = null;
	/**
	 * Each filter stays null when it is disabled or when both its include and exclude lists are
	 * empty, and apply skips a null filter.
	 */
	private static RegExpFilter _oidFilter = null;
	private static RegExpFilter _locFilter = null;
	private static RegExpFilter _dnsFilter = null;
	private static String _moduleName = null;

	/* (non-Javadoc)
	 * @see com.cisco.nm.discovery.modules.DiscoveryModuleIf#getNext()
	 */
	public DeviceObject getNext()
	{
		// The module produces no devices of its own, and its cache and seed sizes are zero; all
		// work happens in apply(DeviceObject).
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.cisco.nm.discovery.modules.DiscoveryModuleIf#getCacheSize()
	 */
	public int getCacheSize() {
		return 0;
	}

	/* (non-Javadoc)
	 * @see com.cisco.nm.discovery.modules.DiscoveryModuleIf#getSeedSize()
	 */
	public int getSeedSize() {
		return 0;
	}

	/* (non-Javadoc)
	 * @see com.cisco.nm.discovery.modules.DiscoveryModuleIf#getName()
	 */
	public String getName() {
		// Null until initialize stores the name; apply passes it to the module status update.
		return _moduleName;
	}

	/* (non-Javadoc)
	 * @see com.cisco.nm.discovery.modules.DiscoveryModuleIf#getType()
	 */
	public int getType() {
		return DEVICE_BOUND;
	}

	/* (non-Javadoc)
	 * @see com.cisco.nm.discovery.modules.DiscoveryModuleIf#getDependencies()
	 */
	public String[] getDependencies() {

		return null;
	}

	/* (non-Javadoc)
	 * @see com.cisco.nm.discovery.modules.DiscoveryModuleIf#apply(com.cisco.nm.discovery.deviceinfo.DeviceObject)
	 */
	public DeviceObject apply(DeviceObject obj) throws ModuleException {
		// The device IP address appears in every log message and feeds the DNS filter, so a device
		// without one is rejected before any collection.
		if (obj == null || obj.getDeviceInfo() == null || obj.getDeviceInfo().getIPAddress() == null)
		{
			if (_log.isDebugEnabled())
				_log.debug("Invalida device object. apply() method failed");
			throw new ModuleException(null, "Invalid device object");
		}
		if (_log.isDebugEnabled())
			_log.debug("Entering System Module's apply() method for device: " + obj.getDeviceInfo().getIPAddress());

		CollectResult res = null;
		SystemInfo sysInfo = null;

		try {
			// populate may return null; sysInfo then stays null, and the device is returned after
			// the status update below.
			res = DataCollector.getInstance().populate(obj, SYSTEMINFO, null);
			if (res != null)
				sysInfo = (SystemInfo) res.get();
		} catch (CollectorTimeoutException e) {
			if (_log.isDebugEnabled())
				_log.debug("Timeout when querying system table from device " + obj.getDeviceInfo().getIPAddress());
			// A timeout is not treated as an error: the device is returned untouched, before its
			// module status is marked processed, and every later step is skipped.
			return obj;
		} catch (DataCollectionException e) {
			if (_log.isDebugEnabled())
				_log.debug("Error happened when querying system table from device " + obj.getDeviceInfo().getIPAddress());
			// System collection failed
			e.printStackTrace();
			throw new ModuleException (e, "Failed collecting system tabale from device " + obj.getDeviceInfo().getIPAddress());
		} catch (Exception e)
		{
			if (_log.isDebugEnabled())
				_log.debug("Error happened when querying system table from device " + obj.getDeviceInfo().getIPAddress());
			// System collection failed
			e.printStackTrace();
			// Any other exception, such as a ClassCastException when the result is not a
			// SystemInfo, is wrapped in the same way.
			throw new ModuleException (e, "Failed collecting system tabale from device " + obj.getDeviceInfo().getIPAddress());
		}
		// The module counts as processed once the system query has completed, even if it returned
		// no data; a failure to update the status is only logged.
		if (obj.getDeviceInfo().getModuleStatus() != null)
		{
			try{
				obj.getDeviceInfo().getModuleStatus().updateStatus(this.getName(),true);
			}catch(Exception e)
			{
				if (_log.isWarnEnabled())
				{
					_log.warn("ModuleStatus cannot be updated to processed."+obj.getDeviceInfo().getIPAddress(),e);
					e.printStackTrace();
				}
			}
		}
		else
		{
			if (_log.isWarnEnabled())
				_log.warn("ModuleStatus is null , cannot be updated to processed "+obj.getDeviceInfo().getIPAddress());
		}
		if (sysInfo == null)
		{
			if (_log.isDebugEnabled())
				_log.debug("Failed collecting system table from device " + obj.getDeviceInfo().getIPAddress());
			return obj;
		}
		/*
		 * Store the SystemInfo data to DeviceObject
		 */
		obj.getDeviceInfo().setData(SYSTEMINFO, sysInfo);

		/*
		 * copy sysobjectid to DeviceObject
		 */
		obj.getDeviceInfo().setSysObjectID(sysInfo.sysObjectID);
		obj.getDeviceInfo().setSysName(sysInfo.sysName);
		obj.getDeviceInfo().setSysLocation(sysInfo.sysLocation);

		// res still holds the system-table result here, because a non-null sysInfo means populate
		// returned a result; the credential and accessor from that result are recorded on the
		// device.
		obj.getDeviceInfo().addCredentialInfo(res.getCredential());
		obj.setDeviceAccessor(res.getMethod(), res.getAccessor());

		// Filters run in a fixed order: sysObjectID, then sysLocation, then DNS. The first match
		// marks the device as not to proceed and returns at once, which skips the later filters,
		// the IP and interface queries, the management address and the device ID.
		if (_oidFilter != null)
		{
			if (_log.isDebugEnabled())
				_log.debug("Filtering device: " + obj.getDeviceInfo().getIPAddress() + 
						" with sysObjectID: " +sysInfo.sysObjectID + " by the SysObject Filter");
			if (_oidFilter.isFiltered(sysInfo.sysObjectID))
			{
				String str = "Device: " + obj.getDeviceInfo().getIPAddress() + " with sysObjectID: " + sysInfo.sysObjectID + " is filtered by SysObjectID filter.";
				obj.setProceed(false, new FilterReason(str));
				if (_log.isDebugEnabled())
					_log.debug(str);
				// This device is filtered here. 
				return obj;
			}
		}
		// A null or empty sysLocation bypasses the location filter, so devices that report no
		// location always pass it.
		if (_locFilter != null && ((obj.getDeviceInfo().getSysLocation()) != null) && (((obj.getDeviceInfo().getSysLocation()).length()) != 0) )
		{
			if (_log.isDebugEnabled())
				_log.debug("Filtering device: " + obj.getDeviceInfo().getIPAddress()+ " with sysLocation: " 
						+ obj.getDeviceInfo().getSysLocation()+ " by the sysLocation Filter");
			
			if (_locFilter.isFiltered(obj.getDeviceInfo().getSysLocation()))
			{
				String str = "Device: " + obj.getDeviceInfo().getIPAddress()+ 
				" with sysLocation: " + obj.getDeviceInfo().getSysLocation()+ 
				" is filtered by sysLocation filter.";
				obj.setProceed(false, new FilterReason(str));
				if (_log.isDebugEnabled())
					_log.debug(str);
				return obj;
			}
		}
		
		// The reverse lookup runs only when a DNS filter is configured, so without one the
		// device's DNS name is not set here.
		if (_dnsFilter != null)
		{
			// First get DNS name
			obj.getDeviceInfo().setDNSName(obj.getDeviceInfo().getIPAddress().getCanonicalHostName());
			
			if (_log.isDebugEnabled())
				_log.debug("Filtering device: " + obj.getDeviceInfo().getIPAddress() + " with DNS: " 
						+ obj.getDeviceInfo().getDNSName() + " by the DNS Filter");
			
			if (_dnsFilter.isFiltered(obj.getDeviceInfo().getDNSName()))
			{
				String str = "Device: " + obj.getDeviceInfo().getIPAddress() + 
				" with DNS: " + obj.getDeviceInfo().getDNSName() + 
				" is filtered by DNS filter.";
				obj.setProceed(false, new FilterReason(str));
				if (_log.isDebugEnabled())
					_log.debug(str);
				return obj;
			}
		}

		IPAddressInfo ipInfo = null;
		IfTableInfo ifInfo = null;

		try
		{
			// The second query reuses res; the interface table is requested only when the
			// interface filter is enabled in the configuration.
			res = DataCollector.getInstance().populate(obj, IPADDRESSINFO, null);
			ipInfo = (IPAddressInfo) res.get();
			if (_collectingIfTable)
			{
				res = DataCollector.getInstance().populate(obj, IFTABLEINFO, null);
				ifInfo = (IfTableInfo) res.get();
			}
		} catch (CollectorTimeoutException e) {
			if (_log.isDebugEnabled())
				_log.debug("Timeout when querying Ip/If table from device " + obj.getDeviceInfo().getIPAddress());
			// As with the system query, a timeout returns the device as it stands, and the system
			// data already stored stays on it.
			return obj;
		} catch (DataCollectionException e) {
			if (_log.isDebugEnabled())
				_log.debug("Error when querying Ip/If table from device " + obj.getDeviceInfo().getIPAddress());
			e.printStackTrace();
			throw new ModuleException (e, "Failed collecting Ip/If tabale from device " + obj.getDeviceInfo().getIPAddress());
		} catch (Exception e){
			if (_log.isDebugEnabled())
				_log.debug("Error when querying Ip/If table from device " + obj.getDeviceInfo().getIPAddress());
			e.printStackTrace();
			throw new ModuleException (e, "Failed collecting Ip/If tabale from device " + obj.getDeviceInfo().getIPAddress());
		}
		if (ifInfo != null)
		{
			obj.getDeviceInfo().setData(IFTABLEINFO, ifInfo);
		}

		// A device without IP addresses is left unfiltered
		if (ipInfo != null && ipInfo.ipAddresses != null)
		{
			/*
			 * Store the IPAddressInfo to DeviceObject
			 */
			obj.getDeviceInfo().setData(IPADDRESSINFO, ipInfo);

			// Interfaces are built before the IP filter runs, so a device that the filter excludes
			// still carries its interface list.
			obj.getDeviceInfo().setAllInterfaces(buildInterfaceInfo(ipInfo, ifInfo));
			
			// Every collected address is checked, not only the one used to reach the device, so a
			// single filtered address excludes the whole device.
			if (isFiltered(ipInfo.ipAddresses, obj))
			{
				String str = "Device: " + obj.getDeviceInfo().getIPAddress() + " is filtered by IP Address filter.";
				obj.setProceed(false,new FilterReason(str));
				if (_log.isDebugEnabled())
					_log.debug(str);
				return obj;
			}
		}
		/* Now, we can determine the preferred management IP address. */
		obj.getDeviceInfo().setPreferredManagementIPAddress(calcPreferredManagementIpAddress(obj));

		// Reached only by devices that passed all filters and finished both queries, and only
		// after the preferred management address has been set.
		obj.getDeviceInfo().makeDeviceID();
		if (_log.isDebugEnabled())
			_log.debug("Exit from apply method of System Module");
		return obj;
	}
	
	/* (non-Javadoc)
	 * @see com.cisco.nm.discovery.modules.DiscoveryModuleIf#apply()
	 */
	public void apply() throws ModuleException
	{
		
	}
	
	/* (non-Javadoc)
	 * @see com.cisco.nm.discovery.modules.DiscoveryModuleIf#initialize(com.cisco.nm.discovery.framework.DiscoveryEngineIf, java.lang.String)
	 */
	public void initialize(DiscoveryEngineIf engine, String moduleName) throws ModuleException
	{
		// The logger is fetched again by the runtime class name, so a subclass logs under its own
		// name.
		_log = LogFactory.getLog(this.getClass().getName());
		if (_log == null)
			throw new ModuleException (null, "Failed to get logger");
		if (_log.isDebugEnabled())
			_log.debug("Entering initialize() method of System Module");
		if (engine == null)
			throw new ModuleException(null, "Null Engine object");
		_engine = engine;
		if (moduleName == null || moduleName.length() == 0)
			throw new ModuleException(null, "Handling module is undefined");
		
		_moduleName = moduleName;
		
		DiscoveryConfigInfo config = engine.getConfig();
		_collectingIfTable = config.getSystemFilters().getIfFilter().getEnabled();
		// Each filter is reset first, so calling initialize again with a filter now disabled drops
		// the filter built earlier.
		_oidFilter = null;
		_locFilter = null;
		_dnsFilter = null;
		if (config.getSystemFilters().getSysOIDFilter().getEnabled())
		{
			String [] included = ConfigReader.getSysOIDIncluded(config);
			String [] excluded = ConfigReader.getSysOIDExcluded(config);
			// A list holding a single null or empty string counts as no list; for example,
			// included {""} becomes null, and with excluded also null no filter is built.
			if (included != null && included.length == 1 && (included[0] == null || included[0].length() == 0))
				included = null;
			if (excluded != null && excluded.length == 1 && (excluded[0] == null || excluded[0].length() == 0))
				excluded = null;
			
			// A RegExpFilter is built only if at least one list still has entries; otherwise the
			// filter stays null and apply skips it.
			if ((included != null && included.length > 0) ||
				(excluded != null && excluded.length > 0))
			{
				try {				
					_oidFilter = new RegExpFilter(included, excluded);
					if (_log.isDebugEnabled())
					{
						_log.debug("SysObjectID filter is created.");
						// The debug loops stop at the first null entry, so patterns after a null
						// are not logged.
						for (int i = 0; (included != null) && (i < included.length) && (included[i] != null); i++)
						{
							_log.debug("Include sysObjectID: " + included[i]);
						}
						for (int i = 0; (excluded != null) && (i < excluded.length) && (excluded[i] != null); i++)
						{
							_log.debug("Exclude sysObjectID: " + excluded[i]);
						}
					}
				} catch (DiscoveryException e) {
					if (_log.isFatalEnabled())
						_log.fatal("Ileage filter is defined in the configuration");
					// An invalid pattern aborts initialize after the interface flag is set and the
					// filters are cleared, leaving the management-IP method and FilterManager as
					// any earlier call set them.
					throw new ModuleException(e, "Unable to create SysObjectID filter");
				}
			}
		}

		// Built the same way as the sysObjectID filter, from the location include and exclude
		// lists.
		if (config.getSystemFilters().getSysLocationFilter().getEnabled())
		{
			String [] included = ConfigReader.getSysLocationIncluded(config);
			String [] excluded = ConfigReader.getSysLocationExcluded(config);
			if (included != null && included.length == 1 && (included[0] == null || included[0].length() == 0))
				included = null;
			if (excluded != null && excluded.length == 1 && (excluded[0] == null || excluded[0].length() == 0))
				excluded = null;
			
			if ((included != null && included.length > 0) ||
				(excluded != null && excluded.length > 0))
			{
				try {				
					_locFilter = new RegExpFilter(included, excluded);
					if (_log.isDebugEnabled())
					{
						_log.debug("SysLocation filter is created.");
						for (int i = 0; (included != null) && (i < included.length) && (included[i] != null); i++)
						{
							_log.debug("Include sysLocation: " + included[i]);
						}
						for (int i = 0; (excluded != null) && (i < excluded.length) && (excluded[i] != null); i++)
						{
							_log.debug("Exclude sysLocation: " + excluded[i]);
						}
					}
				} catch (DiscoveryException e) {
					if (_log.isFatalEnabled())
						_log.fatal("Ileage filter is defined in the configuration");
					throw new ModuleException(e, "Unable to create sysLocation filter");
				}
			}
		}
		
		
		// Built the same way again, from the DNS include and exclude lists; apply matches it
		// against the canonical host name of the device address.
		if (config.getSystemFilters().getDNSDomainFilter().getEnabled())
		{
			String [] included = ConfigReader.getDNSIncluded(config);
			String [] excluded = ConfigReader.getDNSExcluded(config);
			if (included != null && included.length == 1 && (included[0] == null || included[0].length() == 0))
				included = null;
			if (excluded != null && excluded.length == 1 && (excluded[0] == null || excluded[0].length() == 0))
				excluded = null;
			
			if ((included != null && included.length > 0) ||
				(excluded != null && excluded.length > 0))
			{
				try {				
					_dnsFilter = new RegExpFilter(included, excluded);
					if (_log.isDebugEnabled())
					{
						_log.debug("DNS name filter is created.");
						for (int i = 0; (included != null) && (i < included.length) && (included[i] != null); i++)
						{
							_log.debug("Include DNS: " + included[i]);
						}
						for (int i = 0; (excluded != null) && (i < excluded.length) && (excluded[i] != null); i++)
						{
							_log.debug("Exclude DNS: " + excluded[i]);
						}
					}
				} catch (DiscoveryException e) {
					if (_log.isFatalEnabled())
						_log.fatal("Ileage filter is defined in the configuration");
					throw new ModuleException(e, "Unable to create DNS filter");
				}
			}
		}
		
		// Read as a plain string; calcPreferredManagementIpAddress compares it against the MGMTIP
		// constants without regard to case.
		_mgmtIpMethod = config.getDiscoveryEngine().getPreferredMgmtIPMethod();
		if (_log.isDebugEnabled())
			_log.debug("PreferredManagementIP Method read from config = " + _mgmtIpMethod);
		
		try
		{
			// Any Throwable, errors included, becomes a ModuleException, so a failed FilterManager
			// setup stops initialization.
			_fm = FilterManager.getInstance();
		} catch (Throwable t) {
			if (_log.isErrorEnabled())
				_log.error("Failed to create FilterManager object.");
			throw new ModuleException(t, "Failed to create FilterManager object.");
		}
		if (_log.isDebugEnabled())
			_log.debug("Exit initialize() method of System Module");
		return;
	}
	
	/* (non-Javadoc)
	 * @see com.cisco.nm.discovery.modules.DiscoveryModuleIf#cleanup()
	 */
	public void cleanup() throws ModuleException {

	}
	
	/* (non-Javadoc)
	 * @see com.cisco.nm.discovery.modules.DiscoveryModuleIf#getExtra()
	 */
	public Object[] getExtra()
	{
		return null;
	}

	/* (non-Javadoc)
	 * @see com.cisco.nm.discovery.modules.DiscoveryModuleIf#isIPv6Supported()
	 */
	public boolean isIPv6Supported()
	{
		return false;
	}

	/**
	 * Builds the device's interface list from the IP address table, grouped by the interface table
	 * when one was collected. With an interface table, each row not reported down becomes one
	 * interface holding the addresses whose ifIndex matches it. Rows with no addresses are kept,
	 * and addresses whose ifIndex matches no row are dropped. Without one, addresses are grouped
	 * by ifIndex in first-seen order: entries (ifIndex 3, A), (3, B) and (5, C) give two
	 * interfaces, 3 and 5. The method returns null when nothing results.
	 */
	private InterfaceInfo[] buildInterfaceInfo(IPAddressInfo ipInfo, IfTableInfo ifInfo)
	{
		if (ipInfo == null || ipInfo.ipAddresses == null)
			return null;
		Vector<InterfaceInfo> interfaces = new Vector<InterfaceInfo>();
		if (ifInfo != null && ifInfo.interfaces != null && ifInfo.interfaces.length > 0)
		{
			/* 
			 * Interface table is available: group the IP addresses by interface
			 */
			IfTableEntry entries[] = ifInfo.interfaces;
			IPAddressEntry ipEntries[] = ipInfo.ipAddresses;
			
			for (int i = 0; i < entries.length; i++)
			{
				// ifOperStatus 2 means the interface is down
				if (entries[i].ifOperStatus == 2)
				{
					if (_log.isTraceEnabled())
						_log.trace("Interface " + entries[i].ifIndex + " of is down. This entry is ignored");
					continue;
				}
				InterfaceInfo intf = new InterfaceInfo(entries[i].ifIndex, null, entries[i].ifType);
				for (int j = 0; j < ipEntries.length; j++)
				{
					if (ipEntries[j].ifIndex == entries[i].ifIndex)
					{
						intf.addIp(new IpInfo(ipEntries[j].ip, ipEntries[j].ipMask));
					}
				}
				interfaces.add(intf);
			}
		}
		else
		{
			/* when no interface table is available */
			IPAddressEntry entries[] = ipInfo.ipAddresses;
			for (int i = 0; i < entries.length; i++)
			{
				InterfaceInfo intf = null;
				// A linear search of the interfaces built so far finds an existing one with the
				// same ifIndex; only when none matches is a new interface created.
				for (int j = 0; j < interfaces.size(); j++)
				{
					InterfaceInfo candidate = interfaces.get(j);
					if (candidate.getIfIndex() == entries[i].ifIndex)
					{
						intf = candidate;
						break;
					}
				}
				if (intf == null)
				{
					intf = new InterfaceInfo(entries[i].ifIndex, entries[i].ip, entries[i].ipMask);
					interfaces.add(intf);
				}
				intf.addIp(entries[i].ip, entries[i].ipMask);
			}
		}
		InterfaceInfo[] allInterfaces = null;
		
		// An empty result gives null rather than an empty array, and
		// calcPreferredManagementIpAddress treats the two cases alike.
		if (interfaces != null && interfaces.size() != 0)
		{
			allInterfaces = new InterfaceInfo[interfaces.size()];
			for (int i = 0; i < interfaces.size(); i++)
			{
				allInterfaces[i] = interfaces.get(i);
			}
		}
		return allInterfaces;
	}
	
	/**
	 * Reports whether the FilterManager filters any of the device's collected addresses, checked
	 * by textual host address, and returns true on the first hit. The scan stops at the first
	 * entry with a null address, so entries after it are not checked. With no FilterManager or no
	 * entries, nothing is filtered.
	 */
	private boolean isFiltered(IPAddressEntry[] entries, DeviceObject obj)
	{
		if (_fm == null)
			return false;
		if (entries == null)
			return false;
		
		for (int i = 0; (i < entries.length) && (entries[i].ip != null); i++)
		{
			if (_fm.isFiltered(entries[i].ip.getHostAddress()))
			{
				if (_log.isDebugEnabled())
					_log.debug("Device : " + obj.getDeviceInfo().getIPAddress() + " is filtered since its ipaddress " + 
							entries[i].ip.getHostAddress() + " is filtered");
				return true;
			}
		}
		return false;
	}
	
	@SuppressWarnings("unused")
	private String getMessage(DeviceObject obj, String str)
	{
		return LogUtils.getMessage(obj.getDeviceInfo().getIPAddress(), str);
	}
	
	
	/**
	 * Chooses the preferred management address by the configured method. For the loopback method,
	 * interfaces are searched in tiers: type 24, then types 6 or 26, then 8 or 9, then 22. The
	 * first tier holding any address wins, and within it the numerically highest address is kept.
	 * The sysName method resolves the device's sysName. The DNS method reverse-resolves the device
	 * IP and then resolves that name forward. A failed lookup gives null.
	 */
	private InetAddress calcPreferredManagementIpAddress ( DeviceObject obj )
	{
		if(_mgmtIpMethod == null || _mgmtIpMethod.length() == 0 || _mgmtIpMethod.equalsIgnoreCase(MGMTIP_NONE))
				return null;
		if (obj == null || obj.getDeviceInfo() == null)
			return null;
		
		if (_mgmtIpMethod.equalsIgnoreCase(MGMTIP_LOOPBACK))
		{
			InterfaceInfo[] allInterfaces = obj.getDeviceInfo().getAllInterfaces();
			
			if ( allInterfaces == null || allInterfaces.length == 0) return null;
			
			// Highest address is searched per interface type group, in order of preference
			InetAddress lowest_ipaddress = null;
			InetAddress lowest_ipaddress_1 = null;
			InetAddress lowest_ipaddress_2 = null;
			InetAddress lowest_ipaddress_3 = null;
			
			int compare = 0;			
			
			// Each interface scan stops at the first null element, so any interfaces after it are
			// ignored in that tier.
			for ( int i = 0; i < allInterfaces.length && allInterfaces[i] != null; i++ )
			{				
				// ifType 24: software loopback
				if (allInterfaces[i].getInterfaceType() == 24)
				{
					InetAddress[] inet = allInterfaces[i].getAllIpAddress();
					if (inet != null)
					{
						for ( int j = 0; j < inet.length && inet[j] != null; j++ )
						{
							if (lowest_ipaddress != null){
								byte[] derivedIp = inet[j].getAddress();
								byte[] presentIp = lowest_ipaddress.getAddress();
								
								boolean checkMore=true;
								for (int k=0; k < presentIp.length && checkMore ; k++)
								{
									compare = (presentIp[k] & 0xFF) - (derivedIp[k] & 0xFF);
									if (compare!=0) 
									{
										if (compare<0) lowest_ipaddress = inet[j];
				    					checkMore=false;
									}
								}
							}
				    		else 
				    			lowest_ipaddress = inet[j];						
						}
					}
				}
			}
			
			// A type 24 address, if any, ends the search before the other tiers are scanned.
			if (lowest_ipaddress != null)
				return lowest_ipaddress;
			
			// The same highest-address search as above, over interfaces of type 6 or 26.
			for ( int i = 0; i < allInterfaces.length && allInterfaces[i] != null; i++ )
			{				
				if (allInterfaces[i].getInterfaceType() == 6
					|| allInterfaces[i].getInterfaceType() == 26)
				{
					InetAddress[] inet = allInterfaces[i].getAllIpAddress();
					if (inet != null)
					{
						for ( int j = 0; j < inet.length && inet[j] != null; j++ )
						{
							if (lowest_ipaddress_1 != null){
								byte[] derivedIp = inet[j].getAddress();
								byte[] presentIp = lowest_ipaddress_1.getAddress();
								
								boolean checkMore=true;
								for (int k=0; k < presentIp.length && checkMore ; k++)
								{
									compare = (presentIp[k] & 0xFF) - (derivedIp[k] & 0xFF);
									if (compare!=0) 
									{
										if (compare<0) lowest_ipaddress_1 = inet[j];
				    					checkMore=false;
									}
								}
							}
				    		else 
				    			lowest_ipaddress_1 = inet[j];						
						}
					}					
				}				
			}
			
			if (lowest_ipaddress_1 != null)
				return lowest_ipaddress_1;
			
			// The same search again, over interfaces of type 8 or 9.
			for ( int i = 0; i < allInterfaces.length && allInterfaces[i] != null; i++ )
			{				
				if (allInterfaces[i].getInterfaceType() == 8
					|| allInterfaces[i].getInterfaceType() == 9)
				{
					InetAddress[] inet = allInterfaces[i].getAllIpAddress();
					if (inet != null)
					{
						for ( int j = 0; j < inet.length && inet[j] != null; j++ )
						{
							if (lowest_ipaddress_2 != null){
								byte[] derivedIp = inet[j].getAddress();
								byte[] presentIp = lowest_ipaddress_2.getAddress();
								
								boolean checkMore=true;
								for (int k=0; k < presentIp.length && checkMore ; k++)
								{
									compare = (presentIp[k] & 0xFF) - (derivedIp[k] & 0xFF);
									if (compare!=0) 
									{
										if (compare<0) lowest_ipaddress_2 = inet[j];
				    					checkMore=false;
									}
								}
							}
				    		else 
				    			lowest_ipaddress_2 = inet[j];						
						}
					}					
				}				
			}
			
			if (lowest_ipaddress_2 != null)
				return lowest_ipaddress_2;
			
			// The last tier, interfaces of type 22.
			for ( int i = 0; i < allInterfaces.length && allInterfaces[i] != null; i++ )
			{				
				if (allInterfaces[i].getInterfaceType() == 22)
				{
					InetAddress[] inet = allInterfaces[i].getAllIpAddress();
					if (inet != null)
					{
						for ( int j = 0; j < inet.length && inet[j] != null; j++ )
						{
							if (lowest_ipaddress_3 != null){
								byte[] derivedIp = inet[j].getAddress();
								byte[] presentIp = lowest_ipaddress_3.getAddress();
								
								boolean checkMore=true;
								for (int k=0; k < presentIp.length && checkMore ; k++)
								{
									compare = (presentIp[k] & 0xFF) - (derivedIp[k] & 0xFF);
									if (compare!=0) 
									{
										if (compare<0) lowest_ipaddress_3 = inet[j];
				    					checkMore=false;
									}
								}
							}
				    		else 
				    			lowest_ipaddress_3 = inet[j];						
						}
					}					
				}				
			}
			
			// With no address in any tier, control falls past the two name-based branches, whose
			// method checks fail, and the method returns null.
			if (lowest_ipaddress_3 != null)
				return lowest_ipaddress_3;
			
		}
		
		if (_mgmtIpMethod.equalsIgnoreCase(MGMTIP_SYSNAME)){
			// Uses the sysName stored by apply from the system table; a missing or empty name
			// gives no preferred address.
			String name = obj.getDeviceInfo().getSysName();
			if (name == null || name.length() == 0)
				return null;
			try{
				return InetAddress.getByName(name);
			}
			catch(Exception e){
				if(_log.isDebugEnabled())
				{
					_log.debug("failed to resolve sysName: " + name );
				}
                return null;
			}			
		}
		else if (_mgmtIpMethod.equalsIgnoreCase(MGMTIP_DNS))
		{
			// getCanonicalHostName does a reverse lookup of the device address; the forward lookup
			// of that name can then yield a different address, which is returned.
			String name = obj.getDeviceInfo().getIPAddress().getCanonicalHostName();
            if (name == null || name.length() == 0)
            {
                return null;
            }
            try
            {
                InetAddress address = InetAddress.getByName(name);
                if (address == null)
                {
                    return null;
                }
                else
                {
                    // Both branches return an address equal to the forward-lookup result; when it
                    // matches, the device's own address object is returned.
                    if (!address.equals(obj.getDeviceInfo().getIPAddress()))
                        return address;
                    else
                        return obj.getDeviceInfo().getIPAddress();
                }
            }
            catch (Exception e)
            {
                if(_log.isDebugEnabled())
                {
                    _log.debug("failed to resolve DNS name: " + name);
                }
                return null;
            }
		}
		return null;
	}
   }
