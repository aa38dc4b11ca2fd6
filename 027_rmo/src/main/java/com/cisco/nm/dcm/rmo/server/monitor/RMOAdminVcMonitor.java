/*
 * Adds two run-time commands to the admin virtual context's monitor, on top of those the
 * RMOVcMonitor handler already serves. One command returns the cached system-info data set for the
 * context. The other builds a table of maximum resource values: it looks up the context's platform
 * in the global index table, picks one of three static per-platform default tables, then adds
 * entries to a copy of it from the license rows in the cached system-info data. The static tables
 * are filled once in the static initializer and are read here only through clones. Any command not
 * matched is passed to the parent handler.
 */
package com.cisco.nm.dcm.rmo.server.monitor;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.SystemUser;
import com.cisco.nm.dcm.cs.platform.monitor.manager.MonitorPool;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.rmo.server.services.index.IndexTableManager;

import java.util.Iterator;

import javax.naming.NamingException;

public class RMOAdminVcMonitor extends RMOVcMonitor {
	/**
	 * DEVINF_HOSTNAME               - hostname of the device
	 */
	public static final String DEVINF_HOSTNAME = "Host Name";

	/**
	 *DEVINF_DEV_UPTIME    		    - device uptime
	 */
	public static final String DEVINF_DEV_UPTIME = "Device Uptime";

	/**
	 * DEVINF_DEV_TYPE                - device model
	 */
	public static final String DEVINF_DEV_TYPE = "Device Type";

	/**
	 * DEVINF_SLOTNUM                 - slot in which it is inserted
	 */
	public static final String DEVINF_SLOTNUM = "Slot Number";

	/**
	 * DEVINF_CONTEXTS                - number of virtual contexts
	 */
	public static final String DEVINF_CONTEXTS = "Number of Contexts";

	/**
	 * DEVINF_SOFTWARE_VER            - software version
	 */
	public static final String DEVINF_SOFTWARE_VER = "Software Version";



	/**
	 * DEVINF_LOADER_VER              - loader version
	 */
	public static final String DEVINF_LOADER_VER = "Loader Version";

	/**
	 * DEVINF_LAST_BOOT               - last reboot reason
	 */
	public static final String DEVINF_LAST_BOOT = "Last Boot Reason";

	/**
	 * DEVINF_LAST_POLL               - last polled time
	 */
	public static final String DEVINF_LAST_POLL = "Last Polled";

	/**
	 * DEVINF_CPU_USAGE               - CPU usage in device
	 */
	public static final String DEVINF_CPU_USAGE = "CPU Usage";

	/**
	 * DEVINF_MEM_TOTAL               - total system memory in device
	 */
	public static final String DEVINF_MEM_TOTAL = "Total Memory";

	/**
	 * DEVINF_MEM_FREE                - free memory in device
	 */
	public static final String DEVINF_MEM_FREE = "Free Memory";

	/**
	 * DEVINF_MEM_SHARED              - shared memory in device
	 */
	public static final String DEVINF_MEM_SHARED = "Shared Memory";

	/**
	 * DEVINF_MEM_BUFFERS             - buffers in device
	 */
	public static final String DEVINF_MEM_BUFFERS = "Buffered Memory";

	/**
	 * DEVINF_MEM_CACHED              - caching in device
	 */
	public static final String DEVINF_MEM_CACHED = "Cached Memory";

	/**
	 * My state info
	 */
	public static final String HA_MY_STATE = "My State";

	/**
	 * Peer state info
	 */
	public static final String HA_PEER_STATE = "Peer State";

	/**
	 * My Ip address info
	 */
	public static final String HA_MY_IP = "My IP";

	/**
	 * Peer IP address info
	 */
	public static final String HA_PEER_IP = "Peer IP";

	/**
	 * Software compatiblity of the HA
	 */
	public static final String HA_SW_COMPATABILITY = "Software Compatibility";

	/**
	 * License compatiblity of the HA
	 */
	public static final String HA_LIC_COMPATABILITY = "License Compatibility";

	/**
	 * number of FT groups
	 */
	public static final String HA_NUM_FT_GRPS = "No. of FT Groups";

	/**
	 * The number of heartbeats transmitted
	 */
	public static final String HA_NUM_HEARTBEATS_OUT = "No. of Heartbeats Transmitted";

	/**
	 *  The number of heartbeats received
	 */
	public static final String HA_NUM_HEARTBEATS_IN = "No. of Heartbeats Received";

	/**
	 * License table
	 */
	public static final String LIC_TABLE = "LicenseStatus";

	/**
	 * feature
	 */
	public static final String LIC_COL_FEATURE = "Feature";

	/**
	 * allowed value
	 */
	public static final String LIC_COL_ALLOWED = "Allowed";

	/**
	 * Default maximum values per resource key, stored as strings, one table per platform. The ACE1
	 * table is used for platform ACE1 and the ACE2 table for ACE2; the ACE4710 table is used for
	 * any other platform string, so it is also the fallback.
	 */
	public static DataSet ACE1MaxResourceValues = new DataSet();
	public static DataSet ACE2MaxResourceValues = new DataSet();
	public static DataSet ACE4710MaxResourceValues = new DataSet();

	static {
		ACE1MaxResourceValues.put("ru-conc-connections", "8000000");
		ACE1MaxResourceValues.put("ru-mgmt-connections", "5000");
		ACE1MaxResourceValues.put("ru-proxy-connections", "1048574");
		ACE1MaxResourceValues.put("ru-xlates", "1048574");
		ACE1MaxResourceValues.put("ru-sticky", "4194304");
		ACE1MaxResourceValues.put("ru-bandwidth", "500000000");
		ACE1MaxResourceValues.put("ru-connection-rate", "1000000");
		ACE1MaxResourceValues.put("ru-ssl-connections-rate", "1000");
		ACE1MaxResourceValues.put("ru-mgmt-traffic-rate", "125000000");
		ACE1MaxResourceValues.put("ru-mac-miss-rate", "2000");
		ACE1MaxResourceValues.put("ru-inspect-conn-rate", "6000");
		ACE1MaxResourceValues.put("ru-acl-memory", "78610432");
		ACE1MaxResourceValues.put("ru-regexp", "1048576");
		ACE1MaxResourceValues.put("ru-syslog-buffer", "4194304");
		ACE1MaxResourceValues.put("ru-syslog-rate", "3000");

		// Holds the same keys as the ACE1 table plus ru-throughput; only ru-proxy-connections and
		// ru-syslog-rate have different values.
		ACE2MaxResourceValues.put("ru-conc-connections", "8000000");
		ACE2MaxResourceValues.put("ru-mgmt-connections", "5000");
		ACE2MaxResourceValues.put("ru-proxy-connections", "524286");
		ACE2MaxResourceValues.put("ru-xlates", "1048574");
		ACE2MaxResourceValues.put("ru-sticky", "4194304");
		ACE2MaxResourceValues.put("ru-bandwidth", "500000000");
		ACE2MaxResourceValues.put("ru-throughput","500000000");
		ACE2MaxResourceValues.put("ru-connection-rate", "1000000");
		ACE2MaxResourceValues.put("ru-ssl-connections-rate", "1000");
		ACE2MaxResourceValues.put("ru-mgmt-traffic-rate", "125000000");
		ACE2MaxResourceValues.put("ru-mac-miss-rate", "2000");
		ACE2MaxResourceValues.put("ru-inspect-conn-rate", "6000");
		ACE2MaxResourceValues.put("ru-acl-memory", "78610432");
		ACE2MaxResourceValues.put("ru-regexp", "1048576");
		ACE2MaxResourceValues.put("ru-syslog-buffer", "4194304");
		ACE2MaxResourceValues.put("ru-syslog-rate", "100000");

		// Lacks ru-throughput but adds ru-acc-connections and ru-http-comp-rate, which the other
		// two tables do not have.
		ACE4710MaxResourceValues.put("ru-conc-connections", "2000000");
		ACE4710MaxResourceValues.put("ru-mgmt-connections", "5000");
		ACE4710MaxResourceValues.put("ru-proxy-connections", "262143");
		ACE4710MaxResourceValues.put("ru-xlates", "65535");
		ACE4710MaxResourceValues.put("ru-sticky", "65535");
		ACE4710MaxResourceValues.put("ru-bandwidth", "125000000");
		ACE4710MaxResourceValues.put("ru-connection-rate", "1000000");
		ACE4710MaxResourceValues.put("ru-ssl-connections-rate", "1000");
		ACE4710MaxResourceValues.put("ru-mgmt-traffic-rate", "125000000");
		ACE4710MaxResourceValues.put("ru-mac-miss-rate", "2000");
		ACE4710MaxResourceValues.put("ru-inspect-conn-rate", "6000");
		ACE4710MaxResourceValues.put("ru-acl-memory", "34111488");
		ACE4710MaxResourceValues.put("ru-regexp", "1048576");
		ACE4710MaxResourceValues.put("ru-syslog-buffer","4194304" );
		// This key matches the ACE1 and ACE2 "ru-syslog-rate" key.
		ACE4710MaxResourceValues.put("ru-syslog-rate", "3000");
		// The default of 5 is the same value as the Web Optimization license value that
		// getMaxResourceUsageValue leaves unchanged.
		ACE4710MaxResourceValues.put("ru-acc-connections","5");
		ACE4710MaxResourceValues.put("ru-http-comp-rate","26214400");


	}

	/**
	 * @param nodeId
	 * @param arg
	 */
	public RMOAdminVcMonitor(String nodeId, String arg) {
		super(nodeId, arg);
	}

	@Override
	protected MgmtCmdHandler getClassCmdHandler() {
		return new AdminVcMonitorCmdHandler(this);
	}

	public static class AdminVcMonitorCmdHandler extends VcMonitorCmdHandler {

		/**
		 * @param rmo
		 */
		public AdminVcMonitorCmdHandler(RMOBase rmo) {
			super(rmo);
		}

		@Override
		protected void processCustomMgmtCmd(MgmtCommandEvent.Request req, MgmtCommandEvent.Response resp)
				throws MgmtException, NamingException, ModelException {

			// Commands are matched by exact, case-sensitive equality. Everything else goes to
			// VcMonitorCmdHandler, so the parent's commands keep working.
			String inCmd = req.getCommand();

			// run-time attribute cmd handlers
			if (inCmd.equals("show system-view")) {
				resp.setAttrSet(onCmdShowSystemView(req));
			} else if (inCmd.equals("show max-resource-usage") ) {
				resp.setAttrSet(getMaxResourceUsageValue());
			} else {
				super.processCustomMgmtCmd(req, resp);
			}

		}

		/**
		 * Handles the command "show system-view"
		 *
		 * @param req
		 *            - request event
		 * @return - response with property set
		 * @throws MgmtException
		 */
		protected DataSet onCmdShowSystemView(MgmtCommandEvent.Request req) throws MgmtException {
			// Reads the data set stored under system-info-data in the monitor pool's memory for
			// this container. getMaxResourceUsageValue reads its license table from this same data
			// set.
			return MonitorPool.getInstance().getDataInContainerMemory(
					getContainerId(), "system-info-data");
		}

		/**
		 * @return DataSet containing maximum resource usage values
		 * @throws MgmtException
		 */
		public DataSet getMaxResourceUsageValue() throws MgmtException {
			DataSet maxvalues = new DataSet();
			// The whole method runs in one try block. Any failure, including a
			// NullPointerException from a null platform or feature name, is rethrown as a
			// CmdExecException that names the container.
			try {
				// get the platform type from the global index table
				DataTable vcInfo = IndexTableManager.getInstance().query(
						IndexTableManager.VCTable, ("id="
								+ getContainerId()),
								(new SecInfo(SystemUser.getLoginName())));

				Iterator itr = vcInfo.getRowIndexes().iterator();
				// vcId stays null when the query returns no rows.
				String vcId = null;

				// the last row id is used
				while (itr.hasNext()) {
					vcId = (String) itr.next();
				}
				// platformType drives both the choice of table and the license checks. All
				// comparisons against it ignore case, so "ace2" selects the ACE2 table.
				String platformType = (String) vcInfo.getRowColumn(vcId,
				"DevicePlatform");

				DataSet systemInfo = MonitorPool.getInstance()
				.getDataInContainerMemory(getContainerId(),"system-info-data");
				DataTable licTable = null;
				String bandwidth_lic = null;
				String http_comp_lic = null;
				String ssl_tps_lic = null;
				String web_opt_lic = null;
				// With no cached system info or no license table, all four license values stay
				// null, and the chosen platform defaults are returned without extra entries.
				if (systemInfo != null) {
					licTable = systemInfo.getTableObject(RMOAdminVcMonitor.LIC_TABLE);
					if (licTable != null) {
						Iterator sitr = licTable.getRowIndexes().iterator();
						while (sitr.hasNext()) {
							String rowId = (String) sitr.next();
							String feature_name = (String) licTable.getRowColumn(rowId, RMOAdminVcMonitor.LIC_COL_FEATURE);
							// Feature names are matched by case-sensitive substring in this order,
							// and each row sets at most one value; a later row that matches the
							// same substring overwrites the earlier one. The Allowed value is
							// trimmed first, so " 4 " becomes "4" before the comparisons below.
							if (feature_name.indexOf("bandwidth") != -1) {
								bandwidth_lic = (String) licTable.getRowColumn(rowId, RMOAdminVcMonitor.LIC_COL_ALLOWED);
								bandwidth_lic = bandwidth_lic.trim();
							}
							else if (feature_name.indexOf("Compression") != -1) {
								http_comp_lic = (String) licTable.getRowColumn(rowId, RMOAdminVcMonitor.LIC_COL_ALLOWED);
								http_comp_lic = http_comp_lic.trim();
							}
							else if (feature_name.indexOf("SSL") != -1) {
								ssl_tps_lic = (String) licTable.getRowColumn(rowId, RMOAdminVcMonitor.LIC_COL_ALLOWED);
								ssl_tps_lic = ssl_tps_lic.trim();
							}
							else if (feature_name.indexOf("Web Optimization") != -1) {
								web_opt_lic = (String) licTable.getRowColumn(rowId, RMOAdminVcMonitor.LIC_COL_ALLOWED);
								web_opt_lic = web_opt_lic.trim();
							}

						}
					}
				}

				// The clone keeps the license-driven puts below out of the shared static table.
				if ("ACE1".compareToIgnoreCase(platformType) == 0)
					maxvalues = (DataSet) ACE1MaxResourceValues.clone();
				else if ("ACE2".compareToIgnoreCase(platformType) == 0)
					maxvalues = (DataSet) ACE2MaxResourceValues.clone();
				else
					maxvalues = (DataSet) ACE4710MaxResourceValues.clone();


				// On ACE1 or ACE2, any bandwidth license other than "4" adds a "bandwidth" entry
				// of 2000000000. On other platforms, any license other than "1" adds 250000000.
				// The entry goes under its own key "bandwidth", and "ru-bandwidth" keeps its
				// default.
				if (("ACE1".compareToIgnoreCase(platformType) == 0) || ("ACE2".compareToIgnoreCase(platformType) == 0)) {
					if (bandwidth_lic != null) {
						if (bandwidth_lic.compareToIgnoreCase("4") != 0)
							maxvalues.put("bandwidth","2000000000");
					}
				}
				else {
					if (bandwidth_lic != null) {
						if (bandwidth_lic.compareToIgnoreCase("1") != 0)
							maxvalues.put("bandwidth","250000000");
					}
				}

				// SSL license
				if (ssl_tps_lic != null) {
					// An SSL license other than "1000" is copied as-is under "ssl-connections
					// rate". For example, "5000" yields that key with value "5000". "1000" is the
					// ru-ssl-connections-rate default in every table, and it adds nothing.
					if (ssl_tps_lic.compareToIgnoreCase("1000") != 0)
						maxvalues.put("ssl-connections rate",ssl_tps_lic);
				}

				// Only a platform equal to ACE4710, ignoring case, gets these two entries,
				// although other unknown platforms also received the ACE4710 table. A compression
				// license other than "25" gets six zeros appended, so "50" becomes "50000000"
				// under "http-comp rate". A Web Optimization license other than "5" is copied
				// under "acc-connections".
				if ("ACE4710".compareToIgnoreCase(platformType) == 0) {
					if (http_comp_lic != null && http_comp_lic.compareToIgnoreCase("25") != 0)
						maxvalues.put("http-comp rate", http_comp_lic+"000000");

					if (web_opt_lic != null) {
						if (web_opt_lic.compareToIgnoreCase("5") != 0)
							maxvalues.put("acc-connections",web_opt_lic);
					}

				}

				return maxvalues;
			} catch (Exception ex) {
				// The caught exception is passed as the cause. The message text is the same
				// whichever step failed.
				throw new MgmtException.CmdExecException(
						"Unable to find vc info in Index manager for "
						+ getContainerId(), ex);
			}


		}
	}
}
