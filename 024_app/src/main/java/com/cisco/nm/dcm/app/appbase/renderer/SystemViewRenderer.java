/*
 * Builds the text body of a system view, either for one device or, through getSystemView_DG, for
 * every device of a group. For a single device it resolves the device id and its configuration,
 * fetches one batch of stats as a map from stat name to a map of instance to value, and fills
 * Packer sections (Device Information, License Status, High Availability, Module Info) chosen by
 * the external object type and by the bean's own object type. Each Packer line is built from
 * labels and values joined with FIELD, and each section is rendered with the formatted poll time.
 * The group view does one stats fetch per device and titles its table with the newest timestamp
 * found.
 */
package com.cisco.nm.dcm.app.appbase.renderer;

import com.cisco.nm.dcm.app.appbase.beans.StatsHelperBean;
import com.cisco.nm.dcm.cs.framework.util.model.DateUtil;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Renderer for the system view of a device or device group.
 *
 */
public class SystemViewRenderer extends Renderer {
	
	// device view
	private static final String HOST_NAME = "sysName";
	/**
	 * Each constant below is a stat name used as a key into the map filled by getStatsOrderByStat;
	 * the value under it is a map from instance to value, or null when the stat was not returned.
	 */
	private static final String DEV_UPTIME = "sysUpTime";
	private static final String DEV_LOADER_VER = "entPhysicalFirmwareRev";
	private static final String DEV_SW_VER = "entPhysicalSoftwareRev";
	private static final String DEV_LAST_BOOT = "ver-last-boot-reason";
	// cpu/mem
	private static final String CPU_USAGE = "cpmCPUTotal1minRev";
	/**
	 * Memory stats are passed as whole instance maps to pacValueRecursive or getValueRecursive
	 * with the unit "kbytes", not read as a single value.
	 */
	private static final String MEM_TOTAL = "ver-total-memory";
	private static final String MEM_FREE = "ver-free-memory";
	private static final String MEM_SHARE = "ver-share-memory";
	private static final String MEM_BUFFER = "ver-buffer-memory";
	private static final String MEM_CACHE = "ver-cache-memory";
	// ft
	private static final String HA_MY_STATE = "ft-my-state";
	private static final String HA_PEER_STATE = "ft-peer-state";
	private static final String HA_MY_IP = "ft-my-ip";
	private static final String HA_PEER_IP = "ft-peer-ip";
	private static final String HA_SW_COMPAT = "ft-software-compatibility";
	private static final String HA_LIC_COMPAT = "ft-license-compatibility";
	private static final String HA_FT_GROUPS = "ft-num-groups";
	private static final String HA_HEARTBEATS_TR = "ft-num-tx-heartbeat";
	private static final String HA_HEARTBEATS_RC = "ft-num-rx-heartbeat";
	// lic
	private static final String LIC_FEATURE = "lic-max-usages";
	
	// csm
	private static final String CSM_DEV_LOADER_VER = "moduleHwVersion";
	private static final String CSM_DEV_SW_VER = "moduleSwVersion";
	
	// csm ha modular
	private static final String CSM_HA_GROUP_ID = "cslbxFtGroupId";
	/**
	 * Read only when the bean's object type is 59, where the group id map supplies one table row
	 * per slot key and the other maps are looked up by that same slot.
	 */
	private static final String CSM_HA_STATE = "cslbxFtState";
	private static final String CSM_HA_STATE_CHANGE_TIME = "cslbxFtStateChangeTime";
	private static final String CSM_HA_RX_PACKETS = "cslbxFtRxPackets";
	private static final String CSM_HA_BUF_ERR_PACKETS = "cslbxFtBuffErrPackets";
	private static final String CSM_HA_DROP_PACKETS = "cslbxFtDropPackets";
	private static final String CSM_HA_DUPL_PACKETS = "cslbxFtDuplPackets";
	private static final String CSM_HA_X_SUM_ERR_PACKETS = "cslbxFtXsumErrPackets";
	
	// css ha
	private static final String CSS_RD_STATE = "apIpv4RedundancyState";
	/**
	 * Read only when the bean's object type is 63; state, fail reason and box-to-box fall back to
	 * NA when missing.
	 */
	private static final String CSS_S_RD_MASTER = "apIpv4RedundancyMaster";
	private static final String CSS_S_RD_IF = "apIpv4RedundancyIf";
	private static final String CSS_RD_FAIL_REASON = "apIpv4RedundancyFailReason";
	private static final String CSS_RD_LINK_STATUS = "apIpv4RedundancyLinkStatus";
	private static final String CSS_S_RD_B2B = "apIpv4B2BRedundancy";
	
	// css modules
	private static final String CSS_S_MOD_NAME = "apChassisMgrExtModuleName";
	/**
	 * Also serves as the software version for type 63 in both the device and the group view.
	 */
	private static final String CSS_S_VER_MINOR = "apChassisMgrExtSoftwareVersionNumber";
	private static final String CSS_MOD_TYPE = "apChassisMgrExtModuleType";
	private static final String CSS_MOD_STATUS = "apChassisMgrExtModuleOpStatus";
	/**
	 * Module-level values are looked up by slot, the first SEP-separated part of each module name
	 * key.
	 */
	private static final String CSS_MOD_CPU_AVG = "apChassisMgrExtSubModuleCPUAverage";
	private static final String CSS_MOD_CPU_CUR = "apChassisMgrExtSubModuleCPUInstantaneous";
	private static final String CSS_MOD_MEM_TOTAL = "apChassisMgrExtSubModuleInstalledMemory";
	private static final String CSS_MOD_MEM_FREE = "apChassisMgrExtSubModuleSystemHeapFree";

	/**
	 * Get latest system view data for a device or group.
	 * Data is returned as string body which can be formatted into xml.
	 * @param sbean bean used for private data and logging
	 * @return system view data
	 * @throws Exception on failures
	 */
	public String getSystemView(StatsHelperBean sbean) throws Exception {
		// Two types are in play: the external type picks dispatch and the device section, while
		// sbean.getObjectType() picks the High Availability and Module Info sections.
		int extObjType = sbean.getExternalObjectType();
		if (isDeviceGroup(extObjType))
			return getSystemView_DG(sbean);
		if (isDeviceChassis(extObjType)) {
			return "object_type="+extObjType+" not supported";
		}

		// Requires at least one object id, since only the first is read.
		String devId = getRmoId(sbean, sbean.getObjectType(), sbean.getObjectIds()[0]);
		DevConf devConf = getDeviceConfig(sbean, extObjType, sbean.getObjectType(), devId);

		// Stats are queried as type 9 unless the external type is 63 or 59, which query under
		// their own type.
		int objType = 9;
		if (extObjType == 46 || extObjType == 60) {
			// A blank context count (empty or only spaces) returns an empty body with no sections;
			// noVCs must not be null.
			if (devConf.noVCs.trim().length() < 1) {
				return "";
			}
			// For example, device id "dev1" becomes "dev1/Admin", so the stats come from that
			// context.
			devId += "/" + "Admin";
		} else if (extObjType == 61) {
			// For example, "dev1" becomes "dev1/module/trinity-001/Admin".
			devId += "/module/trinity-001/" + "Admin";
		} else if (extObjType == 63 || extObjType == 59) {
			objType = extObjType;
		}
		// Types 46, 60 and 61 always pass because the suffix was just added; any other type except
		// 63 and 59 passes only if its id already ends with "/Admin".
		if (extObjType != 63 && extObjType != 59 && !devId.endsWith("/Admin")) {
			return "object_type="+extObjType+" not supported";
		}
		
		HashMap<String, HashMap<String, String>> statStats = new HashMap<String, HashMap<String, String>>();
		// The returned timestamp is the poll time; zero is taken to mean no stats were found.
		long tstamp = getStatsOrderByStat(sbean, statStats, 7, null, null, null, devId, objType);
		if (tstamp == 0)
			return "show system-view returns no stats";
		String datetime = getTimeStamp(sbean, tstamp);

		StringBuffer data = new StringBuffer();
		// A missing uptime gives -1 and is shown as NA; for example "360000" becomes 3600 after
		// the division below.
		long ut = Converter.stringToLong(get1stValueOf(statStats.get(DEV_UPTIME), null), -1);
		// Zero stays zero and is still formatted; only a negative value turns into NA.
		if (ut > 0) ut /= 100;
		String uptime = ut < 0? NA : DateUtil.getUptimeFromUptime(ut);
		String memUnit = "kbytes";
		Packer pac = new Packer();
		// An external type not listed leaves this Packer empty, but the Device Information section
		// is still appended after the switch.
		switch (extObjType) {
		case 9:
		case 46:
		case 60:
		case 61:
		case 64:
		case 65:
		case 66:
		case 70:
		case 71:
		case 72:
			// device view
			pac.addDataLine("Host Name" + FIELD + getItemOf(statStats.get(HOST_NAME)));
			pac.addDataLine("Device Uptime" + FIELD + uptime);
			pac.addDataLine("Device Type" + FIELD + devConf.devType);
			// Slot number is left out for types where isDeviceScimitar holds.
			if (!isDeviceScimitar(extObjType))
				pac.addDataLine("Slot Number" + FIELD + devConf.slotNo);
			String mgmtIpName = "Management IP";
			// Each management IP gets its own line under the same label; a null list adds none.
			if (devConf.mgmtIps != null) {
				for (String mgmtIp : devConf.mgmtIps)
					pac.addDataLine(mgmtIpName + FIELD + mgmtIp);
			}
			pac.addDataLine("Number of Contexts" + FIELD + devConf.noVCs);
			pac.addDataLine("Loader Version" + FIELD + getItemOf(statStats.get(DEV_LOADER_VER)));
			pac.addDataLine("Software Version" + FIELD + getItemOf(statStats.get(DEV_SW_VER)));
			pac.addDataLine("Last Boot Reason" + FIELD + getItemOf(statStats.get(DEV_LAST_BOOT)));
			pac.addDataLine("Last Polled" + FIELD + datetime);
			// memory and cpu
			pacValueRecursive(sbean, "Total Memory", pac,statStats.get(MEM_TOTAL), memUnit);
			pacValueRecursive(sbean, "Free Memory", pac, statStats.get(MEM_FREE), memUnit);
			pacValueRecursive(sbean, "Shared Memory", pac, statStats.get(MEM_SHARE), memUnit);
			pacValueRecursive(sbean, "Buffered Memory", pac, statStats.get(MEM_BUFFER), memUnit);
			pacValueRecursive(sbean, "Cached Memory", pac, statStats.get(MEM_CACHE), memUnit);
			pacValueRecursive(sbean, "CPU Usage", pac, statStats.get(CPU_USAGE), "percent averaged over the last minute");
			break;
		case 59:
			pac.addDataLine("Device Type" + FIELD + devConf.devType);
			pac.addDataLine("Slot Number" + FIELD + devConf.slotNo);
			pac.addDataLine("Loader Version" + FIELD + getItemOf(statStats.get(CSM_DEV_LOADER_VER)));
			pac.addDataLine("Software Version" + FIELD + getItemOf(statStats.get(CSM_DEV_SW_VER)));
			pac.addDataLine("Last Polled" + FIELD + datetime);
			break;
		case 63:
			pac.addDataLine("Host Name" + FIELD + getItemOf(statStats.get(HOST_NAME)));
			pac.addDataLine("Device Uptime" + FIELD + uptime);
			pac.addDataLine("Device Type" + FIELD + devConf.devType);
			pac.addDataLine("Software Version" + FIELD + getItemOf(statStats.get(CSS_S_VER_MINOR)));
			pac.addDataLine("Last Polled" + FIELD + datetime);
			break;
		}
		data.append(pac.getData(Packer.DATATYPE.ATTR, "Device Information", datetime));
		
		// License Status is skipped for external types 59 and 63.
		if (extObjType != 59 && extObjType != 63) {
			// license status
			pac = new Packer();
			pac.addDataLine("Features" + FIELD + "Allowed");
			HashMap<String, String> statValue = statStats.get(LIC_FEATURE);
			if (statValue != null) {
				// One row per license key, with getNumber falling back to NA for a value it cannot
				// give.
				for (Iterator itr = statValue.keySet().iterator(); itr.hasNext(); ) {
					String license = (String)itr.next();
					pac.addDataLine(license + FIELD + getNumber(sbean, statValue, license, NA));
				}
			}
			data.append(pac.getData(Packer.DATATYPE.TABLE, "License Status", datetime));
		}
		
		// ft
		pac = new Packer();
		// For 59 a header row is added first; the High Availability table is appended only when
		// group ids exist, so with none the section is left out entirely.
		if (sbean.getObjectType() == 59) {
			// add header, one slot one row
			String dispCols = Packer.createTableTitles(new String[] {"Slot", "Group", "State", "State Change Time", "Received Packets", "Buffer Error Packets", 
					"Dropped FT Packets", "Duplicate FT Messages", "Checksum Error Packets"});
			pac.addDataLine(dispCols);
			HashMap<String, String> statValue = statStats.get(CSM_HA_GROUP_ID);
			if (statValue != null) {
				for (Iterator itr = statValue.keySet().iterator(); itr.hasNext(); ) {
					String slot = (String)itr.next();
					// A missing state change time becomes 0 before being passed to getTimeStamp.
					long sctime = Converter.stringToLong(getValueFromKey(statStats.get(CSM_HA_STATE_CHANGE_TIME), slot), 0);
					pac.addDataLine(slot + FIELD +
							statValue.get(slot) + FIELD + 
							getValueFromKey(statStats.get(CSM_HA_STATE), slot) + FIELD +
							getTimeStamp(sbean, sctime) + FIELD +
							getValueFromKey(sbean, statStats.get(CSM_HA_RX_PACKETS), slot) + FIELD +
							getValueFromKey(sbean, statStats.get(CSM_HA_BUF_ERR_PACKETS), slot) + FIELD +
							getValueFromKey(sbean, statStats.get(CSM_HA_DROP_PACKETS), slot) + FIELD +
							getValueFromKey(sbean, statStats.get(CSM_HA_DUPL_PACKETS), slot) + FIELD +
							getValueFromKey(sbean, statStats.get(CSM_HA_X_SUM_ERR_PACKETS), slot));
				}
				data.append(pac.getData(Packer.DATATYPE.TABLE, "High Availability", datetime));
			}
		} else if (sbean.getObjectType() == 63) {
			String state = get1stValueOf(statStats.get(CSS_RD_STATE), NA);
			pac.addDataLine("My HA State" + FIELD + state);
			pac.addDataLine("Master" + FIELD +  getItemOf(statStats.get(CSS_S_RD_MASTER)));
			pac.addDataLine("Interface" + FIELD + getItemOf(statStats.get(CSS_S_RD_IF)));
			String fr = get1stValueOf(statStats.get(CSS_RD_FAIL_REASON), NA);
			pac.addDataLine("Fail Reason" + FIELD + fr);
			// Link status may have several instances, so the whole map is packed.
			pacValueRecursive(sbean, "Physical Link Status", pac, statStats.get(CSS_RD_LINK_STATUS));
			String b2b = get1stValueOf(statStats.get(CSS_S_RD_B2B), NA);
			pac.addDataLine("Box-to-box Redundancy Configured" + FIELD + b2b);
			data.append(pac.getData(Packer.DATATYPE.ATTR, "High Availability", datetime));
		} else {
			pac.addDataLine("My State" + FIELD + getItemOf(statStats.get(HA_MY_STATE)));
			pac.addDataLine("Peer State" + FIELD + getItemOf(statStats.get(HA_PEER_STATE)));
			pac.addDataLine("My IP" + FIELD + getItemOf(statStats.get(HA_MY_IP)));
			pac.addDataLine("Peer IP" + FIELD + getItemOf(statStats.get(HA_PEER_IP)));
			pac.addDataLine("Software Compatibility" + FIELD + getItemOf(statStats.get(HA_SW_COMPAT)));
			pac.addDataLine("License Compatibility" + FIELD + getItemOf(statStats.get(HA_LIC_COMPAT)));
			pacValueRecursive(sbean, "No. of FT Groups", pac, statStats.get(HA_FT_GROUPS));
			pacValueRecursive(sbean, "No. of Heartbeats Transmitted", pac, statStats.get(HA_HEARTBEATS_TR));
			pacValueRecursive(sbean, "No. of Heartbeats Received", pac, statStats.get(HA_HEARTBEATS_RC));
			data.append(pac.getData(Packer.DATATYPE.ATTR, "High Availability", datetime));
		}
		
		// css modules
		if (sbean.getObjectType() == 63) {
			// add headers, one module one row
			String dispCols = Packer.createTableTitles(new String[] {"Slot", "Module", "Type", "Status", "Current CPU Usage", 
					"Average CPU Usage", "Installed Memory", "Heep Free Memory"});
			pac = new Packer();
			pac.addDataLine(dispCols);
			// Each module key holds slot and name joined by SEP; for example "A" + SEP + "B" gives
			// slot "A" and module "B".
			HashMap<String, String> statValue = statStats.get(CSS_S_MOD_NAME);
			if (statValue != null) {
				for (Iterator itr = statValue.keySet().iterator(); itr.hasNext(); ) {
					String module = (String)itr.next();
					String slot = StringUtil.getFirstStrPart(module, SEP);
					String cpuc = getValueFromKey(sbean, statStats.get(CSS_MOD_CPU_CUR), slot);
					String cpua = getValueFromKey(sbean, statStats.get(CSS_MOD_CPU_AVG), slot);
					String memt = getValueFromKey(sbean, statStats.get(CSS_MOD_MEM_TOTAL), slot);
					String memf = getValueFromKey(sbean, statStats.get(CSS_MOD_MEM_FREE), slot);
					// Looked-up values carry the "slot" + SEP prefix, which removeSubstring strips
					// so only the value remains in each column.
					pac.addDataLine(slot + FIELD +
							StringUtil.getLastStrPart(module, SEP) + FIELD + 
							getValueFromKey(statStats.get(CSS_MOD_TYPE), slot) + FIELD +
							getValueFromKey(statStats.get(CSS_MOD_STATUS), slot) + FIELD +
							StringUtil.removeSubstring(cpuc, slot + SEP) + FIELD + 
							StringUtil.removeSubstring(cpua, slot + SEP) + FIELD + 
							StringUtil.removeSubstring(memt, slot + SEP) + FIELD + 
							StringUtil.removeSubstring(memf, slot + SEP));
				}
			}
			// Appended even with no modules, giving a table with only its header row.
			data.append(pac.getData(Packer.DATATYPE.TABLE, "Module Info", datetime));
		}

		return data.toString();
	}
	
	/**
	 * Get latest system view data for a group.
	 * Data is returned as string body which can be formatted into xml.
	 * @param sbean bean used for private data and logging
	 * @return system view data
	 * @throws Exception on failures
	 */
	private String getSystemView_DG(StatsHelperBean sbean) throws Exception {
		// The header's column count also sets how many empty fields pad the row of a device that
		// is not eligible.
		String dispCols = Packer.createTableTitles(new String[] {"DevId", "Device", "Host Name", "Software Version", "Device Uptime", "Last Boot Reason", "My State", 
				"CPU Usage", "Total Memory", "Free Memory", "Last Polled Time"});
		HashMap<String, DevInfo> mapDev = new HashMap<String, DevInfo>();
		getVcDevices(DevInfo.VIEWTYPE.ALL, sbean, mapDev);
		Packer pac = new Packer();
		pac.addDataLine(dispCols);

		long tstamp = 0;
		// Rows follow HashMap key order, which is not sorted.
		for (Iterator itr = mapDev.keySet().iterator(); itr.hasNext(); ) {
			String devId = (String)itr.next();
			DevInfo di = mapDev.get(devId);
			// The same context suffixes as the single-device view are applied before eligibility
			// is checked.
			if (di.type == 46 || di.type == 60) {
				di.setId(di.id + "/" + "Admin");
			} else if (di.type == 61) {
				di.setId(di.id + "/module/trinity-001/" + "Admin");
			}

			// Ineligible devices still get a row: id, then name with STAT_NADEV, then empty fields
			// to fill the remaining columns.
			if (!isEligibleDevice(di.type, di.id)) {
				pac.addDataLine(di.id + FIELD + di.name + StatsHelperBean.STAT_NADEV + 
						appendEmptyFields(StringUtil.getNoSubStrings(dispCols, FIELD)-1));
				continue;
			}

			HashMap<String, HashMap<String, String>> statStats = new HashMap<String, HashMap<String, String>>();
			// Same query type rule as the single-device view: 59 and 63 keep their own type, all
			// others use 9.
			int objType = (di.type == 59 || di.type == 63)? di.type : 9;
			long ts = getStatsOrderByStat(sbean, statStats, 7, null, null, null, di.id, objType);
			// Keeps the newest poll time across devices for the table title.
			if (ts > tstamp)
				tstamp = ts;
			StringBuffer dat = new StringBuffer();
			long ut = Converter.stringToLong(get1stValueOf(statStats.get(DEV_UPTIME), null), -1);
			if (ut > 0) ut /= 100;
			// Type 59 leaves host name, uptime and boot reason blank; version and state stats are
			// chosen per type, with the 59 state looked up by the last SEP part of the map key.
			dat.append(di.id + FIELD +
					di.name + FIELD +
					(di.type == 59 ? "" : getItemOf(statStats.get(HOST_NAME))) + FIELD +
					getItemOf(statStats.get(di.type == 59 ? CSM_DEV_SW_VER : 
						di.type == 63 ? CSS_S_VER_MINOR :
						DEV_SW_VER)) + FIELD +
					(di.type == 59 ? "" : ut < 0? NA : DateUtil.getUptimeFromUptime(ut)) + FIELD +
					(di.type == 59 ? "" : getItemOf(statStats.get(DEV_LAST_BOOT))) + FIELD +
					(di.type == 59 ? getValueFromKey(statStats.get(CSM_HA_STATE), StringUtil.getLastStrPart(devId, SEP)) : 
						di.type == 63 ? get1stValueOf(statStats.get(CSS_RD_STATE), "") :
						getItemOf(statStats.get(HA_MY_STATE))));
			// cpu/mem
			if (di.type == 63) {
				// css module level stats
				HashMap<String, String> statValue = statStats.get(CSS_S_MOD_NAME);
				// Stays NA when no module names were returned.
				String mem_total = NA;
				String mem_free = NA;
				String cpu_cur = NA;
				if (statValue != null) {
					for (Iterator itr1 = statValue.keySet().iterator(); itr1.hasNext(); ) {
						String module = (String)itr1.next();
						String slot = StringUtil.getFirstStrPart(module, SEP);
						mem_total = "slot " + slot + ": " + getValueFromKey(sbean, statStats.get(CSS_MOD_MEM_TOTAL), slot);
					}
					for (Iterator itr1 = statValue.keySet().iterator(); itr1.hasNext(); ) {
						String module = (String)itr1.next();
						String slot = StringUtil.getFirstStrPart(module, SEP);
						mem_free = "slot " + slot + ": " + getValueFromKey(sbean, statStats.get(CSS_MOD_MEM_FREE), slot);
					}
					for (Iterator itr1 = statValue.keySet().iterator(); itr1.hasNext(); ) {
						String module = (String)itr1.next();
						String slot = StringUtil.getFirstStrPart(module, SEP);
						cpu_cur = "slot " + slot + ": " + getValueFromKey(sbean, statStats.get(CSS_MOD_CPU_CUR), slot);
					}
				}
				dat.append(FIELD + cpu_cur);
				dat.append(FIELD + mem_total);
				dat.append(FIELD + mem_free);
			} else if (di.type == 59) {
				// Three empty fields fill the CPU and memory columns so the row keeps its column
				// count.
				dat.append(appendEmptyFields(3));
			} else {
				dat.append(FIELD + getValueRecursive(sbean, statStats.get(CPU_USAGE)));
				dat.append(FIELD + getValueRecursive(sbean, statStats.get(MEM_TOTAL)));
				dat.append(FIELD + getValueRecursive(sbean, statStats.get(MEM_FREE)));
			}
			// time
			dat.append(FIELD + getTimeStamp(sbean, ts));
			pac.addDataLine(dat.toString());
		}
		// If no device gave stats, tstamp stays 0 and that is what is formatted for the title.
		return pac.getData(Packer.DATATYPE.TABLE, "SystemView for device-group", getTimeStamp(sbean, tstamp));
	}
	
	/**
	 * Eligible means the id ends with "/Admin", the type is 59 or 63, or the type is a module; for
	 * example a type 46 device is eligible once its id has the "/Admin" suffix, while a type 9 id
	 * without it is not.
	 */
	protected boolean isEligibleDevice(int type, String devId) {
		if (devId.endsWith("/Admin") || type == 59 ||
				type == 63 || isDeviceModule(type))
			return true;
		return false;
	}
}
