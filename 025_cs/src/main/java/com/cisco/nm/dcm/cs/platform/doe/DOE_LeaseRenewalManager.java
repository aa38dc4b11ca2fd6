/*
 * Keeps leases alive by renewing them on a background daemon thread and reports renewal failures
 * to a listener. renewUntil wraps a lease with its cookie and listener in a LeaseEntry, and add
 * stores it in a synchronized sorted set and notifies the thread. process takes the set's first
 * entry, waits for a share of its remaining time set by DOE_Lease's factor and offset, calls renew
 * and puts the entry back; a failed renewal leaves the entry out of the set and goes to tell. The
 * set monitor guards the entries and is taken before this object's monitor, which guards halt and
 * halted.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;

import java.util.Collections;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

import org.omg.CORBA.SystemException;

class DOE_LeaseRenewalManager implements DOE_LeaseRenewalManagerIf
{
    /**
     * TreeSet add, remove and contains locate entries by LeaseEntry's ordering, while
     * remove(Lease) matches entries with equals.
     */
    private SortedSet set = Collections.synchronizedSortedSet(new TreeSet());
    private Thread thread;
    private DOE_LeaseListener listener;
    private boolean halted = true;
    private boolean halt;
    private Logger logger = Logger.getLogger(DOE_Lease.defaultLoggerId());

    public DOE_LeaseRenewalManager() {
        start();
    }

    /**
     * A call while a worker is running returns at once, so at most one thread exists; the
     * constructor calls it, so a new manager is already running.
     */
    public synchronized void start() {
        if (!halted) {
            return;
        }
        halted = halt = false;

        thread = new Thread() {
            public void run() {
                setName("DOE LeaseRenewalManager");
                process();
            }};

        thread.setDaemon(true);
        thread.start();
    }

    /**
     * The interrupt ends a set.wait in process, which then reaches the halt check; wait() releases
     * this monitor so process can set halted and call notifyAll.
     */
    public synchronized void stop(boolean waitForCompletion) {
        halt = true;
        thread.interrupt();

        if (!waitForCompletion) {
            return;
        }

        while (!halted) {
            try {
                wait();
            }
            catch (InterruptedException ex) {
            }
        }
    }

    public void setDefaultListener(DOE_LeaseListener listener) {
        this.listener = listener;
    }

    /**
     * Holding the set monitor across remove and cancel keeps process from using the set between
     * the two steps. A lease not found here is left untouched; otherwise a new LeaseEntry built
     * from the lease performs the cancel.
     */
    public void cancel(Lease lease) {
        synchronized (set) {
            boolean b = remove(lease);
            if (!b) {  // not managed here
                return;
            }
            LeaseEntry leaseEntry = new LeaseEntry (lease);
            leaseEntry.cancel();
        }
    }

    /**
     * No notify is sent, so a waiting thread sleeps until its timeout, then finds its entry gone
     * and re-reads first().
     */
    public void clear() {
        set.clear();
    }

    public long getExpiration (Lease lease) {
        throw new Error("DOE_LeaseRenewalManager.getExpiration not implemented");
    }

    public boolean remove(Lease lease) {

        if (logger.isLogEnabled(Level.Verbose)) logger.verbose("DOE_LeaseRenewalManager.remove: " + LeaseEntry.toString(lease));


        // The probe is compared with equals during the scan, while set.remove then finds the match
        // by the set's ordering; if that removal fails the method logs an error and returns false.
        LeaseEntry entry = new LeaseEntry (lease);

        synchronized(set){

          Iterator iter = set.iterator();

          while(iter.hasNext()){
            LeaseEntry leaseEntry = (LeaseEntry)iter.next();

            if(leaseEntry.equals(entry)){
              boolean rc = set.remove(leaseEntry);

              if (!rc) {
                  logger.error("DOE_LeaseRenewalManager.remove:Could not remove the lease ");
                  return false;
              }

              if (logger.isLogEnabled(Level.Verbose)) logger.verbose("DOE_LeaseRenewalManager.remove: removed " + entry);

               return true;
            }
          }
        }
        if (logger.isLogEnabled(Level.Debug)) logger.debug("DOE_LeaseRenewalManager.remove: failed to find and remove lease: " + entry);
        return false;
    }

    /**
     * A desiredExpiration of -1 becomes (Long.MAX_VALUE, -1), the only pair the five-argument form
     * accepts; any other value becomes (value, Long.MAX_VALUE) and so throws an Error.
     */
    public void renewUntil(Lease lease, long desiredExpiration, DOE_LeaseListener listener, Object cookie) {
        if (desiredExpiration == -1) {
            renewUntil(lease, Long.MAX_VALUE, -1, listener, cookie);
        }
        else {
            renewUntil(lease, desiredExpiration, Long.MAX_VALUE, listener, cookie);
        }
    }

    public void renewUntil(Lease lease, long desiredExpiration, long renewDuration,
                           DOE_LeaseListener listener, Object cookie) {

        // Only desiredExpiration Long.MAX_VALUE with renewDuration -1 gets past this check.
        if( (desiredExpiration != Long.MAX_VALUE) || (renewDuration != -1)) {
            throw new Error("DOE_LeaseRenewalManager.renewFor: illegal arg");
        }

        LeaseEntry leaseEntry = new LeaseEntry(lease, cookie, listener);
        add(leaseEntry, renewDuration);
    }

    public void setExpiration(Lease lease, long expiration) {
        throw new Error("DOE_LeaseRenewalManager.setExpiration not implemented");
    }

    public Lease[] getLeases() {
        logger.warning("Lease Renewal Manager: getLeases not implemented");
        return new Lease[0];
    }

    public Object getCookie(Lease lease) {
        logger.warning("Lease Renewal Manager: getCookie not implemented");
        return null;
    }

    public long getTicks() {
        logger.warning("Lease Renewal Manager: getTicks not implemented");
        return -1;
    }

    public void cancelAll(boolean remove) {
        logger.warning("Lease Renewal Manager: cancelAll not implemented");
    }

    public boolean isTicking() {
        logger.warning("Lease Manager: isTicking not implemented");
        return false;

    }
    private void add(LeaseEntry lease, long renewDuration) {

        if (logger.isLogEnabled(Level.Verbose)) logger.verbose("DOE_LeaseRenewalManager.add: " + lease + " " + renewDuration);

        // renewDuration must be positive or -1. With -1 the expiration is now, so process computes
        // rem as about 0 * factor + offset and, with offset 2000, waits about 2000 ms before the
        // first renewal.
        if (renewDuration <= 0 && renewDuration != -1) {
            throw new Error("DOE_LeaseRenewalManager.add: illegal renewDuration: " + renewDuration);
        }

        long now = System.currentTimeMillis();
        long expiration;
        if (renewDuration == -1) {
            expiration = now + 0;
        }
        else {
            expiration = now + renewDuration;
        }
        lease.setExpiration(expiration);

        synchronized (set) {
            set.add(lease);
            // Wakes the thread if it is waiting, so it recomputes rem against the new first entry.
            set.notify();
        }
    }

    private void process() {

        while (true) {
            LeaseEntry lease;
            long now;
            Exception failure;

            // Reacquire the set monitor each time through the
            // loop, otherwise the client thread might never
            // be able to access the set

            synchronized (set) {
                synchronized (this) {
                    if (halt) {
                        // Halt the lease renewal manager
                        halted = true;
                        notifyAll();
                        logger.verbose("Lease Renewal Manager: exitting");
                        return;
                    }
                }

                lease = set.size() != 0 ? (LeaseEntry) set.first() : null;

                now = System.currentTimeMillis();

                // rem is the wait before renewing: the remaining time scaled by factor, plus
                // offset. With 60000 ms left, factor 0.5 and offset 1000, rem is 31000 ms; an
                // empty set waits 180000 ms, and rem of zero or less renews without waiting.
                double factor = DOE_Lease.renewDurationFactor();
                long offset = DOE_Lease.renewDurationOffset();
                long rem = lease == null ? 180000 :
                    (long) ((lease.getExpiration() - now) * factor) + offset;

                if (logger.isLogEnabled(Level.Verbose)) {
                    logger.verbose("Lease Renew Manager: REM: " + rem +
                          "; FACTOR: " + factor +
                          "; OFFSET: " + offset);
                }

                if (rem > 0) {
                    try {
                        long t = rem;
                        if (logger.isLogEnabled(Level.Verbose))
                          logger.verbose("Lease Renewal Manager: sleeping: " + t + " "
                                       + lease);
                        // set.wait releases the set monitor, so add, remove and cancel can run
                        // during the sleep.
                        set.wait(t);
                        if (logger.isLogEnabled(Level.Verbose))
                          logger.verbose("Lease Renewal Manager: woke up " +
                                       set.size() + " leases - " +
                                       System.currentTimeMillis());
                    }
                    catch (InterruptedException e) {
                        if (logger.isLogEnabled(Level.Verbose))
                          logger.verbose("Lease Renewal Manager: interrupted");
                        // An interrupt goes back to the halt check without renewing anything.
                        continue;
                    }

                    if (lease == null) {
                        continue;
                    }
                }

                // If the lease is no longer in the set, start over
                // with the current first lease

                if (!set.contains(lease)) {
                    continue;
                }

                // The entry is out of the set while renew runs and is added back afterwards, so
                // the set places it again by its ordering.
                set.remove(lease);

                if (logger.isLogEnabled(Level.Verbose)) {
                    logger.verbose("Lease Renewal Manager: renewing this lease: "
                                 + (System.currentTimeMillis() - lease.getExpiration()) +
                                 " " +  lease);
                }

                try {
                    lease.renew();
                    if (logger.isLogEnabled(Level.Verbose))
                      logger.verbose("Lease Renewal Manager: renewed: " + lease);
                    // If the size did not grow by one, the TreeSet found an entry that compares
                    // equal; this is logged, and an Error is thrown when the system property
                    // doe.dieOnFatal is true.
                    int size = set.size();
                    set.add(lease);
                    if (set.size() != size + 1) {
                        String msg = "ERROR!!!!: Lease Renewal Manager: add failed";
                        logger.error(msg);
                        if (Boolean.getBoolean("doe.dieOnFatal")) {
                            throw new Error(msg);
                        }
                    }
                    continue;
                }
                catch (SystemException e) {
                    failure = e;
                }
                catch (LeaseDeniedException e) {
                    failure = e;
                }
                catch (UnknownLeaseException e) {
                    failure = e;
                }
            }

            // Reached only after renew threw one of the three caught exceptions; the entry stays
            // out of the set, so it is not renewed again, and the set monitor is already released.
            tell(lease, failure);
        }
    }

    private void tell(LeaseEntry lease, Exception e) {
        if (logger.isLogEnabled(Level.Verbose)) {
            logger.verbose("DOE_LeaseRenewalManager.tell: " + e +
                        " " + lease.getLease());
        }

        DOE_LeaseListener listener;
        // The entry's own listener comes first, then the default one; with neither, the failure is
        // only logged and the lease is not cancelled here.
        if ((listener = lease.getListener()) == null &&
            (listener = this.listener) == null) {

            logger.warning("DOE_LeaseRenewalManager: no listener");
            return;
        }

        // The event carries the renewal failure as its exception.
        DOE_LeaseRenewalEvent event = new DOE_LeaseRenewalEvent(lease, e);
        listener.notify(event);
    }
}
