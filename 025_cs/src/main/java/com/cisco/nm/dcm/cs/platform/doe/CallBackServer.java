/*
 * Connects CORBA CallBack invocations to per-subscription DOE event listeners. In default-servant
 * mode, defaultServant sets up a "CallBack" POA with one shared servant. Each subscription's
 * CallBackServer then gets a key built from the DOE name and a counter, and is stored in the
 * static cbMap. cb() hands out a reference built from that key, and when the servant's
 * call(byte[]) runs, servant() finds the target by the current object ID before the listener runs,
 * either inline or on the DOE pool. Otherwise each subscription activates its own CORBA object.
 * defaultServant must run before subscriptions are built for them to get default-servant keys.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.system.Container;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.omg.CORBA.NO_MEMORY;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.Policy;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.UNKNOWN;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.IdUniquenessPolicyValue;
import org.omg.PortableServer.ImplicitActivationPolicyValue;
import org.omg.PortableServer.RequestProcessingPolicyValue;
import org.omg.PortableServer.Servant;
import org.omg.PortableServer.ServantRetentionPolicyValue;

class CallBackServer implements CallBackOperations {
	
	/**
	 * Builds the single server behind the whole CallBack POA. It has no listener, id or key of its
	 * own, and creating it switches every CallBackServer built later in the JVM to default-servant
	 * keys.
	 */
	static CallBackServer defaultServant(DOE doe) throws
            OrbManager.Exception.CANNOT_INITIALIZE,
	        OrbManager.Exception.ALREADY_ACTIVE, 
	        OrbManager.Exception.CANNOT_ACTIVATE, 
                OrbManager.Exception.UNKNOWN_ADAPTER,
	        OrbManager.Exception.WRONG_POLICY
	{
		return new CallBackServer(doe);
	}

	private CallBackServer(DOE doe) throws OrbManager.Exception.CANNOT_INITIALIZE, 
	                               OrbManager.Exception.ALREADY_ACTIVE, 
	                               OrbManager.Exception.CANNOT_ACTIVATE, 
                                       OrbManager.Exception.UNKNOWN_ADAPTER,
	                               OrbManager.Exception.WRONG_POLICY
	{
		// This flag is static, so it affects all later instances, not only this DOE's.
		useDefaultServant = true;

		this.doe       = doe;
		isDefaultServant = true;
		id             = null;
		type           = null;
		listener       = null;
		sid            = null;
		cb             = null;
		cbKey          = null;
		
		OrbManager orbMgr = doe.orbMgr();
		
		// With NON_RETAIN and USE_DEFAULT_SERVANT, the POA keeps no object map and sends every
		// request to one servant. USER_ID lets cb() mint references from cbKey, and MULTIPLE_ID
		// lets that servant answer for many IDs.
		Policy[] policies = { 
			orbMgr.createPolicy(ServantRetentionPolicyValue.NON_RETAIN),
			orbMgr.createPolicy(RequestProcessingPolicyValue.USE_DEFAULT_SERVANT),
			orbMgr.createPolicy(IdAssignmentPolicyValue.USER_ID),
			orbMgr.createPolicy(IdUniquenessPolicyValue.MULTIPLE_ID),
			orbMgr.createPolicy(ImplicitActivationPolicyValue.NO_IMPLICIT_ACTIVATION)
		};
		
		String poaName = "CallBack";
		orbMgr.createPOA(poaName, policies);
		// The tie servant delegates incoming CallBack requests to this instance, which then
		// redirects each one through servant().
		serv =  OrbManager.createTieServant(CallBack.class, this);
		orbMgr.setServant(poaName, serv);
	}
	
	/**
	 * Builds the server for one subscription and registers it in cbMap under its key. Which branch
	 * runs depends on whether defaultServant has been called before.
	 */
	CallBackServer(DOE doe, String id, String type, DOE_EventListener listener, String sid) 
		throws OrbManager.Exception.ALREADY_ACTIVE, 
		       OrbManager.Exception.CANNOT_ACTIVATE
	{
		try 
		{
			this.doe       = doe;
			
			if (useDefaultServant)
			{
				// No CORBA object is activated here. cb() builds the reference on demand from this
				// key, so cb stays null.
				cbKey          = makeDefServKey();
				cb             = null;        // in order to use default servant, no obligate servant 
			}
			else
			{
				// Without a default servant, each subscription gets its own activated object, and
				// its key is derived from the ORB object ID.
				cb             = (CallBack) doe.orbMgr().activate(CallBack.class, this);
				cbKey          = getServKey(cb);
			}

			isDefaultServant = false;
			serv             = null;     // this CallBackServer is not an obligate servant
			
			this.listener    = listener;
			this.id          = id;
			this.type        = type;
			this.sid         = sid;
			
			// a duplicate key is only logged; the new server replaces the old one in the map
			if (cbMap.get(cbKey) != null)
			{
				this.doe.logger().error("Key found in map [continuing]: " 
						                 + cbKey + " " + id + " " + type  + cb + " " + this);
				CallBackServer cbs = (CallBackServer) cbMap.get(cbKey);
				this.doe.logger().error("  " +  cbs.id + " " + cbs.type + " " + cbs.cb + " " + cbs);
			}
			cbMap.put(cbKey, this);
		}
		catch (OrbManager.Exception.ALREADY_ACTIVE ex)
		{
			throw ex;
		}
		catch (OrbManager.Exception.CANNOT_ACTIVATE ex)
		{
			throw ex;
		}
		catch (OrbManager.Exception.WRONG_ADAPTER ex)
		{
			// Only ALREADY_ACTIVE and CANNOT_ACTIVATE are declared, so the adapter and policy
			// failures from getServKey are rewrapped as CANNOT_ACTIVATE.
			throw new OrbManager.Exception.CANNOT_ACTIVATE(ex.getMessage());
		}
		catch (OrbManager.Exception.WRONG_POLICY ex)
		{
			throw new OrbManager.Exception.CANNOT_ACTIVATE(ex.getMessage());
		}
	}
	
	/** public API **/

	public void call(byte[] eventBlob)
	{
		// The ORB calls this method. In default mode it runs on the shared servant, so servant()
		// is needed to reach the subscription's own server, DOE and listener.
		Logger logger = doe.logger();
		
		DOE.Event event = null;
		CallBackServer cbs = null;
		try {
			event = (DOE.Event) DOE_Event.getEvent(eventBlob);
			cbs = servant();
		}
		catch (OBJECT_NOT_EXIST ex) {
			// OBJECT_NOT_EXIST goes back to the remote caller so it learns the target is gone. Any
			// other decoding or lookup failure is only logged, and the call returns normally.
			throw ex;
		}
		catch (Exception e) {
			String msg = "DOE exception in callback event extraction: " + e;	
			logger.error(msg);
			return;
		}

		// When the doe.use_thread_pool property is "true" (any case), the work is handed to the
		// target DOE's pool and this returns without waiting. Otherwise the listener runs on the
		// ORB thread.
		if (use_thread_pool) {
			final RunThread rt = new RunThread(cbs, event, logger);
			cbs.doe.pool().execute(rt);
		}
		else {
			cbs.call(event);
		}
	}

    /**
     * Runs the listener for one event with a listener-stack frame pushed around it. On success it
     * returns early. On a caught failure it traces, logs and may halt the container.
     */
    void call(DOE.Event event) {
        Throwable except;
        Logger logger = doe.logger();

        except = null;
        long cid = cid();

        String flowId = event.flowId();
        if (flowId == null) {
            // Events without a flow id get a synthetic one from the call counter; for example,
            // with cid 7 it becomes "XXX-7".
            flowId = "XXX-" + cid;
        }
        // Each dispatch adds one hop: an incoming hop count of 2 gives 3 in both the stack frame
        // and the event passed to the listener.
        int hcnt = event.hopCount() + 1;
        doe.doeCore.getListenerStack();
        DOE_Core.ListenerStack.push(new DOE_Core.ListenerFrame(flowId, hcnt));

        event = new DOE.Event(event);
        event.hopCount(hcnt);

        // set session id
        Properties props = new Properties();
        // The session id goes into the properties attached to every CBufLogger record for this
        // dispatch.
        props.put("sid", sid);

        try {
            try {
                doe.doeTracer().succDispatchTrace(event, sid);
                if (logger.isLogEnabled(Level.Verbose) && ! event.isLogEvent()) {
                    logger.verbose("DOE listener before <" + cid + ">: " + event.id() + " " + event.type() + " " + Thread.currentThread()); 
                }
                doe.cbufLogger().userLog(CBufLogger.Action.LISTENER, CBufLogger.Status.STARTING, event, props);
                listener.call(event);
                doe.cbufLogger().userLog(CBufLogger.Action.LISTENER, CBufLogger.Status.COMPLETED, event, props); 
                if (logger.isLogEnabled(Level.Verbose) && ! event.isLogEvent()) {
                    logger.verbose("DOE listener after <" + cid + ">:  " + event.id() + " " + event.type() + " " + Thread.currentThread());
                }
                // The finally block still pops the frame when this return runs.
                return;
            } catch (OutOfMemoryError oome) { except = oome;
                System.err.println("DOE - detected out of memory condition");
            } catch (NO_MEMORY corba_oome) { except = corba_oome;
                System.err.println("DOE - detected out of memory condition [CORBA]");
            } catch (SystemException sysEx) { except = sysEx;
            } catch (Exception failure) { except = failure;
            } catch (LinkageError linkageError) { except = linkageError;
            } catch (VirtualMachineError vmError) { except = vmError;
            }
        } finally {
            doe.doeCore.getListenerStack();
            // The pop pairs with the push above, so the stack stays balanced whether the listener
            // returns or throws.
            DOE_Core.ListenerStack.pop();
        }
        // This is reached only when one of the catches above set except.
        doe.doeTracer().failedDispatchTrace(event, sid, "Exception " + except);
        doe.cbufLogger().userLog(CBufLogger.Action.LISTENER, CBufLogger.Status.EXCEPTION, event, props, except);
        String msg = "DOE listener exception during execution: " + except;
        logger.error(msg);
        logErrorStackTrace(except);
        // The container halts only when the doe.panicOnOOM system property is "true" and the
        // failure was a Java or CORBA out-of-memory error.
        if (panicOnOOM && (except instanceof OutOfMemoryError || except instanceof NO_MEMORY)) {
            Container.getInstance().halt("DOE ran out of memory executing listener");
        }
    }
	
	/**
	 * Renders the full stack trace into a single error log entry instead of writing it to standard
	 * error.
	 */
	private void logErrorStackTrace(Throwable e)
	{
		StringWriter sw = new StringWriter();
		PrintWriter  pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		pw.flush();
		
		doe.logger().error(sw.toString());
	}
	
	public void deactivate()
	{
		// Unregisters the subscription. In default mode there is no CORBA object to deactivate, so
		// only the cbMap entry is removed.
		Logger logger = doe.doeCore.logger;
		
		try
		{
			CallBackServer cbs = servant();
            if (!useDefaultServant)
            {
                doe.orbMgr().deactivate(cbs.cb);
            }
			// After removal, further calls with this key reach servant() and fail with
			// OBJECT_NOT_EXIST.
			cbMap.remove(cbs.cbKey);
		}
		catch (OBJECT_NOT_EXIST ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			logger.error("CallBackServer: exception: " + ex);
                        ex.printStackTrace();
		}
	}
	
	/**
	 * Resolves the server that should handle the current request. In default mode the shared
	 * servant maps the ORB's current object ID back to a key; otherwise the instance itself is the
	 * target.
	 */
	private CallBackServer servant()
	{
		if (useDefaultServant) 
		{
			byte[] oid;
			try
			{
				oid = doe.orbMgr().currentObjectID();
			}
			catch (OrbManager.Exception ex)
			{
				throw new UNKNOWN(ex.getMessage());
			}
			
			// The ID bytes are decoded with the platform charset, so the lookup matches only when
			// they decode to the exact cbKey string.
			String k = new String(oid);
			CallBackServer cbs = (CallBackServer) cbMap.get(k);
			if (cbs == null)
			{
				throw new OBJECT_NOT_EXIST(k);
			}
			return cbs;
		}
		else
		{				
			return this;
		}
	}
	
	private String makeDefServKey()
	{
		// For example, a DOE named "alpha" on the JVM's third key gets "alpha-3". The counter is
		// shared by all DOEs, so keys stay distinct even across names.
		return doe.name() + "-" + localUniqueNum();
	}

	private String getServKey(CallBack cb)
		throws OrbManager.Exception.CANNOT_ACTIVATE,
		       OrbManager.Exception.WRONG_ADAPTER,
		       OrbManager.Exception.WRONG_POLICY
	{
		// The key combines the DOE name with the encoded ID of the object the ORB activated.
		return doe.name() + "-" + OrbManager.encodeOID(doe.orbMgr().objectID(cb));
	}
	
	
	// the CallBack object returned back from this class to the user
	CallBack cb()
	{
		if (useDefaultServant) 
		{
			try
			{ 
				// Each call builds a new reference in the "CallBack" POA whose object ID comes
				// from cbKey; no servant is activated for it.
				return (CallBack) doe.orbMgr().createReferenceWithID(
					                      "CallBack", CallBack.class, cbKey, "IDL:CallBack:1.0");
			}
			catch(Exception ex)
			{
				// Any failure surfaces as an unchecked Error carrying the exception's text.
				throw new java.lang.Error("" + ex);
			}
		}
		else
		{
			return cb;
		}
	}
	
	// the CallBack object associated with key.
	static CallBack cb(DOE doe, String cbKey)
		throws OBJECT_NOT_EXIST
	{
		// Throws OBJECT_NOT_EXIST when no server is registered under the key, for example after
		// deactivate.
		CallBackServer cbs = cbServer(doe.orbMgr(), cbKey);
		if (cbs == null)
		{
			throw new OBJECT_NOT_EXIST();
		}
		return cbs.cb();
	}
		
	String cbKey()
	{
		return cbKey;
	}
	
	static CallBackServer cbServer(OrbManager orbMgr, String cbKey)
	{
		// The lookup uses cbMap alone, keyed by the full cbKey.
		return (CallBackServer) cbMap.get(cbKey);
	}
	
	String sid()
	{
		return sid;
	}

	private static synchronized long cid()
	{
		// Synchronized so concurrent dispatches get distinct, increasing ids starting at 1.
		return ++cid;
	}
        private static synchronized long localUniqueNum()
	{
		return ++localUniqueNum;
	}
	
	/**
	 * Set by the private constructor and never cleared; it chooses the key scheme and lookup path
	 * for every instance.
	 */
	private static boolean useDefaultServant = false;
	
	private final boolean isDefaultServant;
	
	/**
	 * Non-null only on the default servant; per-subscription servers set it to null.
	 */
	private final Servant serv;         // the servant for this CallBackServer, if it is the obligate servant
	
	private final DOE doe;
        private final String id;
	private final String type;
	private final DOE_EventListener listener;
	private final String sid;
	private final CallBack cb;
	private final String cbKey;
	
	private static final String poaName = "CallBack";
	
	/**
	 * Shared by every DOE in the JVM, mapping cbKey to its server. Puts with an existing key
	 * replace the old entry.
	 */
	private static Map cbMap = Collections.synchronizedMap(new HashMap());
        /**
         * Read once at class load; it is true only when the property equals "true", ignoring case.
         */
        private static boolean use_thread_pool 
            = Boolean.valueOf(System.getProperty("doe.use_thread_pool")).booleanValue();
	private static long cid = 0L;
        private static long localUniqueNum = 0L;

        private static boolean panicOnOOM = Boolean.getBoolean("doe.panicOnOOM");
}
