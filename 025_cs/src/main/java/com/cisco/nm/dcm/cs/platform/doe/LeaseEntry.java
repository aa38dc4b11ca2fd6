/*
 * Wraps one lease with an optional cookie and listener, and keeps a local copy of its expiration
 * time in milliseconds. renew asks the remote ops for a new term and sets the expiration from the
 * local clock, while getExpiration(true, ...) reads the remote value instead. compareTo orders
 * entries by expiration, then id, then group, so sorted collections put the soonest-expiring lease
 * first. equals and the toString helpers identify an entry by its lease and by its cookie.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;

class LeaseEntry implements Comparable {
    /**
     * Absolute time in milliseconds; it stays 0 until renew, setExpiration or a remote read sets
     * it.
     */
    private long expiration;
    private long duration;
    private final Lease lease;
    private final Object cookie;
    private DOE_LeaseListener listener;
    private Logger logger;

    LeaseEntry(Lease lease) {
	this(lease, null);
    }

    /**
     * listener stays null with this constructor and the one-argument constructor.
     */
    LeaseEntry(Lease lease, Object cookie) {
	this.lease = lease;
	this.cookie = cookie;
	logger = Logger.getLogger(DOE_Lease.defaultLoggerId());
    }

    LeaseEntry(Lease lease, Object cookie, DOE_LeaseListener listener) {
	this(lease, cookie);
	this.listener = listener;
    }

    /**
     * The clock is read before the remote call, and expiration becomes now plus the granted
     * duration: 1000 + 30000 gives 31000. Always returns 0. OBJECT_NOT_EXIST becomes
     * UnknownLeaseException; TRANSIENT and any other CORBA system exception become
     * LeaseDeniedException, with the exception text as both detail and reason.
     */
    public long
    renew() throws LeaseDeniedException, UnknownLeaseException {
	try {
	    long now = System.currentTimeMillis();
	    long duration = lease.ops.renew(LeaseOps.EXPIRE_ANY);
	    if (logger.isLogEnabled(Level.Verbose)) {
		logger.verbose("Lease Renew: new duration: " + duration + " " + this);
	    }
	    expiration = now + duration;
	    return 0;
	}
	catch (org.omg.CORBA.OBJECT_NOT_EXIST e) { // DOE_LeaseOps has gone away..
	    throw new UnknownLeaseException ("org.omg.CORBA.OBJECT_NOT_EXIST");
	}
	catch (org.omg.CORBA.TRANSIENT e) { // DOE  failed
	    throw new LeaseDeniedException (""+e, ""+e);
	}
	catch (org.omg.CORBA.SystemException e) {
	    throw new LeaseDeniedException (""+e, ""+e);
	}
    }

    public long getExpiration() {
	return expiration;
    }

    /**
     * With realDeal false, returns the cached value and leaves updated untouched. With true,
     * fetches the remote expiration, sets updated to whether it differed, and caches it: cached
     * 31000 and remote 35000 logs 4000 and sets true. Any failure is logged and the cached value
     * is returned, with updated unchanged.
     */
    public long getExpiration(boolean realDeal, BooleanHolder updated) {
	try {
	    if (realDeal) {
		long exp = lease.ops.getExpiration();
		if (exp != expiration) {
		    if (logger.isLogEnabled(Level.Verbose)) {
			logger.verbose("LeaseEntry: expiration update: " + (exp - expiration));
		    }
		    updated.value = true;
		}
		else {
		    updated.value = false;
		}
		expiration = exp;
	    }
	}
	catch (Exception e) {
	    logger.warning ("LeaseEntry.getExpiration: " + e + " [ignored]");
	}
	return expiration;
    }

    public void setExpiration(long expiration) {
	this.expiration = expiration;
    }

    public Object getCookie() { return cookie; }
    public DOE_LeaseListener getListener() { return listener; }
    public Lease getLease() { return lease; }

    /**
     * Never throws: CORBA system exceptions are dropped, and any other exception is logged as an
     * error.
     */
    public void cancel() {
       try {
	  lease.ops.cancel();
       }
       catch (org.omg.CORBA.SystemException e) {
	 if (logger.isLogEnabled(Level.Verbose)) {
	    logger.debug ("DOE_Lease.cancel: " + e + " [ignored]");
	 }
       }
       catch (Exception e) {
	  logger.error ("DOE_Lease.cancel: " + e);
       }
    }

    /**
     * Each field difference is reduced to -1 or 1; equal expirations of 5000 with ids 3 and 7 give
     * -1. The group name settles any remaining tie.
     */
    public int compareTo(Object obj) {
	long val = expiration - ((LeaseEntry) obj).expiration;
	if (val != 0) {
	    return (val < 0) ? -1 : 1;
	}
	val = lease.id - ((LeaseEntry) obj).lease.id;
	if (val != 0) {
	    return (val < 0) ? -1 : 1;
	}
	return lease.grp.compareTo(((LeaseEntry) obj).lease.grp);
    }

    /**
     * Matches on lease id and group only, so entries with different expirations or cookies can
     * still be equal.
     */
    public boolean equals(Object other) {
	boolean val = (lease.id == ((LeaseEntry) other).lease.id);
	if (!val) {
	    return false;
	}
	return lease.grp.equals(((LeaseEntry) other).lease.grp);
    }

    public String toString() {
	return toString(this);
    }

    /**
     * The temporary entry has no cookie, so this returns "null".
     */
    public static String toString(Lease lease) {
	return toString(new LeaseEntry(lease));
    }

    /**
     * Subscription cookies print as [id:<lease id> <subscription>]; any other cookie prints its
     * own string, or "null" when there is none.
     */
    public static String toString(LeaseEntry entry) {
      if (entry.cookie instanceof Subscription) {
	  Subscription sub = (Subscription) entry.cookie;
	  return "[id:" + entry.lease.id +" "+ (sub != null ? DOE_Subscription.toString(sub) : "[null]") + "]";
      }
      else if (entry.cookie instanceof NSLeaseManageListener.Cookie) {
	  return "" + ((NSLeaseManageListener.Cookie) entry.cookie);
      }
      else {
	  return "" + entry.cookie;
      }
    }
}
