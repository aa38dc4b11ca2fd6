package com.cisco.nm.dcm.rmo.server.virtualcontext.hautil;

import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.base.SysNodeBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.ns.NsUtil;
import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.PsManager;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.SystemUser;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.domain.Ftinterface;
import com.cisco.nm.dcm.rmo.server.services.index.IndexException;
import com.cisco.nm.dcm.rmo.server.services.index.IndexTableManager;
import com.cisco.nm.dcm.rmo.server.virtualcontext.AdminVCConstants;
import com.cisco.nm.dcm.rmo.server.virtualcontext.GenericVCCmdHandler;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOVC;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.hibernate.type.LongType;
import org.hibernate.type.StringType;
import org.hibernate.type.Type;

/**
 * This class implements methods needed for supporting the high availability feature for Virtual context.
 * 
 */
public class HaUtil implements AdminVCConstants {
    
    static SysNodeBase sys = new SysNodeBase(HaUtil.class.getName());

    static {
        // The cfg-status circular buffer keeps at most 1000 entries, so older ones are dropped as
        // new ones arrive.
        sys.initCircularBuffer("cfg-status", 1000);
    }
    
    static Boolean haSupportEnabled = null;  // ha-support flag

    public static void logActivity(String rmoId, String msg) {
        sys.logActivity(rmoId + ": " + msg);
        sys.info("RMO " + rmoId + ": " + msg);
    }
    public static void log(Level level, String rmoId, String msg) {
        sys.log(level, rmoId, msg);
    }

    /**
     * Is HA support enabled?
     * @return 
     */
    public static boolean isHaSupportEnabled() {
        // The property is read once and cached; later edits to it have no effect until restart.
        // Any value other than "false" (case-insensitive), including a missing property, enables
        // HA support.
        if (haSupportEnabled == null) {
            String haEnabled = PropertyManager.getInstance().getProperty("cisco.anm.ha-support");
            if ("false".equalsIgnoreCase(haEnabled)) {
                haSupportEnabled = new Boolean(false);
            } else {
                haSupportEnabled = new Boolean(true);
            }
        }
        
        return haSupportEnabled;
    }
    
    //
    // Polling thread for HA state info
    //
    
    private static volatile boolean pollingFlag = false;
    
    /**
     * Poll HA status of all Admin vcs whose module discovery is done.
     */
    public static void pollAllHaStatus() {
        // The check-then-set is done under the class lock, so only one of the background poller
        // and an on-demand poller can get past it at a time.
        synchronized (HaUtil.class) {
            if (pollingFlag) {
                // don't allow more than one polling
                return;
            }
            
            pollingFlag = true;
        }
        try {
            // query the index table to get vc list

            SecInfo secInfo = new SecInfo(SystemUser.getLoginName());
            DataTable vcTab = IndexTableManager.getInstance().query(IndexTableManager.VCTable,
                    "name=Admin", secInfo);
            
            // Only rows of Admin contexts are visited. The parent of each Admin id is the module
            // whose DiscoveryStatus is checked before the module status command is sent.
            if (vcTab!=null && vcTab.size()>0) {
                String nodeId = null;
                for (Iterator itr = vcTab.getRowIndexes().iterator(); itr.hasNext();) {
                    nodeId = (String) itr.next();
                    try {
                        // check if discovery of this module is done
                        MgmtCommandEvent.Response resp = NsUtil.sendMgmtCommand(MgmtTreeUtil.getParentId(nodeId),
                                "show config", "DiscoveryStatus", null, secInfo);
                        // A failed discovery query is rethrown so the per-row catch below logs it
                        // and moves on to the next Admin, instead of ending the whole poll.
                        if(resp.getException()!=null)
                            throw resp.getException();
                        if (resp.getAttrSet()!=null && "Done".equals(resp.getAttrSet().get("DiscoveryStatus"))) {
                            sys.logActivity("Going to check Admin config status for " + nodeId);
                            NsUtil.sendMgmtCommand(nodeId, "check-module-status", "", null, secInfo);
                        } else {
                            sys.logActivity("Admin import is not complete, skip it: " + nodeId);
                        }
                    } catch (Exception ex) {
                        sys.logActivity("Failed to check Admin config status for " + nodeId + ": " + ex.getMessage());
                        log(Level.Warning, nodeId, StackTrace.asString(ex));
                    }
                }
            }
        } catch (IndexException ex) {
            ex.printStackTrace();
        } finally {
            // The flag is cleared even when the index query throws, so a failed poll does not
            // block later polls.
            pollingFlag = false;
        }
    }
        
    public static void startBackgroundHaStatusPoller() {
        // Check FT state of all vc's periodically
        try {
            // A null filter returns every vc, not only Admin ones. Each vc's config status is
            // seeded from its indexed "state" column before the first poll runs.
            DataTable vcTab = IndexTableManager.getInstance().query(IndexTableManager.VCTable,
                    null, new SecInfo(SystemUser.getLoginName()));
            if (vcTab != null && vcTab.size() > 0) {
                String nodeId = null;
                for (Iterator itr = vcTab.getRowIndexes().iterator(); itr.hasNext();) {
                    nodeId = (String) itr.next();
                    // set cfg-status
                    RMOVC.setRuntimeState(nodeId, GenericVCCmdHandler.ATTR_CTX_CONFIG_STATUS,
                            (String) vcTab.getRowColumn(nodeId, "state"));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Thread t = new Thread(new Runnable() {

            @Override
            public void run() {
                // The loop never ends. Any Throwable, including an interrupt during sleep, is
                // printed and the next cycle starts immediately without waiting.
                while (true) {
                    try {
                        sys.logActivity("startBackgroundHaStatusPoller: Start polling HA status...");
                        pollAllHaStatus();
                        sys.logActivity("startBackgroundHaStatusPoller: Done");
                        // The interval comes from a JVM system property in seconds, default 600,
                        // so 600 * 1000 = 600000 ms. Values above about 2147483 seconds overflow
                        // int and give a negative sleep, which throws.
                        int msecs = Integer.getInteger("cisco.ha.status-polling-interval", 600) * 1000;
                        Thread.sleep(msecs);
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
        t.setName("HA Status Poller");
        t.start();
    }

    /**
     * Poll HA status once in a separate thread, after a short delay.
     */
    public static void onDemandPollAllHaStatus() {
        Thread t = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // This delay is fixed and not configurable. An interrupt during the sleep
                    // skips the poll entirely.
                    Thread.sleep(10000); // wait 10 sec before initiating polling
                    sys.logActivity("OnDemand: Start polling HA status...");
                    pollAllHaStatus();
                    sys.logActivity("OnDemand: Done");
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }
        });
        t.setName("OnDemand HA Poller");
        t.start();
    }

    /**
     * Get the vc list in tht ft-group table.
     * @param rmoTrinityId
     * @param group
     * @param theRmo
     * @return 
     */
    public static Vector<String> getHaVcList(String rmoTrinityId, DataTable group, RMOBase theRmo) {
        // Returns null rather than an empty list for a missing or empty group table. Callers must
        // check for null.
        if (group==null || group.size()==0) {
            return null;
        }

        Vector<String> vcList = new Vector <String>();

        // save vc-to-group map
        String groupNum, vcName, vcRmoId;

        // Row indexes of the ft-group table are the group numbers. Groups with no associated
        // context are skipped and recorded nowhere.
        for (Iterator itr = group.getRowIndexes().iterator(); itr.hasNext();) {
            groupNum = (String) itr.next();
            vcName = (String) group.getRowColumn(groupNum, "Associatedcontextname");
            if (StringUtil.isEmptyString(vcName)) {
                continue;
            }
            // Example: trinity "/dev/m1" with context "vc1" gives the vc id "/dev/m1/vc1". This id
            // must match the ids kept in the index vc table.
            vcRmoId = rmoTrinityId + "/" + vcName;
            HaVcInfo.setRuntimeState(vcRmoId, "ha-group-number", groupNum);
            // Boolean.valueOf treats null or any value other than "true" (case-insensitive) as
            // false.
            HaVcInfo.setVcInService(vcRmoId, Boolean.valueOf((String) group.getRowColumn(groupNum, "Inservice")));
            
            vcList.add(vcRmoId);
        }
        sys.logActivity("getHaVcList: trinity=" + rmoTrinityId + ", vcList=" + vcList);
        return vcList;
    }
    
    /**
     * Go through the discovered ft group table to collect HA configuration info.
     * @param rmoTrinityId
     * @param group
     * @param theRmo 
     */
    public static Vector<String> setupTrinityHaInfo(String rmoTrinityId, DataTable group, RMOBase theRmo) {

        Vector<String> vcList = getHaVcList(rmoTrinityId, group, theRmo);
        // Null is returned both for no groups and for groups with no associated contexts.
        if (vcList==null || vcList.size()==0) return null;
        
        try {
            DataTable vcTable = IndexTableManager.getInstance().query(IndexTableManager.VCTable,
                "module=" + rmoTrinityId, theRmo.getUserSecInfo());

            // Get ha-autosync info from GUI config
            String autoSync;
            for (String vcRmoId : vcList) {
                // vcTable may be null if the query returns nothing, in which case no value is copied.
                // Only a non-empty autosync value is copied, so a cleared value leaves the old
                // runtime state in place.
                autoSync = vcTable == null ? null : (String) vcTable.getRowColumn(vcRmoId, "ha-autosync");
                if(!StringUtil.isEmptyString(autoSync))
                    RMOVC.setRuntimeState(vcRmoId, "ha-autosync", autoSync);
            }
        } catch (IndexException ex) {
            log(Level.Warning, rmoTrinityId, "Error in querying index table: " + StackTrace.asString(ex));
        }

        sys.logActivity("Dump HA VC info: \n" + HaVcInfo.dumpRuntimeStates(rmoTrinityId));
        
        return vcList;
    }
    
    /**
     * Parse output of vc-ft-group command
     * 
     * @param adminRmoId
     * @param statusStr
     * @return
     * @throws MgmtException 
     */
    static public HashMap<String, String> parseFtgroupStatus(String adminRmoId, String statusStr) throws MgmtException {
        if (statusStr==null || statusStr.length()==0) return null;

        statusStr = statusStr.trim();
        // Only the outer response_xml wrapper is checked. The lines inside are parsed as plain
        // "key : value" text.
        if (!statusStr.startsWith("<response_xml") || !statusStr.endsWith("</response_xml>")) {
            throw new MgmtException("Failed to show ft group: " + statusStr);
        }

        String trinityRmoId = MgmtTreeUtil.getParentId(adminRmoId);
        
        String[] lines = StringUtil.passArguments(statusStr);
        HashMap<String, String> vcStates = new HashMap<String, String>();
        String groupNum = null;
        String groupState = null;
        String vcRmoId;

        // Order matters: each "My State" or "Peer State" line is attributed to the most recent "FT
        // Group" line. A state line before any group line passes a null group number to
        // getVcRmoId, which throws.
        for (String line : lines) {
            if (line.startsWith("FT Group")) {
                // get ft group number
                groupNum = getFtgroupValue(line);
            } else if (line.startsWith("My State")) {
                groupState = getFtgroupValue(line);
                vcRmoId = HaVcInfo.getVcRmoId(trinityRmoId, groupNum);
                if (vcRmoId!=null) {
                    // save vc state info
                    sys.logActivity("Set HA state to " + groupState + " for " + vcRmoId);
                    vcStates.put(vcRmoId, HaSyslogHandler.mapFtState(groupState));
                }
            } else if (line.startsWith("Peer State")) {
                groupState = getFtgroupValue(line);
                vcRmoId = HaVcInfo.getVcRmoId(trinityRmoId, groupNum);
                if (vcRmoId!=null) {
                    // save vc state info
                    sys.logActivity("Set HA peer state to " + groupState + " for " + vcRmoId);
                    // Peer states share the map with own states, keyed as the vc id plus "-peer".
                    // Groups with no known vc are silently left out.
                    vcStates.put(vcRmoId + "-peer", HaSyslogHandler.mapFtState(groupState));
                }
            }
        }

        return vcStates;
    }

    /**
     * Try to find out the peer admin's RmoId by the ftinterface table.
     * 
     * @param ftinterfaceTab  Discovered data for ftinterface.
     * @return  Peer admin RmoId.
     */
    static public String findPeerAdminId(DataTable ftinterfaceTab) {
        String peerAdminId = null;
        // Only the first row is used. The peer is found by a row whose own and peer addresses are
        // these two addresses swapped.
        if(ftinterfaceTab.size()==0)
            return null;

        String myIp = (String) ftinterfaceTab.getRowColumn(0, "Ipaddress");
        String peerIp = (String) ftinterfaceTab.getRowColumn(0, "Peeripaddress");
        if(StringUtil.isEmptyString(myIp) || StringUtil.isEmptyString(peerIp)) {
            sys.logActivity("No HA peer for Admin with " + "myIp=" + myIp + ", peerIp=" + peerIp);
            return null;
        }

        
        // Find the trinity dev-type module

        RmoDao dao = PsManager.getRmoDao();
        try {
            dao.beginTransaction();

            // Try to look up the vc id from the ftinterface table
            List<Ftinterface> ftIfList = dao.getTableEntries("from Ftinterface as ft where ft.Ipaddress = ? and ft.Peeripaddress = ?", 
                new String[] {peerIp, myIp}, new Type[] {new StringType(), new StringType()});
            Long peerAdminDbKey = null;
            if(ftIfList.size()>0) {
                Ftinterface ftIf;
                for (int i = 0; i < ftIfList.size(); i++) {
                    ftIf = ftIfList.get(i);
                    // Only an ftinterface on a blade of device type "Trinity" counts. The first
                    // such match wins.
                    if("Trinity".equals(ftIf.getVcid().getBladeid().getDevicetype())) {
                        peerAdminDbKey = ftIf.getVcid().getId();
                        break;
                    }
                }
            }
            if(peerAdminDbKey!=null) {
                Long rmoDbKey = (Long) dao.getUniqueObject("select rmo.Id from RmoEntryPO as rmo where rmo.Elemid = ? and rmo.Name = ?",
                    new Object[] {peerAdminDbKey, "Admin"}, new Type[] {new LongType(), new StringType()});
                if(rmoDbKey!=null) {
                    peerAdminId = NsUtil.getNodeId(rmoDbKey);
                    sys.logActivity("Found HA peer " + peerAdminId + " with myIp=" + myIp + ", peerIp=" + peerIp);
                }
            }
            // Database errors are only printed, and null is returned as if no peer existed.
            dao.commitTransaction();
        } catch (DataAccessException ex) {
            ex.printStackTrace();
        } finally {
            dao.close();
        }

        return peerAdminId;
    }
    
    /**
     * Check if HA related config entries changed.
     * If no HA info changed, nothing needed to be done, otherwise return true and
     * the status poller needs to run.
     * 
     * @param changedConfig
     * @return 
     */
    static public boolean checkHaConfigChange(ConfigEntries changedConfig) {
        boolean ftConfigChanged = false;

        String adminRmoId = changedConfig.getObjectId();  // the config object id is the rmo id

        boolean status;
        // All three change kinds are checked, and a later false result never clears an earlier
        // true. Codes: 2 create, 3 update, 1 delete.
        if (changedConfig.getCreatedTableEntrySize() > 0) {
            status = checkHaConfig(adminRmoId, 2, changedConfig.getCreatedEntries());  // create
            ftConfigChanged = status;
        }

        if (changedConfig.getUpdatedTableEntrySize() > 0) {
            status = checkHaConfig(adminRmoId, 3, changedConfig.getUpdatedEntries());  // update
            if(status) ftConfigChanged = status;
        }

        if (changedConfig.getDeletedTableEntrySize() > 0) {
            status = checkHaConfig(adminRmoId, 1, changedConfig.getDeletedEntries());  // delete
            if(status) ftConfigChanged = status;
        }
        
        return ftConfigChanged;
    }
    
    /**
     * Check ha-related tables: ftinterface and ftgroup.
     * @param adminRmoId
     * @param op    operation: 2 create, 3 update, 1 delete.
     * @param entries
     * @return true if there is ha-related changes, else false.
     */
    static boolean checkHaConfig(String adminRmoId, int op, ConfigTableEntry[] entries) {
        boolean status = false;

        for (ConfigTableEntry row : entries) {
            // checkFtinterface always returns true, so any Ftinterface row, like any Ftgroup row,
            // stops the scan and reports a change.
            if ("Ftinterface".equals(row.getTableName())) {
                status = checkFtinterface(adminRmoId, op, row);
            } else if ("Ftgroup".equals(row.getTableName())) {
                // ft group config changed
                status = true;
            }
            
            if (status) break;
        }
        
        return status;
    }
    
    static boolean checkFtinterface(String adminRmoId, int op, ConfigTableEntry entry) {
        // Deleting an ft interface clears peer and state info for every vc whose id starts with
        // the module id.
        if (op == 1) {
            // Ft interface deleted, reset the peer info
             HaVcInfo.resetModulePeerId(MgmtTreeUtil.getParentId(adminRmoId));
        }
        return true;
    }

    /**
     * Check Ftgroup table.
     * 
     * @param adminRmoId
     * @param op  row operation (2 create, 1 delete, 3 update)
     * @param entry 
     * @return true to indicate ha poller needs to run.
     */
    static boolean checkFtgroup(String adminRmoId, int op, ConfigTableEntry entry) {
        String trinityRmoId = MgmtTreeUtil.getParentId(adminRmoId);
        boolean updateStatus = false;
        
        // The config row id is the ft group number, and the matching vc is looked up by that
        // number within the module.
        String vcRmoId = HaVcInfo.getVcRmoId(trinityRmoId, entry.getRowId());

        if (op == 1) {
            // remove vc-to-ftgroup mapping
            if(vcRmoId!=null) {
                HaVcInfo.removeVc(vcRmoId);
            }
        } else if (op==2 || op==3) {
            String vcName = (String) ConfigEntryUtil.getColumnValue(entry, "Associatedcontextname");
            boolean inService = Boolean.valueOf((String)ConfigEntryUtil.getColumnValue(entry, "Inservice"));

            if(StringUtil.isEmptyString(vcName)) {
                // The ft group isn't tied to any vc any longer, remove the vc
                if(HaVcInfo.exists(vcRmoId))
                    HaVcInfo.removeVc(vcRmoId);
            } else {
                // Only a newly mapped vc reports true. A change in service state alone returns
                // false.
                if(vcRmoId==null) {
                    vcRmoId = trinityRmoId + "/" + vcName;
                    // add an entry to the known vc list
                    HaVcInfo.addVc(vcRmoId, entry.getRowId());
                    updateStatus = true;
                }
                HaVcInfo.setVcInService(vcRmoId, inService);
            }
        }
        
        return updateStatus;
    }

    
    /**
     * Get the value in the line in the form keyword: value.
     * @param line
     * @return 
     */
    static String getFtgroupValue(String line) {
        int p = line.indexOf(':');
        // p > 0 requires a non-empty key before the colon. A line starting with ':' or with no
        // colon throws.
        if (p > 0) {
            return line.substring(p+1).trim();
        } else {
            throw new RuntimeException("Ill-formatted line " + line);
        }
    }

    public static void main(String[] args) {
        
        HaVcInfo.addVc("/a/b/c/vc1", "20");
        HaVcInfo.addVc("/a/b/c/vc2", "30");
        HaVcInfo.addVc("/a/b/c/vc3", "100");
        
        try {
            HashMap<String, String> vcStates = parseFtgroupStatus("/device/c1/module/trinity-123", ftGroupStr);
            System.out.println("vcStates=" + vcStates);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    static String ftGroupStr =  "\nFT Group                     : 20" +
    "\nConfigured Status            : in-service" +
    "\nMaintenance mode             : MAINT_MODE_OFF" +
    "\nMy State                     : FSM_FT_STATE_ACTIVE" +
    "\nPeer State                   : FSM_FT_STATE_INIT" +
    "\nPeer Id                      : 1" +
    "\nNo. of Contexts              : 1" +
    "\n" +
    "\nFT Group                     : 30" +
    "\nConfigured Status            : in-service" +
    "\nMaintenance mode             : MAINT_MODE_OFF" +
    "\nMy State                     : FSM_FT_STATE_ACTIVE" +
    "\nPeer State                   : FSM_FT_STATE_INIT" +
    "\nPeer Id                      : 1" +
    "\nNo. of Contexts              : 1" +
    "\n" +
    "\nFT Group                     : 100" +
    "\nConfigured Status            : in-service" +
    "\nMaintenance mode             : MAINT_MODE_OFF" +
    "\nMy State                     : FSM_FT_STATE_ACTIVE" +
    "\nPeer State                   : FSM_FT_STATE_INIT" +
    "\nPeer Id                      : 1" +
    "\nNo. of Contexts              : 1" +
    "\n";    
}
