/*
 * Tracks leased subscriptions and, when a lease renewal fails, tries to resubscribe at once; any
 * subscription that still fails goes on a retry list. A daemon worker wakes every interval, or
 * when poke is called, retries each queued subscription and drops those that succeed. Each list is
 * guarded by its own monitor. The resubList monitor also guards the thread field, so stop and
 * process agree on shutdown.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This is used to attempt resubscription if lease renew fails.
 * 
 */

class LeaseRenewListener implements DOE_LeaseListener
{

  private final DOE_Core doeCore;
  private final Logger logger;
  private Thread thread;

  private final List resubList;
  private final List leasedList;
  private final int interval;

  public LeaseRenewListener(final DOE_Core doeCore)
  {
    this.doeCore = doeCore;
    // The system property gives seconds and is kept here as milliseconds, so 30 becomes 30000. A
    // value of 0 makes the worker wait until poke or stop wakes it.
    interval = Integer.getInteger("doe.resubscribeInterval").intValue() * 1000;
    resubList = new ArrayList();
    leasedList = new ArrayList();

    logger = Logger.getLogger(this.doeCore.logger.name() + "/Leasing");

    thread = new Thread()
    {
      public void run()
      {
        setName("DOE LeaseRenewListener");
        process();
      }
    };

    thread.setDaemon(true);
    thread.start();
  }

  /**
   * The old worker is stopped and joined before the new one starts, so the two never run process
   * together.
   */
  public synchronized void restart()
  {
    stop();
    thread = new Thread()
    {
      public void run()
      {
        setName("DOE LeaseRenewListener");
        process();
      }
    };
    thread.setDaemon(true);
    thread.start();
  }

  /*
   * Stops the resubscriber thread and waits for it to end.
   */
  public synchronized void stop()
  {
    Thread t;

    // process checks for a null thread field under this same lock. The worker therefore exits at
    // its next check even if the interrupt arrives while it is not waiting.
    synchronized ( resubList )
    {
      if ( thread == null )
      {
        return;
      }
      t = thread;
      thread = null;
      t.interrupt();
    }

    while ( true )
    {
      try
      {
        // join is retried when the calling thread is interrupted, so stop does not return before
        // the worker has ended.
        t.join();
        break;
      }
      catch (InterruptedException e)
      {
        continue;
      }
    }
  }

  /**
   * Called when a lease renewal fails; tries to resubscribe and, if that
   * fails, queues the subscription for a later retry.
   */
  public void notify(final DOE_LeaseRenewalEvent e)
  {
    String msg = null;
    Subscription sub = (Subscription) e.cookie;
    msg = "lease renewal callback: " + DOE_Subscription.toString(sub) + " "
        + e.exception;
    logger.debug(msg);

    // The event carries only the raw Subscription, so the matching DOE.Subscription wrapper is
    // found among the leased ones by comparing fields.
    DOE.Subscription dsub = find(leasedList, sub);

    if (dsub == null)
    {
      msg = "LeaseRenewListener: cannot find  subscription: "
          + DOE_Subscription.toString(sub);
      logger.warning(msg);
      return;
    }
    if (resubscribe(dsub) != null)
    {
      msg = "LeaseRenewListener.notify: successful resubscribe: " + dsub;
      logger.warning(msg);
      return;
    }
    msg = "LeaseRenewListener.notify: adding to resub list: " + dsub;
    logger.warning(msg);
    add(resubList, dsub);
  }

  /**
   * Add a leased subscription
   */

  public boolean add(DOE.Subscription sub)
  {
    // Subscriptions without a valid lease are ignored and false is returned.
    if (!isLeased(sub))
    {
      return false;
    }

    boolean rc = add(leasedList, sub);
    if (rc == false)
    {
      logger.error("leasedList add: " + sub);
      return false;
    }
    return rc;
  }

  /**
   * Removes a leased subscription
   */
  public boolean remove(DOE.Subscription sub)
  {
    if (!isLeased(sub))
    {
      return false;
    }
    // Once the subscription leaves leasedList it is also dropped from resubList, so the worker
    // stops retrying it.
    boolean rc = remove(leasedList, sub);
    if (rc == false)
    {
      logger.error("leasedList remove: " + sub);
      return false;
    }
    /* If it is in the resubList, remove it from there too */
    remove(resubList, sub);
    return rc;
  }

  private boolean add(List list, DOE.Subscription sub)
  {
    if (!isLeased(sub))
    {
      String msg = "LeaseRenewListener.add: Not adding: " + sub;
      logger.warning(msg);
      return false;
    }
    synchronized (list)
    {
      list.add(sub);
    }
    return true;
  }

  private boolean remove(List list, DOE.Subscription dsub)
  {
    if (!isLeased(dsub))
    {
      logger.warning("WARNING: attempt to find & remove local sub: " + dsub);
      return false;
    }
    synchronized (list)
    {
      // List.remove drops the first element equal to dsub and does nothing if there is none; true
      // is still returned in that case.
      list.remove(dsub);
    }
    return true;
  }

  private boolean addToResubList(DOE.Subscription sub)
  {
    return add(resubList, sub);
  }

  private boolean removeFromResubList(DOE.Subscription dsub)
  {
    return remove(resubList, dsub);
  }

  private DOE.Subscription resubscribe(DOE.Subscription dsub)
  {
    DOE doe = new DOE(doeCore, "/doe-resubscriber");
    String msg = null;

    try
    {
      dsub = doe.resubscribe(dsub);
      msg = "LeaseRenewListener.resubscribe: success: " + dsub;
      logger.debug(msg);
      return dsub;
    }
    catch (DOE.DOEException.IO ex)
    {
      // A null return means the I/O attempt failed, and callers keep the subscription for a later
      // retry.
      msg = "LeaseRenewListener.resubscribe: failure: " + ex;
      logger.debug(msg);
      return null;
    }
    catch (DOE.DOEException.AlreadyExists ex)
    {
      // AlreadyExists counts as success and returns the subscription that was passed in, so
      // process removes it from the retry list.
      msg = "LeaseRenewListener.resubscribe: failure: " + ex;
      logger.warning(msg);
      return dsub;
    }
  }

  private DOE.Subscription find(List list, Subscription sub)
  {
    Subscription sub0;
    synchronized (list)
    {
      for (Iterator i = list.iterator(); i.hasNext();)
      {
        DOE.Subscription dsub = (DOE.Subscription) i.next();
        sub0 = dsub.sub();

        // A match needs equal magic, timestamp, type, id and doe; the first match in list order is
        // returned.
        if (sub0.magic != sub.magic || !sub0.type.equals(sub.type)
            || sub0.tstamp != sub.tstamp || !sub0.id.equals(sub.id)
            || !sub0.doe.equals(sub.doe))
          continue;
        return dsub;
      }
      return null;
    }
  }

  private boolean isLeased(DOE.Subscription sub)
  {
    return sub.sub().blease.valid ? true : false;
  }

  public void poke()
  {
    synchronized (resubList)
    {
      resubList.notifyAll();
    }
  }

  private void process()
  {
    DOE.Subscription dsub;

    for (;;)
    {
      synchronized (resubList)
      {
        if (thread == null)
        {
          return;
        }
        try
        {
          // The monitor is released only while waiting. After waking, the whole retry pass runs
          // under the resubList lock, so add, remove and poke on that list block until the pass
          // ends.
          resubList.wait(interval);
        }
        catch (InterruptedException e)
        {
          // An interrupt from stop is recognised by the null thread field; any other interrupt
          // falls through to a retry pass.
          if (thread == null)
          {
            return;
          }
        }

        if (logger.isLogEnabled(Level.Verbose))
          logger.verbose("LeaseRenewListener.process:" + resubList.size()
              + " [" + leasedList.size() + "]");

        for (Iterator i = resubList.iterator(); i.hasNext();)
        {
          dsub = (DOE.Subscription) i.next();

          if (resubscribe(dsub) == null)
            continue;

          if (logger.isLogEnabled(Level.Verbose))
            logger
                .verbose("LeaseRenewListener.process: successful  resubscribe: "
                    + dsub);

          // Removing through the iterator avoids ConcurrentModificationException during iteration.
          i.remove();
        }
      }
    }
  }
} // LeaseRenewListener
