/*
 * Starts and stops SNMP-based device monitoring: it builds poll and trap credentials from config
 * DataSets, picks the enabled stats from a class monitor table, and hands both to an ERL device
 * controller. startAllMonitorPolling walks the device classes in a fixed order and loads each
 * stored entry and its "monitor" child through startPolling, which calls startMonitoring. State is
 * shared through static maps and lists: adminCredentials holds admin-context IPs and creds for
 * other contexts to reuse, Cat6kInfo holds chassis attributes for module entries, and avsStats
 * collects stat names for startMonitoring. Because of these, admin contexts must be handled before
 * other contexts and chassis before modules.
 */
package com.cisco.nm.dcm.rmo.server.monitor;

import com.cisco.nm.dcm.cs.ems.erl.controller.ERLDeviceController;
import com.cisco.nm.dcm.cs.ems.erl.controller.ERLDeviceControllerFactory;
import com.cisco.nm.dcm.cs.ems.erl.credentials.Credentials;
import com.cisco.nm.dcm.cs.ems.erl.credentials.SnmpCredentials;
import com.cisco.nm.dcm.cs.ems.erl.poller.StatObject;
import com.cisco.nm.dcm.cs.ems.erl.poller.snmp.SnmpPollCredentials;
import com.cisco.nm.dcm.cs.ems.erl.receiver.snmp.SnmpTrapCredentials;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.ns.NsUtil;
import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.PsManager;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.persist.dao.mysql.MySqlGenericConfigDao;
import com.cisco.nm.dcm.cs.framework.persist.rmo.RmoEntryPO;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.SystemUser;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorConstants;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorType;
import com.cisco.nm.dcm.cs.platform.monitor.manager.MonitorException;
import com.cisco.nm.dcm.cs.platform.monitor.manager.MonitorPool;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.rmo.device.RMOCat6kChassis;
import com.cisco.nm.dcm.rmo.device.RMOCat6kMonitor;
import com.cisco.nm.dcm.rmo.device.csm.RMOCSM;
import com.cisco.nm.dcm.rmo.device.csm.RMOCSMMonitor;
import com.cisco.nm.dcm.rmo.device.css.RMOCSS;
import com.cisco.nm.dcm.rmo.device.css.RMOCSSMonitor;
import com.cisco.nm.dcm.rmo.server.services.index.IndexTableManager;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOAdminVC;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOVC;
import com.cisco.nm.dcm.rmo.server.virtualcontext.util.CredentialsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.hibernate.type.LongType;
import org.hibernate.type.StringType;
import org.hibernate.type.Type;

public class MonitorUtil implements MonitorConstants {
	/**
	 * Maps each allowed polling-interval label to seconds; it is filled once in the static block
	 * and only read afterwards.
	 */
	static HashMap<String, Integer>intervalMap = new HashMap<String, Integer>();

	static {
		intervalMap.put("1min", new Integer(60));
		intervalMap.put("2min", new Integer(60*2));
		intervalMap.put("3min", new Integer(60*3));
		intervalMap.put("5min", new Integer(60*5));
		intervalMap.put("10min", new Integer(60*10));
		intervalMap.put("15min", new Integer(60*15));
		intervalMap.put("30min", new Integer(60*30));
		intervalMap.put("1hr", new Integer(60*60));
		intervalMap.put("2hr", new Integer(60*60*2));
		intervalMap.put("3hr", new Integer(60*60*3));
		intervalMap.put("6hr", new Integer(60*60*6));
	}
	/**
	 * Converts a label to seconds by map lookup, e.g. "15min" gives 60*15 = 900. Any label not in
	 * the map, null included, throws a RuntimeException, which startPolling catches and prints, so
	 * that entry is not monitored.
	 */
	public static int intervalStrToInt(String intervalStr) {
		if(intervalMap.containsKey(intervalStr)) {
			return intervalMap.get(intervalStr).intValue();
		}
		
		throw new RuntimeException("Undefined polling interval: " + intervalStr);
	}
	
	/**
	 * Builds one StatObject for each row whose "collecting" column is exactly "enable" and skips
	 * the other rows. A null table returns null, and a table with no enabled rows returns an empty
	 * list. For virtual-context tables it also appends matching stat names to the shared avsStats
	 * list, which startMonitoring reads later.
	 */
	public static ArrayList getPollingStats(DataTable tab, boolean isVC) {
		if(tab == null) {
			return null;
		}
		
		ArrayList stats = new ArrayList();
		
		Iterator itr = tab.getRowIndexes().iterator();
		while(itr.hasNext()) {
			String name = (String) itr.next();
			
			if("enable".equals(tab.getRowColumn(name, "collecting"))) {
				StatObject stat = new StatObject();
				stat.setName(name);
				stat.setMonitoringType(MonitorType.getMonitorType((String)tab.getRowColumn(name, "type")));
				stat.setPollingProtocol((String)tab.getRowColumn(name, "protocol"));
				stat.setVcStat(isVC);
				stats.add(stat);
				if (isVC) {
					if (avsStats == null) {
						avsStats = new ArrayList<String>();
					}
					String platformSupported = (String) tab.getRowColumn(name, "platform-supported");
					// Only rows whose platform-supported column equals this exact string are
					// recorded in avsStats.
					if("ACE4710".equals(platformSupported)) {	
						avsStats.add(name);
					}
				}
			}
		}
		
		return stats;
	}
	
	/**
	 * Checks v3 first, so it wins when both flags are "true"; v2c is encoded as version 1. When
	 * neither flag is "true" the method returns null, meaning there is no poll credential.
	 */
	public static Credentials getSnmpCredential(DataSet ds) throws DcmEmsException, MgmtException.CmdExecException {
		int ver = -1;
		if("true".equals(ds.get("snmp_v3"))) {
			ver = 3;
		} else if("true".equals(ds.get("snmp_v2c"))) {
			ver = 1;
		} else {
			return null;
		}
		
		SnmpPollCredentials pollerCred = new SnmpPollCredentials(ver);
		if(ver == 1) {
			String community = (String) ds.get("snmp_community");
			// A v2c credential without a community string is dropped: null is returned, not a
			// partial credential.
			if(StringUtil.isEmptyString(community)) {
				System.out.println("SNMP community string is not defined.");
				return null;
			}
			
			pollerCred.setSnmpv2cCredential(community);
		} else {
			// The mode stays 1 for any snmp_mode other than the two names checked, so a missing
			// mode gives 1 and "authPriv" gives 3.
			int mode = 1;
			String snmpMode = (String) ds.get("snmp_mode");
			if("authNoPriv".equals(snmpMode)) {
				mode = 2;
			} else if("authPriv".equals(snmpMode)) {
				mode = 3;
			}
			pollerCred.setSnmpv3Credentials(mode, (String) ds.get("snmp_user"),
				(String) ds.get("snmp_auth_proto"), (String) ds.get("snmp_auth_pass"),
				(String) ds.get("snmp_priv_proto"), (String) ds.get("snmp_priv_pass"));
		}

		return pollerCred;
	}
	
	/**
	 * Uses the same version choice and encoding as getSnmpCredential, reading the snmp_trap_ keys.
	 * It returns null when neither trap flag is "true" or when the v2c trap community is empty.
	 */
	public static Credentials getSnmpTrapCredential(DataSet ds) throws DcmEmsException, MgmtException.CmdExecException {
		int ver = -1;
		if("true".equals(ds.get("snmp_trap_v3"))) {
			ver = 3;
		} else if("true".equals(ds.get("snmp_trap_v2c"))) {
			ver = 1;
		} else {
			return null;
		}
		
		SnmpTrapCredentials trapCred = new SnmpTrapCredentials(ver);
		if(ver == 1) {
			String community = (String) ds.get("snmp_trap_community");
			if(StringUtil.isEmptyString(community)) {
				System.out.println("SNMP trap community string is not defined.");
				return null;
			}
			
			trapCred.setSnmpv2cCredential(community);
		} else {
			int mode = 1;
			String snmpMode = (String) ds.get("snmp_trap_mode");
			if("authNoPriv".equals(snmpMode)) {
				mode = 2;
			} else if("authPriv".equals(snmpMode)) {
				mode = 3;
			}
			 
			trapCred.setSnmpv3Credentials(mode, (String) ds.get("snmp_trap_user"),
				(String) ds.get("snmp_trap_auth_proto"), (String) ds.get("snmp_trap_auth_pass"),
				(String) ds.get("snmp_trap_priv_proto"), (String) ds.get("snmp_trap_priv_pass"));
		}
		return trapCred;
	}
	
	/**
	 * Converts the DataSet into config entries for the container, passing an empty DataSet as the
	 * second argument, and registers them with the MonitorPool singleton. Invalid config raises
	 * MonitorException.InvalidConfig.
	 */
	public static void initMonitorContainer(String containerId, DataSet ds) throws MonitorException.InvalidConfig {
		ConfigEntries entries = ConfigEntryUtil.DataSetToConfigEntries(containerId, new DataSet(), ds);
		MonitorPool.getInstance().setConfig(containerId, entries);
	}
	
	
	/**
	 * ADMIN_IPS and ADMIN_CREDS name the two values kept for each admin context in
	 * adminCredentials.
	 */
	public static String PLATFORM_NON_ACE = "PLATFORM_NON_ACE";
	public static String ADMIN_IPS = "admin_ips";
	public static String ADMIN_CREDS = "admin_creds";
	
	/**
	 * The order of calls matters. Admin contexts run first so their IPs and creds are in
	 * adminCredentials before other contexts look them up. Chassis entries run before module
	 * entries so Cat6kInfo already holds the chassis data that modules reuse. Failures inside one
	 * class are printed and do not stop the later classes.
	 */
	public static void startAllMonitorPolling() throws Exception {
		//admin ips and creds are kept in a map keyed by the admin context container id
		resetAdminCredsMap();
		startClassMonitorPolling(RMOAdminVC.class.getName(), RMOAdminVcMonitor.class.getName(), true, true);
		startClassMonitorPolling(RMOVC.class.getName(), RMOVcMonitor.class.getName(), false, true);
		startClassMonitorPolling(RMOCat6kChassis.class.getName(), RMOCat6kMonitor.class.getName(), false, false);
		startClassMonitorPolling(RMOCSS.class.getName(), RMOCSSMonitor.class.getName(), false, false);
		startClassMonitorPolling(RMOCSM.class.getName(), RMOCSMMonitor.class.getName(), false, false);
	}

	/**
	 * Reads the enabled stats once per monitor class and reuses that same list for every stored
	 * entry of the device class. An exception while loading the table or the entries stops only
	 * this class. The DAO is closed in the finally block on every path.
	 */
	private static void startClassMonitorPolling(String cn, String monitorCn, boolean isAdminVC, boolean isVC) {
		RmoDao dao = PsManager.getRmoDao();
		try {
			DataTable tab = RMOMonitorBase.getClassMonitorTable(monitorCn);
			ArrayList monitors = getPollingStats(tab, isVC);
			List<RmoEntryPO> deviceEntries = dao.getAllRmoEntriesFromClass(cn);
			for (RmoEntryPO entry : deviceEntries) {
				// startPolling catches its own exceptions, so one bad entry does not stop the
				// rest.
				startPolling(dao, entry, monitors, isAdminVC);
			}
		} catch (DataAccessException ex) {
			ex.printStackTrace();
			return;
		} catch (Exception ex) {
			ex.printStackTrace();
			return;
		} finally {
			dao.close();
		}
	}
	
	/**
	 * Keyed by admin container id; each value is a map holding ADMIN_IPS and ADMIN_CREDS.
	 * resetAdminCredsMap replaces it with an empty map at the start of each full polling start.
	 */
	private static HashMap<String, HashMap> adminCredentials = new HashMap<String, HashMap>();
	/**
	 * Keyed by chassis node id; each value is the chassis attribute DataSet, so module entries
	 * under that chassis can reuse it.
	 */
	private static HashMap<String, DataSet> Cat6kInfo = new HashMap<String, DataSet>();
	
	/**
	 * Loads the entry's "monitor" child for interval, timeout, retry and polling-stats, and the
	 * entry's own attributes for address and credentials, then calls startMonitoring. Any
	 * exception, such as an unknown interval label, is printed and the entry is skipped.
	 */
	private static void startPolling(RmoDao dao, RmoEntryPO entry, ArrayList monitors, boolean isAdminVC) {
		try {
			
			String deviceType = null;
			String moduleType = null;
			String nodeId = NsUtil.getNodeId(entry.getId());
			// The HQL query selects the child whose parent id is this entry's id and whose name is
			// "monitor"; the Type array binds the two parameters as long and string.
			RmoEntryPO monitorEntry = (RmoEntryPO) dao.getUniqueObject("from RmoEntryPO as rmo where rmo.Pid = ? and rmo.Name = ?",
	            new Object[] { entry.getId(), "monitor" }, 
	            new Type[] { new LongType(), new StringType() });
			
			MySqlGenericConfigDao monitorDao = new MySqlGenericConfigDao(dao, monitorEntry);
			DataSet monitorDs = monitorDao.loadGenericAttrs(nodeId + "/monitor");
			
			MySqlGenericConfigDao credDao = new MySqlGenericConfigDao(dao, entry);
			DataSet credDs = credDao.loadGenericAttrs(nodeId);
				Properties prop = makePollingProp((String) monitorDs.get("request-timeout"), (String) monitorDs.get("request-retry"));
				// polling-stats is copied into this set because startMonitoring reads the enabled
				// flag only from the DataSet it receives.
				credDs.put("polling-stats", monitorDs.get("polling-stats"));
				
				// For virtual-context classes the SNMP credentials come from CredentialsUtil and
				// are merged over the loaded attributes.
				if(RMOVC.class.getName().equals(entry.getClassName().getCn()) || RMOAdminVC.class.getName().equals(entry.getClassName().getCn())) {
					DataSet ds = CredentialsUtil.getSnmpCred(dao, entry.getClassName().getCn(), entry.getElemid());
					credDs.putAll(ds);
				}
				if(RMOCat6kChassis.class.getName().equals(entry.getClassName().getCn())) {
					// The set is stored even though startMonitoring does not monitor chassis
					// devices, because module entries need it.
					Cat6kInfo.put(nodeId, credDs);
				}
				if(RMOCSM.class.getName().equals(entry.getClassName().getCn())) {
					// A module entry whose DiscoveryStatus is not "Done" is skipped. A discovered
					// one is polled with the chassis DataSet, found in Cat6kInfo under the parent
					// of the module id, so its chassis must already have been processed in this
					// run.
					String moduleId = MgmtTreeUtil.getParentId(nodeId);
					if(!"Done".equals(credDs.get("DiscoveryStatus"))) {
						System.out.println("CSM:"  + moduleId + " is not yet discovered.. so don't try to monitor it");
						return;
					}else {
						System.out.println("CSM:"  + moduleId + " is already discovered.. so it can be monitored.");
						credDs = Cat6kInfo.get(MgmtTreeUtil.getParentId(moduleId));
					}
				}
				// deviceType is set for chassis and CSS entries and moduleType for CSM entries;
				// all other classes leave both null.
				if(RMOCat6kChassis.class.getName().equals(entry.getClassName().getCn())) {
					deviceType = "Cat6k";
				}else if(RMOCSS.class.getName().equals(entry.getClassName().getCn())) {
					deviceType = "Css";
				}else if(RMOCSM.class.getName().equals(entry.getClassName().getCn())) {
					moduleType = "Csm";
				}
				startMonitoring(nodeId, credDs, intervalStrToInt((String)monitorDs.get("polling-interval")), monitors, prop, isAdminVC, deviceType, moduleType);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Resolves the management IP list, the platform type and the credentials, then registers or
	 * updates the device with the ERL controller. A "Cat6k" device type returns at once without
	 * registering anything.
	 */
	public static void startMonitoring(String containerId, DataSet ds, int interval, ArrayList stats, Properties prop, boolean isAdminVC, String deviceType, String moduleType) throws MgmtException.CmdExecException, DcmEmsException {
		if("Cat6k".equals(deviceType)) {
			System.out.println("Not monitoring Cat6k device: " + containerId);
			return;
		}
		
		// IpAddress may be a single String or a Vector. An empty string, an empty vector or any
		// other type leaves mgmtIp null.
		Object mgmtIpObj = ds.get("IpAddress");
		Vector mgmtIp = null;
		if(mgmtIpObj != null && mgmtIpObj.getClass() == String.class) {
			if(!StringUtil.isEmptyString((String)mgmtIpObj)) {
				mgmtIp = new Vector();
				mgmtIp.add((String) mgmtIpObj);
			}
		} else if(mgmtIpObj != null && mgmtIpObj.getClass() == Vector.class) {
			if(!((Vector)mgmtIpObj).isEmpty()) {
				mgmtIp = (Vector) mgmtIpObj;
			}
		}
		
		// Polling is enabled only when polling-stats is exactly "enable". Otherwise the device is
		// still registered, with the flag passed as false.
		boolean pollerEnabled = "enable".equals(ds.get("polling-stats"));
		String platformType = getPlatformType(containerId);

		// This platform needs a management address, so a missing one raises CmdExecException to
		// the caller.
		if("ACE2".equals(platformType) && (mgmtIp == null || mgmtIp.size() == 0)) {
			throw new MgmtException.CmdExecException("Warning: Polling cannot be started for " + containerId + "; management IP Address is not configured.");
		}
		
		Credentials pollerCred = getSnmpCredential(ds);
		// Device, platform and module types are attached only to an SnmpCredentials instance; a
		// null credential fails the instanceof test.
		if(pollerCred instanceof SnmpCredentials) {
			((SnmpCredentials)pollerCred).setDeviceType(deviceType);
			((SnmpCredentials)pollerCred).setPlatformType(platformType);
			((SnmpCredentials)pollerCred).setModuleType(moduleType);
		}
		Credentials trapCred = getSnmpTrapCredential(ds);
		Credentials creds[] = null;
	
		// creds holds the poll credential first and the trap credential second, keeping only the
		// non-null ones. If both are null, creds stays null.
		if(pollerCred != null && trapCred != null) {
			creds = new Credentials[2];
			creds[0] = pollerCred;
			creds[1] = trapCred;
		} else if (pollerCred != null) {
			creds = new Credentials[1];
			creds[0] = pollerCred;
		} else if (trapCred != null) {
			creds = new Credentials[1];
			creds[0] = trapCred;
		} 
		
		Vector adminIps = null;
		if("ACE2".equals(platformType)) {
			//the admin context stores its own ip address and creds;
			//other virtual contexts take them from their admin context
			if(isAdminVC) {
				// The admin entry stores its own mgmtIp and creds under its container id.
				HashMap ipCreds = new HashMap();
				ipCreds.put(ADMIN_IPS, mgmtIp);
				ipCreds.put(ADMIN_CREDS, creds);
				adminCredentials.put(containerId, ipCreds);
			} else {
				// A non-admin context on this platform reads adminIps and creds from its admin
				// context's stored map. These creds replace the ones built above, while mgmtIp
				// stays its own.
				HashMap ipCreds = getAdminIPsCreds(containerId);
				adminIps = (Vector)ipCreds.get(ADMIN_IPS);
				creds = (Credentials[])ipCreds.get(ADMIN_CREDS);
			}
		}

		if(("ACE2".equals(platformType) || "ACE1".equals(platformType)) && avsStats != null && !avsStats.isEmpty()) {
			//remove avs stats... platformtype 1 or 2
			stats = new ArrayList(stats);
			for ( Iterator it = avsStats.iterator(); it.hasNext(); ) {
				// This removes the names from a copy, so the shared stats list passed in
				// keeps the full set for later devices.
				stats.remove( it.next());
			}
		}
		
		System.out.println("Start monitoring " + containerId + " with mgmt Ip=" + mgmtIp + " admin Ip = " + adminIps);
		ERLDeviceController erlController = ERLDeviceControllerFactory.createERLDeviceManager();

		// The controller receives the container id, both IP lists, the credentials, the stat list,
		// the interval in seconds, the timeout and retry properties, and the polling flag.
		erlController.updateManagedDevice(containerId, mgmtIp, adminIps, creds, stats, null, interval, prop, pollerEnabled);
	}
	
	/**
	 * Removes the device from the controller. Any exception is printed and swallowed, so the
	 * caller never sees a failure.
	 */
	public static void stopMonitoring(String containerId) {
		try {
			System.out.println("Stop monitoring " + containerId);

			ERLDeviceController erlController = ERLDeviceControllerFactory.createERLDeviceManager();
			erlController.deleteManagedDevice(containerId);
		} catch (Exception ex) {
			System.out.println("Stop monitoring failed: " + ex.getMessage());
		}
	}

	/**
	 * Falls back to a timeout of "3" and a retry count of "2" when the monitor config has no
	 * value. A supplied value, even an empty string, is passed through unchanged.
	 */
	protected static Properties makePollingProp(String timeout, String retry) {
		Properties prop = new Properties();

		if(timeout == null) {
			prop.put("TIMEOUT", "3");
		} else {
			prop.put("TIMEOUT", timeout);
		}

		if(retry == null) {
			prop.put("MAX_RETRY", "2");
		} else {
			prop.put("MAX_RETRY", retry);
		}
		
		return prop;
	}

	/**
	 * Replaces the last path segment with "Admin". For "a/b/vc1" the last '/' is at index 3, which
	 * gives "a/b/Admin". With no '/' the index is -1 and the result is just "Admin"; null input
	 * gives null.
	 */
	public static String getAdminRmoId(String vcRmoId) {
		String adminRmoId = null;
		if(vcRmoId != null) {
			int index = vcRmoId.lastIndexOf('/');
			adminRmoId = vcRmoId.substring(0, index+1) + "Admin";
		}
		return adminRmoId;
	}
	
	/**
	 * Returns the map stored for the admin context of the given id. It returns null if the id is
	 * null or that admin context has not been stored yet.
	 */
	public static HashMap getAdminIPsCreds(String vcRmoId) {
		HashMap ipCreds = null;
		String adminRmo = getAdminRmoId(vcRmoId);
		if(adminRmo != null) {
			ipCreds = adminCredentials.get(adminRmo);
		}
		return ipCreds;
	}
	
	/**
	 * Assigns a new map instead of clearing the old one, which drops all entries from any earlier
	 * run.
	 */
	private static void resetAdminCredsMap() {
		adminCredentials = new HashMap<String, HashMap>();
	}

	/**
	 * Queries the VC index table for the row with this id and reads its DevicePlatform column. Any
	 * exception is printed and gives null, which matches none of the platform checks in
	 * startMonitoring.
	 */
	public static String getPlatformType(String vcId) {
		String vcDeviceType = null;
		try {
			DataTable vcEntry = IndexTableManager.getInstance().query(IndexTableManager.VCTable, "id="+vcId, new SecInfo(SystemUser.getLoginName()));
			vcDeviceType = (String) vcEntry.getRowColumn(vcId, "DevicePlatform");
		} catch (Exception ex) {
			System.out.println("Could not find the platform type for " + vcId);
		}
		return vcDeviceType;
	}
	
	/**
	 * Runs startAllMonitorPolling on a new named thread and returns at once. Any Throwable is
	 * printed on that thread, so the caller is not told of failures.
	 */
	public static void startBackgroundStartAllMonitorPolling() {
        Thread t = new Thread(new Runnable() {
            public void run() {
                try {
                	System.out.println("startBackgroundStartAllMonitorPolling() starts at " + System.currentTimeMillis());
                    MonitorUtil.startAllMonitorPolling();
                    System.out.println("startBackgroundStartAllMonitorPolling() ends at " + System.currentTimeMillis());
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }
        });

        t.setName("Background start all monitor polling");
        t.start();
    }	
	
	/**
	 * getPollingStats creates this list on first use and appends stat names from virtual-context
	 * tables; startMonitoring reads it.
	 */
	private static ArrayList<String> avsStats = null;

	/**
	 * Standalone entry point: it sets the Hibernate config file, initializes persistence, loads
	 * the stored entries and starts all polling on the calling thread, printing any exception.
	 */
	public static void main(String [] args) {
		
		try {
			PsManager.setDbConfigFile("hibernate.cfg.xml");
			PsManager.init();
			PsManager.loadRmoEntries(); // the node ids of the stored objects, which the polling names

			startAllMonitorPolling();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
