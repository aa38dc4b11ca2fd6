/*
 * Keeps one lease-tracking record per remote DOE name and checks each record's leases on a
 * repeating timer; when any lease of a remote is found expired, every lease of that remote is
 * dropped and its listener is told. The outer class maps remote names to LeaseInfo objects and
 * creates them on first lookup. Each LeaseInfo keeps an ordered list of leases plus a map from
 * lease to entry (cookie and listener), and owns a checker whose callback runs check0. Adding a
 * lease restarts a stopped checker, and a check that finds no leases stops it. Expiry
 * notifications run on snapshots, outside the LeaseInfo lock.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.omg.CORBA.SystemException;

public class DOE_BulkLeaseManager {
    /**
     * Keyed by remote DOE name with LeaseInfo values; entries are added by getLeaseManager and
     * nothing in this class removes them.
     */
    private final Map doeMap;
    private final DOE doe;
    private final DOE_LeaseListener leaseListener;
    /**
     * Milliseconds: Checker0 divides by 1000 and Checker1 hands it straight to Timer.schedule.
     */
    private final long period;
    private final long duration;
    private final Logger logger;

    DOE_BulkLeaseManager(DOE doe, DOE_LeaseListener leaseListener, long period, long duration) {
        this.doe = doe;
        this.leaseListener = leaseListener;
        this.period = period;
        this.duration = duration;
        // Same logger name that every LeaseInfo builds, so manager and per-remote records log to
        // one channel.
        this.logger = Logger.getLogger(doe.logger().name() + "/Leasing");
        doeMap = Collections.synchronizedMap(new HashMap());
    }

    /**
     * Always creates when absent, so this overload never returns null.
     */
    synchronized LeaseInfo getLeaseManager(String remoteDOE) {
        return getLeaseManager(remoteDOE, true);
    }

    /**
     * Lookup and creation happen under the manager lock, so concurrent callers for one name share
     * a single LeaseInfo. A new LeaseInfo starts its checker from its constructor, even before any
     * lease is added.
     */
    synchronized LeaseInfo getLeaseManager(String remoteDOE, boolean create) {
        if (remoteDOE == null) {
            throw new IllegalArgumentException("remote doe name cannot be null");
        }
        LeaseInfo linfo = (LeaseInfo) doeMap.get(remoteDOE);
        if (linfo == null) {
            if (!create) {
                return null;
            }
            linfo = new LeaseInfo(doe, remoteDOE, leaseListener, period, duration);
            doeMap.put(remoteDOE, linfo);
            logger.info("created lease manager for remote DOE: " + remoteDOE);
        } else {
            logger.verbose("found lease manager for remote DOE: " + remoteDOE);
        }
        return linfo;
    }

    /**
     * Returns a copy; records created afterwards do not appear in it.
     */
    synchronized LeaseInfo[] getAllLeaseManagers() {
        return (LeaseInfo[]) doeMap.values().toArray(new LeaseInfo[doeMap.size()]);
    }

    synchronized String[] getRemoteDOEs() {
        return (String[]) doeMap.keySet().toArray(new String[doeMap.size()]);
    }

    /**
     * Records stay in the map after stopping, and a later manage on one of them restarts its
     * checker. Each LeaseInfo accepts only false here and throws IllegalArgumentException for
     * true.
     */
    synchronized void stop(boolean waitForCompletion) {
        logger.debug("stopping all lease managers - wfc=" + waitForCompletion);
        LeaseInfo[] linfos = (LeaseInfo[]) doeMap.values().toArray(new LeaseInfo[0]);
        for (int i = 0; i < linfos.length; i++) {
            linfos[i].stop(waitForCompletion);
        }
    }

    /**
     * Per-remote lease set. The leases list and the entries map are kept in step by manage and
     * unmanage, and the list order is the order in which check0 examines leases.
     */
    private static class LeaseInfo implements DOE_LeaseManagerIf {
        private final DOE doe;
        private final String remoteDOE;
        private final DOE_LeaseListener leaseListener;
        private final ArrayList leases;
        private final Map entries;
        private final Checker0 checker;
        private final long period;
        private final long duration;
        private long lastCheck;
        /**
         * Reset to 0 by each checker start and incremented once per check that finds leases;
         * getTicks reports it.
         */
        private long checkCount;
        private final Logger logger;

        LeaseInfo(DOE doe, String remoteDOE, DOE_LeaseListener leaseListener, long period, long duration) {
            this.doe = doe;
            this.remoteDOE = remoteDOE;
            this.leaseListener = leaseListener;
            this.leases = new ArrayList();
            this.entries = new HashMap();
            this.period = period;
            this.duration = duration;
            this.logger = Logger.getLogger(doe.logger().name() + "/Leasing");
            // The checker must exist before start() runs on the next line. The first tick then
            // finds no leases and stops the timer again until manage is called.
            this.checker = new Checker0();
            start();
        }

        private void check() {
            if (check0()) {
            }
        }

        /**
         * Returns true only when no leases are left and the timer has been stopped; every other
         * path returns false. The scan stops at the first lease that fails, and a single failure
         * expires them all. Example: with leases A and B where B reports an expiration not after
         * now, the loop breaks at B and both A and B are removed and notified.
         */
        private boolean check0() {

            final Lease[] snapshot;
            final Map entryCopy;
            boolean ok = true;
            long now;

            synchronized (this) {
                if (leases.size() == 0) {
                    logger.debug("no leases to check for: " + remoteDOE);
                    logger.info("stopping lease check timer for " + remoteDOE);
                    stop();
                    return true;
                }
                logger.debug("checking leases: " + remoteDOE + " " + leases.size());
                checkCount++;
                lastCheck = System.currentTimeMillis();
                now = System.currentTimeMillis();
                for (int j = 0; j < leases.size(); j++) {
                    if (!checkExpiration((Lease) leases.get(j), now)) {
                        ok = false;
                        break;
                    }
                }
                if (ok) {
                    return false;
                }
                logger.warning("DOE_LeaseManager.check: expiring all leases for: " + remoteDOE + " (" + leases.size() + ")");
                // The list and map are copied under the lock so that the notification loop below
                // can run unlocked while other threads manage or unmanage leases.
                snapshot = (Lease[]) leases.toArray(new Lease[0]);
                entryCopy = new HashMap(entries);
            }
            // Notify each lease that it has expired
            for (int i = 0; i < snapshot.length; i++) {
                LeaseEntry entry = (LeaseEntry) entryCopy.get(snapshot[i]);
                // A lease in the list without an entry has no listener or cookie to report, so it
                // is cancelled remotely instead.
                if (entry == null) {
                    logger.error("DOE_BulkLeaseManager: no entry for: " + l2s(snapshot[i]));
                    cancel(snapshot[i]);
                } else {
                    // Removed before the listener is told, so a listener that reacts to the event
                    // no longer finds the lease managed here.
                    remove(snapshot[i]);
                    tell(entry);
                }
            }
            return false;
        }

        /**
         * expiration stays 0 when the remote call throws, and 0 is never greater than now, so an
         * unknown or unreachable lease counts as expired. Example: now 1000 and expiration 1500
         * give true, while expiration 1000 gives false.
         */
        private boolean checkExpiration(Lease lease, long now) {
            long expiration = 0;
            try {
                expiration = lease.ops.getExpiration();
            } catch (UnknownLeaseException e1) {
                logger.warning("DOE_LeaseManager.check: unknown lease exception: " + e1.reason + ": " + l2s(lease));
            } catch (SystemException e) {
                logger.warning("DOE_LeaseManager.check: corba exception: " + e);
            }
            if (expiration > now) {
                return true;
            }
            return false;
        }

        // Add to ArrayList and Map
        public synchronized void manage(Lease lease, long expiration, DOE_LeaseListener listener, Object cookie) {
            LeaseEntry entry = new LeaseEntry(lease, cookie, listener);
            leases.add(lease);
            entries.put(lease, entry);
            if (!isStarted()) {
                start();
            }
        }

        // Remove from ArrayList and Map
        public synchronized void unmanage(Lease lease) {
            // Matching uses CORBA equivalence rather than identity, so callers may pass another
            // reference to the same remote lease; the stored instance is then the key used for
            // both removals.
            Lease lease0 = find(lease);
            if (lease0 == null) {
                logger.warning("DOE_LeaseManager.unmanage: unfound lease: " + l2s(lease));
                return;
            }
            lease = lease0;
            boolean rc0 = leases.remove(lease);
            logger.verbose("REMOVED lease: " + rc0);
            LeaseEntry e = (LeaseEntry) entries.remove(lease);
            logger.verbose("REMOVED entry: " + e);
            if (e == null) {
                logger.error("DOE_BulkLeaseManager.remove: no lease entry: " + l2s(lease) + " " + rc0);
            }
        }

        // Remove from ArrayList and Map, then cancel the remote lease
        public synchronized void cancel(Lease lease) {
            // Local removal happens first. Remote cancel failures are logged and not rethrown, so
            // the lease is gone locally either way.
            _cancel(lease, true);
        }

        private void _cancel(Lease lease, boolean rem) {
            if (rem) {
                remove(lease);
            }
            try {
                lease.ops.cancel();
            } catch (UnknownLeaseException e) {
                logger.warning("lease cancel exception: " + e.reason + ": " + e);
            } catch (SystemException e) {
                logger.warning("lease cancel exception: " + e.getMessage() + ": " + e);
            }
        }

        /**
         * With rem false the leases stay registered and only their remote side is cancelled. A
         * snapshot is iterated because, with rem true, _cancel shrinks the list during the loop.
         */
        public synchronized void cancelAll(boolean rem) {
            logger.debug("DOE_BulkLeaseManager.cancelAll: " + remoteDOE + " " + leases.size());
            final Lease[] snapshot = (Lease[]) leases.toArray(new Lease[0]);
            for (int i = 0; i < snapshot.length; i++) {
                _cancel(snapshot[i], rem);
            }
        }

        // Remove from ArrayList and Map
        public void expireAll() {
            final Lease[] snapshot;
            final Map entryCopy;
            synchronized (this) {
                logger.debug("DOE_BulkLeaseManager.expireAll: " + remoteDOE + " " + leases.size());
                snapshot = (Lease[]) leases.toArray(new Lease[0]);
                entryCopy = new HashMap(entries);
            }
            // Notify each lease that it has expired
            for (int i = 0; i < snapshot.length; i++) {
                LeaseEntry entry = (LeaseEntry) entryCopy.get(snapshot[i]);
                if (entry == null) {
                    // This a management data inconsistency, can't deal much
                    // more
                    logger.error("DOE_BulkLeaseManager.expireAll: no lease entry: " + l2s(snapshot[i]));
                } else {
                    remove(snapshot[i]);
                    tell(entry);
                }
            }
        }

        public synchronized void remove(Lease lease) {
            unmanage(lease);
        }

        public synchronized Lease[] getLeases() {
            return (Lease[]) leases.toArray(new Lease[leases.size()]);
        }

        /**
         * Null means either that the lease is not managed or that its entry is missing.
         */
        public synchronized Object getCookie(Lease lease) {
            Lease l0 = find(lease);
            if (l0 == null) {
                return null;
            }
            LeaseEntry e = (LeaseEntry) entries.get(l0);
            if (e == null) {
                logger.error("DOE_LeaseManager.check: no entry for: " + l2s(lease));
                return null;
            } else {
                return e.cookie;
            }
        }

        public synchronized long getTicks() {
            return checkCount;
        }

        /**
         * Only false is accepted; true throws before the timer is touched.
         */
        public synchronized void stop(boolean waitForCompletion) {
            if (waitForCompletion) {
                throw new IllegalArgumentException("waitForCompletion is true");
            } else {
                stop();
            }
        }

        /**
         * Always restarts the timer, and Checker0.start resets checkCount, so getTicks counts from
         * the latest start.
         */
        public synchronized void start() {
            logger.info("A: (re)starting lease check timer for " + remoteDOE);
            if (checker.isStarted()) {
                logger.info("A: precautionary stop of lease check timer for " + remoteDOE);
                checker.stop();
            }
            checker.start();
        }

        private synchronized void stop() {
            logger.info("A: stopping lease check timer for " + remoteDOE);
            checker.stop();
        }

        private synchronized boolean isStarted() {
            return checker.isStarted();
        }

        public synchronized boolean isTicking() {
            return isStarted();
        }

        /**
         * Listener priority is the entry's own listener, then the manager-wide default; with
         * neither, the remote lease is cancelled directly and no event is sent. Both callers
         * invoke this without holding the LeaseInfo lock.
         */
        private void tell(LeaseEntry entry) {

            logger.debug("DOE_BulkLeaseManager.tell: " + l2s(entry.lease));
            logger.debug("A lease has expired!!!!!!");

            DOE_LeaseListener listener;
            if ((listener = entry.listener) == null) {
                if ((listener = leaseListener) == null) {
                    logger.debug("DOE_BulkLeaseManager: no listener");
                    // no entry listener and no default listener
                    try {
                        entry.lease.ops.cancel();
                    } catch (UnknownLeaseException e) {
                        logger.warning("DOE_LeaseManager.tell: unknown lease exception: " + e.reason + ": " + l2s(entry.lease));
                    } catch (SystemException e) {
                        logger.warning("DOE_LeaseManager.tell: corba exception: " + e);
                    }
                    return;
                }
            }
            DOE_LeaseRenewalEvent event = new DOE_LeaseRenewalEvent(-1, entry.lease, entry.cookie, null);
            listener.notify(event);
        }

        /**
         * Empties the list and the map together without cancelling any remote lease.
         */
        private void clear() {
            leases.clear();
            entries.clear();
        }

        // find the stored lease equivalent to the given one
        private Lease find(Lease lease0) {
            for (int i = 0; i < leases.size(); i++) {
                Lease lease = (Lease) leases.get(i);
                if (lease0.ops._is_equivalent(lease.ops)) {
                    return lease;
                }
            }
            return null;
        }

        private final String l2s(Lease lease) {
            return DOE_Lease.toString(lease);
        }

        private class LeaseEntry {
            final Lease lease;
            final Object cookie;
            final DOE_LeaseListener listener;

            LeaseEntry(Lease lease, Object cookie, DOE_LeaseListener listener) {
                this.lease = lease;
                this.cookie = cookie;
                this.listener = listener;
            }
        }

        // lease check timer based on Periodic
        private class Checker0 {
            private final Exec exec;
            private final Periodic pTask;

            Checker0() {
                // Milliseconds are truncated to whole seconds, so a period of 2500 gives 2 and any
                // period below 1000 gives 0.
                int interval = (int) (period / 1000);
                exec = new Exec();
                pTask = new Periodic(exec, interval, false);
                pTask.setName("DOE_BulkLeaseManager Periodic (" + remoteDOE + ")");
                logger.info("pTask created for " + remoteDOE + " (" + interval + ")");
            }

            void start() {
                logger.info("(re)starting lease check timer for " + remoteDOE + " (" + isStarted() + ")");
                if (isStarted()) {
                    stop();
                }
                // Reset before the task starts, so no tick can count toward the previous run.
                checkCount = 0;
                pTask.start();
            }

            void stop() {
                logger.info("stopping lease check timer for " + remoteDOE + " (" + isStarted() + ")");
                pTask.stop(true);
            }

            boolean isStarted() {
                return pTask.isActive();
            }

            // callback
            private class Exec implements Periodic.Executable {
                /**
                 * Any Throwable from the check is logged and turned into false, so it does not
                 * propagate into the Periodic thread.
                 */
                public boolean run() {
                    try {
                        return check0();
                    } catch (Throwable e) {
                        logger.error("Lease Check Timer: caught exception: " + e.getMessage() + ": " + e);
                        return false;
                    }
                }
            }
        }

        // lease check timer based on java.util.Timer
        private class Checker1 {
            private TimerTask ttask;
            private Timer timer;

            public synchronized void start() {
                logger.info("(re)starting lease check timer for " + remoteDOE + "(" + isStarted() + ")");
                if (timer != null) {
                    stop();
                }
                timer = new Timer();

                ttask = new TimerTask() {
                    private boolean isNamed;

                    public void run() {
                        // The Timer thread is created internally, so it is renamed from inside the
                        // first run.
                        if (!isNamed) {
                            Thread.currentThread().setName("DOE_BulkLeaseManager Timer (" + remoteDOE + ")");
                            isNamed = true;
                        }
                        try {
                            check();
                        } catch (Throwable e) {
                            logger.error("Lease Check Timer: caught exception: " + e.getMessage() + ": " + e);
                        }
                    }
                };

                timer.schedule(ttask, period, period);
                checkCount = 0;
            }

            public synchronized void stop() {
                logger.info("stopping lease check timer for " + remoteDOE + "(" + isStarted() + ")");
                if (timer == null) {
                    return;
                }
                // The field is cleared before cancelling, so isStarted reports false as soon as
                // stop begins.
                Timer t = timer;
                timer = null;
                t.cancel();
            }

            public synchronized boolean isStarted() {
                return timer != null;
            }
        }
    }
}
