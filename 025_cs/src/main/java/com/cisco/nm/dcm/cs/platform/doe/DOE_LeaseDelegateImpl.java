/*
 * Server-side implementation of the lease operations: create builds a delegate, activates it
 * through OrbManager and returns the Lease value naming it by CORBA reference, id and group.
 * Remote renew calls move the expiration forward by a duration capped at DEFAULT_DURATION, and
 * cancel deactivates the object and drops the Lease so later cancels do nothing.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;

class DOE_LeaseDelegateImpl implements LeaseOpsOperations {


	// ===== Static methods =====

	public static Lease create(OrbManager orbMgr, String grp, Object cookie, long expiration) {
		// An activation failure is printed and rethrown as Error, so callers see no checked
		// exception.
		try {
			DOE_LeaseDelegateImpl ops = new DOE_LeaseDelegateImpl(grp, cookie, expiration);
			Lease l = ops.activate(orbMgr);
			return(l);
		}
		catch(OrbManager.Exception ex) {
			ex.printStackTrace(System.err);
			throw new Error(""+ex);
		}
	}


    protected long expiration;
    protected long start;


	// ===== Instance methods =====

	private DOE_LeaseDelegateImpl(String grp, Object cookie, long expiration) {
		this.expiration = expiration;
		this.cookie = cookie;
		this.start = System.currentTimeMillis();
		// Ids come from a class-wide counter seeded with the clock at class initialization and
		// bumped under the class lock, so delegates made concurrently get distinct ids.
		synchronized (DOE_LeaseDelegateImpl.class) {
			this.id = lastID++;
		}
		this.grp = grp;

        this.logger = Logger.getLogger(DOE_Lease.defaultLoggerId());
	}

    private Lease activate(OrbManager orbMgr) throws OrbManager.Exception.ALREADY_ACTIVE, OrbManager.Exception.CANNOT_ACTIVATE {
		this.orbMgr = orbMgr;
		this.lease = new Lease();
		this.lease.ops = (LeaseOps)this.orbMgr.activate(LeaseOps.class, this);
		this.lease.id = this.id;
		this.lease.valid = true;
		this.lease.grp = this.grp;
		return(this.lease);
	}


	// ===== IDL Operations =====

    public long getExpiration() { return(expiration); }

    public synchronized void cancel() throws UnknownLeaseException  {

		if(this.logger.isLogEnabled(Level.Verbose))
			this.logger.verbose("DOE_LeaseDelegateImpl.cancel: " + this + " " + this.lease);

        // lease is null after the first cancel, so repeated cancels return here without touching
        // the ORB.
        if(lease == null) {
            return;
        }

		try {
			// Deactivation errors are printed and logged at debug level only; the lease is still
			// dropped below.
			this.orbMgr.deactivate(this.lease.ops);
		}
		catch (OrbManager.Exception ex) {
			System.out.println("DOE_LeaseDelegateImpl.cancel: exception: " + ex);
			if(this.logger.isLogEnabled(Level.Debug))
				this.logger.debug("DOE_LeaseDelegateImpl.cancel: exception: " + ex);
		}

		this.lease = null;
        if(this.logger.isLogEnabled(Level.Verbose))
			this.logger.verbose("DOE_LeaseDelegateImpl.cancel: done: " + this + " " + this.lease);
	}


	public long renew(long duration) throws LeaseDeniedException,  UnknownLeaseException {
		duration = adjustDuration(duration);
        // start and expiration come from one clock read: with DEFAULT_DURATION 61000,
        // renew(120000) at time T sets expiration T+61000 and returns 61000.
        this.expiration = (this.start = System.currentTimeMillis()) + duration;
		return(duration);
	}


	// ===== Private methods =====

	private long adjustDuration(long duration) {
		// -1 and Long.MAX_VALUE both mean the default; any other value is capped at it, so 30000
		// stays 30000.
		if(duration == -1 || duration == Long.MAX_VALUE)
			return DEFAULT_DURATION;

		return(Math.min(DEFAULT_DURATION, duration));
	}


	// ===== Instance variables =====

    private static final long DEFAULT_DURATION = DOE_Lease.defaultDuration();
    private static final long GRACE = 100;
    private OrbManager orbMgr;
	private Lease lease;
	private String grp;
	private Object cookie;
	private final long id;
	private static long lastID = System.currentTimeMillis();
    private Logger logger;
}
