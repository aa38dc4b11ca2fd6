/*
 * Runs SNMP and CLI polling of devices for statistics, either on a schedule or on demand, and
 * loads the property files that describe MIB data, data dependencies, instance IDs and MIB tables.
 * Scheduled pollers are built from credentials and attribute maps and attached to a
 * PollingResponse that forwards each result to MonitorPool. They are then started and recorded in
 * the static requestList under their container id, where the interval, pause, resume, stop and
 * last-poll-time methods all look them up. On-demand polling builds a poller that is never
 * registered and returns its results directly. Property files are loaded lazily into static
 * fields, or all at once through loadProperties, which must run before isStringStat can return
 * true.
 */
package com.cisco.nm.dcm.cs.ems.erl.poller.controller;

import com.cisco.nm.dcm.cs.ems.erl.controller.ERLDeviceManager;
import com.cisco.nm.dcm.cs.ems.erl.controller.StatsController;
import com.cisco.nm.dcm.cs.ems.erl.credentials.Credentials;
import com.cisco.nm.dcm.cs.ems.erl.credentials.Protocol;
import com.cisco.nm.dcm.cs.ems.erl.poller.PollOperation;
import com.cisco.nm.dcm.cs.ems.erl.poller.PollResultAdapter;
import com.cisco.nm.dcm.cs.ems.erl.poller.PollResults;
import com.cisco.nm.dcm.cs.ems.erl.poller.StatObject;
import com.cisco.nm.dcm.cs.ems.erl.poller.cli.CliPollResults;
import com.cisco.nm.dcm.cs.ems.erl.poller.cli.CliPollerBase;
import com.cisco.nm.dcm.cs.ems.erl.poller.cli.CliPollerFactory;
import com.cisco.nm.dcm.cs.ems.erl.poller.snmp.SnmpPollCredentials;
import com.cisco.nm.dcm.cs.ems.erl.poller.snmp.SnmpPollResults;
import com.cisco.nm.dcm.cs.ems.erl.poller.snmp.SnmpPoller;
import com.cisco.nm.dcm.cs.ems.erl.poller.snmp.SnmpPollingTryout;
import com.cisco.nm.dcm.cs.ems.erl.util.PropertyManager;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorData;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorType;
import com.cisco.nm.dcm.cs.platform.monitor.manager.MonitorPool;
import com.cisco.nm.lib.snmp.lib.SnmpMain;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * A single shared instance is handed out by getInstance; the pollers and properties live in static
 * fields.
 */
public class PollController implements StatsController 
{
	
	/**
	 * Keys looked up through PropertyManager; the first four name class-path resources, and the
	 * rest name settings or keys in the caller's Properties.
	 */
	private final static String MONITORDATA_DEPEDENCIES_FILE = "MONITORDATA_DEPEDENCIES_FILE";
	private final static String MIBINFO_FILE = "MIBINFO_FILE";
	private final static String INSTANCE_ID_DEFINITIONS = "INSTANCE_ID_DEFINITIONS";
	private final static String MIB_TABLE_ELEMENTS = "MIB_TABLE_ELEMENTS";
	private final static String STRING_STAT = "STRING_STAT";
	private final static String MAX_RETRY = "MAX_RETRY";
	private final static String TIMEOUT = "TIMEOUT";
	public final static String PROTOCOL_SNMP = "SNMP";
	public final static String PROTOCOL_CLI = "CLI";
	
	/**
	 * Set only after the MIB file loads successfully, so a failed load is retried on the next
	 * loadMibInfo call.
	 */
	private static boolean isMibInfoLoaded = false;
	
		
	private static Properties monitorDataDepenceyProperties = null;
	private static Properties instanceIdDefinitionProperties = null;
	private static Properties mibTableElementsProperties = null;
	private static PollController controller = null;
	
	/**
	 * Maps a container id to every poller started for it, so one container can hold both an SNMP
	 * and a CLI poller. Writes go through addToRequestList and removePoller, which lock on this
	 * map.
	 */
	private static HashMap<String, Vector<PollOperation>> requestList = null;
	
	/**
	 * Null until loadProperties runs, and while it is null isStringStat returns false.
	 */
	private static String[] stringStatList = null;
	
	private PollController () {
		requestList = requestList = new HashMap <String, Vector<PollOperation>> ();
	}

	
	/**
	 * Creates the instance on the first call and returns the same one afterwards.
	 */
	public static PollController getInstance () {
		if (controller == null) {
			controller = new PollController ();
		}
		
		return controller;
	}

	
	/**
	 * Get the dependencies of a given monitor data. The MonitorData name should be specified by the class name defined in the api jar.
	 * e.g. MonitorInterfaceInfo
	 * 
	 * @param monitorData the monitor data which is defined by its class name. 
	 * 
	 * @return the string array of dependent monitor data names. 
	 * @throws DcmEmsException
	 */
	public String[] getDependencies( String monitorData) throws DcmEmsException {
		
		return getMonitorDataDependencyList (monitorData);
	}

	
	/**
	 * Looks up the dependency property for the attribute, loading the file on first use, and
	 * splits it on commas; returns null when the attribute has no entry.
	 */
	public static String[] getMonitorDataDependencyList (String attribute) throws DcmEmsException {
		String[] list = null;
		
		String property = getMonitorDataDependencyProp (attribute);
		
		list = getPropertyArray (property);
		
		return list;
	}
	
	
	/**
	 * Builds a name-to-type map from the attribute's instance ID definition: an entry such as
	 * ifIndex(i),ifName(d) maps ifIndex to (i) and ifName to (d). Entries carrying none of the
	 * four type tags are left out, a repeated name keeps its last type, and a missing or empty
	 * definition returns null rather than an empty map.
	 */
	public static HashMap<String, String> getInstanceIdNTypeList (String attribute) throws DcmEmsException {
		HashMap<String, String> map = null;
		
		String property = getInstanceIdDefProp (attribute);
		
		String[] list = getPropertyArray (property);
		
		if (list != null && list.length > 0) {
			map = new HashMap<String, String>();
			for (int i = 0; i < list.length; i++) {
				String name = getInstanceIdName(list[i]);
				String type = getInstanceIdTypes(list[i]);
				
				if (name != null && type != null) {
					map.put(name, type);
				}
			}
		}
		
		return map;
	}
	
	
	/**
	 * Returns one name per comma-separated entry, in order, by cutting each entry at its first
	 * '('; the array is null when the attribute has no definition.
	 */
	public static String[] getInstanceIdNameList(String attribute) throws DcmEmsException {
		String[] names = null;
		
		String property = getInstanceIdDefProp (attribute);
		
		String[] list = getPropertyArray (property);
		
		if (list != null) {
			names = new String[list.length];
			for (int i = 0; i < list.length; i++) {
				names[i] = getInstanceIdName(list[i]);
			}
		}
		
		return names;
	}
		
	
	/**
	 * Loads every property source eagerly; the MIB info comes first because its loader also
	 * initializes the SNMP library. The getters load their own files lazily, but the string-stat
	 * list is filled only here.
	 */
	public static void loadProperties () throws DcmEmsException {
		loadMibInfo ();
		loadDatadependency ();
		loadInstanceIdDefinition ();
		loadMibTableElements ();
		
		// load STRING_STAT list;
		stringStatList = loadStringStats ();
	}
	
	
	/*
	 * Only the first SnmpPollCredentials object in the list is used to start the SNMP polling task.
	 */
	public void startFrequentPoll( String targetIp, String containerId, Date startTime,
			int intervalInSec, Credentials[] credentialsList,
			HashMap<String, MonitorType> attributes, Properties properties) throws DcmEmsException {
	
		// With no properties there is no timeout or retry count to read, so the call goes to the
		// overload that does not set them.
		if (properties == null) {
			startFrequentPoll(targetIp, containerId, startTime, intervalInSec, credentialsList, attributes);
			return;
		}
		
		// Both keys must be present and hold integers; Integer.parseInt throws
		// NumberFormatException for a missing or malformed value.
		int timeOutInSecond = Integer.parseInt(properties.getProperty(TIMEOUT));
		int maxRetry = Integer.parseInt(properties.getProperty(MAX_RETRY));
		
		String protocol = Protocol.SNMP;
		PollingResponse response = new PollingResponse (containerId);
				
		if (Protocol.SNMP.equals(protocol)) {
			
			
			// If no credential in the array is an SnmpPollCredentials, nothing is started or
			// registered and no error is raised.
			for (Credentials credentials : credentialsList) {
				if (credentials instanceof SnmpPollCredentials) {
					SnmpPoller poller = new SnmpPoller ();
					poller.addResultListener(containerId, response);
					poller.setTargetIp(targetIp);
					poller.setSnmpCredential ( (SnmpPollCredentials)credentials);
					poller.setPollingAttributes(attributes);
					poller.schedulePollingTask(startTime, intervalInSec);
					poller.setTimeout(timeOutInSecond);
					poller.setMaxRetry(maxRetry);
					poller.setDeviceType(((SnmpPollCredentials)credentials).getDeviceType());
					poller.setPlatformType(((SnmpPollCredentials)credentials).getPlatformType());
					poller.setModuleType(((SnmpPollCredentials)credentials).getModuleType());
					poller.startPolling();
					
					// Registering the poller under the container id lets stop, pause, resume and
					// interval updates find it later.
					addToRequestList (containerId, poller);
					break;
				}
			}
		} else {
			throw new DcmEmsException ("Error: The polling protocol " + protocol.toString() + " is not yet supported/") ;
		}
	}

	/**
	 * Splits the requested stats by polling protocol into an SNMP map and a CLI map, then starts
	 * one scheduled poller per non-empty group. Both pollers report through one shared
	 * PollingResponse and are registered under the same container id. Stats whose protocol is
	 * neither CLI nor SNMP are dropped.
	 */
	public void startFrequentPollWithTryout(String containerId,
			String contextName, Vector<String> ipAddressList, Date startTime,
			int intervalInSec, Credentials[] credentialsList,
			ArrayList attributes, Properties properties) throws DcmEmsException {
		
		HashMap<String, MonitorType> statsSnmp = null;
		HashMap<String, MonitorType> statsCli = null;
		
		for(Iterator it= attributes.iterator();it.hasNext();){
			StatObject stat =(StatObject ) it.next();
			String protocol = stat.getPollingProtocol();
			
			if(PROTOCOL_CLI.equals(protocol)){
				if(statsCli==null){
					statsCli = new HashMap<String, MonitorType> ();
				}
				
				statsCli.put(stat.getName(), stat.getMonitoringType());
			}else if(PROTOCOL_SNMP.equals(protocol)){
				if(statsSnmp==null){
					statsSnmp = new HashMap <String, MonitorType>();
				}
				statsSnmp.put(stat.getName(), stat.getMonitoringType());
			}					
		}
		
		//start SNMP polling if needed
		PollingResponse response = new PollingResponse (containerId);
		
		if(statsSnmp!=null){
			// Prefers a version 3 credential, as getPollingCredential shows; with no SNMP
			// credential at all the SNMP stats are skipped without an error.
			SnmpPollCredentials pollCredentials = getPollingCredential (credentialsList);
			if(pollCredentials!=null){
				SnmpPoller poller = new SnmpPoller (true);
				poller.addResultListener(containerId, response);
				poller.setPollingAttributes(statsSnmp);
				poller.setDeviceType(pollCredentials.getDeviceType());
				poller.setPlatformType(pollCredentials.getPlatformType());
				poller.setModuleType(pollCredentials.getModuleType());
				poller.schedulePollingTask(startTime, intervalInSec);
				
				// Timeout and retry are applied only when properties are given, and then both keys
				// must parse as integers.
				if (properties != null) {
					int timeOutInSecond = Integer.parseInt(properties.getProperty(TIMEOUT));
					int maxRetry = Integer.parseInt(properties.getProperty(MAX_RETRY));
					
					poller.setTimeout(timeOutInSecond);
					poller.setMaxRetry(maxRetry);
				}
				
				// The poller gets no target IP here; the tryout receives the whole address list
				// and the credential instead, and startTry runs before the poller is registered.
				SnmpPollingTryout pollTryout = new SnmpPollingTryout (poller, containerId, contextName, ipAddressList, pollCredentials);
				pollTryout.startTry();
				addToRequestList (containerId, poller);
			}
			
		}
		
		// CLI polling runs whether or not SNMP stats were requested. It reads the device,
		// platform and module type from the SNMP credential, when there is one.
		if(statsCli!=null){
			SnmpPollCredentials pollCredentials = getPollingCredential (credentialsList);
				if(contextName==null){
					// A missing context is looked up from the container id, and the context then
					// selects the CLI poller implementation from the factory.
					contextName = ERLDeviceManager.getVCName(containerId);
				}
					
				CliPollerBase clipoller = CliPollerFactory.getCliPoller(contextName);
				clipoller.addResultListener(containerId, response);
				// CLI polling uses only the first address in the list.
				clipoller.setTargetIp(ipAddressList.firstElement());
				clipoller.setVcName(contextName);
				clipoller.setPollingAttributes(statsCli);
				clipoller.schedulePollingTask(startTime, intervalInSec);
				if(pollCredentials!=null){
					clipoller.setDeviceType(pollCredentials.getDeviceType());
					clipoller.setPlatformType(pollCredentials.getPlatformType());
					clipoller.setModuleType(pollCredentials.getModuleType());
				}

				clipoller.startPolling();
				addToRequestList(containerId, clipoller);
		}
	}		
	
	
	/**
	 * A null container id applies the new interval to every registered container; otherwise only
	 * that container's pollers change, and an unknown id does nothing.
	 */
	public void updatePollInterval(String containerId, int intervalInSec) throws DcmEmsException {
		if (containerId == null) {
			Set Ids = requestList.keySet();
			
			for (Iterator it = Ids.iterator(); it.hasNext(); ) {
				String id = (String)it.next();
				updateDevicePollingInterval(id, intervalInSec);
			}
		} else {
			updateDevicePollingInterval(containerId, intervalInSec);
		}
	}
		
	
	/**
	 * Updates every poller of the container, SNMP and CLI alike.
	 */
	private void updateDevicePollingInterval(String containerId, int intervalInSec) throws DcmEmsException {
		Vector<PollOperation> pollerList = requestList.get(containerId);
		if (pollerList != null) {
			for (PollOperation poller : pollerList) {
				poller.updateTimeInterval (intervalInSec);
			}
		}
	}


	public void setTimeout(int seconds){
	}
	
	public void setMaxRetry(int retry){
	}
	
	public void removePollAttrs (String containerId, HashMap<String, MonitorType> attributes) throws DcmEmsException {
		PollOperation poller = createPollerClone (containerId);
		
		HashMap<String, MonitorType> attrTypeSet = poller.getPollingAttributes();
		
		// Only the keys of the given map are used; their monitor types play no part in removal.
		Set keys = attributes.keySet ();
		
		for (Iterator it = keys.iterator(); it.hasNext(); ) {
			attrTypeSet.remove(it.next());
		}
		
		poller.setPollingAttributes(attrTypeSet);
		
		poller.startPolling ();
		
		addToRequestList (containerId, poller);
	}


	public void addPollAttrs (String containerId, HashMap<String, MonitorType> attributes) throws DcmEmsException {
		PollOperation poller = createPollerClone (containerId);
		
		HashMap<String, MonitorType> attrTypeSet = poller.getPollingAttributes();
		
		// Each given attribute is put into the map, so a name that is already present takes the
		// new monitor type.
		Set keys = attributes.keySet ();
		Iterator it = keys.iterator();										
		
		for ( ;it.hasNext(); ) {
			String key = (String)it.next();
			attrTypeSet.put(key, attributes.get(key));
		}
		
		poller.setPollingAttributes(attrTypeSet);
				
		poller.startPolling ();
		
		addToRequestList (containerId, poller);
	}


	/**
	 * A null container id stops the pollers of every container.
	 */
	public void stopFrequentPoll(String containerId) throws DcmEmsException {
		if (containerId != null) {
			stopDeviceFrequentPoll(containerId);
		} else {
			// iterate over a copy, stopping a device removes it from the request list
			Set Ids = new HashSet<String>(requestList.keySet());
			
			for (Iterator it = Ids.iterator(); it.hasNext(); ) {
				String id = (String)it.next();
				stopDeviceFrequentPoll(id);
			}
		}
	}


	/**
	 * Stops each poller and detaches its listener. removePoller drops the whole container entry,
	 * but it changes the map, not the vector being iterated, so the loop still visits each poller.
	 */
	private void stopDeviceFrequentPoll(String containerId)
			throws DcmEmsException {
		Vector<PollOperation> pollerList = getPollers(containerId);
		if (pollerList != null) {
			for(PollOperation poller:pollerList){
				if (poller != null) {
					poller.stopPolling();
					poller.removeResultListener(containerId);
					removePoller(containerId);
				}
			}
		}
	}

	
	/**
	 * Unlike stop and resume, a null id gets no all-containers handling and is looked up as an
	 * ordinary key. An unknown id does nothing, while a null entry inside the list throws.
	 */
	public void pauseFrequentPoll(String containerId) throws DcmEmsException {
		Vector<PollOperation> pollerList = getPollers(containerId);
		if (pollerList != null) {
			for(PollOperation poller:pollerList){
				if (poller == null) {
					throw new DcmEmsException ("Error: cannot find the poller with request ID: " + containerId);
				}
				
				poller.pausePolling();
			}
		}
	}


	/**
	 * A null id resumes every registered container.
	 */
	public void resumeFrequentPoll(String containerId) throws DcmEmsException {
		if (containerId != null) {
			resumeDeviceFrequentPoll(containerId);
		} else {
			Set Ids = requestList.keySet();
			
			for (Iterator it = Ids.iterator(); it.hasNext(); ) {
				String id = (String)it.next();
				resumeDeviceFrequentPoll(id);
			}
		}
	}


	private void resumeDeviceFrequentPoll(String containerId)
			throws DcmEmsException {
		Vector<PollOperation> pollerList = getPollers(containerId);
		if (pollerList != null) {
			for(PollOperation poller:pollerList){
				if (poller == null) {
					throw new DcmEmsException ("Error: cannot find the poller with request ID: " + containerId);
				}
				
				poller.resumePolling();
			}
		}
	}


	/**
	 * Polls once, synchronously, through a fresh SNMP poller that is neither registered nor given
	 * a listener, and returns its results to the caller. Credentials that are not
	 * SnmpPollCredentials, including null, raise DcmEmsException.
	 */
	public PollResults onDemandPoll(String targetIp, Credentials credentials,
			HashMap<String, MonitorType> attributes) throws DcmEmsException {
	
		String protocol = Protocol.SNMP;
		PollResults results = null;
		         
		if (Protocol.SNMP.equals(protocol)) {
				if (credentials instanceof SnmpPollCredentials) {
					SnmpPoller poller = new SnmpPoller ();
					poller.setTargetIp(targetIp);
					poller.setSnmpCredential ((SnmpPollCredentials)credentials);
					poller.setPollingAttributes(attributes);
					poller.setDeviceType(((SnmpPollCredentials)credentials).getDeviceType());
					poller.setPlatformType(((SnmpPollCredentials)credentials).getPlatformType());
					poller.setModuleType(((SnmpPollCredentials)credentials).getModuleType());
					results = poller.onDemandPolling();
				} else {
					throw new DcmEmsException ("Error: Incorrect Credentials object found. For SNMP, it expects the SnmpPollCredentials object.") ;
				}
		} else {
			throw new DcmEmsException ("Error: The polling protocol " + protocol.toString() + " is not yet supported/") ;
		}
		
		return results;
	}


	/**
	 * With no properties this delegates to the three-argument form; otherwise it polls the same
	 * way but also applies the timeout and retry count, which must both parse as integers.
	 */
	public PollResults onDemandPoll(String targetIp, Credentials credentials,
		String contextName, HashMap<String, MonitorType> attributes, Vector<String> rowContents, Properties properties)
			throws DcmEmsException {
			
		if (properties == null) {
			return onDemandPoll(targetIp, credentials, attributes);
		}
		
		int timeOutInSecond = Integer.parseInt(properties.getProperty(TIMEOUT));
		int maxRetry = Integer.parseInt(properties.getProperty(MAX_RETRY));
		
		String protocol = Protocol.SNMP;
		PollResults results = null;
 
		if (Protocol.SNMP.equals(protocol)) {
			if (credentials instanceof SnmpPollCredentials) {
				SnmpPoller poller = new SnmpPoller ();
				poller.setTargetIp(targetIp);
				poller.setSnmpCredential ((SnmpPollCredentials)credentials);
				poller.setPollingAttributes(attributes);
				poller.setTimeout(timeOutInSecond);
				poller.setMaxRetry(maxRetry);
				poller.setDeviceType(((SnmpPollCredentials)credentials).getDeviceType());
				poller.setPlatformType(((SnmpPollCredentials)credentials).getPlatformType());
				poller.setModuleType(((SnmpPollCredentials)credentials).getModuleType());
				results = poller.onDemandPolling();
			} else {
				throw new DcmEmsException ("Error: Incorrect Credentials object found. For SNMP, it expects the SnmpPollCredentials object.") ;
			}
		} else {
			throw new DcmEmsException ("Error: The polling protocol " + protocol.toString() + " is not yet supported/") ;
		}
		
		return results;
	}


	/**
	 * Splits the stats by protocol as startFrequentPollWithTryout does and polls each group once.
	 * The three-slot result array holds SNMP, CLI and resource usage results, and a slot stays
	 * null when its group had no stats or produced no results.
	 */
	public PollResults[] onDemandPollWithTryout(String deviceId,
			Vector<String> targetIpList, Credentials credentials,
			String contextName, ArrayList<StatObject> attributes,
			Vector<String> rowContents, Properties properties)
			throws DcmEmsException {
		HashMap<String, MonitorType> statsSnmp = null;
		HashMap<String, MonitorType> statsCli = null;
		
		for(Iterator it= attributes.iterator();it.hasNext();){
			StatObject stat =(StatObject ) it.next();
			String protocol = stat.getPollingProtocol();
			
			if(PROTOCOL_CLI.equals(protocol)){
				if(statsCli==null){
					statsCli = new HashMap<String, MonitorType> ();
				}
				
				statsCli.put(stat.getName(), stat.getMonitoringType());
			}else if(PROTOCOL_SNMP.equals(protocol)){
				if(statsSnmp==null){
					statsSnmp = new HashMap <String, MonitorType>();
				}
				statsSnmp.put(stat.getName(), stat.getMonitoringType());
			}					
		}
		
		PollResults resultsSnmp = null;
		
		// index 0: SNMP results, 1: CLI results, 2: resource usage results
		PollResults[] resultsList = new PollResults[3];
		
		if(statsSnmp!=null){
			// A credential that is not SNMP throws only when SNMP stats were requested; CLI-only
			// requests accept any credentials.
			if (credentials instanceof SnmpPollCredentials) {
				SnmpPoller poller = new SnmpPoller ();
	
				
				if (properties != null) {
					int timeOutInSecond = Integer.parseInt(properties.getProperty(TIMEOUT));
					int maxRetry = Integer.parseInt(properties.getProperty(MAX_RETRY));
	
					poller.setTimeout(timeOutInSecond);
					poller.setMaxRetry(maxRetry);
				}
				
				SnmpPollCredentials snmpPollCredentials = (SnmpPollCredentials)credentials;
				SnmpPollingTryout snmpPollingTryout = new SnmpPollingTryout(poller, contextName, targetIpList, snmpPollCredentials);
				// The tryout picks the address to poll from the list. A null address aborts the
				// whole call with error code -2, before any CLI polling.
				String targetIp = snmpPollingTryout.getPollingIpAddress();
				if(targetIp==null){
					throw new DcmEmsException ("Error: On-demand polling failed.", -2);
				}
				poller.setTargetIp(targetIp);
				poller.setContextName(contextName);
				poller.setSnmpCredential (snmpPollCredentials);
				poller.setPollingAttributes(statsSnmp);
				poller.setDeviceType(snmpPollCredentials.getDeviceType());
				poller.setPlatformType(snmpPollCredentials.getPlatformType());
				poller.setModuleType(snmpPollCredentials.getModuleType());
				resultsSnmp = poller.onDemandPolling();	
			} else {
				throw new DcmEmsException ("Error: Incorrect Credentials object found. For SNMP, it expects the SnmpPollCredentials object.") ;
			}
		}
		
		if(resultsSnmp!=null){
			resultsList[0] = resultsSnmp;
		}
		
		PollResults resultsCli = null;
		PollResults resultsTshd = null;
		
		if(statsCli!=null){
			if(contextName==null){
				contextName = ERLDeviceManager.getVCName(deviceId);
			}
			
			CliPollerBase clipoller = CliPollerFactory.getCliPoller(contextName);
			clipoller.setTargetIp(targetIpList.firstElement());
			clipoller.setPollingAttributes(statsCli);
			clipoller.setVcName(contextName);
			
			if(credentials instanceof SnmpPollCredentials&&credentials!=null){
				clipoller.setDeviceType(((SnmpPollCredentials) credentials).getDeviceType());
				clipoller.setPlatformType(((SnmpPollCredentials) credentials).getPlatformType());
				clipoller.setModuleType(((SnmpPollCredentials) credentials).getModuleType());
			}
			
			resultsCli = clipoller.onDemandPolling();
			// When the CLI results carry resource values, MonitorPool turns them into resource
			// usage results for slot 2, using the first address and the poll start time.
			if(((CliPollResults)resultsCli).hasResourceValues()){
				resultsTshd = MonitorPool.getInstance().calcResourceUsageData(targetIpList.firstElement(), ((CliPollResults)resultsCli).getPollingStartTime(), ((CliPollResults)resultsCli).getResourceValues()); 
			}
		}
		
		if(resultsCli!=null){
			resultsList[1] = resultsCli ;
		}
		
		if(resultsTshd!=null){
			resultsList[2] = resultsTshd;
		}
		
		return resultsList;
	}


	/**
	 * Splits on commas with StringTokenizer, which drops empty tokens: "a,,b" gives [a, b], an
	 * empty string gives an empty array and null gives null. Whitespace is not trimmed, so "a, b"
	 * yields "a" and " b".
	 */
	public static String[] getPropertyArray (String propertyList ) {
		String[] array = null;
		
		if (propertyList != null) {
			StringTokenizer depenList = new StringTokenizer (propertyList, ",");
			
			array = new String[depenList.countTokens()];
			
			for (int i = 0 ; depenList.hasMoreTokens(); i++) {
				array[i] = depenList.nextToken();
			}
		}
		
		return array;
	}		
	

	/**
	 * Loads the dependency file on first use and returns the raw comma-separated value, or null
	 * when the attribute has no entry.
	 */
	public static String getMonitorDataDependencyProp( 
			String attribute) throws DcmEmsException {
		loadDatadependency ();
		
		return monitorDataDepenceyProperties.getProperty(attribute);
	}
	

	/**
	 * Reads the time from the container's first SNMP poller and skips CLI pollers; 0 means no SNMP
	 * poller is registered.
	 */
	public long getLastPollingStartTime(String containerId)
			throws DcmEmsException {
		long time = 0;
		
		Vector<PollOperation> pollerList = requestList.get(containerId);
		
		if (pollerList != null) {
			for(PollOperation poller:pollerList){
				if (poller != null && poller instanceof SnmpPoller) {
					time = poller.getLastPollingTime();
					break;
				}
			}
		}
		return time;
	}

	
	/**
	 * Sleeps until lastPollingStartTime plus timeInterval, measured against
	 * System.currentTimeMillis. For example, a last start of 10000, an interval of 5000 and a
	 * current time of 12000 give a 3000 ms sleep, and a deadline already past returns at once. An
	 * interrupt ends the sleep early and is swallowed.
	 */
	public void waitForNextPolling( long lastPollingStartTime, int timeInterval) {
		long currentTime = System.currentTimeMillis();
		
		long waitTime = lastPollingStartTime + timeInterval - currentTime;
		
		if (waitTime > 0) {
			try {
				Thread.sleep(waitTime);
			} catch (InterruptedException ex) { }
		}
	}

	
	/**
	 * Polls like the properties-taking form but sets no timeout or retry, and it schedules the
	 * task only after the device, platform and module types are set.
	 */
	public void startFrequentPoll( String targetIp, String containerId, Date startTime,
			int intervalInSec, Credentials[] credentialsList, HashMap<String, MonitorType> attributes) throws DcmEmsException {

		String protocol = Protocol.SNMP;
		PollingResponse response = new PollingResponse (containerId);
		
		if (Protocol.SNMP.equals(protocol)) {
			
			for (Credentials credentials : credentialsList) {
				if (credentials instanceof SnmpPollCredentials) {
					SnmpPoller poller = new SnmpPoller ();
					poller.addResultListener(containerId, response);
					poller.setTargetIp(targetIp);
					poller.setSnmpCredential ( (SnmpPollCredentials)credentials);
					poller.setPollingAttributes(attributes);
					poller.setDeviceType(((SnmpPollCredentials)credentials).getDeviceType());
					poller.setPlatformType(((SnmpPollCredentials)credentials).getPlatformType());
					poller.setModuleType(((SnmpPollCredentials)credentials).getModuleType());
					poller.schedulePollingTask(startTime, intervalInSec);
					poller.startPolling();
					
					addToRequestList (containerId, poller);
					break;
				}
			}
		} else {
			throw new DcmEmsException ("Error: The polling protocol " + protocol.toString() + " is not yet supported/") ;
		}
	}


	/**
	 * Initializes SNMP, then reads the MIB through a class-path resource and copies it to a temp
	 * file so that its directory and file name can be passed separately to SnmpMain.loadMib. Any
	 * failure is wrapped in DcmEmsException and leaves the flag false.
	 */
	private static void loadMibInfo() throws DcmEmsException {
		if (!isMibInfoLoaded) {
			try {
				SnmpMain.initializeSNMP(System.getProperties());
			
				String mibFileName = PropertyManager.getProperty( MIBINFO_FILE);
        URL url = ClassLoader.getSystemResource(mibFileName);
                
	      File tempFile = createTempFile(url);
	      String absolutePath = tempFile.getAbsolutePath();
	      // Splitting at the last separator turns a temp path such as /tmp/erl_poll_info123.tmp
	      // into path /tmp and file name erl_poll_info123.tmp.
	      int lastSeparator = absolutePath.lastIndexOf(System.getProperty("file.separator"));
	      String path = absolutePath.substring(0, lastSeparator);
	      String fileName = absolutePath.substring(lastSeparator + 1);
				SnmpMain.loadMib( path, fileName);
				isMibInfoLoaded = true;
			} catch (Exception ex) {
				throw new DcmEmsException ("Error: Unable to load the MIB info.",  ex);
			}
		}
	}
		
	
	
	/**
	 * Copies the resource line by line into a new temp file marked for deletion at JVM exit,
	 * writing '\n' after every line, so each line ends with '\n' whatever ending the source used.
	 * A null URL returns null without creating a file.
	 */
	private static File createTempFile(URL url) throws DcmEmsException {
		File tempFile = null;
		
		if (url != null) {
			String tempFilePrefix = "erl_poll_info";
			String tempFileSubfix = ".tmp";
			
			try {
				tempFile = File.createTempFile(tempFilePrefix, tempFileSubfix);
				tempFile.deleteOnExit();
				
				BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
				// try-with-resources closes both the reader and the writer even when copying
				// fails.
				try (in; BufferedWriter out = new BufferedWriter(new FileWriter (tempFile))) {
				String str;
		        while ((str = in.readLine()) != null) {
		        	out.write(str);
		        	out.write('\n');  
		        }
		        
				}

			} catch (FileNotFoundException ex) {
				throw new DcmEmsException ("Unable to open the file " + url.getPath(), ex);
			} catch (IOException ex) {
				throw new DcmEmsException ("Unable to create a temp file", ex);
			}
		}
      return tempFile;
	}
	
		
	/**
	 * Loaded once and cached in the static field, and later calls reuse it.
	 */
	private static void loadDatadependency() throws DcmEmsException {
		if (monitorDataDepenceyProperties == null) {
			try {
				String monitorDataIndexFile = PropertyManager.getProperty( MONITORDATA_DEPEDENCIES_FILE);
        URL url = ClassLoader.getSystemResource(monitorDataIndexFile);
        // The Properties object is assigned only after a successful load, so a failed load is
        // retried on the next call.
        monitorDataDepenceyProperties = PropertyManager.loadProperties(url);
			} catch (IOException ex) {
				throw new DcmEmsException ("Error: Unable to load the MonitorData dependency properties.", ex);
			}
		}
	}
		
	
	
	/**
	 * Reads the STRING_STAT setting and splits it on commas; the result is null when the setting
	 * is absent.
	 */
	private static String[] loadStringStats() throws DcmEmsException {
		String stringStats = PropertyManager.getProperty( STRING_STAT);
		
		return getPropertyArray (stringStats);
	}
	
	
	// check if the attribute is a string stat.
	public static boolean isStringStat( String stat){
		// Returns false for a null stat, before loadProperties has run, or when nothing matches;
		// matching is exact and case-sensitive.
		boolean isString = false;
		
		if(stat == null || stringStatList == null) {
			return isString;
		}
		
		for(String ss : stringStatList){
			if(stat.equals(ss)){
				isString = true;
				break;
			}
		}
		
		return isString;
	}
	
	
	/**
	 * Loads the instance ID definitions on first use and returns the raw comma-separated entry for
	 * the attribute, or null.
	 */
	public static String getInstanceIdDefProp(String attribute) throws DcmEmsException {
		loadInstanceIdDefinition ();
		
		return instanceIdDefinitionProperties.getProperty(attribute);
	}
	

	private static void loadInstanceIdDefinition() throws DcmEmsException {
		if (instanceIdDefinitionProperties == null) {
			
			try {
				String instanceIdDefFile = PropertyManager.getProperty( INSTANCE_ID_DEFINITIONS);
        URL url = ClassLoader.getSystemResource(instanceIdDefFile);
        // As with the dependency file, the field is set only after a successful load, so a
        // failed load is retried on the next call.
        instanceIdDefinitionProperties = PropertyManager.loadProperties(url);
			} catch (IOException ex) {
				throw new DcmEmsException ("Error: Unable to load the Instance ID definition properties.", ex);
			}
		}
	}
		
	
	
	/**
	 * Loads the table-elements file on first use and returns the table name mapped to the
	 * attribute, or null when there is none.
	 */
	public static String getMibTableNameForSelectedAttribute(String attribute) throws DcmEmsException {
		loadMibTableElements ();
		
		return mibTableElementsProperties.getProperty(attribute);
	}
	
	
	private static void loadMibTableElements() throws DcmEmsException {
		if (mibTableElementsProperties == null) {
			
			try {
				String instanceIdDefFile = PropertyManager.getProperty( MIB_TABLE_ELEMENTS);
        URL url = ClassLoader.getSystemResource(instanceIdDefFile);
        // As with the other property files, the field is set only after a successful load, so a
        // failed load is retried on the next call.
        mibTableElementsProperties = PropertyManager.loadProperties(url);
			} catch (IOException ex) {
				throw new DcmEmsException ("Error: Unable to load the Mib table elememts properties.", ex);
			}
		}
	}
		
	
	/**
	 * Type tags that follow a name in an instance ID definition entry, as in ifIndex(i).
	 */
	public final static String INTEGER = "(i)";
	public final static String DISPLAY_STRING = "(d)";
	public final static String OCTET_STRING = "(o)";
  public final static String IPADDRESS_v4 = "(p)";
	public final static String TYPE_UNKNOWN = "unknown";
	
	
	/**
	 * Tags are checked in the order (i), (d), (o), (p), and the first found anywhere in the entry
	 * wins. A null entry, or one with no tag, gives null, and getInstanceIdNTypeList uses that
	 * null to skip the entry.
	 */
	private static String getInstanceIdTypes (String oidNameDef) {
		 String type=null;
         
		 if (oidNameDef != null) {
                 if (oidNameDef.contains(INTEGER)) {
                         type = INTEGER;
                 }
                 else if (oidNameDef.contains(DISPLAY_STRING)) {
                         type = DISPLAY_STRING;
                 }
                 else if (oidNameDef.contains(OCTET_STRING)) {
                         type = OCTET_STRING;
                 }
                 else if (oidNameDef.contains(IPADDRESS_v4)) {
                         type = IPADDRESS_v4;
                 }
         }
         return type;
	}
	
	

	
	/**
	 * Returns the text before the first '(', so "ifIndex(i)" gives "ifIndex".
	 */
	private static String getInstanceIdName (String oidNameDef) {
		String name = null;
		
		if (oidNameDef != null) {
			int i = oidNameDef.indexOf('(');
			
			name = oidNameDef.substring(0, i);
		}
		
		return name;
	}


	/**
	 * Appends rather than replaces, so a container collects every poller registered for it. The
	 * lock on requestList keeps a concurrent get, create and put from losing an entry, and a null
	 * poller is ignored.
	 */
	private static void addToRequestList(String id, PollOperation poller) {
		if(poller!=null){
			synchronized (requestList) {
				Vector<PollOperation> pollerList = requestList.get(id);
				if(pollerList==null){
					pollerList = new Vector<PollOperation>();
				}
				
				pollerList.add(poller);
				requestList.put(id, pollerList);
			}
		}
	}
	
	
	/**
	 * Listener shared by a container's pollers; it forwards each result to MonitorPool under the
	 * container id, together with the device, platform and module type carried by the results.
	 */
	private class PollingResponse implements PollResultAdapter {
		private String containerId = null;
		
		PollingResponse(String id) {
			containerId = id;
		}
		
		public void processPollResult(PollResults results) throws DcmEmsException {
			MonitorData[] dataList = results.getMonitorData();
			
			// SNMP results are passed with the value 1 and CLI results with 2; results of any
			// other type are ignored.
			if ( results instanceof SnmpPollResults) {
				MonitorPool.getInstance().setMonitorData(1, containerId, dataList, 
						((SnmpPollResults)results).getDeviceType(),
						((SnmpPollResults)results).getPlatformType(), 
						((SnmpPollResults)results).getModuleType());
			} else if( results instanceof CliPollResults ){
				MonitorPool.getInstance().setMonitorData(2, containerId, dataList, 
						((CliPollResults)results).getDeviceType(),
						((CliPollResults)results).getPlatformType(),
						((CliPollResults)results).getModuleType());
				
				CliPollResults cliresults = (CliPollResults)results;
				
				// CLI results may also carry resource values, which are stored separately along
				// with the poll start time.
				if(cliresults.hasResourceValues()){
					MonitorPool.getInstance().setResourceUsageData(containerId, cliresults.getResourceValues(), 
						((CliPollResults)results).getDeviceType(),
						((CliPollResults)results).getPlatformType(),
						((CliPollResults)results).getModuleType(),
						((CliPollResults)results).getPollingStartTime());
				}
			}
		}
	}
	
	
	/**
	 * Drops every poller of the container at once, not just one.
	 */
	private static void removePoller(String id) {
		synchronized (requestList) {
			requestList.remove(id);
		}
	}
	
	
	/**
	 * Returns the vector stored in the map, or null for an unknown id; the read does not take the
	 * lock.
	 */
	public Vector<PollOperation> getPollers(String id) {
		return  requestList.get(id);
	}
	
	
	private PollOperation createPollerClone(String containerId)
			throws DcmEmsException {
		PollOperation poller = null; 
		
		if (poller == null) {
			throw new DcmEmsException ("Error: Unable to find the poller with id: " + containerId);
		}
		
		PollingResponse response = new PollingResponse (containerId);
		PollOperation clone = poller.cloneIt ();
		
		stopFrequentPoll (containerId);
		
		waitForNextPolling (poller);
		
		clone.addResultListener(containerId, response);
		
		return clone;
	}


	/**
	 * Waits out the rest of the poller's current interval, using its last poll time and interval.
	 */
	private void waitForNextPolling(PollOperation poller) {
		long lestestPollTime = poller.getLastPollingTime();
		int currentInterval = poller.getTimeInterval();
		
		waitForNextPolling ( lestestPollTime, currentInterval);
	}
	
	/**
	 * Returns the first SNMP credential whose version is 3; otherwise it returns the last
	 * SnmpPollCredentials in the array, or null when there is none. With [non-3 A, non-3 B] it
	 * returns B, and with [non-3 A, version 3 B, non-3 C] it returns B.
	 */
	private SnmpPollCredentials getPollingCredential(
			Credentials[] credentailList) {
		SnmpPollCredentials pollCredential = null;
		
		for(Credentials credentials:credentailList){
			if (credentials instanceof SnmpPollCredentials){
				pollCredential = (SnmpPollCredentials) credentials;
				if(3 == pollCredential.getVersion()){
					return pollCredential;
				}
			}
		}
		
		return pollCredential;
	}
	
}
