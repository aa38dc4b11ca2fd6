/*
 * Holds the library's process-wide state in static fields: settings read from Properties, the
 * thread pool, the timer manager, the buffer recycler and the socket manager. initializeSNMP runs
 * initSNMP once. initSNMP first copies settings into SnmpConst, SnmpOptions, SnmpParameters,
 * SnmpPeer and Snmpv3Param through absorbProperties, then builds the pool, timer and sockets, and
 * only then sets _IsInitDone. The public absorbProperties overloads re-apply those settings later
 * and refuse to run before initialization. The getters hand out the shared managers, which are set
 * only once initialization has run.
 */
package com.cisco.nm.lib.snmp.lib;

import com.cisco.nm.lib.snmp.lib.timer.ThreadManager;
import com.cisco.nm.lib.snmp.lib.timer.TimerEntry;
import com.cisco.nm.lib.snmp.lib.timer.TimerExpiredEventListener;
import com.cisco.nm.lib.snmp.lib.timer.TimerManager;

import java.io.PrintWriter;
import java.util.Properties;

public class SnmpMain {
    /**
     * Resolves this class once through _classForName and caches it in _ClassCache; it is used as
     * the trace source in SnmpDebug calls.
     */
    public static final Class _Class =
            (SnmpMain._ClassCache == null) ?
            (SnmpMain._ClassCache = _classForName("com.cisco.nm.lib.snmp.lib.SnmpMain")) :
            SnmpMain._ClassCache;

    private
    static ThreadManager _SnmpScheduler;
    private
    static TimerManager _SnmpTimer;
    /**
     * Volatile so that the unlocked check in initializeSNMP sees the value set at the end of the
     * synchronized initSNMP.
     */
    private
    static volatile boolean _IsInitDone = false;
    private
    static boolean _multiplestr = false;
    /**
     * Row limit read during initialization and returned by getMaxRows; it stays zero until then.
     */
    private
    static int _maxRows = 0;

    static SnmpSocketManager _snmpSockMgr;

    static Recycle _Recycle = new Recycle();

    public static void initializeSNMP()
            throws SnmpException {
        try {
            // Empty Properties, so every setting in absorbProperties and initSNMP takes its
            // default value.
            initializeSNMP(new Properties());
        } catch (SnmpException ex) {
            throw ex;
        }
    }

    public static void initializeSNMP(Properties props)
            throws SnmpException {

        // A quick check without a lock; initSNMP repeats it under synchronization, so concurrent
        // first calls build the managers only once.
        if (!_IsInitDone) {
            initSNMP(props);
        }
        return;
    }

    public static void loadMib(String loadDir, String filename)
            throws Exception {
        try {
            MibStore.loadMib(loadDir, filename);
        } catch (Exception ex) {
            throw (ex);
        }
    }

    /**
     * Returns the default both when the key is absent and when its text is not a decimal integer;
     * for example "abc" or "3.5" yield defaultValue.
     */
    static int getIntValue(Properties props, String key, int defaultValue) {
        String v = props.getProperty(key);
        try {
            if (v != null)
                return (Integer.valueOf(v).intValue());
        } catch (Exception ex) {
        }
        return (defaultValue);
    }

    /**
     * Boolean.valueOf does not throw, so any present value other than "true" in any letter case
     * gives false; "yes" yields false, not defaultValue.
     */
    static boolean getBoolValue(Properties props, String key, boolean defaultValue) {
        String v = props.getProperty(key);
        try {
            if (v != null)
                return (Boolean.valueOf(v).booleanValue());
        } catch (Exception ex) {
        }
        return (defaultValue);
    }

    /**
     * Before initialization this only prints a stack trace and returns, whereas the String
     * overload throws.
     */
    public static void absorbProperties(Properties props) {
        if (!_IsInitDone) {
            new SnmpException("Library is not Initialized").printStackTrace();
            return;
        }
        try {
            absorbProperties(props, 1);
        } catch (SnmpException sle) {
            sle.printStackTrace();
        }
    }

    public static void absorbProperties(Properties props, String tokens)
            throws SnmpException {
        if (!_IsInitDone) {
    	    throw (new SnmpException ("Library is not Initialized"));
        }
        absorbProperties(props, 1);
    }

    /**
     * The public overloads pass 1 after checking _IsInitDone themselves, and initSNMP passes 2
     * before the flag is set; only 0 is refused.
     */
    private static void absorbProperties(Properties props, int checkInit)
            throws SnmpException {

        if (checkInit == 0) {
    	    throw (new SnmpException ("Library is not Initialized"));
        }

        // load all the properties...

        SnmpConst.defaultSnmpRequestPktSize = getIntValue(props, "snmp.reqPktSize", 1024);
        SnmpConst.MAX_VARBIND_LIMIT = getIntValue(props, "snmp.maxVbLimit", 25);
        SnmpConst.defaultMaxRetries = getIntValue(props, "snmp.maxRetry", 2);
        SnmpConst.defaultTimeoutInSecs = getIntValue(props, "snmp.timeoutSecs", 3);
        int bulksize = getIntValue(props, "snmp.getBulkSize", 20);
        // A zero or negative bulk size becomes 10, not the default 20; for example,
        // snmp.getBulkSize=-5 sets the repetition hint to 10.
        if (bulksize <= 0) bulksize = 10;
        SnmpConst.MAX_BULKWALK_REPETITION_HINT = bulksize;
        SnmpConst.defaultSnmpUsmTimeWindow = getIntValue(props, "snmp.usmTimeWindow", 150);

        // These options are switched on in the shared default object each time properties are
        // absorbed; only multiplexing follows a property.
        SnmpOptions options = SnmpOptions.getDefaultOption();
        options.getSysUpTimeAlso(true);
        options.detectAgentLoop(true);
        options.fixPduOnError(true);
        options.handleTooBig(true);
        options.enableGetBulk(true);
        // Multiplexing stays on unless the value is exactly 0; a missing or unparseable value
        // gives the default 1.
        if (getIntValue(props, "snmp.enableMultiplex", 1) == 0) options.allowMultiplex(false);
        else options.allowMultiplex(true);

        String retryPolicy = props.getProperty("snmp.retryPolicy");
        if (retryPolicy != null) {
            try {
                // Loads the named class and builds it with its no-argument constructor. Any
                // Exception or Error, such as an unknown name or a class that is not a
                // RetryPolicyIf, is only traced, and the previous policy stays.
                SnmpConst.defaultRetryPolicy =
                        (RetryPolicyIf) Class.forName(retryPolicy).newInstance();
            } catch (Exception e) {
                SnmpDebug.trace(_Class, "Cannot instantiate retryPolicy " +
                        retryPolicy + ", Reason:" + e);
            } catch (Error e) {
                SnmpDebug.trace(_Class, "Cannot instantiate retryPolicy " +
                        retryPolicy + ", Reason:" + e);
            }
        }
        if (SnmpDebug.trace())
            SnmpDebug.trace(_Class, "Using default retry policy :" + SnmpConst.defaultRetryPolicy.getClass().getName());

        String str = props.getProperty("snmp.defaultReadCmty");
        if (str != null) {
            // The literal text "null" sets the default community to a Java null; an absent key
            // leaves it as it was.
            SnmpParameters._DefaultRdCommunity = (str.equals("null")) ? null : str;
        }
        str = props.getProperty("snmp.defaultWriteCmty");
        if (str != null) SnmpParameters._DefaultWrCommunity = (str.equals("null")) ? null : str;

        str = props.getProperty("snmp.defaultProtocolVersion");
        if (str != null) SnmpParameters.setDefaultProtocolVersion(str);

        // The current port is the fallback, so the port is unchanged when the key is missing.
        SnmpPeer.setDefaultPort(getIntValue(props, "snmp.defaultReqAgentPort", SnmpPeer.getDefaultPort()));
        SnmpPeer.setMaxOutReq(getIntValue(props, "snmp.maxOutStandingReq", 1));

        Snmpv3Param.setSnmpv3UserNameLen(getIntValue(props, "snmp.maxSnmpv3UserNameLen", 32));

        Snmpv3Param.setV3DispPass(getBoolValue(props, "snmp.enableV3PassDisp", false));
    }

    public static TimerManager getTimerMgr() {
        return (_SnmpTimer);
    }

    public static ThreadManager getScheduler() {
        return (_SnmpScheduler);
    }

    public static SnmpSocket getSocket() {
        return (_snmpSockMgr.getNextSocket());
    } // support laod balance..

    public static SnmpSocketManager getSocketMgr() {
        return (_snmpSockMgr);
    }

    public static synchronized void shutdown() {
    }

    static Class _ClassCache;

    public static Recycle getBufferManager() {
        return (_Recycle);
    }

    public static void printStatistics(PrintWriter pw) {
        pw.println("");

        _snmpSockMgr.printStatistics(pw);
    }

    /**
     * Synchronized so that only one thread builds the managers. _IsInitDone is set last, so if
     * socket setup throws, the flag stays false and a later initializeSNMP call tries again.
     */
    private static synchronized void initSNMP(Properties props)
            throws SnmpException {

        if (_IsInitDone) return;  // To honour the second synchronized call...

        // initialize all the properties...

        absorbProperties(props, 2); // CheckInit is bye passed..

        int minThreads, maxThreads, maxIdleTime, threadPriority, daemon;

        minThreads = getIntValue(props, "snmp.threads.min", 10);
        maxThreads = getIntValue(props, "snmp.threads.max", 15);
        maxIdleTime = getIntValue(props, "snmp.threads.maxwait", 240);
        threadPriority = getIntValue(props, "snmp.threads.priority", 5);
        daemon = getIntValue(props, "snmp.threads.daemon", 1);
        _maxRows = getIntValue(props, "snmp.maxRows", 10000);

        // A value of 10000, whether absent or given, falls back to the key spelled with a capital
        // S.
        if (_maxRows == 10000)
            _maxRows = getIntValue(props, "Snmp.maxRows", 10000);
        _multiplestr = getBoolValue(props, "snmp.EnableMultiple", false);
        SnmpPeer.enableMultiCredMode(_multiplestr);

        boolean daemon_thr = false;
        // A positive snmp.threads.daemon makes pool threads daemon threads; 0 or a negative value
        // makes them ordinary threads.
        if (daemon > 0) daemon_thr = true;

        _SnmpScheduler = new ThreadManager("SNMPThrPool", minThreads, maxThreads,
                maxIdleTime, threadPriority, daemon_thr);

        _SnmpTimer = new TimerManager("SNMPTimerMgr");

        _Recycle.configure(props);

        try {

            // A failure while creating or configuring the sockets is rethrown as SnmpException
            // before the cleanup timer and the init flag are set.
            _snmpSockMgr = new SnmpSocketManager();
            _snmpSockMgr.configure(props);

        } catch (Exception ex) {

            // bind exception or allocation exception

            System.err.println("Unable to initialize Snmp Datagram socket." + ex.toString());
            throw new SnmpException("Unable to initialize Snmp Datagram Socket");
        }
        // The listener registers itself again each time it fires, so the recycler is cleaned every
        // 300 timer units for as long as the timer runs.
        _SnmpTimer.addTimerExpiredEventListener(new TimerExpiredEventListener() {
            public void handleTimerExpiredEvent(TimerEntry tle) {
                _Recycle.cleanup();
                _SnmpTimer.addTimerExpiredEventListener(this, 300);
            }

        }, 300);

        if (SnmpDebug.trace())
            SnmpDebug.trace(_Class, "SnmpOnJava initialized successfully...");

        _IsInitDone = true;
    }

    public static boolean isMultipleCommunity() {
        if (SnmpDebug.trace())
            SnmpDebug.trace(_Class, "Multiple community : " + _multiplestr);
        return (_multiplestr);
    }

    public static void setMultipleCommunity(boolean multip) {
        // Pushes the new flag to SnmpPeer, as initSNMP does with the value of snmp.EnableMultiple.
        _multiplestr = multip;
        SnmpPeer.enableMultiCredMode(_multiplestr);
    }

    public static int getMaxRows() {
        return _maxRows;
    }

    /**
     * Turns the checked ClassNotFoundException into an Error so that the method can be called from
     * a static field initializer.
     */
    static Class _classForName(String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException _ex) {
            throw new NoClassDefFoundError(_ex.getMessage());
        }
    }

}
