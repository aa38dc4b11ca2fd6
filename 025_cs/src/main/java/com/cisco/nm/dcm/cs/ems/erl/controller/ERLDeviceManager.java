/*
 * Keeps a process-wide registry of managed devices keyed by rmoId, and drives the event receiver
 * and the PollController when devices are added, updated or deleted. Add and update calls record
 * IP-to-rmoId mappings in shared static maps and start the syslog receiver. When an
 * SnmpTrapCredentials is present they also start the SNMP trap receiver, and then they start or
 * restart frequent polling. Static accessors such as the handler getters and addPollingIp read
 * maps that only the constructor creates, so the singleton must first be built through
 * getERLDeviceManager. Per-device poll and event-receive status strings and four named circular
 * message buffers are kept alongside for reporting.
 */
package com.cisco.nm.dcm.cs.ems.erl.controller;

import com.cisco.nm.dcm.cs.ems.erl.credentials.Credentials;
import com.cisco.nm.dcm.cs.ems.erl.credentials.Protocol;
import com.cisco.nm.dcm.cs.ems.erl.poller.PollResults;
import com.cisco.nm.dcm.cs.ems.erl.poller.StatObject;
import com.cisco.nm.dcm.cs.ems.erl.poller.controller.PollController;
import com.cisco.nm.dcm.cs.ems.erl.poller.normalizer.MonitorDataNormalizer;
import com.cisco.nm.dcm.cs.ems.erl.poller.snmp.SnmpPollCredentials;
import com.cisco.nm.dcm.cs.ems.erl.receiver.EventReceiverManager;
import com.cisco.nm.dcm.cs.ems.erl.receiver.snmp.SnmpTrapCredentials;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.UserLogger;
import com.cisco.nm.dcm.cs.platform.log.UserLoggingService;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorType;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBuffer;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBufferManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

public class ERLDeviceManager implements ERLDeviceController {
	public static final String TRAP= "trap";
	public static final String SYSLOG= "syslog";
	public static final String POLLER= "poller";
	public static final String CLIPOLLER= "clipoller";
	/**
	 * Device IP list last registered for each rmoId. Update and delete walk this list to stop
	 * event reception and unmap the old IPs, and the admin-IP overloads may store a null list
	 * here.
	 */
	private static HashMap<String, Vector> rmo2IpList = null;
	/**
	 * Reverse lookup from a device IP to its rmoId, used by getRMOId when no context name is
	 * given. A later add for the same IP overwrites the earlier owner.
	 */
	private static HashMap<String, String> ip2RMOMap = null;
	/**
	 * Filled through addPollingIp and removePollingIp. onDemandPoll(Vector, ...) polls the first
	 * target found here directly instead of trying the whole list.
	 */
	private static Vector<String> pollingIps = null;
	/**
	 * Keys are admin IP + "@" + device name, as built in updateManagedDevice and read by getRMOId
	 * when a context name is given. removeAdminIps drops every key that points at a given rmoId.
	 */
	private static HashMap<String, String> adminIpContext2RMO = null;
	/**
	 * Singleton created on the first getERLDeviceManager call. Its constructor assigns every
	 * static map.
	 */
	private static ERLDeviceManager instance = null;
	private EventReceiverManager eventReceiverMgr = null;
	private static CircularBuffer trapCB = null;
	private static CircularBuffer syslogCB = null;
	private static CircularBuffer pollerCB = null;
	private static CircularBuffer clipollerCB = null;
	/**
	 * Poll status per rmoId, set here to "Started" or "CredentialsNotFound" and also writable
	 * through addDevicePollingStatus. stopFrequentPoll and deleteManagedDevice remove the entry.
	 */
	private static HashMap<String, String> devPollStatus = null;
	/**
	 * Event-receive status per rmoId with the same values, also writable through
	 * addDeviceEventReceiveStatus.
	 */
	private static HashMap<String, String> devEventReceiveStatus = null;
	private static UserLoggingService userLog = UserLogger.getLogger(ERLDeviceController.class.getName());

	/**
	 * Syslog callback handler per syslog id. Several ids may share one handler, and registering an
	 * id again replaces its handler.
	 */
	private static HashMap<String, ERLCallBackSyslogHandlerIf> registeredSyslogs = null;
	private static HashMap<String, ERLCallBackSNMPHandlerIf> registeredTraps = null;

	/**
	 * Assigns new empty maps to all the static registries, then fetches the buffers. Only
	 * getERLDeviceManager calls it.
	 */
	private ERLDeviceManager(EventReceiverManager eventRMgr) {
		eventReceiverMgr = eventRMgr;
		ip2RMOMap = new HashMap<String, String>();
		rmo2IpList = new HashMap<String, Vector>();
		registeredSyslogs = new HashMap<String, ERLCallBackSyslogHandlerIf>();
		registeredTraps = new HashMap<String, ERLCallBackSNMPHandlerIf>();
		devPollStatus = new HashMap<String, String>();
		devEventReceiveStatus = new HashMap<String, String>();
		pollingIps = new Vector<String>();
		adminIpContext2RMO = new HashMap<String, String>();
		initCircularBuffers();
	}

	/**
	 * Fetches each named buffer from the CircularBufferManager only while its field is still null.
	 * Repeated calls, including the one in every logMessage2CB, therefore cost only a null check
	 * per buffer.
	 */
	private static void initCircularBuffers() {
		CircularBufferManager cbm = CircularBufferManager.getCircularBufferManager();

		if (trapCB == null) {
			trapCB = cbm.getCircularBuffer(TRAP, 300);
		}
		if (syslogCB == null) {
			syslogCB = cbm.getCircularBuffer(SYSLOG, 300);
		}
		if (pollerCB == null) {
			pollerCB = cbm.getCircularBuffer(POLLER, 300);
		}
		if (clipollerCB == null) {
			clipollerCB = cbm.getCircularBuffer(CLIPOLLER, 300);
		}
	}

	/**
	 * Lazily creates the singleton. eventRMgr is used only on the first call and ignored
	 * afterwards, so a later caller cannot swap the receiver manager.
	 */
	public static ERLDeviceManager getERLDeviceManager(EventReceiverManager eventRMgr) {
		if (instance == null) {
			instance = new ERLDeviceManager(eventRMgr);
		}
		return instance;
	}

	@SuppressWarnings("unchecked")
	public void addManagedDevice(String rmoId, Vector ipAddressList, Credentials[] credentialList, ArrayList<StatObject> pollingAttrs, int pollingInterval, Properties properties, boolean enablePolling) throws DcmEmsException {
		// Rejects a missing receiver manager, a null rmoId, or a null or empty IP list before
		// touching any registry, so a failed call leaves the maps unchanged.
		if (eventReceiverMgr == null || ipAddressList == null || rmoId == null || ipAddressList.isEmpty()) {
			throw new DcmEmsException("Error: Could not add the managed device.");
		} else {
			// The syslog receiver is started with no credentials on every add, whatever
			// credentials are supplied.
			eventReceiverMgr.start(Protocol.SYSLOG, null);
			HashMap<String, Credentials[]> ipCredentials = null;
			boolean hasTrapCredential = false;
			if (credentialList != null) {
				ipCredentials = new HashMap<String, Credentials[]>();
			}
			// Every IP is mapped to rmoId. When credentials exist, each IP is also given the full
			// credential array, so all IPs of one device share the same credentials.
			Iterator it = ipAddressList.iterator();
			while (it.hasNext()) {
				String ipAddress = (String) it.next();
				if (ipCredentials != null) {
					ipCredentials.put(ipAddress, credentialList);
				}
				ip2RMOMap.put(ipAddress, rmoId);
			}
			rmo2IpList.put(rmoId, ipAddressList);
			// Since the IP list is non-empty, this map is empty or null only when credentialList
			// was null. Both statuses then record the missing credentials and nothing else is
			// started.
			if (ipCredentials == null || ipCredentials.isEmpty()) {
				devPollStatus.put(rmoId, "CredentialsNotFound");
				devEventReceiveStatus.put(rmoId, "CredentialsNotFound");
			} else {
				// The loop stops at the first SnmpTrapCredentials. Only its presence matters, not
				// its position.
				for (int i=0; i < credentialList.length; i++) {
					Credentials credentials = credentialList[i];
					if (credentialList[i] instanceof SnmpTrapCredentials ) {
						hasTrapCredential = true;
						break;
					}
				}
				if (hasTrapCredential) {
					eventReceiverMgr.start(Protocol.SNMP, ipCredentials);
					devEventReceiveStatus.put(rmoId, "Started");
				} else {
					devEventReceiveStatus.put(rmoId, "CredentialsNotFound");
				}
				// The status is set before the pollingAttrs check, so it reads "Started" whether
				// or not a poll is launched.
				if (enablePolling && credentialList != null) {
					devPollStatus.put(rmoId, "Started");
					if (pollingAttrs != null) {
						PollController pollCtrl = PollController.getInstance();
						// No device name is passed here, unlike the admin-IP overload, which
						// passes the name from getVCName.
						pollCtrl.startFrequentPollWithTryout(rmoId, null, ipAddressList, null, pollingInterval, credentialList, pollingAttrs, properties);
					}
				}
			}
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void addManagedDevice(String rmoId, Vector<String> deviceIpList, Vector<String> adminIpAddressList, Credentials[] credentialList, ArrayList<StatObject> pollingAttrs, Vector<String> rowContents, int pollingInterval, Properties properties, boolean enablePolling) throws DcmEmsException {
		// Either IP list may be null, but not both. The error text lists each missing input; for
		// example, a null rmoId with both lists null yields both the list phrase and the rmoId
		// phrase.
		if (eventReceiverMgr == null || (deviceIpList == null && adminIpAddressList == null) || rmoId == null) {
			String missinginfo = "Error: Could not update the managed device: ";
			if (eventReceiverMgr == null) {
				missinginfo += " Null eventReceiverMgr,";
			}
			if (deviceIpList == null && adminIpAddressList == null) {
				missinginfo += " Null deviceIpList and adminIpAddressList,";
			}
			if (rmoId == null) {
				missinginfo += " Null rmoId";
			}
			throw new DcmEmsException(missinginfo);
		} else {
			// Admin IPs take precedence for polling, and device IPs are used only when no admin
			// list is given. Event reception and the IP-to-rmoId map use the device IPs alone.
			Vector<String> pollingIpList = adminIpAddressList;
			if (adminIpAddressList == null) {
				pollingIpList = deviceIpList;
			}
			eventReceiverMgr.start(Protocol.SYSLOG, null);
			HashMap<String, Credentials[]> ipCredentials = null;
			boolean hasTrapCredential = false;
			if (credentialList != null) {
				ipCredentials = new HashMap<String, Credentials[]>();
			}
			if (deviceIpList != null) {
				Iterator it = deviceIpList.iterator();
				while (it.hasNext()) {
					String ipAddress = (String) it.next();
					if (ipCredentials != null) {
						ipCredentials.put(ipAddress, credentialList);
					}
					ip2RMOMap.put(ipAddress, rmoId);
				}
			}
			// When deviceIpList is null, a null list is stored for rmoId, so later update and
			// delete calls find no IPs to unmap.
			rmo2IpList.put(rmoId, deviceIpList);
			// If only admin IPs are given, ipCredentials stays empty, but polling still starts on
			// the admin IPs.
			if (ipCredentials == null) {
				devPollStatus.put(rmoId, "CredentialsNotFound");
				devEventReceiveStatus.put(rmoId, "CredentialsNotFound");
			} else {
				// Same trap-credential scan as the single-list overload: the first
				// SnmpTrapCredentials ends the loop.
				for (int i=0; i < credentialList.length; i++) {
					Credentials credentials = credentialList[i];
					if (credentialList[i] instanceof SnmpTrapCredentials ) {
						hasTrapCredential = true;
						break;
					}
				}
				if (hasTrapCredential) {
					eventReceiverMgr.start(Protocol.SNMP, ipCredentials);
					devEventReceiveStatus.put(rmoId, "Started");
				} else {
					devEventReceiveStatus.put(rmoId, "CredentialsNotFound");
				}
				// The device name is the last '/'-separated segment of rmoId and is passed to the
				// poller together with the polling IPs.
				String deviceName = getVCName(rmoId);
				if (enablePolling && credentialList != null) {
					devPollStatus.put(rmoId, "Started");
					if (pollingAttrs != null) {
						PollController pollCtrl = PollController.getInstance();
						pollCtrl.startFrequentPollWithTryout(rmoId, deviceName, pollingIpList, null, pollingInterval, credentialList, pollingAttrs, properties);
					}
				}
			}
		}
	}


	@SuppressWarnings("unchecked")
	public void updateManagedDevice(String rmoId, Vector ipAddressList, Credentials[] credentialList, ArrayList<StatObject> pollingAttrs, int pollingInterval, Properties properties, boolean enablePolling) throws DcmEmsException {
		// Same validation as addManagedDevice: a null or empty IP list, a null rmoId or a missing
		// receiver manager aborts before any change.
		if (eventReceiverMgr == null || ipAddressList == null || rmoId == null || ipAddressList.isEmpty()) {
			throw new DcmEmsException("Error: Could not update the managed device.");
		} else {
			eventReceiverMgr.start(Protocol.SYSLOG, null);
			// Old IPs are detached first: each stops receiving events and loses its rmoId mapping.
			// IPs dropped from the device therefore no longer resolve through getRMOId.
			Vector origIpList = rmo2IpList.get(rmoId);
			if (origIpList != null) {
				Iterator oit = origIpList.iterator();
				while (oit.hasNext()) {
					String origIp = (String) oit.next();
					eventReceiverMgr.stopReceiveEventFromDevice(origIp);
					ip2RMOMap.remove(origIp);
				}
			}

			HashMap<String, Credentials[]> ipCredentials = null;
			// With null credentials, the old IPs stay unmapped, the old list is dropped and
			// polling is stopped.
			if (credentialList == null) {
				rmo2IpList.remove(rmoId);
				PollController.getInstance().stopFrequentPoll(rmoId);
				devPollStatus.put(rmoId, "CredentialsNotFound");
				devEventReceiveStatus.put(rmoId, "CredentialsNotFound");
			} else {
				ipCredentials = new HashMap<String, Credentials[]>();
				Iterator it = ipAddressList.iterator();
				while (it.hasNext()) {
					String ipAddress = (String) it.next();
					if (ipCredentials != null) {
						ipCredentials.put(ipAddress, credentialList);
					}
					ip2RMOMap.put(ipAddress, rmoId);
				}
				boolean hasPollCredential = false;
				boolean hasTrapCredential = false;
				// Because of the else-if, an object that is both a poll and a trap credential
				// counts only as a poll credential.
				for (int i=0; i < credentialList.length; i++) {
					Credentials credentials = credentialList[i];
					if (credentialList[i] instanceof SnmpPollCredentials) {
						hasPollCredential = true;
					} else if (credentialList[i] instanceof SnmpTrapCredentials) {
						hasTrapCredential = true;
					}
				}
				if (hasTrapCredential) {
					eventReceiverMgr.start(Protocol.SNMP, ipCredentials);
					devEventReceiveStatus.put(rmoId, "Started");
				} else {
					String msg = "Failed to start the SNMP trap receiver on: " + rmoId;
					devEventReceiveStatus.put(rmoId, "CredentialsNotFound");
					// The trap failure is written to the TRAP buffer.
					logMessage2CB(TRAP, msg);
				}
				// The new list is recorded only on this path, so an update with null credentials
				// leaves rmoId with no IP list.
				rmo2IpList.put(rmoId, ipAddressList);
				PollController pollCtrl = PollController.getInstance();
				// The previous start time is read before stopFrequentPoll, and it is passed with
				// the interval to waitForNextPolling, which runs before the restart.
				long lastPollingStartTime = pollCtrl.getLastPollingStartTime(rmoId);
				pollCtrl.stopFrequentPoll(rmoId);
				String deviceName = getVCName(rmoId);
				// Polling restarts only with enablePolling and attributes. Otherwise the poll
				// stays stopped and the poll status keeps its earlier value.
				if (enablePolling && credentialList != null && pollingAttrs != null) {
					devPollStatus.put(rmoId, "Started");
					pollCtrl.waitForNextPolling(lastPollingStartTime, pollingInterval);
					pollCtrl.startFrequentPollWithTryout(rmoId, deviceName, ipAddressList, null, pollingInterval, credentialList, pollingAttrs, properties);
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void updateManagedDevice(String rmoId, Vector<String> deviceIpList, Vector<String> adminIpAddressList, Credentials[] credentialList, ArrayList<StatObject> pollingAttrs, Vector<String> rowContents, int pollingInterval, Properties properties, boolean enablePolling) throws DcmEmsException {
		// Unlike the add overload, this message names every null list, even when the other list is
		// present. The exception is still raised only when both lists are null.
		if (eventReceiverMgr == null || (deviceIpList == null && adminIpAddressList == null) || rmoId == null) {
			String msg = "Error: Could not update the managed device: ";
			if (eventReceiverMgr == null) {
				msg += "NULL eventReceiverMgr ";
			}
			if (deviceIpList == null) {
				msg += "NULL deviceIpList ";
			}
			if (adminIpAddressList == null) {
				msg += "NULL adminIpAddressList ";
			}
			if (rmoId == null) {
				msg += "NULL rmoId";
			}
			throw new DcmEmsException(msg);
		} else {
			// deviceName stays null unless admin IPs are given, so polling on device IPs runs
			// without a name.
			String deviceName = null;
			Vector<String> pollingIpList = adminIpAddressList;
			if (adminIpAddressList == null) {
				pollingIpList = deviceIpList;
			}
			eventReceiverMgr.start(Protocol.SYSLOG, null);
			Vector origIpList = rmo2IpList.get(rmoId);
			if (origIpList != null) {
				Iterator oit = origIpList.iterator();
				while (oit.hasNext()) {
					String origIp = (String) oit.next();
					eventReceiverMgr.stopReceiveEventFromDevice(origIp);
					ip2RMOMap.remove(origIp);
				}
			}

			// A null credential array detaches the device: its IP list is dropped, polling stops
			// and both statuses become "CredentialsNotFound". Admin-IP mappings are left in place
			// on this path.
			if (credentialList == null) {
				rmo2IpList.remove(rmoId);
				PollController.getInstance().stopFrequentPoll(rmoId);
				devPollStatus.put(rmoId, "CredentialsNotFound");
				devEventReceiveStatus.put(rmoId, "CredentialsNotFound");
			} else {
				HashMap<String, Credentials[]> ipCredentials = null;
				// Without device IPs, the credential map stays null, and that null map is still
				// passed to the SNMP start when a trap credential exists.
				if (deviceIpList != null) {
					ipCredentials = new HashMap<String, Credentials[]>();
					Iterator it = deviceIpList.iterator();
					while (it.hasNext()) {
						String ipAddress = (String) it.next();
						if (ipCredentials != null) {
							ipCredentials.put(ipAddress, credentialList);
						}
						ip2RMOMap.put(ipAddress, rmoId);
					}
				}
				boolean hasPollCredential = false;
				boolean hasTrapCredential = false;
				for (int i=0; i < credentialList.length; i++) {
					if (credentialList[i] instanceof SnmpPollCredentials) {
						hasPollCredential = true;
					} else if (credentialList[i] instanceof SnmpTrapCredentials) {
						hasTrapCredential = true;
					}
				}
				if (hasTrapCredential) {
					eventReceiverMgr.start(Protocol.SNMP, ipCredentials);
					devEventReceiveStatus.put(rmoId, "Started");
				} else {
					String msg = "Failed to start the SNMP trap receiver on: " + rmoId;
					devEventReceiveStatus.put(rmoId, "CredentialsNotFound");
					logMessage2CB(TRAP, msg);
				}
				// deviceIpList may be null here, which stores a null list for rmoId.
				rmo2IpList.put(rmoId, deviceIpList);
				PollController pollCtrl = PollController.getInstance();
				// This overload stops polling and restarts it without calling waitForNextPolling.
				pollCtrl.stopFrequentPoll(rmoId);
				// Earlier entries for this rmoId are dropped before the current admin IPs are
				// mapped.
				removeAdminIps(rmoId);
				if (adminIpAddressList != null) {
					deviceName = getVCName(rmoId);
					// Each admin IP is stored under IP + "@" + device name. For example, admin IP
					// A with an rmoId ending in "/vc1" becomes key "A@vc1". Null entries are
					// skipped.
					for (String adminIp : adminIpAddressList) {
						if (adminIp != null) {
							adminIpContext2RMO.put(adminIp + "@" + deviceName, rmoId);
						}
					}
				}
				if (enablePolling && credentialList != null && pollingAttrs != null) {
					devPollStatus.put(rmoId, "Started");
					pollCtrl.startFrequentPollWithTryout(rmoId, deviceName, pollingIpList, null, pollingInterval, credentialList, pollingAttrs, properties);
				} 
			}
		}
	}

	/**
	 * All four inputs are required. The previous start time is read before stopping, and
	 * waitForNextPolling runs before the new single-IP poll. The status is set only after
	 * PollController.startFrequentPoll returns, so if that call throws, the status is not updated.
	 */
	public void startFrequentPoll(String rmoId, String ipAddress, Credentials[] credentialList, HashMap<String, MonitorType> pollingAttrs, int pollingInterval, Properties properties) throws DcmEmsException {
		if (rmoId == null || ipAddress == null || credentialList == null || pollingAttrs == null) {
			throw new DcmEmsException("Error: Could not start frequent polling.");
		} else {
			PollController pollCtrl = PollController.getInstance();
			long lastPollingStartTime = pollCtrl.getLastPollingStartTime(rmoId);
			pollCtrl.stopFrequentPoll(rmoId);
			pollCtrl.waitForNextPolling(lastPollingStartTime, pollingInterval);
			pollCtrl.startFrequentPoll(ipAddress, rmoId, null, pollingInterval, credentialList, pollingAttrs, properties);
			devPollStatus.put(rmoId, "Started");
		}
	}

	@Override
	public void startFrequentPoll(String rmoId, Vector<String> adminIpAddressList, Credentials[] credentiaList, ArrayList attributes, Vector rowContents, int pollingInterval, Properties properties) throws DcmEmsException {
		// credentiaList is not checked and is passed on as given. The poll runs on the admin IPs
		// with the device name taken from rmoId.
		if (rmoId == null || adminIpAddressList == null || attributes == null) {
			throw new DcmEmsException("Error: Could not start frequent polling.");
		} else {
			PollController pollCtrl = PollController.getInstance();
			long lastPollingStartTime = pollCtrl.getLastPollingStartTime(rmoId);
			pollCtrl.stopFrequentPoll(rmoId);
			pollCtrl.waitForNextPolling(lastPollingStartTime, pollingInterval);
			String deviceName = getVCName(rmoId);
			pollCtrl.startFrequentPollWithTryout(rmoId, deviceName, adminIpAddressList, null, pollingInterval, credentiaList, attributes, properties);
			devPollStatus.put(rmoId, "Started");
		}
	}

	/**
	 * Removes the status entry rather than setting a value, so a stopped device no longer appears
	 * in getDevicesPollingStatus.
	 */
	public void stopFrequentPoll(String rmoId) throws DcmEmsException {
		PollController pollCtrl = PollController.getInstance();
		pollCtrl.stopFrequentPoll(rmoId);
		devPollStatus.remove(rmoId);
	}

	public PollResults onDemandPoll(Vector<String> targetIpList, Credentials credentials, HashMap<String, MonitorType> attributes, Properties properties) throws DcmEmsException {
		PollResults results = null;
		PollController pollCtrl = PollController.getInstance();
		String targetIp = null;
		// The first matching target in list order wins.
		for (String target : targetIpList) {
			if (pollingIps.contains(target)) {
				targetIp  = target;
				break;
			}
		}
		if (targetIp != null) {
			results = pollCtrl.onDemandPoll(targetIp, credentials, null, attributes, null, properties);
		} else {
			// Otherwise each attribute name becomes a StatObject with its MonitorType and protocol
			// "SNMP", so two names give a two-element list. Only the first element of the returned
			// tryout results is used.
			ArrayList<StatObject> statList = new ArrayList<StatObject>();
			Set nameSet = attributes.keySet();
			Iterator it = nameSet.iterator();
			while (it.hasNext()) {
				String name = (String) it.next();
				StatObject stat = new StatObject();
				stat.setName(name);
				stat.setMonitoringType(attributes.get(name));
				stat.setPollingProtocol("SNMP");
				statList.add(stat);
			}
			PollResults[] resultsList = pollCtrl.onDemandPollWithTryout(null, targetIpList, credentials, null, statList, null, properties);
			results = resultsList[0];
		}
		return results;
	}

	@SuppressWarnings("unchecked")
	public PollResults[] onDemandPoll(String rmoId, Vector<String> deviceIpList, Vector<String> adminIpList, Credentials credentials, ArrayList<StatObject> attributes, Properties properties) throws DcmEmsException {
		PollResults[] results = null;
		PollController pollCtrl = PollController.getInstance();
		Vector<String> pollingIpList = adminIpList;
		String deviceName = null;
		// A device name is derived only when admin IPs are polled, matching the frequent-poll
		// path.
		if (adminIpList == null) {
			pollingIpList = deviceIpList;
		} else {
			deviceName = getVCName(rmoId);
		}
		results = pollCtrl.onDemandPollWithTryout(rmoId, pollingIpList, credentials, deviceName, attributes, null, properties);
		return results;
	}

	@SuppressWarnings("unchecked")
	public void deleteManagedDevice(String rmoId) throws DcmEmsException {
		if (rmoId == null) {
			throw new DcmEmsException("Error: Unable to find the managed device.");
		} else {
			// Teardown runs in this order: stop events and unmap each recorded IP, stop polling,
			// then drop the IP list, the admin mappings and both status entries. An unknown rmoId
			// passes through without error.
			Vector origIpList = rmo2IpList.get(rmoId);
			if (origIpList != null) {
				Iterator oit = origIpList.iterator();
				while (oit.hasNext()) {
					String origIp = (String) oit.next();
					eventReceiverMgr.stopReceiveEventFromDevice(origIp);
					ip2RMOMap.remove(origIp);
				}
			}
			PollController pollCtrl = PollController.getInstance();
			pollCtrl.stopFrequentPoll(rmoId);
			rmo2IpList.remove(rmoId);
			removeAdminIps(rmoId);
			devPollStatus.remove(rmoId);
			devEventReceiveStatus.remove(rmoId);
		}
	}

	/**
	 * Null ids are skipped, and a later registration for an id replaces its adapter.
	 */
	public void registerERLCallBackSyslog(String[] syslogIds, ERLCallBackSyslogHandlerIf adapter) throws DcmEmsException {
		if (adapter == null) {
			throw new DcmEmsException("Error: failed to register the ERL syslog callback.");
		} else {
			for (String syslog : syslogIds) {
				if (syslog != null) {
					registeredSyslogs.put(syslog, adapter);
				}
			}
		}
	}

	public void registerERLCallBackSNMP(String[] trapIds, ERLCallBackSNMPHandlerIf adapter) throws DcmEmsException {
		if (adapter == null) {
			throw new DcmEmsException("Error: failed to register the ERL SNMP callback.");
		} else {
			for (String trap : trapIds) {
				if (trap != null) {
					registeredTraps.put(trap, adapter);
				}
			}
		}
	}

	/**
	 * Ids that are not registered are left as they are, because HashMap.remove ignores absent
	 * keys.
	 */
	public void deRegisterERLCallBackSyslog(String[] syslogIds) throws DcmEmsException {
		for (String syslog : syslogIds) {
			if (syslog != null) {
				registeredSyslogs.remove(syslog);
			}
		}
	}

	public void deRegisterERLCallBackSNMP(String[] trapIds) throws DcmEmsException {
		for (String trap : trapIds) {
			if (trap != null) {
				registeredTraps.remove(trap);
			}
		}
	}

	/**
	 * Returns the shared map itself, not a copy, so changes made by callers or by later updates
	 * are visible both ways.
	 */
	public HashMap<String, String> getDevicesPollingStatus() throws DcmEmsException {
		return devPollStatus;
	}

	/**
	 * Static, so status writers need no instance. A null rmoId is ignored.
	 */
	public static void addDevicePollingStatus(String rmoId, String status) {
		if (rmoId != null) {
			devPollStatus.put(rmoId, status);
		}
	}

	public HashMap<String, String> getDevicesEventReceiveStatus() throws DcmEmsException {
		return devEventReceiveStatus;
	}

	public static void addDeviceEventReceiveStatus(String rmoId, String status) {
		if (rmoId != null) {
			devEventReceiveStatus.put(rmoId, status);
		}
	}

	/**
	 * Vector allows duplicates, and removePollingIp removes only the first occurrence.
	 */
	public static void addPollingIp(String Ip) {
		pollingIps.add(Ip);
	}

	public static void removePollingIp(String Ip) {
		pollingIps.remove(Ip);
	}

	/**
	 * Returns the live Vector, not a copy.
	 */
	public static Vector<String> getPollingIps() {
		return pollingIps;
	}

	/**
	 * Unknown ids return null.
	 */
	public static ERLCallBackSyslogHandlerIf getRegisteredSyslogsHandler(String syslogId) {
		ERLCallBackSyslogHandlerIf registeredSyslogHandler = null;
		if (registeredSyslogs.containsKey(syslogId)) {
			registeredSyslogHandler = registeredSyslogs.get(syslogId);
		}
		return registeredSyslogHandler;
	}

	public static ERLCallBackSNMPHandlerIf getRegisteredTrapHandler(String trapId) {
		ERLCallBackSNMPHandlerIf registeredTrapHandler = null;
		if (registeredTraps.containsKey(trapId)) {
			registeredTrapHandler = registeredTraps.get(trapId);
		}
		return registeredTrapHandler;
	}

	/**
	 * The context name selects the lookup. Without one, the device IP is looked up in ip2RMOMap.
	 * With one, the key is ipAddress + "@" + contextName in adminIpContext2RMO, and a null
	 * ipAddress gives null.
	 */
	public static String getRMOId(String ipAddress, String contextName) {
		String rmoId = null;
		if (contextName == null) {
			if (ip2RMOMap != null) {
				rmoId = ip2RMOMap.get(ipAddress);
			}
		} else if (ipAddress != null && adminIpContext2RMO != null) {
			rmoId = adminIpContext2RMO.get(ipAddress + "@" + contextName);
		}
		return rmoId;
	}

	public static String convertInstanceOId2String(String attribute, String instanceOId) throws DcmEmsException {
		return MonitorDataNormalizer.convertInstanceOId2String(attribute, instanceOId);
	}

	public static void logMessage2CB(String componentName, String msg) {
		// In case the buffers are not initialized
		initCircularBuffers();

		// Unknown component names are dropped without logging. Matching here is case-sensitive,
		// unlike in logMessage2DB.
		if (TRAP.equals(componentName)) {
			trapCB.addToBuffer(msg);
		} else if (SYSLOG.equals(componentName)) {
			syslogCB.addToBuffer(msg);
		} else if (POLLER.equals(componentName)) {
			pollerCB.addToBuffer(msg);
		} else if (CLIPOLLER.equals(componentName)) {
			clipollerCB.addToBuffer(msg);
		}
	}

	public static void logMessage2DB(String facility, short code, Level level, String devId, String msg) {
		// The facility check is case-insensitive. For example, "Trap" passes and is logged under
		// "TRAP" with devId and msg as message arguments, while any other facility is not logged.
		if (POLLER.equalsIgnoreCase(facility) ||  TRAP.equalsIgnoreCase(facility) || SYSLOG.equalsIgnoreCase(facility) || 
				CLIPOLLER.equalsIgnoreCase(facility)) {
			userLog.log(level, devId, facility.toUpperCase(), code, new String[]{devId, msg});
		} 
	}

	private static void removeAdminIps(String rmoId) {
		// Removing through the values iterator deletes the whole map entry, so every admin-IP key
		// mapped to rmoId goes. rmoId must be non-null.
		Iterator<String> it = adminIpContext2RMO.values().iterator();
		while (it.hasNext()) {
			if (rmoId.equals(it.next())) {
				it.remove();
			}
		}
	}

	public static String getVCName(String rmoId) {
		String vcName = null;  
		if (rmoId != null) {
			// Takes the text after the last '/'. For "a/b/vc1", index is 3 and the result is
			// "vc1". With no '/', index is -1 and the whole rmoId is returned.
			int index = rmoId.lastIndexOf('/');
			vcName = rmoId.substring(index + 1);
		}
		return vcName;
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		// Clears and nulls the shared static maps. Because they are static, later getRMOId calls
		// then return null through its null checks.
		ip2RMOMap.clear();
		rmo2IpList.clear();
		adminIpContext2RMO.clear();
		ip2RMOMap = null;
		rmo2IpList = null;
		adminIpContext2RMO = null;
	}
}
