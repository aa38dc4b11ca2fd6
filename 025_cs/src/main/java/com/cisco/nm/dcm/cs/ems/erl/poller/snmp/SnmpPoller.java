/*
 * Periodically reads SNMP values from one device and hands each round's results to registered
 * listeners. Callers set the target address, credentials and attributes; setPollingAttributes
 * splits the attributes into scalar OIDs, read with one get, and groups of columnar OIDs, read
 * with one walk per MIB table. startPolling queues this task on a static scheduler shared by all
 * instances. Each run polls, notifies a copy of the listener set, records success or timeout
 * state, then queues itself again so that runs start about one interval apart. The runPending
 * flag, checked in scheduleNextRun, keeps at most one run queued, and pausing lets the chain of
 * runs end.
 */
package com.cisco.nm.dcm.cs.ems.erl.poller.snmp;

import com.cisco.nm.dcm.cs.ems.erl.controller.ERLDeviceManager;
import com.cisco.nm.dcm.cs.ems.erl.credentials.SnmpCredentials;
import com.cisco.nm.dcm.cs.ems.erl.poller.PollOperation;
import com.cisco.nm.dcm.cs.ems.erl.poller.PollResultAdapter;
import com.cisco.nm.dcm.cs.ems.erl.poller.PollResults;
import com.cisco.nm.dcm.cs.ems.erl.poller.controller.OidSets;
import com.cisco.nm.dcm.cs.ems.erl.poller.controller.PollController;
import com.cisco.nm.dcm.cs.ems.erl.util.PropertyManager;
import com.cisco.nm.dcm.cs.ems.erl.util.Scheduler;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorType;
import com.cisco.nm.lib.snmp.futureapi.SnmpCommand;
import com.cisco.nm.lib.snmp.futureapi.SnmpFuture;
import com.cisco.nm.lib.snmp.futureapi.SnmpListFuture;
import com.cisco.nm.lib.snmp.futureapi.SnmpReqTimeoutException;
import com.cisco.nm.lib.snmp.futureapi.SnmpTableFuture;
import com.cisco.nm.lib.snmp.lib.MibStore;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.lib.snmp.lib.SnmpOptions;
import com.cisco.nm.lib.snmp.lib.SnmpParameters;
import com.cisco.nm.lib.snmp.lib.SnmpSession;
import com.cisco.nm.lib.snmp.lib.SnmpValue;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindTable;
import com.cisco.nm.lib.snmp.lib.Snmpv3Param;

import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TimerTask;
import java.util.Vector;

/**
 * this poller class is used to poll SNMP information from the device.
 *
 */

public class SnmpPoller extends TimerTask implements PollOperation {

    /**
     * Database message code written the first time a run times out; later timeouts are not logged
     * again until a successful run clears pollingTimeoutLogged.
     */
    public static final short CODE_CRITICAL = 1000;

    /**
     * Database message code written on this poller's first run only, since pollingStartLogged is
     * never reset.
     */
    public static final short CODE_INFO_START = 1001;

    /**
     * Database message code written when a run succeeds after a logged timeout.
     */
    public static final short CODE_INFO_RESTART = 1002;

    private static String SCHEDULER = "PollerScheduler";

    /**
     * Property key that getMaxRetry reads only when no retry count has been set.
     */
    private static String SNMP_MAX_RETRY = "SNMP_MAX_RETRY";

    /**
     * Property key for the scheduler's thread count; the static block parses it with
     * Integer.parseInt, so a value that is not a decimal integer makes class initialization throw.
     */
    private static String SCHEDULER_MAX_THREADS = "SCHEDULER_MAX_THREADS";

    /**
     * Created once for the class, so the runs of every SnmpPoller instance are queued on this one
     * scheduler by scheduleNextRun.
     */
    private static Scheduler pollerScheduler;

    /**
     * Listener map keyed by caller id, guarded by synchronizing on the map itself; cloneIt hands
     * the same map to the clone, which is why listenerShared exists.
     */
    private HashMap<String, PollResultAdapter> listener = null;

    /**
     * Results of the latest successful periodic run; run assigns it only after createPollResults
     * returns, so a failing run leaves the previous results here.
     */
    private SnmpPollResults pollResults = null;

    /**
     * 3 selects the SNMPv3 path in createSnmpParameters; setSnmpV2Credential sets 1, which selects
     * the community-string path and is passed to setProtocolVersion.
     */
    private int snmpVersion = 3;

    private String targetIp = null;

    private String user = null;

    /**
     * SNMPv3 security mode, checked to lie in 1 to 3; only mode 3 requires a privacy password.
     */
    private int securityMode = 2;

    private String authProto = null;

    private String authPass = null;

    private String privProto = null;

    private String privPass = null;

    private String readCommunity = null;

    private String contextName = null;

    private Date startAtTime = null;

    /**
     * Poll interval in seconds; run multiplies it by 1000 to compute the delay before the next
     * run.
     */
    private int poolingInterval = 0;

    private OidSets oidSets = null;

    private Logger logger = null;

    /**
     * Request timeout in seconds; -1 leaves the session's own timeout untouched in snmpGet and
     * snmpWalk.
     */
    private int timeOutInSecond = -1;

    /**
     * -1 means not yet set; getMaxRetry then loads the property once and caches it here.
     */
    private int maxRetry = -1;

    private boolean pollingStartLogged = false;

    /**
     * True while the device is in a logged timeout streak; it suppresses repeated timeout messages
     * and triggers the restart message on the next success.
     */
    private boolean pollingTimeoutLogged = false;

    /**
     * Read at the start of each run on the scheduler thread; set by the start, stop, pause and
     * resume methods.
     */
    private boolean pollingPaused;

    private boolean pollTryout = false;

    /**
     * True from the moment scheduleNextRun queues this task until that run starts; read and
     * written only while holding this object's lock.
     */
    private boolean runPending = false;

    /**
     * Set on both the original and the clone by cloneIt, so finalize does not clear a listener map
     * another poller still uses.
     */
    private boolean listenerShared = false;

    private String deviceType = null;

    private String platformType = null;

    private String moduleType = null;

    static {
        // Runs once when the class loads, before any poller exists, so the scheduler is ready for
        // the first startPolling call.
        String maxThreadsStr = PropertyManager.getProperty(SCHEDULER_MAX_THREADS);
        pollerScheduler = Scheduler.createScheduler(SCHEDULER, Integer.parseInt(maxThreadsStr));
        try {
            // An exception from start is caught here, so class loading still completes.
            pollerScheduler.start();
        } catch (Exception ex) {
        }
    }

    /**
     * SnmpPoller constructor.
     * 
     * @throws DcmEmsException
     *             Exception
     */
    public SnmpPoller() throws DcmEmsException {
        super();
        // init must run before any listener method, because addResultListener and
        // removeResultListener lock on the map it creates.
        init();
    }

    public SnmpPoller(boolean pollingTryout) throws DcmEmsException {
        this();
        // Assigned after this() so init has already run.
        pollTryout = pollingTryout;
    }

    @Override
    public void setTimeout(int seconds) {
        timeOutInSecond = seconds;
    }

    public int getTimeout() {
        return timeOutInSecond;
    }

    @Override
    public void setMaxRetry(int retry) {
        maxRetry = retry;
    }

    public int getMaxRetry() {
        // Lazy load: the property is parsed once and the value cached, so later calls skip
        // PropertyManager.
        if (maxRetry == -1) {
            String maxRetryStr = PropertyManager.getProperty(SNMP_MAX_RETRY);
            maxRetry = Integer.parseInt(maxRetryStr);
        }

        return maxRetry;
    }

    /**
     * Register for the SNMP poller result.
     * 
     * @param id
     *            String
     * @param retListener
     *            PollResultAdapter
     */
    @Override
    public void addResultListener(String id, PollResultAdapter retListener) {
        // Locks the same map that run copies under, so registration from another thread never
        // overlaps the copy; an existing id is replaced.
        synchronized (listener) {
            listener.put(id, retListener);
        }
    }

    /**
     * Unregister for the SNMP Poller results.
     * 
     * @param id
     *            String
     */
    @Override
    public void removeResultListener(String id) {
        synchronized (listener) {
            // A run already past the copy still notifies the removed listener; removal takes
            // effect from the next run.
            listener.remove(id);
        }
    }

    /**
     * Set the IP address of the target device.
     * 
     * @param ip
     *            String
     * @throws DcmEmsException
     *             Exception
     */
    public void setTargetIp(String ip) throws DcmEmsException {
        // Null or all-blank addresses are rejected; otherwise the string is stored as given,
        // without trimming.
        if ((ip == null) || ip.trim().length() == 0) {
            throw new DcmEmsException("Error: Invalid target Ip address: " + ip);
        }
        targetIp = ip;
    }

    /**
     * Set the target device's SNMPv2 credentials.
     * 
     * @param readCommunityString
     *            String
     * @throws DcmEmsException
     *             Exception
     */
    public void setSnmpV2Credential(String readCommunityString) throws DcmEmsException {
        if ((readCommunityString == null) || readCommunityString.trim().length() == 0) {
            throw new DcmEmsException("Error: Invalid SNMP read community string: " + readCommunityString);
        }
        // Version 1 routes createSnmpParameters to the community branch and sets protocol version
        // 1.
        snmpVersion = 1;
        readCommunity = readCommunityString;
    }

    /**
     * Set the target device's SNMPv3 credentials.
     * 
     * @param userName
     *            String
     * @param mode
     *            int
     * @param authProtocol
     *            String
     * @param authPassword
     *            String
     * @param privProtocol
     *            String
     * @param privPassword
     *            String
     * @throws DcmEmsException
     *             Exception
     */
    public void setSnmpv3Credentials(String userName, int mode, String authProtocol, String authPassword,
            String privProtocol, String privPassword) throws DcmEmsException {

        // The length check uses the trimmed name, but the untrimmed name is what gets stored.
        if ((userName == null) || (userName.trim().length() == 0)
                || (userName.trim().length() > SnmpCredentials.USER_NAME_LEN)) {
            throw new DcmEmsException("Error: For SNMPv3, "
                    + "the user name should be set as a length of 1 to "
                    + SnmpCredentials.USER_NAME_LEN);
        }
        if (mode < 1 || mode > 3) {
            throw new DcmEmsException("Error: The mode " + mode + "is not supported!");
        }
        snmpVersion = 3;
        user = userName;
        securityMode = mode;
        // A null or blank authentication protocol falls back to MD5.
        if ((authProtocol == null) || (authProtocol.trim().length() == 0)) {
            authProto = "MD5";
        } else {
            authProto = authProtocol;
        }

        // An authentication password is required whatever the mode.
        if ((authPassword == null) || (authPassword.trim().length() == 0)) {
            throw new DcmEmsException("Error: Incorrect authPass!");
        }
        authPass = authPassword;
        // Only mode 3 requires and stores a privacy password; there a null privacy protocol
        // becomes DES, while a blank one is kept as given.
        if (securityMode == 3) {
            if ((privPassword == null) || (privPassword.trim().length() == 0)) {
                throw new DcmEmsException("Error: Incorrect privPass!");
            }
            privPass = privPassword;
            if (privProtocol == null) {
                privProto = "DES";
            } else {
                privProto = privProtocol;
            }

        }

    }

    /**
     * Set the target device's SNMP credentials.
     * 
     * @param credentials
     *            SnmpCredentials
     * @throws DcmEmsException
     *             Exception
     */
    public void setSnmpCredential(SnmpCredentials credentials) throws DcmEmsException {
        if (credentials == null) {
            throw new DcmEmsException("Error: The credentials object cannot be null.");
        }
        if (pollTryout) {
        }

        // Version 3 takes the SNMPv3 path; any other version is treated as community-based and
        // needs only the read community.
        if (credentials.getVersion() == 3) {
            setSnmpv3Credentials(credentials.getUser(), credentials.getSecurityMode(), credentials.getAuthProto(),
                    credentials.getAuthPass(), credentials.getPrivProto(), credentials.getPrivPass());
        } else {
            setSnmpV2Credential(credentials.getReadCommunity());
        }
    }

    public void setContextName(String contextName) {
        // For SNMPv3 it becomes the context name; for community access it is appended, so
        // community "comm" with context "ctx" is sent as "comm@ctx". It also forms the device id
        // that run logs under.
        this.contextName = contextName;
    }

    /**
     * Set the SNMP polling task schedule info.
     * 
     * @param firstTime
     *            Date
     * @param periodInSecond
     *            int
     */
    @Override
    public void schedulePollingTask(Date firstTime, int periodInSecond) {
        // startPolling always queues the first run for the current time.
        startAtTime = firstTime;
        poolingInterval = periodInSecond;
    }

    @Override
    public void schedulePollingTask(int periodInSecond) {
        // A new interval is used when the current run computes its next delay.
        poolingInterval = periodInSecond;
    }

    /*
     * This command start the SNMP polling and PollResults is broadcasted to all
     * the registered listeners.
     */
    @Override
    public void startPolling() {
        // The flag is cleared before queuing so the queued run does not return at once; if a run
        // is still queued, no second one is added.
        pollingPaused = false;
        scheduleNextRun(System.currentTimeMillis());
    }

    @Override
    public void stopPolling() {
        // Same effect as pausing: the task is not cancelled, a queued run returns without
        // rescheduling, and startPolling can begin again later.
        pollingPaused = true;
    }

    /**
     * Pause the SNMP polling.
     */
    @Override
    public void pausePolling() {
        // A run already in progress finishes and reschedules itself; the next run then sees the
        // flag and stops the chain.
        pollingPaused = true;
    }

    /**
     * Resume the SNMP polling.
     */
    @Override
    public void resumePolling() {
        startPolling();
    }

    /**
     * On demand polling.
     * 
     * @return PollResults
     * @throws DcmEmsException
     *             Exception
     */
    @Override
    public PollResults onDemandPolling() throws DcmEmsException {
        // Polls synchronously on the caller's thread; listeners are not notified, the pollResults
        // field and status logging are untouched, and any failure is thrown to the caller.
        long startTime = System.currentTimeMillis();
        return createPollResults(startTime);
    }

    public void setPollingOidSets(OidSets oidSets) {
        this.oidSets = oidSets;
    }

    @Override
    public HashMap<String, MonitorType> getPollingAttributes() {
        // Returns the attribute-to-type map held by the OidSets from setPollingAttributes or
        // setPollingOidSets.
        return oidSets.getOrigRequestAttrSet();
    }

    @Override
    public void setPollingAttributes(HashMap<String, MonitorType> attributes)
            throws DcmEmsException {
        // oidSets is replaced only if every name resolves; if getPollingOids throws, the previous
        // sets stay in place.
        oidSets = getPollingOids(attributes);
    }

    /**
     *
     * @return int
     */
    @Override
    public int getTimeInterval() {
        return poolingInterval;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getModuleType() {
        return moduleType;
    }

    /**
     * Override TimerTask.
     */
    @Override
    public void run() {
        // Pausing does not cancel the scheduled task. A queued run returns here without polling
        // and without rescheduling itself, so the chain of runs stops. Resuming schedules a fresh
        // run unless one is still queued.
        synchronized (this) {
            // Cleared first, so the scheduleNextRun call at the end of this run, or a resume
            // during it, can queue the next run.
            runPending = false;
        }
        if (pollingPaused) {
            return;
        }

        long startTime = System.currentTimeMillis();
        long tempInterval = 0;
        // Device id built from address and context, used for every log entry and status update
        // below.
        String rmoId = ERLDeviceManager.getRMOId(targetIp, contextName);
        try {
            if (!pollingStartLogged) {
                // log in debug
                Date date = new Date(startTime);
                String msg = "Polling starts on: " + rmoId + " at: " +
                        date.toString();
                logger.info(msg);
                // logging the message to database
                ERLDeviceManager.logMessage2DB("poller", CODE_INFO_START,
                        Level.Info, ERLDeviceManager.getVCName(rmoId), date.toString());
                pollingStartLogged = true;
            }
            pollResults = createPollResults(startTime);

            Vector<PollResultAdapter> ids;
            // Listeners are copied under the lock and called outside it, so callbacks do not hold
            // the lock and concurrent add or remove cannot disturb the iteration.
            synchronized (listener) {
                ids = new Vector<PollResultAdapter>(listener.values());
            }
            Iterator i = ids.iterator();
            while (i.hasNext()) {
                PollResultAdapter registerListener = (PollResultAdapter) i.next();
                registerListener.processPollResult(pollResults);
            }
            // Successfully polled the device.
            ERLDeviceManager.addPollingIp(targetIp);
            if (pollingTimeoutLogged) {
                // log in debug
                Date date = new Date(startTime);
                String msg = "Polling restarts on: " + rmoId + " at: " +
                        date.toString();
                logger.info(msg);
                // logging the message to database
                ERLDeviceManager.logMessage2DB("poller", CODE_INFO_RESTART,
                        Level.Info, ERLDeviceManager.getVCName(rmoId), date.toString());
                ERLDeviceManager.addDevicePollingStatus(rmoId, "Started");
                pollingTimeoutLogged = false;
            }
            long endTime = System.currentTimeMillis();
            long timeTaken = endTime - startTime;
            String msg = "Polling on: " + rmoId + " takes: " + timeTaken +
                    " milliseconds.";
            // log the polling time in cb.
            ERLDeviceManager.logMessage2CB("poller", msg);
            // Keeps runs about one interval apart: with a 60 s interval and a 12,500 ms poll, the
            // delay is 60,000 - 12,500 = 47,500 ms. A poll longer than the interval leaves the
            // delay at 0, so the next run is queued for now.
            if (timeTaken < (poolingInterval * 1000)) {
                tempInterval = (poolingInterval * 1000L) - timeTaken;
            }
            // The scheduler is given an absolute time in milliseconds, not a delay.
            scheduleNextRun(System.currentTimeMillis() + tempInterval);
        } catch (DcmEmsException ex) {
            // Any failure drops the address from the set of polled addresses.
            ERLDeviceManager.removePollingIp(targetIp);
            // Error index -2 is what snmpGet and snmpWalk attach to request timeouts; timeouts
            // keep polling on schedule, unlike other failures.
            if (-2 == ex.getErrorIndex()) {
                long endTime = System.currentTimeMillis();
                long timeTaken = endTime - startTime;
                if (timeTaken < (poolingInterval * 1000)) {
                    tempInterval = (poolingInterval * 1000L) - timeTaken;
                }
                // Only the first timeout in a streak is logged and recorded as "Timeout"; the next
                // success clears the flag.
                if (!pollingTimeoutLogged) {
                    Date date = new Date(endTime);
                    String msg = "SNMP request timeout on: " + rmoId + " at: " +
                            date.toString();
                    logger.error(msg);
                    // log the error in the cb log and debug log
                    ERLDeviceManager.logMessage2CB("poller", msg);
                    // logging the message to database
                    ERLDeviceManager.logMessage2DB("poller", CODE_CRITICAL,
                            Level.Warning, ERLDeviceManager.getVCName(
                            ERLDeviceManager.getRMOId(targetIp,
                            contextName)), date.toString());
                    ERLDeviceManager.addDevicePollingStatus(rmoId, "Timeout");
                    pollingTimeoutLogged = true;
                }
                // Rescheduled with the same interval arithmetic as a successful run, so an
                // unreachable device keeps being retried.
                scheduleNextRun(System.currentTimeMillis() + tempInterval);
            }

            else {
                // Other failures do not reschedule, so periodic polling stops until startPolling
                // or resumePolling queues a new run.
                ERLDeviceManager.addDevicePollingStatus(rmoId, "Failed");
                logger.error("Error: Periodic polling failed. " + ex);
                ex.printStackTrace();
                // Here pollResults still holds the previous run's results because
                // createPollResults threw before assignment; it is null if no run has ever
                // succeeded.
                if (pollResults != null) {
                    pollResults.setPollingStatus(-1);
                    pollResults.setPollingStatusString("SNMP polling failed.");
                }
            }
        }
    }

    /**
     * Get the time stamp of the last polling.
     * 
     * @return long
     */
    @Override
    public long getLastPollingTime() {
        return scheduledExecutionTime();
    }

    @Override
    public void updateTimeInterval(int seconds) {
        // Changes the same field as schedulePollingTask; used from the next delay computation.
        poolingInterval = seconds;
    }

    /**
     * Clone a SnmpPoller object.
     * 
     * @return SnmpPoller
     */
    @Override
    public SnmpPoller cloneIt() {
        // The clone copies target, credentials, interval, OID sets, pause state and last results,
        // but not the context name, timeout, retry count, device, platform or module types, tryout
        // flag or logging state. It is a new task, so it is not queued.
        SnmpPoller pollerClone = null;
        try {
            pollerClone = new SnmpPoller();
        } catch (DcmEmsException ex) {
            System.out.println("Failed to create the clone of SnmpPoller.");
        }
        pollerClone.authPass = authPass;
        pollerClone.authProto = authProto;
        // The map is shared, not copied: a listener added through either poller is notified by
        // both.
        pollerClone.listener = listener;
        pollerClone.listenerShared = true;
        listenerShared = true;
        pollerClone.oidSets = oidSets;
        pollerClone.pollingPaused = pollingPaused;
        pollerClone.pollResults = pollResults;
        pollerClone.poolingInterval = poolingInterval;
        pollerClone.privPass = privPass;
        pollerClone.privProto = privProto;
        pollerClone.readCommunity = readCommunity;
        pollerClone.securityMode = securityMode;
        pollerClone.snmpVersion = snmpVersion;
        pollerClone.startAtTime = startAtTime;
        pollerClone.targetIp = targetIp;
        pollerClone.user = user;
        return pollerClone;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Cancels the task so the scheduler never runs it again.
        cancel();
        // A map that was ever shared through cloneIt is left intact for the other poller.
        if (!listenerShared) {
            listener.clear();
        }
        listener = null;
        oidSets = null;
        pollResults = null;
        startAtTime = null;
    }

    private SnmpPollResults createPollResults(long startTime)
            throws DcmEmsException {

        // Reads all scalar OIDs with one get, then each column group with one walk, merging
        // everything into one result object; any exception aborts the round, so no partial results
        // are returned.
        Date date = new Date(startTime);
        String msg = "Polling starts on: " + targetIp + " at: " +
                date.toString();
        ERLDeviceManager.logMessage2CB("poller", msg);
        SnmpVarbindTable snmpVarbindTable = null;
        SnmpVarbindList snmpVarbindList = null;
        SnmpPollResults results = new SnmpPollResults(targetIp, startTime);
        results.setDeviceType(deviceType);
        results.setPlatformType(platformType);
        results.setModuleType(moduleType);
        results.setAttributeTypeSet(oidSets.getOrigRequestAttrSet());
        String[] scalarOids = oidSets.getScalarOids();
        int size1 = scalarOids.length;
        // The get is skipped when there are no scalar attributes.
        if (size1 > 0) {
            snmpVarbindList = snmpGet(scalarOids, results);
            addResults(snmpVarbindList, results);
        }

        Vector tablesOidsSet = oidSets.getColunmnarOidsSet();
        if (!tablesOidsSet.isEmpty()) {
            Iterator iterator = tablesOidsSet.iterator();
            while (iterator.hasNext()) {
                // Each array holds one MIB table's OIDs, with dependency OIDs placed before the
                // requested columns.
                String[] oids = (String[]) iterator.next();
                snmpVarbindTable = snmpWalk(oids, results);
                addResults(snmpVarbindTable, results);
            }
        }
        date = new Date(System.currentTimeMillis());
        msg = "Polling returns on: " + targetIp + " at: " + date.toString();
        ERLDeviceManager.logMessage2CB("poller", msg);

        return results;
    }

    /**
     * Flattens a walked table: every varbind of every non-null row is added with its OID and
     * value; a null table or null results is ignored.
     */
    private void addResults(SnmpVarbindTable snmpVarbindTable,
            SnmpPollResults results) {
        if ((snmpVarbindTable == null) || (results == null)) {
            return;
        }
        Enumeration varbindLists = snmpVarbindTable.elements();
        while (varbindLists.hasMoreElements()) {
            SnmpVarbindList list = (SnmpVarbindList) varbindLists.nextElement();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    SnmpOid oid = list.getSnmpVarAt(i).getOid();
                    SnmpValue sv = list.getSnmpVarAt(i).getSnmpValue();
                    results.addResult(oidSets, oid, sv);
                }
            }
        }
    }

    /**
     * Adds each varbind of a get response in order; a null list or null results is ignored.
     */
    private void addResults(SnmpVarbindList snmpVarbindList,
            SnmpPollResults results) {
        if ((snmpVarbindList == null) || (results == null)) {
            return;
        }

        for (int i = 0; i < snmpVarbindList.size(); i++) {
            SnmpOid oid = snmpVarbindList.getSnmpVarAt(i).getOid();
            SnmpValue sv = snmpVarbindList.getSnmpVarAt(i).getSnmpValue();
            results.addResult(oidSets, oid, sv);
        }
    }

    /**
     * Builds a table request and blocks on its future. A timeout sets status -2 on the results and
     * throws with error index -2, which run treats as retryable; other failures copy the future's
     * error status into the results and rethrow wrapped.
     */
    private SnmpVarbindTable snmpWalk(String[] oIdNames, SnmpPollResults results)
            throws DcmEmsException {
        SnmpVarbindTable snmpVarbindTable = null;
        SnmpVarbindList varBindList = createSnmpVarbindList(oIdNames);
        SnmpTableFuture future = new SnmpTableFuture();
        SnmpParameters sparam = createSnmpParameters();
        try {
            SnmpCommand cmd = new SnmpCommand(-3, future,
                    targetIp, varBindList, sparam);
            cmd.setSnmpParam(sparam);
            SnmpSession session = cmd.getSession();
            SnmpOptions opt = new SnmpOptions();
            // Walks turn off bulk requests and the extra sysUpTime value; snmpGet keeps default
            // options.
            opt.enableGetBulk(false);
            opt.getSysUpTimeAlso(false);
            cmd.setOptions(opt);
            if (-1 != timeOutInSecond) {
                session.setTimeout(timeOutInSecond, 0);
            }
            // getMaxRetry may read the property here on the first request.
            session.setMaxRetry(getMaxRetry());
            cmd.send();
            // Blocks the calling thread until the walk completes or fails.
            snmpVarbindTable = (SnmpVarbindTable) future.value();
            // The future's error index and status are written even on success, so results report
            // the device's answer.
            setPollStatus(future, results);
            return snmpVarbindTable;
        } catch (SnmpReqTimeoutException ex) {
            results.setPollingStatus(-2);
            results.setPollingStatusString("SNMP request timeout.");
            throw new DcmEmsException("SNMP request timeout on: " + targetIp,
                    -2);
        } catch (SnmpException ex) {
            setPollStatus(future, results);
            System.out.println("SnmpException: " + ex);
            throw new DcmEmsException(future.errStatusToString(), ex);
        } catch (Exception ex) {
            setPollStatus(future, results);
            System.out.println("Exception" + ex);
            throw new DcmEmsException(future.errStatusToString(), ex);
        }
    }

    /**
     * Adds names in array order; if the library rejects any one, the whole list fails with a
     * DcmEmsException.
     */
    private SnmpVarbindList createSnmpVarbindList(String[] oIds)
            throws DcmEmsException {
        SnmpVarbindList varBindList = new SnmpVarbindList();
        try {
            for (int i = 0; i < oIds.length; i++) {
                varBindList.addVariable(oIds[i]);
            }
            return varBindList;
        } catch (SnmpException ex) {
            throw new DcmEmsException(
                    "Error: Unable to initialize the SnmpVarBindList.", ex);
        }
    }

    private void init() throws DcmEmsException {
        listener = new HashMap<String, PollResultAdapter>();
        logger = Logger.getLogger(getClass());
    }

    /**
     * Check and set happen under the lock, so startPolling on a caller thread and the end of a run
     * on a scheduler thread cannot queue two copies; the scheduler call itself is made outside the
     * lock.
     */
    private void scheduleNextRun(long time) {
        synchronized (this) {
            if (runPending) {
                return;
            }
            runPending = true;
        }
        pollerScheduler.scheduleTask(this, time);
    }

    /**
     * Built fresh for every request from the current credential fields, so credential changes
     * apply to the next request.
     */
    private SnmpParameters createSnmpParameters() throws DcmEmsException {
        SnmpParameters snmpParam = null;
        if (snmpVersion == 3) {
            Snmpv3Param vparam = new Snmpv3Param();
            try {
                vparam.setUserName(user);
                vparam.setMode(securityMode);
                vparam.setAuthProto(authProto);
                vparam.setAuthPass(authPass);
                vparam.setPrivProto(privProto);
                vparam.setPrivPass(privPass);
                if (contextName != null) {
                    vparam.setCxtName(contextName);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                throw new DcmEmsException(
                        "Error: Unable to set the SNMP credentials.", ex);
            }
            snmpParam = new SnmpParameters(vparam, vparam);
            snmpParam.setProtocolVersion(3);
        } else {
            snmpParam = new SnmpParameters();
            if (contextName != null) {
                // The context is appended to the community, e.g. "comm" and "ctx" give "comm@ctx".
                snmpParam.setRdCommunity(readCommunity + "@" + contextName);
            } else {
                snmpParam.setRdCommunity(readCommunity);
            }

            // Only 1 is set explicitly; setSnmpV2Credential is the only setter that takes this
            // branch, and it always sets 1.
            if (snmpVersion == 1) {
                snmpParam.setProtocolVersion(1);
            }
        }
        return snmpParam;
    }

    /**
     * Copies the future's error index and status into results; with no future it marks the poll
     * failed with status -1.
     */
    private void setPollStatus(SnmpFuture future, SnmpPollResults results) {
        if (results != null) {
            if (future != null) {
                results.setPollingStatusIndex(future.errorIndex());
                results.setPollingStatusString(future.errStatusToString());
            } else {
                results.setPollingStatus(-1);
                results.setPollingStatusString("SNMP polling failed.");
            }
        }
    }

    /**
     * Same request flow as snmpWalk but with a list future and default options; on success it
     * returns without writing any status into results.
     */
    private SnmpVarbindList snmpGet(String[] oIdNames, SnmpPollResults results)
            throws DcmEmsException {
        SnmpVarbindList varBindList = createSnmpVarbindList(oIdNames);
        SnmpListFuture future = new SnmpListFuture();
        SnmpParameters sparam = createSnmpParameters();
        try {
            // Command built with the list future, so future.value() below yields one varbind list.
            SnmpCommand cmd = new SnmpCommand(-96, future,
                    targetIp, varBindList, sparam);
            cmd.setSnmpParam(sparam);
            SnmpSession session = cmd.getSession();
            SnmpOptions opt = new SnmpOptions();
            cmd.setOptions(opt);

            if (-1 != timeOutInSecond) {
                session.setTimeout(timeOutInSecond, 0);
            }
            session.setMaxRetry(getMaxRetry());
            cmd.send();
            SnmpVarbindList result = (SnmpVarbindList) future.value();
            return result;
        } catch (SnmpReqTimeoutException ex) {
            results.setPollingStatus(-2);
            results.setPollingStatusString("SNMP request timeout.");
            throw new DcmEmsException("SNMP request timeout on: " + targetIp,
                    -2);
        } catch (SnmpException ex) {
            setPollStatus(future, results);
            System.out.println("SnmpException: " + ex);
            throw new DcmEmsException(future.errStatusToString(), ex);
        } catch (Exception ex) {
            setPollStatus(future, results);
            System.out.println("Exception" + ex);
            throw new DcmEmsException(future.errStatusToString(), ex);
        }
    }

    /**
     * Sorts attributes by type: Counter, Meter and Status become scalar OIDs; the three map types
     * become columnar OIDs grouped by MIB table; any other type, or a map attribute with no table
     * name, is skipped. Every resolved OID is mapped back to its name, and an unresolvable name
     * throws, discarding the partial sets.
     */
    private OidSets getPollingOids(HashMap<String, MonitorType> attributeSet)
            throws DcmEmsException {

        OidSets oidSets = new OidSets();
        oidSets.setOrigRequestAttrSet(attributeSet);
        HashMap<String, Vector<String>> tableName2OidNameSet = new HashMap<String, Vector<String>>();
        HashSet<String> scalarOidNameSet = new HashSet<String>();

        Set attributes = attributeSet.keySet();
        Iterator iterator = attributes.iterator();
        while (iterator.hasNext()) {
            String attribute = (String) iterator.next();
            MonitorType type = attributeSet.get(attribute);
            if (MonitorType.Counter.equals(type) ||
                    MonitorType.Meter.equals(type) ||
                    MonitorType.Status.equals(type)) {
                scalarOidNameSet.add(attribute);
            } else if (MonitorType.CounterMap.equals(type) ||
                    MonitorType.MeterMap.equals(type) ||
                    MonitorType.StatusMap.equals(type)) {
                String tableName = PollController.getMibTableNameForSelectedAttribute(attribute);
                if (null != tableName) {
                    // Groups attributes by table, e.g. attributes A and B both in table T give T
                    // -> [A, B] and a single walk.
                    Vector<String> oIdNames = tableName2OidNameSet.get(tableName);
                    if (null == oIdNames) {
                        oIdNames = new Vector<String>();
                    }
                    oIdNames.add(attribute);
                    tableName2OidNameSet.put(tableName, oIdNames);
                }
            } else {
                continue;
            }
        }

        Iterator iterator1 = scalarOidNameSet.iterator();
        while (iterator1.hasNext()) {
            String scalarOidName = (String) iterator1.next();
            String oid;
            try {
                oid = MibStore.resolveNameToOid(scalarOidName);
                oidSets.addScalarOid(oid);
                oidSets.add2OidAttributeMap(oid, scalarOidName);
            } catch (SnmpException ex) {
                throw new DcmEmsException("Error: Unable to convert to OID's "
                        + "name: " + scalarOidName + " to OID string.", ex);
            }
        }

        if (!tableName2OidNameSet.isEmpty()) {
            Set tableNames = tableName2OidNameSet.keySet();

            Iterator it = tableNames.iterator();
            while (it.hasNext()) {
                String tableName = (String) it.next();

                Vector<String> oidNameSet = tableName2OidNameSet.get(tableName);
                // The group is never empty because it is created when its first attribute is
                // added; only that first attribute's dependency property is consulted for the
                // whole table.
                String element = oidNameSet.get(0);
                String[] oIds = null;
                if (null != element) {
                    String dependencies = PollController.getMonitorDataDependencyProp(element);
                    if (null != dependencies) {
                        String[] dependArray = PollController.getPropertyArray(dependencies);
                        // Sized for dependencies plus requested columns: 2 dependencies and 3
                        // attributes give 5 slots, with the attributes in slots 2 to 4.
                        oIds = new String[dependArray.length + oidNameSet.size()];
                        // Add the dependency oids first
                        int i = 0;
                        String oidName = null;
                        for (; i < dependArray.length; i++) {
                            try {
                                oIds[i] = MibStore.resolveNameToOid(dependArray[i]);
                                oidSets.add2OidAttributeMap(oIds[i], dependArray[i]);
                            } catch (SnmpException ex) {
                                throw new DcmEmsException(
                                        "Error: Unable to convert to OID's "
                                        + "name: " + dependArray[i] +
                                        " to OID string.", ex);
                            }
                        }
                        // i continues from the dependency count, so attribute OIDs follow the
                        // dependency OIDs.
                        for (Iterator iterator2 = oidNameSet.iterator(); iterator2.hasNext(); i++) {
                            try {
                                oidName = (String) iterator2.next();
                                oIds[i] = MibStore.resolveNameToOid(oidName);
                                oidSets.add2OidAttributeMap(oIds[i], oidName);
                            } catch (SnmpException ex) {
                                throw new DcmEmsException(
                                        "Error: Unable to convert to OID's "
                                        + "name: " + oidName + " to OID string.",
                                        ex);
                            }
                        }
                    } else {
                        oIds = new String[oidNameSet.size()];
                        for (int i = 0; i < oidNameSet.size(); i++) {
                            try {
                                oIds[i] = MibStore.resolveNameToOid(oidNameSet.get(i));
                                oidSets.add2OidAttributeMap(oIds[i], oidNameSet.get(i));
                            } catch (SnmpException ex) {
                                throw new DcmEmsException(
                                        "Error: Unable to convert to OID's "
                                        + "name: " + oidNameSet.get(i) +
                                        " to OID string.", ex);
                            }
                        }
                    }
                    // One OID array per table, each later read by one snmpWalk call in
                    // createPollResults.
                    oidSets.addColunmnarOids(oIds);

                }
            }
        }
        return oidSets;
    }


}
