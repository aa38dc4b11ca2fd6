/*
 * Watches leases for expiry on a background daemon thread and reports each expired lease to a
 * listener. manage and add wrap a lease in a LeaseEntry, store it in a synchronized sorted set and
 * notify the set so the thread wakes. process repeatedly takes the set's first entry, waits on the
 * set until that entry's expiration, then removes it and hands it to tell, which notifies the
 * entry's listener or the default one, or cancels the entry when there is neither. The set monitor
 * guards the entries and is taken before this object's monitor, which guards halt and halted; stop
 * sets halt and interrupts the thread so it exits on its next pass.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;

import java.util.Collections;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

import org.omg.CORBA.SystemException;

class DOE_LeaseManager implements DOE_LeaseManagerIf
{
   /**
    * Entries are kept in LeaseEntry's own ordering, and process treats first() as the next entry
    * to examine; iterating the set needs synchronized(set), as find does.
    */
   private SortedSet set = Collections.synchronizedSortedSet(new TreeSet());
   private Thread thread;
   private DOE_LeaseListener listener;
   /**
    * Starts true so the constructor's call to start creates the thread; process sets it on exit
    * and start clears it, both under this object's monitor.
    */
   private boolean halted = true;
   /**
    * Stop request, read by process under this object's monitor on each pass of its loop.
    */
   private boolean halt;
   private Logger logger = Logger.getLogger(DOE_Lease.defaultLoggerId());

   DOE_LeaseManager() {
      start();
   }

   /**
    * Returns at once while a worker is running, so repeated calls create at most one thread; as a
    * daemon it does not keep the JVM alive.
    */
   public synchronized void start() {
      if (!halted) {
         return;
      }
      halted = halt = false;

      thread = new Thread() {
         public void run() {
            setName("DOE LeaseManager");
            process();
         }};
      thread.setDaemon(true);
      thread.start();
   }

   /**
    * The interrupt ends a set.wait in process, which then loops back to the halt check. With
    * waitForCompletion, wait() releases this monitor so process can take it, set halted and call
    * notifyAll; an InterruptedException here is ignored and the wait repeats.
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

   /**
    * expiration is an absolute time in milliseconds, since add subtracts
    * System.currentTimeMillis() from it; zero, a negative value or Long.MAX_VALUE throws an Error
    * rather than an exception.
    */
   public void manage(Lease lease, long expiration,
                      DOE_LeaseListener listener, Object cookie) {
      if (logger.isLogEnabled(Level.Verbose)) {
         logger.verbose("Lease Manager: manage: " + lease);
      }
      if (expiration == Long.MAX_VALUE || expiration <= 0) {
         throw new Error("DOE_LeaseManager.renewFor: illegal arg:" +
                         expiration);
      }

      LeaseEntry leaseEntry = new LeaseEntry(lease, cookie);
      add(leaseEntry,expiration);
   }

   public void unmanage(Lease lease) {
      if (logger.isLogEnabled(Level.Verbose)) {
         logger.verbose("Lease Manager: unmanage: " + lease);
      }
      remove(lease);
   }

   /**
    * The local removal happens whether or not the lease is managed here; failures of the remote
    * cancel through lease.ops, an unknown lease or a CORBA system exception, are logged as
    * warnings and not rethrown.
    */
   public void cancel(Lease lease) {
      logger.verbose("Lease Manager: cancel: " + lease);

      // The lease is stored in a synchronized set, so it can be
      // removed here before cancelling it

      remove(lease);

      try {
         lease.ops.cancel();
      }
      catch (UnknownLeaseException e) {
         logger.warning("Lease Manager: cancel: " + e.reason);
      }
      catch (SystemException e) {
         logger.warning("Lease Manager: cancel: " + e);
      }
   }

   public void cancelAll(boolean remove) {
      logger.warning("Lease Manager: cancelAll not implemented");
   }

   public void expireAll() {
      logger.warning("Lease Manager: expireAll not implemented");
   }

   public Lease[] getLeases() {
      logger.warning("Lease Manager: getLeases not implemented");
      return new Lease[0];
   }

   public Object getCookie(Lease lease) {
      logger.warning("Lease Manager: getCookie not implemented");
      return null;
   }

   public long getTicks() {
      logger.warning("Lease Manager: getTicks not implemented");
      return -1;
   }

   public boolean isTicking() {
      logger.warning("Lease Manager: isTicking not implemented");
      return false;
   }

   /**
    * tell uses this listener only for entries whose own listener is null.
    */
   public void setDefaultListener(DOE_LeaseListener listener) {
      this.listener = listener;
   }

   /**
    * Stores the remaining time, not the absolute one: with now at 1000 and expiration 6000 the
    * entry gets 5000, while expiration 400 gives -600, clamped to 0. notify wakes the thread if it
    * is waiting, so it re-reads first().
    */
   private void add(LeaseEntry lease, long expiration) {

      long duration = expiration - System.currentTimeMillis();

      if (logger.isLogEnabled(Level.Verbose)) {
         logger.verbose("DOE_LeaseManager.add: " + lease + " " + duration +
                        " [" + expiration + "]");
      }

      if (duration < 0) {
         // An expiration already in the past is treated as zero
         duration = 0;
      }

      lease.setExpiration(duration);

      synchronized (set) {
         set.add(lease);
         set.notify();
      }
   }

   // Re-inserts the lease into the set with its current expiration.
   // Returns true if the expiration was changed in the meantime

   private boolean update(LeaseEntry leaseEntry) {

      // Removing and re-adding around getExpiration(true, updated) lets the set place the entry
      // again by its ordering if the expiration changed. Callers must hold the set monitor and
      // pass an entry that is in the set, or an Error is thrown.
      boolean rc = set.remove(leaseEntry);
      if (!rc) {
         throw new Error("DOE_LeaseManager.update: WTF: " + leaseEntry);
      }
      BooleanHolder updated = new BooleanHolder();
      leaseEntry.getExpiration(true, updated);
      set.add(leaseEntry);
      return updated.value;
   }

   private void process() {

      while (true) {

         LeaseEntry leaseEntry;
         long now;

         // The set monitor is taken first and this monitor inside it; stop takes only this
         // monitor, so the two are never taken in the opposite order.
         synchronized (set) {
            synchronized (this) {
               if (halt) {
                  // Halt the lease manager
                  halted = true;
                  // Wakes a stop(true) caller blocked in wait().
                  notifyAll();
                  logger.debug("Lease Manager: exitting");
                  return;
               }
            }

            leaseEntry = set.size() != 0 ? (LeaseEntry) set.first() : null;

            // If the lease was updated (see update), then we want to
            // re-read it becuase the first element of the set may
            // have changed

            if (leaseEntry != null && update(leaseEntry)) {
               if (logger.isLogEnabled(Level.Verbose))
                  logger.verbose("Lease Manager: The lease was updated");
               continue;
            }

            now = System.currentTimeMillis();

            // The set is empty or the first lease has not expired yet: wait

            if (leaseEntry == null || leaseEntry.getExpiration() > now) {
               try {
                  // An empty set sleeps 180000 ms; otherwise the sleep lasts until the first
                  // entry's expiration, e.g. expiration 9000 with now 4000 waits 5000 ms. add's
                  // notify or stop's interrupt ends the wait early, and continue re-runs every
                  // check.
                  long t = (leaseEntry == null) ? 180000 : (leaseEntry.getExpiration() - now);
                  if (logger.isLogEnabled(Level.Verbose)) logger.verbose("Lease Manager: sleeping: " + t + " " + leaseEntry);
                  set.wait(t);
                  if (logger.isLogEnabled(Level.Verbose)) logger.verbose("Lease Manager: woke up " + set.size());
               }
               catch (InterruptedException e) {
                  if (logger.isLogEnabled(Level.Verbose)) logger.verbose("Lease Manager: interrupted");
               }
               continue;
            }
         }

         // Reached outside the set monitor, with an entry whose expiration is not after now.
         if (logger.isLogEnabled(Level.Verbose))
           logger.verbose("Toasting this lease: " + System.currentTimeMillis() + " " + leaseEntry.getExpiration());

         try {
            if (logger.isLogEnabled(Level.Verbose))
              logger.verbose("DOE_Lease: " + leaseEntry.getLease().ops.getExpiration());
         }
         catch(Exception e) {
            if (logger.isLogEnabled(Level.Verbose)) logger.verbose("Lease Manager Process: " + e);
         }

         // The entry leaves the set before the listener is told, and listener code runs without
         // holding the set monitor.
         remove(leaseEntry.getLease());
         tell(leaseEntry);
      }
   }

   /** Returns true if Lease was removed */
   public boolean remove(Lease lease) {

       if (logger.isLogEnabled(Level.Verbose)) {
           logger.verbose("DOE_LeaseManager.remove: set size: " + set.size());
           logger.verbose("DOE_LeaseManager.remove: " + LeaseEntry.toString(lease));
       }

       // Find the entry for this lease by lease.id and remove it
       synchronized (set){
           // find matches by lease id rather than entry equality; true is returned once an entry
           // is found even if set.remove reports it absent, and false for an unknown lease.
           LeaseEntry leaseEntry = find(lease);
           if(leaseEntry == null) {
               logger.debug("DOE_LeaseManager.remove: lease not found");
               return false;
            }

           boolean rc = set.remove(leaseEntry);
           if (!rc) {
               logger.debug("DOE_LeaseManager.remove: WTF!!!");
           }

           if (logger.isLogEnabled(Level.Verbose))
               logger.verbose("DOE_LeaseManager.remove: Set size after Remove: " + set.size());
           return true;
       }
   }

   private LeaseEntry find(Lease lease) {

      synchronized (set) {
         Iterator iter = set.iterator();
         while (iter.hasNext()) {

            LeaseEntry leaseEntry = (LeaseEntry) iter.next();
            Lease entryLease = leaseEntry.getLease();
            // Compares id with ==; the first match in set order is returned.
            if (entryLease.id == lease.id) {
                return leaseEntry;
            }
         }
      }

      logger.debug("DOE_LeaseManager.find: failed to find lease");
      return null;
   }

   private void tell(LeaseEntry entry) {

       if (logger.isLogEnabled(Level.Debug)) {
           logger.debug("DOE_LeaseManager.tell: " + entry);
           logger.debug("A lease has expired!!!!!!");
       }

      DOE_LeaseListener listener;

      // The entry's own listener takes precedence over the default one; with neither,
      // entry.cancel() is called and no event is sent.
      if ((listener = entry.getListener()) == null &&
          (listener = this.listener) == null) {

         logger.debug("DOE_LeaseManager: no listener");
         entry.cancel();
         return;
      }

      // The exception is null here, marking expiry rather than a failure.
      DOE_LeaseRenewalEvent event = new DOE_LeaseRenewalEvent(entry, null);
      listener.notify(event);
   }
}
