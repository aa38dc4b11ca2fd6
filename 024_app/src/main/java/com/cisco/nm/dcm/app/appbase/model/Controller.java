/*
 * Serves one logged-in web user: it loads server properties once per JVM, logs in through a lazily
 * built WebDataAdapter, and then creates one provider object per managed-object family, each filed
 * into the `controllers` array under every object type it reports. Most object calls (get, query,
 * create, update, delete, names, internal ids) are forwarded to the provider in that array slot,
 * with caches emptied around writes and change listeners notified. Config, metadata and device
 * commands go straight to the adapter, and checkResponse turns a failed result into an exception
 * and queues any user message as a warning. Several fields are static and so shared by every
 * session: the init flag, merged properties, version, metadata cache, log ring buffer, listener
 * list, session count and idle timer. Callers must run initController before login, and logout
 * drops the providers again. Audit ids carry a `%n%` marker that routes config reads to cached
 * rediscover or merge results.
 */
package com.cisco.nm.dcm.app.appbase.model;

import com.cisco.nm.dcm.app.appbase.beans.CircularLogBuffer;
import com.cisco.nm.dcm.app.appbase.beans.ConfigTableBean;
import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean;
import com.cisco.nm.dcm.app.appbase.beans.SoftAgeHashMap;
import com.cisco.nm.dcm.app.appbase.beans.Util;
import com.cisco.nm.dcm.app.appbase.beans.VersionBean;
import com.cisco.nm.dcm.app.appbase.interfaces.ControllerIfc;
import com.cisco.nm.dcm.app.appbase.interfaces.ObjectChangeListener;
import com.cisco.nm.dcm.app.appbase.interfaces.ObjectProviderIfc;
import com.cisco.nm.dcm.app.appbase.interfaces.UserControlIfc;
import com.cisco.nm.dcm.cs.framework.appbase.ApplDataAdapter;
import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.cs.platform.doe.DOE;
import com.cisco.nm.dcm.cs.platform.lifeline.InfGenerator;
import com.cisco.nm.dcm.cs.platform.lifeline.LifelineRegistrar;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.log.UserLogger;
import com.cisco.nm.dcm.cs.platform.log.UserLoggingService;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.oro.text.GlobCompiler;
import org.apache.oro.text.regex.Perl5Matcher;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Controller extends ControllerIfc {
    /**
     * Number of attempts configStart makes, sleeping one second after each failure, so a call that
     * never succeeds waits about five seconds before rethrowing the last exception.
     */
    public static final int CONFIG_RETRIES = 5;
    /**
     * Capacity of the static CircularLogBuffer that holds both log entries and perf entries for
     * all sessions.
     */
    public static final int LOG_HISTORY_SIZE = 1200;
    /**
     * Key in the map passed to initController whose value is a list of extra property files, split
     * by LoginSessionBean.parseList.
     */
    public static final String WEB_PROPERTIES = "cisco.web.properties";
    /**
     * Separator between the owner id and the table/row part of a sub id, as built by toSubId and
     * split by fromSubId.
     */
    public static final String SUBID_SEPARATOR = "@@";

    /**
     * Greedy and DOTALL, so the capture runs from the first opening tag to the last closing tag
     * even across lines; matching ignores tag case.
     */
    private static final Pattern FAST_XML_ERROR_PATTERN =
        Pattern.compile("<error_message>(.*)</error_message>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern FAST_XML_RESULT_PATTERN =
        Pattern.compile("<xml_show_result>(.*)</xml_show_result>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /**
     * Audit ids are written as id + "%" + index + "%"; getAuditIdIndex needs exactly one character
     * between the two markers, so only single-character indexes are recognized.
     */
    private static final String AUDIT_ID_PREFIX = "%";
    private static final String AUDIT_ID_SUFFIX = "%";
    /**
     * Substrings that perf looks for in each finished perf entry; on a hit it prints a stack trace
     * named after the pattern and returns.
     */
    public static final String[] SW_EXCEPTIONS = new String[0];

    // Classes that directly represent java objects.
    protected ConfigTableControl configControl_ = null;
    protected CustomerControl customerControl_ = null;
    protected EventControl eventControl_ = null;
    protected ProfitCenterControl profitCenterControl_ = null;
    protected RoleControl roleControl_ = null;
    protected StatsControl statsControl_ = null;
    protected TestControl traceControl_ = null;
    protected TreeControl treeControl_ = null;
    protected UserControl userControl_ = null;

    protected SoftwarePackageControl spControl_ = null;
    protected VirtualContextControl vrControl_ = null;
    protected ServerFarmControl sfControl_ = null;
    protected TemplateControl vrtControl_ = null;
    protected ChassisControl vssControl_ = null;
    protected ReportControl reportControl_ = null;
    protected MPCControl mpcControl_ = null;
    protected SecurityControl securityControl_ = null;
    protected StagedObjectControl stagedControl_ = null;

    /**
     * Providers indexed by object type, filled by registerProvider during login and cleared by
     * logout. A null slot means no provider for that type. Types outside 0..73 are not
     * range-checked, so array access throws.
     */
    protected ObjectProviderIfc[] controllers = new ObjectProviderIfc[74];

    /**
     * Static, so the property loading, version and metadata-cache setup in initController runs
     * once per JVM, not once per session.
     */
    protected static boolean initialized = false;
    /**
     * Session string returned at login; non-null means this controller holds a live login.
     * getSessionId, logging and the idle check all read it.
     */
    protected String userSession = null;
    /**
     * Start times of open perf intervals, keyed by perf key; a start puts the time and the
     * matching end removes it.
     */
    private Map<String, Long> perfMap = Collections.synchronizedMap(new HashMap<String, Long>());
    private static CircularLogBuffer logHistory = new CircularLogBuffer(LOG_HISTORY_SIZE);
    private WebDataAdapter dbHandler_ = null;
    protected static VersionBean profitCenterVersion = null;
    protected static String serverHost = null;
    protected static Map<String, String> inkraProperties = null;
    /**
     * Whole-device DataSets fetched for audit ids, keyed by the id with its audit marker removed;
     * makeAuditId and makeTemplateAuditId clear it so a fresh audit refetches.
     */
    protected Map auditConfigMap = new SoftAgeHashMap(1, 120000);
    /**
     * indexTableMap caches DataTables by table id; nameCache maps internal ids to names, holding a
     * NoObjectName marker for ids known to have no name.
     */
    protected Map indexTableMap, nameCache;
    /**
     * Static metadata cache keyed by package id, or by "node / qualifier" when no package id is
     * given; created in initController.
     */
    private static Map metadataMap;

    /**
     * objectListeners is shared by all sessions and is what notifyObjectListeners walks;
     * localListeners records those this instance added so logout can remove just them.
     */
    private static List<ObjectChangeListener> objectListeners = Collections.synchronizedList(new ArrayList<ObjectChangeListener>());
    private List<ObjectChangeListener> localListeners = Collections.synchronizedList(new ArrayList<ObjectChangeListener>());
    /**
     * Count of live logins, changed under the class lock in login and logout and passed to the log
     * buffer dump.
     */
    private static int sessionCount = 0;
    /**
     * One timer thread shared by all sessions; each login schedules its own per-minute idle check
     * on it.
     */
    private static Timer innactivityTimer = new Timer();
    /**
     * Idle limit in milliseconds, read at init with a default of 1800000 (30 minutes).
     */
    private static int idleSessionTimeout = 0;
    private static Logger logger_ = null;
    private static UserLoggingService userlogger_ = null;

    /**
     * Warnings queued by addWarningMessage and drained as one string by getLastWarningMessage.
     */
    private List<String> lastUserMessages = new ArrayList<String>();
    /**
     * Highest perf nesting level that is echoed to the console; 0 echoes nothing, since levels
     * start at 1.
     */
    private int perfLevel;
    private List<Object> subscribers = new ArrayList<Object>();
    /**
     * lastPerf is the end time of the previous finished perf interval; levelOnePerf sums the
     * nested intervals that ended inside the current top-level one.
     */
    private long lastPerf = 0, levelOnePerf = 0;
    private String levelOneKey = "";
    private LoginSessionBean session = null;
    /**
     * -1 means no operation in progress; setLastUpdateMessage(null) puts it back to -1.
     */
    private double lastUpdatePercent = -1;
    private String lastUpdateMessage = null;
    /**
     * Update id sent with every request and sendCmdReq call; logout sets it back to null.
     */
    private String updateid = null;
    private boolean confirmed = false;
    /**
     * Set by abortCurrentOperation and acted on at the next setLastUpdatePercent call.
     */
    private boolean pendingAbort = false;
    /**
     * When set before login, login uses this security info instead of a user id and password.
     */
    private SecInfo loginSecInfo = null;
    /**
     * Time of the last progress message; the idle check measures inactivity from it.
     */
    private long lastUpdateMessageTime = 0;
    /**
     * Lets isSessionTerminated tell a forced termination apart from an ordinary logout.
     */
    private boolean terminatedSession = false;
    protected String userName, loginHost, password;
    private boolean importDone = false;

    /**
     * Steps inside the guard run once per JVM: extra property files are merged into the caller's
     * map, a static copy is taken, system properties are set, and the logger, version, metadata
     * cache and idle timeout are prepared. The per-instance index and name caches and the perf
     * level are set on every call. `initialized` is set only at the end, so an exception part way
     * through leaves it false and a later call repeats the global setup.
     */
    @Override
    public void initController(LoginSessionBean session, Map properties) throws Exception {
        if (!initialized) {
            // Files that do not exist are skipped without a warning.
            String prop_file_list = (String)properties.get(WEB_PROPERTIES);
            if (prop_file_list != null) {
                List prop_files = LoginSessionBean.parseList(prop_file_list);
                for (Iterator i = prop_files.iterator(); i.hasNext(); ) {
                    String prop_file = i.next().toString().trim();
                    File f = new File(prop_file);
                    if (f.exists()) {
                        Properties props = new Properties();
                        FileInputStream in = new FileInputStream(f);
                        try {
                            props.load(in);
                        } finally {
                            in.close();
                        }
                        for (Enumeration e = props.propertyNames(); e.hasMoreElements(); ) {
                            String key = (String)e.nextElement();
                            String val = props.getProperty(key);
                            // Keys that are already present keep their value, so the caller's
                            // entries beat every file, and an earlier file beats a later one for
                            // the same key.
                            if (!properties.containsKey(key)) {
                                properties.put(key, val);
                            }
                        }
                    }
                }
            }
            // Copied into the static map that getPropertyValue reads, so later changes to the
            // caller's map are not seen. This must come before the getPropertyValue calls below.
            Map<String, String> propmap = inkraProperties = new HashMap<String, String>(properties);
            // The help URL is taken from the "web" config table only when no help URL is
            // configured and a config provider exists; any failure is logged as a warning and
            // leaves the key unset.
            if (!propmap.containsKey("inkra.web.helpUrl") && configControl_ != null) {
                try {
                    ConfigTableBean ct = configControl_.getConfigTable(profitCenterControl_.getCurrentProfitCenterId(),
                                                                       2, "web", "", null);
                    String weburl = (String)ct.getRowCell(0, "help-url");
                    if (weburl != null && weburl.length() > 0) {
                        propmap.put("inkra.web.helpUrl", weburl);
                    }
                } catch (Exception logit) { log(LOG_WARNING, logit); }
            }

            Properties props = new Properties();
            for (Iterator i = properties.entrySet().iterator(); i.hasNext(); ) {
                Map.Entry me = (Map.Entry)i.next();
                props.setProperty(me.getKey().toString(), me.getValue().toString());
            }
            // addSystemProperties fills in host defaults and then copies every property into the
            // JVM system properties.
            addSystemProperties(props);

            serverHost = props.getProperty("inkra.host.name", "localhost");
            String ln = "/app/wui";
            logger_ = Logger.getLogger(ln);

            // Build details come from PropertyManager; if anything here throws, a fixed 1.0.0
            // version is used instead.
            try {
                String vers = PropertyManager.getInstance().getProperty("build.version", "0.0 (0)");
                String lbl = PropertyManager.getInstance().getProperty("build.label", "");
                String tstamp = PropertyManager.getInstance().getProperty("build.tstamp", "20060208:0208");
                String buildnum = PropertyManager.getInstance().getProperty("build.re.buildnum");
                String buildpat = PropertyManager.getInstance().getProperty("build.version.patch", "");
                profitCenterVersion = new VersionBean("");
                profitCenterVersion.setVersionPart(vers);
                profitCenterVersion.setLabel(lbl);
                profitCenterVersion.setBuildDate(tstamp);
                profitCenterVersion.setBuildNumber(buildnum);
                profitCenterVersion.setBuildPatch(buildpat);
            } catch (Exception ignore) {
                profitCenterVersion = new VersionBean(1, 0, 0, "", "", "", "");
            }

            // Metadata cache size defaults to 10 entries, with an age argument of 3600000 ms (one
            // hour).
            metadataMap = Collections.synchronizedMap(new SoftAgeHashMap(LoginSessionBean.parseInt(getPropertyValue("inkra.web.MetadataCacheSize", "10")),
                                                                         3600000, true));
            idleSessionTimeout = LoginSessionBean.parseInt(getPropertyValue("inkra.web.idleSessionTimeout", "1800000"));
            try {
                // The lifeline generator is registered only if none is registered under this name;
                // a failure is logged and does not stop init.
                if (!LifelineRegistrar.getInstance().isRegistered(InfGenerator.Generator.web.name())) {
                    LifelineRegistrar.getInstance().registerGenerator(new AppsLifelineGenerator());
                }
            } catch (Exception logit) { logStatic(2, logit, null); }
        }
        // Rebuilt on each call: index tables are cached with a 15000 ms age argument and names
        // with 60000 ms. logout clears both maps, so initController has to run before logout.
        int icachesize = LoginSessionBean.parseInt(getPropertyValue("inkra.web.indexTableCacheSize", "10"));
        indexTableMap = new SoftAgeHashMap(icachesize, 15000);
        int ncachesize = LoginSessionBean.parseInt(getPropertyValue("inkra.web.NameCacheSize", "500"));
        nameCache = Collections.synchronizedMap(new SoftAgeHashMap(ncachesize, 60000));
        // Parse failures and a missing property both give 0, which turns console perf output off.
        perfLevel = LoginSessionBean.parseInt(getPropertyValue("inkra.web.perf", "0"), 0);
        initialized = true;
        this.session = session;
    }

    /**
     * The flag is set before logout so that, once userSession is null, isSessionTerminated reports
     * true.
     */
    public void onForcedTermination() {
        terminatedSession = true;
        logout();
    }

    /**
     * Ends any earlier session on this controller, then authenticates through the adapter by SSO
     * or by user id and password. On success it builds all providers, registers them by object
     * type, warns about types with no provider, starts the idle timer and returns the display
     * name. A failed login throws from checkResponse before any provider is built, so the old
     * providers stay cleared.
     */
    @Override
    public String login(String user_id, String password, String host, String localhost, String browser) throws Exception {

        // Reset caches, to prevent reused values from other sessions.
        emptyCache(7, user_id, "");

        log(LOG_INFO, "BROWSER=" + browser);
        if (userSession != null) {
            // shouldn't happen - user uncleanly logged out previously
            logout();
        }

        if (loginSecInfo != null) {
            // sso login (so no password)
            getDbHandler().setUserSecInfo(loginSecInfo);
            userSession = loginSecInfo.getLoginSession();
        } else {
            // A user id of the form "ops@east" logs in as user "ops" in organization "east". An id
            // with "@" in first position matches neither branch, so userSession stays null and
            // checkResponse throws.
            int index = user_id.indexOf("@");
            if (index < 0) {
                userSession = getDbHandler().login(user_id, null, password, host, false);
            } else if (index > 0) {
                userSession = getDbHandler()
                    .login(user_id.substring(0, index), user_id.substring(index+1), password, host, false);
            }
        }
        // Throws the adapter's stored exception or last error message when no session came back.
        checkResponse(userSession == null);
        String retval = getDbHandler().getUserName();
        String org = getDbHandler().getUserOrganization();
        // For example, user "ops" in organization "east" is returned as "ops@east"; a blank
        // organization or "default" leaves just the user name.
        if (!Util.isBlank(org) && !org.equalsIgnoreCase("default")) {
            retval += "@" + org;
        }
        synchronized (Controller.class) {
            sessionCount++;
        }
        // New provider objects are made on every login, each holding this controller.
        profitCenterControl_ = new ProfitCenterControl(this);
        treeControl_ = new TreeControl(this);
        customerControl_ = new CustomerControl(this);
        eventControl_ = new EventControl(this);

        vrControl_ = new VirtualContextControl(this);
        sfControl_ = new ServerFarmControl(this);
        vrtControl_ = new TemplateControl(this);
        configControl_ = new ConfigTableControl(this);
        userControl_ = new UserControl(this);
        spControl_ = new SoftwarePackageControl(this);
        roleControl_ = new RoleControl(this);
        traceControl_ = new TestControl(this);

        vssControl_ = new ChassisControl(this);
        statsControl_ = new StatsControl(this);
        reportControl_= new ReportControl(this);
        mpcControl_ = new MPCControl(this);
        securityControl_ = new SecurityControl(this);
        stagedControl_ = new StagedObjectControl(this);

        // Order matters: if two providers claim the same type, the later one wins the slot and a
        // duplicate warning is logged.
        registerProvider(profitCenterControl_);
        registerProvider(treeControl_);
        registerProvider(customerControl_);
        registerProvider(eventControl_);

        registerProvider(vrControl_);
        registerProvider(sfControl_);
        registerProvider(vrtControl_);
        registerProvider(configControl_);
        registerProvider(userControl_);
        registerProvider(spControl_);
        registerProvider(roleControl_);
        registerProvider(traceControl_);

        registerProvider(vssControl_);
        registerProvider(statsControl_);
        registerProvider(reportControl_);
        registerProvider(mpcControl_);
        registerProvider(securityControl_);
        registerProvider(stagedControl_);

        // Slot 0 is never reported. Other empty slots are named through the session's localized
        // object name list, and a slot whose name comes out blank is skipped.
        for (int i = 0; i < controllers.length; i++) {
            ObjectProviderIfc provider = controllers[i];
            if (provider == null) {
                if (i != 0) {
                    String localtext = (session == null) ? String.valueOf(i) :
                        Util.formatObject(session.getResource("object.namelist", i));
                    if (!Util.isBlank(localtext)) {
                        log(LOG_WARNING, "No provider support for type=" + localtext);
                    }
                }
            }
        }

        // Repeated now that providers exist; the earlier call at the top of login found empty
        // slots and could only notify listeners.
        emptyCache(7, user_id, "");

        // Runs every minute after a one-minute delay and cancels itself once isInnactive returns
        // true, which includes after logout when no session remains.
        TimerTask tt = new TimerTask() {
            public void run() {
                if (isInnactive()) {
                    cancel();
                }
            }
        };
        // Resets the idle clock so time from a previous session does not count against this one.
        lastUpdateMessageTime = System.currentTimeMillis();
        innactivityTimer.schedule(tt, 1*60*1000, 1*60*1000);
        terminatedSession = false;
        userName = retval;
        loginHost = host;
        this.password = password;
        log(LOG_INFO, "LOGIN for " + retval + " on=" + localhost + " from=" + loginHost + " browser=\n" + browser);

        return retval;
    }

    /**
     * Empties caches while the providers still exist, then removes this session's listeners, drops
     * every provider, clears the name and index caches, cancels subscriptions, and logs out of the
     * adapter. The session count is decremented only if a login session was actually held, so
     * calling logout twice does not count down twice.
     */
    @Override
    public void logout() {
        log(LOG_INFO, "LOGOUT for " + userName + " from=" + loginHost);
        if (session != null) {
            emptyCache(7, session.getUserName(), "");
        }
        // Removes from the shared list only the listeners this controller added.
        objectListeners.removeAll(localListeners);

        // After this every delegating method finds an empty slot and returns null, 0, or does
        // nothing.
        Arrays.fill(controllers, null);
        configControl_ = null;
        customerControl_ = null;
        eventControl_ = null;
        profitCenterControl_ = null;

        roleControl_ = null;
        statsControl_ = null;
        traceControl_ = null;

        treeControl_ = null;
        userControl_ = null;

        vrControl_ = null;
        sfControl_ = null;
        vrtControl_ = null;

        vssControl_ = null;
        reportControl_ = null;

        updateid = null;
        nameCache.clear();
        indexTableMap.clear();

        // Iterates over a copy because unsubscribe removes entries from `subscribers`; an error on
        // one subscription does not stop the rest.
        List<Object> s2 = new ArrayList<Object>(subscribers);
        for (Iterator i = s2.iterator(); i.hasNext(); ) {
            Object subref = i.next();
            try {
                unsubscribe(subref);
            } catch (Exception ignore) {
            }
        }

        if (userSession != null) {
            getDbHandler().logout();
            userSession = null;
            synchronized (Controller.class) {
                sessionCount--;
            }
        }

        // The adapter is discarded so the next getDbHandler call builds a new one.
        if (dbHandler_ != null) {
            dbHandler_.logout();
            dbHandler_ = null;
        }
    }

    /**
     * The returned handle is recorded so logout can cancel it.
     */
    public Object subscribe(String target, String evtType, DOE.EventListener listener) throws Exception {
        Object retval = getDbHandler().subscribe(target, evtType, listener);
        subscribers.add(retval);
        return retval;
    }

    public void unsubscribe(Object subscribeRef) {
        getDbHandler().unsubscribe(subscribeRef);
        subscribers.remove(subscribeRef);
    }

    @Override
    public void changePassword(String login_id, String old_password, String new_password) throws Exception {
        // The login id is split into the short id for object type 7 and the user's domain before
        // the adapter changes the password.
        String userId = UserControl.getShortInternalIdStatic(7, login_id);
        String domain = UserControl.getUserDomain(login_id);
        getDbHandler().changeUserPwd(userId, domain, old_password, new_password, false);
    }

    @Override
    public VersionBean getProfitCenterVersion() {
        return profitCenterVersion;
    }

    @Override
    public String getProfitCenterServer() {
        return serverHost;
    }

    /**
     * Uses the configured display name, falling back to the host name when it is missing or empty.
     */
    public String getProfitCenterServerName() {
        String retval = getPropertyValue("inkra.host.displayname", null);
        if (retval == null || retval.length() == 0) {
            retval = getProfitCenterServer();
        }
        return retval;
    }

    @Override
    public ObjectProviderIfc getController(int objectType) {
        return controllers[objectType];
    }

    public void setLoginSecInfo(SecInfo loginSecInfo) {
        this.loginSecInfo = loginSecInfo;
    }

    /**
     * True only when no session is held and the last session ended through onForcedTermination; a
     * successful login resets the flag.
     */
    @Override
    public boolean isSessionTerminated() {
        return (userSession == null && terminatedSession);
    }

    /**
     * Returns a triple {compiled pattern, matcher, pattern text} for matchesPattern. A leading "="
     * asks for an exact match: "=web1" gives {null, null, "web1"}. Any other text is compiled as a
     * glob with a multiline Perl5 matcher.
     */
    @Override
    public Object createPattern(String patternStr) throws Exception {
        org.apache.oro.text.regex.Pattern pattern;
        Perl5Matcher matcher;

        if (patternStr != null && patternStr.startsWith("=")) {
            patternStr = patternStr.substring(1);
            matcher = null;
            pattern = null;
        }
        else {
            GlobCompiler compiler = new GlobCompiler();

            pattern = compiler.compile(patternStr, 1);
            matcher = new Perl5Matcher();
            matcher.setMultiline(true);
        }

        return new Object[] { pattern, matcher, patternStr };
    }

    /**
     * Null text or pattern gives false. With a compiled glob, contains() is used, so the pattern
     * can match part of the text. With exact text, or with a plain object in place of a triple, a
     * blank value matches anything and otherwise the match is case-insensitive equality; for
     * example "=" matches every text.
     */
    @Override
    public boolean matchesPattern(Object object_pattern, String text) {
        boolean retval = false;
        if (text != null && object_pattern != null) {
            if (object_pattern instanceof Object[]) {
                Object[] objPattern = (Object[]) object_pattern;
                org.apache.oro.text.regex.Pattern pattern = (org.apache.oro.text.regex.Pattern) objPattern[0];
                Perl5Matcher matcher = (Perl5Matcher) objPattern[1];
                String str = (String) objPattern[2];

                if (pattern != null) {
                    retval = matcher.contains(text, pattern);
                }
                else if (str != null) {
                    retval = (Util.isBlank(str) || str.equalsIgnoreCase(text));
                }
            } else {
                String val = String.valueOf(object_pattern);
                retval = (Util.isBlank(val) || text.equalsIgnoreCase(val));
            }
        }
        return retval;
    }

    /**
     * Acts only on generic type 9. It reads the object's "upgrade" attribute: in progress throws a
     * localized error; done or none clears the object's caches, sends "upgrade-vr", queues a
     * localized warning and returns true. Any other status returns false without a request.
     */
    public boolean requireUpgrade(int object_type, String object_id) throws Exception {
        boolean retval = false;
        if (ManagedObjectBean.getGenericTypeStatic(object_type) == 9) {
            String[] node_qual = getNodeAndQualifier(object_type, object_id, "");
            DataSet ds = configGetAttr(node_qual[0], node_qual[1], "upgrade");
            String upgradeStatus = (String) ds.get("upgrade");
            if ("upgrade-in-progress".equals(upgradeStatus)) {
                throw new Exception(getSession().formatMessage("upgradeinprogress_msg"));
            } else if ("upgrade-done".equals(upgradeStatus) ||
                "upgrade-none".equals(upgradeStatus)) {
                emptyCache(object_type, object_id, "");
                request(node_qual[0], "upgrade-vr", "", null, node_qual[1]);
                addWarningMessage(getSession().formatMessage("autoupgrade_msg"));
                retval = true;
            }
        }
        return retval;
    }


    /**
     * Synchronized so concurrent callers share one adapter; it is rebuilt on demand after logout
     * discards it.
     */
    public synchronized WebDataAdapter getDbHandler() {
        if (dbHandler_ == null) {
            dbHandler_ = new WebDataAdapter(false, this);
        }
        return dbHandler_;
    }

    public void configStart(String node, String arg) throws Exception {
        configStart(node, arg, false);
    }

    /**
     * Audit ids are refused first. The start command is 7 for an upgrade and 1 otherwise. For
     * example, if two attempts fail and the third succeeds, the call returns after about two
     * seconds with no exception; only the last failure is rethrown, after all five attempts.
     */
    public void configStart(String node, String arg, boolean upgrade) throws Exception {
        if (getAuditIdIndex(node) >= 0) {
            throw new UnsupportedOperationException("Cannot write to audit objects");
        }
        Exception saved_exception = null;
        boolean worked = false;
        for (int i = 0; i < CONFIG_RETRIES && !worked; i++) {
            try {
                config(node, upgrade ? 7 : 1, arg);
                worked = true;
                saved_exception = null;
            } catch (Exception e) {
                saved_exception = e;
                try { Thread.sleep(1000); } catch (InterruptedException ignore) {}
            }
        }
        if (saved_exception != null) {
            throw saved_exception;
        }
    }

    public LoginSessionBean getSession() {
        return session;
    }

    private synchronized void checkRemoteDoe(String external_id) throws DataAdapterException.CommException {
    }

    /**
     * The cache key is the table id returned by makeExternalId. A null query result is not cached,
     * and the caller gets an empty DataTable rather than null.
     */
    public DataTable getIndexTable(String external_id, String table) throws Exception {
        table = makeExternalId(external_id, table);
        DataTable dt = (DataTable)indexTableMap.get(table);
        if (dt == null) {
            checkRemoteDoe(external_id);
            dt = getDbHandler().indexTableQuery(table);
            if (dt != null) {
                indexTableMap.put(table, dt);
            }
        }
        if (dt == null) {
            dt = new DataTable();
        }
        return dt;
    }

    public synchronized void clearConfigCache(String node, String qualifier, String argument) {
        getDbHandler().clearConfigCache(node, qualifier, argument);
    }

    /**
     * A null node clears the whole index cache; otherwise only that key is removed.
     */
    public void clearIndexCache(String node) {
        if (node == null) {
            indexTableMap.clear();
        }
        else {
            indexTableMap.remove(node);
        }
    }

    /**
     * A null id clears every cached name; otherwise only that entry is removed.
     */
    public void clearNameCache(String rmoid) {
        if (rmoid == null) {
            nameCache.clear();
        }
        else {
            nameCache.remove(rmoid);
        }
    }


    public void configCommit(String node, String arg) throws Exception {
        configCommit(node, arg, false);
    }

    /**
     * Clears the adapter's config cache and the cached name for the object before committing, so
     * names and attributes are read again afterwards. The commit command is 8 for an upgrade and 3
     * otherwise.
     */
    public void configCommit(String node, String arg, boolean upgrade) throws Exception {
        checkRemoteDoe(getExternalId(node));

        clearConfigCache(node, arg, null);
        clearNameCache(getDbHandler().getRmoId(node, arg));

        config(node, upgrade ? 8 : 3, arg);
    }

    public void configAbort(String node, String arg) {
        configAbort(node, arg, false);
    }

    /**
     * Abort command is 9 for an upgrade and 4 otherwise. Failures are logged, not thrown, so this
     * can run in cleanup without hiding the error that caused it.
     */
    public void configAbort(String node, String arg, boolean upgrade) {
        try {
            config(node, upgrade ? 9 : 4, arg);
        }
        catch (Exception e) {
            log(LOG_WARNING, e);
        }
    }

    /**
     * The adapter reports success as a boolean; false makes checkResponse throw the adapter's
     * error.
     */
    private void config(String node, int command, String qualifier) throws Exception {
        checkRemoteDoe(getExternalId(node));
        boolean ok = getDbHandler().config(node, command, qualifier);
        checkResponse(!ok);
    }

    public DataSet configGetAttr(String node, String qualifier, String argument) throws Exception {
        return configGetAttr(node, qualifier, argument, true);
    }

    /**
     * The id's audit index picks the source. Index 0 sends "rediscover device" and index 1 sends
     * "merge", each followed by "reload config"; the result is cached in auditConfigMap under the
     * base id and returned whole, whatever qualifier or argument was asked for. Non-audit ids go
     * to the adapter, which takes argument before qualifier, and a null result throws.
     */
    public DataSet configGetAttr(String node, String qualifier, String argument, boolean newconfig) throws Exception {
        DataSet retval = null;
        int audit_type = getAuditIdIndex(node);
        switch (audit_type) {
            case 0:
                String[] idsplit = splitAuditId(node);
                if (LoginSessionBean.isBlank(qualifier)) {
                    idsplit[1] = LoginSessionBean.isBlank(idsplit[1]) ? qualifier : idsplit[1] + "/" + qualifier;
                }
                DataSet allds = (DataSet)auditConfigMap.get(idsplit[0]);
                if (allds == null) {
                    // Shows a localized loading message while the device is read, which also
                    // refreshes the idle clock.
                    setLastUpdateMessage(getSession().formatMessage("loadingfromdevice_msg"));
                    allds = request(idsplit[0], "rediscover device", "", null, "");
                    if (allds == null) {
                        throw new Exception("Null response from rediscover command");
                    }
                    auditConfigMap.put(idsplit[0], allds);
                    request(idsplit[0], "reload config", "", null, "");
                }
                retval = allds;
                // Opens and at once closes a perf entry so the log records the audit read with its
                // node, qualifier and argument.
                perf("command/rediscoverConfig", null);
                perf("command/rediscoverConfig", "Node:" + node + " Qual:" + qualifier + " Arg:" + argument);
                break;

            case 1:
                String[] idsplit2 = splitAuditId(node);
                if (LoginSessionBean.isBlank(qualifier)) {
                    idsplit2[1] = LoginSessionBean.isBlank(idsplit2[1]) ? qualifier : idsplit2[1] + "/" + qualifier;
                }
                DataSet allds3 = (DataSet)auditConfigMap.get(idsplit2[0]);
                if (allds3 == null) {
                    allds3 = request(idsplit2[0], "merge", "", null, "");
                    if (allds3 == null) {
                        throw new Exception("Null response from rediscover command");
                    }
                    auditConfigMap.put(idsplit2[0], allds3);
                    request(idsplit2[0], "reload config", "", null, "");
                }
                retval = allds3;
                perf("command/mergeConfig", null);
                perf("command/mergeConfig", "Node:" + node + " Qual:" + qualifier + " Arg:" + argument);
                break;
            default:
                checkRemoteDoe(getExternalId(node));
                retval = getDbHandler().configGetAttr(node, argument, qualifier, newconfig);
                checkResponse(retval == null);
                break;
        }
        return retval;
    }

    public void configSetAttr(String node, DataSet ds) throws Exception {
        checkRemoteDoe(getExternalId(node));
        boolean ok = getDbHandler().configSetAttr(node, ds);
        checkResponse(!ok);
    }

    /**
     * Same pattern as the other config writes: a false result from the adapter makes checkResponse
     * throw.
     */
    public void configTable(String node, int command, String tableIndex, DataSet attrSet) throws Exception {
        checkRemoteDoe(getExternalId(node));
        boolean ok = getDbHandler().configTable(node, command, tableIndex, attrSet);
        checkResponse(!ok);
    }

    public void configTable(String node, ApplDataAdapter.TableRowIndex[] trIndexes, int op, DataSet ds) throws Exception {
        checkRemoteDoe(getExternalId(node));
        boolean ok = getDbHandler().configTable(node, trIndexes, op, ds);
        checkResponse(!ok);
    }

    /**
     * Resolves node and qualifier through the type's provider, or from the plain internal id when
     * none is registered, then reads the table; a missing table comes back empty, not null.
     */
    public DataTable getConfigTable(int type, String id, String location, String table) throws Exception {
        String[] node_qual = getNodeAndQualifier(type, id, location);
        return configGetTable(node_qual[0], node_qual[1], table);
    }

    public DataTable configGetTable(String node, String qual, String table) throws Exception {
        // Passes false for newconfig, unlike the three-argument configGetAttr, which passes true.
        DataSet ds = configGetAttr(node, qual, table, false);
        DataTable dt = ds.getTableObject(table);
        if (dt == null) {
            dt = new DataTable();
        }
        return dt;
    }

    /**
     * Audit markers are stripped before lookup. A name found by the adapter is cached; an id with
     * no name is cached as NoObjectName, so repeated misses do not query again, while a thrown
     * exception is only logged and the next call retries. A null id returns "".
     */
    @Override
    public String getNameForInternalId(String srcId) {
        srcId = nonAuditId(srcId);
        Object retval = (srcId == null) ? "" : nameCache.get(srcId);
        if (retval == null && !nameCache.containsKey(srcId)) {
            try {
                checkRemoteDoe(getExternalId(srcId));
                retval = getDbHandler().idToNameQuery(srcId);
                nameCache.put(srcId, (retval != null) ? retval : new NoObjectName());
            } catch (DataAdapterException.CommException e) {
                log(LOG_WARNING, e);
            } catch (Exception e) {
                log(LOG_WARNING, e);
            }
        }
        String str_retval = (retval != null && !(retval instanceof NoObjectName)) ? String.valueOf(retval) : null;
        return str_retval;
    }

    /**
     * Audit ids are looked up without their marker and capped at permission 1 through Math.min; an
     * adapter error is logged and gives 0.
     */
    public int getPermission(String nodeId, boolean isNodeContainer) {
        int retval = 0;
        try {
            int audit_type = getAuditIdIndex(nodeId);
            nodeId = nonAuditId(nodeId);
            retval = getDbHandler().getPermission(nodeId, null, null, isNodeContainer);
            if (audit_type >= 0) {
                retval = Math.min(retval, 1);
            }
        } catch (DataAdapterException logit) {
            log(LOG_WARNING, logit);
        }
        return retval;
    }

    /** Metadata on demand!
     */
    public MDMObject getMetaData(String node, String qualifier, String pkg_id, int parentObjectType) throws Exception {
        // The cache key is the package id when one is given, else "node / qualifier"; for example
        // node "/a" with qualifier "q" uses "/a / q". On a miss the package id is tried first,
        // flagged when the parent's generic type is 9, then the node; the node path throws when
        // nothing comes back. With the session's debugtrace flag on, each fetch is shown as a
        // progress message.
        MDMObject retval = null;
        node = nonAuditId(node);
        String key = ((pkg_id != null && pkg_id.length() > 0)) ? pkg_id : node + " / " + qualifier;
        if ((retval = (MDMObject)metadataMap.get(key)) == null) {
            if ((pkg_id != null && pkg_id.length() > 0)) {
                if (session.getIsSessionObject("debugtrace")) setLastUpdateMessage("GETMETADATA:  on: " + pkg_id);
                boolean for_vr = (ManagedObjectBean.getGenericTypeStatic(parentObjectType) == 9);
                retval = getDbHandler().getMetaData(pkg_id, for_vr);
                if (session.getIsSessionObject("debugtrace")) setLastUpdateMessage(null);
            }
            if (retval == null && node != null && node.length() > 0) {
                if (session.getIsSessionObject("debugtrace")) setLastUpdateMessage("GETMETADATA:  on: " + node +
                                                ((qualifier != null && qualifier.length() > 0) ? " " + qualifier : ""));
                checkRemoteDoe(getExternalId(node));
                retval = getDbHandler().getMetaData(node, qualifier, (String) null);
                if (session.getIsSessionObject("debugtrace")) setLastUpdateMessage(null);
                checkResponse(retval == null);
            }
        }
        metadataMap.put(key, retval); //canBeNull
        return retval;
    }

    public ServiceObject getServiceObject(int object_type, String object_id, String sobj_classname, String sobj_id) throws Exception {
        ServiceObject so = getDbHandler().getServiceObject(getInternalId(object_type, object_id), sobj_classname, sobj_id);
        return so;
    }

    /**
     * Removes both possible keys, since getMetaData may have cached the entry under either one.
     */
    public static void removeMetaDataCache(String node, String qualifier, String pkg_id) {
        node = nonAuditId(node);
        metadataMap.remove(node + " / " + qualifier);
        metadataMap.remove(pkg_id);
    }

    public DataSet request(String node, String command, String argument, DataSet commandData, String qualifier) throws Exception {
        return request(node, command, argument, commandData, qualifier, updateid);
    }

    /**
     * The timeout comes from the DOE_TIMEOUT system property, 30000 ms by default. With debugtrace
     * on, the call is shown as a progress message and cleared on return; if the adapter throws,
     * the message stays.
     */
    public DataSet request(String node, String command, String argument, DataSet commandData, String qualifier, String update_id) throws Exception {
        if (session.getIsSessionObject("debugtrace")) {
            setLastUpdateMessage("CALL: " + command +
                                 ((argument != null && argument.length() > 0) ? " " + argument : "") +
                                 ((commandData != null && commandData.size() > 0) ? " " + commandData : "") +
                                 " on: " + node + ((qualifier != null && qualifier.length() > 0) ? " " + qualifier : ""));
        }
        checkRemoteDoe(getExternalId(node));
        DataSet retval = getDbHandler().request(node, command, argument, commandData, update_id, qualifier,
                                                Integer.getInteger("DOE_TIMEOUT", 30000));
        if (session.getIsSessionObject("debugtrace")) setLastUpdateMessage(null);
        checkResponse(retval == null);
        return retval;
    }

    /**
     * Returns the first value of the result DataSet, or "" when the result is null or empty.
     */
    public String deviceRequest(String node, String cmd, String qual) throws Exception {
        String clifast = "device-cli";
        DataSet ds = request(node, clifast, cmd, null, qual);
        String retval = (ds == null || ds.size() == 0) ? "" : (String)ds.values().iterator().next();
        return retval;
    }

    public String fastRequest(String node, String cmd, String qual) throws Exception {
        String clifast = "device-cli-fast";
        DataSet ds = request(node, clifast, cmd, null, qual);
        String parseme = (ds == null || ds.size() == 0) ? "" : (String)ds.values().iterator().next();
        String retval = parseFastRequestXML(parseme);
        return retval;
    }

    /**
     * Uses regular expressions, not an XML parser. A non-blank error element throws its trimmed
     * text; otherwise the trimmed content of the result element is returned, e.g.
     * "<xml_show_result> ok </xml_show_result>" gives "ok". Blank input or a missing result
     * element gives "".
     */
    public String parseFastRequestXML(String parseme) throws Exception {
        String retval = "";
        if (!LoginSessionBean.isBlank(parseme)) {
            Matcher m = FAST_XML_ERROR_PATTERN.matcher(parseme);
            if (m.find()) {
                String error = m.group(1);
                if (!LoginSessionBean.isBlank(error)) {
                    throw(new Exception(error.trim()));
                }
            }
            m = FAST_XML_RESULT_PATTERN.matcher(parseme);
            if (m.find()) {
                retval = m.group(1);
                if (retval == null) {
                    retval = "";
                }
                retval = retval.trim();
            }
        }
        return retval;
    }

    /**
     * Parses the fast CLI output into a DOM using the platform default charset for the bytes. A
     * non-blank first error element throws its text; otherwise the result elements are returned. A
     * blank response returns null, not an empty list.
     */
    public NodeList fastRequestXML(String node, String cmd, String qual) throws Exception {
        NodeList retval = null;
        String clifast = "device-cli-fast";
        DataSet ds = request(node, clifast, cmd, null, qual);
        String parseme = (ds == null || ds.size() == 0) ? "" : (String)ds.values().iterator().next();
        if (!LoginSessionBean.isBlank(parseme)) {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // device output must not pull in external entities
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            dbf.setExpandEntityReferences(false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(new ByteArrayInputStream(parseme.getBytes()));
            Element docEle = doc.getDocumentElement();
            NodeList errors = docEle.getElementsByTagName("error_message");
            if (errors.getLength() > 0) {
                String error = errors.item(0).getFirstChild().getNodeValue();
                if (!LoginSessionBean.isBlank(error)) {
                    throw(new Exception(error.trim()));
                }
            }
            retval = docEle.getElementsByTagName("xml_show_result");
        }
        return retval;
    }

    /**
     * Builds a text table with a 45-column line: each license name and count are joined with
     * spaces so the line totals 45 characters. For example, name "ssl" (3) and count "2" (1) get
     * 41 spaces. Returns null when the first result element has no license entries.
     */
    public String parseLicenseInfo(String node, String cmd, String qual) throws Exception {
        String result = null;
        StringBuffer sb = new StringBuffer();
        int lineLength = 45;
        String EOL = "\r\n";
        sb.append(EOL);
        sb.append("Licensed Feature                        Count" + EOL);
        sb.append("-----------------------------           -----" + EOL);
        NodeList retval = null;
        NodeList resultNL = fastRequestXML(node, cmd, qual);
        if (resultNL != null && resultNL.getLength() > 0) {
            Node firstResultNode = resultNL.item(0);
            if (firstResultNode.getNodeType() == Node.ELEMENT_NODE) {
                Element firstResultElement = (Element)firstResultNode;
                retval = firstResultElement.getElementsByTagName("license_status");
                if (retval.getLength() > 0) {
                    for (int s=0; s < retval.getLength(); s++) {
                        Node firstLcNode = retval.item(s);
                        if (firstLcNode.getNodeType() == Node.ELEMENT_NODE) {
                            Element firstLcElement = (Element)firstLcNode;
                            NodeList firstLcNameList = firstLcElement.getElementsByTagName("license");
                            Element firstLcNameElement = (Element)firstLcNameList.item(0);
                            NodeList textFLNList = firstLcNameElement.getChildNodes();
                            NodeList lcCountList = firstLcElement.getElementsByTagName("license_count");
                            Element lcCountElement = (Element)lcCountList.item(0);
                            NodeList textLCCList = lcCountElement.getChildNodes();
                            StringBuffer space = new StringBuffer();
                            int actStrLen = textFLNList.item(0).getNodeValue().trim().length() +
                                            textLCCList.item(0).getNodeValue().trim().length();
                            if (actStrLen < lineLength) {
                                for (int i=0; i < (lineLength - actStrLen); i++) {
                                    space.append(" ");
                                }
                            }
                            sb.append(textFLNList.item(0).getNodeValue().trim() + space + textLCCList.item(0).getNodeValue().trim() + EOL);
                        }
                    }
                    result = sb.toString();
                }
            }
        }
        return result;
    }

    /**
     * Same tracing and error handling as request, but returns the raw response and takes the
     * timeout as a string.
     */
    public MgmtCommandEvent.Response sendCmdReq(String node, String cmd, String arg, DataSet ds, String qualifier, String timeout) throws Exception {
        if (session.getIsSessionObject("debugtrace")) {
            setLastUpdateMessage("CALL: " + cmd +
                                    ((arg != null && arg.length() > 0) ? " " + arg : "") +
                                    ((ds != null && ds.size() > 0) ? " " + ds : "") +
                                    " on: " + node + ((qualifier != null && qualifier.length() > 0) ? " " + qualifier : ""));
        }
        checkRemoteDoe(getExternalId(node));
        MgmtCommandEvent.Response retval = getDbHandler().sendCmdReq(node, cmd, arg, ds, updateid, qualifier, timeout);
        if (session.getIsSessionObject("debugtrace")) setLastUpdateMessage(null);
        checkResponse(retval == null);
        return retval;
    }

    /**
     * Trims the message and strips trailing dots before showing it, so "Loading..." becomes
     * "Loading"; null or blank messages are ignored.
     */
    protected void updateMessage(String msg) {
        String msg2 = formatUserMessage(msg);
        if (msg2 == null || msg2.length() == 0) {
            msg2 = msg;
        }
        if (msg != null) {
            msg = msg.trim();
        }
        if (msg != null && msg.length() > 0) {
            int pos = msg.length() - 1;
            while (pos >= 0 && msg.charAt(pos) == '.') pos--;
            if (pos < msg.length()-1) {
                msg = msg.substring(0, pos+1);
            }
            setLastUpdateMessage(msg);
        }
    }

    /**
     * Swaps in a new list and joins the old entries with newlines, so each warning is returned
     * once. Returns null when none are queued. Synchronized together with addWarningMessage so no
     * warning is lost during the swap.
     */
    @Override
    public synchronized String getLastWarningMessage() {
        String retval = null;
        if (lastUserMessages.size() > 0) {
            List l = lastUserMessages;
            lastUserMessages = new ArrayList<String>();
            StringBuffer buf = new StringBuffer();
            for (Iterator i = l.iterator(); i.hasNext(); ) {
                buf.append(i.next());
                if (i.hasNext()) {
                    buf.append("\n");
                }
            }
            retval = buf.toString();
        }
        return retval;
    }

    /**
     * Empty and null messages are dropped.
     */
    public synchronized void addWarningMessage(String msg) {
        if (msg != null && msg.length() > 0) {
            lastUserMessages.add(msg);
        }
    }

    /**
     * Capped at 99 so progress never shows as complete while an operation runs; -1, meaning no
     * operation, passes through.
     */
    public double getLastUpdatePercent() {
        return Math.min(lastUpdatePercent, 99.0);
    }

    @Override
    public String getLastUpdateMessage() {
        String retval = lastUpdateMessage;
        return retval;
    }

    /**
     * A null message ends the current operation by resetting the percent and any pending abort.
     * Every call, null or not, resets the idle clock, so progress messages count as activity.
     */
    @Override
    public void setLastUpdateMessage(String msg) {
        lastUpdateMessage = msg;
        if (msg == null) {
            lastUpdatePercent = -1.0;
            pendingAbort = false;
        }
        long tm = System.currentTimeMillis();
        lastUpdateMessageTime = tm;
    }

    /**
     * A pending abort is raised here as a localized exception, so an operation stops at its next
     * progress report. Values above 100 are clamped.
     */
    @Override
    public void setLastUpdatePercent(double percent) throws Exception {
        if (pendingAbort) {
            throw new Exception(getSession().formatMessage("operationaborted_msg"));
        }
        lastUpdatePercent = (percent > 100.0) ? 100.0 : percent;
    }

    @Override
    public void abortCurrentOperation() {
        pendingAbort = true;
    }

    /**
     * A null message starts the interval for a key and a non-null one ends it. The level is 1 plus
     * the number of slashes after the first character, so "command/mergeConfig" is level 2. Nested
     * ends add to levelOnePerf, and the matching top-level end records its own time minus nested
     * time. For example, top "page" runs 0–1000 ms with "command/x" taking 300 ms inside it, so
     * actual is 700. idle_time is the gap between the previous end and this start.
     */
    @Override
    public void perf(String key, Object message) {
        int messageLevel = 1, pos = 0;
        do {
            pos = key.indexOf('/', pos+1);
            if (pos > 0) messageLevel++;
        } while (pos > 0);

        boolean is_end = (message != null);
        long val = System.currentTimeMillis();
        if (is_end) {
            Long start = perfMap.remove(key);
            if (start != null) {
                long diff = val - start;
                long idle_time = (lastPerf > 0) ? (val - diff - lastPerf) : 0;
                lastPerf = val;
                long actual = 0;
                if (messageLevel > 1) {
                    levelOnePerf += diff;
                } else {
                    if (key.equals(levelOneKey)) {
                        actual = (diff - levelOnePerf);
                    }
                }
                Object pm = logHistory.addPerf(key, message, null, diff, actual, idle_time, userSession);
                if (perfLevel >= messageLevel && logger_.isLogEnabled(Level.Info) && "true".equals(System.getProperty("inkra.console.devlogs"))) {
                    System.out.println(pm);
                }

                String[] patterns = SW_EXCEPTIONS;
                String msgstr = null;
                for (int i = 0; i < patterns.length; i++) {
                    if (msgstr == null) {
                        msgstr = pm.toString();
                    }
                    if (msgstr.indexOf(patterns[i]) >= 0) {
                        (new Exception(patterns[i])).printStackTrace();
                        return;
                    }
                }
            }
        } else {
            perfMap.put(key, new Long(val));
            if (messageLevel == 1) {
                levelOnePerf = 0;
                levelOneKey = key;
            }
        }
    }

    /**
     * Returns the shared history only when the user provider in slot 8 grants permission level 3
     * or more; before login the slot is empty and the call throws.
     */
    @Override
    public List getLogHistory() throws Exception {
        UserControlIfc ifc = (UserControlIfc)controllers[8];
        if (ifc != null && ifc.getPermissionLevel(10000, "anm_system") >= 3) {
            List l = logHistory.dump(sessionCount);
            return l;
        }
        throw new IllegalArgumentException("Insufficient privelledges");
    }

    /**
     * Static and with no permission check, unlike getLogHistory.
     */
    public static List dumpLogBuffer() throws Exception {
        List l = logHistory.dump(sessionCount);
        return l;
    }

    @Override
    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    /**
     * Standalone unless the ha.enable property parses as true, which is checked without regard to
     * case.
     */
    @Override
    public boolean getIsStandalone() {
        PropertyManager pm = PropertyManager.getInstance();
        return (!Boolean.parseBoolean(pm.getProperty("ha.enable", "false")));
    }

    /**
     * A listener already in the shared list, even one added by another session, is not added again
     * and so is not recorded as this session's.
     */
    @Override
    public void addObjectListener(ObjectChangeListener l) {
        if (!objectListeners.contains(l)) {
            objectListeners.add(l);
            localListeners.add(l);
        }
    }

    @Override
    public void removeObjectListener(ObjectChangeListener l) {
        objectListeners.remove(l);
        localListeners.remove(l);
    }

    /**
     * Iterates over a copy and rechecks membership, so listeners removed while notification is
     * running are skipped. Listeners from every session receive this controller's session.
     */
    public void notifyObjectListeners(int object_type, String object_id) {
        List<ObjectChangeListener> dup = new ArrayList<ObjectChangeListener>(objectListeners);
        for (ObjectChangeListener ocl : dup) {
            if (objectListeners.contains(ocl)) {
                ocl.objectChanged(getSession(), object_type, object_id);
            }
        }
    }

    /**
     * Sources are checked in order: the alternate-prefix form of the name (for names with the
     * prefix tested below, resolved through all sources), the static property map,
     * PropertyManager, JVM system properties, then the default. A null name is treated as "".
     */
    @Override
    public String getPropertyValue(String name, String defaultVal) {
        if (name == null) {
            name = "";
        }
        String value = null;
        if (value == null && name.startsWith("inkra.")) {
            String name2 = "anm." + name.substring("inkra.".length());
            value = getPropertyValue(name2, null);
        }
        if (value == null) {
            value = inkraProperties.get(name);
        }
        if (value == null) {
            value = PropertyManager.getInstance().getProperty(name, null);
        }
        if (value == null) {
            value = System.getProperty(name);
        }
        if (value == null) {
            value = defaultVal;
        }
        return value;
    }

    @Override
    public Map getProperties() {
        return inkraProperties;
    }

    /**
     * False until initController has created the logger.
     */
    @Override
    public boolean isLog(int level) {
        boolean retval = false;
        Level l = getLevelByValue(level);
        if (l != null && logger_ != null) {
            retval = logger_.isLogEnabled(l);
        }
        return retval;
    }

    @Override
    public void log(int level, Object item) {
        logStatic(level, item, userSession);
    }

    /**
     * The user logger is fetched on first use; any Throwable, including one from fetching the
     * logger, is logged as a warning.
     */
    @Override
    public void logUser(int level, Object item) {
        try {
            if (userlogger_ == null) {
                userlogger_ = UserLogger.getLogger("/app/wui");
            }
            userlogger_.log(getLevelByValue(level), "WEB", "WEB", (short)1000, new String[] { String.valueOf(item) });
        } catch (Throwable logit) { log(LOG_WARNING, logit); }
    }

    /**
     * Maps an internal path to {Integer object type, bean id, remaining component path}. An
     * "Interface " id gives type 23 unchanged. Otherwise a prefix ending in "-/" or "- /" is cut
     * off but its slash kept, and the first tag found picks the type. An id matching no branch
     * keeps type 0 with the id itself.
     */
    @Override
    public Object[] convertInternalId(String srcId) throws Exception {
        Object[] retval = null;
        if (srcId == null) {
            srcId = "";
        }
        if (!srcId.startsWith("Interface ")) {
            int pos;
            if ((pos = srcId.indexOf("-/")) > 0) {
                srcId = srcId.substring(pos+1);
            } else if ((pos = srcId.indexOf("- /")) > 0) {
                srcId = srcId.substring(pos+2);
            }
        } else {
            retval = new Object[] { new Integer(23), srcId, "" };
        }
        if (retval == null) {
            final String VSS_TAG = "/node";
            final String GRAPH_TAG = "graph/";
            final String CDATA_TAG = "/cdata";
            final String VR_TAG = "/virtualrack/";
            final String CUSTOMER_TAG = "/customer/";
            final String USER_TAG = "/dcm/admin/user";
            final String PCS_TAG = "/sys/pcs";
            final String TEMPLATE_TAG = "/template";

            int otype = 0, idx;
            String oid = srcId, new_src = "";
            // "/node/ch1/slot/2" splits into part "ch1" and tail "slot/2"; with no graph tail and
            // a part that is not the server host, it gives type 12, the chassis bean id for "ch1"
            // and component "/slot/2".
            if ((idx = srcId.indexOf(VSS_TAG)) >= 0) {
                int start_pos = Math.min(srcId.length(), idx + VSS_TAG.length() + "/".length());
                int idx2 = srcId.indexOf("/", start_pos);
                String end_part = (idx2 == -1) ? "" : srcId.substring(idx2+"/".length());
                String vss_part = (idx2 == -1) ? srcId.substring(start_pos) : srcId.substring(start_pos, idx2);
                String vss_id = ChassisControl.vssRealIdToBeanId(vss_part);
                // A "graph/" tail gives type 10 with the whole id as object id and the text after
                // the next segment as component.
                if (end_part.startsWith(GRAPH_TAG)) {
                    String vrpart = end_part.substring(GRAPH_TAG.length());
                    int pos3 = vrpart.indexOf("/");
                    if (pos3 > 0) {
                        new_src = vrpart.substring(pos3);
                        vrpart = vrpart.substring(0, pos3);
                    } else {
                        new_src = "";
                    }
                    pos3 = -1;
                    if (pos3 < 0) {
                        otype = 10;
                        oid = srcId;
                    } else {
                        oid = srcId;
                        otype = 9;
                    }
                } else if (vss_part.equals(getProfitCenterServer())) {
                    new_src = "".equals(end_part) ? "" : "/" + end_part;
                    otype = 2;
                    oid = profitCenterControl_.getCurrentProfitCenterId();
                    if (oid.equals(new_src)) {
                        new_src = "";
                    }
                } else {
                    new_src = (("".equals(end_part) || vss_part.equals(end_part)) ? "" : "/" + end_part);
                    otype = 12;
                    oid = vss_id;
                }
            } else if ((idx = srcId.indexOf(CDATA_TAG)) >= 0) {
                int idx2 = idx + CDATA_TAG.length() + 1;
                int idx3 = srcId.indexOf("/", idx2);
                if (idx3 < 0) {
                    oid = srcId;
                    otype = 25;
                    new_src = "";
                } else {
                    oid = srcId.substring(0, idx3);
                    new_src = srcId.substring(idx3);
                    otype = 25;
                }
            } else if ((idx = srcId.indexOf(VR_TAG)) >= 0) {
                int idx2 = srcId.indexOf(CUSTOMER_TAG);
                if (idx2 == 0) {
                    String custpart = srcId.substring(0, idx);
                    Object[] custpair = convertInternalId(custpart);
                    Integer itype = (Integer)custpair[0];
                    if (itype.intValue() == 1) {
                        String vrpart = srcId.substring(idx + VR_TAG.length());
                        int idx3 = vrpart.indexOf("/", "/".length());
                        if (idx3 > 0) {
                            new_src = vrpart.substring(idx3);
                            vrpart = vrpart.substring(0, idx3);
                        } else {
                            new_src = "";
                        }
                        String custid = (String)custpair[1];
                        if (vrpart.length() > 0 && !"".equals(custid)) {
                            otype = 9;
                            oid = srcId;
                        } else {
                            otype = itype.intValue();
                            oid = custid;
                            new_src = srcId.substring(idx);
                        }
                    }
                }
            } else if ((idx = srcId.indexOf(CUSTOMER_TAG)) >= 0) {
                int idx2 = srcId.indexOf("/", idx + CUSTOMER_TAG.length());
                String custpart = (idx2 == -1) ? srcId.substring(idx + CUSTOMER_TAG.length()) : srcId.substring(idx + CUSTOMER_TAG.length(), idx2);
                if (!"".equals(custpart)) {
                    oid = customerControl_.customerRealIdToBeanId(custpart);
                    otype = 1;
                    new_src = "";
                }
            } else if ((idx = srcId.indexOf(USER_TAG)) >= 0) {
                int pos = idx + USER_TAG.length();
                String userpart = srcId.substring(pos);
                oid = userpart;
                otype = ("".equals(userControl_.getUserCustomerById(oid))) ? 8 : 7;
                new_src = "";
            } else if ((idx = srcId.indexOf(PCS_TAG)) == 0) {
                int pos = srcId.indexOf("/", PCS_TAG.length() + 1);
                oid = (pos > 0) ? srcId.substring(idx + PCS_TAG.length(), pos) : srcId.substring(idx + PCS_TAG.length());
                otype = 2;
                new_src = (pos > 0) ? srcId.substring(pos) : "";
                if (oid.equals(new_src)) {
                    new_src = "";
                }
            } else if (srcId.indexOf(TEMPLATE_TAG) >= 0) {
                int pos = srcId.indexOf("__");
                if (pos > 0) {
                    int pos2 = srcId.indexOf("/", pos);
                    oid = (pos2 == -1) ? srcId : srcId.substring(0, pos2);
                    new_src = (pos2 == -1) ? "" : srcId.substring(pos2);
                    otype = 11;
                }
            } else if ((idx = srcId.indexOf("/view/template")) >= 0) {
                int pos = srcId.indexOf("/", idx+"/view/template".length());
                if (pos > 0) {
                    String template_raw = srcId.substring(pos+1);
                    otype = 11;
                    oid = vrtControl_.getBeanId(template_raw);
                }
            }
            retval = new Object[] { new Integer(otype), oid, new_src };
        }
        return retval;
    }

    public String getInternalId(int object_type, String object_id) throws Exception {
        return getInternalId(object_type, object_id, "");
    }

    /**
     * With a provider, the provider builds the id. Otherwise the component is appended with one
     * slash between, e.g. ("/a", "b") and ("/a/", "b") both give "/a/b"; a blank component returns
     * the object id alone.
     */
    @Override
    public String getInternalId(int objectType, String objectId, String componentId) throws Exception {
        String retval;
        if (controllers[objectType] != null) {
            retval = controllers[objectType].getInternalId(objectType, objectId, componentId);
        } else {
            retval = objectId;
            if (!LoginSessionBean.isBlank(componentId)) {
                if (!componentId.startsWith("/") && !retval.endsWith("/")) {
                    retval += "/";
                }
                retval += componentId;
            }
        }
        return retval;
    }

    /**
     * Null when no provider handles the type.
     */
    @Override
    public String getBeanId(int objectType, String internalId) {
        String retval = (controllers[objectType] != null) ?
                         controllers[objectType].getBeanId(objectType, internalId) : null;
        return retval;
    }

    /**
     * Without a provider, the node is the plain internal id and the qualifier is "".
     */
    @Override
    public String[] getNodeAndQualifier(int objectType, String objectId, String componentId) throws Exception {
        String[] retval = (controllers[objectType] != null) ?
                           controllers[objectType].getNodeAndQualifier(objectType, objectId, componentId) :
                           new String[] { getInternalId(objectType, objectId, componentId), "" };
        return retval;
    }

    /**
     * The type's own provider is cleared first, then the provider in slot 21 sees every
     * invalidation whatever its type, and listeners are notified even when neither slot has a
     * provider.
     */
    @Override
    public void emptyCache(int objectType, String objectId, String componentId) {
        if (controllers[objectType] != null) {
            controllers[objectType].emptyCache(objectType, objectId, componentId);
        }
        if (controllers[21] != null) {
            controllers[21].emptyCache(objectType, objectId, componentId);
        }
        notifyObjectListeners(objectType, objectId);
    }

    @Override
    public String getName(int objectType, String objectId, String componentId) {
        String retval;
        if (controllers[objectType] != null) {
            retval = controllers[objectType].getName(objectType, objectId, componentId);
        } else {
            try {
                retval = getNameForInternalId(getInternalId(objectType, objectId, componentId));
            } catch (Exception ignore) {
                retval = objectId;
            }
        }
        return retval;
    }

    /**
     * Beans returned under the "" key get this controller's session attached; with no provider the
     * result is null.
     */
    @Override
    public Map query(int objectType, int parentType, String parentId, Map query) throws Exception {
        Map retval = null;
        if (controllers[objectType] != null) {
            retval = controllers[objectType].query(objectType, parentType, parentId, query);
            ManagedObjectBean[] arr = (ManagedObjectBean[])retval.get("");
            for (int i = 0; arr != null && i < arr.length; i++) {
                arr[i].setSession(session);
            }
        }
        return retval;
    }

    @Override
    public ManagedObjectBean instantiate(int objectType) throws Exception {
        ManagedObjectBean mo = null;
        if (controllers[objectType] != null) {
            mo = controllers[objectType].instantiate(objectType);
            mo.setSession(session);
        }
        return mo;
    }

    @Override
    public ManagedObjectBean get(int objectType, String objectId) throws Exception {
        ManagedObjectBean mo = null;
        if (controllers[objectType] != null) {
            mo = controllers[objectType].get(objectType, objectId);
            if (mo != null) {
                mo.setSession(session);
            }
        }
        return mo;
    }

    @Override
    public int getState(int objectType, String objectId) throws Exception {
        int retval = 0;
        if (controllers[objectType] != null) {
            retval = controllers[objectType].getState(objectType, objectId);
        }
        return retval;
    }

    /**
     * Caches are emptied before the write so the provider works on fresh state, and again after so
     * readers do not get values from before the write; if the provider throws, the second clear is
     * skipped.
     */
    @Override
    public void fastupdate(ManagedObjectBean mo) throws Exception {
        if (controllers[mo.getType()] != null) {
            emptyCache(mo.getType(), mo.getId(), "");
            controllers[mo.getType()].fastupdate(mo);
            emptyCache(mo.getType(), mo.getId(), "");
        }
    }

    /**
     * Same before-and-after cache clearing as fastupdate, around the provider's full update.
     */
    @Override
    public void update(ManagedObjectBean mo) throws Exception {
        if (controllers[mo.getType()] != null) {
            emptyCache(mo.getType(), mo.getId(), "");
            controllers[mo.getType()].update(mo);
            emptyCache(mo.getType(), mo.getId(), "");
        }
    }

    /**
     * Clears the type's caches under an empty id first, then under the new id the provider
     * returns; with no provider, returns null.
     */
    @Override
    public String create(ManagedObjectBean mo) throws Exception {
        String retval = null;
        if (controllers[mo.getType()] != null) {
            emptyCache(mo.getType(), "", "");
            retval = controllers[mo.getType()].create(mo);
            emptyCache(mo.getType(), retval, "");
        }
        return retval;
    }

    @Override
    public void delete(int objectType, String objectId) throws Exception {
        if (controllers[objectType] != null) {
            // Reset caches, for deleted overwrite.
            emptyCache(objectType, objectId, "");
            controllers[objectType].delete(objectType, objectId);
            // Reset caches, to prevent reused values for next create.
            emptyCache(objectType, "", "");
        }
    }

    @Override
    public String getShortInternalId(int objectType, String objectId) {
        String retval = null;
        if (controllers[objectType] != null) {
            retval = controllers[objectType].getShortInternalId(objectType, objectId);
        }
        return retval;
    }

    /**
     * Returns the last path segment of the session string, e.g. "/sessions/abc" gives "abc"; null
     * when not logged in.
     */
    @Override
    public String getSessionId() {
        String retval = userSession;
        if (retval != null) {
            int pos = retval.lastIndexOf("/");
            retval = (pos < 0) ? retval : retval.substring(pos+1);
        }
        return retval;
    }

    /**
     * String.valueOf, so a null message becomes the text "null".
     */
    public String formatUserMessage(Object msg) {
        return String.valueOf(msg);
    }

    /**
     * Type 2 sends to the fixed "/device" node and clears every cache. The module types split the
     * internal id at "/module/", so "/x/module/m1" sends to "/x" with argument "m1". The remaining
     * listed types sync the object's own node and clear only its name entry. Any other type
     * throws.
     */
    @Override
    public void deviceSync(int object_type, String object_id, boolean to_device) throws Exception {
        String modpart = "/module/";
        String rmoid, modname;
        int p1;
        switch (object_type) {
            case 2:
                rmoid = "/device";
                request(rmoid, to_device ? "syncdown config" : "recover", "", null, "");
                clearConfigCache(null, "", "");
                clearIndexCache(null);
                clearNameCache(null);
                break;
            case 46:
            case 60:
                rmoid = getInternalId(object_type, object_id);
                p1 = rmoid.indexOf(modpart);
                modname = rmoid.substring(p1+modpart.length());
                rmoid = rmoid.substring(0, p1);
                request(rmoid, to_device ? "TODO" : "reimport trinity", modname, null, "");
                clearConfigCache(rmoid, "", "");
                clearIndexCache(null);
                clearNameCache(null);
                break;
            case 59:
                rmoid = getInternalId(object_type, object_id);
                p1 = rmoid.indexOf(modpart);
                modname = rmoid.substring(p1+modpart.length());
                rmoid = rmoid.substring(0, p1);
                request(rmoid, to_device ? "TODO" : "reimport csm", modname, null, "");
                clearConfigCache(rmoid, "", "");
                clearIndexCache(null);
                clearNameCache(null);
                break;
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 70:
            case 71:
            case 72:
                rmoid = getInternalId(object_type, object_id);
                request(rmoid, to_device ? "syncdown config" : "syncup config", "", null, "");
                clearConfigCache(rmoid, "", "");
                clearIndexCache(null);
                clearNameCache(rmoid);
                break;
            default:
                throw new IllegalArgumentException("Not support sync type=" + object_type);
        }
    }

    /**
     * "show run", in any case and with surrounding spaces, goes through the fast CLI path and its
     * XML result; any other command is wrapped in double quotes, sent as "cli-bypass", and the
     * first key (not value) of the result is returned.
     */
    @Override
    public String deviceCommand(int object_type, String object_id, String command) throws Exception {
        String rmoid = getInternalId(object_type, object_id);
        String retval;
        if (command.trim().equalsIgnoreCase("show run")) {
            retval = fastRequest(rmoid, command, "");
        } else {
            DataSet ds = request(rmoid, "cli-bypass", "\"" + command + "\"", null, "");
            retval = (ds == null || ds.size() == 0) ? "" : (String)ds.keySet().iterator().next();
        }
        return retval;
    }

    /**
     * Only generic type 9 is accepted, with audit index 1; clearing the audit cache makes the next
     * audit read fetch again.
     */
    @Override
    public String makeTemplateAuditId(int object_type, String object_id) throws Exception {
        switch (ManagedObjectBean.getGenericTypeStatic(object_type)) {
            case 9:
                auditConfigMap.clear();
                String retval = Controller.makeAuditId(object_id, 1);
                return retval;
            default:
                throw new Exception("Unsupported tempate audittype: " + object_type + "/" + object_id);
        }
    }

    /**
     * Generic types 12 and 9 both get audit index 0; any other type throws.
     */
    @Override
    public String makeAuditId(int object_type, String object_id) throws Exception {
        switch (ManagedObjectBean.getGenericTypeStatic(object_type)) {
            case 12:
              {
                auditConfigMap.clear();
                String retval = Controller.makeAuditId(object_id, 0);
                return retval;
              }
            case 9:
              {
                auditConfigMap.clear();
                String retval = Controller.makeAuditId(object_id, 0);
                return retval;
              }
            default:
                throw new Exception("Unsupported fallthrough type: " + object_type + "/" + object_id);
        }
    }

    /**
     * For example, ("/vr/a", 0) gives "/vr/a%0%".
     */
    public static String makeAuditId(String id, int idx) {
        String retval = id + AUDIT_ID_PREFIX + idx + AUDIT_ID_SUFFIX;
        return retval;
    }

    /**
     * Needs the first marker after position 0 and the second exactly two places later. "/vr/a%0%"
     * gives 0, while "%0%", "/a%10%" and null give -1, as does a non-numeric index.
     */
    public static int getAuditIdIndex(String id) {
        int pos1 = (id == null) ? -1 : id.indexOf(AUDIT_ID_PREFIX);
        int pos2 = (id != null && pos1 > 0) ? id.indexOf(AUDIT_ID_PREFIX, pos1+1) : -1;
        int retval = (pos2-pos1 == 2) ? LoginSessionBean.parseInt(id.substring(pos1+1, pos2), -1) : -1;
        return retval;
    }

    /**
     * Removes the marker and keeps any text after it: "/vr/a%1%/cfg" gives "/vr/a/cfg". Ids
     * without a valid marker come back unchanged.
     */
    public static String nonAuditId(String id) {
        String retval = id;
        if (getAuditIdIndex(id) >= 0) {
            int pos1 = id.indexOf(AUDIT_ID_PREFIX);
            int pos2 = id.indexOf(AUDIT_ID_PREFIX, pos1+1);
            retval = id.substring(0, pos1);
            if (pos2+AUDIT_ID_PREFIX.length() < id.length()) {
                retval += id.substring(pos2+AUDIT_ID_PREFIX.length());
            }
        }
        return retval;
    }

    /**
     * "/vr/a%1%/cfg" gives {"/vr/a", "/cfg"}; a non-audit id gives {id, ""}.
     */
    public static String[] splitAuditId(String id) {
        String[] retval = new String[] { id, "" };
        if (getAuditIdIndex(id) >= 0) {
            int pos1 = id.indexOf(AUDIT_ID_PREFIX);
            int pos2 = id.indexOf(AUDIT_ID_PREFIX, pos1+1);
            retval[0] = id.substring(0, pos1);
            if (pos2+AUDIT_ID_PREFIX.length() < id.length()) {
                retval[1] = id.substring(pos2+AUDIT_ID_PREFIX.length());
            }
        }
        return retval;
    }

    /**
     * Appends a localized suffix for audit index 0 or 1; any other id keeps its name unchanged.
     */
    public String getAuditName(String id, String name) {
        String retval = name;
        int audit_type = getAuditIdIndex(id);
        switch (audit_type) {
            case 0:
                retval += getSession().formatMessage("auditname_suffix");
                break;
            case 1:
                retval += getSession().formatMessage("templateauditname_suffix");
                break;
        }
        return retval;
    }

    protected String getPassword() {
        return password;
    }

    protected String getUserName() {
        return userName;
    }


    public static String makeExternalId(String external_part, String doeid) {
        String retval = doeid;
        return retval;
    }

    /**
     * Text before the first colon, e.g. "r1:/x" gives "r1"; no colon, a colon at position 0, or
     * null gives null.
     */
    public static String getExternalId(String objectId) {
        String retval = null;
        int pos = (objectId == null) ? -1 : objectId.indexOf(':');
        if (objectId != null && pos > 0) {
            retval = objectId.substring(0, pos);
        }
        return retval;
    }

    /**
     * Text after the first colon, e.g. "r1:/x" gives "/x"; otherwise the id unchanged.
     */
    public static String getNonExternalId(String objectId) {
        String retval = objectId;
        int pos = (objectId == null) ? -1 : objectId.indexOf(':');
        if (objectId != null && pos > 0) {
            retval = objectId.substring(pos+1);
        }
        return retval;
    }


    /**
     * An EOFException whose text contains "Connection reset by peer" past position 0 is dropped.
     * Throwables go into the history with add and other items with addLog at the mapped level. The
     * entry is printed when that level is enabled. A Throwable's stack trace is always printed,
     * and printed again when debug is enabled and the console dev-log system property is "true".
     */
    public static void logStatic(int level, Object item, String session) {

        if (item instanceof EOFException && item.toString().indexOf("Connection reset by peer") > 0) {
            item = null;
        }
        if (item != null) {
            Level l = getLevelByValue(level);
            Object add_item = (item instanceof Throwable) ? logHistory.add(item, session) : logHistory.addLog(l, item, session);
            if (l != null && logger_ != null && logger_.isLogEnabled(l)) {
                System.out.println(add_item);
            }
            if (item instanceof Throwable) {
                ((Throwable) item).printStackTrace();
            }
            if (item instanceof Throwable && logger_ != null && logger_.isLogEnabled(Level.Debug) && "true".equals(System.getProperty("inkra.console.devlogs"))) {
                Throwable t = (Throwable) item;
                t.printStackTrace();
            }
        }
    }

    /**
     * Codes other than the four named ones map to Warning, so this never returns null.
     */
    private static Level getLevelByValue(int level) {
        Level retval;
        switch (level) {
            case LOG_ERROR:
                retval = Level.Error;
                break;
            case LOG_INFO:
                retval = Level.Info;
                break;
            case LOG_DEBUG:
                retval = Level.Debug;
                break;
            case LOG_VERBOSE:
                retval = Level.Verbose;
                break;
            default:
                retval = Level.Warning;
                break;
        }
        return retval;
    }

    /**
     * Returns true, which cancels the timer task, when no session or idle clock is set, or after
     * the idle limit has passed and the session is logged out. Inside the last five minutes it
     * writes the field directly, not through setLastUpdateMessage, so the warning does not reset
     * the clock; e.g. timeout 1800000 and idle 1620000 leave 180 seconds.
     */
    private boolean isInnactive() {
        boolean retval = true;
        if (userSession != null && lastUpdateMessageTime > 0) {
            long tmdiff = (System.currentTimeMillis() - lastUpdateMessageTime);
            if (tmdiff > idleSessionTimeout) {
                getSession().logout();
            } else {
                retval = false;
                if (idleSessionTimeout-tmdiff < 5*60*1000) {
                    lastUpdateMessage = getSession().formatMessage("abouttoterminate_msg",
                                                                   new Object[] { new Integer((int)((idleSessionTimeout-tmdiff)/1000)) });
                }
            }
        }
        return retval;
    }

    /**
     * Files the provider under each type it reports; a type already taken is logged and then
     * overwritten.
     */
    private ObjectProviderIfc registerProvider(ObjectProviderIfc provider) {
        int[] arr = provider.getManagedObjectTypes();
        for (int obj_type : arr) {
            if (controllers[obj_type] != null) {
                log(LOG_WARNING, "Duplicate provider for object type=" + obj_type);
            }
            controllers[obj_type] = provider;
        }
        return provider;
    }

    /**
     * On error, throws the last response's exception if it has one, else a new exception with the
     * adapter's last error text. On success, queues any user message from the response as a
     * warning.
     */
    private void checkResponse(boolean errored) throws Exception {
        MgmtCommandEvent.Response resp = getDbHandler().getLastResponse();
        if (errored) {
            if (resp != null && resp.getException() != null) {
                throw resp.getException();
            }
            throw new Exception(getDbHandler().getLastErrorMessage());
        } else if (resp != null && resp.getUserMessage() != null) {
            addWarningMessage(formatUserMessage(resp.getUserMessage()));
        }
    }

    /**
     * Only entries with Integer keys act as filters, and all must match; a null query matches
     * every bean. A bean with no session gets this controller's session first.
     */
    public boolean queryMatch(Map query, ManagedObjectBean mo) throws Exception {
        boolean retval = true;
        if (query  != null) {
            if (mo.getSession() == null) mo.setSession(getSession());
            for (Object obj : query.entrySet()) {
                Map.Entry me = (Map.Entry)obj;
                if (me.getKey() instanceof Integer) {
                    Integer field = (Integer)me.getKey();
                    Object val = me.getValue();
                    if (!mo.getMatchesFilter(field, val)) {
                        retval = false;
                        break;
                    }
                }
            }
        }
        return retval;
    }

    /**
     * Without a configured host name, the first label of the lower-cased local host name is used,
     * e.g. "Web01.example.com" gives "web01", or "localhost" if it cannot be resolved. Server
     * name, name-server host and port 20002 are filled only when absent; host type and standalone
     * are always set. Every property is then copied into the JVM system properties.
     */
    private static void addSystemProperties(Properties props) {
        String hostname = props.getProperty("inkra.host.name", "");
        if (hostname.length() == 0) {
            try {
                String machineName = InetAddress.getLocalHost().getHostName().toLowerCase();
                StringTokenizer tok = new StringTokenizer(machineName, ".");
                hostname = tok.nextToken();
            }
            catch (UnknownHostException e) {
                hostname = "localhost";
            }
        }
        String servername = hostname;
        props.setProperty("inkra.host.name", hostname);
        props.setProperty("server.name", props.getProperty("server.name", servername));
        props.setProperty("doe.nameServer.root.host", props.getProperty("doe.nameServer.root.host", hostname));
        props.setProperty("doe.nameServer.port", props.getProperty("doe.nameServer.port", "20002"));

        props.setProperty("inkra.host.type", "web");
        props.setProperty("host.standalone", "false");

        String val;
        for (Enumeration e = props.propertyNames(); e.hasMoreElements(); ) {
            String key = (String)e.nextElement();
            val = props.getProperty(key, null);
            if (val != null) {
                System.setProperty(key, val);
            }
        }
    }

    /**
     * Returns the first index whose element equals val; null elements are skipped, so searching
     * for null returns -1, as does a null array.
     */
    public static int indexOf(Object[] arr, Object val) {
        int retval = -1;
        for (int i = 0; arr != null && i < arr.length && retval == -1; i++) {
            if (arr[i] != null && arr[i].equals(val)) {
                retval = i;
            }
        }
        return retval;
    }


    public static boolean getIsInitilized() {
        return initialized;
    }

    /**
     * Prefixes the branch name with a fixed software path.
     */
    public static String getSWBranch(String branch) {
        String retval = "/dcm/sw/" + branch;
        return retval;
    }

    public static String getSubIdOwner(String id) {
        int pos = id.indexOf(SUBID_SEPARATOR);
        String retval =  (pos > 0) ? id.substring(0, pos) : id;
        return retval;
    }

    public static String getSubIdChild(String id) {
        int pos = id.indexOf(SUBID_SEPARATOR);
        String retval = (pos > 0) ? id.substring(pos + SUBID_SEPARATOR.length()) : null;
        return retval;
    }

    // Splits a sub id into owner id, table id, parent row and row id.
    public static String[] fromSubId(String id) {
        // With four or more parts after the separator, "o@@t/p/c/r" gives table "t/c", parent row
        // "p" and row "r", and extra parts join the table ("t/p/c/r/x" gives table "t/c/x"). With
        // fewer parts, "o@@t/a/b" gives table "t", parent "" and row "a/b". Without a separator
        // only the owner is filled.
        String[] retval = new String[4];
        retval[0] = getSubIdOwner(id);
        String child = getSubIdChild(id);
        if (child != null) {
            String[] carr = child.split("/");
            if (carr.length >= 4) {
                retval[1] = carr[0] + "/" + carr[2];
                retval[2] = carr[1];
                retval[3] = (carr.length > 3) ? carr[3] : "";
                for (int i = 4; i < carr.length; i++) {
                    retval[1] += "/" + carr[i];
                }
            } else {
                retval[1] = carr[0];
                retval[2] = "";
                retval[3] = "";
                for (int i = 1; i < carr.length; i++) {
                    retval[3] = (retval[3].length() == 0) ? carr[i] : retval[3] + "/" + carr[i];
                }
            }
        }
        return retval;
    }

    public static String toSubId(String ownerid, String table_id, String parent_row, String row_id) {
        StringBuffer retval = new StringBuffer(ownerid);
        retval.append(SUBID_SEPARATOR);
        String[] trows = table_id.split("/");
        retval.append(trows[0]);
        if (trows.length > 1) {
            retval.append("/");
            retval.append(parent_row);
            retval.append("/");
            retval.append(trows[1]);
        }
        if (!LoginSessionBean.isBlank(row_id)) {
            retval.append("/");
            retval.append(row_id);
        }
        for (int i = 2; i < trows.length; i++) {
            retval.append("/");
            retval.append(trows[i]);
        }
        return retval.toString();
    }

    /**
     * Looks up the value's string form, with null as "". On a miss it falls back to defval, then
     * to the "" entry, then to 0. With {"on":1, "":5}, "off" gives 5 when defval is null but 0
     * when defval is 0.
     */
    public static int getEnumMap(Map<String, Integer> m, Object val, Integer defval) {
        Integer retval = m.get((val == null) ? "" : String.valueOf(val));
        if (retval == null) {  // defval to capture valid zero values
            retval = defval;
        }
        if (retval == null) {
            retval = m.get("");
        }
        if (retval == null) {
            retval = 0;
        }
        return retval;
    }

    public static int getEnumMap(Map<String, Integer> m, Object val) {
        return getEnumMap(m, val, null);
    }


    /**
     * Marker stored in nameCache for ids the adapter says have no name, so later lookups skip the
     * query and return null.
     */
    static class NoObjectName {
    }
}
