package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.exception.DcmException;
import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.log.UserLoggingService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLSocketFactory;

import org.apache.oro.text.perl.Perl5Util;
import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSIENT;

public class DOE
  {

    public static class DOEException extends DcmException
      {
        public DOEException(String msg)
          {
            super (msg);
          }

        public DOEException(String msg, Throwable ex)
          {
            super (msg, ex);
          }

        public static class InvalidID extends DOEException
          {
            public InvalidID(String msg)
              {
                super (msg);
              }
          }

        public static class IO extends DOEException
          {
            public IO(String msg)
              {
                super (msg);
              }
          }

        public static class NotReachable extends IO
          {
            public NotReachable(String msg)
              {
                super (msg);
              }
          }

        public static class NoDefaultName extends DOEException
          {
            public NoDefaultName(String msg)
              {
                super (msg);
              }
          }

        public static class AlreadyExists extends DOEException
          {
            public AlreadyExists(String msg)
              {
                super (msg);
              }
          }

        public static class InitializationFailure extends DOEException
          {
            public InitializationFailure(String msg)
              {
                super (msg);
              }

            public InitializationFailure(String msg, Throwable ex)
              {
                super (msg, ex);
              }
          }

        public static class NotFound extends DOEException
          {
            public NotFound(String msg)
              {
                super (msg);
              }
          }

        public static class WrongDOE extends DOEException
          {
            public WrongDOE(String msg)
              {
                super (msg);
              }
          }

        public static class MountPointAccess extends DOEException
          {
            public MountPointAccess(String msg)
              {
                super (msg);
              }
          }

        public static class IllegalStateException extends DOEException
          {
            public IllegalStateException(String msg)
              {
                super (msg);
              }
          }

        public static class NotLocal extends DOEException
          {
            public NotLocal(String msg)
              {
                super (msg);
              }
          }

        public static class CannotProceed extends DOEException
          {
            public CannotProceed(String msg)
              {
                super (msg);
              }
          }

        public static class AuthorizationDenied extends DOEException
          {
            public AuthorizationDenied(String reason)
              {
                super (reason);
              }
          }
      }

    public static class WrongClassException extends Exception
      {
        public WrongClassException(String msg)
          {
            super (msg);
          }
      }

    public interface EventListener extends DOE_EventListener
      {
      }

    public interface AttachAuthorizationCallBack
      {
        void validate(String clientID, String[] contexts, String reason) throws DOEException.AuthorizationDenied;
      }

    private static final String[] validOptionsArray =
      { "doe.optimize.localPublish", "doe.optimize.localDispatch", "doe.optimize.nameServerCache",
          "doe.optimize.localNameServer", "doe.requestTimeoutOverride", "doe.requestMinTimeoutOverride",
          "doe.corba.requestTimeout", "doe.corba.connectTimeout", "doe.corba.bidirGIOP", "doe.corba.orb",
          "doe.corba.orb.checkPortUsage", "doe.corba.idleTimeout.client", "doe.corba.idleTimeout.server",
          "doe.corba.keepAlive", "doe.host.noBind", "doe.routingTable.noHostDefault", "doe.routingTable.default",
          "doe.nameServer.attachPeriod", "doe.nameServer.nonRoot.advertise", "doe.IORXfer.useOldProtocol",
          "doe.IORXfer.Advertiser.udp.accept", "doe.IORXfer.Reader.udp.force", "doe.IORXfer.Reader.udp.timeout",
          "doe.IORXfer.Reader.tcp.ssl.disable", "doe.IORXfer.Reader.tcp.timeout", "doe.IORXfer.Reader.tcp.noDelay",
          "doe.IORXfer.Advertiser.tcp.timeout", "doe.IORXfer.Advertiser.tcp.noDelay",
          "doe.IORXfer.Advertiser.tcp.linger", "doe.IORXfer.Advertiser.tcp.accept.timeout",
          "doe.IORXfer.Advertiser.tcp.accept.backlog", "doe.allowNodeCreationInRoot", "doe.name",
          "doe.attach.active.rev", "doe.enableLeasing", "doe.enableLocalLeasing", "doe.leaseDuration",
          "doe.renewDurationFactor", "doe.renewDurationOffset", "doe.lease.renewal.bulk.enable",
          "doe.lease.renewal.bulk.maxFailures", "doe.lease.management.bulk.enable", "doe.resubscribeInterval",
          "doe.DOETrace", "doe.use_thread_pool", "doe.use_old_thread_pool", "doe.verbose", "doe.print",
          "doe.poolKeepAlive", "doe.poolMinSize", "doe.poolMaxSize", "doe.poolQueueSize", "doe.poolBlockedPolicy",
          "doe.poolLogDiscardsOnConsole", "doe.sequentialDispatch", "doe.ssl_keyFile", "doe.ssl_certificateFile",
          "doe.ssl_passPhrase", "doe.ssl_CAFile", "doe.use_ssl", "doe.ssl.ignoreRoot", "doe.ssl.keyStore",
          "doe.ssl.keyStorePassword", "doe.ssl.trustStore", "doe.ssl.trustStorePassword", "doe.ssl.auto",
          "doe.ssl.negotiateTLS", "doe.ssl.requireClientAuth", "doe.ssl.cipher.server.index",
          "doe.ssl.cipher.client.index", "doe.ssl.cipher.server.suites", "doe.ssl.cipher.client.suites",
          "doe.NSenableLeasing", "doe.FCFSAttach", "doe.returnNoSubscriberRequests", "doe.disableRelativeScopes",
          "doe.enableOrbDestroy", "doe.useListenerDefaultServant", "doe.useScopeDefaultServant", "doe.logLevel",
          "doe.loggerId", "doe.allowRemoteSubscription", "doe.invalidateCacheOnAttach", "doe.useOBNaming",
          "doe.verifyAttacher", "doe.startWithRemoteAccessEnabled", "doe.giveupNSOnTransient", "doe.sslDebug",
          "doe.caseSensitive", "doe.reachability.disable", "doe.cbuf.size", "doe.cbuf.level", "doe.flowID.sanityCheck",
          "doe.notify.timeout", "doe.notify.qsize", "doe.laxCreateLocal", "doe.om.dummyObjectEquivalentToNull",
          "doe.proxy.autoStart", "doe.proxy.port", "doe.proxy.omid" };

    final static HashSet validOptionsSet = new HashSet (Arrays.asList (validOptionsArray));

    private final String clientID;
    final DOE_Core doeCore;

    static
      {
        initSysProp("doe.optimize.localPublish", "true");
        initSysProp("doe.optimize.localDispatch", "true");
        initSysProp("doe.optimize.nameServerCache", "true");
        initSysProp("doe.optimize.localNameServer", "true");
        initSysProp("doe.notify.timeout", "" + (5 * 1000)); // 5 secs
        initSysProp("doe.notify.qsize", "100");
        initSysProp("doe.requestTimeoutOverride", "0");
        initSysProp("doe.requestMinTimeoutOverride", "0");
        initSysProp("doe.corba.requestTimeout", "" + (90 * 1000));   // 90 seconds
        initSysProp("doe.corba.connectTimeout", "" + (40 * 1000));   // 40 seconds
        initSysProp("doe.corba.bidirGIOP", "true");
        initSysProp("doe.corba.orb", "jacorb");
        initSysProp("doe.corba.orb.checkPortUsage", "true");
        initSysProp("doe.corba.idleTimeout.client", "90");
        initSysProp("doe.corba.idleTimeout.server", "90");
        initSysProp("doe.corba.keepAlive", "0");
        initSysProp("doe.host.noBind", "true");
        initSysProp("doe.routingTable.noHostDefault", "false");
        initSysProp("doe.nameServer.attachPeriod", "30");
        initSysProp("doe.allowNodeCreationInRoot", "true");
        initSysProp("doe.enableLeasing", "true");
        initSysProp("doe.enableLocalLeasing", "false");
        initSysProp("doe.lease.renewal.bulk.enable", "true");
        initSysProp("doe.lease.renewal.bulk.maxFailures", "1");
        initSysProp("doe.lease.management.bulk.enable", "true");
        initSysProp("doe.leaseDuration", "120");            // in seconds
        initSysProp("doe.renewDurationFactor", "0.25");
        initSysProp("doe.renewDurationOffset", "0");      // in seconds
        initSysProp("doe.resubscribeInterval", "60");
        initSysProp("doe.use_thread_pool", "true");
        initSysProp("doe.use_old_thread_pool", "false");
        initSysProp("doe.sequentialDispatch", "false");
        initSysProp("doe.verbose", "0");
        initSysProp("doe.print", "0");
        initSysProp("doe.poolKeepAlive", "" + (60 * 1000)); // 60 seconds
        initSysProp("doe.poolMinSize", "3");
        initSysProp("doe.poolMaxSize", "50");
        initSysProp("doe.poolQueueSize", "10");
        initSysProp("doe.poolBlockedPolicy", "waitWhenBlocked");
        initSysProp("doe.poolLogDiscardsOnConsole", "false");
        // SSL
        initSysProp("doe.ssl.keyStore", "conf/doe/doe-keyStore");
        initSysProp("doe.ssl.trustStore", "conf/doe/doe-trustStore");
        initSysProp("doe.ssl.keyStorePassword", "password");
        initSysProp("doe.ssl.trustStorePassword", "password");
        initSysProp("doe.ssl_keyFile", "server.pem");
        initSysProp("doe.ssl_CAFile", "root.pem");
        initSysProp("doe.ssl_certificateFile", "server.pem");
        initSysProp("doe.ssl_passPhrase", "password");

        initSysProp("doe.use_ssl", "false");
        initSysProp("doe.ssl.auto", "true");
        initSysProp("doe.ssl.negotiateTLS", "true");
        initSysProp("doe.ssl.requireClientAuth", "false");
        initSysProp("doe.ssl.ignoreRoot", "false");
        initSysProp("doe.NSenableLeasing", "true");
        initSysProp("doe.FCFSAttach", "false");
        initSysProp("doe.returnNoSubscriberRequests", "true");
        initSysProp("doe.disableRelativeScopes", "true");
        initSysProp("doe.enableOrbDestroy", "true");
        initSysProp("doe.useListenerDefaultServant", "true");
        initSysProp("doe.useScopeDefaultServant", "true");
        initSysProp("doe.logLevel", -1 + ""); // -1 => leave log level unchanged
        initSysProp("doe.allowRemoteSubscription", "true");
        initSysProp("doe.invalidateCacheOnAttach", "true");
        initSysProp("doe.useOBNaming", "false");
        initSysProp("doe.verifyAttacher", "true");
        initSysProp("doe.startWithRemoteAccessEnabled", "false");
        initSysProp("doe.giveupNSOnTransient", "true");
        initSysProp("doe.sslDebug", "0");
        initSysProp("doe.caseSensitive", "false");
        initSysProp("doe.reachability.disable", "false");
        initSysProp("doe.flowID.sanityCheck", "true");
        initSysProp("doe.laxCreateLocal", "false");
        initSysProp("doe.om.dummyObjectEquivalentToNull", "false");
        initSysProp("doe.proxy.autoStart", "false");
        initSysProp("doe.proxy.port", "0");
        initSysProp("doe.proxy.omid", "/sys/om");
        initSysProp("doe.nameServer.nonRoot.advertise", "true");
        initSysProp("doe.IORXfer.useOldProtocol", "false");
        initSysProp("doe.IORXfer.Advertiser.udp.accept", "true");
        initSysProp("doe.IORXfer.Reader.udp.force", "false");
        // TCP connection settings
        initSysProp("doe.IORXfer.Reader.tcp.ssl.disable", "false");
        initSysProp("doe.IORXfer.Reader.tcp.timeout", "" + (30 * 1000)); // 30 seconds
        initSysProp("doe.IORXfer.Reader.tcp.noDelay", "true");
        initSysProp("doe.IORXfer.Advertiser.tcp.timeout", "" + (10 * 1000)); // 10 seconds
        initSysProp("doe.IORXfer.Advertiser.tcp.noDelay", "true");
        initSysProp("doe.IORXfer.Advertiser.tcp.linger", "-1"); // -1 turns this off
        initSysProp("doe.IORXfer.Advertiser.tcp.accept.timeout", "" + (30 * 1000)); // 30 seconds
        initSysProp("doe.IORXfer.Advertiser.tcp.accept.backlog", "5");
        // Circular Buffer Init
        initSysProp("doe.cbuf.size", "1000");
        initSysProp("doe.cbuf.level", "user");
        int level = Integer.getInteger("doe.logLevel");
        if (level >= 0)
            Logger.getLogger("DOE").setLogLevel(Level.getLevelByValue(level));
        DOE_Lease.defaultDuration(Integer.getInteger("doe.leaseDuration") * 1000);
        DOE_Lease.renewDurationFactor(Double.parseDouble(System.getProperty("doe.renewDurationFactor")));
        DOE_Lease.renewDurationOffset(Integer.getInteger("doe.renewDurationOffset") * 1000);
        NamingServiceFactory.giveupOnTransient(Boolean.getBoolean("doe.giveupNSOnTransient"));
        String loggerId = System.getProperty("doe.loggerId");
        String leaseId = (loggerId == null) ? "Lease" : loggerId + "/Lease";
        DOE_Lease.defaultLoggerId(leaseId);
        String NSId = (loggerId == null) ? "NamingService" : loggerId + "/NamingService";
        NamingServiceFactory.defaultLoggerId(NSId);
        CIPString.setCaseSensitivity(Boolean.getBoolean("doe.caseSensitive"));
        // if specified, add default route
        String doeHost = System.getProperty("doe.host");
        if (doeHost != null && !Boolean.getBoolean("doe.routingTable.noHostDefault"))
          {
            try
              {
                DOE_Core.routingTable.addRoute("0.0.0.0", doeHost, true);
              }
            catch (UnknownHostException ex)
              {
                throw new InternalError("Invalid doe.host: " + ex.getMessage());
              }
          }
        String defaultRoute = System.getProperty("doe.routingTable.default");
        if (defaultRoute != null)
          {
            try
              {
                DOE_Core.routingTable.addRoute("0.0.0.0", defaultRoute);
              }
            catch (UnknownHostException ex)
              {
                throw new InternalError("Invalid default route: " + ex.getMessage());
              }
          }
        // find any routing tables
        String[] keys = System.getProperties ().keySet ().toArray (new String[0]);
        String prefix = "doe.routingTable.add.";
        for (int i = 0; i < keys.length; i++)
          {
            if (keys[i].startsWith(prefix))
              {
                String dst = keys[i].substring(prefix.length());
                String route = System.getProperty (keys[i]);
                try
                  {
                    DOE_Core.routingTable.addRoute (dst, route);
                  }
                catch (UnknownHostException e)
                  {
                    System.err.println ("Cannot add DOE route \"" + dst + " -> " + route + "\" - " + e.getMessage());
                    e.printStackTrace ();
                  }
              }
          }
        checkSanity();
        verbose = Integer.getInteger("doe.verbose");
        print = Integer.getInteger("doe.print");
      }

    // This version of the constructor attempts to create the DOE_Core
    // object.
    private DOE(String DOE_ID, String clientID) throws DOEException.InitializationFailure
      {
        this.clientID = clientID;
        doeCore = DOE_Core.getDOE_Core(DOE_ID);
        doeCore.doeTracer.getDOETrace(clientID);
      }

    private DOE(String DOE_ID, String clientID, boolean noCreate) throws DOEException.NotFound,
        DOEException.InitializationFailure
      {
        this.clientID = clientID;
        if (!noCreate)
          {
            doeCore = DOE_Core.getDOE_Core (DOE_ID);
          }
        else
          {
            doeCore = DOE_Core.get(DOE_ID);
          }
        doeCore.doeTracer.getDOETrace (clientID);
      }

    public static DOE getDOE(String DOE_ID, String clientID) throws DOEException.NotFound
      {
        DOE doe;
        try
          {
            doe = new DOE(DOE_ID, clientID, true);
          }
        catch (DOEException.InitializationFailure e)
          {
            e.printStackTrace();
            throw new Error(e.getMessage());
          }
        doe.stats().deltaGetDOECount(1);
        return doe;
      }

    /**
     * Returns a simple DOE object.
     * 
     * This method will create a default root DOE if one doesn't exist. The
     * default root DOE has no mount points and no contexts.
     * 
     * @return              simple DOE object
     * @exception   DOEException if the default DOE cannot be created 
     */
    public static synchronized DOE getSimpleDOE () throws DOEException
      {
        DOE doe;
        String clientID = "/SimpleClientID";
        String DOE_ID = "/SimpleDOE";
        try
          {
            doe = new DOE (DOE_ID, clientID, true);
          }
        catch (DOEException.NotFound e)
          {
            try
              {
                createRootDOE(DOE_ID, 0, new String[0], new String[0], "127.0.0.1", 0);
              }
            catch (DOEException.AlreadyExists ex)
              {
                throw ex;
              }
            catch (DOEException ex)
              {
                throw ex;
              }
            doe = new DOE (DOE_ID, clientID, true);
          }
        return doe;
      }
    
    public static DOE create(String DOE_ID, String clientID, Properties props) throws DOEException.AlreadyExists, DOEException.InitializationFailure
      {
        DOE_Core doeCore = DOE_Core.create(DOE_ID, props);
        return new DOE(doeCore, clientID);
      }

    /**
     * Create root DOE.
     *
     * @param doeId                        DOE id
     * @param nameServerPort        root name server port
     * @param mountPoints        root name server read (virtual) mount points
     * @param contexts                contexts to be registered with name server
     * @param host                        DOE host
     * @param port                        DOE port
     * @exception AlreadyExists
     * @exception InitializationFailure
    */
    public static void createRootDOE(String doeId, int nameServerPort, String[] mountPoints, String[] contexts, String host, int port) throws DOEException.AlreadyExists, DOEException.InitializationFailure
      {
        Properties props = new Properties ();
        setProp (props, "doe.ns.local.port", "" + nameServerPort);
        setProp (props, "doe.ns.local.mountPoints", join (mountPoints, " "));
        setProp (props, "doe.ns.local.ctx", join (contexts, " "));
        setProp (props, "doe.host", host);
        setProp (props, "doe.port", "" + port);
        Logger logger = Logger.getLogger (DOE.class.getName ());
        String msg = String.format ("createRootDOE: id=%s nsPort=%d mnts=%s ctxts=%s host=%s port=%d",
                    doeId, nameServerPort, Arrays.asList (mountPoints), Arrays.asList (contexts), host, port);
        logger.info (msg);
        DOE_Core.create (doeId, props);
      }

    /**
     * Create non-root DOE.
     *
     * @param doeId                        DOE id
     * @param rootNameServerHost root name server host
     * @param rootNameServerPort root name server port
     * @param rootMountPoint root name server write (real) mount point
     * @param contexts                contexts to be registered with name server
     * @param host                        DOE host
     * @param port                        DOE port
     * @exception AlreadyExists
     * @exception InitializationFailure
     */
    public static void createNonRootDOE (String doeId, String rootNameServerHost, int rootNameServerPort, String rootMountPoint,
        String [] contexts, String host, int port) throws DOEException.AlreadyExists, DOEException.InitializationFailure
      {
        Properties props = new Properties ();
        setProp (props, "doe.ns.local.ctx", join (contexts, " "));
        setProp (props, "doe.ns.root.port", "" + rootNameServerPort);
        setProp (props, "doe.ns.root.host", rootNameServerHost);
        setProp (props, "doe.ns.root.ctx", rootMountPoint);
        setProp (props, "doe.host", host);
        setProp (props, "doe.port", "" + port);
        Logger logger = Logger.getLogger (DOE.class.getName ());
        String msg = String.format ("createNonRootDOE: id=%s rootNSPort=%d rootMnt=%s ctxts=%s host=%s port=%d",
            doeId, rootNameServerPort, rootMountPoint, Arrays.asList (contexts), host, port);
        logger.info (msg);
        DOE_Core.create (doeId, props);
      }

    private static void setProp(Properties props, String key, String value)
    {
      if (value == null) return;
      props.setProperty(key, value);
    }

    private static String join(String[] array, String delim)
      {
        StringBuffer sb = join(array, delim, new StringBuffer());
        return sb.toString();
      }

    private static StringBuffer join(String[] array, String delim, StringBuffer sb)
      {
        for (int i=0; i<array.length; i++)
          {
            if (i != 0) sb.append(delim);
            sb.append(array[i]);
          }
        return sb;
      }

    // doeCore is assumed to be a valid DOE_Core object that has
    // already been formed, and hence is saved and associated with
    // this DOE handle for the duration of its life.

    DOE(DOE_Core doeCore, String clientID)
      {
        this.clientID = clientID;
        this.doeCore = doeCore;
      }

    public void close() throws DOEException
      {
        doeCore.close();
      }

    public int publish(Event event) throws DOEException.IO
      {
        fillEvent (event);
        event = new Event (event);
        try
          {
            cbufLogger ().userLog (CBufLogger.Action.PUBLISH, CBufLogger.Status.STARTING, event);
            int rc = publish (event, 0);
            cbufLogger ().userLog (CBufLogger.Action.PUBLISH, CBufLogger.Status.COMPLETED, event);
            return rc;
          }
        catch (DOEException.IO e)
          {
            cbufLogger ().userLog (CBufLogger.Action.PUBLISH, CBufLogger.Status.EXCEPTION, event, e);
            throw e;
          }
      }

    int publishRaw(Event event) throws DOEException.IO
      {
        return publish (event, 0);
      }

    private int publish(Event event, int retryCount) throws DOEException.IO
      {
        Logger logger = doeCore.logger;
        if (logger.isLogEnabled (Level.Verbose) && !event.isLogEvent ())
          {
            logger.verbose ("publish attempt (client): " + event.id () + " " + event.type () + " " + retryCount);
          }
        int rc = 0; // no subscribers
        String id = event.id ();
        if (doeCore.isScopeIllegal (id))
          {
            String s = "attempt to publish to illegal scope \"" + id + "\" by " + clientID;
            logger.warning (s);
            throw new DOEException.IO(s);
          }

        boolean create = false; // never create
        SystemException except = null;
        DOE_Scope scope = null;

        try
          {
            stats().deltaPublishCount(1);
            scope = DOE_Scope.getScope (this, id, create);
            if (scope.isScopeRemote () && doeCore.isScopeLocal (id))
                logger().error ("DOE scope locality inconsistency: " + scope.getScopeName () + " " + scope.isScopeRemote () + " " + doeCore.isScopeLocal (id));
            if (scope.isScopeRemote ())
              stats().deltaRemotePublishCount(1);
            else
              stats().deltaLocalPublishCount(1);
            if (doeCore.disconnected () && scope.isScopeRemote ())
              {
                throw new DOEException.IO("Attempting remote invocation from disconnected DOE");
              }
            event.origID (clientID);
            doeTracer ().succPublishTrace (event);
            rc = scope.publish (event);
            if (logger.isLogEnabled (Level.Verbose) && !event.isLogEvent ())
              {
                logger.verbose ("publish success (client): " + rc);
              }
            return rc;
          }
        catch (DOE_Scope.CouldNotCreateException ex)
          {
            doeTracer ().failedPublishTrace (event, "Could not create: " + id + ": " + ex);
            if (logger.isLogEnabled (Level.Verbose))
              {
                logger.verbose ("publish failure (client): Could not create: " + id);
              }
            return 0; // no subscribers
          }
        catch (DOE_Scope.NotReachableException ex)
          {
            doeTracer ().failedPublishTrace (event, "Scope not found: " + id);
            if (logger.isLogEnabled (Level.Verbose))
              {
                logger.verbose ("publish failure (client): Scope not found: " + id);
              }
            return 0; // no subscribers
          }
        catch (DOE_Scope.NotFoundException ex)
          {
            doeTracer ().failedPublishTrace (event, "Scope not found: " + id);
            if (logger.isLogEnabled (Level.Verbose))
              {
                logger.verbose ("publish failure (client): Scope not found: " + id);
              }
            return 0;
          }
        catch (DOE_Scope.InvalidNameException ex)
          {
            doeTracer ().failedPublishTrace (event, "Invalid Scope: " + id);
            if (logger.isLogEnabled (Level.Verbose))
              {
                logger.verbose ("publish failure (client): Invalid Scope: " + id);
              }
            throw new DOEException.IO("Invalid Scope: " + id);
          }
        catch (DOE_Scope.CannotProceedException ex)
          {
            doeTracer ().failedPublishTrace (event, "Cannot Proceed: " + id);
            if (logger.isLogEnabled (Level.Verbose))
              {
                logger.verbose ("publish failure (client): Cannot Proceed: " + id);
              }
            return 0; // no subscribers
          }
        catch (OBJECT_NOT_EXIST ex)
          {
            doeTracer ().failedPublishTrace (event, "Object Not Found");
            if (logger.isLogEnabled (Level.Verbose))
              {
                logger.verbose ("publish failure (client): Object Not Found: " + id);
              }
            except = ex;
          }
        catch (COMM_FAILURE ex)
          {
            doeTracer ().failedPublishTrace (event, "Comm_Failure");
            if (logger.isLogEnabled (Level.Verbose))
              {
                logger.verbose ("publish failure (client): Comm Failure: " + id);
              }
            except = ex;
          }
        catch (TRANSIENT ex)
          {
            doeTracer ().failedPublishTrace (event, "Transient");
            if (logger.isLogEnabled (Level.Verbose))
              {
                logger.verbose ("publish failure (client): Transient: " + id);
              }
            except = ex;
          }
        catch (SystemException ex)
          {
            doeTracer ().failedPublishTrace (event, "" + ex);
            if (logger.isLogEnabled (Level.Verbose))
              {
                logger.verbose ("publish failure (client): " + ex + ": " + id);
              }
            except = ex;
          }
        if (scope != null)
            doeCore.invalidateNameServerCache ();
        if (retryCount == 0 && except.completed.value () == CompletionStatus._COMPLETED_NO)
            return publish (event, 1);
        return 0; // no subscribers
      }

    void fillEvent(Event event)
      {
        doeCore.getListenerStack ();
        DOE_Core.ListenerFrame frame = DOE_Core.ListenerStack.peek ();
        String fid;
        int hcnt;
        if (frame == null)
          {
            fid = localUniqueId () + ":" + name ();
            hcnt = 0;
          }
        else
          {
            fid = frame.flowId;
            hcnt = frame.hopCount;
          }
        // flow id and hop count come from the current listener frame,
        // or a fresh default when there is none
        event.flowId (fid);
        event.hopCount (hcnt);
        event.origID (clientID);
      }

    public int publish(String id, String type, Serializable payload) throws DOEException.IO
      {
        Event event = new Event (id, type, payload);
        return publish (event);
      }

    public int publish(String id, String type, Properties props, Serializable payload) throws DOEException.IO
      {
        Event event = new Event (id, type, payload);
        event.setProperties (props);
        return publish (event);
      }

    /**
     * Subscribe to events matching the specified id and type.
     *
     * @param id         scope ID
     * @param type  event type
     * @param listener  event listener
     * @exception DOEException
     * @return DOE subscription object
     */
    public Subscription subscribe(String id,
                                    String type,
                                    EventListener listener) throws
        DOEException.IO, DOEException.InvalidID
      {
        Logger logger = doeCore.logger;
        try
          {
            if (isWildCardScope (id))
                throw new DOEException.InvalidID ("wildcard not allowed: " + id);
            if (doeCore.isScopeIllegal (id))
              {
                String s = "attempt to subscribe to illegal scope \"" + id + "\"";
                logger.warning (s);
                throw new DOEException.InvalidID(s);
              }
            invalidateNameServerCacheEntry (id);
            DOE_Scope scope = DOE_Scope.getScope (this, id, true);
            Subscription sub = scope.subscribe (id, type, listener, clientID);
            if (sub == null)
                throw new DOEException.IO("Remote Subscription was not allowed on the scope object");
            doeCore.addClientSubscription (sub);
            stats().deltaSubscribeCount(1);
            stats().deltaActiveSubscribeCount(1);
            return sub;
          }
        catch (DOE_Scope.NotReachableException ex)
          {
            String s = "Scope not reachable: " + id + ": " + ex;
            if (doeTracer () != null)
              {
                doeTracer ().failedSubscribeTrace (id, type, s);
              }
            throw new DOEException.IO (s);
          }
        catch (DOE_Scope.CouldNotCreateException ex)
          {
            String s = "Subscription not allowed: " + id + ": " + ex;
            if (doeTracer () != null)
              {
                doeTracer ().failedSubscribeTrace (id, type, s);
              }
            throw new DOEException.IO (s);
          }
        catch (DOE_Scope.CallBackActivationException ex)
          {
            if (doeTracer () != null)
              {
                doeTracer ().failedSubscribeTrace (id, type, "Scope not found");
              }
            throw new DOEException.IO ("CallBack activation failure: " + id + ": " + ex);
          }
        catch (DOE_Scope.SubscriptionNotAllowedException ex)
          {
            if (doeTracer () != null)
              {
                doeTracer ().failedSubscribeTrace (id, type, "Subscription not allowed");
              }
            throw new DOEException.IO ("Subscription not allowed: " + ex);
          }
        catch (DOE_Scope.NotFoundException ex)
          {
            if (doeTracer () != null)
                {
                    doeTracer ().failedSubscribeTrace (id, type, "Scope not found");
                }
            throw new DOEException.IO("Scope not found: " + id);
          }
        catch (DOE_Scope.InvalidNameException ex)
          {
            if (doeTracer () != null)
              {
                doeTracer ().failedSubscribeTrace (id, type, "Invalid Scope");
              }
            throw new DOEException.IO("Invalid Scope: " + id);
          }
        catch (DOE_Scope.CannotProceedException ex)
          {
            if (doeTracer () != null)
              {
                doeTracer ().failedSubscribeTrace (id, type, "Cannot Proceed");
              }
            throw new DOEException.IO("Scope not found: " + id);
          }
        catch (DOEException.InvalidID ex)
          {
            if (doeTracer () != null)
              {
                doeTracer ().failedSubscribeTrace (id, type, "Invalid scope");
              }
            throw ex;
          }
        catch (TRANSIENT ex)
          {
            if (doeTracer () != null)
              {
                doeTracer ().failedSubscribeTrace (id, type, "" + ex);
              }
            doeCore.invalidateNameServerCache ();
            throw new DOEException.IO("" + ex);
          }
        catch (OBJECT_NOT_EXIST ex)
          {
            if (doeTracer () != null)
              {
                doeTracer ().failedSubscribeTrace (id, type, "" + ex);
              }
            doeCore.invalidateNameServerCache ();
            throw new DOEException.IO("" + ex);
          }
        catch (SystemException ex)
          {
            if (doeTracer () != null)
              {
                doeTracer ().failedSubscribeTrace (id, type, "CORBA exception");
              }
            if (logger.isLogEnabled (Level.Verbose))
              {
                logger.verbose ("DOE.susbcribe: " + ex);
              }
            throw new DOEException.IO("" + ex);
          }
      }

    /**
     * Resubscribe to a scope using an old (stale) Subscription object.
     * This method is similar to subscribe except that it does not have
     * a listener param and uses the specified subscription's data.
     *
     * @param sub                subscription object
     * @exception DOEException
     * @return DOE subscription object
     */
    public Subscription resubscribe(Subscription sub) throws
        DOEException.IO, DOEException.AlreadyExists
      {
        try
          {
            invalidateNameServerCacheEntry (sub.id ());
            DOE_Scope scope = DOE_Scope.getScope (this, sub.id (), true);
            Subscription newSub = scope.resubscribe (sub);
            sub.assign (newSub);
            return sub;
          }
        catch (TRANSIENT ex)
          {
            invalidateNameServerCache ();
            throw new DOEException.IO("" + ex);
          }
        catch (OBJECT_NOT_EXIST ex)
          {
            invalidateNameServerCache ();
            throw new DOEException.IO("" + ex);
          }
        catch (COMM_FAILURE ex)
          {
            throw new DOEException.IO("" + ex);
          }
        catch (SystemException ex)
          {
            throw new DOEException.IO("" + ex);
          }
        catch (DOE_Scope.NotReachableException ex)
          {
            throw new DOEException.IO("" + ex);
          }
        catch (DOE_Scope.CouldNotCreateException ex)
          {
            throw new DOEException.IO("" + ex);
          }
        catch (DOE_Scope.NotFoundException ex)
          {
            throw new DOEException.IO("" + ex);
          }
        catch (DOE_Scope.InvalidNameException ex)
          {
            throw new DOEException.IO("" + ex);
          }
        catch (DOE_Scope.SubscriptionNotAllowedException ex)
          {
            throw new DOEException.IO("" + ex);
          }
        catch (DOE_Scope.CannotProceedException ex)
          {
            throw new DOEException.IO("" + ex);
          }
        catch (DOE_Scope.SubscriptionExistsException ex)
          {
            throw new DOEException.AlreadyExists(ex.getMessage());
          }
      }

    /**
     * Subscribe to events matching the specified id and type.
     * 
     * @param id                scope ID
     * @param type                event type
     * @param listener        event listener
     * @param listenerID        listener ID
     * @exception DOEException
     * @return DOE subscription object
     */
    public Subscription subscribe(String id,
            String type,
            EventListener listener,
            String   listenerID) throws
        DOEException.IO, DOEException.InvalidID
    {
        if (doeCore.logger.isLogEnabled (Level.Debug))
        {
            doeCore.logger.debug ("subscribe: listenerID not implemented");
        }
        return subscribe(id, type, listener);
    }

    public void createScope(String id, boolean force) throws DOEException.IO, DOEException.InvalidID
    {
        Logger logger = doeCore.logger;
        try
        {
            if (isWildCardScope(id))
                throw new DOEException.InvalidID("wildcard not allowed: " + id);
            if (doeCore.isScopeIllegal(id))
            {
                String s = "attempt to create illegal scope \"" + id + "\"";
                logger.warning(s);
                throw new DOEException.IO(s);
            }
            invalidateNameServerCacheEntry(id);
            DOE_Scope.create(this, id, force);
        }
        catch (DOE_Scope.ScopeException ex)
        {
            throw new DOEException.IO("" + ex);
        }
        catch (DOEException.InvalidID ex)
        {
            throw ex;
        }
        catch (SystemException ex)
        {
            if (logger.isLogEnabled(Level.Debug))
            {
                logger.debug("DOE.createScope: " + ex);
            }
            throw new DOEException.IO("" + ex);
        }
        catch (Exception ex)
        {
            logger.warning("DOE.createScope: " + ex);
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            ex.printStackTrace(pw);
            pw.flush();
            logger.warning(sw.toString());
            throw new DOEException.IO("" + ex);
        }
    }

    public void enableRemoteAccess()
    {
        doeCore.enableRemoteAccess();
    }

    private boolean isWildCardScope(String scope)
    {
        if (scope.endsWith("/*"))
        {
            return true;
        }
        else return false;
    }

    private boolean isRelativeScope(String scope)
    {
        if (!scope.startsWith("/"))
        {
            return true;
        }
        else return false;
    }

    public boolean unsubscribe(Subscription sub)
    {

        try
        {
            DOE_Scope scope = sub.scope();
            boolean rc = scope.unsubscribe(sub);
            if (!rc) {
                return rc;
            }
            doeCore.removeClientSubscription(sub);
            stats().deltaUnsubscribeCount(1);
            stats().deltaActiveSubscribeCount(-1);
            return rc;
        }
        catch (SystemException ex)
        {
            if (doeCore.logger.isLogEnabled(Level.Debug))
            {
                doeCore.logger.debug("Unsubscribe " + sub + " failed (client)" + ex);
            }
            return false;
        }
    }

    public Subscription[] getSubscriptions(String id) throws DOEException.IO, DOEException.InvalidID
    {
        Logger logger = logger();
        try
        {
            if (isWildCardScope(id))
                throw new DOEException.InvalidID("wildcard not allowed: " + id);
            doeCore.invalidateNameServerCacheEntry(id);
            DOE_Scope scope = DOE_Scope.getScope(this, id, false);
            Subscription[] subs = scope.getSubscriptions();
            return subs;
        }
        catch (DOE_Scope.CouldNotCreateException ex)
        {
            if (logger.isLogEnabled(Level.Verbose))
            {
                logger.verbose("getSubscribers failure (client): Could not create: " + id + ": " + ex);
            }
            return new Subscription[0]; // no subscribers
        }
        catch (DOE_Scope.NotReachableException ex)
        {
            if (logger.isLogEnabled(Level.Verbose))
            {
                logger.verbose("getSubscribers failure (client): Scope not reachable: " + id);
            }
            return new Subscription[0]; // no subscribers
        }
        catch (DOE_Scope.NotFoundException ex)
        {
            if (logger.isLogEnabled(Level.Verbose))
            {
                logger.verbose("getSubscribers failure (client): Scope not found: " + id);
            }
            return new Subscription[0]; // no subscribers
        }
        catch (DOE_Scope.InvalidNameException ex)
        {
            if (logger.isLogEnabled(Level.Verbose))
            {
                logger.verbose("getSubscribers failure (client): Invalid Scope: " + id);
            }
            throw new DOEException.InvalidID("Invalid Scope: " + id);
        }
        catch (DOE_Scope.CannotProceedException ex)
        {
            if (logger.isLogEnabled(Level.Verbose))
            {
                logger.verbose("getSubscribers failure (client): Cannot Proceed: " + id);
            }
            throw new DOEException.IO("" + ex);
        }
        catch (SystemException ex)
        {
            if (logger.isLogEnabled(Level.Verbose))
            {
                logger.verbose("getSubscribers failure (client): CORBA problem: " + id + ": " + ex);
            }
            throw new DOEException.IO("" + ex);
        }
    }

    public ObjectManager getObjectManager()
    {
        return doeCore.objectManager;
    }

    public String[] getChildren(String id) throws DOEException.IO, DOEException.InvalidID
    {
        Logger logger = logger();
        try
        {
            if (isWildCardScope(id))
                throw new DOEException.InvalidID("wildcard not allowed: " + id);
            doeCore.invalidateNameServerCacheEntry(id);
            DOE_Scope scope = DOE_Scope.getScope(this, id, false);
            return scope.getChildren();
        }
        catch (DOE_Scope.CouldNotCreateException ex)
        {
            if (logger.isLogEnabled(Level.Verbose))
            {
                logger.verbose("getChildren failure (client): Could not create: " + id + ": " + ex);
            }
            return new String[0]; // no children
        }
        catch (DOE_Scope.NotReachableException ex)
        {
            if (logger.isLogEnabled(Level.Verbose))
            {
                logger.verbose("getChildren failure (client): Scope not reachable: " + id);
            }
            return new String[0]; // no children
        }
        catch (DOE_Scope.NotFoundException ex)
        {
            if (logger.isLogEnabled(Level.Verbose))
            {
                logger.verbose("getChildren failure (client): Scope not found: " + id);
            }
            return new String[0]; // no children
        }
        catch (DOE_Scope.InvalidNameException ex)
        {
            if (logger.isLogEnabled(Level.Verbose))
            {
                logger.verbose("getChildren failure (client): Invalid Scope: " + id);
            }
            throw new DOEException.InvalidID("Invalid Scope: " + id);
        }
        catch (DOE_Scope.CannotProceedException ex)
        {
            if (logger.isLogEnabled(Level.Verbose))
            {
                logger.verbose("getChildren failure (client): Cannot Proceed: " + id);
            }
            throw new DOEException.IO("" + ex);
        }
        catch (SystemException ex)
        {
            if (logger.isLogEnabled(Level.Verbose))
            {
                logger.verbose("getChildren failure (client): CORBA problem: " + id + ": " + ex);
            }
            throw new DOEException.IO("" + ex);
        }
    }

    public boolean ping(String id) throws DOEException.IO, DOEException.InvalidID
    {
        Logger logger = logger();
        try
        {
            if (isWildCardScope(id))
                throw new DOEException.InvalidID("wildcard not allowed: " + id);
            doeCore.invalidateNameServerCacheEntry(id);
            DOE_Scope scope = DOE_Scope.getScope(this, id, false);
            scope.ping();
            return true;
        }
        catch (DOE_Scope.CouldNotCreateException ex)
        {
            if (logger.isLogEnabled(Level.Verbose))
            {
                logger.verbose("ping failure (client): Could not create: " + id + ": " + ex);
            }
            return false; // down
        }
        catch (DOE_Scope.NotReachableException ex)
        {
            if (logger.isLogEnabled(Level.Verbose))
            {
                logger.verbose("ping failure (client): Scope not reachable: " + id);
            }
            return false; // down
        }
        catch (DOE_Scope.NotFoundException ex)
        {
            if (logger.isLogEnabled(Level.Verbose))
            {
                logger.verbose("ping failure (client): Scope not found: " + id);
            }
            return false; // down
        }
        catch (DOE_Scope.InvalidNameException ex)
        {
            if (logger.isLogEnabled(Level.Verbose))
            {
                logger.verbose("ping failure (client): Invalid Scope: " + id);
            }
            throw new DOEException.InvalidID("Invalid Scope: " + id);
        }
        catch (DOE_Scope.CannotProceedException ex)
        {
            if (logger.isLogEnabled(Level.Verbose))
            {
                logger.verbose("ping failure (client): Cannot Proceed: " + id);
            }
            throw new DOEException.IO("" + ex);
        }
        catch (SystemException ex)
        {
            if (logger.isLogEnabled(Level.Verbose))
            {
                logger.verbose("ping failure (client): CORBA problem: " + id + ": " + ex);
            }
            throw new DOEException.IO("" + ex + ": " + ex.getMessage());
        }
    }

    public void reply(DOE.Event request, DOE.Event response) throws DOEException.IO
    {
        response.id(request.replyTo());
        if ((response.id() == null) || response.id().equals(""))
            throw new DOEException.IO("request has no replyTo id");
        response.type(request.type());
        response.xid(request.xid());
        response.isLogEvent(request.isLogEvent());
        fillEvent(response);
        // make a private copy of the response before sending it
        response = new Event(response);
        cbufLogger().userLog(CBufLogger.Action.REPLY, CBufLogger.Status.STARTING, response);
        try
        {
            publishRaw(response);
        }
        catch (DOEException.IO e)
        {
            cbufLogger().userLog(CBufLogger.Action.REPLY, CBufLogger.Status.EXCEPTION, response, e);
            throw e;
        }
        cbufLogger().userLog(CBufLogger.Action.REPLY, CBufLogger.Status.COMPLETED, response);
    }

    public void forward(DOE.Event event, String id) throws DOEException.IO
    {
        if (id == null || id.equals(""))
            throw new DOEException.IO("id is invalid: " + id);
        event.id(id);
        publish(event);
    }

    /**
       Check whether this DOE is connected.  Calls the full version 
       passing a false parameter for quick check.
    */
    public boolean isConnected() throws DOEException
      {
        return isConnected(false);
      }

    /**
       Check whether this DOE is connected.

       The root DOE is always connected; otherwise the core is asked
       whether it is attached to the root, optionally with a quick check.

       @throws DOEException
    */
    public boolean isConnected(boolean quickCheck) throws DOEException
      {
        if (doeCore.isRoot ())
          {
            return true;
          }

        return doeCore.isAttachedToRoot (quickCheck);
      }

    public void disconnect() throws DOEException.IllegalStateException, DOEException
      {
        if (doeCore.isRoot ())
          {
            throw new DOEException.IllegalStateException ("disconnect() called by root DOE");
          }
        doeCore.disconnected (true);
        if (!doeCore.detachFromRoot ())
          {
            // Detach unsuccessful
          }
      }

    public void connect() throws DOEException.IllegalStateException, DOEException
      {
        if (doeCore.isRoot ())
          {
            throw new DOEException.IllegalStateException ("connect() called by root DOE");
          }
        doeCore.initAttachToRoot ();
        doeCore.disconnected (false);
      }

    public void reAttach () throws DOEException
      {
        doeCore.reAttach ();
      }
    
    public void waitForConnect() throws DOEException
      {
        while (!isConnected ())
          {
            try
              {
                Thread.sleep (5 * 1000);  // 5 seconds
              }
            catch (Exception ex)
              {
              }
          }
      }

    public void waitForConnect(int TimeOut) throws DOEException
      {
        int pollingTimes = 10;
        int sleepTime = (TimeOut * 1000)/pollingTimes;
        sleepTime = Math.min(sleepTime, 30 * 1000); // do not sleep for more than 30 secs
        for (int i = 0; i < pollingTimes; i++)
          {
            if (isConnected ())
                return;

            try
              {
                Thread.sleep (sleepTime);
              }
            catch (Exception ex)
              {
              }
          }
        throw new DOEException("Could not connect to the root");
      }

    public void setAttachAuthorizationCallBack(AttachAuthorizationCallBack aacb)
      {
        doeCore.setAttachAuthorizationCallBack(aacb);
      }

    synchronized AttachAuthorizationCallBack getAttachAuthorizationCallBack()
      {
        return doeCore.getAttachAuthorizationCallBack();
      }

    public static class Event extends DOE_Event
      {
        private static final long serialVersionUID = 1L;

        public Event(String id, String type, Serializable payload)
          {
            super (id, type, payload);
          }

        public Event(Event origEvent, String id, String type, Serializable payload)
          {
            super (origEvent, id, type, payload);
          }

        Event(Event event)
          {
            super (event);
          }
      }

    public static class Subscription extends DOE_Subscription
      {
        Subscription(DOE_Subscription DOE_Sub, DOE doe)
          {
            super (doe, DOE_Sub.sub (), DOE_Sub.scope ().scopeRef ());
          }

        Subscription(com.cisco.nm.dcm.cs.platform.doe.Subscription sub, Scope scope, DOE doe)
          {
            super (doe, sub, scope);
          }
      }

    public static class Receiver extends DOE_Receiver
      {
        public Receiver(DOE doe, String scope, String eventType)
          {
            super (doe, scope, eventType);
          }
      }

    public static class Requestor extends DOE_Requestor
      {
        public Requestor(DOE doe)
          {
            super (doe);
          }
      }

    public static class ObjectManager extends DOE_ObjectManager
      {
        public ObjectManager(DOE doe)
          {
            super (doe);
          }
      }

    // ============================================================ 
    // Development/Test/Debug
    // ============================================================ 

    public String name()
      {
        return doeCore.DOE_ID;
      }

    public String id()
      {
        return doeCore.DOE_ID;
      }

    public String host()
      {
        return doeCore.orbHost;
      }

    public void dumpSubscribers()
      {
        String s = dumpSubscribers (true);
        println (s);
      }

    public String dumpSubscribers(boolean showSystemSusbcribers)
      {
        OutputStream os = new ByteArrayOutputStream ();
        PrintStream ps = new PrintStream (os);
        ps.println ("Subscribers (" + name () + "): ");
        doeCore.dumpSubscribers (ps, showSystemSusbcribers);
        return os.toString ();
      }

    public com.cisco.nm.dcm.cs.platform.doe.Subscription[] getSubscribers(String scope, String type)
      {
        return doeCore.subTypes.get (scope, type);
      }

    public boolean isSameCore(DOE doe)
      {
        return doeCore == doe.doeCore;
      }

    public void logLevel(int level)
      {
        logger().setLogLevel (Level.getLevelByValue (level));
      }

    // ============================================================ 
    // Non-API, non-DOE_Core methods
    // ============================================================ 

    public Logger logger()
      {
        return doeCore.logger;
      }

    UserLoggingService userLogger()
      {
        return doeCore.userLogger;
      }

    long localUniqueId()
      {
        return doeCore.localUniqueId ();
      }

    Map scopeServerMap()
      {
        return doeCore.scopeServerMap;
      }

    static String getProperty(String key)
      {
        String val = System.getProperty (key);
        if (val == null)
          {
            String msg = "DOE Internal Error: property \"" + key + "\" not set";
            System.err.println (msg);
            Logger.getLogger ("DOE").error (msg);
            throw new Error(msg);
          }
        return val;
      }

    static boolean getBooleanProperty(String key)
      {
        String val = getProperty (key);
        return Boolean.valueOf (val).booleanValue ();
      }

    static Enumeration propertyNames()
      {
        return System.getProperties ().propertyNames ();
      }

    static void checkSanity()
      {
        Logger logger = Logger.getLogger ("DOE");
        InetAddress iaddr;
        try
          {
            iaddr = InetAddress.getLocalHost ();
          }
        catch (Exception ex)
          {
            String msg = "Cannot determine local host address: " + ex;
            System.err.println ("FATAL: " + msg);
            logger.error (msg);
            throw new Error(msg);
          }
        String OS = System.getProperty ("os.name");
        logger.info ("Host: " + iaddr);
        logger.info ("OS: " + OS);
        if (iaddr.getHostAddress ().equals ("127.0.0.1"))
          {
            boolean isLinux = OS.equalsIgnoreCase ("linux");
            String msg1 = "Host address is 127.0.0.1 - only local communication is possible!!!";
            String linuxMsg = "To facilate remote communication - fix \"/etc/hosts\"";
            logger.warning (msg1);
            if (isLinux)
                logger.warning (linuxMsg);
            System.err.println ("WARNING: DOE: " + msg1);
            if (isLinux)
                System.err.println ("WARNING: DOE: " + linuxMsg);
          }
      }

    private static void initSysProp(String key, String val)
      {
        System.setProperty (key, System.getProperty (key, val));
      }

    // ============================================================ 
    // Testing methods
    // ============================================================ 

    int requestTimeoutOverride()
      {
        return DOE_Core.requestTimeoutOverride;
      }

    int requestMinTimeoutOverride()
      {
        return DOE_Core.requestMinTimeoutOverride;
      }

    void bind(String scope, com.cisco.nm.dcm.cs.platform.doe.Scope ScopeRef, boolean allowMount) throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound, Exception
      {
        doeCore.bind (scope, ScopeRef, allowMount);
      }

    Scope resolve(String scope) throws com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound, InvalidName,
        com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed
      {
        return doeCore.resolve (scope);
      }

    String[] listChildScopes(String scope)
      {
        return doeCore.listChildScopes (scope);
      }

    // ============================================================ 
    // Internal methods
    // ============================================================ 

    public NamingServiceClient namingServiceClient()
      {
        if (doeCore.nscRoot != null) return doeCore.nscRoot;
        return doeCore.nscLocal;
      }

    NamingServiceClient localNamingServiceClient()
      {
        return doeCore.nscLocal;
      }

    NamingServiceClient rootNamingServiceClient()
      {
        return doeCore.nscRoot;
      }

    SubTypes subTypes()
      {
        return doeCore.subTypes;
      }

    private NamingServiceServer namingServer()
      {
        return doeCore.ns;
      }

    OrbManager orbMgr()
      {
        return doeCore.orbMgr;
      }

    DOE_LeaseRenewalManagerIf leaseRenewMgr(String remoteDOE)
      {
        return doeCore.leaseRenewMgr (remoteDOE);
      }

    DOE_LeaseManagerIf leaseMgr(String remoteDOE)
      {
        return doeCore.leaseMgr (remoteDOE);
      }

    DOE_LeaseManagerIf NSleaseMgr(String remoteDOE)
      {
        return doeCore.NSleaseMgr (remoteDOE);
      }

    void invalidateNameServerCacheEntry(String scope)
      {
        doeCore.invalidateNameServerCacheEntry (scope);
      }

    public void invalidateNameServerCache()
      {
        doeCore.invalidateNameServerCache ();
      }

    public DOE_Core.Stats stats()
      {
          return doeCore.stats;
      }    

    public NamingServiceClient findRelatedNamingService(String[] path)
      {
        return doeCore.findRelatedNamingService (path);
      }

    public NamingServiceServer.Stats getNamingServiceStats()
    {
        return namingServer().getStats();
    }

    boolean enableLeasing ()
      {
        return doeCore.enableLeasing;
      }

    boolean enableLocalLeasing ()
      {
        return doeCore.enableLocalLeasing;
      }

    void waitForQuiesence ()
      {
        println ("DOE.waitForQuiesence: not implemented");
      }

    void waitForReady ()
      {
        println ("DOE.waitForReady: not implemented");
      }

    // ============================================================ 
    // Test methods
    // ============================================================ 

    int publishCount ()
      {
        println ("DOE.publishCount: not implemented");
        return 0;
      }

    void zeroPublishCount ()
      {
        println ("DOE.zeroPublishCount: not implemented");
      }

    DOETracer doeTracer ()
      {
        return doeCore.doeTracer ();
      }

    public String clientID ()
      {
        return clientID;
      }

    public Executor pool ()
      {
        return doeCore.pool ();
      }

    // ============================================================ 
    // Lease Methods
    // ============================================================ 

    public void addLease (LeaseEntry lease, String context)
      {
        doeCore.addLease (lease, context);
      }

    public boolean addToNameServer (String doeName,
        String rootContext, String[] contexts, org.omg.CORBA.Object[] nc,
        String rootType, NSLeaseManageListener.Cookie leaseCookie)
      {
        return doeCore.addToNameServer (doeName, rootContext, contexts, nc, rootType, leaseCookie);
      }

    public boolean addToNameServer (String doeName,
        String rootContext, Ctx[] contexts,
        NSLeaseManageListener.Cookie leaseCookie)
      {
        String[] ctxNames = new String[contexts.length];
        org.omg.CORBA.Object[] ctxValues = new org.omg.CORBA.Object[contexts.length];
        for (int i = 0; i < contexts.length; i++)
          {
            ctxNames[i] = contexts[i].name;
            ctxValues[i] = contexts[i].value;
          }
        return doeCore.addToNameServer (doeName, rootContext, ctxNames, ctxValues, null, leaseCookie);
      }

    public boolean removeFromNameServer (String doeName, String rootContext, String[] contexts)
      {
        return doeCore.removeFromNameServer (doeName, rootContext, contexts);
      }

    public boolean removeFromNameServer (String doeName, String rootContext, Ctx[] contexts)
      {
        String[] ctxNames = new String[contexts.length];
        for (int i = 0; i < contexts.length; i++)
          {
            ctxNames[i] = contexts[i].name;
          }
        return doeCore.removeFromNameServer (doeName, rootContext, ctxNames);
      }

    public boolean returnNoSubscriberRequests ()
      {
        return doeCore.returnNoSubscriberRequests ();
      }

    public void setNotifyID (String id)
      {
        doeCore.notifyID = id;
      }

    public void setLocalAttachNotifyID (String id)
      {
        doeCore.localAttachNotifyID = id;
      }

    public void assignBase(String base) throws DOEException
      {
        doeCore.assignBase (base);
      }

    public String getDOEHost()
    {
        return doeCore.getDOEHost();
    }

    // ============================================================ 
    // Management static methods
    // ============================================================ 

    public static void addRoute(String dst, String route) throws UnknownHostException
      {
        DOE_Core.routingTable.addRoute (dst, route);
      }

    public static void delRoute(String dst) throws UnknownHostException
      {
        DOE_Core.routingTable.delRoute (dst);
      }

    public static void dumpRoutes(PrintWriter pw)
      {
        DOE_Core.routingTable.dump (pw);
      }

    // ============================================================ 
    // Management methods
    // ============================================================ 

    //
    // This is only used to parse commands for the exec() method
    //
    private class CmdParser
      {
        private final ArrayList tokens;
        private final Map kw;
        private final String command;

        public CmdParser(String str) throws DOEException
          {
            Perl5Util perl = new Perl5Util ();

            tokens = new ArrayList ();
            perl.split (tokens, str);

            StringBuffer sb = new StringBuffer ();
            int i;
            for (i = 0; i < tokens.size (); i++)
              {
                String s1 = (String) tokens.get (i);
                if (s1.indexOf ("=") >= 0)
                    break;
                if (i != 0) sb.append (" ");
                sb.append (s1);
              }
            command = sb.toString ();

            kw = new HashMap ();

            int cnt = tokens.size ();
            for (int j = i; j < cnt; j++)
              {
                String s = (String) tokens.get (i);
                ArrayList nv = new ArrayList ();
                perl.split (nv, "/=/", s, 2);
                if (nv.size () != 2)
                  {
                    throw new DOEException("invalid syntax: " + s);
                  }
                kw.put (nv.get (0), nv.get (1));
                // removing shifts the next name=value token to index i
                tokens.remove (i);
              }
          }
        int getTokenCount()
          {
            return tokens.size ();
          }

        String getToken(int i)
          {
            return (String) tokens.get (i);
          }

        StringTokenizer getTokenizer()
          {
            return new StringTokenizer (command);
          }

        Map getMap()
          {
            return kw;
          }
      }

    public String exec(String cmdString) throws DOEException
      {
        CmdParser cp = new CmdParser (cmdString);
        StringTokenizer t = cp.getTokenizer ();
        String nl = System.getProperty ("line.separator");
        try
          {
            Map options = cp.getMap ();
            String targetDOE = (String) options.get ("_doe");
            if (targetDOE != null && !targetDOE.equals (this.name ()))
              {
                try
                  {
                    // Try the target DOE within this process first
                    DOE doe = DOE.getDOE (targetDOE, "/pseudo/exec");
                    return doe.exec (cmdString);
                  }
                catch (DOEException.NotFound e)
                  {
                    int timeout = 10 * 1000;
                    if (options.containsKey ("_timeout"))
                        timeout = Integer.parseInt ((String) options.get ("_timeout"));
                    DOE_Sysctrl.Client sysctrl = new DOE_Sysctrl.Client (this);
                    Properties props = sysctrl.exec (targetDOE, cmdString, timeout);
                    String[] keys = props.keySet ().toArray (new String[0]);
                    StringBuffer sb = new StringBuffer ();
                    for (int i = 0; i < keys.length; i++)
                      {
                        sb.append ("[").append (keys[i]).append ("]").append (nl).append (props.getProperty (keys[i]));
                      }
                    return sb.toString ();
                  }
              }
            //
            // Local DOE commands
            //
            String cmd = t.nextToken ();
            if (cmd.equals ("diagnose"))
              {
                String host = t.nextToken ();
                int port = Integer.parseInt (t.nextToken ());
                Map map = options;
                boolean useUDP = false;
                int timeout = 5000;
                int retries = 5;
                int repeat = 1;
                if (map.containsKey ("useUDP"))
                    useUDP = Boolean.valueOf ((String) map.get ("useUDP")).booleanValue ();
                if (map.containsKey ("timeout"))
                    timeout = Integer.parseInt ((String) map.get ("timeout"));
                if (map.containsKey ("retries"))
                    retries = Integer.parseInt ((String) map.get ("retries"));
                if (map.containsKey ("repeat"))
                    repeat = Integer.parseInt ((String) map.get ("repeat"));
                if (repeat <= 0)
                    repeat = 1;
                StringBuffer sb = new StringBuffer ();
                int good = 0;
                for (int i = 0; i < repeat; i++)
                  {
                    String tmp;
                    try
                      {
                        tmp = diagnose (host, port, timeout, retries, useUDP);
                        good++;
                      }
                    catch (DOEException e)
                      {
                        if (repeat == 1)
                            throw e;
                        tmp = e.getMessage ();
                      }
                    sb.append (tmp);
                    if (i < repeat - 1)
                        sb.append(nl);
                  }
                String report = sb.toString ();
                return
                "[params: useUDP=" + useUDP + " timeout=" + timeout + " retries=" + retries + "]" + nl + "-----" + nl + report + "-----" + nl + nl + "Connectivity validated (" + good + "/" + repeat + ").";
              }
            else if (cmd.equals ("root-props"))
              {
                t.nextToken ();
                Integer.parseInt (t.nextToken ());
                String proto = nextString (t);
                "udp".equals (proto);
                throw new DOEException ("not implemented");
              }
            else if (cmd.equals ("lease-expire-all"))
              {
                String id = t.nextToken ();
                leaseMgr (id).expireAll ();
                return "handed out leases expired for " + id;
              }
            else if (cmd.equals ("lease-cancel-all"))
              {
                String id = t.nextToken ();
                leaseMgr (id).cancelAll (false);
                leaseRenewMgr (id).cancelAll (false);
                return "handed out and obtained leases cancelled for " + id;
              }
            else if (cmd.equals ("lease-info"))
              {
                String target = "*";
                if (t.hasMoreTokens ())
                    target = t.nextToken ();
                StringBuffer sb = new StringBuffer ();
                String[] ids = new String[] { target };
                if (target.equals ("*"))
                    ids = getRemoteDOEs ();
                for (int j = 0; j < ids.length; j++)
                  {
                    Lease[] leasesO = leaseMgr (ids[j]).getLeases ();
                    long ticksO = leaseMgr (ids[j]).getTicks ();
                    boolean isTickingO = leaseMgr (ids[j]).isTicking ();
                    Lease[] leasesI = leaseRenewMgr (ids[j]).getLeases ();
                    long ticksI = leaseRenewMgr (ids[j]).getTicks ();
                    boolean isTickingI = leaseRenewMgr (ids[j]).isTicking ();
                    if (leasesO.length != 0 || leasesI.length != 0 || isTickingO || isTickingI)
                      {
                        sb.append (ids[j]).append (": ").append (nl);
                        sb.append ("  handed out: ").append ("" + leasesO.length).append ("    (").append (ticksO)
                            .append (")").append ("   (").append (isTickingO).append (")").append (nl);
                        for (int i = 0; i < leasesO.length; i++)
                          {
                            Object obj = leaseMgr (ids[j]).getCookie (leasesO[i]);
                            if (obj instanceof NSLeaseManageListener.Cookie)
                              {
                                obj = "*";
                              }
                            else
                              {
                                obj = "";
                              }
                            sb.append ("    ").append (DOE_Lease.toString (leasesO[i])).append ("\t").append ("" + obj)
                                .append (nl);
                          }
                        sb.append ("  renewing: ").append ("" + leasesI.length).append ("    (").append (ticksI).append (")")
                            .append ("   (").append (isTickingI).append (")").append (nl);
                        for (int i = 0; i < leasesI.length; i++)
                          {
                            Object obj = leaseRenewMgr (ids[j]).getCookie (leasesI[i]);
                            if (obj == null)
                              {
                                obj = "*";
                              }
                            else
                              {
                                obj = "";
                              }
                            sb.append ("    ").append (DOE_Lease.toString (leasesI[i])).append ("\t").append ("" + obj)
                                .append (nl);
                          }
                      }
                  }
                return sb.toString ();
              }
            else if (cmd.equals ("detach"))
              {
                if (doeCore.isRoot ())
                    return "root DOE can not be attached";
                boolean rc = doeCore.detachFromRoot ();
                return "detached from root: " + rc;
              }
            else if (cmd.equals ("attach-initiate"))
              {
                if (doeCore.isRoot ())
                    return "root DOE may not attach to itself";
                doeCore.initAttachToRoot ();
                return "attach has been initiated";
              }
            else if (cmd.equals ("attach-deny"))
              {
                String id = t.nextToken ();
                denyAttaching (id);
                return "attaches from " + id + " will be denied";
              }
            else if (cmd.equals ("attach-allow"))
              {
                String id = t.nextToken ();
                allowAttaching (id);
                return "attaches from " + id + " will be allowed";
              }
            else if (cmd.equals ("attach-info"))
              {
                if (doeCore.isRoot ())
                  {
                    Map m = doeCore.getNSMap ();
                    StringBuffer sb = new StringBuffer ();
                    sb.append ("attached: ").append ("" + m.size ()).append (nl);
                    String[] ids = (String[]) m.keySet ().toArray (new String[m.size ()]);
                    for (int i = 0; i < ids.length; i++)
                      {
                        String name = idToFullName (ids[i]);
                        DOE_Core.NSEntry e = (DOE_Core.NSEntry) m.get (ids[i]);
                        sb.append ("  " + ids[i]
                            + "\t" + name
                            + "\t" + (e != null ? "" + new Date (e.time) : "") + nl);
                      }
                    return sb.toString ();
                  }
                else
                  {
                    boolean quick = false;
                    boolean full = false;
                    try
                      {
                        quick = isConnected (true);
                      }
                    catch (DOEException e)
                      {
                      }
                    try
                      {
                        full = isConnected (false);
                      }
                    catch (DOEException e)
                      {
                      }
                    return "attach status: " + quick + " " + full + nl
                        + "attach time: " + new Date (getAttachTime ()) + nl
                        + "attach count: " + getAttachCount () + nl
                        + "attach attempts: " + getAttachAttempts () + nl
                        + "detach time: " + new Date (getDetachTime ());
                  }
              }
            else if (cmd.equals ("corba-request-timeout"))
              {
                Integer.parseInt (t.nextToken ());
                doeCore.nameServerCache.clear ();
                return "ok";
              }
            else if (cmd.equals ("ssl-info"))
              {
                StringBuffer sb = new StringBuffer ();
                sb.append ("ssl enabled: ").append (isSSLEnabled ()).append (nl);
                sb.append ("ignore root: ").append (ignoreRootSSL ()).append (nl);
                String[] ciphersC = JSSE_SocketFactory.getCipherSuites (true, false);
                String[] ciphersS = JSSE_SocketFactory.getCipherSuites (false, false);
                sb.append ("client ciphers: ").append (Arrays.asList (ciphersC)).append (nl);
                sb.append ("server ciphers: ").append (Arrays.asList (ciphersS)).append (nl);
                sb.append ("client index: ").append (JSSE_SocketFactory.getCipherIndex (true)).append (nl);
                sb.append ("server index: ").append (JSSE_SocketFactory.getCipherIndex (false)).append (nl);
                return sb.toString ();
              }
            else if (cmd.equals ("ssl-enable"))
              {
                enableSSL (true);
                return "ok";
              }
            else if (cmd.equals ("ssl-disable"))
              {
                enableSSL (false);
                return "ok";
              }
            else if (cmd.equals ("ssl-cipher-index"))
              {
                int idx = Integer.parseInt (t.nextToken ());
                JSSE_SocketFactory.setCipherIndex (idx);
                return "ok";
              }
            else if (cmd.equals ("ssl-ciphers"))
              {
                JSSE_SocketFactory.setCipherSuites (t.nextToken ());
                return "ok";
              }
            else if (cmd.equals ("route-info"))
              {
                StringWriter sw = new StringWriter ();
                PrintWriter pw = new PrintWriter (sw);
                DOE_Core.routingTable.dump (pw);
                return sw.toString ();
              }
            else if (cmd.equals ("route-add"))
              {
                String dst = t.nextToken ();
                String route = t.nextToken ();
                try
                  {
                    DOE_Core.routingTable.addRoute (dst, route);
                    return "ok";
                  }
                catch (UnknownHostException ex)
                  {
                    return "unknown host: " + ex.getMessage ();
                  }
              }
            else if (cmd.equals ("route-delete") || cmd.equals ("route-del"))
              {
                String dst = t.nextToken ();
                try
                  {
                    DOE_Core.routingTable.delRoute (dst);
                    return "ok";
                  }
                catch (UnknownHostException ex)
                  {
                    return "unknown host: " + ex.getMessage ();
                  }
              }
            else if (cmd.equals ("stats"))
              {
                DOE_Sysctrl.Client sysctrl = new DOE_Sysctrl.Client (this);
                return "" + sysctrl.getStats (name (), 5 * 1000);
              }
            else if (cmd.equals ("thread-stats"))
              {
                DOE_Sysctrl.Client sysctrl = new DOE_Sysctrl.Client (this);
                return "" + sysctrl.getThreadStats (name (), 5 * 1000);
              }
            else if (cmd.equals ("dump-providers"))
              {
                Provider[] providers = Security.getProviders ();
                StringBuffer sb = new StringBuffer ();
                sb.append ("providers: " + providers.length).append (nl);
                for (int i = 0; i < providers.length; i++)
                  {
                    sb.append ("  ").append (providers[i]).append (nl);
                  }
                return sb.toString ();
              }
            else if (cmd.equals ("dump-supported-ciphers"))
              {
                SSLSocketFactory factory = (SSLSocketFactory) SSLSocketFactory.getDefault ();
                String[] ciphers = factory.getSupportedCipherSuites ();
                return "" + Arrays.asList (ciphers);
              }
            else if (cmd.equals ("dump-default-ciphers"))
              {
                SSLSocketFactory factory = (SSLSocketFactory) SSLSocketFactory.getDefault ();
                String[] ciphers = factory.getDefaultCipherSuites ();
                return "" + Arrays.asList (ciphers);
              }
            else if (cmd.equals ("blast") || cmd.equals ("sink"))
              {
                String doeName = t.nextToken ();
                int bytes = Integer.parseInt (t.nextToken ());
                int cnt = 1;
                Map map = options;
                if (map.containsKey ("count"))
                    cnt = Integer.parseInt ((String) map.get ("count"));
                if (cnt < 1)
                    throw new DOEException ("\"count\" must be > 0");
                StringBuffer report = new StringBuffer ();
                for (int i = 0; i < cnt; i++)
                  {
                    long msecs;
                    try
                      {
                        msecs = doeCore.sink.send (doeName, bytes);
                      }
                    catch (DOE_Scope.ScopeException ex)
                      {
                        return "Scope Exception: " + ex.getMessage () + " (" + ex + ")";
                      }
                    catch (IOException ex)
                      {
                        return "IO Exception: " + ex.getMessage () + " (" + ex + ")";
                      }
                    report.append (bytes + " bytes sent in " + msecs/1000 + " seconds   (" + msecs + " msecs)" + nl);
                  }
                return report.toString ();
              }
            else if (cmd.equals ("os-exec"))
              {
                int cnt = t.countTokens ();
                String[] ecmd = new String[cnt];
                for (int i = 0; i < cnt; i++)
                  {
                    ecmd[i] = t.nextToken ();
                  }
                java.lang.Process p;
                try
                  {
                    p = Runtime.getRuntime ().exec (ecmd);
                  }
                catch (IOException ex)
                  {
                    return ex.getMessage ();
                  }
                InputStream is = p.getInputStream ();
                InputStream es = p.getErrorStream ();
                byte[] bytes = new byte[512];
                StringBuffer sb = new StringBuffer ();
                try
                  {
                    int n;
                    while ((n = is.read (bytes)) >= 0)
                      {
                        sb.append (new String (bytes, 0, n));
                      }
                    while ((n = es.read (bytes)) >= 0)
                      {
                        sb.append (new String (bytes, 0, n));
                      }
                  }
                catch (IOException e)
                  {
                    return e.getMessage ();
                  }
                return sb.toString ();
              }
            else if (cmd.equals ("advertiser-stop"))
              {
                doeCore.ns.stop ();
                return "ok";
              }
            else if (cmd.equals ("advertiser-start"))
              {
                doeCore.ns.start ();
                return "ok";
              }
            else if (cmd.equals ("periodics-restart"))
              {
                doeCore.leaseRenewListener.restart ();
                // Restart periodics for remote DOEs
                String[] ids = getRemoteDOEs ();
                for (int i = 0; i < ids.length; i++)
                  {
                    leaseMgr (ids[i]).stop (false);
                    leaseRenewMgr (ids[i]).stop (false);
                    leaseMgr (ids[i]).start ();
                    leaseRenewMgr (ids[i]).start ();
                  }
                return "ok";
              }
            else if (cmd.equals ("reset"))
              {
                //
                // Re-attaches and resets the leases this DOE hands out
                // and the leases it obtains.
                //
                if (!doeCore.isRoot ())
                    doeCore.detachFromRoot ();
                if (!doeCore.isRoot ())
                    doeCore.initAttachToRoot ();
                // Restart periodics for remote DOEs
                String[] ids = getRemoteDOEs ();
                for (int i = 0; i < ids.length; i++)
                  {
                    leaseMgr (ids[i]).expireAll ();
                    leaseRenewMgr (ids[i]).cancelAll (false);
                    // Stop stuff
                    leaseMgr (ids[i]).stop (false);
                    leaseRenewMgr (ids[i]).stop (false);
                    doeCore.leaseRenewListener.stop ();
                    // Start stuff
                    leaseMgr (ids[i]).start ();
                    leaseRenewMgr (ids[i]).start ();
                    doeCore.leaseRenewListener.restart ();
                  }
                return "ok";
              }
            else if (cmd.equals ("resub-restart"))
              {
                doeCore.leaseRenewListener.restart ();
                return "ok";
              }
            else if (cmd.equals ("resub-stop"))
              {
                doeCore.leaseRenewListener.stop ();
                return "ok";
              }
            else if (cmd.equals ("lease-renew-stop"))
              {
                String id = t.nextToken ();
                leaseRenewMgr (id).stop (false);
                return "ok";
              }
            else if (cmd.equals ("lease-renew-restart"))
              {
                String id = t.nextToken ();
                leaseRenewMgr (id).stop (false);
                leaseRenewMgr (id).start ();
                return "ok";
              }
            else if (cmd.equals ("lease-check-stop"))
              {
                String id = t.nextToken ();
                leaseMgr (id).stop (false);
                return "ok";
              }
            else if (cmd.equals ("lease-check-restart"))
              {
                String id = t.nextToken ();
                leaseMgr (id).stop (false);
                leaseMgr (id).start ();
                return "ok";
              }
            else if (cmd.equals ("get-property"))
              {
                return System.getProperty (t.nextToken ());
              }
            else if (cmd.equals ("set-property"))
              {
                String nam = t.nextToken ();
                String val = t.nextToken ();
                System.setProperty (nam, val);
                return "ok";
              }
            else if (cmd.equals ("ping"))
              {
                String id = t.nextToken ();
                return (ping (id) ? "up" : "down");
              }
            else if (cmd.equals ("ls"))
              {
                String id = t.nextToken ();
                StringBuffer sb = new StringBuffer ();
                Subscription[] subs = getSubscriptions (id);
                sb.append ("subscriptions: ").append (subs.length).append (nl);
                for (int i = 0; i < subs.length; i++)
                  {
                    sb.append ("  ").append ("" + subs[i]).append (nl);
                  }
                String[] kids = getChildren (id);
                sb.append ("children: ").append (kids.length).append (nl);
                for (int i = 0; i < kids.length; i++)
                  {
                    sb.append ("  ").append (kids[i]).append (nl);
                  }
                String[] objs = getObjectManager ().list (id);
                sb.append ("objects: ").append (objs.length).append (nl);
                for (int i = 0; i < objs.length; i++)
                  {
                    sb.append ("  ").append (objs[i]).append (nl);
                  }
                return sb.toString ();
              }
            else if (cmd.equals ("help"))
              {
                return new StringBuilder ()
                    .append ("<cmd> [<arg1> ...] [_doe=<local/remote DOE>] [_timeout=<msecs for remote DOE>]").append (nl)
                    .append (nl)
                    .append ("diagnose <host> <port> [useUDP=true|false]").append (" [timeout=<msecs>] [retries=<retries>]").append (nl)
                    .append ("attach-allow <id>").append (nl)
                    .append ("attach-deny <id>").append (nl)
                    .append ("attach-info").append (nl)
                    .append ("attach-initiate").append (nl)
                    .append ("detach").append (nl)
                    .append ("stats").append (nl).append ("thread-stats").append (nl)
                    .append ("reset (use with care)").append (nl)
                    .append ("periodics-restart").append (nl)
                    .append ("advertiser-start").append (nl)
                    .append ("advertiser-stop").append (nl)
                    .append ("resub-restart").append (nl)
                    .append ("resub-stop").append (nl)
                    .append ("lease-renew-restart <id>").append (nl)
                    .append ("lease-renew-stop <id>").append (nl)
                    .append ("lease-check-restart <id>").append (nl)
                    .append ("lease-check-stop <id>").append (nl)
                    .append ("lease-info").append (nl)
                    .append ("lease-expire-all <id>").append (nl)
                    .append ("lease-cancel-all <id>").append (nl)
                    .append ("ping <id>").append (nl)
                    .append ("ls <id>").append (nl)
                    .append ("blast <doe id> <byte count> [count=<count>]").append (nl)
                    .append ("route-info").append (nl)
                    .append ("route-add <dst> <interface>").append (nl)
                    .append ("route-del <dst>").append (nl)
                    .append ("ssl-info").append (nl)
                    .append ("ssl-ciphers <ciphers>").append (nl)
                    .append ("ssl-cipher-index <idx>").append (nl)
                    .append ("corba-request-timeout <msecs>").append (nl)
                    .append ("---------------").append (nl)
                    .append ("[Non-DOE specific commands]").append (nl)
                    .append ("get-property <name>").append (nl)
                    .append ("set-property <name> <value>").append (nl)
                    .append ("dump-providers").append (nl)
                    .append ("dump-supported-ciphers").append (nl)
                    .append ("dump-default-ciphers").append (nl)
                    .toString ();
              }
            else
              {
                throw new DOEException ("unknown command: " + cmd);
              }
          }
        catch (NoSuchElementException e)
          {
            throw new DOEException("invalid syntax: \"" + cmdString + "\"");
          }
        catch (NumberFormatException e)
          {
            throw new DOEException("number expected: \"" + cmdString + "\": " + e.getMessage ());
          }
      }

    private static String nextString(StringTokenizer t)
      {
        try
          {
            return t.nextToken ();
          }
        catch (NoSuchElementException e)
          {
            return null;
          }
      }

    private String[] getRemoteDOEs()
      {
        TreeSet set = new TreeSet ();
        set.addAll (Arrays.asList (doeCore.blm.getRemoteDOEs ()));
        set.addAll (Arrays.asList (doeCore.blrm.getRemoteDOEs ()));
        String[] ids = (String[]) set.toArray (new String[set.size ()]);
        return ids;
      }

    public String diagnose(String host, int port, boolean useUDP) throws DOEException
      {
        return diagnose (host, port, 5 * 1000, 5, useUDP);
      }

    public String diagnose(String host, int port, int timeout, int retries, boolean useUDP) throws DOEException
      {
        String nl = System.getProperty ("line.separator");
        StringBuffer report = new StringBuffer ();

        try
          {
            InetAddress.getByName (host);
          }
        catch (UnknownHostException ex)
          {
            throw new DOEException("invalid DOE host \"" + host + "\": unknown host: " + ex.getMessage ());
          }
        boolean[] sslHolder = new boolean[1];
        Properties props;
        try
          {
            props = IORXferCompat.Reader.readProps (host, port, timeout, false, name (), host (), sslHolder, useUDP, logger ());
          }
        catch (IOException ex)
          {
            throw new DOEException("unable to get IOR: " + ex.getMessage ());
          }
        catch (TRANSIENT ex)
          {
            throw new DOEException("unable to get IOR: " + ex.getMessage ());
          }
        if (props == null)
            throw new DOEException ("response is not valid");

        report.append ("server properties: " + props).append (nl);
        String ior = props.getProperty ("IOR");
        String intface = props.getProperty ("interface");
        boolean useSSL = new Boolean (props.getProperty ("ssl", "false")).booleanValue ();

        if (ior == null)
          {
            throw new DOEException("no IOR found in response");
          }
        if (intface == null)
          {
            throw new DOEException("no interface found in response");
          }
        if (useSSL != isSSLEnabled ())
          {
            if (ignoreRootSSL ())
              {
                throw new DOEException("SSL mismatch - ignore root:"
                            + ignoreRootSSL () + ", local:" + isSSLEnabled () + ", root:" + useSSL);
              }
            else
              {
                report.append ("correctable SSL mismatch - local:" + isSSLEnabled () + " root:" + useSSL).append (nl);
              }
          }
        InetAddress intfAddr;
        try
          {
            intfAddr = InetAddress.getByName (intface);
          }
        catch (UnknownHostException ex)
          {
            throw new DOEException("no IP address for suggested interface \"" + intface + "\" could be found: " + ex.getMessage ());
          }
        InetAddress myAddr;
        try
          {
            myAddr = InetAddress.getLocalHost ();
          }
        catch (UnknownHostException ex)
          {
            throw new DOEException("no IP address for this host could be found: " + ex.getMessage ());
          }
        if (myAddr.getHostAddress ().equals ("127.0.0.1"))
          {
            throw new DOEException("Host address is 127.0.0.1 - only local communication is possible");
          }
        report.append ("default address: " + myAddr).append (nl);

        String doeHost;
        if ((doeHost = System.getProperty ("doe.host")) != null)
          {
            InetAddress doeAddr;
            try
              {
                doeAddr = InetAddress.getByName (doeHost);
              }
            catch (UnknownHostException ex)
              {
                throw new DOEException("no IP address for doe.host \"" + doeHost + "\" could  be found: " + ex.getMessage ());
              }
            report.append ("DOE Host: " + doeAddr).append (nl);
            if (!doeAddr.equals (intfAddr) && !intfAddr.getHostAddress ().equals ("127.0.0.1"))
              {
                String msg = "doe.host (" + doeHost + ") does not " + "match suggested interface (" + intfAddr + ")";
                report.append (msg).append (nl);
              }
            try
              {
                // Check that we can bind to doeHost
                new ServerSocket (0, 5, doeAddr).close ();
              }
            catch (IOException ex)
              {
                throw new DOEException("unable to bind to doe.host (" + doeHost + "): " + ex.getMessage ());
              }
          }
        else
          {
            if (!myAddr.equals (intfAddr) && !intfAddr.getHostAddress ().equals ("127.0.0.1"))
              {
                String msg = "system interface (" + myAddr + ") does " + "not match suggested interface (" + intfAddr + ")";
                report.append (msg).append (nl);
              }
            try
              {
                // Check that we can bind to interface
                new ServerSocket (0, 5, intfAddr).close ();
              }
            catch (IOException ex)
              {
                throw new DOEException("unable to bind to suggested interface (" + intface + "): " + ex.getMessage ());
              }
          }
        Properties iorProps;
        try
          {
            iorProps = orbMgr ().getObjectInfo (ior);
          }
        catch (SystemException e)
          {
            throw new DOEException("unable to decipher IOR - possible SSL mismatch: CORBA exception: " + e.getMessage ());
          }
        report.append ("IOR properties: " + iorProps).append (nl);
        int corbaPort = Integer.parseInt (iorProps.getProperty ("port"));
        String corbaHost = iorProps.getProperty ("inetAddr");
        try
          {
            InetAddress corbaAddr = InetAddress.getByName (corbaHost);
            Socket s = SocketFactory.newSocket (corbaAddr, corbaPort, useSSL);
            try
              {
                s.close ();
              }
            catch (IOException e)
              {
              }
          }
        catch (UnknownHostException ex)
          {
            throw new DOEException("connect to CORBA server at "
                        + corbaHost + "/" + corbaPort + " failed: "
                        + "unknown host: " + ex.getMessage ());
          }
        catch (IOException ex)
          {
            ex.printStackTrace ();
            throw new DOEException("connect to CORBA server at "
                        + corbaHost + "/" + corbaPort + " failed: "
                        + "IO: " + ex.getMessage ());
          }
        return report.toString ();
      }

    // ============================================================ 
    // Attach status methods
    // ============================================================ 

    public long getAttachCount ()
      {
        return doeCore.getAttachCount ();
      }

    public long getAttachAttempts ()
      {
        return doeCore.getAttachAttempts ();
      }

    public long getAttachTime ()
      {
        return doeCore.getAttachTime ();
      }

    public long getDetachTime ()
      {
        return doeCore.getDetachTime ();
      }

    // ============================================================ 
    // SSL methods
    // ============================================================ 

    public static boolean isSSLEnabled ()
      {
        return DOE_Core.isSSLEnabled ();
      }

    public static boolean ignoreRootSSL ()
      {
        return DOE_Core.ignoreRootSSL ();
      }

    public static void enableSSL (boolean val)
      {
        DOE_Core.enableSSL (val);
      }

    public static boolean isAutoSSLEnabled()
      {
        return Boolean.getBoolean ("doe.ssl.auto");
      }

    public void enableAutoSSL(boolean val)
      {
        System.setProperty ("doe.ssl.auto", "" + val);
      }

    // ============================================================ 
    // OM Methods
    // ============================================================ 

    public boolean OMNotify(DOE.Event event)
      {
        return doeCore.OMNotify (event);
      }

    // ============================================================ 
    // OM Fault tolerance Methods
    // ============================================================ 

    public void cancelNSLease()
      {
        doeCore.cancelNSLease ();
      }

    public void stopRenewingNSLease()
      {
        doeCore.stopRenewingNSLease ();
      }

    public void startRenewingNSLease()
      {
        doeCore.startRenewingNSLease ();
      }

    public void denyAttaching(String id)
      {
        doeCore.denyAttaching (id);
      }

    public void allowAttaching(String id)
      {
        doeCore.allowAttaching (id);
      }

    ThreadFactory getThreadFactory()
      {
        return doeCore.getThreadFactory ();
      }

    public boolean allowRemoteSubscription()
      {
        return doeCore.allowRemoteSubscription ();
      }

    public boolean isScopeLocal(String scope)
      {
        return doeCore.isScopeLocal (scope);
      }

    public boolean isScopeReachable(String scope)
      {
        return doeCore.isScopeReachable (scope);
      }

    // ============================================================ 
    // Request Reachability
    // ============================================================ 

    public int checkRequestorReachability()
      {
        return doeCore.checkRequestorReachability ();
      }

    public CBufLogger cbufLogger()
      {
        return doeCore.cbufLogger;
      }

    public void setNodeType(String nodeType)
      {
        doeCore.setNodeType (nodeType);
      }

    public String getNodeType()
      {
        return doeCore.getNodeType ();
      }

    // ============================================================ 
    // Circular Buffer Logging Methods
    // ============================================================ 

    public void setCBufLevel(int level)
      {
        cbufLogger ().setLevel (level);
      }

    public void setCBufLevel(String level) throws Exception
      {
        cbufLogger ().setLevel (CBufLogger.Level.getLevel (level));
      }

    // ============================================================ 
    // Public methods to control logging
    // ============================================================ 

    public void setLogLevel(int level)
      {
        Logger.getLogger ("DOE").setLogLevel (Level.getLevelByValue (level));
      }

    public void enableConsoleDebugging()
      {
      }

    static String idToFullName(String id)
      {
        Class[] signature = new Class[1];
        signature[0] = String.class;
        String name;
        try
          {
            Class clazz = Class.forName ("com.inkra.mgmt.sys.InkraSystem");
            Method method = clazz.getMethod ("idToFullName", signature);
            Object[] args = new Object[1];
            args[0] = id;
            name = (String)method.invoke (null, args);
          }
        catch (Exception ex)
          {
            name = id;
          }
        return name;
      }

    private static int verbose;
    static int print;

    static void eprintln(String s)
      {
        if (print != 0)
          {
            System.err.println (s);
          }
      }

    static void println(String s)
      {
        if (print != 0)
          {
            System.out.println (s);
          }
      }

    static void print(String s)
      {
        if (print != 0)
          {
            System.out.print (s);
          }
      }

    @Override
    protected void finalize()
      {
      }

    public static void kludgeClearStaticMaps()
      {
        DOE_Requestor.kludgeClearMap ();
      }
  }
