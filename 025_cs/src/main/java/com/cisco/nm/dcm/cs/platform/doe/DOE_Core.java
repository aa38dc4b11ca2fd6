/*
 * Keeps one runtime core per DOE id in a static registry, building it from explicit properties or
 * from -D system properties. Construction reads the configuration, starts the ORB manager and a
 * local naming service server and client, and registers the top-level scopes and mount points. A
 * non-root core then tries to attach its contexts to a root naming service, and a periodic
 * attacher retries when that fails. Scope names are checked for being illegal, local or reachable
 * against the path prefixes and mount points, and are resolved through the local or root naming
 * client with an optional cache. Lease managers, thread-local listener and flow-id stacks, a
 * keep-alive, a sink and OM notifications share this state, and close unregisters the core and
 * shuts them down.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.AlreadyBound;
import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed;
import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName;
import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound;
import com.cisco.nm.dcm.cs.platform.doe.om.events.OMAttach;
import com.cisco.nm.dcm.cs.platform.doe.om.events.OMDetach;
import com.cisco.nm.dcm.cs.platform.doe.om.events.OMLocalAttachNotify;
import com.cisco.nm.dcm.cs.platform.doe.om.events.OMNotify;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.log.UserLoggingService;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBuffer;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBufferManager;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EmptyStackException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.concurrent.Executor;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.NO_RESOURCES;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSIENT;

/**
 * Holds all per-DOE state. Fields are declared at the end of the class and are mostly filled in by
 * the constructor, in an order that later steps depend on.
 */
class DOE_Core {
    /**
     * Node type sent to the root during attach; when it is null, attachToRoot falls back to a
     * host-type system property, which defaults to an empty string.
     */
    private String _nodeType;

    /**
     * Lookup-or-create under the doeMap lock, so the check and the put are one atomic step and two
     * threads cannot build two cores for the same id. On a miss the core is built from system
     * properties via legacyCreate; if that throws, nothing is registered.
     */
    static DOE_Core getDOE_Core(String DOE_ID)
        throws DOE.DOEException.InitializationFailure {
	synchronized (doeMap) {
	    DOE_Core doeCore;
	    if ((doeCore = (DOE_Core) doeMap.get(DOE_ID)) == null) {
		doeCore = legacyCreate(DOE_ID);
		doeMap.put(DOE_ID, doeCore);
	    }
	    return doeCore;
	}
    }

    /**
     * Set before attaching, because attachToRoot reads it to choose the node type sent in the
     * attach call.
     */
    void setNodeType(String nodeType) {
        _nodeType = nodeType;
    }

    String getNodeType() {
        return _nodeType;
    }

    /**
     * Unlike getDOE_Core, an id that is already registered is refused with AlreadyExists rather
     * than returned. The given properties are copied into a DOEProps, and a constructor failure
     * leaves the registry unchanged.
     */
    static DOE_Core create(String DOE_ID, Properties props)
        throws DOE.DOEException.AlreadyExists, DOE.DOEException.InitializationFailure {
        synchronized (doeMap) {
            DOE_Core doeCore;
	
            if (doeMap.get(DOE_ID) != null) {
                throw new DOE.DOEException.AlreadyExists("DOE already exist: " +
                                                     DOE_ID);
            }
            doeCore = new DOE_Core(DOE_ID, new DOEProps(props));
            doeMap.put(DOE_ID, doeCore);
            return doeCore;
        }
    }

    /**
     * Pure lookup: it never creates a core and throws NotFound for an unknown id.
     */
    static DOE_Core get(String DOE_ID)
        throws DOE.DOEException.NotFound {
        synchronized (doeMap) {
            DOE_Core doeCore = (DOE_Core) doeMap.get(DOE_ID);
            if (doeCore == null) throw new DOE.DOEException.NotFound("DOE does not exist: " + DOE_ID);
            return doeCore;
        }
    }
    

    /**
     * Copies one system property into props under a possibly different key. An absent property
     * leaves props untouched, so the DOEProps defaults still apply; for example,
     * -Ddoe.use_ssl=true becomes doe.ssl.enable=true.
     */
    private static void propsSet(Properties props, String dstPropName, String srcPropName) {
        String propVal = System.getProperty(srcPropName);
        if (propVal != null) props.setProperty(dstPropName, propVal);
    }
    
    /**
     * Same-name form of propsSet.
     */
    private static void propsSet(Properties props, String srcPropName) {
        propsSet(props, srcPropName, srcPropName);
    }

    /**
     * construct a DOEProps out of -D options
     * @param DOE_ID the DOE's id
     * @throws DOE.DOEException.InitializationFailure if DOE init fails
     **/
    private static DOE_Core legacyCreate(String DOE_ID)
        throws DOE.DOEException.InitializationFailure
    {
        // Translates the legacy -D option names into the doe.* keys that the constructor reads.
        DOEProps doeProps = new DOEProps();
        propsSet(doeProps, "doe.host");
        propsSet(doeProps, "doe.port");
        propsSet(doeProps, "doe.ssl.enable", "doe.use_ssl");
        propsSet(doeProps, "doe.ssl.keyFile", "doe.ssl_keyFile");
        propsSet(doeProps, "doe.ssl.CAFile", "doe.ssl_CAFile");

        propsSet(doeProps, "doe.ns.local.ctx", "doe.nameServer.ctx");
        // Integer.getInteger with a default of 0 yields 0 when the property is missing or
        // unparsable, so only a nonzero root port makes this DOE a child. For example,
        // doe.nameServer.root.port=2000 copies the root host, port and ctx and skips the local
        // mount points and port.
        boolean isRoot = (Integer.getInteger("doe.nameServer.root.port", 0).intValue() == 0);
        if (! isRoot) {
            propsSet(doeProps, "doe.ns.root.port", "doe.nameServer.root.port");
            propsSet(doeProps, "doe.ns.root.host", "doe.nameServer.root.host");
            propsSet(doeProps, "doe.ns.root.ctx", "doe.nameServer.root.ctx");
        }
        if (isRoot) {
            propsSet(doeProps, "doe.ns.local.mountPoints", "doe.nameServer.mountPoints");
            propsSet(doeProps, "doe.ns.local.port", "doe.nameServer.port");
        }

        return new DOE_Core(DOE_ID, doeProps);
    }
    
/* --- DOEProps -----------------------------------------------------------------*/    

    static class DOEProps extends Properties {
        /**
         * putAll copies every entry of the caller's Properties, including its defaults table only
         * as far as putAll exposes them.
         */
        DOEProps(Properties props) {
            putAll(props);
        }

        DOEProps() {}

        /**
         * The default is turned into a string and then parsed again, so a missing key returns
         * defVal. A present but non-numeric value throws NumberFormatException.
         */
        int getInt(String name, int defVal) {
            String value = getProperty(name, "" + defVal);
            return Integer.parseInt(value);
        }

        /**
         * There is no default here: a missing key passes null to parseLong, which throws
         * NumberFormatException.
         */
        long getLong(String name) {
            String value = getProperty(name);
            return Long.parseLong(value);
        }

        /**
         * A missing key, or any value other than a case-insensitive "true", gives false.
         */
        boolean getBoolean(String name) {
            String value = getProperty(name);
            return Boolean.valueOf(value).booleanValue();
        }

        /**
         * Returns null when the key is missing; callers such as the constructor rely on null to
         * mean "not configured".
         */
        String getString(String name) {
            return getProperty(name);
        }
    }
    
/* --- DOE_Core -----------------------------------------------------------------*/    

    private static Hashtable doeMap =  new Hashtable();

    /**
     * Per-core statistics type; it adds nothing to the base Stats class.
     */
    public static class Stats extends com.cisco.nm.dcm.cs.platform.doe.Stats {
    }

    /**
     * The steps run in a fixed order: logging, configuration flags, lease managers, ORB, naming
     * server and client, root or child setup, top-level scopes, locality check, attach, and then
     * the helper subsystems. Any exception is logged and surfaces as InitializationFailure.
     */
    private DOE_Core(String DOE_ID, DOE_Core.DOEProps doeProps) throws DOE.DOEException.InitializationFailure {
        this.DOE_ID = DOE_ID;
        // need for Logger, etc...
        DOE pseudoDOE = pseudoDOE();

        //
        // extract props
        //
        orbHost               = doeProps.getString("doe.host");
        // A port of 0 lets the ORB or naming server choose its own port; nsPort is later replaced
        // by the naming server's actual port.
        int orbPort           = doeProps.getInt("doe.port"            , 0);
        int nsPort            = doeProps.getInt("doe.ns.local.port"   , 0);
        String nsMountPoints  = doeProps.getString("doe.ns.local.mountPoints");
        String nsCtx          = doeProps.getString("doe.ns.local.ctx");
        // A root port of 0 marks this DOE as the root, and isRoot is derived from this value
        // further down.
        nsRootPort            = doeProps.getInt("doe.ns.root.port"    , 0);
        nsRootHost            = doeProps.getString("doe.ns.root.host");
        nsRootContext         = doeProps.getString("doe.ns.root.ctx");
        int corbaThreadPoolCount = doeProps.getInt("doe.corba.threadPool.count" , -1);

        // Without doe.loggerId, the logger name is "<id>/DOE".
        loggerId = System.getProperty("doe.loggerId");
        if (loggerId == null)
            loggerId = DOE_ID + "/DOE";
        logger = Logger.getLogger(loggerId);
        userLogger = Logger.getUserLogger(loggerId);
        // Integer.getInteger returns an Integer that is unboxed here, so doe.logLevel must be
        // defined. A negative value leaves the logger's level unchanged.
        int level = Integer.getInteger("doe.logLevel");
        if (level >= 0) logger.setLogLevel(Level.getLevelByValue(level));
        logOptions();
        // When DOE.print is positive, the options are also echoed to standard output, besides
        // being logged by logOptions.
        if (DOE.print > 0) printOptions(System.out);

        logger.info("DOE props: " + doeProps);

        // This runs before doe.lease.renewal.bulk.enable is read further down, so forcing the
        // property to false here takes effect for this core. Attach revisions below 3 cannot be
        // used together with bulk renewal.
        if (System.getProperty("doe.attach.active.rev") != null) {
            int rev = Integer.getInteger("doe.attach.active.rev").intValue();
            if (rev < 3 && Boolean.getBoolean("doe.lease.renewal.bulk.enable")) {
                logger.warning("turning off bulk lease renewal due to use of attach rev " + rev);
                System.setProperty("doe.lease.renewal.bulk.enable", "false");
            }
        }
        
        try {
            // doe.cbuf.size must be defined, because it is unboxed. The buffer comes from the
            // shared manager under the name "DOE" and backs cbufLogger, whose level comes from
            // doe.cbuf.level.
            cbufSize = Integer.getInteger("doe.cbuf.size").intValue();
            cbuf = CircularBufferManager.getCircularBufferManager().getCircularBuffer("DOE", cbufSize);
            cbufLogger = new CBufLogger(cbuf);
            cbufLogger.setLevel(CBufLogger.Level.getLevel(System.getProperty("doe.cbuf.level")));
            final String nsHost = orbHost;
            final boolean advertise = Boolean.getBoolean("doe.nameServer.nonRoot.advertise");
            // From here on, root behaviour is decided by nsRootPort alone, not by the check made
            // in legacyCreate.
            isRoot = nsRootPort == 0;
            
            // misc
            useListenerDefaultServant = Boolean.getBoolean("doe.useListenerDefaultServant");
            useScopeDefaultServant = Boolean.getBoolean("doe.useScopeDefaultServant");
            // These properties are the ORB settings handed to OrbManager. Properties is a
            // Hashtable and rejects null values, so each doe.corba.* property put without a null
            // check must be defined; otherwise the NullPointerException is wrapped into
            // InitializationFailure by the generic catch.
            Properties props = new Properties();
            props.put("corba.orb", System.getProperty("doe.corba.orb"));
			props.put("corba.requestTimeout",System.getProperty("doe.corba.requestTimeout"));
            props.put("corba.connectTimeout",System.getProperty("doe.corba.connectTimeout"));
            props.put("corba.bidirGIOP", System.getProperty("doe.corba.bidirGIOP"));
            props.put("corba.port", "" + orbPort);
            props.put("corba.idleTimeout.client", System.getProperty("doe.corba.idleTimeout.client"));
            props.put("corba.idleTimeout.server", System.getProperty("doe.corba.idleTimeout.server"));
            if (orbHost != null) props.put("corba.host", orbHost);
            // The POA is named after the DOE id, so each core in the process gets its own POA
            // name.
            props.put("corba.poa", this.DOE_ID);
            if (corbaThreadPoolCount != -1) props.put("corba.threadPool.count", ""+corbaThreadPoolCount);
            disableRelativeScopes = Boolean.getBoolean("doe.disableRelativeScopes");
            useOBNaming = Boolean.getBoolean("doe.useOBNaming");
            verifyAttacher = Boolean.getBoolean("doe.verifyAttacher");
            // The naming package must be chosen before any naming server or client is created
            // below.
            NamingServiceFactory.setNamingPackage(useOBNaming);
            returnNoSubscriberRequests = Boolean.getBoolean("doe.returnNoSubscriberRequests");
            boolean use_thread_pool     = Boolean.getBoolean("doe.use_thread_pool");
            // useThreadPool builds the executor returned by pool(), which attachToRoot uses after
            // a successful attach.
            if (use_thread_pool) useThreadPool();

            allowNodeCreationInRoot = Boolean.getBoolean("doe.allowNodeCreationInRoot");
            allowRemoteSubscription = Boolean.getBoolean("doe.allowRemoteSubscription");
            invalidateCacheOnAttach = Boolean.getBoolean("doe.invalidateCacheOnAttach");
            // lease Manager
            enableLeasing = Boolean.getBoolean("doe.enableLeasing");
            enableLocalLeasing = Boolean.getBoolean("doe.enableLocalLeasing");
            bulkLeaseRenewal = Boolean.getBoolean("doe.lease.renewal.bulk.enable");
            bulkLeaseManagement = Boolean.getBoolean("doe.lease.management.bulk.enable");
            // Subscription leasing: the renewal side is set up first, and then either one shared
            // lease manager or a bulk manager that gives out a manager for each remote DOE. isRoot
            // is already set, and initLeaseRenewalManager reads it.
            if (enableLeasing) {
		initLeaseRenewalManager(bulkLeaseRenewal);
		
                leaseManageListener = new LeaseManageListener(this);
                if (!bulkLeaseManagement) {
                    DOE_LeaseManager mgr = new DOE_LeaseManager();
                    mgr.setDefaultListener(leaseManageListener);
                    _leaseMgr = mgr;
                } else {
		    // TBD: read props only once
                    double factor = Double.parseDouble(System.getProperty("doe.renewDurationFactor"));
                    long duration = Integer.getInteger("doe.leaseDuration").intValue() * 1000;
                    long offset = Integer.getInteger("doe.renewDurationOffset").intValue() * 1000;
                    // Renewal period in milliseconds. For example, factor 0.5, leaseDuration 60
                    // and offset 5 give duration 60000, offset 5000 and period 30000 + 5000 =
                    // 35000.
                    long period = (long)(factor * duration) + offset;
                    blm = new DOE_BulkLeaseManager(pseudoDOE, leaseManageListener, period, duration);
                }
            }
             
            // Every naming client and server below shares this ORB manager.
            orbMgr = new OrbManager(props);

            // Name Server and clients
            ns = NamingServiceFactory.getNamingServiceServer(nsHost, nsPort, logger, orbMgr, isRoot || advertise);
            // A naming server that fails to start aborts construction; its exception becomes the
            // cause of the failure when one is available.
            if (! ns.isValid()) {
                Exception ex = ns.getException();
                String errMsg = "NS server failure (" + nsHost + "/" + nsPort + ")";
                if (ex != null) throw new DOE.DOEException.InitializationFailure(errMsg + ": " + ex.getMessage(), ex);
                else            throw new DOE.DOEException.InitializationFailure(errMsg);
            }
	// When the port was 0, the naming server's real port is read back so that the IOR built next
	// points at a reachable port.
	if (nsPort == 0) nsPort = ns.getPort(); // get actual; hack for nsPort == 0 bootstrap
            // Without a configured host, the local naming service IOR is built for 127.0.0.1.
            nsIOR = ns.nsior(nsHost == null ? "127.0.0.1" : nsHost, nsPort);

            // The local client talks to this core's own naming server through the IOR built above.
            nscLocal = NamingServiceFactory.getNamingServiceCLient(logger, orbMgr, nsIOR, this.DOE_ID);
            if (! nscLocal.isValid()) {
                Exception ex = nscLocal.getException();
                if (ex != null) throw new DOE.DOEException.InitializationFailure("local NS client failure: " + ex.getMessage(), ex);
                else            throw new DOE.DOEException.InitializationFailure("local NS client failure");
            }
         
            // NS leasing governs the child-attach protocol. When it is on, children attach through
            // leased calls on the root scope, and their bindings here are managed through
            // NSleaseManageListener.
            NSenableLeasing = Boolean.getBoolean("doe.NSenableLeasing");
            FCFSAttach = Boolean.getBoolean("doe.FCFSAttach");
            // Start the NS lease manager
            if (NSenableLeasing) {
                NSleaseManageListener = new NSLeaseManageListener(this, nscLocal);
                DOE_LeaseManager mgr = new DOE_LeaseManager();
                _NSleaseMgr = mgr;
                mgr.setDefaultListener(NSleaseManageListener);
            }

            // On the root, the root client is simply the local client and the root fields are
            // cleared. A child starts detached, with only the root IOR computed; the real root
            // client is created in attachToRoot.
            if (isRoot) {
                nscRoot = nscLocal;
                nsRootHost = null;
                nsRootContext = null;
                nsRootIOR = null;
            } else {
                nscRoot = null;
                setAttachState(false);
                nsRootIOR = ns.nsior(nsRootHost, nsRootPort);
            }

            // Whitespace-separated lists; a missing property gives an empty array, so a DOE may
            // have no contexts or no mount points.
            contexts = split(nsCtx);
            mountPoints = split(nsMountPoints);
            pathPrefixes = new ArrayList();
            pathMountPoints = new ArrayList();

            // scope map
                scopeServerMap = Collections.synchronizedMap(new HashMap());

            // In default-servant mode, one servant handles all scopes instead of activating one
            // per scope.
            if (useScopeDefaultServant) {
            ScopeServer.defaultServant(pseudoDOE);
            }

            // CallBack map
            CallBackServerMap = null;
            // CallBackServerMap stays null; with default servants enabled, a single servant serves
            // all listener callbacks.
            if (useListenerDefaultServant) {
                CallBackServer.defaultServant(pseudoDOE);
            }

            // This fills pathPrefixes and pathMountPoints. It must run before the locality check
            // below, which resolves the DOE id against them.
            createTopLevelScopes();

                doeTracer = DOETracer.getTracer(pseudoDOE);

            // sanity check
            if (! isScopeLocal(this.DOE_ID)) {
                // The DOE's own id has to be local, that is, covered by one of its prefixes or
                // equal to one of its mount points; otherwise construction fails with the
                // configured root context and contexts in the message.
                String msg = "DOE's name is not local: " + this.DOE_ID + " - check DOE configuration [" + nsRootContext + " " + Arrays.asList(contexts) + "]";
                logger.error(msg);
                throw new DOE.DOEException.InitializationFailure(msg);
            }

            // enableRemoteAccess also sets allowAttachToRoot. Because it runs before
            // initAttachToRoot, a DOE started with this flag attempts to attach at once. Otherwise
            // attachToRoot returns false until enableRemoteAccess is called later.
            if (Boolean.getBoolean("doe.startWithRemoteAccessEnabled"))
                enableRemoteAccess();

            // Attach failure is not fatal here; initAttachToRoot may start a periodic attacher to
            // keep trying.
            if (! isRoot) initAttachToRoot();
            if (isRoot) {
                if (logger.isLogEnabled(Level.Debug))   logger.debug("I am the root DOE - hear me roar!");
            }

            DOE.print(this.DOE_ID + ": prefixes: ");
            for (int i = 0; i < pathPrefixes.size(); i++)
                DOE.print(" " + (String) pathPrefixes.get(i));
            nscLocal.list((String) null);

            // Assigns this DOE id as a base in whichever naming service covers it. The result is
            // not checked here, so a failure is only logged and does not stop construction.
            doLocalAssignBase();
            
            // These helpers are created only after naming and scopes are ready, because they
            // subscribe or publish through the pseudo DOE.
            sysctrl = new DOE_Sysctrl.Server(pseudoDOE);
            sink = new Sink(pseudoDOE);
            requestorSubscriber = new DOE_Requestor.RequestorSubscriber(pseudoDOE);
            objectManager = new DOE.ObjectManager(pseudoDOE);

            // doe.corba.keepAlive must be defined, because it is unboxed. The root subscribes to
            // keep-alive events, and a child with a positive interval publishes them.
            int keepAlive = Integer.getInteger("doe.corba.keepAlive");
            corbaKeepAlive = new CorbaKeepAlive(keepAlive);

            String host0 = orbHost == null ? "<system>" : orbHost;
            logger.info("DOE is constructed (" + nsPort + " / " + orbPort + " / " + host0 + ")");
            userLogger.info("COM", (short) 100, null);

            if (! isRoot() && ! isAttachedToRoot())
                logger.debug("DOE is *NOT* yet attached to root");
        
        } catch (DOE.DOEException.InitializationFailure e) {
            // Failures that are already InitializationFailure are logged with their stack trace
            // and rethrown unchanged.
            logger.error("DOE initialization failed: " + e.getMessage());
            StringWriter s = new StringWriter();
            e.printStackTrace(new PrintWriter(s));
            logger.error(s.toString());
            userLogger.error("COM", (short) 101, null);
            throw e;

        } catch (Exception e) {
            // Any other exception, including unboxing of missing properties, is logged and wrapped
            // so that callers see a single failure type.
            String emsg = "DOE initialization failed: " + e.getMessage();
            logger.error(emsg);
            StringWriter s = new StringWriter();
            e.printStackTrace(new PrintWriter(s));
            logger.error(s.toString());
            userLogger.error("COM", (short) 101, null);
            throw new DOE.DOEException.InitializationFailure(emsg, e);
        }
    }

    /**
     * Non-bulk mode builds one renewal manager for subscription leases and, on a child, a second
     * one for the naming-service attach lease. Bulk mode builds one bulk manager that
     * leaseRenewMgr and NSleaseRenewMgr both consult for each remote DOE.
     */
    private void initLeaseRenewalManager(boolean bulk) {
	leaseRenewListener = new LeaseRenewListener(this);
	NSleaseRenewListener = new NSLeaseRenewListener(this, nsRootHost, nsRootPort);
	
	if (!bulk) {
	    DOE_LeaseRenewalManager mgr = new DOE_LeaseRenewalManager();
	    mgr.setDefaultListener(leaseRenewListener);
	    _leaseRenewMgr = mgr;
	    if (!isRoot) {
		DOE_LeaseRenewalManager mgrNS = new DOE_LeaseRenewalManager();
		mgrNS.setDefaultListener(NSleaseRenewListener);
		_NSleaseRenewMgr = mgrNS;
	    }
	} else {
	    // TBD: read props only once
	    double factor = Double.parseDouble(System.getProperty("doe.renewDurationFactor"));
	    long duration = Integer.getInteger("doe.leaseDuration").intValue() * 1000;
	    long offset = Integer.getInteger("doe.renewDurationOffset").intValue() * 1000;
	    // Same period formula as the bulk lease manager in the constructor: factor * duration +
	    // offset, in milliseconds.
	    long period = (long)(factor * duration) + offset;
	    blrm = new DOE_BulkLeaseRenewalManager(pseudoDOE(), leaseRenewListener, period, duration);
	}
	
	// Recorded so that leaseRenewMgr, NSleaseRenewMgr and the stop methods pick the same mode that
	// was built.
	bulkLeaseRenewal = bulk;
    }

    /**
     * True once either renewal mode has been built.
     */
    private boolean isLeaseRenewalManagerInitialized() {
	return (_leaseRenewMgr != null || blrm != null);
    }

    String getDOEHost() {return orbHost;}

    /**
     * An unsupported remote-query operation only logs a warning; attaching is still allowed
     * afterwards.
     */
    void enableRemoteAccess() {
        logger.info("DOE allowing remote access");
        try {
            ns.enableRemoteQueries(true);
        } catch (NamingServiceServer.UnsupportedOperation e) {
            String s = "This implementation of the naming service does not support enableRemoteQueries operation";
            logger.warning(s);
        }
        // If a periodic attacher is already running, it is asked to run at once instead of waiting
        // for its next period.
        allowAttachToRoot = true;
        if (attacher != null) attacher.runNow();
    }

            /**
             * Delegates to useThreadPoolNew; the checked reflection exceptions in the signature
             * are declared but not thrown by that call.
             */
            void useThreadPool()
            throws NoSuchMethodException,
                   IllegalAccessException,
                   InvocationTargetException {

	useThreadPoolNew();
    }

    /**
     * Unset or out-of-range values map to unbounded defaults. For example, keepAlive -1 becomes
     * Long.MAX_VALUE, queue size 0 and max size 0 become Integer.MAX_VALUE, and min size -1
     * becomes 10. All four properties must be defined, since each is unboxed.
     */
    void useThreadPoolNew() {
        long keepAlive = Long.getLong("doe.poolKeepAlive").longValue();
	// if nothing is set (<0) then keep the no-timout semantics for older
	if (keepAlive < 0) keepAlive = Long.MAX_VALUE;
	int maxQSize = Integer.getInteger("doe.poolQueueSize").intValue();
	// if nothing is set (<=0) then keep the maxInt semantics for queue size
	if (maxQSize <= 0) maxQSize = Integer.MAX_VALUE;
	int maxThreads = Integer.getInteger("doe.poolMaxSize").intValue();
	// if nothing is set (<=0) then just make max threads to be maxInt
	if (maxThreads <= 0) maxThreads = Integer.MAX_VALUE;
	int minThreads = Integer.getInteger("doe.poolMinSize").intValue();
	// if something is negative set it to default of 10
	if (minThreads < 0) minThreads = 10;

	threadFactory = new DOE_ThreadFactory();

	// The pool is named "DOE-<id>" and creates its threads through the DOE thread factory.
	ThreadPool tp = ThreadPool.newThreadPool("DOE-" + DOE_ID, minThreads, maxThreads, maxQSize, keepAlive, threadFactory);
	pool = new DOE_ThreadPool(tp);
    }

    /**
     * Adapts the DOE ThreadPool to java.util.concurrent.Executor.
     */
    class DOE_ThreadPool implements Executor {
	DOE_ThreadPool (ThreadPool pool) {
	    this.pool = pool;
	}

        /**
         * If the hand-off is interrupted, the stack trace is printed and the task is not run.
         */
        public void execute(Runnable r) {
	    try {
                pool.execute(r);
	    } catch (InterruptedException e) {
	    		e.printStackTrace();
            }
        }

	private ThreadPool pool;
    }

    /**
     * Serves as both the DOE ThreadFactory and the standard java.util.concurrent.ThreadFactory.
     */
    private static class DOE_ThreadFactory extends ThreadFactory
	implements java.util.concurrent.ThreadFactory {
	DOE_ThreadFactory() {
	    super();
	}

	DOE_ThreadFactory(String name) {
	    super(name);
	}
    }

    ThreadFactory getThreadFactory() { return threadFactory; }

    /**
     * Only prints the core id when the object is collected; it releases nothing.
     */
    protected void finalize() {
        System.out.println("DOE_CORE.finalize: " + DOE_ID);
    }

    /**
     * Splitting with a null delimiter uses StringTokenizer's default whitespace delimiters.
     */
    private String[] split(String s) {
        return split(s, null); // whitespace
    }

    /**
     * Null input gives an empty array. countTokens sizes the array before filling it. Empty tokens
     * are never produced: "/a/b" split on "/" gives ["a", "b"], and "a  b" on whitespace gives two
     * tokens.
     */
    private String[] split(String s, String delim) {
        if (s == null)  return new String[0];
        StringTokenizer st;
        if (delim == null) st = new StringTokenizer(s);
        else               st = new StringTokenizer(s, delim);
        String[] a = new String[st.countTokens()];
        for (int i = 0; i < a.length; i++) {
            a[i] = st.nextToken();
        }
        return a;
    }

    /**
     * Absolute scopes are returned as they are. Otherwise the root prefixes "/" and a child
     * prefixes "/<root ctx>/"; for example, root context "site" turns "node1" into "/site/node1".
     * An empty scope throws from charAt.
     */
    private String toAbsoluteScope(String scope) {
        if (scope.charAt(0) == '/') return scope;
        if (isRoot)                 return "/" + scope;
        else                        return "/" + nsRootContext + "/" + scope;
    }

    /**
     * convert absolute scope to relative scope
     * @param scope absoluate scope to convert
     * @param allowMount if true, allow creation of mount-point nodes
     **/
    private String toRelativeScope(String scope, boolean allowMount) throws  DOE.DOEException.MountPointAccess, DOE.DOEException.NotLocal {
        // Relative input is returned unchanged, with no locality or mount-point check.
        if (scope.charAt(0) != '/') return scope; // already relative
        String rel = null;
        String pathPrefix = null;
        // based on prefixes, relativize the scope
        for (int i = 0; i < pathPrefixes.size(); i++) {
            pathPrefix = (String) pathPrefixes.get(i);
            // Only the first matching prefix is used, and prefix matching is a plain startsWith.
            if (scope.startsWith(pathPrefix)) {
                if (isRoot) {
                    rel = scope.substring(1); // rel is everything to the rt of the '/'
                } else {
                    // A child cuts "/<root ctx>/" from the front. For example, with root context
                    // "site", "/site/node1/a" gives x = 5 and substring(6) = "node1/a". On the
                    // root, "/node1/a" becomes "node1/a".
                    int x = 1 + nsRootContext.length(); // leading "/" and NS leaf
                    rel = scope.substring(x + 1); // +1 is for "/" after NS leaf
                }
                break;
            }
        }
        // No configured prefix covers the scope, so it belongs to some other DOE.
        if (rel == null)
            throw new DOE.DOEException.NotLocal(DOE_ID + ": could not relativize (not local): " + scope);
        
        
        // Even a covered scope is refused if it lies beneath a mount point in a way
        // checkMountPoints rejects.
        if (! checkMountPoints(scope, allowMount))
            throw new DOE.DOEException.MountPointAccess(DOE_ID + ": could not relativize (mount): " + scope);
        
        return rel;
    }

    /**
     * A scope is reachable if
     * - the DOE is local or
     * - if the DOE is not the root, the DOE is attached to root
     * - if the DOE has the specific scope beneath a mount point and the naming service can resolve the mountpoint, return true
     * - otherwise false
     * @param scope the scope to test
     * @return true if scope is reachable; otherwise false
     **/
    boolean isScopeReachable(String scope) {
	// When reachability checks are disabled, everything counts as reachable, even illegal scopes.
	if (reachabilityDisable) return true;
	
        if (isScopeIllegal(scope)) {
            logger.error("DOE_Core.isScopeReachable: illegal scope \"" + scope + "\"");
            return false;
        }

        // Local scopes need no remote lookup.
        if (isScopeLocal(scope)) return true;

        // A child treats every non-local scope as reachable exactly when its cached attach state
        // says it is attached; there is no remote lookup.
        if (! isRoot) return isAttachedToRoot(true);

        // DOE is root, with != prefix, and trying to publish beneath a mount point
        int j;
        // Only the root gets here. A scope below a mount point is reachable if the child context
        // under that mount point exists locally.
        for (j = 0; j < pathMountPoints.size(); j++) {
            String mp = (String) pathMountPoints.get(j);

            if (scope.startsWith(mp + "/")) {
                // relativize
                String s;
                // The scope is cut just after its first level below the mount point. For example,
                // with mount "/m", "/m/child/x" gives idx 8 and s = "/m/child/", while "/m/child"
                // has no further slash and is used whole.
                int idx = scope.indexOf('/', mp.length() + 1); // path after mount point
                if (idx < 0) { // scope is directly beneath the mount point
                    s = scope;
                } else {       // cut the scope after the first level beneath the mount point
                    s = scope.substring(0, idx + 1);
                }

                try {
                    // The existence check runs against the local naming service, where children
                    // bind their contexts under the mount point.
                    return nscLocal.existsContext(s);
                } catch (NotFound e) {
                    return false;
                } catch (CannotProceed e) {
                    logger.error("isScopeReachable got CannotProceedException: " + s + ": " + e.reason);
                    return false;
                } catch (InvalidName e) {
                    // A malformed name is treated as a programming error and thrown unchecked
                    // instead of returning false.
                    throw new IllegalStateException("isScopeReachable: " + e.getMessage());
                }
            }
        }
        return false;
    }

    /**
     * An alternative locality rule: an exact mount-point match is local, and so is anything equal
     * to or below a prefix that is not itself a mount point, with a "/" prefix covering
     * everything. Relative or null scopes are rejected with IllegalArgumentException.
     */
    boolean XXXisScopeLocal(String scope) {
        if (scope == null || !scope.startsWith("/")) throw new IllegalArgumentException("Bad scope: " + scope);
        if (scope.equals("/")) return isRoot;

        // I am responsible for all mount points at and below myself
        int j;
        for (j = 0; j < pathMountPoints.size(); j++) {
            if (scope.equals(pathMountPoints.get(j)))
                return true;
        }

        // I am responsible for this scope if the prefix is myself or a parent (& not a mount-point parent)
        for (int i = 0; i < pathPrefixes.size(); i++) {
            String prefix = (String) pathPrefixes.get(i);

            boolean ok = true;
            for (j = 0; j < pathMountPoints.size(); j++)
                if (prefix.equals((String) pathMountPoints.get(j))) {
                    ok = false;
                    break;
                }

            if (ok) {
                if (scope.equals(prefix))
                    return true;
                if (scope.startsWith(prefix + "/") || prefix.equals("/")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A scope is illegal if it is null or empty, starts without '/' while relative scopes are disabled,
     * or contains double slashes
     * @param scope the scope to test
     * @return true if scope is illegal; otherwise false
     **/
    boolean isScopeIllegal(final String scope) {
        // For example, "/a//b" is always illegal, and "a/b" is illegal only when relative scopes
        // are disabled.
        if (scope == null || scope.equals("")) return true;
        if (disableRelativeScopes && !scope.startsWith("/")) return true;
        if (scope.indexOf("//") >= 0) return true; // illegal if it contains double //
        return false;
    }

    /**
     * a scope is local if it is "/" and the doe is root, if it is a mount point,
     * or if its longest path prefix is longer than any mount point covering it.
     */
    boolean isScopeLocal(final String scope) {
        // Illegal scopes are rejected with an exception rather than a false result.
        if (isScopeIllegal(scope)) throw new IllegalArgumentException("Bad scope: " + scope);
        if (scope.equals("/")) return isRoot;
        
        // 1. if mp and mp equals scope, then true
        String mp = mountPoint(scope, true);
        // A mount point itself belongs to this DOE.
        if (mp != null && mp.equals(scope)) return true;
        // 2. else if pp exists and not worse than mp, then true; else false
        String pp = pathPrefix(scope, true);
        // Under a mount point, the scope is local only if a strictly longer prefix covers it. For
        // example, with prefix "/site/n1" and mount "/site/n1/m", "/site/n1/m/x" is not local
        // because it belongs to the attached child. When the mount point is itself a prefix the
        // lengths tie, and the result is still false.
        if (mp != null) { // worse than mp
            if (pp == null) return false;
            if (pp.length() > mp.length()) return true;
            return false;
        }else {
            if (pp != null) return true; // no mp
        }
        // Only scopes covered by neither a prefix nor a mount point reach this line; the root
        // accepts them when node creation in root is allowed.
        if (isRoot && allowNodeCreationInRoot) return true;
        return false;
    }
    
            /**
         * find longest path prefix that covers scope.
         * optionally accept scope matching prefix exactly.
         **/
            String pathPrefix(String scope, boolean equalOK) {
            // Longest covering prefix wins, and on equal lengths a later entry replaces an earlier
            // one. "/" is taken only while nothing better has been seen, so it acts as a fallback
            // that covers any scope, relative ones included.
            String best = null;
	    for (int i = 0; i < pathPrefixes.size(); i++) {
		String prefix = (String) pathPrefixes.get(i);

		if (prefix.equals("/") && best == null) {
		    best = "/";
		    continue;
		}
		    
		// The "/" suffix keeps "/a" from covering "/ab".
		if (scope.startsWith(prefix + "/")) {
		    if (best == null || best.length() <= prefix.length())
			best = prefix;
		} else if (equalOK && scope.equals(prefix)) {
		    if (best == null || best.length() <= prefix.length())
			best = prefix;
		}
	    }
	    return best;
        }

            /**
         * find the first mount point that covers scope.
         * optionally accept scope matching the mount point exactly.
         **/
            String mountPoint(String scope, boolean equalOK) {
            // This returns the first mount point in list order that covers the scope, not the
            // longest; best is never assigned, so a miss returns null.
            String best = null;
	    for (int j = 0; j < pathMountPoints.size(); j++) {
		String mp = (String) pathMountPoints.get(j);

		if (scope.startsWith(mp + "/")) {
		    return mp;
		} else if (equalOK && scope.equals(mp)) {
		    return mp;
		}
	    }
	    return best;
        }

    /**
     * Returns false when the scope lies below a mount point and is not allowed there. For example,
     * with mount "/site/n1/m", "/site/n1/m/c" is a direct child and passes only when flag is true.
     * "/site/n1/m/c/d" passes only if "/site/n1/m/c" is in myScopes, and the mount point itself
     * always passes.
     */
    private boolean checkMountPoints(String scope, boolean flag) {
        String[] svec = split(scope, "/");
        for (int i = 0; i < pathMountPoints.size(); i++) {
            String pmp = (String) pathMountPoints.get(i);
            String[] pvec = split(pmp, "/");
            if (pvec.length <= svec.length) {
                boolean onMountPoint = true;
                for (int j = 0; j < pvec.length; j++) {
                    if (! pvec[j].equals(svec[j])) {
                        onMountPoint = false;
                        break;
                    }
                }
                // The same length means the scope is the mount point itself, which is never
                // refused.
                if (onMountPoint && pvec.length != svec.length) {
                    // The first level below the mount point is rebuilt as an absolute path and
                    // looked up in myScopes, which addScopeCtxToNS fills.
                    if (svec.length != pvec.length + 1) { // only if its not a leaf
                        String s = "";
                        for (int j = 0; j < pvec.length + 1; j++) {
                            s += "/" + svec[j];
                        }
                        if (myScopes.get(s) != null) continue; // ok, its my scope!
                    }
                    if (svec.length == pvec.length + 1 && flag) {
                        continue;
                    }
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns null instead of throwing when the scope cannot be made relative for any reason, so
     * callers use null to fall back to the root naming service.
     */
    private String localizeScope(String scope, boolean allowMount) {
        try {
            return toRelativeScope(scope, allowMount);
        } catch (Exception ex) {
            // not local: caller falls back to the root naming service
        }
        return null;
    }   

    /**
     * Absolute scopes are listed in the local naming service when the local-name-server option is
     * on and the scope is local. Otherwise they are listed in the root, with the leading "/"
     * stripped. Relative scopes throw an Error.
     */
    String[] listChildScopes(String scope) {
	String ctx;
	NamingServiceClient nsc;

        if (scope.charAt(0) == '/') { // absolute
            String scope0;
            if (useLocalNameServer && ((scope0 = localizeScope(scope, false)) != null)) {
                ctx = scope0;
                nsc = nscLocal;
            } else {
                ctx = scope.substring(1);
                nsc = nscRoot;
            }
        } else { // its already relative
	    ctx = scope;
	    nsc = nscLocal;
            logger.error("listChildScopes: relative scope: " + scope);
            throw new Error("not ready for prime time");
        }

        NamingServiceClient.NSC_Binding[] binding;
        try {
            // Lookup failures are only debug-logged and give an empty result.
            binding = nsc.list(ctx);
        } catch (Exception e) {
            if (logger.isLogEnabled(Level.Debug)) logger.debug(DOE_ID + ": DOE_Core.listChildScopes: " + ctx + ": " + e);
            return new String[0];
        }
        if (binding == null) {
            logger.warning("DOE_Core.listChildScopes: null binding");
            return new String[0];
        }
        ArrayList list = new ArrayList();
	for (int i = 0; i < binding.length; i++) {
	    String id0;
	    // Only bindings whose type is not 0 are kept. Names are joined to the scope, so child "b"
	    // of "/a" becomes "/a/b", and child "b" of "/" becomes "/b".
	    if (binding[i].type != 0) { // contexts only
                if (scope.equals("/"))
		    id0 = "/" + binding[i].name;
		else id0 = scope + "/" + binding[i].name;
		list.add(id0);
	    }
	}

        return (String[]) list.toArray(new String[0]);
    }

    // Periodic.Executable implementation

    class Attacher implements Periodic.Executable {
	/**
	 * Periodic task that retries the attach to the root on behalf of the given core.
	 */
	Attacher(DOE_Core doeCore) {
	    this.doeCore = doeCore;
	}

	/**
	 * Returns true only when both the attach call and the follow-up full attach check succeed.
	 */
	public boolean run() {
            if (attachInfo != null) {
                // Any earlier attach lease is cancelled first, so its renewal stops before a new
                // lease is requested.
                NSleaseRenewMgr(attachInfo.doeName).cancel(attachInfo.attachLease);
                attachInfo = null;
            }
	    boolean attached = doeCore.attachToRoot();
	    if (! attached) return false;
	    if (! doeCore.isAttachedToRoot()) {
                return false; // one last check: could get lost between attach and return
	    }

            // Cached scope references may point at objects from an earlier incarnation of the
            // root, so the cache is cleared after re-attaching.
            doeCore.invalidateNameServerCache(); // cache could have stuff from old incarnation

            Object[] args = new Object[1];
	    args[0] = nsRootHost + ":" + nsRootPort;
            String msg = "Established communication with root " + args[0] + " " + _attachState.getAttachCount() + " times";
	    logger.info(msg);
	    userLogger.info("COM", (short) 1000, args);
            cbufLogger.userLog(msg);
	    return true;
	}

	private DOE_Core doeCore;
    }

    /**
     * Synchronized with detach and the attach checks. Each call counts one attempt and builds a
     * fresh root client. Every listed CORBA or naming exception becomes a false return. On
     * success, the attach state is set before the local-attach notification and the lease-renewal
     * poke.
     */
    private synchronized boolean attachToRoot() {
        // Attaching stays blocked until remote access is enabled, for example through
        // doe.startWithRemoteAccessEnabled or enableRemoteAccess.
        if (! allowAttachToRoot) {
	    logger.debug("Attaching to root is not yet allowed");
            return false;
        }
	if (logger.isLogEnabled(Level.Debug))
	    logger.debug("Trying to attach toRoot NS IOR: " + nsRootHost + ":" + nsRootPort);
        _attachState.incrAttachAttempts();
        try {
	    // The root client is rebuilt on every attempt, so a root that restarted at the same host
	    // and port is found again.
	    nscRoot = NamingServiceFactory.getNamingServiceClient(nsRootHost, nsRootPort, logger, orbMgr, nsRootIOR, false, DOE_ID, orbHost);
	    if (! nscRoot.isValid()) {
                logger.debug("unable to get root IOR from " + nsRootHost + ":" + nsRootPort);
                return false;
            }

            if (nscRoot.getProps() != null) logger.info("attachToRoot: ns props: " + nscRoot.getProps());
            // The root reports its attach revision, and doe.attach.active.rev overrides it when
            // set.
            attachRev = nscRoot.attachRev();
            if (System.getProperty("doe.attach.active.rev") != null) {
                attachRev = Integer.getInteger("doe.attach.active.rev").intValue();
            }
	    boolean useSSL = false;
	    if (nscRoot.getProps() != null) useSSL = nscRoot.ssl();
	    // Both sides must agree on SSL; a mismatch aborts the attach and is logged as a warning.
	    if (useSSL != use_ssl()) {
		logger.warning("DOE SSL mismatch preventing attaching - local:" + use_ssl() + " root:" + useSSL);
		return false;
	    }
	// The leased protocol resolves the root scope object and calls its attach operation; the
	// unleased branch below just rebinds contexts in the root naming service.
	if (NSenableLeasing) {
	    rootScope = resolve(nscRoot, "/" + nsRootContext);
             if (rootScope == null) {
                        String msg = "could not attach to root Name Server: Could not get the RootScope: /" + nsRootContext;
                        logger.warning(msg);
                        return false;
                    }
                    if (verifyAttacher && ! verifyDOEAttachment()) return false;
		if (logger.isLogEnabled(Level.Debug))	logger.debug("Root could Verify me.");
	    // Only single-segment contexts send their local context object; nested contexts such as
	    // "a/b" are sent as null.
	    org.omg.CORBA.Object[] nc = new org.omg.CORBA.Object[contexts.length];
		for (int i=0; i < contexts.length; i++ ) {
		    if (contexts[i].indexOf("/") >= 0){
			nc[i] = null;
		    } else {
			String ctx = contexts[i];
			nc[i] = nscLocal.getContext(ctx);
		    }
		}
	    org.omg.CORBA.BooleanHolder foundMount = new org.omg.CORBA.BooleanHolder();
	    // The node type falls back to a host-type system property when setNodeType was never
	    // called.
	    String rootType = getNodeType();
	    if (rootType == null) {
	            rootType = System.getProperty("inkra.host.type", "");
	    }
	    String d0 = "/" + nsRootContext + " " + nsRootHost + ":" + nsRootPort;
		// The attach call depends on the revision: r1 sends no DOE id, r2 adds it, and r3 sends
		// contexts as Ctx pairs with a property list and returns the whole AttachInfo.
		switch (attachRev) {
		    case 1: {
		        logger.debug("BEFORE rootScope.attach_r1: " + d0);
			Lease l1 = rootScope.attach_r1(nsRootContext, contexts, nc, rootType);
			attachInfo = new AttachInfo(l1, "/" + nsRootContext);
		        logger.debug("AFTER rootScope.attach_r1: " + d0);
		        break;
			}
		    case 2: {
		        logger.debug("BEFORE rootScope.attach_r2: " + d0);
                    Lease l0 = rootScope.attach_r2(DOE_ID, nsRootContext, contexts, nc, rootType);
                    attachInfo = new AttachInfo(l0, "/" + nsRootContext);
		        logger.debug("AFTER rootScope.attach_r2: " + d0);
		        break;
	    }
                case 3: {
                    logger.debug("BEFORE rootScope.attach_r3 " + d0);
                    Properties pin = new Properties();
                    pin.put("nodeType", rootType);
                    NV[] nvl = ScopeServer.NVAssist.toNVL(pin);
                    NVListHolder pHolder = new NVListHolder();
                    Ctx[] ctxs = new Ctx[ contexts.length ];
                    for (int i = 0; i < ctxs.length; i++) ctxs[i] = new Ctx(contexts[i], nc[i]);
                    // The local variable hides the field of the same name, so the field is
                    // assigned explicitly on the next line.
                    AttachInfo attachInfo = rootScope.attach_r3(DOE_ID, nsRootContext, ctxs, nvl, pHolder);
                    this.attachInfo = attachInfo;
		        logger.debug("AFTER rootScope.attach_r3 " + d0);
                    break;
                }
                default: {
                    // An unknown revision throws IllegalAccessError, which none of the catch
                    // clauses below handle, so it leaves this method.
                    throw new IllegalAccessError("unknown attach rev: " + attachRev);
                }
            }
	    // The root may answer without throwing and still refuse the lease; the valid flag on the
	    // lease shows which.
	    if (!attachInfo.attachLease.valid) {
		String msg = "Could not attach to root Name Server:  lease request failed: [" + attachInfo.attachLease.grp + "]";
		logger.warning(msg);
		System.err.println(msg);
		return false;
	    }

            // Optional cache flush right at attach; the callers flush the cache again after a
            // successful attach.
            if (invalidateCacheOnAttach) {
                invalidateNameServerCache();
            }
	    if (logger.isLogEnabled(Level.Debug)) logger.debug("attached to " + nsRootContext + "@" + nsRootHost + ":" + nsRootPort);
            // Renewal with -1 keeps the lease renewed with no end, through NSleaseRenewListener,
            // until it is cancelled on re-attach or detach.
            NSleaseRenewMgr(attachInfo.doeName).renewUntil(attachInfo.attachLease, -1, NSleaseRenewListener, null);
	}else {
	    // Without NS leasing, each single-segment context is rebound under "<root ctx>/<ctx>" in
	    // the root naming service, and nested contexts are skipped.
	    for (int i=0; i < contexts.length; i++ ) {
		if (contexts[i].indexOf("/") < 0){
		    String ctx = contexts[i];
		    nscRoot.rebindContext(nsRootContext, ctx, nscLocal.getContext(ctx));
		    if (logger.isLogEnabled(Level.Debug)) logger.debug("attached " + ctx + " to " + nsRootContext + "@" + nsRootHost + ":" + nsRootPort);
		}
	    }
	}
        } catch (NotFound e) {
            // NotFound, TRANSIENT and generic system exceptions are expected while the root is
            // down, so they are only debug-logged.
            logger.debug("attachToRoot: " + e);
            return false;
	} catch (AttachException e) {
	    // The root refused the attach, and the message carries its reason and the DOE name it
	    // reports.
	    String msg = "Could not attach to root Name Server:  lease request failed: [" +e.reason+"]"+" ("+e.doeName +")";
	    logger.warning(msg);
	    System.err.println(msg);
	    return false;
        } catch (org.omg.CORBA.TRANSIENT e) {
            logger.debug("attachToRoot: " + e);
            return false;
        } catch (org.omg.CORBA.BAD_PARAM e) {
            logger.error("attachToRoot: " + e);
            return false;
        } catch (org.omg.CORBA.NO_RESOURCES e) {
            logger.warning("attachToRoot: " + e);
            return false;
        } catch (org.omg.CORBA.SystemException e) {
            logger.debug("attachToRoot: " + e);
            return false;
        } catch (InvalidName e) {
            logger.error("attachToRoot: Invalid Name: " + e.getMessage());
            return false;
        } catch (CannotProceed e) {
            logger.debug("attachToRoot: Cannot Proceed: " + e.reason);
            return false;
        }
        // Success: the attach state is set, and only afterwards are local listeners notified, so
        // they see the attached state.
        logger.info("Attached to Root Name Server : " + nsRootHost + ":" + nsRootPort + " is done");
	setAttachState(true);
	notifyLocalAttach(true); // after state set
	Runnable r = new Runnable() {
	    public void run() {
		leaseRenewListener.poke();
	    }
	};

	// The renewal listener is poked on the pool thread, so attachToRoot does not wait for it.
	pool.execute(r);
        return true;
    }

    /**
     * Lets the root prove that it can call back into this DOE at its advertised host. The callback
     * server at "/verifyMe" is created once and reused; its listener ignores every event.
     */
    private boolean verifyDOEAttachment() {
        try {
            if (verifyCBS == null)
		verifyCBS = new CallBackServer(new DOE(this, "/the-DOE"), "/verifyMe", "verifyType", new DOE.EventListener() {
                public void call(DOE.Event ev) {
                }
		}
                , DOE_ID);
            // A false answer means the root could not reach the callback; the user log then
            // records the root host and this DOE's host.
            if (rootScope.verifyMe(verifyCBS.cb()))
                return true;
	    else
		logger.error("Root could not verify me. Check doe.host [" + orbHost + "]");
	    Object args[] = new Object[2];
	    args[0] = nsRootHost;
	    args[1] = orbHost;
	    userLogger.error("COM", (short) 1003, args);
	    return false;
        } catch (Exception ex) {
	    logger.error("Root could not verify me: " + ex);
            return false;
        }
    }

    /**
     * Each call creates a new DOE handle on this core under "<id>/DOE/pseudo"; it is used where a
     * DOE object is needed before any client exists.
     */
    private DOE pseudoDOE() {
        return new DOE(this, DOE_ID + "/DOE/pseudo");
    }

    private synchronized void addScopeCtxToNS(String scope, boolean makeParents, boolean allowTopLevel) throws Exception {
        addScopeCtxToNS(scope, makeParents, allowTopLevel, false);
    }

    /**
     * Makes sure a scope's naming context exists, creating its parents recursively. For example, a
     * child given "/site/n1/a/b" makes "n1/a/b" and recurses to "n1/a" and then "n1". That
     * top-level "n1" is accepted because it already exists from startup.
     */
    private synchronized void addScopeCtxToNS(String scope, boolean makeParents, boolean allowTopLevel, boolean allowMount) throws Exception {
        if (scope.equals("/")) return;
        String ctx = toRelativeScope(scope, allowMount);
        int idx = ctx.lastIndexOf("/");
        // A new top-level context is refused unless top-level creation is allowed, or this is the
        // root with node creation enabled. A context that already exists is accepted.
        if (idx < 0 && ! allowTopLevel && ! (isRoot && allowNodeCreationInRoot)) {
            // could have gotten garbage from throw out
            try {
                if (nscLocal.getContext(ctx) != null) return;
            } catch (NotFound e) {}
            throw new Exception(DOE_ID + ": Attempt to create top-level context: " + ctx);
        }

        String parent = null;
        // The recursive call passes the relative parent, which toRelativeScope returns unchanged,
        // and it never allows mount-point creation.
        if (makeParents && idx >= 0) {
            try {
                parent = ctx.substring(0, idx);
                addScopeCtxToNS(parent, true, allowTopLevel, false);
            } catch (AlreadyBound e) {
                if (logger.isLogEnabled(Level.Debug)) {
                    logger.debug("BUG ALERT");
                    logger.debug(DOE_ID + ": addScopeCtxToNS: " + parent + ": " + e);
                }
                throw e;
            } catch (Exception e) {
                if (logger.isLogEnabled(Level.Debug)) logger.debug(DOE_ID + ": addScopeCtxToNS: " + parent + ": " + e);
                throw e;
            }
        }

        // AlreadyBound is ignored, so creating a scope that already exists has no effect.
        try {
            nscLocal.addContext(ctx);
        } catch (AlreadyBound e) {}
        // myScopes is keyed by whatever form the caller passed, absolute at the top and relative
        // in the recursive calls; checkMountPoints looks up absolute keys in it.
        ctxMap.put(ctx, ctx);
        myScopes.put(scope, ctx); // will not evict!!!! FIXME
    }

    /**
     * Does nothing when the name server cache option is off.
     */
    void invalidateNameServerCacheEntry(String scope) {
        if (! useNameServerCache) return;
        nameServerCache.remove(scope);
    }

    /**
     * Does nothing when the name server cache option is off.
     */
    void invalidateNameServerCache() {
        if (! useNameServerCache) return;
        nameServerCache.clear();
    }

    //  ==== functional methods
    boolean isRoot() { return isRoot; }

    /**
     * The core is removed from the registry first, so lookups stop returning it while it shuts
     * down.
     */
    synchronized void close() {
        synchronized (doeMap) {
            doeMap.remove(DOE_ID);
        }

     	// Each lease manager group is stopped without waiting for it to finish.
     	if(enableLeasing) {
             stopLeaseMgr(false);
             stopLeaseRenewMgr(false);
         }     
         if(NSenableLeasing) 
         {
             stopNSLeaseMgr(false);
             stopNSLeaseRenewMgr(false);
         }     

         // A child detaches from the root, but the result does not change what close does next.
         if (! isRoot()) {
             if (! detachFromRoot()) {
                 // failure to detach is ignored on close
             }
         } 

	// The keep-alive thread is interrupted before the ORB it publishes through is shut down.
	corbaKeepAlive.stop();

        if (orbMgr != null) orbMgr.shutdown(false);

        ns.stop();
        logger.info("DOE has closed");
    }

    /**
     * Creates the naming contexts, and any parents, before binding the scope object under its
     * relative name.
     */
    synchronized void bind(String scopeName, Scope scopeRef, boolean allowMount)
        throws NotFound, Exception {
        addScopeCtxToNS(scopeName, true, false, allowMount);
        nscLocal.bind(localizeScope(scopeName, allowMount), scopeRef);
    }

    /**
     * Lookup order: the cache, then the local naming service when the local option is on and the
     * name is local, then the root client. Every miss ends in NotFound, and successes are cached
     * under the name exactly as given.
     */
    Scope resolve(String name)
        throws NotFound, InvalidName, CannotProceed {
        // lookup in the cache if the feature is enabled.
        Scope scope;
        // Cache hits skip the naming services completely, so entries stay until one of the
        // invalidate methods removes them.
        if (useNameServerCache && (scope = nameServerCache.get(name)) != null) return scope;

        String localScope;
        if (useLocalNameServer && ((localScope = localizeScope(name, false)) != null)) {
            scope = resolve(nscLocal, localScope);
            if (scope == null) {
                throw new NotFound();
            }
            if (useNameServerCache) nameServerCache.put(name, scope);
            return scope;
        } else if (nscRoot != null) {
            scope = resolve(nscRoot, name);
            if (scope == null) {
                throw new NotFound();
            }
            if (useNameServerCache) nameServerCache.put(name, scope);
            return scope;
        } else {
            throw new NotFound();
        }
    }

    /**
     * Root-or-local-agnostic form of the lookup that turns a null result into NotFound and caches
     * the hit.
     */
    private Scope resolve2(NamingServiceClient nsc, String name)
        throws NotFound, InvalidName, CannotProceed {
        Scope scope = resolve(nsc, name);
        if (scope == null) {
            throw new NotFound();
        }
        if (useNameServerCache) nameServerCache.put(name, scope);
        return scope;
    }

    /**
     * NotFound becomes a null return, while the other naming and CORBA exceptions are rethrown to
     * the caller.
     */
    private Scope resolve(NamingServiceClient nc, String scope)
        throws org.omg.CORBA.SystemException, NotFound, InvalidName, CannotProceed {
	org.omg.CORBA.Object obj;
	try {
	    obj = nc.resolve(scope);
            // With SSL on, the reference is turned into a string and back through this ORB before
            // narrowing, so the ORB builds the reference itself.
            if (use_ssl()) { // inefficient solution
                String objStr = orbMgr.orb().object_to_string(obj);
                org.omg.CORBA.Object newObj = orbMgr.orb().string_to_object(objStr);
                return ScopeHelper.narrow(newObj);
            } else {
                return ScopeHelper.narrow(obj);
            }
	} catch (NotFound ex) {
            return null;
	} catch (InvalidName ex) {
	    throw ex;
	} catch (CannotProceed ex) {
            throw ex;
	} catch (org.omg.CORBA.SystemException ex) {
            throw ex;
	}
    }

    /**
     * Each context becomes a path prefix with its own local scope. The root also owns "/". Each
     * mount point is recorded, and it becomes a prefix and a local mount scope only if resolving
     * it fails.
     */
    private void createTopLevelScopes() throws Exception {
        try {
            logger.verbose("creating top level scopes");
            DOE doe = new DOE(this, DOE_ID);
            if (isRoot && mountPoints.length == 0) logger.warning("Root DOE has no mount points [ignore for standalone]");
            for (int i = 0; i < contexts.length; i++) {
                String scope = toAbsoluteScope(contexts[i]);
                pathPrefixes.add(scope);
                addScopeCtxToNS(scope, true, true);
                DOE_Scope.createLocal(doe, scope, false);
            }
            // The "/" prefix lets pathPrefix and isScopeLocal treat every scope as covered on the
            // root.
            if (isRoot) {
                pathPrefixes.add("/");
                addScopeCtxToNS("/", false, true);
                DOE_Scope.createLocal(doe, "/", false);
            }
            // A mount point already resolvable through the cache, the local naming service or the
            // root is only recorded in pathMountPoints and not created again.
            for (int i = 0; i < mountPoints.length; i++) {
                String scope = toAbsoluteScope(mountPoints[i]);
                pathMountPoints.add(scope);
                try {
                    // resolve either returns a non-null scope or throws, so any successful lookup
                    // skips creation.
                    Scope s = resolve(scope);
                    if (s != null) continue;
                } catch (Exception ex) {}
                pathPrefixes.add(scope);
                addScopeCtxToNS(scope, true /*makeParents*/, true /*allowTopLevel*/);
                DOE_Scope.createLocal(doe, scope, true);
            }
            if (logger.isLogEnabled(Level.Verbose)) logger.verbose(DOE_ID + ": created top level scopes");
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
            logger.error("DOE_CORE.createTopLevelScopes: " + ex);
            throw new Exception("DOE_CORE.createTopLevelScopes: " + ex);
        }
    }

    /**
     * The quick check reads only the cached attach state; the full check asks the naming services.
     */
    boolean isAttachedToRoot(boolean quickCheck) {
	if (quickCheck) {
	    return _attachState.isAttached();
	} else {
            return isAttachedToRoot();
        }
    }

    /**
     * Attached means that for each single-segment context, the root's "<root ctx>/<ctx>" binding
     * is the same object as the local context. A DOE with no such contexts counts as attached once
     * nscRoot is set.
     */
    synchronized boolean isAttachedToRoot() {
        if (nscRoot == null) return false;

        for (int i = 0; i < contexts.length; i++ ) {
            if (contexts[i].indexOf("/") < 0) {
                try {
                    String ctx = contexts[i];
                    org.omg.CORBA.Object remote = nscRoot.getContext(nsRootContext + "/" + ctx);
                    org.omg.CORBA.Object local = nscLocal.getContext(ctx);
                    // _is_equivalent compares the object references, so a stale binding left by an
                    // earlier incarnation counts as not attached.
                    if (! local._is_equivalent(remote)) return false;
                } catch (NotFound e) {
                    if (logger.isLogEnabled(Level.Verbose)) logger.verbose("isAttachedToRoot: " + e);
                    return false;

	        } catch (org.omg.CORBA.TRANSIENT e) {
                    if (logger.isLogEnabled(Level.Verbose)) logger.verbose("isAttachedToRoot: " + e.getMessage() + ": " + e);

            	    return false;
	        } catch (org.omg.CORBA.SystemException e) {
	    		logger.warning("isAttachedToRoot: " + e.getMessage() + ": " + e);
            	    return false;
	        } catch (CannotProceed e) {
            		logger.warning("isAttachedToRoot: Cannot Proceed: " + e.reason);
            		return false;
	        } catch (InvalidName e) {
            		logger.error("isAttachedToRoot: Invalid Name: " + e.getMessage());
            		return false;
        	    }
        	}
        } //for
        return true;
    }
    
    // Lease Mgr
     void addLease(LeaseEntry lease, String context)
     {
         // Leases are keyed by the context name, so addToNameServer can find and cancel the lease
         // of an earlier holder of that context.
         leaseMap.put(context,lease);
     }
     
    /**
     * Returns false when any exception occurs; the error is logged with the DOE id.
     */
    private synchronized boolean doLocalAssignBase() {
        Exception e0 = null;
        String p[] = new String[1];
        p[0] = DOE_ID; // complete name of this DOE
        try {
             // findRelatedNamingService rewrites p[0] to the relative name when the id is local,
             // and that rewritten name is the one assigned.
             NamingServiceClient nsc = findRelatedNamingService(p);
             nsc.assignBase(p[0]);
        } catch (org.omg.CORBA.TRANSIENT       e) { e0 = e;
        } catch (org.omg.CORBA.SystemException e) { e0 = e;
        } catch (CannotProceed e) { e0 = e;
        } catch (InvalidName e) { e0 = e;
        } catch (NotFound e) { e0 = e;
        } catch (Exception e) { e0 = e;
        }
        if (e0 != null) {
            logger.error("DOE_CORE.doAssignBase: " + DOE_ID + " - " + e0);
            return false;
        }
        return true;
    }

    /**
     * Runs on the parent when a child attaches. rootContext must equal one of the raw mount-point
     * strings, and each single-segment context is then bound under it. Any CORBA or naming failure
     * gives false and leaves NSMap unchanged.
     */
    synchronized boolean addToNameServer(String doeName, String rootContext, String contexts[], org.omg.CORBA.Object nc[], String rootType, NSLeaseManageListener.Cookie nsCookie) {
        try {
            boolean foundMountPoint=false;

            // The comparison uses the mount points as configured, not their absolute forms.
            for (int i = 0; i < mountPoints.length; i++ ) {
                if (mountPoints [i].equals(rootContext))
                    foundMountPoint=true;
            }
	    if (! foundMountPoint) {
		logger.error("Trying to attach to a non-mount point");
		return false;
	    }

            for (int i=0; i < contexts.length; i++ ) {
                if (contexts[i].indexOf("/") < 0) {
                    String ctx = contexts[i];
		    if (logger.isLogEnabled(Level.Verbose)) logger.verbose("The ctx is :"+ctx);
                    try {
                        boolean b = nscLocal.existsContext(rootContext+"/"+ctx);
                        if (b) {
			    logger.info("The context " + ctx + " currently exists in the NS");
                            // In first-come-first-served mode an existing binding wins, and the
                            // new child is refused.
                            if (FCFSAttach) return false;
			    if (logger.isLogEnabled(Level.Debug)) logger.debug("The context will replace the old one");
                            // Otherwise the earlier owner is evicted: its contexts are removed,
                            // its lease is cancelled, and requestors that may now be unreachable
                            // are rechecked.
                            LeaseEntry attachedLease = (LeaseEntry)(leaseMap.get(ctx));
                            if (attachedLease == null) logger.warning("There is no lease associated with context " + ctx);
                            else {
                                Ctx[] ctxs = (Ctx[]) attachedLease.getCookie();
                                String[] ctxNames = new String[ctxs.length];
                                for (int j = 0; j < ctxNames.length; j++) ctxNames[j] = ctxs[j].name;
                                NSleaseManageListener.removeContexts(doeName, rootContext, ctxNames);
                                NSleaseMgr(doeName).cancel(attachedLease.getLease());
                                checkRequestorReachability();
                            }
                        }
                    } catch (NotFound e) {
                        //
                    } catch (org.omg.CORBA.SystemException e) {
                        logger.warning("addToNameServer: " + e);
                    }
		    // rebind replaces any existing binding, so the new child's context object takes effect
		    // either way.
		    nscLocal.rebindContext(rootContext, ctx , nc[i]);
                }
            } // for i
        } catch (org.omg.CORBA.TRANSIENT e) {
            if (logger.isLogEnabled(Level.Verbose)) logger.verbose("addToNameServer: " + e);
            return false;
        } catch (org.omg.CORBA.SystemException e) {
            logger.warning("addToNameServer: " + e);
            return false;
        } catch (CannotProceed e) {
            logger.warning("addToNameServer: Cannot Proceed: " + e.reason);
            return false;
        } catch (InvalidName e) {
            logger.error("addToNameServer: Invalid Name: " + e.getMessage());
            return false;
        } catch (NotFound e) {
            logger.warning("addToNameServer: Not Found: " + e.getMessage());
            return false;
        }
        // Cached lookups may have missed the newly bound child, so the whole cache is cleared.
        invalidateNameServerCache(); //DOE added a child to scope, its cache is not valid anymore
        NSMap.put(doeName, new NSEntry(nsCookie, System.currentTimeMillis())); //  adding cookie
	logger.verbose("Added the context to the nameServer successfully");
        Object[] args = new Object[1];
        String id = doeName;
        String msg;
        args[0] = DOE.idToFullName(id);
        msg = "Established communication with child " + id + " (" + args[0] + ")";
        logger.info(msg);
        userLogger.info("COM", (short) 1000, args);
        cbufLogger.userLog(msg);
        return true;
    }

    /**
     * Unbinds a child's contexts from under rootContext and forgets its NSMap entry. NotFound is
     * logged and skipped, while any other failure returns false before NSMap is touched.
     */
    boolean removeFromNameServer(String doeName, String rootContext, String contexts[]) {
	// remove the bindings from the name-server, then the entry from the NSMap
	if (logger.isLogEnabled(Level.Verbose)) logger.verbose("Now removing Contexts from the nameServer");
        for (int i=0; i < contexts.length; i++ ){
	    if (logger.isLogEnabled(Level.Verbose)) logger.verbose("context to remove is :"+contexts[i]);
	    if (contexts[i].indexOf("/") < 0) {
		try{
		    nscLocal.unbind(rootContext, contexts[i]);
	            if (logger.isLogEnabled(Level.Debug)) logger.debug("detached " + contexts[i] + " from " + rootContext);
		}catch (NotFound e){
		    logger.error("Could not detach the childContext "+contexts[i] + " :" + e);
		}catch (Exception e) {
		    // Unlike NotFound, other failures stop the loop, so later contexts stay bound.
		    logger.error("Could not detach the childContext "+contexts[i] + " :" + e);
		    return false;
		} 
	    }
        }
	// A missing entry is only logged, and the method still returns true.
	NSEntry e = (NSEntry)NSMap.remove(doeName);
	if (e == null) {
            logger.error("removeFromNameServer: " + doeName + " not found in NS Map");
	} else {
	    NSLeaseManageListener.Cookie nsCookie = (NSLeaseManageListener.Cookie)e.cookie;
	    // nothing to do
	}

	return true;
    }

    // Assign Base call-backs
    void assignBase(String base)
        throws DOE.DOEException {
	// Root-side base assignment; any failure is logged at a level that depends on its type and
	// rethrown as a DOEException with the original text.
	Exception e0 = null;
        try {
            nscRoot.assignBase(base);
        } catch (org.omg.CORBA.TRANSIENT e) {
            if (logger.isLogEnabled(Level.Verbose)) logger.verbose("assignBase: " + e);
            e0 = e;
        } catch (org.omg.CORBA.SystemException e) {
            logger.warning("assignBase: " + e);
            e0 = e;
        } catch (CannotProceed e) {
            logger.warning("assignBase: Cannot Proceed: " + e.reason);
            e0 = e;
        } catch (InvalidName e) {
            logger.error("assignBase: Invalid Name: " + e.getMessage());
            e0 = e;
        } catch (NotFound e) {
            logger.warning("assignBase: Not Found: " + e.getMessage());
            e0 = e;
        }
        if (e0 != null) {
            throw new DOE.DOEException("" + e0);
        }
    }

    /**
     * Makes one attach attempt and, if it fails or NS leasing is off, starts a periodic attacher.
     * Any stale attach lease is cancelled first, so it is not renewed alongside the new one.
     */
    synchronized void initAttachToRoot() {
        // Attempt to attach to Root
        if (attachInfo != null) {
            NSleaseRenewMgr(attachInfo.doeName).cancel(attachInfo.attachLease);
            attachInfo = null;
        }

        boolean attached = attachToRoot();

        if (! attached) { // not a hard initialization failure
            if (logger.isLogEnabled(Level.Debug)) logger.debug("Could not attach to root Name Server");
            // The user warning is issued only when attaching was allowed, so a DOE that is still
            // waiting for remote access does not report a failure.
            if (allowAttachToRoot) {
                Object[] args = new Object[1];
                args[0] = nsRootHost + ":" + nsRootPort;
                userLogger.warning("COM", (short) 1002, args);
            }
        } else {
            invalidateNameServerCache(); // cache could have stuff from old incarnation

            Object[] args = new Object[1];
	        args[0] = nsRootHost + ":" + nsRootPort;
            String msg = "Established communication with root " + args[0] + " " + _attachState.getAttachCount() + " times";
	    logger.info(msg);
	    userLogger.info("COM", (short) 1000, args);
            cbufLogger.userLog(msg);
        }
        // Without NS leasing nothing renews the bindings, so the attacher keeps running even after
        // a success.
        if (! attached || ! NSenableLeasing) {
            // doe.nameServer.attachPeriod must be defined, since it is unboxed; 0 or a negative
            // value disables periodic retries.
            int period = Integer.getInteger("doe.nameServer.attachPeriod").intValue();
            if (period > 0) {
                // start attacher
                attacher = new Periodic(new Attacher(this), period, ! attached);
                attacher.setName("DOE NS-Attacher");
                attacher.start();
            }
        }
    }
    
    // After detachFromRoot, reAttach, and initAttachToRoot
    void reAttach()
        throws DOE.DOEException {
        // Only a child can re-attach; the root throws.
        if (isRoot) {
             throw new DOE.DOEException("The root does not attach");
        }
        // In non-bulk mode the NS renewal manager is stopped and waited for before the detach.
        if(NSenableLeasing){ 
        if (! bulkLeaseRenewal) _NSleaseRenewMgr.stop(true);
        }
        detachFromRoot();

        // before initAttachToRoot (which invokes attachToRoot)
        // rebuild the NSLeaseRenewListener, because it's leases to the nscRoot are no longer valid
        // since we have detach, they cannot be cancelled
        if (NSenableLeasing) {
            DOE_LeaseRenewalManager mgr = new DOE_LeaseRenewalManager();
	        NSleaseRenewListener = new NSLeaseRenewListener(this, nsRootHost, nsRootPort);
    	    mgr.setDefaultListener(NSleaseRenewListener);
    	    _NSleaseRenewMgr = mgr;
        }
        
        // A fresh attach with the rebuilt renewal listener, possibly starting a new periodic
        // attacher.
        initAttachToRoot();
    }

    // ---- attach control
    synchronized void setAttachAuthorizationCallBack(DOE.AttachAuthorizationCallBack aacb) {
        // Installed callback is consulted by validateAttacher for every attaching child.
        this.aacb = aacb;
    }
    
    synchronized DOE.AttachAuthorizationCallBack getAttachAuthorizationCallBack() {
        return aacb;
    }

    // Validate children attaching
    synchronized boolean validateAttacher(String doeName, String rootContext, String contexts[], org.omg.CORBA.Object nc[], String nodeType)
    throws DOE.DOEException.AuthorizationDenied {
        // The black list is checked before the callback, so a listed id is refused even if the
        // callback would accept it.
        String id = doeName;
        if (AttachBlackList.contains(id)) {
            throw new DOE.DOEException.AuthorizationDenied(id + " is black listed");
        }
        // Without a callback every child that is not black-listed is accepted. With one, a refusal
        // arrives as an exception, so this method never returns false.
        if (aacb == null) return true;
	    // This call will throw an AuthorizationDenied if the DOE is not autorized
	    aacb.validate(rootContext, contexts, nodeType);
    	return true;
    }

    // return false to denote an error
    synchronized boolean detachFromRoot() {
        // The attacher is stopped first, so it cannot re-attach while or after detaching.
        if (attacher != null) {
            attacher.stop();
            attacher = null;
        }
        // Uses the full check, so a DOE whose bindings are already gone counts as detached.
        if (! isAttachedToRoot()) return true;

        // The renewal of the attach lease is cancelled before the detach call, so the lease is not
        // renewed while it is being released.
        if (NSenableLeasing) {
            // if a lease request was in progress at the time of detach, this could throw an exception
            NSleaseRenewMgr(attachInfo.doeName).cancel(attachInfo.attachLease);
            boolean f;
            // Detach mirrors the attach revision; r3 sends contexts with null object references
            // and an empty property list.
            switch (attachRev) {
                case 1: {
                    f = rootScope.detach_r1(nsRootContext, contexts, attachInfo.attachLease);
                    break;
                }
                case 2: {
                    f = rootScope.detach_r2(DOE_ID, nsRootContext, contexts, attachInfo.attachLease);
                    break;
                }
                case 3: {
                    Properties pin = new Properties();
                    NV[] nvl = ScopeServer.NVAssist.toNVL(pin);
                    NVListHolder pHolder = new NVListHolder();
                    Ctx[] ctxs = new Ctx[ contexts.length ];
                    for (int i = 0; i < ctxs.length; i++) ctxs[i] = new Ctx(contexts[i], null);
                    try {
                        f = rootScope.detach_r3(DOE_ID, nsRootContext, ctxs, attachInfo.attachLease, nvl, pHolder);
                    } catch (DetachException e) {
                        logger.warning("Detach from root exception: " + e.reason);
                        f = false;                     
                    }
                    break;
                }

                default: {
                    throw new IllegalAccessError("unknown attach rev: " + attachRev);
                }
                
            }
            // The cache is cleared and requestors rechecked whatever the detach result was; only a
            // confirmed detach marks the state as detached.
            invalidateNameServerCache();
            checkRequestorReachability();    
            if (f)
                setAttachState(false);
            return f;
        } else {
	    // Without NS leasing, each single-segment context is unbound from the root. NotFound is
	    // tolerated, while any other failure returns false with the state still attached.
	    for (int i=0; i < contexts.length; i++ ){
		if (contexts[i].indexOf("/") < 0) {
		    try{
			nscRoot.unbind(nsRootContext, contexts[i]);
		    if (logger.isLogEnabled(Level.Debug)) logger.debug(": detached " + contexts[i] + " from " + nsRootContext+"@"+nsRootIOR);
		    }catch (NotFound e){
			logger.error("Could not detach context "+contexts[i] + " from root : " + e);
		    }catch (Exception e) {
			logger.error("Could not detach context "+contexts[i] + " from root : " + e);
			return false;
		    } 
		}
	    }
	}
        setAttachState(false);
        return true;
    }

    /**
     * sets path[0] to be a relative scope string and returns the NamingServiceClient (local or root) 
     * appropriate for that scope string.
     **/
    NamingServiceClient findRelatedNamingService(String[] path) {
        // For example, on a child with root context "site", "/site/n1" becomes "n1" and the local
        // client is returned. A scope that is not local stays unchanged and goes to the root
        // client.
        String rPath = path[0];
	NamingServiceClient result = null;
        try { // can handle only local stuff
            // Only NotLocal and MountPointAccess choose the root; any other runtime exception
            // reaches the caller.
            rPath = toRelativeScope(path[0], false);
            result = nscLocal;
        } catch (DOE.DOEException.NotLocal ex) {
            // relativization fails for scopes that are not local; use the root
	    result = nscRoot;
        } catch (DOE.DOEException.MountPointAccess ex) {
            // trying to address a mount point not local
	    result = nscRoot;
        }
        path[0] = rPath;
	return result;
    }

    /**
     * Set through disconnected(boolean) by code outside this class.
     */
    private boolean disconnected = false; // true iff no communication with DOE

    /**
     * Synchronized on the core for writes only; the getter reads the field without locking.
     */
    synchronized void disconnected(boolean state) {
	disconnected = state;
    }

    boolean disconnected() { return disconnected; }

    /**
     * Cancels the attach lease directly through its operations object, bypassing the renewal
     * manager; an unknown lease only prints a stack trace.
     */
    void cancelNSLease() {
        try {
            attachInfo.attachLease.ops.cancel();
        } catch (UnknownLeaseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops renewing the attach lease without cancelling it, so the lease can run out on its own.
     */
    void stopRenewingNSLease() {
	if (NSenableLeasing) {
	    NSleaseRenewMgr(attachInfo.doeName).remove(attachInfo.attachLease);
	}
    }

    /**
     * Resumes unlimited renewal of the current attach lease through NSleaseRenewListener.
     */
    void startRenewingNSLease() {
	if (NSenableLeasing) {
	    NSleaseRenewMgr(attachInfo.doeName).renewUntil(attachInfo.attachLease, -1, NSleaseRenewListener, null);
	}
    }

    /**
     * In non-bulk mode the one shared manager is returned and remoteDOE is ignored; in bulk mode
     * the bulk manager gives one manager for each remote DOE.
     */
    DOE_LeaseManagerIf leaseMgr(String remoteDOE) {
	if (! bulkLeaseManagement) return _leaseMgr; // ok
	else return blm.getLeaseManager(remoteDOE);
    }

    /**
     * In bulk mode this returns the same per-DOE manager as leaseMgr, because both use blm.
     */
    DOE_LeaseManagerIf NSleaseMgr(String remoteDOE) {
	if (! bulkLeaseManagement) return _NSleaseMgr; // ok
	else return blm.getLeaseManager(remoteDOE);
    }

    /**
     * Uses the mode recorded by initLeaseRenewalManager.
     */
    DOE_LeaseRenewalManagerIf leaseRenewMgr(String remoteDOE) {
	if (! bulkLeaseRenewal) return _leaseRenewMgr; // ok
	else return blrm.getLeaseRenewalManager(remoteDOE);
    }

    DOE_LeaseRenewalManagerIf NSleaseRenewMgr(String remoteDOE) {
	if (! bulkLeaseRenewal) return _NSleaseRenewMgr; // ok
	else return blrm.getLeaseRenewalManager(remoteDOE);
    }

    /**
     * In bulk mode this and stopNSLeaseMgr both stop the same blm.
     */
    private void stopLeaseMgr(boolean waitForCompletion) {
        if (! bulkLeaseManagement) _leaseMgr.stop(waitForCompletion);
        else blm.stop(waitForCompletion);
    }

    private void stopLeaseRenewMgr(boolean waitForCompletion) {
	if (! bulkLeaseRenewal) _leaseRenewMgr.stop(waitForCompletion);
	else blrm.stop(waitForCompletion);
    }

    /**
     * In non-bulk mode this stops the NS manager created only when NS leasing is on.
     */
    private void stopNSLeaseMgr(boolean waitForCompletion) {
        if (! bulkLeaseManagement) _NSleaseMgr.stop(waitForCompletion);
        else blm.stop(waitForCompletion);
    }

    private void stopNSLeaseRenewMgr(boolean waitForCompletion) {
	if (! bulkLeaseRenewal) _NSleaseRenewMgr.stop(waitForCompletion);
	else blrm.stop(waitForCompletion);
    }

    /**
     * Black-listed ids are refused by validateAttacher until allowAttaching removes them.
     */
    void denyAttaching(String id) {
        AttachBlackList.add(id);
    }

    void allowAttaching(String id) {
        AttachBlackList.remove(id);
    }
    /**
     * Subscription leases are tracked only when leasing is enabled; otherwise false is returned
     * without changing anything.
     */
    boolean addClientSubscription(DOE.Subscription sub) {
	if (enableLeasing) {
	    return leaseRenewListener.add(sub);
	} else {
            return false;
        }
    }

    boolean removeClientSubscription(DOE.Subscription sub) {
	if (enableLeasing) {
	    return leaseRenewListener.remove(sub);
	} else {
            return false;
        }
    }

    void doeTracer(DOETracer doeTracer) {
        this.doeTracer = doeTracer;
    }
    
    DOETracer doeTracer() { return doeTracer; }
    
    /**
     * Delegates to the subscription type table.
     */
    void dumpSubscribers(PrintStream ps, boolean showSystemSubscribers) {
        subTypes.dump(ps, showSystemSubscribers);
    }

    /**
     * Lists every doe.* property and warns about keys missing from DOE.validOptionsSet, which
     * catches misspelled options.
     */
    private static void printOptions(PrintStream out) {
        Enumeration keys = DOE.propertyNames();
        while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();
            if (! key.startsWith("doe.")) continue;
            String value = DOE.getProperty(key);
            out.println("DOE property: " + key + " -> " + value);
            if (! DOE.validOptionsSet.contains(key)) {
                out.println("WARNING: Unknown DOE option: " + key + " (" + value + ")");
            }
        }
    }

    /**
     * Same scan as printOptions but into the log, at debug level when doe.logPropsAtDebug is set
     * and at info otherwise.
     */
    private void logOptions() {
        boolean debugLevel = Boolean.getBoolean("doe.logPropsAtDebug");
        Enumeration keys = DOE.propertyNames();
        while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();
            if (! key.startsWith("doe.")) continue;
            String value = DOE.getProperty(key);
            if (debugLevel) logger.debug("DOE property: " + key + " -> " + value);
            else            logger.info("DOE property: " + key + " -> " + value);
            if (! DOE.validOptionsSet.contains(key)) {
                logger.warning("Unknown DOE option: " + key + " (" + value + ")");
            }
        }
    }

    // executor
    long localUniqueId() { return localUniqueId++; }
    
    /**
     * Stays null unless doe.use_thread_pool was set, because only useThreadPoolNew assigns it.
     */
    Executor pool() { return pool; }
    
    boolean returnNoSubscriberRequests() { return returnNoSubscriberRequests; }

    boolean allowRemoteSubscription() { return allowRemoteSubscription; }

    /**
     * A single thread with a bounded queue, so notifications are published one at a time in
     * submission order. notifyQSize is static and is already set before any instance field
     * initializer runs.
     */
    private ThreadPool OMNotifyThreadPool =
        ThreadPool.newThreadPool("OMNotify", 1, 1, notifyQSize, Long.MAX_VALUE);

    /**
     * Publishes one event on the notify thread through a fresh client DOE on this core; an IO
     * failure is only logged.
     */
    private class OMNotifier implements Runnable {

        OMNotifier(DOE.Event event) {
            this.event = event;
        }
        
        public void run() {
            // In this case, DOE is used as a client
            // to publish the OMNotify event
            DOE doe = new DOE(DOE_Core.this, DOE_Core.this.DOE_ID);
            try {
                doe.publish(this.event);
            }catch(DOE.DOEException.IO e) {
                logger.warning("OMS.notify: " + e);
            }
        }

        private DOE.Event event;
    }

    /**
     * Waits up to notifyTimeout for space in the queue. It returns false on a timeout or an
     * interrupt, and the event is then dropped.
     */
    public boolean OMNotify(DOE.Event event) {
        try {
            boolean rc = OMNotifyThreadPool.execute(new OMNotifier(event), notifyTimeout);
            if (! rc) {
                logger.error("OMS.notify: timeout in notification handoff to threadpool (" + notifyTimeout + ")");
            }
            return rc;
        } catch (InterruptedException e) {
            logger.warning("OMS.notify: interruption in notification handoff to threadpool: " + e);
            return false;
        }
    }

    /**
     * Does nothing until notifyID is set. Otherwise an OMAttach request is wrapped in an
     * "om_attach" indication and published to notifyID as an "om_notify" event.
     */
    void notifyAttach(final String rootType, final String path) {
        if (notifyID == null) return;

        OMAttach.Request req = new OMAttach.Request();
        req.path = path;
        req.rootType = rootType;

        OMNotify.Indication indication = new OMNotify.Indication();
        indication.type = "om_attach";
        indication.request = req;
        DOE.Event event = new DOE.Event(notifyID, "om_notify", indication);
        OMNotify(event);
    }

    /**
     * Same path as notifyAttach with an "om_detach" indication carrying only the path.
     */
    void notifyDetach(final String path) {
        if (notifyID == null) return;

        OMDetach.Request req = new OMDetach.Request();
        req.path = path;

        OMNotify.Indication indication = new OMNotify.Indication();
        indication.type = "om_detach";
        indication.request = req;
        DOE.Event event = new DOE.Event(notifyID, "om_notify", indication);
        OMNotify(event);
    }

    /**
     * Does nothing until localAttachNotifyID is set; attachToRoot calls it after the attach state
     * is already updated.
     */
    void notifyLocalAttach(final boolean attached) {
        if (localAttachNotifyID == null) return; // [could log]

        OMLocalAttachNotify.Indication indication = new OMLocalAttachNotify.Indication();
        indication.attached = attached;
        DOE.Event event = new DOE.Event(localAttachNotifyID, "om_local_attach_notify", indication);
        OMNotify(event);
    }

    /**
     * Returns the number of requestors found unreachable and warns when there are any.
     */
    int checkRequestorReachability() {
        int cnt = requestorSubscriber.checkReachablity();
        if (cnt > 0)
            logger.warning("DOE " + cnt + " Requestors preempted");
        return cnt;
    }


/* --- TSDStack -----------------------------------------------------------------*/
    // simple ThreadLocal wrapper for a stack
	// TSD stands for Thread Specific Data
     static class TSDStack {  
	    /**
	     * initialValue gives each thread its own empty Stack the first time that thread uses it.
	     */
	    private ThreadLocal stack = new ThreadLocal() {
	    protected synchronized Object initialValue() {
		return new Stack();
	    }
	};

	void push(Object item) {
	    ((Stack)stack.get()).push(item);
	}

	/**
	 * Returns null on an empty stack instead of throwing, unlike pop.
	 */
	Object peek() {
	    if (empty()) { return null; }
	    return ((Stack)stack.get()).peek();
	}

	/**
	 * Throws EmptyStackException when this thread's stack is empty.
	 */
	Object pop() {
	    return ((Stack)stack.get()).pop();
	}

	boolean empty() {
	    return ((Stack)stack.get()).empty();
	}

    }

/* --- ListenerFrame -------------------------------------------------------------*/

    static class ListenerFrame {
        final String flowId;
        final int hopCount;

        /**
         * A frame needs a flow id; the hop count is stored without checks.
         */
        ListenerFrame(String flowId, int hopCount) {
            if (flowId == null) throw new IllegalArgumentException("ListenerFrame cannot have null flowId");
            this.flowId = flowId;
            this.hopCount = hopCount;
        }
    }

/* --- ListenerStack ------------------------------------------------------------*/

    static class ListenerStack {
        /**
         * Read once when the class is loaded, so changing the property later has no effect.
         */
        private static boolean flowIdSanityCheck = DOE.getBooleanProperty("doe.flowID.sanityCheck");
        
        /**
         * With the sanity check on, frames pushed onto a non-empty stack must share the top
         * frame's flow id. For example, top "f1" and new "f2" throw IllegalStateException.
         */
        static void push(ListenerFrame frame) {
            if (flowIdSanityCheck) {
                if (frame == null || frame.flowId == null)
                    throw new IllegalArgumentException("frames and/or flowIDs cannot be null");
                if (! empty()) { // pushing onto at least one frame; flowIds must match
                    if (! peek().flowId.equals(frame.flowId))
                        throw new IllegalStateException("flowID mismatch: " + peek().flowId + " " + frame.flowId);
                }
            }
            stack.push(frame);
        }

        static ListenerFrame peek() {
            if (empty()) return null;
            return (ListenerFrame) stack.peek();
        }

        /**
         * Popping an empty stack prints the trace and rethrows, so unbalanced pops are visible in
         * the logs.
         */
        static ListenerFrame pop() {
            try {
            return (ListenerFrame) stack.pop();
            }catch (EmptyStackException e) {
                e.printStackTrace();
                throw e;
            }
        }

        static boolean empty() {
            return stack.empty();
        }
        
        private static TSDStack stack =  new TSDStack();
    }

/* --- FlowIDStack --------------------------------------------------------------*/

    // this duplicates ListenerStack; they can be collapsed
    static class FlowIDStack {
        /**
         * Separate thread-local stack from ListenerStack, with the same check read once at class
         * load.
         */
        private static boolean flowIdSanityCheck = DOE.getBooleanProperty("doe.flowID.sanityCheck");
        
        /**
         * Same flow-id rule as ListenerStack.push, applied to plain strings.
         */
        static void push(String flowID) {
            if (flowIdSanityCheck) {
                if (flowID == null)
                    throw new IllegalArgumentException("flowIDs cannot be null");
                if (! empty()) { // pushing onto at least one frame; flowIds must match
                    if (! peek().equals(flowID))
                        throw new IllegalStateException("flowID mismatch: " + peek() + " " + flowID);
                }
            }
            stack.push(flowID);
        }

        static String peek() {
            if (empty()) return null;
            return (String) stack.peek();
        }

        static String pop() {
            return (String) stack.pop();
        }

        static boolean empty() {
            return stack.empty();
        }
        
        private static TSDStack stack =  new TSDStack();
    }
    
/* --- SInk ---------------------------------------------------------------------*/

    class Sink implements DOE.EventListener {

        /**
         * Subscribes at "<doe name>/%Sink" for type "sink", so other DOEs can send test payloads
         * here.
         */
        public Sink(DOE doe) throws DOE.DOEException.IO, DOE.DOEException.InvalidID {
            this.doe = doe;
            doe.subscribe(doe.name() + "/" + NM, Sink.TYPE, this);
        }
        
        public final static String NM = "%Sink";
        private static final String TYPE = "sink";

        // returns ms taken to publish
        public long send(String doeName, int bytes)
            throws DOE_Scope.NotFoundException,
                   DOE_Scope.InvalidNameException,
                   DOE_Scope.CannotProceedException,
                   DOE_Scope.CouldNotCreateException,
                   DOE_Scope.NotReachableException,
                   IOException {

            // A negative size is clamped to 0, which sends an empty payload.
            if (bytes < 0) bytes = 0;

            String id = doeName + "/" + Sink.NM;
            try {
                DOE_Scope scope = DOE_Scope.getScope(doe, id, false);
                byte[] buf;
                try {
                    // The buffer is zero-filled; a failed allocation becomes an IOException rather
                    // than an Error.
                    buf = new byte[bytes];
                } catch (OutOfMemoryError e) {
                    throw new IOException("Out of Memory - cannot allocate " + bytes + " bytes");
                }
                DOE.Event event = new DOE.Event(id, Sink.TYPE, buf);
                // Only the publish call is timed, in wall-clock milliseconds, not the buffer
                // allocation or the scope lookup.
                long t0 = System.currentTimeMillis();
                scope.publish(event);
                long t1 = System.currentTimeMillis();
                return t1 - t0;
            } catch (org.omg.CORBA.SystemException ex) {
                throw new IOException("CORBA exception: " + ex.getMessage() + " (" + ex + ")");
            }
            
        }
    
        /**
         * Logs only the payload size, and assumes the payload is a byte array.
         */
        public void call(DOE.Event event) {
            byte[] payload = (byte[]) event.payload();
            logger.info("Sink Event received: " + payload.length + " bytes");
        }
        
        private DOE doe;
    }

/* --- CorbaKeepAlive -----------------------------------------------------------*/

    private class CorbaKeepAlive {
        /**
         * The root listens for keep-alive events, and a child with a positive interval starts a
         * publishing thread. A child with interval 0 or less does neither.
         */
        CorbaKeepAlive(int interval) throws DOE.DOEException.IO, DOE.DOEException.InvalidID {
            doe = new DOE(DOE_Core.this, DOE_ID + "/" + "corbaKeepAlive");
            if (doe.doeCore.isRoot())
                rootProc();
            else if (interval > 0)
                kidProc(interval);
        }

        /**
         * Each keep-alive event carries the sender's id, and the root pings that id back. Failures
         * are only logged.
         */
        private void rootProc() throws DOE.DOEException.IO, DOE.DOEException.InvalidID {
            DOE.EventListener l = new DOE.EventListener() {
                            public void call(DOE.Event event) {
                            String kid = (String) event.payload();
                            try {
                                    doe.logger().debug("CorbaKeepAlive ping: " + kid);
                                if (! doe.ping(kid)) {
                                        doe.logger().warning("CorbaKeepAlive: ping \"" + kid + "\": false");
                                }
                            } catch (Exception e) {
                                    doe.logger().warning("CorbaKeepAlive: ping \"" + kid + "\": " + e.getMessage());
                            }
                        }
                    };
            sub = doe.subscribe("/", "$keepAlive", l);
        }

        private void kidProc(int interval) {
            final String id = doe.id();
            // Seconds become milliseconds, so 30 gives 30000.
            final long msecs = interval * 1000;
            t = new Thread() {
                        public void run() {
                            while (true) {
                                // An interrupt during sleep clears the flag, so interrupt() sets
                                // it again and the isInterrupted check below ends the loop.
                                try {Thread.sleep(msecs);} catch (InterruptedException e) { interrupt(); }
                                if (isInterrupted()) {
                                        doe.logger().info("CorbaKeepAlive: thread exit");
                                    break;
                                }
                                try {
                                    doe.logger().debug("CorbaKeepAlive publish: (" + id + ")");
                                    // The event is published only when "/" is reachable; a result
                                    // below 1 is only debug-logged.
                                    if (doe.isScopeReachable("/") && doe.publish("/", "$keepAlive", id) < 1) {
                                            doe.logger().debug("CorbaKeepAlive: publish: 0");
                                    }
                                } catch (DOE.DOEException.IO e) {
                                        doe.logger().debug("CorbaKeepAlive: publish: " + e.getMessage());
                                }
                            }
                    }
                };
            t.setName(doe.name() + "/" + "corbaKeepAlive");
            t.start();
        }


        /**
         * Only the child thread is stopped; the root's subscription is left in place.
         */
        void stop() {
            if (t != null) t.interrupt();
        }

        private Thread t;
        private DOE doe;
        private DOE.Subscription sub;
    }
    
/* --- --------------------------------------------------------------------------*/

    ListenerStack getListenerStack() { return listenerStack; }
    /**
     * The naming server host is the ORB host.
     */
    private String nsHost() { return orbHost; }
    DOE_Requestor.RequestorSubscriber getRequestorSubscriber() { return requestorSubscriber; }

    /**
     * These counters come from AttachState and are maintained by setAttachState and attachToRoot.
     */
    long getAttachCount() { return _attachState.getAttachCount(); }
    long getAttachAttempts() { return _attachState.getAttachAttempts(); }
    long getAttachTime() { return _attachState.getAttachTime(); }
    long getDetachTime() { return _attachState.getDetachTime(); }

/*--Class NSEntry-----------------------------------------------------------------------------*/

    Map getNSMap() { return NSMap; }

    /**Entry in NameServer Map**/
    class NSEntry {
        /**
         * Cookie supplied by the attaching child's lease manager, stored with the time the entry
         * was added.
         */
        Object cookie; // ns lease cookie
        long time; // population time
        NSEntry(Object cookie, long time) {
            this.cookie = cookie;
            this.time = time;
        }
    }

/* --- Fields ------------------------------------------------------------------------------- */

    boolean use_ssl() { return isSSLEnabled(); }

    /**
     * The system property is read on every call, so enableSSL changes the result for every core in
     * the JVM.
     */
    static boolean isSSLEnabled() { return Boolean.getBoolean("doe.use_ssl"); }

    static boolean ignoreRootSSL() { return Boolean.getBoolean("doe.ssl.ignoreRoot"); }

    static void enableSSL(boolean enable) { System.setProperty("doe.use_ssl", "" + enable); }

    /**
     * Read once at class load from DOE properties.
     */
    private static final boolean optimizeLocalPublish = DOE.getBooleanProperty("doe.optimize.localPublish");

	/**
	 * Both optimisations are fixed at class load; they decide whether resolve uses the cache and
	 * whether the local naming service is tried first.
	 */
	private static final boolean useNameServerCache = DOE.getBooleanProperty("doe.optimize.nameServerCache");
    private static final boolean useLocalNameServer = DOE.getBooleanProperty("doe.optimize.localNameServer");

    /**
     * Every accessor locks the state object, so a reader never sees half of an update.
     */
    private final static class AttachState {
        private boolean _isAttached = false;
        private long _attachCount = 0;
        private long _attachTime;
        private long _detachTime;
        private long _attachAttempts;

        public synchronized long incrAttachCount() { return ++_attachCount; }

        public synchronized long incrAttachAttempts() { return ++_attachAttempts; }

        public synchronized boolean isAttached() { return _isAttached; }
        public synchronized void setAttached(boolean b) { _isAttached = b; }

        public synchronized long getAttachAttempts() { return _attachAttempts; }
        public synchronized long getAttachTime() { return _attachTime; }
        public synchronized long getDetachTime() { return _detachTime; }

        public synchronized void setAttachAttempts(long l) { _attachAttempts = l; }
        public synchronized void setAttachTime(long l) { _attachTime = l; }
        public synchronized void setDetachTime(long l) { _detachTime = l; }

        public synchronized long getAttachCount() { return _attachCount; }
        public synchronized void set_attachCount(long l) { _attachCount = l; }

        /**
         * Setting the state it already has does nothing, so the attach count counts transitions.
         * For example, attach, attach and detach count 1 attach. Detaching records the time and
         * resets the attempt counter.
         */
        public synchronized void setState(boolean attached) {
            if ((attached && isAttached()) || (! attached && ! isAttached())) return;
            if (attached) {
                setAttached(true);
                setAttachTime(System.currentTimeMillis());
                incrAttachCount();
            } else {
                setAttached(false);
                setDetachTime(System.currentTimeMillis());
                setAttachAttempts(0);
            }
        }

    }
    
    /**
     * Entry point for attach state changes; repeated calls with the same value are ignored.
     */
    void setAttachState(boolean attached) {_attachState.setState(attached);}

	/**
	 * Keys are wrapped as CIPString, so stores and lookups must both go through these two methods.
	 */
	ScopeServer scope(String name) {
		return (ScopeServer) scopeMap.get(new CIPString(name));
	}

	void scope(String name, ScopeServer server) {
		scopeMap.put(new CIPString(name), server);
	}

    private Map scopeMap = Collections.synchronizedMap(new HashMap());
    /**
     * Starts at 2 and is replaced by the root's reported revision, or the property override, at
     * each attach.
     */
    private int attachRev = 2;  // legacy: 2   current: 3
    private ListenerStack listenerStack = new ListenerStack();
    private DOE.AttachAuthorizationCallBack aacb = null;
    /**
     * Null means OM attach and detach notifications are not sent.
     */
    String notifyID = null;
    String localAttachNotifyID = null;
    /**
     * The configured doe.host, or null when the system default host is used.
     */
    final String orbHost;
    private CallBackServer verifyCBS = null;
    private Scope rootScope;
    private AttachInfo attachInfo;
    private String attachDOE;
    private boolean returnNoSubscriberRequests = true;
    /**
     * Replaced in the constructor by doe.verifyAttacher, which defaults to false.
     */
    private boolean verifyAttacher = true;
    private boolean useOBNaming = false;
    /**
     * Read when each core is created; when true, isScopeReachable answers true for everything.
     */
    boolean reachabilityDisable = Boolean.getBoolean("doe.reachability.disable");
    private Executor pool = null;
    private DOE_Sysctrl.Server sysctrl;
    Sink sink;
    private DOE_Requestor.RequestorSubscriber requestorSubscriber;
    private DOE_ThreadFactory threadFactory;
    private CorbaKeepAlive corbaKeepAlive ;

    private long localUniqueId = 0;
    final String DOE_ID;
    final AttachState _attachState = new AttachState();
    /**
     * Null on a child until attachToRoot creates it, and the same object as nscLocal on the root.
     */
    NamingServiceClient nscRoot;
    final NamingServiceClient nscLocal;
    final NamingServiceServer ns;
    final String nsIOR;
    /**
     * Null on the root; on a child it is computed from the configured root host and port.
     */
    String nsRootIOR;
    final OrbManager orbMgr;
    final boolean useListenerDefaultServant;
    final boolean useScopeDefaultServant;
    /**
     * Context name to the lease of the child that owns it, written by addLease.
     */
    private Hashtable leaseMap = new Hashtable();
    /**
     * Shared by every core in the JVM.
     */
    static final RoutingTable routingTable = new RoutingTable();
    /**
     * Synchronized set of DOE ids refused by validateAttacher.
     */
    private Set AttachBlackList = Collections.synchronizedSet(new HashSet());
    /**
     * Child DOE name to NSEntry, added on attach and removed by removeFromNameServer.
     */
    private Map NSMap = Collections.synchronizedMap(new HashMap());
    /**
     * Defaults give an unbounded hand-off wait and a queue of 100 for the notify pool.
     */
    private static long notifyTimeout = Long.getLong("doe.notify.timeout", Long.MAX_VALUE).longValue();
    private static int notifyQSize = Integer.getInteger("doe.notify.qsize", 100).intValue();
    // allow to override any request timeouts
    static final int requestTimeoutOverride 	 = Integer.getInteger("doe.requestTimeoutOverride", 0).intValue();
	/**
	 * Both overrides default to 0 and are read once when the class is loaded.
	 */
	static final int requestMinTimeoutOverride  = Integer.getInteger("doe.requestMinTimeoutOverride", 0).intValue();

    /**
     * Raw mount-point strings from configuration; addToNameServer compares against these.
     */
    private final String[] mountPoints;
    private final String[] contexts;
    /**
     * Root connection settings; the constructor clears the context and host on the root.
     */
    private String nsRootContext;
    private String nsRootHost;
    private int nsRootPort;
    /**
     * Derived from nsRootPort == 0 and fixed for the life of the core.
     */
    private boolean isRoot;
    final DOE.ObjectManager objectManager;
    private Periodic attacher = null;
    final boolean disableRelativeScopes;
    private final boolean allowNodeCreationInRoot;
    private final boolean allowRemoteSubscription;
    private final boolean invalidateCacheOnAttach;

    /**
     * Relative contexts created through addScopeCtxToNS.
     */
    private Map ctxMap = Collections.synchronizedMap(new HashMap());
    /**
     * Scope name to relative context, consulted by checkMountPoints; entries are never removed.
     */
    private Map myScopes = Collections.synchronizedMap(new HashMap());
    /**
     * Absolute forms of the mount points and prefixes built by createTopLevelScopes.
     */
    private final ArrayList pathMountPoints;
    private final ArrayList pathPrefixes;
    final NameServerCache nameServerCache = new NameServerCache();
    /**
     * Unbounded synchronized map from absolute scope name to resolved reference; entries leave
     * only through the invalidate methods.
     */
    class NameServerCache {
        void put(String name, Scope scope) { map.put(name, scope); }
        Scope get(String name) { return (Scope) map.get(name); }
        boolean remove(String name) { return map.remove(name) != null; }
        int size() { return map.size(); }
        void clear() { map.clear(); }
        
        private Map map = Collections.synchronizedMap(new HashMap());
    }
    DOETracer doeTracer;
    final CircularBuffer cbuf;
    final int cbufSize;
    final CBufLogger cbufLogger;
    /**
     * False until enableRemoteAccess, which gates attachToRoot.
     */
    boolean allowAttachToRoot;
    boolean NSenableLeasing ;
    boolean FCFSAttach ; 
    Stats stats = new Stats();
    boolean enableLeasing;
    boolean enableLocalLeasing;
    /**
     * Not final because initLeaseRenewalManager records the mode it built.
     */
    private boolean bulkLeaseRenewal;
    private final boolean bulkLeaseManagement;
    /**
     * Bulk managers exist only in bulk mode; the underscored fields hold the shared managers
     * otherwise.
     */
    DOE_BulkLeaseRenewalManager blrm;
    DOE_LeaseRenewalManagerIf _leaseRenewMgr;
    LeaseRenewListener leaseRenewListener;
    DOE_BulkLeaseManager blm;
    DOE_LeaseManagerIf _leaseMgr;
    DOE_LeaseListener leaseManageListener;
    private String loggerId;
    final Logger logger;
    final UserLoggingService userLogger;
    private DOE_LeaseRenewalManagerIf _NSleaseRenewMgr;
    NSLeaseRenewListener NSleaseRenewListener;
    DOE_LeaseManagerIf _NSleaseMgr;
    NSLeaseManageListener NSleaseManageListener;
    SubTypes subTypes = new SubTypes();
    
    /**
     * Synchronized map created in the constructor.
     */
    final Map scopeServerMap;
    /**
     * Always null here, since the constructor never builds the callback map.
     */
    final Map CallBackServerMap;
}
