/*
 * Delivers one published event to each subscriber entry in an array. When local-dispatch
 * optimisation is on and a CallBackServer in this process matches an entry's callback key, the
 * decoded DOE.Event is handed to it directly. Otherwise the subscriber's DOE must be reachable,
 * and its callback receives the encoded event blob. When both parallel and remote are set, each
 * delivery is submitted to the DOE's pool as a RunThread instead of running inline. As a Runnable
 * it performs a serial, non-remote dispatch of the values given to its constructor.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;

class DispatchThread implements Runnable {

    SubEntry[] subs;
    DOE doe;
    EventObject eventObject;
    boolean optimizeLocalDispatch;

    DispatchThread(SubEntry[] subs, DOE doe,
		   EventObject eventObject,
		   boolean optimizeLocalDispatch) {
	this.subs = subs;
	this.doe = doe;
	this.eventObject = eventObject;
	this.optimizeLocalDispatch = optimizeLocalDispatch;
    }

    public void run() {
        try {
            dispatch(subs, doe, eventObject, optimizeLocalDispatch, false, false);
        }
        catch (EventObject.EOException ex) {
            doe.doeCore.logger.error("DispatchThread.run: " + ex);
        }
    }

    static void dispatch(SubEntry[] subs,
			 DOE doe, EventObject eventObject,
                         boolean optimizeLocalDispatch, boolean remote, boolean parallel)
	throws EventObject.EOException {
	CallBackServer cbs;
        Logger logger = doe.doeCore.logger;
	// cbs is reset on every entry because the condition below assigns it only when optimisation is
	// on.
	for (int i = 0; i < subs.length; ++i) {
	    cbs = null;
	    if (optimizeLocalDispatch &&
                (cbs = CallBackServer.cbServer(doe.orbMgr(), subs[i].cbKey())) != null) {
                if (doe.doeTracer().tracingEnabled()) {
                    doe.doeTracer().succPDispatchTrace(eventObject.event(), subs[i].sid());
                }
                if (parallel && remote) {
                    RunThread rt = new RunThread(cbs, (DOE.Event) eventObject.event(), logger);
                    try {
                        doe.pool().execute(rt);
                    }
                    catch (Exception ex) {
                        logger.warning("publish exception (server) [b]: " + ex);
                        if (doe.doeTracer().tracingEnabled()) {
                            doe.doeTracer().failedDispatchTrace(eventObject.event(), cbs.sid(), "Exception: " + ex);
                        }
                    }
                }
                else {
                    cbs.call((DOE.Event) eventObject.event());
                }

		// Skips the reachability check and remote call, so a local subscriber is served once.
		continue;
	    }
	    try {
                // An unreachable subscriber DOE becomes NotReachableException, so it follows the
                // same log-and-trace path as a failed call and the loop moves on to the next
                // entry.
                if (!doe.isScopeReachable(subs[i].sdoeName())) {
                    throw new DOE_Scope.NotReachableException(subs[i].sdoeName());
                }
                // The dispatch trace is recorded before the callback runs, so it marks the attempt
                // and not its outcome.
                if (doe.doeTracer().tracingEnabled()) {
                    doe.doeTracer().succPDispatchTrace(eventObject.event(), subs[i].sid());
                }
                if (parallel && remote) {
                    RunThread rt = new RunThread(subs[i].cb(), eventObject.eventBlob(), logger);
                    doe.pool().execute(rt);
                }
                else {
                    // cid tags the before and after verbose lines so a slow callback can be
                    // matched to its start. Log events are excluded from this tracing.
                    long cid = cid();
                    if (logger.isLogEnabled(Level.Verbose) && !eventObject.event().isLogEvent()) {
                        logger.verbose("publish dispatch before <" + cid + ">: " + " " + Thread.currentThread());
                    }
                    subs[i].cb().call(eventObject.eventBlob());
                    if (logger.isLogEnabled(Level.Verbose) && !eventObject.event().isLogEvent()) {
                        logger.verbose("publish dispatch after <" + cid + ">: " + " " + Thread.currentThread());
                    }
                }
	    }
	    catch (Exception ex) {
                logger.warning("publish exception (server) [c]: " + ex);
                if (doe.doeTracer().tracingEnabled()) {
                    doe.doeTracer().failedDispatchTrace(eventObject.event(), subs[i].sid(), "Exception" + ex);
                }
	    }

	}
    }

    /**
     * Counter shared by all dispatches. cid() increments it under cidSync, so each call returns a
     * distinct value starting at 1.
     */
    static private long cid = 0L;
    static private Object cidSync = new Object();
    static private long cid() {
        synchronized (cidSync) {
            return ++cid;
        }
    }
}
