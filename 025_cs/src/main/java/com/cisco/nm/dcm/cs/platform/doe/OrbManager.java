/*
 * Builds a CORBA ORB and a named child POA from a property set, runs the ORB on a background
 * thread, and offers helpers that activate, deactivate, narrow and look up servants. The
 * constructors choose vendor-specific ORB properties, then initOnce resolves a root POA, creates
 * the child POA, activates their shared POA manager and starts the Runner thread. Root POAs for a
 * nonzero port are kept in the static portMap under the static mutex, so managers on the same port
 * in one JVM share one root POA until shutdown removes it. Reflective helpers rely on a naming
 * rule: for a class name X they load XOperations, XPOATie and XHelper. Object IDs can be rendered
 * as hex text by the static helpers.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.Policy;
import org.omg.CORBA.SystemException;
import org.omg.PortableServer.Current;
import org.omg.PortableServer.CurrentHelper;
import org.omg.PortableServer.CurrentPackage.NoContext;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.IdUniquenessPolicyValue;
import org.omg.PortableServer.ImplicitActivationPolicyValue;
import org.omg.PortableServer.LifespanPolicyValue;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.POAManager;
import org.omg.PortableServer.POAManagerPackage.AdapterInactive;
import org.omg.PortableServer.POAPackage.AdapterAlreadyExists;
import org.omg.PortableServer.POAPackage.InvalidPolicy;
import org.omg.PortableServer.POAPackage.ObjectAlreadyActive;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongAdapter;
import org.omg.PortableServer.POAPackage.WrongPolicy;
import org.omg.PortableServer.RequestProcessingPolicyValue;
import org.omg.PortableServer.Servant;
import org.omg.PortableServer.ServantRetentionPolicyValue;

public class OrbManager {
    /**
     * Base of every failure this manager throws, so callers can catch them together; inside this
     * class the name shadows the platform type, which is why the platform type is written as
     * java.lang.Exception wherever it is meant.
     */
    public static class Exception extends java.lang.Exception {
        public Exception () {}
        public Exception (String msg) { super(msg);}

    	public static class CANNOT_INITIALIZE extends Exception {
            CANNOT_INITIALIZE (String why) {
                super("Cannot Initialize: " + why);
            }
        }

        public static class CANNOT_ACTIVATE extends Exception {
            CANNOT_ACTIVATE () {}
            CANNOT_ACTIVATE (String why) {
                super("Cannot Activate: " + why);
            }
        }

        public static class NOT_ACTIVE extends Exception {
            NOT_ACTIVE () {}
            NOT_ACTIVE (String why) { super("Not Active: " + why); }
        }

        public static class ALREADY_ACTIVE extends Exception {
        }

        public static class CANNOT_DEACTIVATE extends Exception {}

        public static class WRONG_ADAPTER extends Exception {
            WRONG_ADAPTER (String msg) {
                super("Wrong Adapter(POA): " + msg);
            }
        }

        public static class WRONG_POLICY extends Exception {
            WRONG_POLICY (String msg) {
                super("Wrong Policy: " + msg);
            }
        }

        public static class UNKNOWN_ADAPTER extends Exception {
            UNKNOWN_ADAPTER (String adapter) {
                super("Unknown Adapter: " + adapter);
            }
        }
    }

    /**
     * Static lock shared by all instances; it serializes the constructors and guards every read
     * and write of portMap.
     */
    private static Object mutex = new Object();
    /**
     * Maps a port, as its decimal string, to the root POA reference resolved for it; port 0 is
     * never stored, so each manager on port 0 resolves its own root POA.
     */
    private static HashMap /* <port#, rootPOA> */ portMap = new HashMap();

    /**
     * Constructor.  Initializes ORB and POA.
     */
    public OrbManager (Properties props) throws Exception.CANNOT_INITIALIZE {
	// Holding the lock for the whole setup keeps two managers on the same port from both resolving
	// and registering a root POA.
	synchronized (mutex) {
            int    port = 0;
            String host = null;
            String orbClass = System.getProperty("org.omg.CORBA.ORBClass");
            String orb      = props.getProperty("corba.orb");
            int threadPoolCount = -1;

            // This is in case corba.orb is specified as an empty value
            if ("".equals(orb)) {
                orb = null;
            }

            Logger.getLogger("DOE").info("Using ORB: " + orbClass);

            String val;
            if ((val = props.getProperty("corba.port")) != null) {
                // A non-numeric value makes parseInt throw NumberFormatException, which is
                // unchecked and leaves the constructor uncaught.
                port = Integer.parseInt(val);
            }
            if ((val = props.getProperty("corba.host")) != null) {
                host = val;
            }
            if ((val=props.getProperty("corba.threadPool.count")) != null) {
		threadPoolCount = Integer.parseInt(val);
            }
            
            // The ORB kind is inferred only when corba.orb is absent or empty, e.g. an ORBClass of
            // com.ooc.CORBA.ORB gives "orbacus"; any other class leaves orb null and reaches the
            // generic branch.
            if (orb == null) {
                if ("com.ooc.CORBA.ORB".equals(orbClass)) {
                    orb = "orbacus";
                } else if ("org.jacorb.orb.ORB".equals(orbClass)) {
                    orb = "jacorb";
                }
            }
            Properties orbProps;
            if (orb !=null && orb.equals("orbacus")){
                    orbProps = new Properties();
                    orbProps.put("corba.orb", "orbacus");
                    orbProps.put("org.omg.CORBA.ORBClass",
                        "com.ooc.CORBA.ORB");
                    orbProps.put("org.omg.CORBA.ORBSingletonClass",
                        "com.ooc.CORBA.ORBSingleton");
		    // Properties rejects null values, so this branch needs corba.requestTimeout,
		    // corba.connectTimeout, corba.idleTimeout.client and corba.idleTimeout.server in props
		    // or put throws NullPointerException.
		    orbProps.put("corba.requestTimeout",
                            props.getProperty("corba.requestTimeout"));
		    orbProps.put("corba.connectTimeout",
			props.getProperty("corba.connectTimeout"));
                    orbProps.put("ooc.orb.client_timeout",
			props.getProperty("corba.idleTimeout.client"));
                    orbProps.put("ooc.orb.server_timeout",
			props.getProperty("corba.idleTimeout.server"));
            }
            else if (orb !=null && orb.equals("jacorb")){
                orbProps = new Properties();
                // OAPort is set even when port is 0.
                orbProps.put("OAPort", ""+port);
                orbProps.put("corba.orb", "jacorb");
                orbProps.put("org.omg.CORBA.ORBClass",
                     "org.jacorb.orb.ORB");
                orbProps.put("org.omg.CORBA.ORBSingletonClass",
                     "org.jacorb.orb.ORBSingleton");
                // Set configurable JacORB options here
                if (host != null) 
                    orbProps.put("OAIAddr", host);
                
                // corba.requestTimeout must be present and numeric here; only a positive value,
                // e.g. 30, sets the pending reply timeout, while 0 or less leaves the ORB default.
                int t = Integer.parseInt(
                        props.getProperty("corba.requestTimeout"));
                if (t > 0) {
                	orbProps.put("jacorb.client.pending_reply_timeout", 
                			"" + t);
                }
            }
            else if (orb !=null && (orb.equals("jdk") || orb.equals("j2se"))){
                orbProps = new Properties();
                orbProps.put("corba.orb", "jdk");
                orbProps.put("org.omg.CORBA.ORBClass",
                     "com.sun.corba.se.impl.orb.ORBImpl");
                orbProps.put("org.omg.CORBA.ORBSingletonClass",
                     "com.sun.corba.se.impl.orb.ORBSingleton");
                if (host != null) 
                   orbProps.put("com.sun.CORBA.ORBServerHost", host);
                if (port != 0) 
                   orbProps.put("com.sun.CORBA.ORBServerPort", ""+port);
            }
            else {
                System.out.println("Using unknown ORB: "
                    + orbClass + " (" + orb + ")");
                // With no ORBClass key here, ORB.init falls back on system properties or the
                // platform default ORB.
                orbProps = new Properties();
            }
            // These keys are added for every ORB kind; corba.poa and corba.bidirGIOP must exist in
            // props, while corba.port defaults to "0" so initOnce can always parse it.
            orbProps.put("corba.poa", props.getProperty("corba.poa"));
            orbProps.put("corba.port", props.getProperty("corba.port", "0"));
	    orbProps.put("corba.bidirGIOP",props.getProperty("corba.bidirGIOP"));

            initOnce(new String[0], orbProps);
	} // synchronized
    }

    /**
     * Constructor.  Initializes ORB and POA.
     */
    public OrbManager ()  throws Exception.CANNOT_INITIALIZE {
	synchronized (mutex) {
            Properties orbProps = new Properties ();
	    initOnce(new String[0], orbProps);
	}
    }

    /**
     * Needs props to hold a numeric corba.port and a corba.poa name. Order matters: merge ooc.*
     * settings, create the ORB, check the port, set up sockets, get or reuse the root POA, create
     * the child POA, activate the manager, and only then start the thread that runs the ORB.
     */
    private void initOnce (String args[], Properties props)
	 throws Exception.CANNOT_INITIALIZE
    {
        Logger logger = Logger.getLogger("DOE");

        // Fold in any ooc settings here
        for (Enumeration keys = System.getProperties().propertyNames();
			keys.hasMoreElements(); ) {
            String key = (String)keys.nextElement();
            if (key.startsWith("ooc.")) {
                String value = System.getProperty(key);
                if (logger.isLogEnabled(Level.Debug)) {
                    logger.debug("System property: " + key + " -> " + value);
                }
                props.put(key, value);
            }
        }
       
        // Stored in the field so shutdown can later remove this port from portMap.
        port =  Integer.parseInt(props.getProperty("corba.port"));
        if (logger.isLogEnabled(Level.Debug)
                && "orbacus".equals(props.getProperty("corba.orb"))) {
            logger.debug("using ORBacus version: ");
            logger.debug("initializing OrbManager: port " + port);
        }
        props.getProperty("corba.orb");
        // A new ORB is created on every call, even when the root POA is then taken from portMap.
        _orb = ORB.init(args, props);

	// Setting this property to true will enable using SSL.
        boolean use_ssl = Boolean.getBoolean("doe.use_ssl");
	
	boolean portCheck = Boolean.getBoolean("doe.corba.orb.checkPortUsage");
	// The bind test runs only for a nonzero port with doe.corba.orb.checkPortUsage set, and is
	// skipped when portMap already holds the port for an earlier manager in this JVM; opening and
	// closing a ServerSocket proves the port is free, and an IOException means it is bound
	// elsewhere.
	if (port != 0 && portCheck) {
	    // Ensure that no one else is using this port.
	    if (portMap.get(""+port) == null) {
		try {
		    ServerSocket sock = new ServerSocket(port);
		    sock.close();
		} catch (IOException ex) {
		    throw new Exception.CANNOT_INITIALIZE("corba port " + port +
							  " bind problem: " + ex.getMessage());
		}
	    }
	}

	// The socket factory is set up only for the orbacus ORB, and is told whether doe.use_ssl asked
	// for SSL.
	if("orbacus".equals(props.getProperty("corba.orb"))) {
	    try {
		SocketFactory.initialize(logger,use_ssl);
	    } catch (IOException e) {
		throw new Exception.CANNOT_INITIALIZE(e.getMessage());
	    }
	}

        org.omg.CORBA.Object obj = null;
        // An existing entry for this port is reused; otherwise the root POA is resolved from the
        // new ORB and cached for nonzero ports.
        if ((obj = (org.omg.CORBA.Object)portMap.get(""+port)) == null) {
            try {
                obj = _orb.resolve_initial_references("RootPOA");
            }
            catch (InvalidName ex)  {
                throw new Exception.CANNOT_INITIALIZE("no root poa!?");
            }
            catch (SystemException ex) {
                ex.printStackTrace();
                throw new Exception.CANNOT_INITIALIZE("" + ex);
            }
            if (logger.isLogEnabled(Level.Debug)) {
                logger.debug("new RootPOA created for port " + port);
            }
	    if (port != 0)
                portMap.put(""+port, obj);
        }

	if (obj == null) {
	    throw new Exception.CANNOT_INITIALIZE("no root poa!?");
	}

        // narrow may give null, which is rejected the same way as a missing reference.
        _rootPOA = POAHelper.narrow(obj);
	if (_rootPOA == null) {
	    throw new Exception.CANNOT_INITIALIZE("no root poa!?");
	}
        _poa_mgr = _rootPOA.the_POAManager();
        poaName = props.getProperty("corba.poa");

	// An empty policy list gives the child POA the CORBA default policies, including
	// system-assigned IDs, which the activate_object call in activate(POA, Servant) uses.
	Policy policies[] = new Policy[0];

	// Forcing the flag off for orbacus makes the check below skip its error, so only this warning
	// is logged.
	if("orbacus".equals(props.getProperty("corba.orb")))
	{
		props.setProperty("corba.bidirGIOP", "false");
		logger.warning("Bidirectional GIOP is not supported by ORBacus");
	}

	// new Boolean is true only for "true" in any case and false for null; setup continues after
	// the error.
	if (new Boolean(props.getProperty("corba.bidirGIOP")).booleanValue()) {
		logger.error("Bidirectional GIOP is not supported");
	}

	// Registers the child POA in poaMap under its name, so getPOA(poaName) finds it later.
	_poa = createPOA (_rootPOA, poaName, policies);
	try {
            // The child POA shares the root POA's manager, so this one activation lets both
            // dispatch requests; before it, requests are held.
            _poa_mgr.activate();
        } 
	catch (AdapterInactive ex) {
            throw new Exception.CANNOT_INITIALIZE("cannot activate poa manager: "
			+ ex); 
        }

        if("orbacus".equals(props.getProperty("corba.orb"))) {
            init();
        }

        // ORB.run blocks, so it runs on its own thread and the constructor returns at once.
        new Runner(_orb).start();
    }

    private void init() {
    }


    /**
     * Thread that blocks in ORB.run until the ORB is shut down, then destroys the ORB only when
     * doe.enableOrbDestroy is set.
     */
    private class Runner extends Thread {
        public Runner (ORB orb) {
            // Assigns Runner's own field, which shadows the outer _orb.
            _orb = orb;
	    setName("DOE OrbManager");
        }
        @Override
		public void run () {
            DOE.println("runner activated");
	    _orb.run();
	    try {
		boolean toastIt = Boolean.getBoolean("doe.enableOrbDestroy");
		if (toastIt) _orb.destroy();
	    }
	    catch (NoSuchMethodError ex) {
	      Logger.getLogger("DOE")
                        .warning("Ignoring NoSuchMethodError exception from ORB.destroy()in OrbManager.Runner.run()");
	    }
	    catch (java.lang.Exception ex) {
		ex.printStackTrace(System.out);
	    }
        }
        private ORB _orb;
    }

    /**
     * ORB.shutdown returns ORB.run on the Runner thread; the portMap entry goes afterwards so a
     * later manager on this port resolves a fresh root POA, and if shutdown throws, the entry
     * stays and the failure is only printed.
     */
    public void shutdown(boolean waitForCompletion)
    {
        try { 
            _orb.shutdown(waitForCompletion);
	    synchronized (mutex) {
		portMap.remove(""+port);
	    }
        } catch( java.lang.Exception ex){ ex.printStackTrace(System.out);}
    }

    public org.omg.CORBA.Object activate3 (
        String poaName, Class c, Object obj, Servant refs[])
	throws Exception.ALREADY_ACTIVE, Exception.CANNOT_ACTIVATE,
               Exception.UNKNOWN_ADAPTER {
        return activate3 (poaName, c.getName(), obj, refs);
    }

    public org.omg.CORBA.Object activate (Class c, Object obj)
      throws Exception.ALREADY_ACTIVE, Exception.CANNOT_ACTIVATE {
        return activate (c.getName(), obj);
    }

    /**
     * Activates a tie servant in the POA registered as poaName rather than the default POA; when
     * refs is non-null, refs[0] receives the servant, so refs must have at least one slot. Tie and
     * narrow failures become CANNOT_ACTIVATE.
     */
    public org.omg.CORBA.Object activate3 (
        String poaName, String className, Object obj, Servant refs[])
	throws Exception.ALREADY_ACTIVE, Exception.CANNOT_ACTIVATE,
               Exception.UNKNOWN_ADAPTER {
	try {
	    Servant impl = createTieServant (className, obj);
	    if (refs != null) {
		refs[0] = impl;
	    }
	    POA poa = getPOA(poaName);
	    org.omg.CORBA.Object ref = activate(poa, impl);
	    ref = narrow (className, ref);
            try {
                // objectID looks the reference up in the default POA, so for a reference from
                // another POA the catch prints a WRONG_ADAPTER failure; the reference is returned
                // either way.
                System.out.println("ID: " + encodeOID(objectID(ref)));
            }
            catch (Exception ex) {
                System.out.println("EX: " + ex);
            }
	    return ref;
	}
	catch (Exception.CANNOT_INITIALIZE ex) {
	    throw new Exception.CANNOT_ACTIVATE(ex.getMessage());
	}
    }


    /**
     * Integer.toHexString sign-extends each byte, so {0x0A, (byte)0xFF} gives "a-ffffffff"; values
     * are joined by '-' and an empty array gives "".
     */
    static String oidToHexString(byte oid[]) {
        StringBuffer sbuf = new StringBuffer();
	String s;
	for (int i = 0; i < oid.length; i++) {
	    s = Integer.toHexString(oid[i]);
	    if (sbuf.length() != 0) {
		sbuf.append('-');
	    }
	    sbuf.append(s);
	}
	return new String(sbuf);
    }

    /**
     * Maps 0..15 to a lowercase hex digit, e.g. 11 gives 'b'; callers mask to four bits so the
     * range holds.
     */
    private static char toHexChar(int i) {
	if (0 <= i && i <= 9)
	    return (char)('0' + i);
	else
	    return (char)('a' + (i-10));
    }

    /**
     * Two digits per byte, high nibble first; the mask removes the sign bits that >>> keeps after
     * the byte is widened, so {0x0A, (byte)0xFF} gives "0aff".
     */
    public static String data2hex(byte[] data) {
	int len = data.length;
	StringBuffer buf = new StringBuffer(len * 2);
	for (int pos = 0; pos < len; pos++) {
	    buf.append(toHexChar((data[pos] >>> 4) & 0x0f));
	    buf.append(toHexChar(data[pos] & 0x0f));
	}
	return buf.toString();
    }

    public static String encodeOID(byte[] oid) {
        return data2hex(oid);
    }

    /**
     * Like activate3 but always uses the default child POA and prints nothing.
     */
    public org.omg.CORBA.Object activate (String className, Object obj)
     throws Exception.ALREADY_ACTIVE, Exception.CANNOT_ACTIVATE {
	try {
	    Servant impl = createTieServant (className, obj);
	    org.omg.CORBA.Object ref = activate(_poa, impl);
	    ref = narrow (className, ref);
	    return ref;
	} 
	catch (Exception.CANNOT_INITIALIZE ex) {
	    throw new Exception.CANNOT_ACTIVATE("" + ex);
	}
    }

    /**
     * The POA assigns the object ID; activating a servant already active there gives
     * ALREADY_ACTIVE, and policy mismatches give CANNOT_ACTIVATE.
     */
    private org.omg.CORBA.Object activate (POA poa, Servant serv)
     throws Exception.ALREADY_ACTIVE, Exception.CANNOT_ACTIVATE {
        try {
            poa.activate_object(serv);
            return poa.servant_to_reference(serv);
        }
        catch (ServantAlreadyActive ex) {
            throw new Exception.ALREADY_ACTIVE();
        }
        catch (ServantNotActive ex) {
            throw new Exception.CANNOT_ACTIVATE("" + ex);
        }
        catch (WrongPolicy ex) {
            throw new Exception.CANNOT_ACTIVATE("" + ex);
        }
    }

    private org.omg.CORBA.Object activate (String id, Servant serv)
     throws Exception.ALREADY_ACTIVE, Exception.CANNOT_ACTIVATE {
        try {
	    // getBytes uses the platform default charset, so the same id string can give different ID
	    // bytes on JVMs with different defaults.
	    byte objectID[] = id.getBytes();
	    _poa.activate_object_with_id (objectID, serv);
	    org.omg.CORBA.Object obj = _poa.servant_to_reference (serv);
	    return obj;
        }
        catch (ObjectAlreadyActive ex) {
            throw new Exception.ALREADY_ACTIVE();
        }
        catch (ServantAlreadyActive ex) {
            throw new Exception.ALREADY_ACTIVE();
        }
        catch (ServantNotActive ex) {
            throw new Exception.CANNOT_ACTIVATE("" + ex);
        }
        catch (WrongPolicy ex) {
            throw new Exception.CANNOT_ACTIVATE("" + ex);
        }
    }

    /**
     * The reference is resolved in the default POA; a reference from another POA raises
     * WrongAdapter, reported as NOT_ACTIVE.
     */
    public void deactivate (org.omg.CORBA.Object obj)
	throws Exception.NOT_ACTIVE, Exception.CANNOT_DEACTIVATE {
	try {
	    byte objectID[] = _poa.reference_to_id (obj);
	    deactivate (objectID);
	}
	catch (WrongAdapter ex) {
	    throw new Exception.NOT_ACTIVE();
	}
	catch (WrongPolicy ex) {
	    throw new Exception.CANNOT_DEACTIVATE();
	}
    }

    /**
     * A servant with no active object in the default POA gives NOT_ACTIVE.
     */
    public void deactivate (Servant servant)
	throws Exception.NOT_ACTIVE, Exception.CANNOT_DEACTIVATE {
	try {
	    byte objectID[] = _poa.servant_to_id (servant);
	    deactivate (objectID);
	}
	catch (ServantNotActive ex) {
	    throw new Exception.NOT_ACTIVE();
	}
	catch (WrongPolicy ex) {
	    throw new Exception.CANNOT_DEACTIVATE();
	}
    }

    /**
     * Shared step of both public deactivate methods; an ID with no active object gives NOT_ACTIVE.
     */
    private void deactivate (byte objectID[])
	throws Exception.NOT_ACTIVE, Exception.CANNOT_DEACTIVATE {
	try {
	    _poa.deactivate_object (objectID);
	}
	catch (ObjectNotActive ex) {
	    throw new Exception.NOT_ACTIVE();
	}
	catch (WrongPolicy ex) {
	    throw new Exception.CANNOT_DEACTIVATE();
	}
    }

    /**
     * Gives the ID the default POA holds for a reference, keeping the POA exception messages in
     * the wrapped ones.
     */
    public byte[] objectID(org.omg.CORBA.Object obj)
	throws Exception.WRONG_ADAPTER, Exception.WRONG_POLICY {
	try {
	    return _poa.reference_to_id (obj);
	}
	catch (WrongAdapter ex) {
	    throw new Exception.WRONG_ADAPTER(ex.getMessage());
	}
	catch (WrongPolicy ex) {
	    throw new Exception.WRONG_POLICY(ex.getMessage());
	}
    }

    public org.omg.CORBA.ORB orb() {
        return _orb;
    }

    /**
     * Each createPolicy overload builds its policy through the default POA; the results are meant
     * to go into the arrays passed to createPOA.
     */
    public Policy createPolicy (ServantRetentionPolicyValue val) {
        return _poa.create_servant_retention_policy (val);
    }

    public Policy createPolicy (RequestProcessingPolicyValue val) {
        return _poa.create_request_processing_policy (val);
    }

    public Policy createPolicy (IdUniquenessPolicyValue val) {
        return _poa.create_id_uniqueness_policy (val);
    }

    public Policy createPolicy (IdAssignmentPolicyValue val) {
        return _poa.create_id_assignment_policy (val);
    }

    public Policy createPolicy (LifespanPolicyValue val) {
        return _poa.create_lifespan_policy (val);
    }

    public Policy createPolicy (ImplicitActivationPolicyValue val) {
        return _poa.create_implicit_activation_policy (val);
    }

    /**
     * The new POA is a child of the default POA, not of the root POA.
     */
    public synchronized POA createPOA (String name, Policy[] policies)
	throws Exception.CANNOT_INITIALIZE {
	return createPOA (_poa, name, policies);
    }

    /**
     * Synchronized so the duplicate check and the put stay atomic for this manager; names must be
     * unique per instance even across different parents. AdapterAlreadyExists can still arise when
     * another manager sharing the same root POA already made a child of that name.
     */
    public synchronized POA createPOA(POA parent, String name, Policy[] policies)
	throws Exception.CANNOT_INITIALIZE {

        if (poaMap.get(name) != null) {
            String msg = "POA name already in map: " + name
                + " (" + poaName + ")";
            throw new Exception.CANNOT_INITIALIZE(msg);
        }
	POA poa;
        try {
	    poa = parent.create_POA(name, _poa_mgr, policies);
        }
        catch (AdapterAlreadyExists ex) {
            String msg = "Internal Error: AdapterAlreadyExists: "
                + name + " " + port;
            throw new Exception.CANNOT_INITIALIZE(msg);
        }
        catch (InvalidPolicy ex) {
            String msg = "Internal Error: Invalid Policy: "
                + name + " " + port;
            throw new Exception.CANNOT_INITIALIZE(msg);
        }
	catch (SystemException ex) {
	    throw new Exception.CANNOT_INITIALIZE("" + ex);
	}
	poaMap.put(name, poa);
	return poa;
    }

    /**
     * The POA must first have been registered through createPOA on this instance.
     */
    public org.omg.CORBA.Object createReferenceWithID (String poaName, Class c,
        String id, String intf)
      throws Exception.UNKNOWN_ADAPTER, Exception.WRONG_POLICY,
	     Exception.CANNOT_INITIALIZE  {
	POA poa = getPOA(poaName);
	return createReferenceWithID (poa, c, id, intf);
    }

    /**
     * Makes a reference with a chosen ID and repository ID without activating anything, then
     * narrows it through the Helper of c; the ID bytes use the platform default charset.
     */
    public static org.omg.CORBA.Object createReferenceWithID (
	POA poa, Class c, String id, String intf)
      throws Exception.WRONG_POLICY, Exception.CANNOT_INITIALIZE {
	try {
	    // Keeps the WrongPolicy handler valid for POAs whose
	    // create_reference_with_id does not declare it.
	    if (false) {
		throw (WrongPolicy) null;
	    }
	    org.omg.CORBA.Object ref =
		poa.create_reference_with_id (id.getBytes(), intf);
	    ref = narrow (c, ref);
	    return ref;
	}
	catch (WrongPolicy ex) {
	    throw new Exception.WRONG_POLICY("" + ex);
	}
	catch (BAD_PARAM ex) {
	    throw new Exception.CANNOT_INITIALIZE(ex.getMessage()+ ": " + ex);
	}
    }

    /**
     * Installs a default servant; the POA must have been made with a policy that allows one,
     * otherwise WrongPolicy becomes WRONG_POLICY.
     */
    public synchronized void setServant (String poaName, Servant serv)
	throws Exception.UNKNOWN_ADAPTER, Exception.WRONG_POLICY {
	POA poa = getPOA(poaName);
	try {
            poa.set_servant(serv);
	}
	catch (WrongPolicy ex) {
	    throw new Exception.WRONG_POLICY("" + ex);
	}
    }

    /**
     * Only names registered by this instance's createPOA are known, including the child POA made
     * in initOnce.
     */
    private POA getPOA (String poaName) throws Exception.UNKNOWN_ADAPTER {
	POA poa = null;
	if ((poa = (POA)poaMap.get(poaName)) == null) {
	    throw new Exception.UNKNOWN_ADAPTER(poaName);
	}
	return poa;
    }

    /**
     * Same reflective construction as createTieServant, but the reflection exceptions reach the
     * caller unwrapped.
     */
    public static Servant implementation (String className, Object impl)
        throws ClassNotFoundException, InstantiationException,
               IllegalAccessException, NoSuchMethodException,
               InvocationTargetException {
        Class classOps = Class.forName (className + "Operations");
        Class classTie = Class.forName (className + "POATie");

        Class argTypes[] = {classOps};
        Constructor classTieCtor = classTie.getConstructor (argTypes);

        Object args[] = {impl};
        Servant tie = (Servant)classTieCtor.newInstance (args);
        return tie;
    }

    public static Servant createTieServant (Class c, Object impl)
	throws Exception.CANNOT_INITIALIZE {
	return createTieServant (c.getName(), impl);
    }
    /**
     * For a class name X, loads XOperations and XPOATie and calls the tie constructor taking
     * XOperations with impl; impl must implement XOperations. Each checked reflection failure
     * becomes CANNOT_INITIALIZE with a prefix naming its kind.
     */
    public static Servant createTieServant (String className, Object impl)
	throws Exception.CANNOT_INITIALIZE {
        Class classOps, classTie;
        try {
            classOps = Class.forName (className + "Operations");
            classTie = Class.forName (className + "POATie");
        }
        catch (ClassNotFoundException ex) {
            String msg = "Class not found: " + ex.getMessage();
            throw new Exception.CANNOT_INITIALIZE(msg);
        }
        try {
            Class argTypes[] = {classOps};
            Constructor classTieCtor = classTie.getConstructor (argTypes);

            Object args[] = {impl};
            Servant tie = (Servant)classTieCtor.newInstance (args);
            return tie;
        }
        catch (NoSuchMethodException ex) {
            String msg = "No such method: " + ex.getMessage();
            throw new Exception.CANNOT_INITIALIZE(msg);
        }
        catch (InstantiationException ex) {
            String msg = "Cannot Instantiate: " + ex.getMessage();
            throw new Exception.CANNOT_INITIALIZE(msg);
        }
        catch (InvocationTargetException ex) {
            String msg = "Invocation Target: " + ex.getMessage();
            throw new Exception.CANNOT_INITIALIZE(msg);
        }
        catch (IllegalAccessException ex) {
            String msg = "Illegal Access: " + ex.getMessage();
            throw new Exception.CANNOT_INITIALIZE(msg);
        }
    }


    /**
     * Finds the servant in the default POA, then unwraps it; any failure becomes an unchecked
     * Error.
     */
    public Object getImplementation (Class c, org.omg.CORBA.Object obj) {
	try {
	    Servant serv = _poa.reference_to_servant (obj);
	    return getImplementation (c, serv);
	}
	catch (java.lang.Exception ex) {
	    throw new Error("" + ex);
	}
    }

    /**
     * Calls _delegate() on the tie to get the wrapped implementation; servant must be an instance
     * of c's POATie class, otherwise the call fails and an Error is thrown.
     */
    public static Object getImplementation (Class c, Servant servant) {
	try {
	    Class tieClass = Class.forName (c.getName() + "POATie");
	    Class classArgTypes[] = new Class[0];
	    Method _delegate =
		tieClass.getMethod ("_delegate", classArgTypes);
	    Object result = _delegate.invoke (servant);
	    return result;
	}
	catch (java.lang.Exception ex) {
	    throw new Error("" + ex);
	}
    }

    private static org.omg.CORBA.Object narrow (Class c, org.omg.CORBA.Object obj)
	throws Exception.CANNOT_INITIALIZE {
        return narrow (c.getName(), obj);
    }

    /**
     * Invokes the static narrow(org.omg.CORBA.Object) of className + "Helper"; a narrow that
     * throws arrives as InvocationTargetException, and all four failures end as one
     * CANNOT_INITIALIZE carrying the cause's text.
     */
    private static org.omg.CORBA.Object narrow (String className, org.omg.CORBA.Object obj)
	throws Exception.CANNOT_INITIALIZE {
        java.lang.Exception except = null;
        try {
            Class classHelper = Class.forName (className + "Helper");
            Class classObject = org.omg.CORBA.Object.class;
            Class classArgTypes[] = {classObject};
            Method narrow = classHelper.getMethod ("narrow", classArgTypes);
            Object result = narrow.invoke (null, new Object[]{ obj });
            return (org.omg.CORBA.Object)result;
        }
        catch (ClassNotFoundException ex) {
            except = ex;
        }
        catch (IllegalAccessException ex) {
            except = ex;
        }
        catch (NoSuchMethodException ex) {
            except = ex;
        }
        catch (InvocationTargetException ex) {
            except = ex;
        }
	throw new Exception.CANNOT_INITIALIZE("" + except);
    }

    /**
     * Works only on a thread dispatching a POA request; elsewhere NoContext becomes
     * CANNOT_INITIALIZE.
     */
    public byte[] currentObjectID() throws Exception.CANNOT_INITIALIZE {
        try {
	    Current current = CurrentHelper.narrow(current());
	    byte oid[] = current.get_object_id();
            return oid;
        }
        catch (NoContext ex) {
            throw new Exception.CANNOT_INITIALIZE("no poa context: " + ex);
        }
    }

    public org.omg.CORBA.Current current() throws Exception.CANNOT_INITIALIZE {
        return current (_orb);
    }

    /**
     * Resolves the POA Current by its standard initial-reference name; an ORB without it gives
     * CANNOT_INITIALIZE.
     */
    public static org.omg.CORBA.Current current (ORB orb)
        throws Exception.CANNOT_INITIALIZE  {
        org.omg.CORBA.Object obj = null;
        try {
	    obj = orb.resolve_initial_references("POACurrent");
	    return org.omg.CORBA.CurrentHelper.narrow(obj);
        }
        catch (InvalidName ex) {
            throw new Exception.CANNOT_INITIALIZE
                ("Invalid Name: " + "POACurrent");
        }
    }

    /**
     * Returns null whenever oi is null; otherwise oi supplies the details.
     */
    public Properties getObjectInfo(org.omg.CORBA.Object obj) {
        if (oi == null)
                return null;
        return oi.getInfo(obj);
    }

    /**
     * The null check comes before string_to_object, so no IOR is parsed when there is no object
     * info source.
     */
    public Properties getObjectInfo(String ior) {
        if (oi == null)
                return null;
        org.omg.CORBA.Object obj = _orb.string_to_object(ior);
        return getObjectInfo(obj);
    }

    @Override
	protected void finalize() {
    }

    /**
     * POA name to POA, per instance; the synchronized map guards single reads while the
     * synchronized createPOA guards check-and-put.
     */
    private Map poaMap = Collections.synchronizedMap(new HashMap());
    private Map idMap = Collections.synchronizedMap(new HashMap());

    private ORB _orb;
    /**
     * May be shared with other managers on the same port through portMap.
     */
    private POA _rootPOA;
    private POA _poa;
    /**
     * Manager of the root POA, shared by every child POA this instance creates.
     */
    private POAManager _poa_mgr;

    private int port = 0;
    private String poaName = null;
    private CORBA_ObjectInfo oi;
}
