/*
 * Reads and writes the rows of the virtual server action table that belong to one rule, keyed as
 * fullRuleId + "%" + action id. The get methods scan every row under a rule, switch on its
 * Actiontype column and copy the values into a VirtualServer or RuleAction. The update methods
 * read the rule's rows once, then for each action type call updateAction. updateAction uses
 * checkAction to find existing ids, then either rewrites the first match through createAction or
 * deletes every match through removeAction. Because the row array is read before any write and
 * never re-read, each later step still sees the rows as they were when the update began.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler;

import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.frmwk.ServiceObjectHelper;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.NatPool;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.RuleAction;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.RuleAction.Action;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.RuleAction.HttpHeader;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class VServerActionUtil {
    
    /**
     * Fills the L3 settings of the virtual server from the rule's action rows and returns the L7
     * SLB policy map id from a "policymap" row, or null when there is none.
     */
    @Deprecated
    private static String getL3Actions(ServiceRmoAdapter adapter, VirtualServer so, String fullRuleId) throws VCServiceObjectException {
        String l7slbPm = null;
        String opt = null;

        // Defaults are set before the scan because only a present row turns a feature on; a
        // missing row must read as off or none.
        so.setInService(false);
        so.setIcmpReply(VirtualServer.IcmpReply.none);
        so.setVipAdvertise(VirtualServer.VipAdvertise.none);
        so.setDistance(null);
        Vector<NatPool> natPoolList = new Vector<NatPool>();
        
        // The ALL_ROWS wildcard after the rule id selects every action row under this rule.
        ConfigTableEntry[] allL3Actions = adapter.filterTable(VirtualServerHandler.fullActionTableName, fullRuleId + "%" + ServiceRmoAdapter.ALL_ROWS, null);
        if (allL3Actions != null && allL3Actions.length > 0) {
            for (ConfigTableEntry act : allL3Actions) {
                String actType = (String) ConfigEntryUtil.getColumnValue(act, "Actiontype");
                if ("vip-in-service".equals(actType)) {
                    so.setInService(true);
                } else if ("vip-icmp-reply".equals(actType)) {
                    String active = (String) ConfigEntryUtil.getColumnValue(act, "Isactive");
                    // Only Isactive "true" gives active; any other value, null included, gives
                    // always.
                    VirtualServer.IcmpReply icmp = "true".equals(active) ? VirtualServer.IcmpReply.active : VirtualServer.IcmpReply.always;
                    so.setIcmpReply(icmp);
                } else if ("vip-advertise".equals(actType)) {
                    String active = (String) ConfigEntryUtil.getColumnValue(act, "Isactive");
                    String matric = (String) ConfigEntryUtil.getColumnValue(act, "Distmetric");
                    // The mode combines Isactive and whether Distmetric is empty: "true" with "5"
                    // gives active_metric and distance 5, while "false" with an empty metric gives
                    // always and leaves distance null.
                    if ("true".equals(active)) {
                        if (StringUtil.isEmptyString(matric)) {
                            so.setVipAdvertise(VirtualServer.VipAdvertise.active);
                        } else {
                            so.setVipAdvertise(VirtualServer.VipAdvertise.active_metric);
                            // Integer.valueOf throws NumberFormatException if Distmetric is not a
                            // decimal integer.
                            so.setDistance(Integer.valueOf(matric));
                        }
                    } else {
                        if (StringUtil.isEmptyString(matric)) {
                            so.setVipAdvertise(VirtualServer.VipAdvertise.always);
                        } else {
                            so.setVipAdvertise(VirtualServer.VipAdvertise.always_metric);
                            so.setDistance(Integer.valueOf(matric));
                        }
                    }
                } else if ("policymap".equals(actType)) {
                    l7slbPm = (String) ConfigEntryUtil.getColumnValue(act, "L7slbpolicymapid");
                } else if ("http-optimize".equals(actType)) {
                    opt = (String) ConfigEntryUtil.getColumnValue(act, "Optimizationpolicymapid");
                    System.out.println("l3action is optimize " + opt);
                } else if ("appl-parameter-http".equals(actType)) {
                    so.setHttpParameterMap((String) ConfigEntryUtil.getColumnValue(act, "HttpParamMap"));
                } else if ("connection".equals(actType)) {
                    so.setTcpParameterMap((String) ConfigEntryUtil.getColumnValue(act, "ConnParamMap"));
                } else if ("ssl-proxy".equals(actType)) {
                    so.setSslProxy((String) ConfigEntryUtil.getColumnValue(act, "Sslproxyid"));
                } else if ("nat".equals(actType)) { 
                    // Only dynamic-nat rows become NatPool entries; nat rows in any other mode are
                    // skipped.
                    if ("dynamic-nat".equals(ConfigEntryUtil.getColumnValue(act, "Natmode"))) {
                        // The pool is built from the row's first three index values, then fetched
                        // through the adapter by ServiceObjectHelper before it is added to the
                        // list.
                        NatPool natPool = new NatPool((String)act.getTableRowIndex()[0].getValue(), (String)act.getTableRowIndex()[1].getValue(), (String)act.getTableRowIndex()[2].getValue());
                        ServiceObjectHelper soh = new ServiceObjectHelper(natPool);
                        soh.get(adapter);
                        natPoolList.add(natPool);
                    }
                    
                }
            }
        }
        
        // setNatPools is called only when at least one pool was found, so with no dynamic-nat rows
        // the object's existing pool array is not touched.
        if (natPoolList.size() > 0) {
            so.setNatPools(natPoolList.toArray(new NatPool[0]));
        }
        
        return l7slbPm;
    }
    
    //Save HTTP header into a list first, and then converted to array later.
    protected static void getL7Actions(ServiceRmoAdapter adapter, RuleAction theAction, String fullRuleId) throws VCServiceObjectException {
        // The empty DataSet makes the entry a key-only template, so the filter matches on the
        // index alone.
        DataSet ds = new DataSet();
        ConfigTableEntry ent = ConfigEntryUtil.makeTableEntry(VirtualServerHandler.fullActionTableName, fullRuleId + "%" + ServiceRmoAdapter.ALL_ROWS, ds);
        ConfigTableEntry[] allActions = adapter.filterTable(ent, null);
        // With no rows for the rule, theAction is left exactly as it came in.
        if (allActions == null || allActions.length == 0) {
            return;
        }

        List<RuleAction.HttpHeader> httpHeaders = new ArrayList<RuleAction.HttpHeader>();
        for (ConfigTableEntry act : allActions) {
            String actionType = (String) ConfigEntryUtil.getColumnValue(act, "Actiontype");
            // Rows are applied in the order the adapter returns them, so a later serverfarm,
            // sticky-serverfarm, drop or forward row overrides the action set by an earlier one.
            if ("serverfarm".equals(actionType)) {
                theAction.setAction(Action.loadbalance);
                // A plain serverfarm row clears sticky, because the sticky variant stores its
                // farms in a separate Sticky row.
                theAction.setEnableSticky(false);
                String sfName = (String) ConfigEntryUtil.getColumnValue(act, "Serverfarmid");
                theAction.setServerFarm(sfName);
                String backupSfName = (String) ConfigEntryUtil.getColumnValue(act, "Bkupfarmid");
                if (!StringUtil.isEmptyString(backupSfName)) {
                    theAction.setEnableBackupServerFarm(true);
                    theAction.setBackupServerFarm(backupSfName);
                } else {
                    theAction.setEnableBackupServerFarm(false);
                }
            } else if ("sticky-serverfarm".equals(actionType)) {
                theAction.setAction(Action.loadbalance);
                String stickyId = (String) ConfigEntryUtil.getColumnValue(act, "Stickyid");
                // The farm names for a sticky action come from the Sticky table row named by
                // Stickyid; if that row is missing, the action stays loadbalance but the farm and
                // sticky fields are not set.
                ConfigTableEntry stickyEntry = adapter.getTableRow(ConfigEntryUtil.makeTableEntry("Sticky", stickyId, new DataSet()));
                if (stickyEntry != null) {
                    theAction.setEnableSticky(true);
                    theAction.setSticky(stickyId);
                    String sfName = (String) ConfigEntryUtil.getColumnValue(stickyEntry, "Serverfarmid");
                    theAction.setServerFarm(sfName);
                    String backupSfName = (String) ConfigEntryUtil.getColumnValue(stickyEntry, "Backupserverfarmid");
                    if (!StringUtil.isEmptyString(backupSfName)) {
                        theAction.setEnableBackupServerFarm(true);
                        theAction.setBackupServerFarm(backupSfName);
                    } else {
                        theAction.setEnableBackupServerFarm(false);
                    }
                }
            } else if ("drop".equals(actionType) || "forward".equals(actionType)) {
                // The Actiontype text is used directly as the enum name, which works because the
                // branch admits only "drop" and "forward".
                theAction.setAction(Action.valueOf(actionType));
            } else if ("insert-http".equals(actionType)) {
                HttpHeader aHttpHeader = new RuleAction.HttpHeader();
                aHttpHeader.name = (String) ConfigEntryUtil.getColumnValue(act, "Httpheadername");
                aHttpHeader.value = (String) ConfigEntryUtil.getColumnValue(act, "Httpheadervalue");
                httpHeaders.add(aHttpHeader);
            } else if ("ssl-proxy".equals(actionType)) {
                theAction.setSslServerProxyEnable(true);
                theAction.setServerProxyServiceName((String) ConfigEntryUtil.getColumnValue(act, "Sslproxyid"));
            } else if ("compress".equals(actionType) && "ACE4710".equals(adapter.getDevicePlatform())) {
                theAction.setEnableCompress(true);                
            }
        }
        // The insert flag and array are set only when at least one insert-http row exists, so
        // theAction's earlier header values survive otherwise.
        if (httpHeaders.size() > 0) {
            theAction.setHttpInsertEnable(true);
            theAction.setHttpHeaders(httpHeaders.toArray(new HttpHeader[httpHeaders.size()]));
        }
    }
    
    /**
     * Makes one action type's rows follow a flag. When true, ds is written to the first existing
     * row of that type, or to a new row id when none exists; any further rows of that type stay.
     * When false, every row of that type is deleted, for example ids 1 and 3 for "drop" remove
     * rule%1 and rule%3. allActions must be the rule's current rows, because this method does not
     * read the table itself.
     */
    public static void updateAction(ServiceRmoAdapter adapter, String type, ConfigTableEntry[] allActions, boolean updateFlag, DataSet ds, String fullRuleId) throws VCServiceObjectException {
        Vector<String> actionIds = checkAction(allActions, type);
        if (updateFlag) {
            String actionId;
            if (actionIds != null) {
                actionId = actionIds.get(0);
            } else {
                ConfigTableEntry ent = ConfigEntryUtil.makeTableEntry(VirtualServerHandler.fullActionTableName, fullRuleId + "%" + ServiceRmoAdapter.ALL_ROWS, new DataSet());
                // When the type has no row yet, the adapter supplies the next unused row id under
                // this rule.
                actionId = adapter.makeNextRowId(ent);
            }
            // createAction sets Actiontype itself, so callers may pass a null ds for types that
            // carry no data.
            createAction(adapter, fullRuleId + "%" + actionId, type, ds);
        } else {
            if (actionIds == null) {
                return;
            }
            for (String actionId : actionIds) {
                removeAction(adapter, fullRuleId + "%" + actionId);
            }
        }
    }
    
    /**
     * Writes the virtual server's L3 settings back as action rows and returns the L7 SLB policy
     * map name to use. Each feature is added, rewritten or removed through updateAction against
     * the single allActions snapshot taken at the start.
     */
    @Deprecated
    private static String updateL3Actions(ServiceRmoAdapter adapter, VirtualServer vserver, String fullRuleId) throws VCServiceObjectException {
        String l7slbPm = null, actionId;
        DataSet actDs;
       
        ConfigTableEntry allActionEntry = ConfigEntryUtil.makeTableEntry(VirtualServerHandler.fullActionTableName, fullRuleId + "%" + ServiceRmoAdapter.ALL_ROWS, new DataSet());
        ConfigTableEntry[] allActions = adapter.filterTable(allActionEntry, null);
        
        updateAction(adapter, "vip-in-service", allActions, Boolean.TRUE.equals(vserver.getInService()), null, fullRuleId);
        
        VirtualServer.IcmpReply icmp = vserver.getIcmpReply();
        actDs = new DataSet();
        // Isactive is "true" only for active; always is stored as "false", the inverse of the
        // mapping in getL3Actions.
        actDs.put("Isactive", ""+VirtualServer.IcmpReply.active.equals(icmp));
        updateAction(adapter, "vip-icmp-reply", allActions, icmp != null && icmp != VirtualServer.IcmpReply.none, actDs, fullRuleId);
        
        VirtualServer.VipAdvertise vipAdv = vserver.getVipAdvertise();
        actDs = new DataSet();
        // For example, active_metric with distance 10 writes Isactive "true" and Distmetric "10",
        // while the non-metric modes write an empty Distmetric so that reading back gives active
        // or always.
        if (VirtualServer.VipAdvertise.active.equals(vipAdv) || VirtualServer.VipAdvertise.active_metric.equals(vipAdv)) {
            actDs.put("Isactive", "true");
        } else if (VirtualServer.VipAdvertise.always.equals(vipAdv) || VirtualServer.VipAdvertise.always_metric.equals(vipAdv)) {
            actDs.put("Isactive", "false");
        }
        if( VirtualServer.VipAdvertise.active_metric.equals(vipAdv) || VirtualServer.VipAdvertise.always_metric.equals(vipAdv)) {
            actDs.put("Distmetric", "" + vserver.getDistance());
        } else {
            actDs.put("Distmetric", "");
        }
        updateAction(adapter, "vip-advertise", allActions, vipAdv != null && vipAdv != VirtualServer.VipAdvertise.none, actDs, fullRuleId);
        
        // reuse the existing L7 SLB policy map, or create one named after the virtual server
        Vector<String> actionIds = checkAction(allActions, "policymap");
        actionId = null;
        // Only the first policymap row is used; its name is read from the matching row in the
        // snapshot.
        if (actionIds != null) {
            actionId = actionIds.get(0);
        }
        
        if (actionId != null) {
            for (ConfigTableEntry actEntry:allActions) {
                // Index position 2 is the action id part of the key, the same part checkAction
                // collects.
                if (actionId.equals(actEntry.getTableRowIndex()[2].getValue())) {
                    l7slbPm = (String) ConfigEntryUtil.getColumnValue(actEntry, "L7slbpolicymapid");
                    break;
                }
            }

        } else {
            // With no policymap row, a loadbalancer policy map named after the server is created
            // and linked, for example "web" gives "web-l7slb".
            String cmName = vserver.getName();
            DataSet pmDs = new DataSet();
            pmDs.put("Policymaptype", "loadbalancer");
            ConfigTableEntry pmEntry = ConfigEntryUtil.makeTableEntry("Policymap", cmName+"-l7slb", pmDs);
            adapter.setTableRow(pmEntry);
            l7slbPm = cmName+"-l7slb";
            actDs = new DataSet();
            actDs.put("L7slbpolicymapid", l7slbPm);
            updateAction(adapter, "policymap", allActions, true, actDs, fullRuleId);
        }
        
        actDs = new DataSet();
        actDs.put("HttpParamMap", vserver.getHttpParameterMap());
        // A null parameter map deletes the row, and the same rule holds for the connection and
        // ssl-proxy rows that follow.
        updateAction(adapter, "appl-parameter-http", allActions, vserver.getHttpParameterMap() != null, actDs, fullRuleId);
        
        actDs = new DataSet();
        actDs.put("ConnParamMap", vserver.getTcpParameterMap());
        updateAction(adapter, "connection", allActions, vserver.getTcpParameterMap() != null, actDs, fullRuleId);
        
        actDs = new DataSet();
        actDs.put("Sslproxyid", vserver.getSslProxy());
        // The L3 ssl-proxy row is stored as type "server", while updateL7Actions stores type
        // "client".
        actDs.put("Sslproxytype", "server");
        updateAction(adapter, "ssl-proxy", allActions, vserver.getSslProxy() != null, actDs, fullRuleId);
        
        // now update nat pools
        NatPool[] natPools = vserver.getNatPools();
        if (natPools != null && natPools.length > 0) {
            // Existing dynamic-nat rows are keyed by "vlan/poolid", for example "10/2", so they
            // can be compared with the requested pools.
            HashMap<String, ConfigTableEntry> oldNatPools = new HashMap<String, ConfigTableEntry>();
            for (ConfigTableEntry act : allActions) {
                if ("nat".equals(ConfigEntryUtil.getColumnValue(act, "Actiontype"))) {
                    if ("dynamic-nat".equals(ConfigEntryUtil.getColumnValue(act, "Natmode"))) {
                        oldNatPools.put(ConfigEntryUtil.getColumnValue(act, "Vlanid")+"/"+ConfigEntryUtil.getColumnValue(act, "Natpoolid"), act);
                    }
                }
            }
            
            for (NatPool natPool : natPools) {
                String vlanId = natPool.getVlan().toString();
                String natPoolId = natPool.getNatPoolId().toString();
                // A requested pair that already has a row is removed from the map. What remains at
                // the end are rows no longer requested, and pairs with no row get a new one.
                if (oldNatPools.containsKey(vlanId+"/"+natPoolId)) {
                    oldNatPools.remove(vlanId+"/"+natPoolId);
                } else {
                    ConfigTableEntry ent = ConfigEntryUtil.makeTableEntry(VirtualServerHandler.fullActionTableName, fullRuleId + "%" + ServiceRmoAdapter.ALL_ROWS, new DataSet());
                    actionId = adapter.makeNextRowId(ent);
                    actDs = new DataSet();
                    actDs.put("Natmode", "dynamic-nat");
                    actDs.put("Vlanid", vlanId);
                    actDs.put("Natpoolid", natPoolId);
                    createAction(adapter, fullRuleId + "%" + actionId, "nat", actDs);
                }
            }
            
            if (oldNatPools.size() > 0) {
                Collection<ConfigTableEntry> oldNatPoolsEntries = oldNatPools.values();
                for(ConfigTableEntry ent : oldNatPoolsEntries) {
                    adapter.removeTableRow(ent);
                }
            }
        } else {
            // An empty or null pool array deletes every dynamic-nat row of the rule.
            for (ConfigTableEntry act : allActions) {
                if ("nat".equals(ConfigEntryUtil.getColumnValue(act, "Actiontype"))) {
                    if ("dynamic-nat".equals(ConfigEntryUtil.getColumnValue(act, "Natmode"))) {
                        adapter.removeTableRow(act);
                    }
                }
            }
        }
        return l7slbPm; 
    }
    
    /**
     * Writes a rule's L7 action back as action rows, against one snapshot of the rule's rows read
     * at the start.
     */
    protected static void updateL7Actions(ServiceRmoAdapter adapter, RuleAction ruleAction, String fullRuleId) throws VCServiceObjectException {
        ConfigTableEntry ent = ConfigEntryUtil.makeTableEntry(VirtualServerHandler.fullActionTableName, fullRuleId + "%" + ServiceRmoAdapter.ALL_ROWS, new DataSet());
        ConfigTableEntry[] allActions = adapter.filterTable(ent, null);
        Vector<String> actionIds = new Vector<String>();
        Action actionType = ruleAction.getAction();
        // A drop or forward row is kept only while the matching action is selected; otherwise any
        // such row is deleted.
        updateAction(adapter, "drop", allActions, Action.drop.equals(actionType), null, fullRuleId);
        updateAction(adapter, "forward", allActions, Action.forward.equals(actionType), null, fullRuleId);
        
        // Non-sticky load balancing uses a serverfarm row and sticky load balancing uses a
        // sticky-serverfarm row, so at most one of the two is kept.
        boolean lbForwad = Action.loadbalance.equals(actionType) && !Boolean.TRUE.equals(ruleAction.getEnableSticky());
        DataSet actDs = new DataSet();
        actDs.put("Serverfarmid", ruleAction.getServerFarm());
        // A null backup farm is stored as an empty string, which getL7Actions reads as no backup.
        actDs.put("Bkupfarmid", ruleAction.getBackupServerFarm() == null? "" : ruleAction.getBackupServerFarm());
        actDs.put("Issticky", "false");
        actDs.put("Isaggregatestate", "false");
        updateAction(adapter, "serverfarm", allActions, lbForwad, actDs, fullRuleId);
        
        lbForwad = Action.loadbalance.equals(actionType) && Boolean.TRUE.equals(ruleAction.getEnableSticky());
        actDs = new DataSet();
        actDs.put("Stickyid", ruleAction.getSticky());
        updateAction(adapter, "sticky-serverfarm", allActions, lbForwad, actDs, fullRuleId);
        
        actDs = new DataSet();
        String actionId;
        HttpHeader[] httpHeaders = ruleAction.getHttpHeaders();
        if (httpHeaders != null) {// in case of null, it doesnt touch "insert-http"
            // All existing header rows are deleted first and one row is created per header, so the
            // stored count and order follow the array, and an empty array removes every header.
            updateAction(adapter, "insert-http", allActions, false, null, fullRuleId);
            for (HttpHeader httpHeader : httpHeaders) {
                // One DataSet is reused for every header row; each pass overwrites the name and
                // value, and createAction adds Actiontype again.
                actDs.put("Httpheadername", httpHeader.name);
                actDs.put("Httpheadervalue", httpHeader.value);
                // A fresh row id is asked for on every pass, using the same key-only template as
                // the initial read.
                actionId = adapter.makeNextRowId(ent);
                createAction(adapter, fullRuleId + "%" + actionId, "insert-http", actDs);
            }
        }
        
        actDs = new DataSet();
        actDs.put("Sslproxyid", ruleAction.getServerProxyServiceName());
        actDs.put("Sslproxytype", "client");
        // The flag is true only for Boolean.TRUE, so a null enable removes the ssl-proxy row.
        updateAction(adapter, "ssl-proxy", allActions, Boolean.TRUE.equals(ruleAction.getSslServerProxyEnable()), actDs, fullRuleId);
        
        // The compress row is managed only on ACE4710, matching getL7Actions, so on other
        // platforms an existing compress row is left alone.
        if ("ACE4710".equals(adapter.getDevicePlatform())) {
            actDs = new DataSet();
            actDs.put("Compressmethod", "deflate");
            updateAction(adapter, "compress", allActions, Boolean.TRUE.equals(ruleAction.getEnableCompress()), actDs, fullRuleId);
        }
    }
    
    /**
     * check allActions and populate actionIds if given actionType exists in allActions
     *
     * @param allActions - ConfigTableEntry[] of existing actions
     * @param actionType - actionType to lookup
     * @return - returns action Ids array if actionType exists in allActions
     */
    public static Vector<String> checkAction(ConfigTableEntry[] allActions, String actionType) {
        // Returns null rather than an empty vector when nothing matches, and every caller in this
        // class tests for null.
        if (allActions == null || allActions.length == 0) 
            return null;
        Vector<String> actionIds = new Vector<String>();
        
        for (ConfigTableEntry action : allActions) {
            if (actionType.equals(ConfigEntryUtil.getColumnValue(action, "Actiontype"))) {
                // Index position 2 of the row key is the action id, the part after the two rule
                // key parts.
                actionIds.add((String)action.getTableRowIndex()[2].getValue());
            }
        }
        if (actionIds.size() == 0) {
            return null;
        } else 
            return actionIds;
    }
    
    public static void removeAction(ServiceRmoAdapter adapter, String fullActionId) throws VCServiceObjectException {
        // A key-only entry is enough to address the row to delete.
        ConfigTableEntry actionData = ConfigEntryUtil.makeTableEntry(VirtualServerHandler.fullActionTableName, fullActionId, new DataSet());
        adapter.removeTableRow(actionData);
    }

    /**
     * write an Action row of the given type, with actDs as its data if not null
     * 
     * @param adapter - RmoAdapter
     * @param fullActionId - index key index first two indexes will be full class map Name
     * @param actionType - type of action
     * @param actDs - Dataset of data
     * @throws VCServiceObjectException
     */
    private static void createAction(ServiceRmoAdapter adapter, String fullActionId, String actionType, DataSet actDs) throws VCServiceObjectException {
        // A null DataSet is replaced so that types without data still get a row with Actiontype
        // set.
        if (actDs == null)
            actDs = new DataSet();
        // Actiontype is written into the caller's DataSet, so a set that is reused carries this
        // value forward.
        actDs.put("Actiontype", actionType);
        ConfigTableEntry actionData = ConfigEntryUtil.makeTableEntry(VirtualServerHandler.fullActionTableName, fullActionId, actDs);
        adapter.setTableRow(actionData);
    }
    
    
}
