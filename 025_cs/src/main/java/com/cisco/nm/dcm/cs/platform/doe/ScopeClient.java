/*
 * Client-side wrapper for one named scope, used to publish events, manage subscriptions and create
 * child scopes. Construction resolves the scope name through DOE to a Scope reference. When the
 * doe.optimize.localPublish property is set, it also looks up a ScopeServer in the local DOE core;
 * publishing goes straight to that local server when one exists and otherwise through the Scope
 * reference. Subscription calls always go through the Scope reference and pair each subscription
 * with a callback object. When the returned lease is valid and leasing is enabled, they also add
 * renewal by a DOE renewal manager, and unsubscribe undoes both.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed;
import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName;
import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound;
import com.cisco.nm.dcm.cs.platform.doe.ScopePackage.CouldNotCreateException;
import com.cisco.nm.dcm.cs.platform.doe.ScopePackage.SubscriptionExistsException;
import com.cisco.nm.dcm.cs.platform.doe.ScopePackage.SubscriptionNotAllowedException;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;

import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.SystemException;

class ScopeClient
{
    /**
     * find the named scope and wrap a ScopeClient around it
     */
    public ScopeClient (DOE doe, String scope)
        throws DOE_Scope.NotFoundException,
               DOE_Scope.InvalidNameException,
               DOE_Scope.CannotProceedException
    {
        this.doe = doe;
        // look up the local scope server before resolving the scope
        this.scopeServer = getScopeServer(scope); 
        this.scopeName = scope;
        
        // Naming failures are mapped to the DOE_Scope exception types carrying the scope name;
        // CORBA system exceptions pass through unchanged.
        try {
            this.scope = doe.resolve(scope);
        } catch (NotFound e) {
            throw new DOE_Scope.NotFoundException (scope);
        } catch (InvalidName e) {
            throw new DOE_Scope.InvalidNameException (scope);
        } catch (CannotProceed e) {
            throw new DOE_Scope.CannotProceedException (scope+" ("+e.reason+")");
        } catch (SystemException ex) {
            throw ex;
        }
        scopeOps = getScopeOperations(scope);
    }

    public int publish (DOE_Event event)
    {
        String id = event.id();
        short mcast = 0;
        if (event.id().endsWith("/*")) {
            int idx;
            // strip off the trailing */ or /.
            if (event.id().length() == 2)
                idx = 1;
            else
                idx = event.id().length() - 2;

            id = event.id().substring (0, idx);
            mcast = 1;
        } else {
            id = event.id();
            mcast = 0;
        }
        int rc = publish(id, event.type(), new EventObject(event), mcast);
        return rc;
    }

    int publish (String id, String type, EventObject eventObject, short mcast)
    {
        try {
            int rc;
            // The local path hands the EventObject itself to the ScopeServer, while the remote
            // path sends the bytes from eventBlob(); either way rc is the scope's return code.
            if (scopeServer != null) { // local scope server, publish directly
                rc = scopeServer._publish(id, type, eventObject, mcast, false);
            } else
                rc = scope.publish (id, type, eventObject.eventBlob(), mcast);
            return rc;
        } catch (EventObject.EOException ex) {
            doe.doeCore.logger.error("client publish: "+ex);
            // nothing was published
            return 0;
        }
    }

    public DOE.Subscription subscribe (DOE doe, String id, String type, 
                               DOE_EventListener listener, String sid)
        throws DOE_Scope.CallBackActivationException,
               DOE_Scope.SubscriptionNotAllowedException
    {
        Logger logger = this.doe.doeCore.logger;
        CallBackServer cbs;
        try {
            // The callback server is created first because its callback reference and key are part
            // of the subscription request sent to the scope.
            cbs = new CallBackServer (doe, id, type, listener, sid);
        } catch (OrbManager.Exception.ALREADY_ACTIVE ex) {
            logger.error("CallBackServer CTOR exception: "+ex);
            throw new DOE_Scope.CallBackActivationException (""+ex); 
        } catch (OrbManager.Exception.CANNOT_ACTIVATE ex) {
            logger.error("CallBackServer CTOR exception: "+ex);
            throw new DOE_Scope.CallBackActivationException (""+ex); 
        }
        CallBack cb = cbs.cb();
        String cbKey = cbs.cbKey();

        Subscription sub = null; 

        try {
            // Any exception raised here comes after the CallBackServer was created, so that
            // callback is released before the exception is passed on.
            sub = scope.subscribe (id, type, cb, cbKey, sid, this.doe.name());
        } catch (SubscriptionNotAllowedException e) {    
            logger.error("Remote Subscription was not allowed on the scope object");
            releaseCallBack(cb);
            throw new DOE_Scope.SubscriptionNotAllowedException (""+id+": "+e);
        } catch (SystemException ex) {
            releaseCallBack(cb);
            throw ex;
        }

        if (logger.isLogEnabled(Level.Verbose)) {
            if (this.doe.name().equals(sub.doe))
                logger.verbose ("client: local subscribe:  "+DOE_Subscription.toString(sub)+" "+sub.blease.valid);
            else
                logger.verbose ("client: remote subscribe:  "+sub.doe+" "+DOE_Subscription.toString(sub)+" "+sub.blease.valid);
        }

        
        // A valid lease goes to the renewal manager for the DOE named in sub.doe, which may be a
        // remote DOE rather than this one.
        if (sub.blease.valid && doe.enableLeasing())
            ( doe.leaseRenewMgr(sub.doe)).renewUntil (sub.blease, -1L, 
                                                      null, sub);

        return new DOE.Subscription (sub, scope, this.doe);
    }


    public DOE.Subscription resubscribe (DOE doe,
                                         DOE.Subscription sub)
        throws DOE_Scope.SubscriptionExistsException,
               DOE_Scope.SubscriptionNotAllowedException
    {
        Logger logger = this.doe.doeCore.logger;
        CallBack cb;
        try {
            // The callback is found by the key stored in the old subscription, so resubscribing
            // reuses the callback made by subscribe; a missing callback is rethrown as
            // OBJECT_NOT_EXIST with a plain message.
            cb = CallBackServer.cb (doe, sub.sub().cbKey);
        } catch (OBJECT_NOT_EXIST e) {
            throw new OBJECT_NOT_EXIST ("CallBack not found");
        }

        try {
            // On success the scope returns a fresh Subscription, whose lease, if valid, gets its
            // own renewal entry.
            Subscription sub0 = scope.resubscribe (sub.sub(), cb);
            if ( sub0.blease.valid && doe.enableLeasing())
                ( doe.leaseRenewMgr(sub0.doe)).renewUntil (sub0.blease, -1L, 
                                                           null, sub0);
            if (logger.isLogEnabled(Level.Verbose)) 
                logger.verbose ("client: resubscribe success:  "+sub);
            return new DOE.Subscription (sub0, scope, doe);
        } catch (SubscriptionExistsException e) {
            Subscription sub0;
            sub0 = sub.sub();
            // If the scope still holds the subscription, the old lease's renewal entry is removed
            // and added again, so renewal of the existing lease goes on.
            if (sub0.blease.valid && doe.enableLeasing() ) {
                (doe.leaseRenewMgr(sub0.doe)).remove (sub0.blease);
                ( doe.leaseRenewMgr(sub0.doe)).renewUntil (sub0.blease, -1L,
                                                           null, sub0);
            }
            if (logger.isLogEnabled(Level.Verbose)) 
                logger.verbose ("client: resubscribe failure:  "+sub+": "+e);
            throw new DOE_Scope.SubscriptionExistsException (""+sub);
        } catch (SubscriptionNotAllowedException e) {
            if (logger.isLogEnabled(Level.Verbose)) 
                logger.verbose ("client: resubscribe failure:  "+sub+": "+e);
            throw new DOE_Scope.SubscriptionNotAllowedException (""+sub);
        }
    }

    public boolean unsubscribe (DOE_Subscription sub)
    {
        Logger logger = doe.doeCore.logger;
        if (logger.isLogEnabled(Level.Verbose)) {
            if (doe.name().equals(sub.sub().doe))
                logger.verbose ("client: local unsubscribe:  "+sub+" "+sub.sub().blease.valid);
            else
                logger.verbose ("client: remote unsubscribe:  "+sub.sub().doe+" "+sub+" "+sub.sub().blease.valid);
        }

        // The lease is cancelled before the scope unsubscribe, and the callback is deactivated
        // afterwards even if the scope reports failure; the result reflects only the scope call.
        if(sub.sub().blease.valid && doe.enableLeasing())
            ( doe.leaseRenewMgr(sub.sub().doe)).cancel (sub.sub().blease);
        boolean rc = scope.unsubscribe (sub.sub());
        if (!rc)
            logger.warning ("ScopeClient.unsubscribe: scope unsubscribe failed");
        CallBack cb;
        try {
            // A callback that is already gone only leaves a logged error, and rc is still
            // returned.
            cb = CallBackServer.cb (doe, sub.sub().cbKey);
        } catch (OBJECT_NOT_EXIST e) {
            logger.error ("ScopeClient.unsubscribe: callback not found");
            return rc;
        }

        try {
            cb.deactivate();
        } catch (OBJECT_NOT_EXIST e) {
            logger.error ("ScopeClient.unsubscribe: exception: "+e);
        }
        return rc;
    }

    public ScopeClient create (DOE doe, String scope, boolean force)
        throws DOE_Scope.CouldNotCreateException
    {
        Scope s;
        try {
            // The child is created through the remote Scope reference, and a null reply is treated
            // like a refusal.
            s = this.scope.create (scope, force);
            if (s == null)
                throw new DOE_Scope.CouldNotCreateException (scope);
        } catch (CouldNotCreateException e) {
            throw new DOE_Scope.CouldNotCreateException (scope+": "+e);
        }
        // The package constructor wraps the returned reference directly instead of resolving the
        // name again.
        return new ScopeClient (doe, scope, s);
    }

    public DOE.Subscription[] getSubscriptions (DOE doe)
    {
        // Each returned Subscription is wrapped with this scope's reference and this client's DOE,
        // not the doe argument.
        Subscription[]  subs = scope.getSubscriptions();
        DOE.Subscription[] dsubs = new DOE.Subscription[subs.length];
        for (int i=0; i<subs.length; i++)
            dsubs[i] = new DOE.Subscription (subs[i], scope, this.doe);
        return dsubs;
    }

    public String[] getChildren()
    {
        return scope.getChildren();
    }

    public void ping (DOE doe) 
    {
        scope.ping();
    }

    public long renewLeases (Lease[] leases, long duration)
        throws LeaseDeniedException, UnknownLeaseException
    {
       // Leases are renewed under this client's DOE id; the return value and exceptions come from
       // the scope.
       return scope.renewLeases (doe.id(), leases, duration);
    }

    String getScopeName() {
        return scopeName;
    }

    ScopeClient (DOE doe, String scopeName, Scope scope) {
        this.doe = doe;
        this.scopeServer = getScopeServer(scopeName);
        this.scopeName = scopeName;
        this.scopeOps = getScopeOperations(scopeName);
        this.scope = scope;
    }

    /**
     * Deactivation failures are only logged, so the caller's original exception is the one that
     * propagates.
     */
    private void releaseCallBack(CallBack cb) {
        try {
            cb.deactivate();
        } catch (SystemException e) {
            doe.doeCore.logger.error ("ScopeClient.subscribe: callback release exception: "+e);
        }
    }

    /**
     * Returns null when the optimization is off or when doeCore.scope yields null; in both cases
     * every publish goes through the remote reference.
     */
    private ScopeServer getScopeServer(String scopeName) {
        if (!optimizeLocalPublish) return null;
        return doe.doeCore.scope(scopeName);
    }

    boolean isScopeRemote () {
        //True if there was no local scope server
        if (!optimizeLocalPublish) return false;
        
        // With the optimization off, a scope is never reported remote, even though no local server
        // was looked up.
        return scopeServer == null;
    }

    private ScopeOperations getScopeOperations(String scopeName) {

        // Prefers the local server, falling back to the Scope reference when there is none or the
        // optimization is off.
        if(optimizeLocalPublish && 
           scopeServer != null)
            return scopeServer;
        return scope;
    }

    Scope scopeRef() {
        return scope;
    }
    
    DOE doe() 
    {
        return doe;
    }

    private final DOE doe;
    private final Scope scope;
    private final String scopeName;
    private final ScopeServer scopeServer; // if not null, it's local
    private final ScopeOperations scopeOps;
    
    /**
     * Read once when the class loads, so changing the property later has no effect on any client.
     */
    private static final boolean optimizeLocalPublish =
        DOE.getBooleanProperty("doe.optimize.localPublish"); 
   
}
