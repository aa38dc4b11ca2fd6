/*
 * Keeps one LeaseInfo per remote DOE name and renews all leases held against that DOE in a single
 * bulk call each period. Callers get a LeaseInfo from getLeaseRenewalManager, which creates and
 * starts it on first request, then register leases with renewUntil. A Periodic task calls renew0,
 * which snapshots the lease list and asks the remote DOE_Scope to renew all of them for the fixed
 * duration. After enough consecutive failures the LeaseInfo drops its leases and, outside its
 * lock, sends each lease's listener (or the manager-wide one) a DOE_LeaseRenewalEvent carrying the
 * failure. When the list runs empty the timer stops itself, and renewUntil restarts it.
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

public class DOE_BulkLeaseRenewalManager {

    /**
     * period and duration are kept here and handed unchanged to every LeaseInfo created later;
     * period is treated as milliseconds when it is converted for the Periodic task.
     */
    DOE_BulkLeaseRenewalManager(DOE doe, DOE_LeaseListener leaseListener, long period, long duration) {
        this.doe = doe;
        this.leaseListener = leaseListener;
        this.period = period;
        this.duration = duration;
        this.logger = Logger.getLogger(doe.logger().name() + "/Leasing");
    }

    synchronized LeaseInfo getLeaseRenewalManager(String remoteDOE) {
        return getLeaseRenewalManager(remoteDOE, true);
    }

    /**
     * Looks up the LeaseInfo for remoteDOE. With create true, an absent entry is built and stored,
     * and building it starts its renewal timer at once; with create false, an absent entry yields
     * null. The method lock makes the check and the put one step, so two callers never create two
     * managers for one DOE.
     */
    synchronized LeaseInfo getLeaseRenewalManager(String remoteDOE, boolean create) {
        if(remoteDOE == null)
            throw new IllegalArgumentException("remote doe name cannot be null");

        LeaseInfo lrMgr = (LeaseInfo) doeMap.get(remoteDOE);
        if(lrMgr == null) {
            if(!create)
                return null;

            lrMgr = new LeaseInfo(doe, remoteDOE, leaseListener, period, duration);
            doeMap.put(remoteDOE, lrMgr);

            logger.info("created lease renewal manager for remote DOE: " + remoteDOE);
         }
        else {
            this.logger.verbose("found lease renewal manager for remote DOE: " + remoteDOE);
        }

		return lrMgr;
    }

    /**
     * Both getters return arrays copied under the lock; later changes to doeMap don't show in
     * them.
     */
    synchronized LeaseInfo[] getAllLeaseRenewManagers() {
		return (LeaseInfo[])doeMap.values().toArray( new LeaseInfo[doeMap.size()] );
    }

    synchronized String[] getRemoteDOEs() {
		return (String[])doeMap.keySet().toArray( new String[doeMap.size()] );
    }

    //
    // Stops the renewal timers of all per-DOE managers.
    //
    synchronized void stop(boolean waitForCompletion) {
        this.logger.debug("stopping all lease renewal managers - wfc=" + waitForCompletion);

        // Values are copied to an array so the loop runs over a fixed list. The flag goes to each
        // LeaseInfo.stop, which throws IllegalArgumentException when it is true.
        LeaseInfo li[] = (LeaseInfo[]) doeMap.values().toArray( new LeaseInfo[0] );
		for(int i = 0; i < li.length; i++) {
			li[i].stop(waitForCompletion);
		}
    }

    //
    // Inner classes
    //

    private static class LeaseInfo implements DOE_LeaseRenewalManagerIf {

        /**
         * maxConsecutiveFailures is read once from the system property
         * doe.lease.renewal.bulk.maxFailures, default 1. The constructor ends by starting the
         * Periodic task, so a new LeaseInfo is already ticking before any lease is added; a run
         * that finds the list empty stops it again.
         */
        LeaseInfo( DOE doe, String remoteDOE, DOE_LeaseListener leaseListener, long period, long duration ) {
            this.doe = doe;
            this.remoteDOE = remoteDOE;
            this.leaseListener = leaseListener;
            this.period = period;
            this.duration = duration;
            this.maxConsecutiveFailures = Long.getLong("doe.lease.renewal.bulk.maxFailures", 1).longValue();
            this.logger = Logger.getLogger(doe.logger().name() + "/Leasing");
            leases = new ArrayList();
            entries = new HashMap();
            renewer = new PeriodicRenewer();
            start();
        }

        private final DOE doe;
        private final String remoteDOE;
		private final DOE_LeaseListener leaseListener;
        /**
         * leases keeps insertion order and is what gets sent to the scope; entries maps each
         * stored Lease instance to its cookie and listener. add, remove and clear change both
         * together.
         */
        private final ArrayList leases;
        private final Map entries;
        private final PeriodicRenewer renewer;
        private final long period;
        private final long duration;
        private final Logger logger;
        /**
         * renewCount counts attempts since the last start; consecutiveFailures returns to zero on
         * each success and is compared with maxConsecutiveFailures after each failure.
         */
        private long lastRenewalFailure;
        private long lastRenewalSuccess;
        private long renewCount;
        private long consecutiveFailures;
        private final long maxConsecutiveFailures;

        private void renew() {
            if(renew0()) {}
        }

        /**
         * Runs one bulk renewal and returns true only when the list was empty and the timer was
         * stopped; every other path returns false. The attempt, the counters and any clearing
         * happen under the object lock, while listener callbacks run after it is released.
         */
        private boolean renew0() {
			Lease[] l = null;
		    Exception ex = null;
		    String message = null;
		    Map remaining = null;
            synchronized(this) {
				if(leases.size() == 0) {
					logger.debug("no leases to renew on: " + remoteDOE);
					logger.info("stopping lease renew timer for " + remoteDOE);
					stop();
					return(true);
				}

				renewCount++;

				// Snapshot of the list; after clear() empties the collections, l still holds what
				// was attempted and drives the notification loop.
				l = (Lease[])leases.toArray( new Lease[0] );
				try {
					logger.debug("renewing leases: " + remoteDOE + " " + leases.size() + " " + l.length);
					DOE_Scope scope = DOE_Scope.getScope(doe, remoteDOE, true);
					// One remote call renews every lease in l, so any of the four caught
					// exceptions counts as one failure for the whole batch. Other runtime
					// exceptions leave this method before the failure counters change and are
					// logged by Exec.run.
					scope.renewLeases(l, duration);
					lastRenewalSuccess = System.currentTimeMillis();
					consecutiveFailures = 0;
					return false;
				}
		        catch(LeaseDeniedException ldex) {
					ex = ldex;
					message = "LeaseDeniedException (" + ldex.reason + ")";
		        }
		        catch(UnknownLeaseException uex) {
					ex = uex;
					message = "UnknownLeaseException (" + uex.reason + ")";
		        }
		        catch(DOE_Scope.ScopeException sex) {
					ex = sex;
					message = "ScopeException: " + sex.getMessage();
		        }
		        catch(SystemException cex) {
					ex = cex;
					message = "CORBA SystemException: " + cex.getMessage() + ": " + cex;
		        }

				lastRenewalFailure = System.currentTimeMillis();
				consecutiveFailures++;
				logger.warning("Bulk Lease Renew Failure: " + message);

				// Example: with the default maxConsecutiveFailures of 1, the first failure makes
				// consecutiveFailures 1, 1 < 1 is false, and the leases are cleared at once; with
				// 3, failures one and two return here and the third clears.
				if(consecutiveFailures < this.maxConsecutiveFailures)
					return false;

				//
				// Too many consecutive failures: drop all leases and
				// notify the interested listeners.
				//
				logger.warning("Bulk Lease Renew: clearing leases");
				// Entries are copied before clear() so the loop below can still find each lease's
				// cookie and listener.
				remaining = new HashMap(entries);
				clear();
            }

			// listeners are notified outside the lock
			for(int i = 0; i < l.length; i++) {
				// A lease missing from the copied entries gets no event; it is logged and passed
				// to cancel.
				LeaseEntry le = (LeaseEntry)remaining.get(l[i]);
				if(le == null) {
					logger.error("DOE_BulkLeaseRenewalManager: no entry for: " + l2s(l[i]));
					cancel(l[i]);
					continue;
				}

				DOE_LeaseListener ll = le.listener;
				Object cookie = le.cookie;

				// The event carries -1L, the lease, its cookie and the exception that ended
				// renewal; a listener given as null to renewUntil falls back to the manager-wide
				// one.
				DOE_LeaseRenewalEvent lre = new DOE_LeaseRenewalEvent(
					-1L,
					l[i],
					cookie,
					ex
				);

				if(ll == null)
					ll = this.leaseListener;

				ll.notify(lre);
			}

			return false;
        }

        //
        // ===== Access methods =====
        //

		private int size() {
			return leases.size();
		}

        /**
         * Matches the argument through find, then works with the stored instance, the same object
         * used as the entries key. Returns whether the list held it; a missing entry is only
         * logged.
         */
        public synchronized boolean remove(Lease lease) {
			logger.debug("removing lease: " + l2s(lease));

	    	Lease found = find(lease);
	    	if(found == null) {
				logger.warning("DOE_LeaseRenewalManager.remove: unfound lease: " + l2s(lease));
				return(false);
	    	}

			lease = found;

            boolean rem = leases.remove(lease);
			logger.verbose("REMOVED lease: " + rem);
			LeaseEntry le = (LeaseEntry)entries.remove(lease);
			logger.verbose("REMOVED entry: " + le);
			if(le == null)
				logger.error("DOE_BulkLeaseRenewalManager.remove: no lease entry: " + l2s(lease) + " " + rem);
            return(rem);
        }


        //
        // ===== Methods that 'operate' on LeaseRenewalManager =====
        //

        public synchronized void start() {
            // A running renewer is stopped before it is started again, so repeated calls never
            // leave two runs active.
            this.logger.info("A: (re)starting lease renew timer for " + remoteDOE);

            if(renewer.isStarted()) {
				this.logger.info("A: precautionary stop of lease renew timer for " + remoteDOE);
                renewer.stop();
			}

            renewer.start();
        }

        private synchronized void stop() {
            this.logger.info("A: stopping lease renew timer for " + remoteDOE);
            renewer.stop();
        }

        private synchronized boolean isStarted() {
            return renewer.isStarted();
        }

        public synchronized boolean isTicking() {
            return this.isStarted();
        }

        /**
         * Add a Lease together with its cookie and listener.
         */
        private void add(Lease lease, Object cookie, DOE_LeaseListener listener) {
			// Not synchronized itself; renewUntil calls it while holding the lock. Adding the same
			// lease twice gives it a second slot in the list while its entries mapping is
			// replaced.
			logger.verbose("adding lease: " + l2s(lease) + " " + cookie);
            leases.add(lease);
            entries.put(lease, new LeaseEntry(lease, cookie, listener));
        }

        private Lease find(Lease lease) {
            // Linear scan comparing ops with CORBA _is_equivalent, so a separately received copy
            // of a Lease matches the stored one; returns the first match or null.
            for(int i = 0; i < leases.size(); i++) {
                Lease l = (Lease) leases.get(i);
				if(lease.ops._is_equivalent(l.ops))
					return(l);
            }
            return(null);
        }

		/**
		 * Clear the managers internal datastructures.
		 */
		private void clear() {
			// The timer is not stopped here; the next run finds the list empty and stops it.
			leases.clear();
			entries.clear();
		}

        /**
         * Stop the renewal timer
         */
        protected void finalize() {
            this.stop();
        }

        //
        // ===== Methods that modify the object they operate on =====
        //

        public synchronized void renewUntil(
			Lease lease,
			long desiredExpiration,
			DOE_LeaseListener listener,
			Object cookie
		) {
			// desiredExpiration is only logged; every renewal asks for the manager's fixed
			// duration. The timer is restarted here because renew0 stops it whenever the list is
			// empty.
			logger.debug("renewUntil: " + l2s(lease) + " " + desiredExpiration + " " + cookie);
            this.add(lease, cookie, listener);

			if(!this.isStarted())
				this.start();
        }

        /**
         * An argument not matched by find is only logged; the two checks report when it is
         * nonetheless present in one of the collections.
         */
        public synchronized void cancel(Lease lease) {
	    	Lease found = find(lease);
	    	if(found == null) {
				logger.warning("DOE_LeaseRenewalManager.cancel: unfound lease: " + l2s(lease));
				if(entries.containsKey(lease)) {
					logger.error("DOE_LeaseRenewalManager.cancel: unfound leasehas entries entry: " + l2s(lease));
				}
				if(leases.contains(lease)) {
					logger.error("DOE_LeaseRenewalManager.cancel: unfound leasehas leases entry: " + l2s(lease));
				}
				return;
	    	}

			lease = found;
            // The lease is removed from this manager first and then cancelled remotely, so it is
            // gone locally even if the remote call fails.
            this._cancel(lease, true);
        }

        /**
         * UnknownLeaseException and CORBA SystemException from the remote cancel are logged and
         * swallowed; the caller cannot tell whether the remote side cancelled.
         */
        private void _cancel(Lease lease, boolean rem) {
			logger.debug("cancelling lease: " + l2s(lease));
			if(rem)
	            this.remove(lease);
            try {
                lease.ops.cancel();
            }
            catch(UnknownLeaseException ex) {
                logger.warning("lease cancel exception: " + ex.reason + ": " + ex);
            }
            catch(SystemException cex) {
                logger.warning("lease cancel exception: " + cex.getMessage() + ": " + cex);
            }
        }

        public synchronized void stop(boolean waitForCompletion) {
            // Only false is accepted; true throws IllegalArgumentException.
            if(waitForCompletion)
                throw new IllegalArgumentException("waitForCompletion is true");

            this.stop();
        }


        //
        // ===== Get-only methods =====
        //

        public synchronized Lease[] getLeases() {
            // A fresh array each call, holding the stored Lease instances.
            return (Lease[]) leases.toArray(new Lease[leases.size()]);
        }

        /**
         * Look up and return the Lease Cookie
         */
        public synchronized Object getCookie(Lease lease) {
			// Looks up the argument directly, without find, so only a key that is the stored
			// instance or equal to it matches; otherwise logs and returns null, just as for a
			// stored null cookie.
			LeaseEntry le = (LeaseEntry)entries.get(lease);
			if(le == null) {
				logger.error("DOE_LeaseRenewalManager.check: no entry for: " + l2s(lease));
				return null;
			}

            return(le.cookie);
        }

        public synchronized long getTicks() {
            // Counts attempts since the last start, failed or successful; a run that finds the
            // list empty is not counted.
            return this.renewCount;
        }

        /**
         * Cancel all leases on this Lease Renewal Manager.
         */
        public synchronized void cancelAll(boolean rem) {
            this.logger.debug("DOE_BulkLeaseRenewalManager.cancelAll: " + remoteDOE + " " + leases.size());
            // Iterates over a copy because with rem true each _cancel removes from leases. With
            // rem false the leases stay registered and later runs still send them for renewal.
            Lease[] l = (Lease[]) leases.toArray(new Lease[0]);
            for(int i = 0; i < l.length; i++) {
                this._cancel( l[i] , rem);
            }
        }

		private final String l2s(Lease lease) {
			return(DOE_Lease.toString(lease));
		}

        /**
         * Immutable record pairing a lease with the cookie and listener given to renewUntil.
         */
        private class LeaseEntry {
            LeaseEntry(Lease lease, Object cookie, DOE_LeaseListener listener) {
                this.lease = lease;
				this.cookie = cookie;
				this.listener = listener;
            }

			final Lease lease;
			final Object cookie;
			final DOE_LeaseListener listener;
        }

        private class PeriodicRenewer {
            /**
             * period is in milliseconds here and whole seconds for Periodic: 30000 gives 30, 1500
             * truncates to 1, and anything under 1000 gives 0.
             */
            PeriodicRenewer() {
                //
                // Periodic interval is given in seconds.
                //
                int period = (int)(DOE_BulkLeaseRenewalManager.LeaseInfo.this.period / 1000);
				exec = new Exec();
				pTask = new Periodic(exec, period, false);
				pTask.setName("DOE_BulkLeaseRenewal Periodic (" + DOE_BulkLeaseRenewalManager.LeaseInfo.this.remoteDOE + ")");
				logger.info("pTask created for " + DOE_BulkLeaseRenewalManager.LeaseInfo.this.remoteDOE + " (" + period + ")");
            }

            void start() {
                logger.info("(re)starting lease renew timer for " + DOE_BulkLeaseRenewalManager.LeaseInfo.this.remoteDOE + " (" + this.isStarted() + ")");

                if(isStarted()) {
                    this.stop();
                }

                // Reset before each start so getTicks counts from the latest (re)start.
                renewCount = 0;
				pTask.start();
            }

            void stop() {
                logger.info("stopping lease renew timer for " + DOE_BulkLeaseRenewalManager.LeaseInfo.this.remoteDOE + " (" + this.isStarted() + ")");
				pTask.stop(true);
            }

            boolean isStarted() {
                return pTask.isActive();
            }


            private final Exec exec;
            private final Periodic pTask;

            private class Exec implements Periodic.Executable {
                /**
                 * Passes renew0's result to Periodic; any Throwable is logged and reported as
                 * false so it never escapes into the Periodic task.
                 */
                public boolean run() {
                    try {
                        return renew0();
                    }
                    catch (Throwable t) {
                        logger.error("Lease Renew Timer: caught exception: " + t.getMessage() + ": " + t);
                        return(false);
                    }
                }
            }
        }

        //
        // Timer based renewer, not used.
        //
        private class TimerRenewer {
            public synchronized void start() {
                logger.info("(re)starting lease renew timer for " + DOE_BulkLeaseRenewalManager.LeaseInfo.this.remoteDOE + "(" + this.isStarted() + ")");

                if(timer != null)
                    this.stop();

                timer = new Timer();
				task = new TimerTask() {
					private boolean isNamed;

					public void run() {
						if(!this.isNamed) {
							Thread.currentThread().setName("DOE_BulkLeaseRenewal Timer (" + DOE_BulkLeaseRenewalManager.LeaseInfo.this.remoteDOE + ")");
							this.isNamed = true;
						}
						try {
							renew();
						}
						catch (Throwable t) {
							logger.error("Lease Renew Timer: caught exception: " + t.getMessage() + ": " + t);
						}
					}
				};
                // Timer.schedule runs the first renewal after one period and then every period,
                // both in milliseconds.
                timer.schedule(task, DOE_BulkLeaseRenewalManager.LeaseInfo.this.period, DOE_BulkLeaseRenewalManager.LeaseInfo.this.period);
                renewCount = 0;
            }

            public synchronized void stop() {
                logger.info("stopping lease renew timer for " + DOE_BulkLeaseRenewalManager.LeaseInfo.this.remoteDOE + "(" + this.isStarted() + ")");

                if(timer == null)
                    return;

                // The field is cleared before cancelling so isStarted reports false at once.
                Timer t = timer;
                timer = null;
                t.cancel();
            }

            public synchronized boolean isStarted() {
                return(timer != null);
            }

            private Timer timer;
            private TimerTask task;
        }
    }

    /**
     * Package-visible map; the synchronized wrapper guards single calls, while the methods here
     * also take their own lock so lookup plus insert stay atomic.
     */
    Map doeMap = Collections.synchronizedMap(new HashMap());

	private final DOE doe;
	private final DOE_LeaseListener leaseListener;
    private final long period;
    private final long duration;
	private final Logger logger;
}
