/*
 * Builds load-balancer statistics tables for virtual servers, real servers, device-wide counters
 * and probes, and returns each as a Packer table string. Each public get method checks its input
 * and picks a column layout from the external object type. It then either walks the devices found
 * by getVcDevices, writing rows per device and keeping the newest timestamp, or writes rows for
 * the single selected object. Object types 59 and 63 take their own branches, which read
 * prefix-filtered statistics keyed by SEP-joined names. Other types join session query results and
 * the Realserver index table with per-owner statistics. Rates come from the samples fetched with
 * codes 7 and 8, and the period is their timestamp gap divided by 1000.
 */
package com.cisco.nm.dcm.app.appbase.renderer;

import com.cisco.nm.dcm.app.appbase.beans.ConfigRowBean;
import com.cisco.nm.dcm.app.appbase.beans.ConfigTableBean;
import com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean;
import com.cisco.nm.dcm.app.appbase.beans.ProbeBean;
import com.cisco.nm.dcm.app.appbase.beans.RealServerBean;
import com.cisco.nm.dcm.app.appbase.beans.ServerFarmBean;
import com.cisco.nm.dcm.app.appbase.beans.StatsHelperBean;
import com.cisco.nm.dcm.app.appbase.beans.Util;
import com.cisco.nm.dcm.app.appbase.beans.VirtualServerBean;
import com.cisco.nm.dcm.app.appbase.model.Controller;
import com.cisco.nm.dcm.app.appbase.model.ServerFarmControl;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.RuleAction;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class LBStatsRenderer extends Renderer {
	
	// Real server
	
	private static final String RS_TOTAL_CONNS = "cesServerFarmRserverTotalConns";
	/**
	 * These keys, together with RS_TOTAL_CONNS, are looked up in the per-owner stat maps that
	 * getRealServer reads for each real server of a farm.
	 */
	private static final String RS_CURR_CONNS = "cesServerFarmRserverCurrentConns";
	private static final String RS_DROP_CONNS = "cesServerFarmRserverFailedConns";
	private static final String RS_WEIGHT = "cesServerFarmRserverOperWeight";
	private static final String RS_OPER_STATUS = "cesServerFarmRserverOperStatus";
	
	// LB device statistics
	
	private static final String LB_L4_CONNS = "cslbxStatsL4PolicyConns";
	/**
	 * These ten keys are read from the per-owner stat maps in pacLbStatistics, and they are also
	 * the keys of mapName and mapDesc that give each row or column its label and description.
	 */
	private static final String LB_L7_CONNS = "cslbxStatsL7PolicyConns";
	private static final String LB_FAILED_CONNS = "cslbxStatsFailedConns";
	private static final String LB_L4_DROP_CONNS = "cslbxStatsDroppedL4PolicyConns";
	private static final String LB_L7_DROP_CONNS = "cslbxStatsDroppedL7PolicyConns";
	private static final String LB_NO_MATCH_REJECTS = "cslbxStatsNoMatchPolicyRejects";
	private static final String LB_NO_CFG_REJECTS = "cslbxStatsNoCfgPolicyRejects";
	private static final String LB_ACL_DENY_REJECTS = "cslbxStatsAclDenyRejects";
	private static final String LB_VER_MISMATCH_REJECTS = "cslbxStatsVerMismatchRejects";
	private static final String LB_TIMEOUT_CONNS = "cslbxStatsTimedOutConnections";
	
	// Probe
	
	private static final String PB_STATE = "probe-health";
	/**
	 * PB_STATE is requested in pacVirtualServer, where each stat under it counts as one probe, and
	 * is shown as the State column in getProbe; the passed and failed keys feed the counts and
	 * rates there.
	 */
	private static final String PB_PASSED = "probe-result-passed";
	private static final String PB_FAILED = "probe-result-failed";
	
	// CSM stats
	
    private static final String CSM_VS_STATE = "slbVirtualServerState";
    /**
     * Keys read from the stat-ordered maps of pacVirtualServer_CSM: the state map decides whether
     * any rows are written, and the connection maps are looked up by slot SEP virtual-server name.
     */
    private static final String CSM_VS_IP = "slbVirtualIpAddress";
    private static final String CSM_VS_PORT = "slbVirtualPort";
    private static final String CSM_VS_POLICY = "cslbxRuleCurrentConnections";
    private static final String CSM_VS_CONNS = "slbVirtualNumberOfConnections";
    private static final String CSM_VS_TTL_CONNS = "slbVirtualTotalConnections";
    
    /**
     * Real-server keys of the type 59 branch; each map entry is keyed by a name that starts with
     * the slot and is split by RealServer.getRsInfo into farm, address and port.
     */
    private static final String CSM_RS_TTL_CONNS = "slbRealTotalConnections";
    private static final String CSM_RS_CUR_CONNS = "slbRealNumberOfConnections";
    private static final String CSM_RS_DROP_CONNS = "slbRealTotalFails";
    private static final String CSM_RS_WEIGHT = "slbRealAdminWeight";
    private static final String CSM_RS_STATE = "slbRealState";
    
    /**
     * Device-wide counters shown only for object type 59 in pacLbStatistics; in the multi-device
     * table they are replaced by ten empty fields for other types when the external type is a
     * group.
     */
    private static final String CSM_CREATED_CONNS = "slbStatsCreatedConnections";
    private static final String CSM_EST_CONNS = "slbStatsEstablishedConnections";
    private static final String CSM_DESTROY_CONNS = "slbStatsDestroyedConnections";
    private static final String CSM_SERVER_CONNS = "cslbxStatsServerInitConns";
    private static final String CSM_FAIL_SV_CONNS = "cslbxStatsFailedServerInitConns";
    private static final String CSM_BAD_SSL_RJ = "cslbxStatsBadSslFormatRejects";
    private static final String CSM_NO_ACT_SV_RJS = "cslbxStatsNoActiveServerRejects";
    private static final String CSM_MAX_PARSE_LEN_RJ = "cslbxStatsMaxParseLenRejects";
    private static final String CSM_L7_PARSE_ERR_RJ = "cslbxStatsL7ParserErrorRejects";
    private static final String CSM_OUTOF_MEM_RJ = "cslbxStatsOutOfMemoryRejects";
    
	// CSS stats
    
	private static final String CSS_CNT_IP_ADDR = "apCntIPAddress";
	/**
	 * Content-rule keys for the type 63 branch; CSS_CNT_ENABLE supplies the list of virtual
	 * servers, and CSS_CNT_STATE, keyed by virtual server SEP real server, supplies up/total
	 * counts and real-server names.
	 */
	private static final String CSS_CNT_PORT = "apCntPort";
	private static final String CSS_CNT_ENABLE = "apCntEnable";
	private static final String CSS_CNT_STATE = "apCntsvcState";
	
	/**
	 * Per-service keys of the type 63 real-server table, looked up by the real-server name taken
	 * from the last part of each CSS_CNT_STATE key.
	 */
	private static final String CSS_RS_IP = "apSvcIPAddress";
	private static final String CSS_RS_PORT = "apSvcPort";
	private static final String CSS_RS_CONNS = "apSvcConnections";
	private static final String CSS_RS_WEIGHT = "apSvcWeight";
	private static final String CSS_RS_STATE = "apSvcState";
	
	/**
	 * Display labels by statistic key, used both for the multi-device column titles and for the
	 * Name column of the single-device table.
	 */
	static HashMap<String, String> mapName = new HashMap<String, String>();
	/**
	 * Descriptions by statistic key for the Description column; every key placed in mapName also
	 * gets an entry here.
	 */
	static HashMap<String, String> mapDesc = new HashMap<String, String>();
	static {
		// The static block runs once at class load; after that both maps are only read, so the
		// renderers share them without writing.
		mapName.put(LB_L4_CONNS, "L4 Policy Connections");
		mapName.put(LB_L7_CONNS, "L7 Policy Connections");
		mapName.put(LB_FAILED_CONNS, "Failed Connections");
		mapName.put(LB_L4_DROP_CONNS, "Dropped L4 Policy Connections");
		mapName.put(LB_L7_DROP_CONNS, "Dropped L7 Policy Connections");
		mapName.put(LB_NO_MATCH_REJECTS, "Rejected Connections Due to No Policy Match");
		mapName.put(LB_NO_CFG_REJECTS, "Rejected Connections Due to No Configured Policy");
		mapName.put(LB_ACL_DENY_REJECTS, "Rejected Connections Due to ACL Deny");
		mapName.put(LB_VER_MISMATCH_REJECTS, "Rejected Connections Due to L7 Config Changes");
		mapName.put(LB_TIMEOUT_CONNS, "Connections Timed Out");
		
		mapName.put(CSM_CREATED_CONNS, "Created Connections");
		mapName.put(CSM_EST_CONNS, "Established Connections");
		mapName.put(CSM_DESTROY_CONNS, "Destroyed Connections");
		mapName.put(CSM_SERVER_CONNS, "Server Initiated Connections");
		mapName.put(CSM_FAIL_SV_CONNS, "Failed Server Init Conns");
		mapName.put(CSM_BAD_SSL_RJ, "Bad SSL Format Rejects");
		mapName.put(CSM_NO_ACT_SV_RJS, "NoActiveServer Rejects");
		mapName.put(CSM_MAX_PARSE_LEN_RJ, "MaxParseLen Rejects");
		mapName.put(CSM_L7_PARSE_ERR_RJ, "L7 ParserError Rejects");
		mapName.put(CSM_OUTOF_MEM_RJ, "OutOfMemory Rejects");

		//Initialize map for Descriptions
		mapDesc.put(CSM_CREATED_CONNS, "Created Connections");
		mapDesc.put(CSM_EST_CONNS, "Established Connections");
		mapDesc.put(CSM_DESTROY_CONNS, "Destroyed Connections");

	  	
	  // Each local variable below holds a key string equal to one of the LB_ or CSM_ constants, so
	  // lookups by those constants find these descriptions; only the string value matters, not the
	  // variable name.
	  String CSM_DESC_L4_POLICY = "cslbxStatsL4PolicyConns";
		mapDesc.put(CSM_DESC_L4_POLICY, "The number of connections made to the virtual servers with only layer 4 configuration");
		
	  String CSM_DESC_L7_POLICY = "cslbxStatsL7PolicyConns";
		mapDesc.put(CSM_DESC_L7_POLICY, "The number of connections made to the virtual servers with only layer 7 configuration");
		
	  String CSM_DESC_FAILED_CON = "cslbxStatsFailedConns";
		mapDesc.put(CSM_DESC_FAILED_CON, "The number of connections that were load balanced to real servers that then failed to respond");
		
	  String CSM_DESC_DROPPED_L4 = "cslbxStatsDroppedL4PolicyConns";
		mapDesc.put(CSM_DESC_DROPPED_L4, "The number of connections dropped by virtual servers with only layer 4 configuration");
		
	  String CSM_DESC_DROPPED_L7 = "cslbxStatsDroppedL7PolicyConns";
	  mapDesc.put(CSM_DESC_DROPPED_L7, "The number of connections dropped by virtual servers with only layer 7 configuration");
		
	  String CSM_DESC_NOMATCH_POLICY = "cslbxStatsNoMatchPolicyRejects";
		mapDesc.put(CSM_DESC_NOMATCH_POLICY, "The number of connections rejected because they failed to match any configured policy");
		
		String CSM_DESC_REJECT_NO = "cslbxStatsNoCfgPolicyRejects";
		mapDesc.put(CSM_DESC_REJECT_NO, "The number of connections rejected because the matching virtual server was not configured with any policy");
		
	  String CSM_DESC_REJECT_ACL = "cslbxStatsAclDenyRejects";
		mapDesc.put(CSM_DESC_REJECT_ACL, "The number of connections rejected because the the matching client access list was configured to deny access.");
		
	  String CSM_DESC_L7_CHNG = "cslbxStatsVerMismatchRejects";
		mapDesc.put(CSM_DESC_L7_CHNG,"The number of connections rejected because the Layer 7 configuration was changed while Layer 7 parsing was occurring on the connection");
		
	  String CSM_DESC_MIN_LEN = "cslbxStatsTimedOutConnections";
		mapDesc.put(CSM_DESC_MIN_LEN, "The number of connections that were terminated because they were idle longer than the configured idle timeout value");
		
	  String CSM_DESC_FAIL_SVR = "cslbxStatsServerInitConns";
		mapDesc.put(CSM_DESC_FAIL_SVR, "The total number of connections initiated by the servers");
	
	  String CSM_DESC_SRVR_CON = "cslbxStatsFailedServerInitConns";
		mapDesc.put(CSM_DESC_SRVR_CON, "The number of server initiated connections that failed");
	  
	  String CSM_DESC_SSL_REJECT = "cslbxStatsBadSslFormatRejects";
		mapDesc.put(CSM_DESC_SSL_REJECT, "The number of connections rejected because some invalid or unrecognized SSL format was detected");
	  
	  String CSM_DESC_SERV_REJECT = "cslbxStatsNoActiveServerRejects";
		mapDesc.put(CSM_DESC_SERV_REJECT, "The number of connections rejected because the chosen server farm did not have any active servers");

	  String CSM_DESC_HTTP_REJECT = "cslbxStatsMaxParseLenRejects";
		mapDesc.put(CSM_DESC_HTTP_REJECT, "The number of connections rejected because the length of an HTTP request or " +
				"response header exceeded the maximum L7 parse length configured for the matching virtual server");

	  String CSM_DESC_ERROR_REJECT = "cslbxStatsL7ParserErrorRejects";
		mapDesc.put(CSM_DESC_ERROR_REJECT, "The number of connections rejected because an error occurred while parsing the connection data at Layer 7");

	  String CSM_DESC_IP_REJECT = "cslbxStatsOutOfMemoryRejects";
		mapDesc.put(CSM_DESC_IP_REJECT, "The number of connections rejected because the SLB module could not allocate the required memory");
	}
	
	/**
	 * Returns the virtual-server table. For a module or group, the header has DevId and Device
	 * first and Last Polled Time last; a group also adds the two connection columns. One
	 * pacVirtualServer call per device then writes the rows, and the largest returned timestamp
	 * stamps the table. For any other type, the header depends on whether the type is 59, 63 or
	 * neither, and a single call with no device writes the rows.
	 */
	public String getVirtualServer(StatsHelperBean sbean) throws Exception {
		Packer pac = new Packer();
		long tstamp = 0;
		int objType = sbean.getExternalObjectType();
		
		String dispCols;
		if (isDeviceModule(objType) || isDeviceGroup(objType)) {
			dispCols = Packer.createTableTitles(
					new String[]{"DevId", "Device", "Name", "IP Address", "Protocol", "Port", "Service Policy", 
					"Admin Status", "Serverfarm", "Action", "Algorithm", "% Rservers Up", "# Probes Failed"});
			if( isDeviceGroup(objType) )
				dispCols += FIELD + Packer.createTableTitles(new String[]{"Number of Connections", "Total Connections"});	
			dispCols += FIELD + "Last Polled Time";
			HashMap<String, DevInfo> mapDev = new HashMap<String, DevInfo>();
			getVcDevices(DevInfo.VIEWTYPE.VSERVER, sbean, mapDev);
			pac.addDataLine(dispCols);
			// noCols is the field count of the header; it is passed down so a device without data
			// can be padded to the same width.
			int noCols = StringUtil.getNoSubStrings(dispCols, FIELD);
			Iterator itr = mapDev.keySet().iterator();
			while(itr.hasNext()){
				String devId = (String) itr.next();
				// HashMap key order is not defined, so device rows come out in no fixed order; the
				// maximum timestamp does not depend on it.
				long ts = pacVirtualServer(pac, mapDev.get(devId), sbean, noCols);
				if (ts > tstamp)
					tstamp = ts;
			}
		} else {
			if(objType == 59){
				dispCols = Packer.createTableTitles(new String[]{"Name", "IP Address", "Port", 
						"Service Policy", "Serverfarm", "% Rservers Up", "# Probes Failed", "Number of connections", "Total connections"});
			}  else if(objType == 63){
				dispCols = Packer.createTableTitles(new String[]{"Name", "IP Address", "Port", 
						"Admin Status", "% Rservers Up"});
			} else {
				dispCols = Packer.createTableTitles(new String[]{"Name", "IP Address", "Protocol", "Port", "Service Policy", 
						"Admin Status", "Serverfarm", "Action", "Algorithm", "% Rservers Up", "# Probes Failed"});
			}
			pac.addDataLine(dispCols);
			tstamp = pacVirtualServer(pac, null, sbean, StringUtil.getNoSubStrings(dispCols, FIELD));
			
		}
		return pac.getData(Packer.DATATYPE.TABLE, "LB-VServer", getTimeStamp(sbean, tstamp));
	}

	/**
	 * Writes the rows of one device (devInf set) or of the selected object (devInf null) and
	 * returns their timestamp, or 0 when nothing was written. Devices with a poll status other
	 * than 3, and chassis devices, get a single placeholder row padded with empty fields. Types 59
	 * and 63 are handed to their own writers before any generic query runs.
	 */
	private long pacVirtualServer(Packer pac, DevInfo devInf, StatsHelperBean sbean, int noCols) throws Exception{
		
		if (devInf != null && (devInf.pollStatus != 3 || isDeviceChassis(devInf.type))) {
			pac.addDataLine(devInf.id + FIELD + devInf.name + StatsHelperBean.STAT_NADEV + appendEmptyFields(noCols-1));
			return 0;
		}
		int objType = (devInf == null) ? sbean.getObjectType() : devInf.type;
		String devId = (devInf == null) ? getRmoId(sbean) : devInf.id;
		if (objType == 59) {
			return pacVirtualServer_CSM(pac, devInf, sbean, noCols);
		}
		if (objType == 63) {
			return pacVirtualServer_CSS(pac, devInf, sbean, noCols);
		}
		long tstamp = 0;
		// The configuration lookups are chained: real servers are fetched only if virtual servers
		// exist, and predictors only if some farm has real servers. Any empty link ends at the
		// placeholder-row check below.
		Map mapVS = sbean.getSession().query(54, objType, devId, new HashMap());
    	
		Hashtable<String, Vector<MyRealServer>> tbFarm = 
			(mapVS == null || mapVS.size() <= 0) ? null : getRSs(sbean,devId, null);
		
		Hashtable<String, com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ServerFarm.Predictor> tbPred = 
			(tbFarm == null || tbFarm.size() <= 0) ? null : getPredictors(sbean,devId,objType);
		
		// In single-object mode, no rows are written here, so the caller gets a header-only table
		// with timestamp 0.
		if (tbPred == null || tbPred.size()<1) {
			if (devInf != null)
				pac.addDataLine(devInf.id + FIELD + devInf.name + StatsHelperBean.STAT_NADEV + appendEmptyFields(noCols-1));
			return 0;
		}
		
		HashMap<String, HashMap<String, String>> ownerStats = new HashMap<String, HashMap<String, String>>();
		// Probe-health stats are grouped by owner, where an owner key ends with SEP farm SEP
		// real-server name SEP port. If that query yields no timestamp, the device's own timestamp
		// is used instead.
		tstamp = getStatsOrderByOwner(sbean, ownerStats, 7, new String[]{PB_STATE}, null, null, devId, 9);
		if (tstamp <= 0) tstamp = queryTimestamp(sbean, devId);
		
		VirtualServerBean[] arrVs = (VirtualServerBean[])mapVS.get("");
    	for(VirtualServerBean vsBean : arrVs){
    		// Field 14 is read as the list of server-farm names of this virtual server; each name
    		// keys tbPred and tbFarm and yields one output row.
    		@SuppressWarnings("unchecked")
    		ArrayList<String> sfarms = (ArrayList<String>)vsBean.getFieldValue(14);
    		Vector<String> vecPo = new Vector<String>();
    		Vector<String> vecBsf = new Vector<String>();
        	RuleAction[] actions = vsBean.getServiceObject().getRuleActionList();
        	if(actions != null) {
        		// vecPo collects the distinct HTML-encoded action names for the Service Policy
        		// column; vecBsf collects the farms named as backup by any rule, so such a farm is
        		// labelled Backup and any other one Primary.
        		for( RuleAction rule : actions ) {
        			String policy = (String)Util.encodeHtml(rule.getAction().name());
        			if(!vecPo.contains(policy)) {
        				vecPo.add(policy);
        			}
        			String backupSf = rule.getBackupServerFarm();
        			if (backupSf != null && !vecBsf.contains(backupSf))
        				vecBsf.add(backupSf);
        		}
    		}

    		for (String sf : sfarms){
    			String sfname = (String)Util.encodeHtml(sf);
    			// A farm missing from tbPred shows whatever Util.encodeHtml gives for null; a farm
    			// missing from tbFarm gives 0/0 for both counts.
    			String al = (String)Util.encodeHtml(tbPred.get(sf));
    			Vector<MyRealServer> rss = tbFarm.get(sf);
    			int noRealservers = 0, badRealservers = 0, noProbes = 0, badProbes = 0;
    			if (rss != null)
        			for(MyRealServer rsb : rss) {
        				noRealservers ++;
        				// Example: four real servers, one with admstate 1, produce 3/4 in the %
        				// Rservers Up column.
        				if(rsb.admstate == 1)
        					badRealservers ++;
                		String prItemSuffix = SEP + sf + SEP + rsb.name + SEP + rsb.port;
        				// Every owner whose key ends with this real server's suffix adds all its
        				// probe stats to the total, and each value other than "SUCCESS" is a
        				// failure; two probes with one failing give 1/2.
        				for (Iterator itr = ownerStats.keySet().iterator(); itr.hasNext();) {
        					String owner = (String)itr.next();
        					if (!owner.endsWith(prItemSuffix))
        						continue;
        					HashMap<String, String> statValue = ownerStats.get(owner);
        					noProbes += statValue.size();
        					for (Iterator itr1 = statValue.keySet().iterator(); itr1.hasNext();) {
        						String pr = (String)itr1.next();
        						if (!"SUCCESS".equals(statValue.get(pr)))
        							badProbes ++;
        					}
        				}
        			}
        		// In device mode the row starts with device id and name. For a group (not a
        		// module), two blank fields fill the two connection columns, and the row ends with
        		// the timestamp.
        		pac.addDataLine((devInf==null ? "" : devId+FIELD) + (devInf==null ? "" : devInf.name+FIELD) +	
        				Util.encodeHtml(vsBean.getName()) + FIELD + nullToEmpty(vsBean.getIpAddress()) + 
    					FIELD + nullToEmpty(vsBean.getProtocol()) + FIELD + nullToEmpty(vsBean.getPort()) +
    					FIELD + Converter.vectorToString(vecPo, StatsHelperBean.STAT_SPLITTER)+ FIELD + 
    					vsBean.getStateDisplayable() + FIELD + sfname + FIELD + (vecBsf.contains(sf)?"Backup":"Primary") + 
    					FIELD + al + FIELD + (noRealservers - badRealservers)+"/"+noRealservers + FIELD +
    					badProbes+"/"+noProbes +	
    					(devInf == null || isDeviceModule(sbean.getExternalObjectType()) ? "" : FIELD + " ") + 
    					(devInf == null || isDeviceModule(sbean.getExternalObjectType()) ? "" : FIELD + " ") + 
       					(devInf==null ? "" : FIELD + getTimeStamp(sbean, tstamp))  	
        			);
    		}  		
    	}
    	return tstamp;
	}
	
	/**
	 * Groups the rows of the device's Realserver index table by the Serverfarmname column. Only
	 * rows whose id column equals devId are kept, and when farmId is given, only rows of that
	 * farm. Real servers keep the table's row order within each farm. The result is empty, not
	 * null, when nothing matches.
	 */
	private Hashtable<String, Vector<MyRealServer>> getRSs(StatsHelperBean sbean, String devId, String farmId) throws Exception {
    	DataTable dtRS = ((Controller)sbean.getSession().getControl()).getIndexTable(devId, "Realserver");
    	Hashtable<String, Vector<MyRealServer>> tbFarm = new Hashtable<String, Vector<MyRealServer>>();
    	for(Object rs : dtRS.getRowIndexes()){
    		String rid = (String)rs;
    		String rsid = (String)dtRS.getRowColumn(rid, "id");
    		if (!devId.equals(rsid))
    			continue;
    		String sfid = (String)dtRS.getRowColumn(rid, "Serverfarmname");
    		if (farmId != null && !farmId.equals(sfid))
    			continue;
    		String name = (String)dtRS.getRowColumn(rid, "Globalrealsvrid");
    		String rsip = (String)dtRS.getRowColumn(rid, "Ipaddress");
    		String port = (String)dtRS.getRowColumn(rid, "Port");
    		String state = (String)dtRS.getRowColumn(rid, "ConfiguredState");
    		Vector<MyRealServer> vecRS = tbFarm.get(sfid);
    		if (vecRS == null) {
    			vecRS = new Vector<MyRealServer>();
    			tbFarm.put(sfid, vecRS);
    		}
    		vecRS.add(new MyRealServer(rsid, name, rsip, port, state));
    	}
    	return tbFarm;
	}
	
	/**
	 * Maps each server-farm name to its predictor from the Serverfarm configuration table. The
	 * Predictor column is a 1-based index into the enum values, with 1 passed to
	 * Converter.objectToInt as the fallback, so 1 selects values()[0]. Stored values must lie
	 * within 1..values().length. Returns null, after logging, when the table is missing or has no
	 * rows.
	 */
	private Hashtable<String, com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ServerFarm.Predictor> getPredictors(StatsHelperBean sbean, String devId, int objType) throws Exception {
		ConfigTableBean cfB = sbean.getSession().getConfigTable(objType, devId, 
				"/service", "Serverfarm", new String[]{});
		if(cfB != null && cfB.getRows().getTotalSize() >= 1) {
			Hashtable<String, com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ServerFarm.Predictor> tbPred = new Hashtable<String, com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ServerFarm.Predictor>();
			for( Object obj : cfB.getRows().getFullList()) {
				ConfigRowBean sfrow = (ConfigRowBean)obj;
				int	index = Converter.objectToInt(sfrow.get("Predictor"), 1);
				com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ServerFarm.Predictor predictor = com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ServerFarm.Predictor.values()[index-1];
				tbPred.put((String)sfrow.get("Serverfarmname"), predictor);
			}
			return tbPred;
		}
		log(2, "Retrieving ConfigTableBean for Serverfarm RMO table failed", sbean);
		return null;
	}
	
	/**
	 * Type 59 writer. It needs at least one virtual-server bean and a nonzero stats timestamp;
	 * otherwise it writes a placeholder row in device mode and returns. The device id is converted
	 * with getRmoId only after the bean query, because that query uses the original id.
	 */
	private long pacVirtualServer_CSM(Packer pac, DevInfo devInf, StatsHelperBean sbean, int noCols) throws Exception {
		String devId = (devInf == null) ? sbean.getObjectIds()[0] : devInf.id;
		int devType = (devInf == null) ? sbean.getObjectType() : devInf.type;
		Map mapVS = sbean.getSession().query(54, devType, devId, new HashMap());
		VirtualServerBean[] arrVs = (mapVS == null) ? null : (VirtualServerBean[])mapVS.get("");
		if(arrVs == null || arrVs.length < 1){
			if (devInf != null)
				pac.addDataLine(devInf.id + FIELD + devInf.name + StatsHelperBean.STAT_NADEV + appendEmptyFields(noCols-1));
    		return 0;   					
		}
		devId = getRmoId(sbean, devType, devId);
    	
		HashMap<String, HashMap<String, String>> statStats = new HashMap<String, HashMap<String, String>>();
    	long tstamp = getStatsOrderByStat(sbean, statStats, 7, new String[]{prefix_slb + "|" + prefix_cslbx}, null, null, devId, 59);
    	if(tstamp == 0) {
    		if (devInf != null)
    			pac.addDataLine(devInf.id + FIELD + devInf.name + StatsHelperBean.STAT_NADEV + appendEmptyFields(noCols-1));
    		return tstamp;
    	}
		
		HashMap<String, String> statValue = statStats.get(CSM_VS_STATE);
		// Without virtual-server state stats, the timestamp is still returned, so the device
		// counts as polled but gets no rows.
		if (statValue == null || statValue.size() < 1)
			return tstamp;  

		// The slot number from the device configuration is the prefix that ties real-server and
		// virtual-server stat keys to this module.
		DevConf devConf = getDeviceConfig(sbean, devType, sbean.getObjectType(), devId);
		String slot = devConf.slotNo;
		Hashtable<String, ServerFarm> sfs = new Hashtable<String, ServerFarm>();
    	HashMap<String, String> rsValue = statStats.get(CSM_RS_STATE);
    	if (rsValue != null && rsValue.size() > 0) {
    		// Per-farm counts from the real-server state keys of this slot: InService raises rsup,
    		// ProbeFailed raises fprobe, and every key raises nors. For example, InService,
    		// ProbeFailed and OutOfService in one farm give 1/3 up and 1 failed probe.
    		for(Iterator irs = rsValue.keySet().iterator();irs.hasNext();){
    			String rname = (String)irs.next();
    			if (!rname.startsWith(slot))
    				continue;
    			RealServer rs = RealServer.getRsInfo(rname);
    			ServerFarm sf = sfs.get(rs.sfarm);
    			if (sf == null) {
    				sf = new ServerFarm();
    				sfs.put(rs.sfarm, sf);
    			}
    			String state = rsValue.get(rname);
    			if ("InService".equals(state))
    				sf.rsup ++;
    			else if ("ProbeFailed".equals(state))
    				sf.fprobe ++;
    			sf.nors ++;
    		}
    	}
    	
		Vector<String> vecPo = new Vector<String>();
		for(VirtualServerBean vsBean : arrVs){
    		@SuppressWarnings("unchecked")
    		ArrayList<String> sfarms = (ArrayList<String>)vsBean.getFieldValue(14);
    		// vecPo is reused across virtual servers, so it is cleared before each one; this
    		// branch does not track backup farms.
    		vecPo.clear();
        	RuleAction[] actions = vsBean.getServiceObject().getRuleActionList();
        	if(actions != null) {
        		for( RuleAction rule : actions ) {
        			String policy = (String)Util.encodeHtml(rule.getAction().name());
        			if(!vecPo.contains(policy)) {
        				vecPo.add(policy);
        			}
        		}
    		}

    		// A farm with no real-server state keys shows NA in the up and probe-failed columns.
    		for (String sfid : sfarms){
    			ServerFarm sf = sfs.get(sfid);
    			StringBuilder sb = new StringBuilder(4095);
    			String key = slot + SEP + vsBean.getName();
    			// In device mode, single blank fields fill Protocol, Admin Status, Action and
    			// Algorithm, so the row lines up with the multi-device header. Connection counts
    			// are looked up by slot SEP virtual-server name.
    			sb.append((devInf==null ? "" : devId+FIELD)).append((devInf == null ? "" : devInf.name+FIELD))
    				.append(Util.encodeHtml(vsBean.getName())).append(FIELD).append(nullToEmpty(vsBean.getIpAddress()))
    				.append((devInf == null ? "" : (FIELD + " "))).append(FIELD).append(nullToEmpty(vsBean.getPort()))
    				.append(FIELD).append(Converter.vectorToString(vecPo, StatsHelperBean.STAT_SPLITTER))
    				.append((devInf == null ? "" : (FIELD + " "))).append(FIELD).append((String)Util.encodeHtml(sfid))
    				.append((devInf == null ? "" : (FIELD + " "))).append((devInf == null ? "" : (FIELD + " "))).append(FIELD)
    				.append((sf == null ? NA : "" + sf.rsup + "/" + sf.nors)).append(FIELD)
    				.append((sf == null ? (Object)NA : (Object)sf.fprobe)).append(FIELD)
    				.append(getValueFromKey(sbean, statStats.get(CSM_VS_CONNS), key)).append(FIELD)
    				.append(getValueFromKey(sbean, statStats.get(CSM_VS_TTL_CONNS), key))
    				.append((devInf == null ? "" : (FIELD+getTimeStamp(sbean, tstamp))));
    			pac.addDataLine(sb.toString());
    		}
		}
    	return tstamp;
	}
	
	/**
	 * Type 63 writer: one row per key of the enable stats, each key being a virtual-server name.
	 * The address is the last SEP part of the IP stat's item and the admin state is the enable
	 * value. Real servers are counted from the state keys that start with that name, and Alive
	 * counts as up, so three keys with two Alive give 2/3. When there are no state stats, the
	 * column stays NA.
	 */
	private long pacVirtualServer_CSS(Packer pac, DevInfo devInf, StatsHelperBean sbean, int noCols) throws Exception {
		String devId = (devInf == null) ? sbean.getObjectIds()[0] : devInf.id;
		int devType = (devInf == null) ? sbean.getObjectType() : devInf.type;
		devId = getRmoId(sbean, devType, devId);
		HashMap<String, HashMap<String, String>> statStats = new HashMap<String, HashMap<String, String>>();
		long tstamp = getStatsOrderByStat(sbean, statStats, 7, new String[]{prefix_apCnt}, null, null, devId, 63);
		if(tstamp == 0){
    		if (devInf != null)
    			pac.addDataLine(devInf.id + FIELD + devInf.name + StatsHelperBean.STAT_NADEV + appendEmptyFields(noCols-1));
    		return tstamp;
		}
		
		HashMap<String, String> vsState = statStats.get(CSS_CNT_ENABLE);
		if (vsState == null || vsState.size() < 1)
			return tstamp;  

		for (Iterator itr = vsState.keySet().iterator(); itr.hasNext();) {
			String vs = (String)itr.next();
			String vsname = vs;
			String addr = getLastPart(getItemFromKey(statStats.get(CSS_CNT_IP_ADDR), vs));
			String port = getValueFromKey(statStats.get(CSS_CNT_PORT), vs);
			String vsstate = vsState.get(vs);
			String uprss = NA;
	    	HashMap<String, String> rsValue = statStats.get(CSS_CNT_STATE);
	    	int noRservers = 0;
	    	if (rsValue != null && rsValue.size() > 0) {
	    		int rsup = 0;
	    		for(Iterator irs = rsValue.keySet().iterator();irs.hasNext();){
	    			String rname = (String)irs.next();
	    			if (!rname.startsWith(vs))
	    				continue;
	    			noRservers ++;
	    			String state = rsValue.get(rname);
	    			if ("Alive".equals(state))
	    				rsup ++;
	    		}
	    		uprss = "" + rsup + "/" + noRservers;
	    	}
			// In device mode, blank fields fill the Protocol, Service Policy, Serverfarm, Action,
			// Algorithm, probe and two connection columns, giving the full group-layout width
			// before the timestamp.
			pac.addDataLine((devInf==null ? "" : devId+FIELD) + (devInf == null ? "" : devInf.name+FIELD)
					+ vsname + FIELD + addr + (devInf == null ? "" : (FIELD + " ")) +
					FIELD + port + (devInf == null ? "" : (FIELD + " ")) +
					FIELD + vsstate + (devInf == null ? "" : (FIELD + " ")) + (devInf == null ? "" : (FIELD + " ")) + (devInf == null ? "" : (FIELD + " ")) +
					FIELD + uprss + (devInf == null ? "" : (FIELD + " ")) + (devInf == null ? "" : (FIELD + " ")) + (devInf == null ? "" : (FIELD + " ")) +									
					(devInf==null ? "" : (FIELD+getTimeStamp(sbean, tstamp)))
					);
		}
    	return tstamp;
	}

    /**
     * Counters per server farm in the type 59 writer: rsup counts InService servers, nors counts
     * all of them, and fprobe counts ProbeFailed ones.
     */
    private static class ServerFarm {
    	int rsup = 0;
    	int nors = 0;
    	int fprobe = 0;
    }
	
    /**
     * Fields split out of a SEP-joined stat key; parts that cannot be found stay empty strings
     * rather than null.
     */
    private static class RealServer {
    	String sfarm;
    	String rsAddr;
    	String rsPort;
    	
    	RealServer() {
	    	sfarm = "";
	    	rsAddr = "";
	    	rsPort = "";
    	}

		// Splits a key of the form <prefix> SEP <serverfarm> SEP <address> SEP <port>
		static RealServer getRsInfo(String state) {
	    	// Trace for "p SEP farm SEP host SEP 80": sfarm is farm, rsAddr is host and rsPort is
	    	// 80. A key with no leading prefix or fewer than three separators leaves the missing
	    	// parts empty; for example, "p SEP farm" sets nothing.
	    	RealServer rs = new RealServer();
	    	if (state == null)
	    		return rs;
	    	int pos1 = state.indexOf(SEP);
	    	if (pos1 > 0) {
		    	int pos2 = state.indexOf(SEP, pos1+1);
	    		if (pos2 > 0) {
	    			rs.sfarm = state.substring(pos1+1, pos2);
	    			pos1 = pos2 + 1;
	    			pos2 = state.indexOf(SEP, pos1+1);
	    		}
	    		if (pos2 > 0) {
	    			rs.rsAddr = state.substring(pos1, pos2);
	    			rs.rsPort = state.substring(pos2+1);
	    		}
	    	}
	    	return rs;
		}
    }

	/**
	 * Real-server table of one farm for type 59. It returns null when sfarm is null or when the
	 * newer sample holds no state stats. Keys must start with the slot and parse to the requested
	 * farm. The Port column is the last SEP part of the key, Admin Status is InService or
	 * OutOfService, and Operational Status is the raw state.
	 */
	private String pacRealServer_CSM(String devId, StatsHelperBean sbean, String slot, String sfarm) throws Exception {
		if (sfarm == null)
			return null;
	    HashMap<String, HashMap<String, String>> statStats1 = new HashMap<String, HashMap<String, String>>();
    	long tstamp1 = getStatsOrderByStat(sbean, statStats1, 7, new String[]{prefix_slb}, null, null, devId, 59);
	    HashMap<String, HashMap<String, String>> statStats2 = new HashMap<String, HashMap<String, String>>();
    	long tstamp2 = getStatsOrderByStat(sbean, statStats2, 8, new String[]{prefix_slb}, null, null, devId, 59);
    	// The period is the gap between the two samples' timestamps divided by 1000. The rate
    	// helpers receive it together with the newer and older stat maps.
    	long period = (tstamp1-tstamp2)/1000;
		
		String dispCols = Packer.createTableTitles(new String[]{
				"IP Address", "Port", 
        		"Total Connections", "Current Connections", "Current Connection Rate",
        		"Dropped Connections", "Dropped Connection Rate", "Weight", "Admin Status", "Operational Status"});
		Packer pac = new Packer();
		pac.addDataLine(dispCols);
    	HashMap<String, String> rsValue1 = statStats1.get(CSM_RS_STATE);
    	if(rsValue1 == null || rsValue1.size() < 1)
 	       return null;

		for(Iterator irs = rsValue1.keySet().iterator();irs.hasNext();){
			String rname = (String)irs.next();
			if (!rname.startsWith(slot))
				continue;
			RealServer rs = RealServer.getRsInfo(rname);
			if (!sfarm.equals(rs.sfarm))
				continue;
			String state = rsValue1.get(rname);
			pac.addDataLine(rs.rsAddr + FIELD + getLastPart(rname) + FIELD +
					getStringValue(statStats1.get(CSM_RS_TTL_CONNS), rname, NA) + FIELD +
					appendValueRate(period, statStats1.get(CSM_RS_CUR_CONNS), statStats2.get(CSM_RS_CUR_CONNS), rname) + FIELD +
					appendValueRate(period, statStats1.get(CSM_RS_DROP_CONNS), statStats2.get(CSM_RS_DROP_CONNS), rname) + FIELD +
					getStringValue(statStats1.get(CSM_RS_WEIGHT), rname, NA) + FIELD + 
					("InService".equals(state) ? state : "OutOfService") + FIELD + state);
		}
		return pac.getData(Packer.DATATYPE.TABLE, "LB-RServer", getTimeStamp(sbean, tstamp1));
	}
	
	/**
	 * Real-server table for type 63. It collects the distinct real-server names from the last part
	 * of every state key under vsName SEP, then looks each one up in the service stat maps.
	 * Returns a plain message instead of a table when no content-rule state stats exist.
	 */
	private String pacRealServer_CSS(String devId, StatsHelperBean sbean, String vsName) throws Exception {
		HashMap<String, HashMap<String, String>> statStats = new HashMap<String, HashMap<String, String>>();
		long tstamp = getStatsOrderByStat(sbean, statStats, 7, new String[]{prefix_ap + "|" + prefix_apCnt}, null, null, devId, 63);
		String dispCols = Packer.createTableTitles(new String[]{"Name", "IP Address", "Port", 
				"Total Connections",  "Weight", "Admin Status", "Operational Status"});
		HashMap<String, String> vsState = statStats.get(CSS_CNT_STATE);
		if (vsState == null || vsState.size() < 1)
			return "No CSS stats available";
		
		Packer pac = new Packer();
		pac.addDataLine(dispCols);
		
		Vector<String> vecRs = new Vector<String>();
		for(Iterator<?> itr = vsState.keySet().iterator();itr.hasNext();){
			String vs = (String)itr.next();
			if (vs.startsWith(vsName + SEP)) {
				String rsName = getLastPart(vs);
				if (!vecRs.contains(rsName))
					vecRs.add(rsName);
			}
		}

		for (String rsName : vecRs) {
			String state = getValueFromKey(statStats.get(CSS_RS_STATE), rsName);
			String rsIp = getItemFromKey(statStats.get(CSS_RS_IP), rsName);
			pac.addDataLine(rsName + FIELD + 
					(rsIp!=null && rsIp.indexOf(SEP)>0 ? StringUtil.getLastStrPart(rsIp, SEP) : "" ) + FIELD +
					getValueFromKey(statStats.get(CSS_RS_PORT), rsName) + FIELD +
					getValueFromKey(sbean, statStats.get(CSS_RS_CONNS), rsName) + FIELD +
					getValueFromKey(statStats.get(CSS_RS_WEIGHT), rsName) + FIELD + 
					("Alive".equals(state) ? state : "OutOfService") + FIELD + state);
		}
		return pac.getData(Packer.DATATYPE.TABLE, "LB-RServer", getTimeStamp(sbean, tstamp));
	}

	/**
	 * Entry point for the real-server table. The virtual-server name is checked first. Missing
	 * devId and negative objType fall back to the selected object, and a group is resolved to its
	 * leaf type. Types 59 and 63 return from their own writers before the farm-name check, so type
	 * 63 ignores svrfarm, and type 59 with a null farm gets null.
	 */
	public String getRealServer(StatsHelperBean sbean, String devId, int objType, String vsName, String svrfarm) throws Exception {
		if (vsName == null || vsName.length()<1 )
			return "virtual server name not specified";

		if (devId == null)
			devId = getRmoId(sbean);
		if (objType < 0)
			objType = sbean.getExternalObjectType();

		DevConf devConf = getDeviceConfig(sbean, sbean.getExternalObjectType(), objType, devId);
		if (isDeviceGroup(objType))
			objType = getGroupLeafObjectType(sbean, devId);
		if (objType == 59) {
			devConf = getDeviceConfig(sbean, objType, sbean.getObjectType(), devId);
			return pacRealServer_CSM(devId, sbean, devConf.slotNo, svrfarm);
		}
		if (objType == 63) {
			return pacRealServer_CSS(devId, sbean, vsName);
		}

		// The three device families are mapped to context types: a device id ending in SEP "Admin"
		// picks the first value, and any other id picks the second.
		if(isDeviceAce(objType))
			objType = devId.endsWith(SEP + "Admin") ? 72 : 66;
		else if(isDeviceBaikal(objType))
			objType = devId.endsWith(SEP + "Admin") ? 71 : 65;
		else if(isDeviceScimitar(objType))
			objType = devId.endsWith(SEP + "Admin") ? 70 : 64;
		
		if (svrfarm == null || svrfarm.length()<1 )
			return "server farm name not specified";

		// The virtual-server lookup only confirms the name exists on this device; the bean is not
		// read further.
		VirtualServerBean vsBean = getVsBean(sbean, vsName, devId, objType);
		if (vsBean == null)
			return "No such virtual server";

		Hashtable<String, Vector<MyRealServer>> tbFarm = getRSs(sbean,devId, svrfarm);
		if (tbFarm == null || tbFarm.size()<1)
			return"No server farms for the specified virtual server";
		
		HashMap<String, HashMap<String, String>> ownerStats_curr = new HashMap<String, HashMap<String, String>>();
    	long tstamp1 = getStatsOrderByOwner(sbean, ownerStats_curr, 7, new String[]{prefix_ces}, null, null,devId,9);
		HashMap<String, HashMap<String, String>> ownerStats_prev = new HashMap<String, HashMap<String, String>>();
    	long tstamp2= getStatsOrderByOwner(sbean, ownerStats_prev, 8, new String[]{prefix_ces}, null, null,devId,9);
    	long period = (tstamp1-tstamp2)/1000;
    	
		String dispCols = Packer.createTableTitles(new String[]{"Name", "IP Address", "Port", 
        		"Total Connections", "Current Connections", "Current Connection Rate",
        		"Dropped Connections", "Dropped Connection Rate", "Weight", "Admin Status", "Operational Status"});
		Packer pac = new Packer();
		pac.addDataLine(dispCols);
		Vector<MyRealServer> vecRS = tbFarm.get(svrfarm);
		
		RealServerBean rsb = new RealServerBean();
		rsb.setSession(sbean.getSession());

		for(MyRealServer mrs : vecRS) {
			String rserver = nullToEmpty(mrs.name);
			String port = nullToEmpty(mrs.port);
			// The stat owner key is slot SEP farm SEP real-server name SEP port. Null name or port
			// become empty strings, so the key always has four parts, and a real server with no
			// matching owner shows NA.
			String rsName = devConf.slotNo + SEP + svrfarm + SEP + rserver + SEP + port;
			HashMap<String, String> statValue_1 = ownerStats_curr.get(rsName);
			HashMap<String, String> statValue_2 = ownerStats_prev.get(rsName);
			pac.addDataLine(Util.encodeHtml(rserver) + FIELD + nullToNa(mrs.ipAddr) + FIELD +
					 port + FIELD +
					 getStringValue(statValue_1, RS_TOTAL_CONNS, NA) + FIELD +
					 appendValueRate(period, statValue_1, statValue_2, RS_CURR_CONNS) + FIELD +
					 appendValueRate(period, statValue_1, statValue_2, RS_DROP_CONNS)  + FIELD +
					 getStringValue(statValue_1, RS_WEIGHT, NA) + FIELD + 
					 rsb.getEnumLabel(rsb.getStateKey(), mrs.admstate) + FIELD +
					 getStringValue(statValue_1, RS_OPER_STATUS, NA)
					 );
		}
		return pac.getData(Packer.DATATYPE.TABLE, "LB-RServer", getTimeStamp(sbean, tstamp1));
	}
	
	/**
	 * Device-wide counter table. Chassis devices and external type 63 get a message instead. A
	 * group or module gets one row per device under a header whose ten CSM columns appear only for
	 * groups. Any other object gets Name, Value, Rate and Description rows.
	 */
	public String getLbStatistics(StatsHelperBean sbean) throws Exception {
		int objType = sbean.getExternalObjectType();

		String dispCols;
		if (isDeviceChassis(objType) || objType == 63)
			return "object_type " + sbean.getObjectType() + " is not supported";

		Packer pac = new Packer();
		long tstamp = 0;
		if (isDeviceGroup(objType) || isDeviceModule(objType)) {
			HashMap<String, DevInfo> mapDev = new HashMap<String, DevInfo>();
			getVcDevices(DevInfo.VIEWTYPE.VSERVER, sbean, mapDev);
			dispCols = Packer.createTableTitles(new String[]{"DevId", "Device", 
					mapName.get(LB_L4_CONNS), mapName.get(LB_L7_CONNS),
					mapName.get(LB_FAILED_CONNS), mapName.get(LB_L4_DROP_CONNS), 
					mapName.get(LB_L7_DROP_CONNS), mapName.get(LB_NO_MATCH_REJECTS), 
					mapName.get(LB_NO_CFG_REJECTS), mapName.get(LB_ACL_DENY_REJECTS), 
					mapName.get(LB_VER_MISMATCH_REJECTS), mapName.get(LB_TIMEOUT_CONNS)});
			if( isDeviceGroup(objType) )
				dispCols += FIELD + Packer.createTableTitles(new String[]{
					mapName.get(CSM_CREATED_CONNS),
					mapName.get(CSM_EST_CONNS),
					mapName.get(CSM_DESTROY_CONNS),
					mapName.get(CSM_SERVER_CONNS),
					mapName.get(CSM_FAIL_SV_CONNS),
					mapName.get(CSM_BAD_SSL_RJ),
					mapName.get(CSM_NO_ACT_SV_RJS),
					mapName.get(CSM_MAX_PARSE_LEN_RJ),
					mapName.get(CSM_L7_PARSE_ERR_RJ),
					mapName.get(CSM_OUTOF_MEM_RJ)
					});
			dispCols += FIELD + "Last Polled Time";
		
			pac.addDataLine(dispCols);
			int noCols = StringUtil.getNoSubStrings(dispCols, FIELD);
			Iterator itr = mapDev.keySet().iterator();
			while(itr.hasNext()){
				String devId = (String) itr.next();
				DevInfo di = mapDev.get(devId);
				long ts = pacLbStatistics(pac, di, sbean, noCols);
				if (ts > tstamp)
					tstamp = ts;
			}
		} else {
			pac.addDataLine(Packer.createTableTitles(new String[]{"Name", "Value", "Rate", "Description"}));
			tstamp = pacLbStatistics(pac, null, sbean, 0);
		}
		return pac.getData(Packer.DATATYPE.TABLE, "LB-Stats", getTimeStamp(sbean, tstamp));
	}
	
	/**
	 * Writes counters for one device or the selected object and returns the newer sample's
	 * timestamp. It returns 0 after a placeholder row for chassis, type 63, a poll status other
	 * than 3, or an empty newer sample. Type 59 reads the owner named by the slot number; any
	 * other type reads the first key the HashMap iterator returns.
	 */
	private long pacLbStatistics(Packer pac, DevInfo di, StatsHelperBean sbean, int noCols) throws Exception {
		if (di != null && (isDeviceChassis(di.type) 
				|| di.type == 63
				|| di.pollStatus != 3)) {
			pac.addDataLine(di.id + FIELD + di.name + StatsHelperBean.STAT_NADEV + appendEmptyFields(noCols-1));
			return 0;
		}
		int objType = (di == null) ? sbean.getObjectType() : di.type;
		String devId = (di == null) ? getRmoId(sbean) : di.id;
		HashMap<String, HashMap<String, String>> ownerStats_curr = new HashMap<String, HashMap<String, String>>();
    	long tstamp1 = getStatsOrderByOwner(sbean, ownerStats_curr, 7, new String[]{prefix_slb+"|"+prefix_cslbx}, null, null,devId,9);
		if (tstamp1 == 0 || ownerStats_curr.size() < 1) {
    		if (di != null)
    			pac.addDataLine(di.id + FIELD + di.name + StatsHelperBean.STAT_NADEV + appendEmptyFields(noCols-1));
			return 0;
		}
		HashMap<String, HashMap<String, String>> ownerStats_prev = new HashMap<String, HashMap<String, String>>();
    	long tstamp2= getStatsOrderByOwner(sbean, ownerStats_prev, 8, new String[]{prefix_slb+"|"+prefix_cslbx}, null, null,devId,9);
    	long period = (tstamp1-tstamp2)/1000;
    	DevConf devConf = getDeviceConfig(sbean, objType, sbean.getObjectType(), devId);
    	String owner = (objType == 59) ? devConf.slotNo : ownerStats_curr.keySet().iterator().next();
		HashMap<String, String> statValue_1 = ownerStats_curr.get(owner);
		HashMap<String, String> statValue_2 = ownerStats_prev.get(owner);
			
		if (di == null) {
			pacNameValueRateDesc(sbean, pac, period, LB_L4_CONNS, statValue_1, statValue_2, mapName, mapDesc);
			pacNameValueRateDesc(sbean, pac, period, LB_L7_CONNS, statValue_1, statValue_2, mapName, mapDesc);
			pacNameValueRateDesc(sbean, pac, period, LB_FAILED_CONNS, statValue_1, statValue_2, mapName, mapDesc);
			// For type 59 the single-object table drops the two dropped-connection rows and swaps
			// the timeout row for the ten CSM counters.
			if( objType != 59 ) {
				pacNameValueRateDesc(sbean, pac, period, LB_L4_DROP_CONNS, statValue_1, statValue_2, mapName, mapDesc);
				pacNameValueRateDesc(sbean, pac, period, LB_L7_DROP_CONNS, statValue_1, statValue_2, mapName, mapDesc);
			}
			pacNameValueRateDesc(sbean, pac, period, LB_NO_MATCH_REJECTS, statValue_1, statValue_2, mapName, mapDesc);
			pacNameValueRateDesc(sbean, pac, period, LB_NO_CFG_REJECTS, statValue_1, statValue_2, mapName, mapDesc);
			pacNameValueRateDesc(sbean, pac, period, LB_ACL_DENY_REJECTS, statValue_1, statValue_2, mapName, mapDesc);
			pacNameValueRateDesc(sbean, pac, period, LB_VER_MISMATCH_REJECTS, statValue_1, statValue_2, mapName, mapDesc);
			if (objType != 59) {
				pacNameValueRateDesc(sbean, pac, period, LB_TIMEOUT_CONNS, statValue_1, statValue_2, mapName, mapDesc);
			} else {
				pacNameValueRateDesc(sbean, pac, period, CSM_CREATED_CONNS, statValue_1, statValue_2, mapName, mapDesc);
				pacNameValueRateDesc(sbean, pac, period, CSM_EST_CONNS, statValue_1, statValue_2, mapName, mapDesc);
				pacNameValueRateDesc(sbean, pac, period, CSM_DESTROY_CONNS, statValue_1, statValue_2, mapName, mapDesc);
				pacNameValueRateDesc(sbean, pac, period, CSM_SERVER_CONNS, statValue_1, statValue_2, mapName, mapDesc);
				pacNameValueRateDesc(sbean, pac, period, CSM_FAIL_SV_CONNS, statValue_1, statValue_2, mapName, mapDesc);
				pacNameValueRateDesc(sbean, pac, period, CSM_BAD_SSL_RJ, statValue_1, statValue_2, mapName, mapDesc);
				pacNameValueRateDesc(sbean, pac, period, CSM_NO_ACT_SV_RJS, statValue_1, statValue_2, mapName, mapDesc);
				pacNameValueRateDesc(sbean, pac, period, CSM_MAX_PARSE_LEN_RJ, statValue_1, statValue_2, mapName, mapDesc);
				pacNameValueRateDesc(sbean, pac, period, CSM_L7_PARSE_ERR_RJ, statValue_1, statValue_2, mapName, mapDesc);
				pacNameValueRateDesc(sbean, pac, period, CSM_OUTOF_MEM_RJ, statValue_1, statValue_2, mapName, mapDesc);
			}
		} else {
				// Device row layout: for type 59 the two dropped columns are filled with empty
				// fields only under a group header. The ten CSM columns are real values for type
				// 59, empty fields for other types in a group, and absent otherwise, so the row
				// matches the header's field count.
				pac.addDataLine(di.id + FIELD + di.name +
					 FIELD + getRate(period, statValue_1, statValue_2, LB_L4_CONNS)+
					 FIELD + getRate(period, statValue_1, statValue_2, LB_L7_CONNS)+
					 FIELD + getRate(period, statValue_1, statValue_2, LB_FAILED_CONNS)+
					 (objType != 59 ? FIELD + getRate(period, statValue_1, statValue_2, LB_L4_DROP_CONNS)+
					 FIELD + getRate(period, statValue_1, statValue_2, LB_L7_DROP_CONNS) :
					 (isDeviceGroup(sbean.getExternalObjectType()) ? appendEmptyFields(2) : "")) +
					 FIELD + getRate(period, statValue_1, statValue_2, LB_NO_MATCH_REJECTS)+
					 FIELD + getRate(period, statValue_1, statValue_2, LB_NO_CFG_REJECTS)+
					 FIELD + getRate(period, statValue_1, statValue_2, LB_ACL_DENY_REJECTS)+
					 FIELD + getRate(period, statValue_1, statValue_2, LB_VER_MISMATCH_REJECTS)+
					 FIELD + getRate(period, statValue_1, statValue_2, LB_TIMEOUT_CONNS)+
					 (objType == 59 ? 
						FIELD + getRate(period, statValue_1, statValue_2, CSM_CREATED_CONNS) + 
						FIELD + getRate(period, statValue_1, statValue_2, CSM_EST_CONNS) + 
						FIELD + getRate(period, statValue_1, statValue_2, CSM_DESTROY_CONNS) +
						FIELD + getRate(period, statValue_1, statValue_2, CSM_SERVER_CONNS) +
						FIELD + getRate(period, statValue_1, statValue_2, CSM_FAIL_SV_CONNS) + 
						FIELD + getRate(period, statValue_1, statValue_2, CSM_BAD_SSL_RJ) + 
						FIELD + getRate(period, statValue_1, statValue_2, CSM_NO_ACT_SV_RJS) + 
						FIELD + getRate(period, statValue_1, statValue_2, CSM_MAX_PARSE_LEN_RJ) + 
						FIELD + getRate(period, statValue_1, statValue_2, CSM_L7_PARSE_ERR_RJ) + 
						FIELD + getRate(period, statValue_1, statValue_2, CSM_OUTOF_MEM_RJ): 
							(isDeviceGroup(sbean.getExternalObjectType()) ? appendEmptyFields(10) : "")
						) +
					 FIELD + getTimeStamp(sbean, tstamp1)
				);
		}
		return tstamp1;
	}

	
	/**
	 * Probe table for one farm of a virtual server. Names, type and device are resolved the same
	 * way as in getRealServer, except that types 63 and 59 and chassis devices are refused. It
	 * needs probes on the device, the named virtual server, and at least one probe on the farm;
	 * otherwise it returns a message.
	 */
	public String getProbe(StatsHelperBean sbean, String devId, int objType, String vsName, String svrfarm) throws Exception {
		if (vsName == null || vsName.length()<1 )
			return "virtual server name not specified";
		if (svrfarm == null || svrfarm.length()<1 )
			return "server farm name not specified";

		if (devId == null)
			devId = getRmoId(sbean);
		if (objType < 0)
			objType = sbean.getExternalObjectType();
		if (objType == 63 || objType == 59
				|| isDeviceChassis(objType))
			return "object_type " + sbean.getObjectType() + " is not supported";
			
		if(isDeviceAce(objType))
			objType = devId.endsWith(SEP + "Admin") ? 72 : 66;
		else if(isDeviceBaikal(objType))
			objType = devId.endsWith(SEP + "Admin") ? 71 : 65;
		else if(isDeviceScimitar(objType))
			objType = devId.endsWith(SEP + "Admin") ? 70 : 64;
		else if(isDeviceGroup(objType))
			objType = getGroupLeafObjectType(sbean, devId);
		
		Map mapProbe = sbean.getSession().query(51, objType, devId, new HashMap());
		if (mapProbe == null || mapProbe.size()<1)
			return "No probes for the virtual context";
		
		VirtualServerBean vsBean = getVsBean(sbean, vsName, devId, objType);
		if (vsBean == null)
			return "No such virtual server";

		// vecSfRsPt holds farm SEP real-server name SEP port for each real server of the farm, and
		// vecProbe holds the farm's distinct probe names. Both stay empty if no farm of the
		// virtual server has that name.
		Vector<String> vecSfRsPt = new Vector<String>();
    	Vector<String> vecProbe = new Vector<String>();
	    ManagedObjectBean[] arrSf = vsBean.getServerFarms();
		for(int v = 0; arrSf != null && v < arrSf.length; v++) {
	        ServerFarmBean sfB = (ServerFarmBean)arrSf[v];
	        if (sfB.getName().equals(svrfarm)) {
	            RealServerBean[] arrRs = sfB.getRealServers();
	            for(int p = 0; arrRs != null && p < arrRs.length; p++)
	            	vecSfRsPt.add(sfB.getName() + SEP + arrRs[p].getName() + SEP + arrRs[p].getPort());
	            String[] arrPr = sfB.getProbes();
	            for(int p = 0; arrPr != null && p < arrPr.length; p++)
	            	if (vecProbe.indexOf(arrPr[p]) < 0)
	            		vecProbe.add(arrPr[p]);
	        }
		}
		
		if (vecProbe.size() < 1)
			return "No probes for the virtual server";
		
		String dispCols = Packer.createTableTitles(new String[]{"Rserver", "Rport", "Probe", "Type", 
        		"IP Address", "Port", "State", "Passed", "Passed Rate", "Failed", "Failed Rate"});

		HashMap<String, HashMap<String, String>> ownerStats_curr = new HashMap<String, HashMap<String, String>>();
    	long tstamp1 = getStatsOrderByOwner(sbean, ownerStats_curr, 7, new String[]{prefix_probe}, null, null, devId,9);
	
		HashMap<String, HashMap<String, String>> ownerStats_prev = new HashMap<String, HashMap<String, String>>();
    	long tstamp2= getStatsOrderByOwner(sbean, ownerStats_prev, 8, new String[]{prefix_probe}, null, null, devId,9);

    	long period = (tstamp1-tstamp2)/1000;

		ManagedObjectBean[] arrProbe = (ManagedObjectBean[])mapProbe.get("");
		Packer pac = new Packer();
		pac.addDataLine(dispCols);
		for(ManagedObjectBean bean : arrProbe) {
			ProbeBean pBean = (ProbeBean)bean;
        	String probe = pBean.getName();
        	if (vecProbe.indexOf(probe) < 0)
        		continue;

    		// The owner key is probe SEP probe port SEP farm SEP server SEP port, so each probe
    		// gets one row per real server of the farm, e.g. p SEP 80 SEP f SEP r1 SEP 8080.
    		String owner_pref = probe + SEP + pBean.getPort();

			for (int v = 0; v < vecSfRsPt.size(); v++) {
				String owner = owner_pref + SEP + vecSfRsPt.get(v);
				HashMap<String, String> statValue_1 = ownerStats_curr.get(owner);
				HashMap<String, String> statValue_2 = ownerStats_prev.get(owner);
				BigInteger passed = getLongValue(statValue_1, PB_PASSED);
				BigInteger failed  = getLongValue(statValue_1, PB_FAILED);
				// The "state" prefix makes the stored string parse like a stat key, so rsAddr
				// receives the real-server name and rsPort its port for the Rserver and Rport
				// columns.
				RealServer rs = RealServer.getRsInfo("state" + SEP + vecSfRsPt.get(v));
	        	pac.addDataLine(rs.rsAddr + FIELD + rs.rsPort + 
	        			FIELD + probe + FIELD + nullToEmpty(pBean.getProbeType()) + FIELD + nullToEmpty(pBean.getIpAddress()) +
	        			FIELD + (pBean.getPort() == 0 ? "" : "" + pBean.getPort()) +
	        			FIELD + getStringValue(statValue_1, PB_STATE, NA) + 
	        			FIELD + negToNa(passed) +
	        			FIELD + getRate(period, passed, statValue_2, PB_PASSED ) +
	        			FIELD + Util.formatNumber(negToNa(failed), sbean.getSession().getLocale()) +
	        			FIELD + getRate(period, failed, statValue_2, PB_FAILED)
	        			);
			}
		}
		return pac.getData(Packer.DATATYPE.TABLE, "LB-Probe", getTimeStamp(sbean, tstamp1));
	}
	
	/**
	 * Returns the first virtual-server bean whose name equals vsName, or null when the query is
	 * empty or nothing matches. A null devId or a negative devType falls back to the selected
	 * object.
	 */
	private VirtualServerBean getVsBean(StatsHelperBean sbean, String vsName, String devId, int devType) throws Exception {
		if (devId == null)
			devId = sbean.getObjectIds()[0];
		if (devType < 0)
			devType = sbean.getObjectType();
		
		Map mapVS = sbean.getSession().query(54, devType, devId, null);
		
		if (mapVS == null || mapVS.size()<1)
			return null;
		
		VirtualServerBean[] arrVS = (VirtualServerBean[])mapVS.get("");
    	for(VirtualServerBean vs : arrVS){
    		if (vsName != null && vsName.equals(vs.getName()))
    			return vs;
    	}
    	return null;
	}
	
	/**
	 * Returns the HTML-encoded text after the last SEP, or NA when the item is NA, null or has no
	 * separator.
	 */
	private String getLastPart(String item){
		if (NA.equals(item) || item == null || item.indexOf(SEP)<0)
			return NA;
		return (String)Util.encodeHtml(StringUtil.getLastStrPart(item, SEP));
	}
	
		/**
		 * Real-server row read from the Realserver index table; admstate is the configured-state
		 * string turned into its enum value through ServerFarmControl.RS_STATUS.
		 */
		private static class MyRealServer {
			  String id;
		      String name;
		      String ipAddr;
		      String port;
		      int admstate;
		      MyRealServer( String _id, String _name, String _ip, String _port, String _state) {
		    	  this.id = _id;
		    	  this.name = _name;
		    	  this.ipAddr = _ip;
		    	  this.port = _port;
		    	  this.admstate = Controller.getEnumMap(ServerFarmControl.RS_STATUS, _state);
		      }
		}
}
