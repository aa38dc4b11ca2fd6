package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.doe.ScopePackage.CouldNotCreateException;
import com.cisco.nm.dcm.cs.platform.doe.ScopePackage.SubscriptionExistsException;
import com.cisco.nm.dcm.cs.platform.doe.ScopePackage.SubscriptionNotAllowedException;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;

import java.util.Enumeration;
import java.util.Properties;

import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.Policy;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.UNKNOWN;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.IdUniquenessPolicyValue;
import org.omg.PortableServer.ImplicitActivationPolicyValue;
import org.omg.PortableServer.RequestProcessingPolicyValue;
import org.omg.PortableServer.ServantRetentionPolicyValue;

/**
 * Server side of a scope: one node of the DOE event tree, served by the DOE whose name space
 * holds it. It keeps the subscriptions made on the scope and hands each published event to the
 * subscribers of its type; the scopes on a name-server mount point also let child DOEs attach
 * their contexts. Like CallBackServer, with the default servant on (doe.useScopeDefaultServant)
 * one servant on the "Scope" POA serves every scope of the DOE and routes each call by object id.
 */
class ScopeServer implements ScopeOperations {

    /** Conversions between Properties and the NV lists of attach_r3 and detach_r3. */
    static class NVAssist {
        static NV[] toNVL(Properties props) {
            NV[] nvl = new NV[props.size()];
            int i = 0;
            for (Enumeration e = props.propertyNames(); e.hasMoreElements(); i++) {
                String name = (String) e.nextElement();
                nvl[i] = new NV(name, props.getProperty(name));
            }
            return nvl;
        }

        static Properties toProperties(NV[] nvl) {
            Properties props = new Properties();
            for (int i = 0; nvl != null && i < nvl.length; i++)
                props.setProperty(nvl[i].name, nvl[i].value);
            return props;
        }
    }

    static ScopeServer defaultServant(DOE doe) throws
        OrbManager.Exception.CANNOT_INITIALIZE,
        OrbManager.Exception.UNKNOWN_ADAPTER,
        OrbManager.Exception.WRONG_POLICY
    {
        return new ScopeServer(doe);
    }

    private ScopeServer(DOE doe) throws OrbManager.Exception.CANNOT_INITIALIZE,
                                        OrbManager.Exception.UNKNOWN_ADAPTER,
                                        OrbManager.Exception.WRONG_POLICY
    {
        this.doe = doe;
        this.isDefaultServant = true;
        this.scopeName = null;
        this.ref = null;
        OrbManager orbMgr = doe.orbMgr();
        Policy[] policies = {
            orbMgr.createPolicy(ServantRetentionPolicyValue.NON_RETAIN),
            orbMgr.createPolicy(RequestProcessingPolicyValue.USE_DEFAULT_SERVANT),
            orbMgr.createPolicy(IdAssignmentPolicyValue.USER_ID),
            orbMgr.createPolicy(IdUniquenessPolicyValue.MULTIPLE_ID),
            orbMgr.createPolicy(ImplicitActivationPolicyValue.NO_IMPLICIT_ACTIVATION)
        };
        orbMgr.createPOA(POA_NAME, policies);
        orbMgr.setServant(POA_NAME, OrbManager.createTieServant(Scope.class, this));
    }

    private ScopeServer(DOE doe, String scopeName) throws OrbManager.Exception {
        this.doe = doe;
        this.isDefaultServant = false;
        this.scopeName = scopeName;
        if (doe.doeCore.useScopeDefaultServant) {
            doe.scopeServerMap().put(scopeName, this);
            ref = (Scope) doe.orbMgr().createReferenceWithID(POA_NAME, Scope.class, scopeName, ScopeHelper.id());
        } else {
            ref = (Scope) doe.orbMgr().activate(Scope.class, this);
        }
    }

    /**
     * The scope named, served here: made, registered with this DOE and bound in its name server
     * if it is not served yet. Fails when the name lies outside this DOE's name space; force also
     * allows a scope on a mount point.
     */
    static synchronized Scope create(DOE doe, String scopeName, boolean force) throws Exception {
        ScopeServer server = doe.doeCore.scope(scopeName);
        if (server != null)
            return server.ref;
        server = new ScopeServer(doe, scopeName);
        try {
            doe.doeCore.bind(scopeName, server.ref, force);
        } catch (Exception ex) {
            server.release();
            throw ex;
        }
        doe.doeCore.scope(scopeName, server);
        if (doe.logger().isLogEnabled(Level.Verbose))
            doe.logger().verbose("ScopeServer: created scope: " + scopeName);
        return server.ref;
    }

    private void release() {
        try {
            if (doe.doeCore.useScopeDefaultServant)
                doe.scopeServerMap().remove(scopeName);
            else
                doe.orbMgr().deactivate(ref);
        } catch (Exception ex) {
            doe.logger().warning("ScopeServer: cannot release " + scopeName + ": " + ex);
        }
    }

    /** The scope server a call is for: this one, or with the default servant the one its object id names. */
    private ScopeServer servant() {
        if (!isDefaultServant)
            return this;
        String key;
        try {
            key = new String(doe.orbMgr().currentObjectID());
        } catch (OrbManager.Exception ex) {
            throw new UNKNOWN(ex.getMessage());
        }
        ScopeServer server = (ScopeServer) doe.scopeServerMap().get(key);
        if (server == null)
            throw new OBJECT_NOT_EXIST(key);
        return server;
    }

    // ===== publishing

    public int publish(String id, String type, byte[] msg, short timeToLive) {
        try {
            return servant()._publish(id, type, new EventObject(msg), timeToLive, true);
        } catch (EventObject.EOException ex) {
            doe.logger().error("publish (server): " + ex);
            return 0;
        }
    }

    /**
     * Hands the event to the subscribers of its type; with mcast 1, to those of every scope below
     * this one instead. Returns how many subscribers it reached. A remote publish dispatches on
     * the thread pool unless doe.sequentialDispatch is set.
     */
    int _publish(String id, String type, EventObject eventObject, short mcast, boolean remote)
        throws EventObject.EOException {
        Logger logger = doe.logger();
        if (mcast != 0)
            return publishBelow(type, eventObject);
        SubEntry[] subs = subscribers.get(type);
        if (logger.isLogEnabled(Level.Verbose) && !eventObject.event().isLogEvent())
            logger.verbose("publish (server): " + id + " " + type + " to " + subs.length + " subscribers");
        DispatchThread.dispatch(subs, doe, eventObject, optimizeLocalDispatch, remote, !sequentialDispatch);
        return subs.length;
    }

    private int publishBelow(String type, EventObject eventObject) throws EventObject.EOException {
        String[] children = doe.listChildScopes(scopeName);
        int cnt = 0;
        for (int i = 0; i < children.length; i++) {
            try {
                DOE_Scope child = DOE_Scope.getScope(doe, children[i], false);
                cnt += child.publish(children[i], type, eventObject, (short) 0);
                cnt += child.publish(children[i], type, eventObject, (short) 1);
            } catch (DOE_Scope.ScopeException ex) {
                // a context with no scope bound holds no subscribers
            } catch (SystemException ex) {
                doe.logger().warning("publish (server) to " + children[i] + ": " + ex);
            }
        }
        return cnt;
    }

    // ===== subscriptions

    public Subscription subscribe(String matchingString, String contractType, CallBack plugin,
                                  String key, String publisherDOE, String subscriberDOE)
        throws SubscriptionNotAllowedException {
        return servant().add(matchingString, contractType, plugin, key, publisherDOE, subscriberDOE);
    }

    /**
     * publisherDOE carries the subscriber's session id (ScopeClient passes it there). A remote
     * subscriber gets a lease it must renew, when leasing is on.
     */
    private Subscription add(String id, String type, CallBack plugin, String cbKey, String sid,
                             String subscriberDOE) throws SubscriptionNotAllowedException {
        boolean remote = !doe.name().equals(subscriberDOE);
        if (remote && !doe.allowRemoteSubscription())
            throw new SubscriptionNotAllowedException(id + " from " + subscriberDOE);
        Subscription sub = subscribers.add(id, type, ref, plugin, cbKey, sid, doe.name(), subscriberDOE, noLease());
        if (doe.enableLeasing() && (remote || doe.enableLocalLeasing())) {
            long expiration = System.currentTimeMillis() + DOE_Lease.defaultDuration();
            sub.blease = DOE_LeaseDelegateImpl.create(doe.orbMgr(), doe.name(), sub, expiration);
            doe.leaseMgr(subscriberDOE).manage(sub.blease, expiration, null, sub);
        }
        synchronized (doe.subTypes()) {
            doe.subTypes().add(sub);
        }
        if (doe.logger().isLogEnabled(Level.Verbose))
            doe.logger().verbose("server: subscribe: " + DOE_Subscription.toString(sub));
        return sub;
    }

    public Subscription resubscribe(Subscription subRef, CallBack plugin)
        throws SubscriptionExistsException, SubscriptionNotAllowedException {
        ScopeServer server = servant();
        if (server.subscribers.contains(subRef))
            throw new SubscriptionExistsException(DOE_Subscription.toString(subRef));
        return server.add(subRef.id, subRef.type, plugin, subRef.cbKey, subRef.sid, subRef.sdoe);
    }

    public boolean unsubscribe(Subscription subRef) {
        ScopeServer server = servant();
        boolean removed = server.subscribers.remove(subRef);
        synchronized (doe.subTypes()) {
            doe.subTypes().remove(subRef);
        }
        if (removed && subRef.blease != null && subRef.blease.valid && doe.enableLeasing())
            doe.leaseMgr(subRef.sdoe).cancel(subRef.blease);
        return removed;
    }

    public Subscription[] getSubscriptions() {
        SubEntry[] subs = servant().subscribers.get("*");
        Subscription[] result = new Subscription[subs.length];
        for (int i = 0; i < subs.length; i++)
            result[i] = subs[i].sub;
        return result;
    }

    // ===== the scope tree

    public Scope create(String scope, boolean temporary) throws CouldNotCreateException {
        try {
            return ScopeServer.create(doe, scope, temporary);
        } catch (Exception ex) {
            throw new CouldNotCreateException(scope + ": " + ex.getMessage());
        }
    }

    public String doe() {
        return doe.name();
    }

    public long tstamp() {
        return servant().tstamp;
    }

    public String[] getChildren() {
        return doe.listChildScopes(servant().scopeName);
    }

    public void ping() {
        servant();
    }

    /** True when the caller's callback can be reached from here. */
    public boolean verifyMe(CallBack plugin) {
        try {
            plugin.call(DOE_Event.toByteArray(new DOE.Event("/verifyMe", "verifyType", null)));
            return true;
        } catch (Exception ex) {
            doe.logger().warning("verifyMe: cannot call back: " + ex);
            return false;
        }
    }

    // ===== child DOEs attaching their contexts to a mount point

    public Lease attach(String nodeId, String[] contexts, org.omg.CORBA.Object[] ctxObjList) {
        return attach_r1(nodeId, contexts, ctxObjList, "");
    }

    public Lease attach_r1(String nodeId, String[] contexts, org.omg.CORBA.Object[] ctxObjList, String nodeType) {
        return attach_r2("/" + nodeId, nodeId, contexts, ctxObjList, nodeType);
    }

    public Lease attach_r2(String doeName, String nodeId, String[] contexts, org.omg.CORBA.Object[] ctxObjList, String nodeType) {
        try {
            return attachContexts(doeName, nodeId, contexts, ctxObjList, nodeType);
        } catch (Exception ex) {
            doe.logger().warning("attach of " + doeName + " refused: " + ex.getMessage());
            return new Lease(null, 0, "" + ex.getMessage(), false);
        }
    }

    public AttachInfo attach_r3(String doeName, String nodeId, Ctx[] contexts, NV[] props, NVListHolder outErr)
        throws AttachException {
        outErr.value = new NV[0];
        String[] names = new String[contexts.length];
        org.omg.CORBA.Object[] nc = new org.omg.CORBA.Object[contexts.length];
        for (int i = 0; i < contexts.length; i++) {
            names[i] = contexts[i].name;
            nc[i] = contexts[i].value;
        }
        String nodeType = NVAssist.toProperties(props).getProperty("nodeType", "");
        try {
            return new AttachInfo(attachContexts(doeName, nodeId, names, nc, nodeType), "/" + nodeId);
        } catch (Exception ex) {
            throw new AttachException("" + ex.getMessage(), doeName);
        }
    }

    /**
     * Binds the child's contexts under the mount point nodeId of this name server; with name
     * server leasing on, they stay bound while the child renews the lease returned.
     */
    private Lease attachContexts(String doeName, String nodeId, String[] contexts,
                                 org.omg.CORBA.Object[] nc, String nodeType) throws Exception {
        DOE_Core core = doe.doeCore;
        core.validateAttacher(doeName, nodeId, contexts, nc, nodeType);
        NSLeaseManageListener.Cookie cookie = new NSLeaseManageListener.Cookie(doeName, nodeId, contexts);
        Lease lease = new Lease(null, 0, doeName, true);
        long expiration = System.currentTimeMillis() + DOE_Lease.defaultDuration();
        if (core.NSenableLeasing)
            lease = DOE_LeaseDelegateImpl.create(doe.orbMgr(), doeName, cookie, expiration);
        if (!core.addToNameServer(doeName, nodeId, contexts, nc, nodeType, cookie)) {
            if (core.NSenableLeasing)
                lease.ops.cancel();
            throw new Exception("cannot bind the contexts of " + doeName + " under " + nodeId);
        }
        if (core.NSenableLeasing) {
            doe.NSleaseMgr(doeName).manage(lease, expiration, core.NSleaseManageListener, cookie);
            Ctx[] ctxs = new Ctx[contexts.length];
            for (int i = 0; i < contexts.length; i++)
                ctxs[i] = new Ctx(contexts[i], nc[i]);
            for (int i = 0; i < contexts.length; i++)
                core.addLease(new LeaseEntry(lease, ctxs), contexts[i]);
        }
        core.notifyAttach(nodeType, doeName);
        return lease;
    }

    public boolean detach(String nodeId, String[] contexts, Lease attachLease) {
        return detach_r1(nodeId, contexts, attachLease);
    }

    public boolean detach_r1(String nodeId, String[] contexts, Lease attachLease) {
        return detach_r2(attachLease.grp, nodeId, contexts, attachLease);
    }

    public boolean detach_r2(String doeName, String nodeId, String[] contexts, Lease attachLease) {
        DOE_Core core = doe.doeCore;
        if (core.NSenableLeasing && attachLease != null && attachLease.valid)
            doe.NSleaseMgr(doeName).cancel(attachLease);
        boolean removed = core.removeFromNameServer(doeName, nodeId, contexts);
        core.notifyDetach(doeName);
        return removed;
    }

    public boolean detach_r3(String doeName, String nodeId, Ctx[] contexts, Lease attachLease, NV[] props,
                             NVListHolder outErr) throws DetachException {
        outErr.value = new NV[0];
        String[] names = new String[contexts.length];
        for (int i = 0; i < contexts.length; i++)
            names[i] = contexts[i].name;
        if (!detach_r2(doeName, nodeId, names, attachLease))
            throw new DetachException("cannot unbind the contexts of " + doeName, doeName);
        return true;
    }

    // ===== leases

    /** Renews the leases this DOE granted the caller; returns the duration granted. */
    public long renewLeases(String doeName, Lease[] leases, long duration)
        throws LeaseDeniedException, UnknownLeaseException {
        long granted = duration;
        for (int i = 0; i < leases.length; i++) {
            if (leases[i].ops == null)
                throw new UnknownLeaseException("lease " + leases[i].id + " of " + doeName + " has no operations");
            try {
                granted = leases[i].ops.renew(duration);
            } catch (OBJECT_NOT_EXIST ex) {
                throw new UnknownLeaseException("lease " + leases[i].id + " of " + doeName + " is gone");
            }
        }
        return granted;
    }

    private static Lease noLease() {
        return new Lease(null, 0, "", false);
    }

    private static final String POA_NAME = "Scope";
    private static final boolean optimizeLocalDispatch = DOE.getBooleanProperty("doe.optimize.localDispatch");
    private static final boolean sequentialDispatch = Boolean.getBoolean("doe.sequentialDispatch");

    private final DOE doe;
    private final boolean isDefaultServant;
    private final String scopeName;
    private final Scope ref;
    private final long tstamp = System.currentTimeMillis();
    private final Subscribers subscribers = new Subscribers();
}
