package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;

import org.omg.CORBA.SystemException;

class DOE_Scope {
    /**
     * Base of the checked exceptions raised while locating or creating scopes, so callers can
     * catch every scope failure at once.
     */
    static class ScopeException extends Exception {
        ScopeException(String desc) {
            super(desc);
        }
    }

    static class NotReachableException extends ScopeException {
        NotReachableException(String desc) {
            super(desc);
        }
    }

    static class NotFoundException extends ScopeException {
        NotFoundException(String desc) {
            super(desc);
        }
    }

    static class InvalidNameException extends ScopeException {
        InvalidNameException(String desc) {
            super(desc);
        }
    }

    static class CannotProceedException extends ScopeException {
        CannotProceedException(String desc) {
            super(desc);
        }
    }

    static class SubscriptionExistsException extends ScopeException {
        SubscriptionExistsException(String desc) {
            super(desc);
        }
    }

    static class SubscriptionNotAllowedException extends ScopeException {
        SubscriptionNotAllowedException(String desc) {
            super(desc);
        }
    }

    static class CallBackActivationException extends ScopeException {
        CallBackActivationException(String desc) {
            super(desc);
        }
    }

    static class CouldNotCreateException extends ScopeException {
        CouldNotCreateException(String desc) {
            super(desc);
        }

        /**
         * Prefixes the description so a log line shows the failure came from scope creation, e.g.
         * "could not create Scope: /a".
         */
        public String toString() {
            return "could not create Scope: " + getMessage();
        }
    }

    static DOE_Scope getScope(DOE doe, String scope, boolean create) throws
        NotFoundException,
        InvalidNameException,
        CannotProceedException,
        CouldNotCreateException,
        NotReachableException {

        doe.orbMgr();

        if (scope.endsWith("/*")) {
            int idx = scope.lastIndexOf("/*");
            if (idx == 0) {
		scope = "/";
            } else {
		scope = scope.substring(0, idx);
            }
	    create = true;
        }

	// Names such as "/a//b" are rejected before any lookup. Setting the system property
	// doe.multiSlashBad.disable=true skips this check.
	if (!multiSlashBadDisable && scope.indexOf("//") >= 0) {
	    doe.logger().error("Illegal multiple consecutive slash scope: " + scope);
	    throw new InvalidNameException("multiple consecutive slashes: " + scope);
	}

	// Reachability is checked before constructing a ScopeClient, so an unreachable scope fails
	// with NotReachableException before any bind is tried.
	if (!doe.isScopeReachable(scope)) {
	    doe.logger().debug("DOE_Scope.getScope: scope is not reachable: " + scope);
	    throw new NotReachableException("Not reachable: " + scope);
	}

        try {
	    // ScopeClient's constructor signals a missing scope with NotFoundException, which drives
	    // the create branch below.
	    ScopeClient scopeClient = new ScopeClient(doe, scope);
	    return new DOE_Scope(doe, scopeClient);
        } catch (DOE_Scope.NotFoundException ex) {
            // if scope does not exist and this is not a create call, then throw
            // notfound exception
            if (!create) {
                throw new DOE_Scope.NotFoundException(scope);
            }
            // otherwise just try to create
	    return DOE_Scope.create(doe, scope, false);
        } catch (DOE_Scope.InvalidNameException ex) {
            throw ex;
        } catch (DOE_Scope.CannotProceedException ex) {
	    throw ex;
        } catch (SystemException ex) {
	    // The CORBA SystemException is unchecked and is rethrown as is, so ORB failures reach the
	    // caller rather than being treated as a missing scope.
	    throw ex;
        }
    }

    public int publish(DOE_Event event) {
	return scopeClient.publish(event);
    }

    public DOE.Subscription subscribe(String id, String type, DOE_EventListener listener, String sid)
	throws CallBackActivationException,
	       SubscriptionNotAllowedException {
	return scopeClient.subscribe(doe, id, type, listener, sid);
    }

    public DOE.Subscription resubscribe(DOE.Subscription sub)
        throws SubscriptionExistsException,
               SubscriptionNotAllowedException {
	return scopeClient.resubscribe(doe, sub);
    }

    public boolean unsubscribe(DOE_Subscription sub) {
	return scopeClient.unsubscribe(sub);
    }

    public DOE.Subscription[] getSubscriptions() {
	return scopeClient.getSubscriptions(doe);
    }

    public String[] getChildren() {
	return scopeClient.getChildren();
    }

    public void ping() {
	scopeClient.ping(doe);
    }

    public long renewLeases(Lease [] leases, long duration)
        throws LeaseDeniedException, UnknownLeaseException
    {
        try {
            return scopeClient.renewLeases(leases, duration);
        } catch (SystemException ex) {
            // system exceptions are converted to LeaseDeniedExceptions
            throw new LeaseDeniedException(ex.getMessage() + ": " + ex);
        }
    }

    public boolean isScopeRemote() {
	return scopeClient.isScopeRemote();
    }

    //
    // Below are internal functions
    //

    int publish(String id, String type, EventObject eventObject, short mcast) {
	return scopeClient.publish(id, type, eventObject, mcast);
    }

    /**
     * Any failure of createLocal, whatever its type, is only logged at verbose level before the
     * remote path is tried. Exceptions from createRemote are passed straight through.
     */
    static DOE_Scope create(DOE doe, String scope, boolean force)
            throws NotFoundException,
            InvalidNameException,
            CannotProceedException,
            CouldNotCreateException,
            NotReachableException {
        Logger logger = doe.doeCore.logger;
        try {
            return DOE_Scope.createLocal(doe, scope, force);
        }
        catch (Exception ex) {
            // Just pass through to createRemote() call below.
            if (logger.isLogEnabled(Level.Verbose)) {
                logger.verbose("could not create scope locally: " + scope);
            }
        }
        try {
            return DOE_Scope.createRemote(doe, scope, force);
        }
        catch (NullPointerException ex) {
            throw ex;
        }
        catch (NotReachableException ex) {
            throw ex;
        }
        catch (CouldNotCreateException ex) {
            throw ex;
        }
        catch (CannotProceedException ex) {
            throw ex;
        }
        catch (InvalidNameException ex) {
            throw ex;
        }
    }

    /**
     * Creates the scope through ScopeServer in this process. Every failure except
     * NullPointerException surfaces as NotFoundException carrying the scope name and the cause
     * text. A null result raises NotFoundException, which the catch below rewraps in the same way.
     */
    static DOE_Scope createLocal(DOE doe, String scopeName, boolean force)
            throws Exception {
        Scope scope;
        try {
            scope = ScopeServer.create(doe, scopeName, force);
            // scope should not be null
            if (scope == null) {
                throw new DOE_Scope.NotFoundException(scopeName);
            }
            return new DOE_Scope(doe, scopeName, scope);
        }
        catch (NullPointerException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new NotFoundException(scopeName + ": " + ex);
        }
    }
    /**
     * Asks the nearest existing ancestor of scope to create it. Each ancestor is looked up through
     * getScope with create=false.
     */
    static DOE_Scope createRemote(DOE doe, String scope, boolean force)
            throws NotFoundException,
            InvalidNameException,
            CannotProceedException,
            CouldNotCreateException,
            NotReachableException {
        String scope0;
        DOE_Scope doeScope = null;
        ScopeClient client;
        boolean gotit = false;
        int idx;
        int level = 0;
        scope0 = scope;
        Logger logger = doe.doeCore.logger;
        // walk up the scope hierarchy until an existing parent scope is found
        while ((idx = scope0.lastIndexOf("/")) >= 0) {
            level++;
            if (idx == 0) {
		idx = 1;
            }
            scope0 = scope0.substring(0, idx);
            try {
                doeScope = DOE_Scope.getScope(doe, scope0, false);
                gotit = true;
                break;
            }
            catch (NotFoundException ex) {
                if (logger.isLogEnabled(Level.Verbose)) {
                    logger.verbose("DOE_Scope.createRemote: not found: " + scope0);
                }
                // Stops once the root itself is missing. Without this, "/" would loop forever,
                // since its lastIndexOf is 0 and substring(0, 1) yields "/" again.
                if (scope0.equals("/")) {
                    break;
                }
            }
            catch (InvalidNameException ex) {
                // real InvalidName exception
                throw ex;
            }
            catch (CannotProceedException ex) {
                // real Cannotproceed exception
                throw ex;
            }
            catch (NotReachableException ex) {
                // real NotReachable exception
                throw ex;
            }
        }

        // this scope has no parent
        if (!gotit) {
                // No ancestor up to the root exists, so there is no scope able to host the new
                // one.
                throw new NotFoundException(scope);
        }

        // let the parent scope create the new scope
        client = doeScope.scopeClient.create(doe, scope, force);
        // A null client from the parent's create is reported the same way as a missing parent.
        if (client == null) {
            throw new NotFoundException(scope);
        }
	if (logger.isLogEnabled(Level.Verbose)) {
	    logger.verbose("DOE_Scope: created remote scope: " + scope);
	}
        return new DOE_Scope(doe, client);
    }

    Scope scopeRef() {
	return scopeClient.scopeRef();
    }

    /**
     * Wraps a Scope reference already in hand, such as one just built by ScopeServer, without a
     * lookup.
     */
    DOE_Scope(DOE doe, String scopeName, Scope ref) {
        this.doe = doe;
	scopeClient = new ScopeClient(doe, scopeName, ref);
        orbMgr = doe.orbMgr();
    }

    String getScopeName() {
	return scopeClient.getScopeName();
    }

    /**
     * Takes the DOE from the client itself, for callers holding only a ScopeClient.
     */
    private DOE_Scope(ScopeClient scopeClient) {
	doe = scopeClient.doe();
	this.scopeClient = scopeClient;
	orbMgr = doe.orbMgr();
    }

    private DOE_Scope(DOE doe, ScopeClient scopeClient) {
	this.doe = doe;
	this.scopeClient = scopeClient;
	orbMgr = doe.orbMgr();
    }

    private final OrbManager orbMgr;
    private final ScopeClient scopeClient;
    private final DOE doe;

    /**
     * Read once at class load. Boolean.getBoolean is true only when the property equals "true"
     * ignoring case, so later changes to the property have no effect.
     */
    private static final boolean multiSlashBadDisable = Boolean.getBoolean("doe.multiSlashBad.disable");
}
