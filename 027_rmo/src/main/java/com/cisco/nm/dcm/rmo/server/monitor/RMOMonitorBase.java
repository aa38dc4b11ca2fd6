/*
 * Base class for managed objects that own a monitor child node. It ties the object's lifecycle
 * (init, reload, delete, config load and save) to a monitor container keyed by the parent id, and
 * routes monitor commands through a nested command handler. The per-class "monitor" stats table
 * comes from class metadata through a synchronized static cache and replaces any loaded copy;
 * saveConfig strips it before sending, so stats definitions are not saved with instance config.
 * The handler caches the management IP list and SNMP credential between calls, taking them from a
 * restart-monitoring request or fetching them from the container, and uses them to start or stop
 * frequent polling or to run one-time on-demand polls. Threshold config under "oldthreshold" is
 * pushed to the container on init and reload, and on config changes.
 */
package com.cisco.nm.dcm.rmo.server.monitor;

import com.cisco.nm.dcm.cs.ems.erl.controller.ERLDeviceController;
import com.cisco.nm.dcm.cs.ems.erl.controller.ERLDeviceControllerFactory;
import com.cisco.nm.dcm.cs.ems.erl.credentials.Credentials;
import com.cisco.nm.dcm.cs.ems.erl.poller.PollResults;
import com.cisco.nm.dcm.cs.ems.erl.poller.StatObject;
import com.cisco.nm.dcm.cs.ems.erl.poller.snmp.SnmpPollCredentials;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.ModelUtil;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.CfgMgrException;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.framework.util.model.MetaDataHelper;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorConstants;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorData;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorType;
import com.cisco.nm.dcm.cs.platform.monitor.manager.MonitorContainer;
import com.cisco.nm.dcm.cs.platform.monitor.manager.MonitorException;
import com.cisco.nm.dcm.cs.platform.monitor.manager.MonitorPool;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;
import com.cisco.nm.dcm.rmo.DcmCommonConstants;
import com.cisco.nm.dcm.rmo.device.RMOCat6kMonitor;
import com.cisco.nm.dcm.rmo.device.csm.RMOCSMMonitor;
import com.cisco.nm.dcm.rmo.device.css.RMOCSSMonitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.naming.NamingException;

/**
 * Concrete subclasses are told apart below by exact class name (admin VC, VC and device-specific
 * monitors) to choose stats lists and device or module types.
 */
public abstract class RMOMonitorBase extends RMOBase
                            implements DcmCommonConstants, MonitorConstants {

    public RMOMonitorBase(String id, String po) {
        super(id, po);
    }

    /**
     * This will create a special command handler CmdHandler and behaves a little differently.
     */
    protected MgmtCmdHandler getClassCmdHandler() {
        // MonitorCmdHandler extends GenericRMOCmdHandler, so the cast in doDupConfig succeeds when
        // cmdHandler is the object built here.
        return new MonitorCmdHandler(this);
    }

    /**
     * no need to care about owner change
     */
    public boolean isSticky() {
        return false;
    }

    /**
     * Assume the following rmoid structure
     *      <containerId> - <name> / monitor
     * @return container id
     */
    public String getContainerId() {
        // The handler's getContainerId and onPrepareDelete derive the same parent id, so they all
        // address the same monitor container.
        return MgmtTreeUtil.getParentId(getId());
    }

    public void init(Long parentKey, SecInfo secInfo) throws ModelException {
        super.init(parentKey, secInfo);
        try {
            // The container is initialised from the freshly loaded data set before thresholds are
            // deployed, because deployThreshold looks the container up in the MonitorPool by this
            // same id. An invalid config is only logged, so init still deploys thresholds and
            // completes.
            MonitorUtil.initMonitorContainer(getContainerId(), getMgmtData().getCurrentDataSet());
        } catch (MonitorException.InvalidConfig ex) {
            error("Invalid monitor config data: " + ex.getMessage());
        }
        deployThreshold(getMgmtData().getCurrentDataSet());
    }

    /**
     * Re-init the monitor container and re-deploy thresholds after reloading.
     */
    public void reload(Long primKey) throws ModelException {
        super.reload(primKey);
        try {
            // Same sequence as init: the reloaded data set may carry a different monitor config,
            // so the container is initialised again before thresholds are redeployed.
            MonitorUtil.initMonitorContainer(getContainerId(), getMgmtData().getCurrentDataSet());
        } catch (MonitorException.InvalidConfig ex) {
            error("Invalid monitor config data: " + ex.getMessage());
        }
        deployThreshold(getMgmtData().getCurrentDataSet());
    }

    /**
     * Set the monitoring pooling stats and polling interval.
     */
    protected void doDupConfig(DataSet srcDs, String srcClassName, SecInfo secInfo)
        throws ModelException, MgmtException, MDException
    {
        // Tables named in the filter set are dropped from the source before copying; "monitor"
        // holds class-level stats definitions, not instance data, so it is always excluded.
        HashSet filterSet = new HashSet();
        filterSet.add("monitor");
        // exclude threshold config if source and dest class names differ,
        // but the source is of class RMOAdminVcMonitor.
        if (!getClass().getName().equals(srcClassName) &&
                RMOAdminVcMonitor.class.getName().equals(srcClassName)) {
            // Example: duplicating from an RMOAdminVcMonitor into another monitor class drops its
            // thresholds, while duplicating between two RMOAdminVcMonitor objects keeps them.
            filterSet.add("oldthreshold");
        }
        // Filtering uses this object's metadata object together with the filter set; the filtered
        // srcDs is then applied through the command handler without a deploy step.
        ModelUtil.filterConfig(srcDs, getMdo(), filterSet);
        // set the monitor attributes and start polling.
        ((GenericRMOCmdHandler)cmdHandler).onCmdSetConfigNoDeploy(srcDs);
    }

    public void onPrepareDelete() {
        try {
            // Polling is stopped for the parent container id. Any failure is logged at info level
            // and swallowed, so deletion goes ahead even if monitoring cannot be stopped.
            info("onPreparedDelete: going to stop monitoring for " + getId());
            MonitorUtil.stopMonitoring(MgmtTreeUtil.getParentId(getId()));
        } catch (Exception ex) {
            info("onPrepareDelete: " + ex.getMessage());
        }
    }

    /**
     * Initialize the config data in addition to the class default data.
     */
    protected void initMgmtData() throws MDException, Exception {
        super.initMgmtData();
        // Whatever the parent stored under "monitor" is replaced by the table cached for the
        // concrete subclass, so stats definitions come from class metadata rather than instance
        // config.
        getMgmtData().getCurrentDataSet().remove("monitor");
        getMgmtData().setCurrentData("monitor",
                getClassMonitorTable(getClass().getName()));
    }

    /**
     * Override in order to filter out the non-persistent configs.
     */
    protected DataSet loadConfig() throws CfgMgrException {
        // Same substitution as initMgmtData, applied to a loaded config: any persisted "monitor"
        // table is discarded in favour of the class table.
        DataSet monitorDs = super.loadConfig();
        monitorDs.remove("monitor");
        monitorDs.put("monitor", getClassMonitorTable(getClass().getName()));
        return monitorDs;
    }

    protected void saveConfig(SecInfo secInfo) throws CfgMgrException {
        ConfigEvent.Request req = new ConfigEvent.Request(id, 1, po);
        // DO NOT SAVE MONITOR STATS INFO
        DataSet monitorDs = (DataSet) getMgmtData().getCurrentDataSet().clone();
        monitorDs.remove("monitor");
        req.setNewDs(monitorDs);
         sendConfigEvent(req, secInfo);
        // The index flag is set for the concrete class name, and only when this object reports
        // itself as indexable.
        if (isIndexable()){
               setClassIndexFlag(getClass().getName());
        }
    }

    /**
     * mgmtIpList and pollerCred are cached between commands. They are set by
     * onCmdRestartMonitoring or retrieveSnmpConfig and read by doStartPolling and pollMonitorData.
     * A null in either makes doStartPolling, and pollMonitorData on most platforms, fetch them
     * again.
     */
    public static class MonitorCmdHandler extends GenericRMOCmdHandler {
        Vector<String> mgmtIpList = null;
        Credentials pollerCred = null;
        public MonitorCmdHandler(RMOBase rmo) {
            super(rmo);
        }

        protected void processCustomMgmtCmd(MgmtCommandEvent.Request req,
                MgmtCommandEvent.Response resp) throws MgmtException, NamingException, ModelException
        {
            // Only these two command strings are handled, matched exactly and case-sensitively;
            // any other command ends in InvalidCmdException.
            String inCmd = req.getCommand();
            if (inCmd.equals("show monitor")) {
                resp.setAttrSet(onCmdShowMonitor(req));
                return;
            }
            if (inCmd.equals("restart monitoring")) {
                onCmdRestartMonitoring(req);
                return;
            }
            throw new MgmtException.InvalidCmdException(
                    "Cannot handle command " + req.getCommand());
        }

        /**
         * Also set the new monitor attributes and change polling status accordingly.
         */
        public void execConfig(ConfigEntries changedConfig)
            throws MgmtException
        {
            // Only the first matching branch runs. If one change sets both polling-stats and
            // polling-interval, only the start or stop happens, but doStartPolling still reads the
            // new interval through getPollingParam. A polling-stats value other than enable or
            // disable falls through to the interval and threshold checks.
            DataSet newDs = theRmo.getMgmtData().getNewDataSet();
            if ("enable".equals(newDs.get("polling-stats"))) {
                doStartPolling();
            } else if ("disable".equals(newDs.get("polling-stats"))) {
                doStopPolling();
            } else if (newDs.get("polling-interval") != null) {
                int interval = MonitorUtil.intervalStrToInt(
                        (String) newDs.get("polling-interval"));
                // A restart only happens when polling-stats is enabled in new or current data;
                // doStartPolling rereads the interval through getPollingParam, where the new value
                // wins.
                setPollingInterval(interval);
            } else if (newDs.get("oldthreshold") != null) {
                // Threshold changes go straight to the container; a MonitorException is logged as
                // a warning and not propagated.
                MonitorContainer cont = MonitorPool.getInstance().getContainer(getContainerId());
                try {
                    cont.setConfig(changedConfig);
                } catch (MonitorException ex) {
                    warning("execConfig: " + ex.getMessage());
                }
            }
        }

        protected DataSet onCmdShowMonitor(MgmtCommandEvent.Request req)
        throws MgmtException
        {
            info("onCmdShowMonitor() - arg=" + req.getArg());
            // The argument picks the mode: "detail" and "persist" go to doShowStatsDetail with the
            // request attributes. Any other value, including empty, goes to doShowStats, which
            // treats it as one stat name or, when empty, as all stats.
            if ("detail".equals(req.getArg()) ||
                    "persist".equals(req.getArg())) {
                return doShowStatsDetail(req.getAttrSet(), req.getArg());
            } else {
                return doShowStats(req.getArg());
            }
        }

        /**
         * First, store any options that are passed with the command to
         * the object's manager container and then trigger the monitoring
         * thread to start.
         */
        protected void onCmdRestartMonitoring(MgmtCommandEvent.Request req)
        throws MgmtException
        {
            try {
                DataSet ds = req.getAttrSet();
                // mgmtIpList & pollerCred may can be passed from the command
                // and therefore override the ones
                // currently stored for the device.
                mgmtIpList = null;
                pollerCred = null;
                // polling-stats is overwritten from current data, so the value passed to
                // startMonitoring reflects the object's own setting regardless of what the caller
                // sent.
                ds.put("polling-stats",
                        theRmo.getMgmtData().getCurrentData("polling-stats"));
                String containerId = getContainerId();
                if (isDebugEnabled()) {
                    debug("Start monitoring with config=" + ds +
                            ", interval=" + getPollingInterval());
                }
                boolean isAdminVC = false;
                boolean isVC = false;
                // Class identity is checked by exact name, so a subclass of RMOAdminVcMonitor or
                // RMOVcMonitor counts as neither. The flags choose the VC stats list and the admin
                // handling passed to startMonitoring.
                if (theRmo.getClass().getName().
                        equals(RMOAdminVcMonitor.class.getName())) {
                    isAdminVC = true;
                } else if (theRmo.getClass().getName().
                        equals(RMOVcMonitor.class.getName())) {
                    isVC = true;
                }
                String deviceType = null;
                String moduleType = null;
                String returnType = null;

                returnType = getDeviceAndModuleType();
                if(returnType != null){
                    // Case-insensitive split: the first two names getDeviceAndModuleType can
                    // return are device types and the third is a module type; for any other class
                    // both stay null.
                    if(("Cat6k".compareToIgnoreCase(returnType) == 0) ||
                            ("Css".compareToIgnoreCase(returnType)  == 0)){
                        deviceType = returnType;
                    }
                    else {
                        moduleType = returnType;
                    }
                }
                // The cached IP list and credential were cleared above and are only refilled after
                // this call succeeds, so a failed start leaves both null and the next poll fetches
                // them again.
                MonitorUtil.startMonitoring(containerId, ds, getPollingInterval(),
                                        getPollingStats((isAdminVC || isVC)),
                                        getPollingProperties(), isAdminVC, deviceType, moduleType);

                theRmo.logActivity("Finished starting polling for rmo=" + containerId);

                // IpAddress may arrive as a Vector of addresses or as a single String; any other
                // type, or no value, leaves mgmtIpList null.
                Object mgmtIpObj = ds.get("IpAddress");
                if (mgmtIpObj instanceof Vector) {
                    mgmtIpList = (Vector)mgmtIpObj;
                } else if (mgmtIpObj instanceof String) {
                    mgmtIpList = new Vector<String>();
                    mgmtIpList.add((String)mgmtIpObj);
                }
                // The credential is taken from the same request attributes, so later frequent or
                // on-demand polls reuse what this command supplied.
                pollerCred = MonitorUtil.getSnmpCredential(ds);
            } catch (DcmEmsException ex) {
                // Only DcmEmsException is caught here; it is logged and rethrown as a
                // CmdExecException that keeps the original as its cause.
                warning("Error in starting polling: " + ex.getMessage());
                throw new MgmtException.CmdExecException(
                        "Error in starting polling: " + ex.getMessage(), ex);
            }
        }

        /**
         * Use one of the existing IP's and credentials to stop and re-start
         * polling.
         */
        protected void doStartPolling()
        throws MgmtException.CmdExecException
        {
            // A missing IP list or credential is fetched from the container first. If that fails,
            // a status message is sent and the current polling state is left untouched, since the
            // stop below is never reached.
            if (mgmtIpList == null || pollerCred == null) {
                try {
                    retrieveSnmpConfig();
                }  catch (MgmtException.CmdExecException ex) {
                    theRmo.sendStatusUpdateMsg(
                            "Won't start polling: " + ex.getMessage());
                    return;
                }
            }
            // The credential array holds exactly one element, the cached SNMP credential.
            Credentials creds[] = { pollerCred };
            try {
                // Stopping first turns this into a restart, so calling it while polling already
                // runs replaces the poll with one using the current interval, stats and
                // properties.
                doStopPolling();
                theRmo.logActivity("Start poller for " + getContainerId());
                ERLDeviceController erlController = ERLDeviceControllerFactory.createERLDeviceManager();
                // getPollingStats(false) always selects the non-VC stats list here, unlike
                // onCmdRestartMonitoring, which chooses per class.
                erlController.startFrequentPoll(
                        getContainerId(), mgmtIpList, creds, getPollingStats(false),
                        null, getPollingInterval(), getPollingProperties());
                theRmo.logActivity("Finished starting poller for " + getContainerId());
            } catch (DcmEmsException ex) {
                // Failures are reported rather than thrown, so config changes that trigger a start
                // still complete.
                info("Failed to start polling: " + ex.getMessage());
                theRmo.sendStatusUpdateMsg("Failed to start polling: " + ex.getMessage());
            }
        }

        protected void doStopPolling()
        throws MgmtException.CmdExecException
        {
            try {
                theRmo.logActivity("Stop poller for " + getContainerId());
                ERLDeviceController erlController = ERLDeviceControllerFactory.createERLDeviceManager();
                // The stop is keyed only by container id; failures produce a status message
                // instead of an exception.
                erlController.stopFrequentPoll(getContainerId());
                theRmo.logActivity("Finished stopping poller for " + getContainerId());
            } catch (DcmEmsException ex) {
                info("Failed to stop polling: " + ex.getMessage());
                theRmo.sendStatusUpdateMsg("Failed to stop polling: " + ex.getMessage());
            }
        }

        /**
         * Restart polling with the current polling parameters if polling is enabled.
         */
        protected void setPollingInterval(int interval)
        throws MgmtException.CmdExecException
        {
            // polling-stats is read through getPollingParam, so a value enabled in the same
            // pending change also counts.
            if ("enable".equals(getPollingParam("polling-stats"))) {
                doStartPolling();
            }
        }

        /**
         * Read the stats values dynamically from the managed object and return them.
         */
        protected DataSet doShowStatsDetail(DataSet ds, String showType)
        throws MgmtException.CmdExecException
        {
            // The VC stats list is chosen when the object is exactly an RMOAdminVcMonitor or an
            // RMOVcMonitor.
            ArrayList map = getPollingStats(theRmo.getClass().getName().
                    equals(RMOAdminVcMonitor.class.getName()) || theRmo.getClass().getName().equals(RMOVcMonitor.class.getName()));
            DataSet dataDs = new DataSet();
            // A single poll covers every stat; null results and results without data are skipped.
            PollResults results[] = pollMonitorData(map);
            for (PollResults res : results) {
                try {
                    if (res == null) {
                        continue;
                    }
                    MonitorData data[] = res.getMonitorData();
                    if (data == null || data.length < 1) {
                        continue;
                    }
                    // In persist mode the polled data goes to the MonitorPool for this container,
                    // using the same device/module split as onCmdRestartMonitoring, and nothing is
                    // added to the returned data set, so it comes back empty.
                    if ("persist".equals(showType)) {
                        String deviceType = null;
                        String moduleType = null;
                        String returnType = null;
                        returnType= getDeviceAndModuleType();
                        if(returnType!= null){
                            if(("Cat6k".compareToIgnoreCase(returnType) == 0) ||
                                    ("Css".compareToIgnoreCase(returnType)  == 0)){
                                deviceType = returnType;
                            }
                            else {
                                moduleType = returnType;
                            }
                        }

                        MonitorPool.getInstance().setMonitorData(res.getPollerType(),
                                getContainerId(), data, false, deviceType,
                                MonitorUtil.getPlatformType(getContainerId()), moduleType);
                    } else if ("detail".equals(showType) && ds != null && ds.size() > 0) {
                        for (MonitorData d : data) {
                            if (ds.containsKey(d.getName())) {
                                dataDs.put(d.getName(), d);
                            }
                        }
                    }
                } catch (DcmEmsException ex) {
                    warning("doShowStatsDetail() - ex=" + ex.getMessage());
                    throw new MgmtException.CmdExecException(ex.getMessage(), ex);
                }
            }
            return dataDs;
        }

        /**
         * Do a single poll for the stats and return the polled values.
         */
        protected DataSet doShowStats(String arg)
        throws MgmtException.CmdExecException {
            // The class monitor table defines the stats: each row index is a stat name, and each
            // row has type and protocol columns.
            DataTable tab = (DataTable) theRmo.getMgmtData().getCurrentData("monitor");
            ArrayList<StatObject> map = new ArrayList<StatObject>();
            // An empty argument polls every row of the table; otherwise the argument must name an
            // existing row.
            if (StringUtil.isEmptyString(arg)) {
                for (Iterator itr = tab.getRowIndexes().iterator(); itr.hasNext(); ) {
                    String stats = (String) itr.next();
                    String type = (String) tab.getRowColumn(stats, "type");
                    String protocol = (String) tab.getRowColumn(stats, "protocol");
                    StatObject so = new StatObject();
                    so.setMonitoringType(MonitorType.getMonitorType(type));
                    so.setName(stats);
                    so.setPollingProtocol(protocol);
                    map.add(so);
                }
            } else {
                // check if the requested one is valid.
                if (tab.getRow(arg) == null) {
                    throw new MgmtException.CmdExecException(
                            "Unknown stats to show: " + arg);
                }
                String type = (String) tab.getRowColumn(arg, "type");
                String protocol = (String) tab.getRowColumn(arg, "protocol");
                StatObject so = new StatObject();
                so.setMonitoringType(MonitorType.getMonitorType(type));
                so.setName(arg);
                so.setPollingProtocol(protocol);
                map.add(so);
            }

            DataSet dataDs = new DataSet();
            // Entries are keyed by data name, so a later result with the same name overwrites an
            // earlier one.
            PollResults results[] = pollMonitorData(map);
            for (int k = 0; k < results.length; k++) {
                PollResults res = results[k];
                try {
                    if (res != null) {
                        MonitorData data[] = res.getMonitorData();
                        // As in doShowStatsDetail, a null monitor-data array is skipped.
                        if (data == null) {
                            continue;
                        }
                        for (MonitorData d : data) {
                            dataDs.put(d.getName(), d);
                        }
                    }
                } catch (DcmEmsException ex) {
                    // Unlike doShowStatsDetail, no warning is logged before wrapping the
                    // exception.
                    throw new MgmtException.CmdExecException(ex.getMessage(), ex);
                }

            }
            return dataDs;
        }

        /**
         * Tell the polling engine to do a one-time polling
         * of the given containerId/rmoId with the specified polling credentials
         * and other polling properties such as timeout etc
         */
        protected PollResults[] pollMonitorData(ArrayList map)
            throws MgmtException.CmdExecException
        {
            // status records whether the RMO lock was released, so finally only reacquires a lock
            // that this call gave up.
            boolean status = false;//release RMO lock
            String containerId = getContainerId();
            try {
                String platformType = MonitorUtil.getPlatformType(containerId);
                // A missing IP list or credential is fetched again, except on the platform type
                // checked here when the container is not the admin one; that case takes its IPs
                // and credential from the admin context further down.
                if ((mgmtIpList == null) || (pollerCred == null)){
                    if(!"ACE2".equals(platformType) || isAdminVc(containerId) ){
                        info("pollMonitorData() - retrieveSnmpConfig. containerId=" + containerId);
                        retrieveSnmpConfig();
                    }
                    else{
                        info("pollMonitorData() - did not retrieveSnmpConfig. containerId=" + containerId);
                    }
                }
                else {
                        // With cached details present, the poller's last status for this container
                        // is checked first; a "Timeout" or "Failed" status aborts the on-demand
                        // poll.
                        ERLDeviceController erlController = ERLDeviceControllerFactory.createERLDeviceManager();
                        HashMap<String, String> pollerStatus = erlController.getDevicesPollingStatus();
                        String st = pollerStatus.get(containerId);
                        if ("Timeout".equals(st) || "Failed".equals(st)) {
                            warning("pollMonitorData() - failed onDemand poll. containerId="
                                        + containerId + ". Cannot poll the device, polling status is " + st);
                                throw new MgmtException.CmdExecException(
                                        "Cannot poll the device, polling status is " + st);
                        }
                }

                info("pollMonitorData() - start onDemand poll. containerId=" + containerId);

                // The lock is released before the device poll, which may be slow, and is
                // reacquired in finally.
                status = releaseRmoLock();
                theRmo.logActivity("Start onDemand polling with one of the following IPs: " + mgmtIpList);

                Vector adminIps = null;
                // For that platform's non-admin containers, the first SnmpPollCredentials among
                // the admin credentials replaces pollerCred; if none matches, the cached value
                // stays.
                if("ACE2".equals(platformType) && !isAdminVc(containerId) ){
                    HashMap adminIpsCreds = MonitorUtil.getAdminIPsCreds(containerId);
                    adminIps = (Vector) adminIpsCreds.get(MonitorUtil.ADMIN_IPS);
                    Credentials creds[] = (Credentials[]) adminIpsCreds.get(MonitorUtil.ADMIN_CREDS);
                    for (Credentials cd : creds) {
                            if (cd instanceof SnmpPollCredentials) {
                                        pollerCred = cd;
                                        break;
                            }
                    }
                }
                ERLDeviceController poller = ERLDeviceControllerFactory.createERLDeviceManager();
                // The device's own IP list and any admin IPs are both passed, together with the
                // stats list and the timeout/retry properties.
                PollResults results[] = poller.onDemandPoll(
                                            containerId, mgmtIpList, adminIps, pollerCred, map, getPollingProperties());
                info("pollMonitorData() - finished onDemand poll. containerId=" + containerId);
                theRmo.logActivity("Finished onDemand polling.");
                return results;
            } catch (MgmtException.CmdExecException ex) {
                warning("pollMonitorData() - exeption from onDemand poll. containerId=" + containerId +
                        "ex=" + ex.getMessage());
                throw ex;
            } catch (DcmEmsException ex) {
                warning("pollMonitorData() - error in onDemand poll. containerId=" + containerId +
                        "ex=" + ex.getMessage());
                throw new MgmtException.CmdExecException(ex.getMessage(), ex);
            } finally {
                if (status) {
                    // If the lock cannot be regained, only a warning is logged; the method still
                    // returns or throws as it otherwise would.
                    if (!acquireRmoLock()) {
                        warning("pollMonitorData() - Failed to regain RMO lock after polling. containerId=" +
                                containerId);
                    }
                }
            }
        }

        protected String getContainerId() {
            // Same parent-id derivation as the outer class's getContainerId, applied to the
            // handler's RMO.
            return MgmtTreeUtil.getParentId(theRmo.getId());
        }

        protected int getPollingInterval() {
            String intervalStr = getPollingParam("polling-interval");
            // The interval string comes from new data when set, otherwise from current data;
            // MonitorUtil converts it to an int.
            return MonitorUtil.intervalStrToInt(intervalStr);
        }

        /**
         * Collect timeout/retry values and return as a property.
         * @return Properties (timeout/retry)
         */
        protected Properties getPollingProperties() {
            // Timeout and retry are read from the request-timeout and request-retry attributes,
            // with the pending value taking precedence.
            String timeout = getPollingParam(ATTR_REQ_TIMEOUT);
            String retry = getPollingParam(ATTR_REQ_RETRY);
            return MonitorUtil.makePollingProp(timeout, retry);
        }

        /**
         * Return either newly set polling parameter value if present, or the current one
         * if not.
         * @return polling parameter
         * @param key Attribute for polling value to retrieve
         */
        protected String getPollingParam(String key) {
            // A pending value in new data wins, and a null there falls back to current data.
            // Example: with no new polling-interval and a current one set, the current value is
            // returned.
            String value = (String) theRmo.getMgmtData().getNewData(key);
            if (value == null) {
                value = (String) theRmo.getMgmtData().getCurrentData(key);
            }
            return value;
        }

        /**
         * Depending on what /type of poll is scheduled, gather a row of class
         * monitoring attributes such as OID.
         *     @return OID list
         */
        protected ArrayList getPollingStats(boolean isVC) {
            DataTable tab = (DataTable) theRmo.getMgmtData().getCurrentData("monitor");
            // isVC is passed through to MonitorUtil, which picks the stat rows from the class
            // monitor table.
            return MonitorUtil.getPollingStats(tab, isVC);
        }

        /**
         * Set a monitor attribute and its value to the result ds.
         */
        protected void setMonitorValue(DataSet ds, MonitorData d) {
            // Scalar data is stored under its own name. Map data is flattened to one entry per
            // key, named "<name> / <key>", and null values are skipped. Example: a map stat "if"
            // holding {in=5, out=null} yields only "if / in" = "5".
            if (! d.isMapType()) {
                ds.put(d.getName(), d.getValue().toString());
            } else {
                String prefix = d.getName() + " / ";
                for (Map.Entry<String, Object> e : d.getMapValue().entrySet()) {
                    if (e.getValue() == null) { continue; }
                    ds.put(prefix + e.getKey(), e.getValue().toString());
                }
            }
        }

        private static boolean isAdminVc(String containerId) {
                boolean isAVC = false;
                if (containerId != null) {
                        // Takes the text after the last slash, or the whole string when there is
                        // none because lastIndexOf returns -1, and compares it exactly with
                        // "Admin". Example: "dev/ctx/Admin" is an admin context, but
                        // "dev/ctx/admin" is not.
                        int index = containerId.lastIndexOf('/');
                        String cn = containerId.substring(index + 1);
                        if ("Admin".equals(cn)) {
                                isAVC = true;
                        }
                }
                return isAVC;
        }


        /**
         * This is a separate method so it can be invoked outside the regular
         * command processing framework (i.e. from a timer task for instance).
         */
        private DataSet retrieveSnmpConfig() throws MgmtException.CmdExecException {
            DataSet ds = new DataSet();
            // Both caches are cleared first, and each is set again only after its own lookup
            // succeeds.
            mgmtIpList = null;
            pollerCred = null;
            try {
                //      Fetch mgmt IP
                MgmtCommandEvent.Response resp = theRmo.sendMgmtCommand(getContainerId(),
                        "get-mgmt-ipaddr", null, null, theRmo.getUserSecInfo());
                Object mgmtIpObj;
                if (resp.getAttrSet() != null) {
                    mgmtIpObj = resp.getAttrSet().get("IpAddress");
                    // The type is matched by exact class, so a String or a plain Vector is
                    // accepted but a Vector subclass is not; any other value leaves mgmtIpList
                    // null.
                    if ((mgmtIpObj != null) && (mgmtIpObj.getClass() == String.class)) {
                        mgmtIpList = new Vector<String>();
                            mgmtIpList.add((String)mgmtIpObj);

                    } else if ((mgmtIpObj != null) && (mgmtIpObj.getClass() == Vector.class)) {
                            mgmtIpList = (Vector)mgmtIpObj;
                    }
                    ds.put("IpAddress", mgmtIpObj);
                }
                // A missing or empty IP list stops the method here, before the credential lookup.
                if (mgmtIpList == null || mgmtIpList.size() == 0) {
                    throw new MgmtException.CmdExecException("Management Ip is not configured.");
                }
                //      Get SNMP credentials
                resp = theRmo.sendMgmtCommand(getContainerId(), "get-snmp-credentials",
                        null, null, theRmo.getUserSecInfo());
                if (resp.getAttrSet() != null) {
                    // The credential response is merged into ds, which already holds IpAddress,
                    // and the SNMP credential is extracted from the merged set.
                    ds.putAll(resp.getAttrSet());
                    pollerCred = MonitorUtil.getSnmpCredential(ds);
                }
                if (pollerCred == null) {
                    throw new MgmtException.CmdExecException("SNMP credentials is not configured.");
                }
                return ds;
            } catch (MgmtException.CmdExecException ex) {
                throw ex;
            } catch (Exception ex) {
                warning("Error in retrieving SNMP config: " + ex.getMessage());
                throw new MgmtException.CmdExecException(
                        "Error in retrieving SNMP config: " + ex.getMessage(), ex);
            }
        }

        private String getDeviceAndModuleType() {
                String moduleId;

                // Classes are matched by exact name: each of the three device monitor classes gets
                // its own type name, and any other class, including subclasses, gets null.
                if(theRmo.getClass().getName().
                                equals(RMOCat6kMonitor.class.getName())){
                        moduleId = "Cat6k";
                }
                else if(theRmo.getClass().getName().
                                equals(RMOCSSMonitor.class.getName())){
                        moduleId = "Css";
                }
                else
                if(theRmo.getClass().getName().
                                equals(RMOCSMMonitor.class.getName())){
                        moduleId = "Csm";
                }
                else{
                    moduleId = null;
                }
                return moduleId;
        }

    } // class MonitorCmdHandler

    /**
     * Arguments for "show monitor"; onCmdShowMonitor compares against the same literals.
     */
    public static final String ARG_DETAIL = "detail";
    public static final String ARG_PERSIST = "persist";

    // cache of class monitor tables, keyed by class name
    private static HashMap<String, DataTable> classMonitorTable =
        new HashMap<String, DataTable>();

    /**
     * Attribute names that getPollingProperties reads through getPollingParam.
     */
    public static final String ATTR_REQ_TIMEOUT = "request-timeout";
    public static final String ATTR_REQ_RETRY = "request-retry";
    public static final String KEY_TIMEOUT = "TIMEOUT";
    public static final String KEY_RETRY = "MAX_RETRY";
    public static final String defTimeout =  "3";
    public static final String defRetry = "2";

    /** the type of platform */
    protected String platformType = MonitorUtil.PLATFORM_NON_ACE;

    /**
     * Synchronized so that concurrent first calls load and cache a class's table only once. A
     * metadata failure is rethrown as an unchecked exception and nothing is cached, so the next
     * call tries again.
     */
    public static synchronized DataTable getClassMonitorTable(String cn) {
        DataTable monitorTable = classMonitorTable.get(cn);
        if (monitorTable == null) {
            try {
                DataSet ds = MetaDataHelper.getClassDataSet(cn);
                monitorTable = ds.getTableObject("monitor");
                classMonitorTable.put(cn, monitorTable);
            } catch (Exception ex) {
                throw new RuntimeException("Error in getting class DataSet: " + ex.getMessage(), ex);
            }
        }
        return monitorTable;
    }

    /**
     * Deploy the "oldthreshold" config found in the given ds to the monitor container.
     */
    protected void deployThreshold(DataSet ds) {
        // Nothing is deployed when the data set has no oldthreshold table or the table is empty.
        DataTable threshTab = ds.getTableObject("oldthreshold");
        if (threshTab == null || threshTab.size() == 0) {
            return;
        }
        ConfigEntries changedConfig = null;
        String containerId = getContainerId();
        DataSet ds1 = new DataSet();
        ds1.put("oldthreshold", threshTab);
        // Config entries are built, under this container id, from an empty data set and a data set
        // that holds only the threshold table.
        changedConfig = ConfigEntryUtil.DataSetToConfigEntries(
            containerId, new DataSet(), ds1);
        // init and reload call MonitorUtil.initMonitorContainer for this id just before calling
        // this method; a MonitorException from setConfig is only logged.
        MonitorContainer cont = MonitorPool.getInstance().getContainer(containerId);
        try {
            info("Deploy threshold config: " + changedConfig.toString(true));
            cont.setConfig(changedConfig);
        } catch (MonitorException ex) {
            warning("execConfig: " + ex.getMessage());
        }
    }

}
