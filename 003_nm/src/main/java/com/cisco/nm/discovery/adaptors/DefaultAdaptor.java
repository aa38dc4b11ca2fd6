/*
 * Discovery adaptor that records results in files. initialize reads the "DefaultAdaptor" entry of
 * the engine's configuration, copies its params into adaptorParams and sets the credential flag.
 * It then creates <root>/output and opens autoflushing writers named devices, processed,
 * discarded, unreachable and status. put and the putAll methods send each DeviceInfo through
 * printDeviceInfo to the matching writer; the seed, global, extra, complete and putStatus
 * callbacks only log or return null. The adaptor is its own status listener and default-credential
 * source. cleanup closes and nulls the writers and clears initialized, so initialize must come
 * before the put calls and may run again after cleanup.
 */
package com.cisco.nm.discovery.adaptors;

import com.cisco.nm.discovery.config.ConfigReader;
import com.cisco.nm.discovery.config.info.Adaptor;
import com.cisco.nm.discovery.config.info.DiscoveryConfigInfo;
import com.cisco.nm.discovery.datacollector.info.InfoIf;
import com.cisco.nm.discovery.deviceinfo.AUSCredentialInfo;
import com.cisco.nm.discovery.deviceinfo.CredentialInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceInfo;
import com.cisco.nm.discovery.deviceinfo.InterfaceInfo;
import com.cisco.nm.discovery.deviceinfo.SNMPv2CredentialInfo;
import com.cisco.nm.discovery.deviceinfo.SNMPv3CredentialInfo;
import com.cisco.nm.discovery.framework.DiscoveryEngineIf;
import com.cisco.nm.discovery.framework.info.DiscoveryStatusInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Default Adaptor implements the ApplicationAdaptorIF interface and
 * prints the device info to the files.
 * 
 *
 */
public class DefaultAdaptor implements ApplicationAdaptorIF, StatusAdaptorIf,
		DefaultCredentialIf {

	/**
	 * Blocks a second initialize; it is set even when opening the files failed, and only cleanup
	 * clears it.
	 */
	private boolean initialized = false;

	private String rootDir = null;

	/**
	 * Each writer stays null until initialize opens it, and stays null if its FileOutputStream
	 * cannot be created; printDeviceInfo then returns without writing.
	 */
	private PrintWriter outDevices;

	private PrintWriter outProcessed;

	private PrintWriter outDiscarded;

	private PrintWriter outUnreachable;

	private PrintWriter outStatus;

	/**
	 * Set only in initialize, and the other methods call it without a null check, so initialize
	 * has to run before any of them.
	 */
	private Log _log;

	/**
	 * Becomes true only when a param named CredentialEnabled (any case) has the value "true" (any
	 * case); nothing in this class sets it back to false, not even cleanup.
	 */
	private boolean isDefaultCredentialEnabled = false;

	/**
	 * The adaptor config's parameters by name; the default credentials are read from them.
	 */
	private HashMap adaptorParams = new HashMap();

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cisco.nm.discovery.adaptors.ApplicationAdaptorIF#initialize(com.cisco.nm.discovery.framework.DiscoveryEngineIf)
	 */
	public void initialize(DiscoveryEngineIf discoveryEngine) {

		// The logger comes first because every check below reports through it.
		_log = LogFactory.getLog(this.getClass().getName());
		if (_log == null)
			return;

		if (_log.isDebugEnabled())
			_log.debug("entering initialize method of DefaultAdaptor");

		// check if already initialized
		if (initialized) {
			// A repeated call logs and returns without reopening or truncating the files.
			if (_log.isErrorEnabled()) {
				_log.error("The adaptor has been initialized");
			}
			return;
		}

		// check the DiscoveryEngineIf
		if (discoveryEngine == null) {
			if (_log.isErrorEnabled()) {
				_log.error("engine paremter is null");
			}
			return;
		}

		// get the DiscoveryConfiguration object of this discovery
		DiscoveryConfigInfo discoveryConfigInfo = discoveryEngine.getConfig();
		// Without a config the method stops before any directory or file is created, leaving
		// initialized false.
		if (discoveryConfigInfo == null) {
			if (_log.isErrorEnabled()) {
				_log
						.error("Failed to get DiscoveryConfigInfo object from the engine");
			}
			return;
		}
		// Check for default Credential

		Adaptor adaptorConfig = ConfigReader.getAdaptorByName("DefaultAdaptor",
				discoveryConfigInfo);
		if (adaptorConfig != null) {
			for (int i = 0; i < adaptorConfig.getParamCount(); i++) {
				// Keys are stored with their exact case, so the lookups in getDefaultCredentials
				// are case-sensitive even though CredentialEnabled is matched ignoring case; a
				// repeated name keeps the last value.
				adaptorParams.put(adaptorConfig.getParam(i).getName(), adaptorConfig.getParam(i).getValue());
				if (adaptorConfig.getParam(i).getName().equalsIgnoreCase(
						"CredentialEnabled")) {
					if (adaptorConfig.getParam(i).getValue()
							.equalsIgnoreCase("true")) {
						isDefaultCredentialEnabled = true;
						if (_log.isDebugEnabled()) {
							_log
									.debug("Default credentials will be provided by the Default Adaptor");
						}
					}
				}
			}
		}

		// get the root directory from the configuration
		rootDir = discoveryConfigInfo.getRootDirectory();
		// Reached after the params are loaded, so the credentials stay available even when no root
		// directory is configured and no files are opened.
		if (rootDir == null || rootDir.length() == 0) {
			if (_log.isErrorEnabled()) {
				_log.error("Failed to get the root directory from configuration");
			}
			return;
		}

		// create the root directory if it does not exist
		File rootDirObj = new File(rootDir);

		// mkdir creates only the last path level, so a missing parent makes it fail; the method
		// only logs and goes on, and the file opens below then fail.
		if (!rootDirObj.exists()) {
			// try to create it
			if (!rootDirObj.mkdir()) {
				if (_log.isErrorEnabled()) {
					_log.error("Failed to create root directory: " + rootDir);

					// not return here
				}
			}

		}

		// create the output directory if it does not exist
		String rootPath = rootDir;
		// The separator is added only when missing, so "/data" and "/data/" both lead to
		// "/data/output".
		if (!rootPath.endsWith(File.separator)) {
			rootPath = rootPath + File.separator;
		}

		// the output directory
		String outDir = rootPath + "output";

		File outDirObj = new File(outDir);

		if (!outDirObj.exists()) {
			// try to create it
			if (!outDirObj.mkdir()) {
				if (_log.isErrorEnabled()) {
					_log.error("Failed to create output directory: " + outDir);

					// not return here
				}
			}

		}

		// The trailing separator lets the file names be appended directly, e.g.
		// "/data/output/devices".
		outDir = outDir + File.separator;

		// create the output file and output message
		try {

			if (_log.isDebugEnabled()) {
				_log.debug("creating output files" + outDir
						+ "devices, processed etc");
			}
			// FileOutputStream truncates an existing file, so each initialize starts the output
			// afresh; the true flag flushes on every println.
			outDevices = new PrintWriter(new FileOutputStream(outDir
					+ "devices"), true);
			outProcessed = new PrintWriter(
					new FileOutputStream(outDir + "processed"), true);
			outDiscarded = new PrintWriter(new FileOutputStream(outDir
					+ "discarded"), true);
			outUnreachable = new PrintWriter(new FileOutputStream(outDir
					+ "unreachable"), true);
			outStatus = new PrintWriter(new FileOutputStream(outDir + "status"),
					true);
			if (_log.isDebugEnabled()) {
				_log.debug("All output files are created");
			}
		} catch (FileNotFoundException fe) {

			// A failed open leaves this writer and all later ones null, yet the adaptor still
			// marks itself initialized below.
			if (_log.isErrorEnabled())
				_log.error("Failed to create file.\n" + fe.getMessage());
			fe.printStackTrace();
			// do not return here

		} catch (SecurityException se) {
			if (_log.isErrorEnabled())
				_log.error("Failed to pass security check when reating file.\n"
						+ se.getMessage());
			se.printStackTrace();
		}
		initialized = true;
		if (_log.isDebugEnabled())

			_log.debug("exiting initialize method of DefaultAdaptor");

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cisco.nm.discovery.adaptors.ApplicationAdaptorIF#cleanup()
	 */
	public void cleanup() {
		// Close all streams

		try {
			// If a writer is null, the exception is caught below and the writers after it in this
			// sequence are not closed; the fields are nulled in every case.
			outDevices.close();
			outProcessed.close();
			outDiscarded.close();
			outUnreachable.close();
			outStatus.close();

		} catch (Throwable t) {
			if (_log.isErrorEnabled()) {
				_log.error("Error when closing file");
			}
		}

		// With the writers nulled, later put calls write nothing, because printDeviceInfo returns
		// early on a null writer.
		outDevices = null;
		outProcessed = null;
		outDiscarded = null;
		outUnreachable = null;
		outStatus = null;
		rootDir = null;
		// Clearing the flag lets initialize run again and reopen the files.
		initialized = false;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cisco.nm.discovery.adaptors.ApplicationAdaptorIF#getName()
	 */
	@Override
	public String getName() {
		if (_log.isDebugEnabled())
			_log.debug("getName() called");
		return "DefaultAdaptor";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cisco.nm.discovery.adaptors.ApplicationAdaptorIF#getGlobal()
	 */
	@Override
	public DeviceInfo[] getGlobal() {
		if (_log.isDebugEnabled())
			_log.debug("getGlobal() called");
		// Null means no global devices are supplied to limit the discovery.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cisco.nm.discovery.adaptors.ApplicationAdaptorIF#getSeed()
	 */
	@Override
	public DeviceInfo[] getSeed() {

		if (_log.isDebugEnabled())
			_log.debug("getSeed() called");
		// Null means this adaptor supplies no seed devices.
		return null;
	}

	/**
	 * print discover status info
	 * 
	 * @param info
	 * 
	 */
	private void printStatusInfor(DiscoveryStatusInfo info, PrintWriter out) {
		// check parameters
		if (info == null || out == null) {
			if (_log.isDebugEnabled()) {
				_log.debug("invalid params");
			}
			return;
		}

		if (_log.isDebugEnabled()) {
			_log.debug(" writing status info ");
		}

		// PrintWriter does not throw on I/O errors, so the catch covers exceptions from the info
		// getters; a failure there leaves a partial block in the file.
		try {
			out
					.println("-----------------------------------------------------");
			out.println("Number of managed devices found: "
					+ info.getNoManagDev());
			out.println("Number of unmanaged devices found: "
					+ info.getNoUnManagDev());
			out.println("Number of discarded devices: "
					+ info.getNoDiscardedDev());

			out.println("Number of managed devices as Ping Success: "
					+ info.getNoDevPingSuc());
			out.println("Number of managed devices as SNMP success: "
					+ info.getNoDevSNMPSuc());

			out.println("Number of managed devices found by CDP: "
					+ info.getNoDevFoundCDP());

			out.println("Number of managed devices found by PINGHOP: "
					+ info.getNoDevFoundPINGHOP());

			out.println("Number of managed devices found by PINGSWEEP: "
					+ info.getNoDevFoundPINGSWEEP());

			out.println("Number of managed devices found by OSPF: "
					+ info.getNoDevFoundOSPF());
			out.println("Number of managed devices found by BGP: "
					+ info.getNoDevFoundBGP());

			out.println("Number of managed devices found by Routing Table: "
					+ info.getNoDevFoundRT());
			out.println("Number of managed devices found by ARP: "
					+ info.getNoDevFoundARP());
			out.println("Start Time: " + info.getStartTime());
			out.println("Complete time: " + info.getCompletedTime());
			out.println("Is runing: " + info.isIsRunning());
		} catch (Exception e) {
			if (_log.isErrorEnabled()) {
				e.printStackTrace();
				_log.error("error writing the message :" + e);
			}
		}

		if (_log.isDebugEnabled()) {
			_log.debug("completed writing status info ");
		}

	}

	/**
	 * print device info
	 * 
	 * @param dev
	 * 
	 */

	private void printDeviceInfo(DeviceInfo dev, PrintWriter out) {
		// check parameters
		if (dev == null || out == null) {
			if (_log.isDebugEnabled()) {
				_log.debug("invalid params");
			}
			return;
		}

		if (_log.isDebugEnabled()) {
			_log.debug(" writing device info for device : " + dev);
		}

		// The block opens with a dashed separator, so entries in a file can be told apart.
		try {
			out
					.println("-----------------------------------------------------");
			out.println("IP Address: " + dev.getIPAddress());
			out.println("sysObjectID: " + dev.getSysObjectID());
			out.println("sysName: " + dev.getSysName());
			out.println("sysLocation: " + dev.getSysLocation());
			out.println("DNSName: " + dev.getDNSName());
			out.println("Preferred Mnmgt IP "
					+ dev.getPreferredManagementIPAddress());
			out.println("The Device is found by " + dev.getDeviceFoundMethod());
			out.println("DeviceID: " + dev.getDeviceID());

			if (dev.getData() != null) {
				out.println("DeviceData available ");
			} else {
				out.println("DeviceData NOT available ");
			}
			Vector vecCred = dev.getCredentialInfos();
			// The loop stops at the first null element, so credentials after a null entry are not
			// printed; a null vector prints none.
			for (int i = 0; vecCred != null && i < vecCred.size()
					&& vecCred.get(i) != null; i++) {
				CredentialInfo cred = (CredentialInfo) vecCred.get(i);
				out.println("Credential " + i + " of Type : " + cred.getType()
						+ " = " + cred.toString());
			}

			if (dev.getAllInterfaces() != null) {
				InterfaceInfo[] itfInfos = dev.getAllInterfaces();

				for (int i = 0; i < itfInfos.length; i++) {
					InterfaceInfo itfi = itfInfos[i];
					out.println("Intface: " + itfi.getIfIndex() + " name "
							+ itfi.getInterfaceName());
					// get all IP address
					InetAddress[] ips = itfi.getAllIpAddress();
					// Null address arrays are skipped; each address prints in InetAddress form,
					// "hostname/literal".
					if (ips != null) {
						for (int j = 0; j < ips.length; j++) {
							out.println("ip " + j + ":" + ips[j]);
						}
					}
				}

			}
			if (dev.getFilterReason() != null) {
				out.println("Filter Reason : " + dev.getFilterReason());
			}
		} catch (Exception e) {
			if (_log.isErrorEnabled()) {
				e.printStackTrace();
				_log.error("error writing the message :" + dev + e);
			}
		}

		if (_log.isDebugEnabled()) {
			_log.debug("completed writing device info for device : " + dev);
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cisco.nm.discovery.adaptors.ApplicationAdaptorIF#put(com.cisco.nm.discovery.deviceinfo.DeviceInfo)
	 */
	public synchronized void put(DeviceInfo deviceInfo) {
		// synchronized serializes single put calls on this adaptor; the putAll methods are not
		// synchronized.
		printDeviceInfo(deviceInfo, outDevices);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cisco.nm.discovery.adaptors.ApplicationAdaptorIF#putAllProcessed(com.cisco.nm.discovery.deviceinfo.DeviceInfo[])
	 */
	public void putAllProcessed(DeviceInfo[] processedDevices) {
		for (int i = 0; i < processedDevices.length; i++) {
			// Null elements are passed to printDeviceInfo, which logs them and skips them.
			printDeviceInfo(processedDevices[i], outProcessed);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cisco.nm.discovery.adaptors.ApplicationAdaptorIF#putAllUnreachable(com.cisco.nm.discovery.deviceinfo.DeviceInfo[])
	 */
	public void putAllUnreachable(DeviceInfo[] unreachableDevices) {
		for (int i = 0; i < unreachableDevices.length; i++) {
			printDeviceInfo(unreachableDevices[i], outUnreachable);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cisco.nm.discovery.adaptors.ApplicationAdaptorIF#putAllDiscarded(com.cisco.nm.discovery.deviceinfo.DeviceInfo[])
	 */
	public void putAllDiscarded(DeviceInfo[] discardedDevices) {
		for (int i = 0; i < discardedDevices.length; i++) {
			printDeviceInfo(discardedDevices[i], outDiscarded);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cisco.nm.discovery.adaptors.ApplicationAdaptorIF#putExtra(java.lang.Object[])
	 */
	public void putExtra(Object[] extraInfo) {
		if (_log.isDebugEnabled())
			_log.debug("putExtra() called");

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cisco.nm.discovery.adaptors.ApplicationAdaptorIF#complete(com.cisco.nm.discovery.framework.info.DiscoveryStatusInfo)
	 */
	public void complete(DiscoveryStatusInfo statusInfo) {
		if (_log.isDebugEnabled())
			_log.debug("complete() called");

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cisco.nm.discovery.adaptors.ApplicationAdaptorIF#getStatusListener()
	 */
	public StatusAdaptorIf getStatusListener() {
		if (_log.isDebugEnabled())
			_log.debug("getStatusListener() called");
		// The adaptor serves as its own listener, so status updates reach putStatus, which only
		// logs them at debug level.
		return this;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cisco.nm.discovery.adaptors.StatusAdaptorIf#putStatus(com.cisco.nm.discovery.framework.info.DiscoveryStatusInfo)
	 */
	public void putStatus(DiscoveryStatusInfo statusInfo) {
		if (_log.isDebugEnabled())
			_log.debug("putStatus() called " + statusInfo.toString());
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cisco.nm.discovery.adaptors.DefaultCredentialIf#isProvidingDefaultCredentails()
	 */
	public boolean isProvidingDefaultCredentails() {

		if (_log.isDebugEnabled()) {
			_log.debug("isProvidingDefaultCredentails() called");
		}

		// Reflects only the CredentialEnabled param read in initialize; before initialize, or
		// without that param, it is false.
		return isDefaultCredentialEnabled;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cisco.nm.discovery.adaptors.DefaultCredentialIf#getDefaultCredentials(com.cisco.nm.discovery.deviceinfo.DeviceInfo)
	 */
	public CredentialInfo[] getDefaultCredentials(DeviceInfo dev) {

		if (dev == null || dev.getIPAddress() == null) {
			return null;
		}
		return getDefaultCredentials(dev.getIPAddress().getHostAddress());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cisco.nm.discovery.adaptors.DefaultCredentialIf#getDefaultCredentials(java.lang.String)
	 */
	public CredentialInfo[] getDefaultCredentials(String ipAddress) {

		// A new array holding the same three credentials is built on every call, whatever the
		// address, from the adaptor parameters SNMPv3UserId and SNMPv3Password, SNMPv2ROCommunity
		// and SNMPv2RWCommunity, AUSUserName and AUSPassword. One whose parameters are missing is
		// not valid, and the callers pass over it. The order is SNMPv3, SNMPv2, then AUS.
		SNMPv3CredentialInfo cred = new SNMPv3CredentialInfo((String) adaptorParams.get("SNMPv3UserId"),
				(String) adaptorParams.get("SNMPv3Password"));
		SNMPv2CredentialInfo cred1 = new SNMPv2CredentialInfo((String) adaptorParams.get("SNMPv2ROCommunity"),
				(String) adaptorParams.get("SNMPv2RWCommunity"), 3, 5);
		AUSCredentialInfo cred2 = new AUSCredentialInfo((String) adaptorParams.get("AUSUserName"),
				(String) adaptorParams.get("AUSPassword"));
		CredentialInfo[] creds = new CredentialInfo[3];
		creds[0] = cred;
		creds[1] = cred1;
		creds[2] = cred2;
		return creds;
	}

	/**
	 * 
	 * method to print data collector module data to the output files
	 * 
	 */
	public void printModuleData(Hashtable moduleData, PrintWriter out) {
		// Writes debug markers and one line per entry to the given writer; the writer must not be
		// null.
		out.println("Inside printModuleData");
		if (moduleData != null) {
			out.println("moduleData not null");
			Enumeration moduleKeys = moduleData.keys();
			while (moduleKeys.hasMoreElements()) {
				out.println("inside FOR loop");
				// Keys are cast to String and values to InfoIf, so an entry of another type throws
				// ClassCastException, and a null value throws on toString.
				String KeyName = (String) moduleKeys.nextElement();
				InfoIf data = (InfoIf) moduleData.get(KeyName);
				out.println("---DataName= " + KeyName + " , Value = -----> "
						+ data.toString());
			}
		}

	}
}
