/*
 * Grants named resources to critical-section transactions, one holder per resource, through a
 * single process-wide instance. Every public method synchronizes on that instance, and waiters use
 * wait(100), which releases the lock. A transaction that finds a resource held joins a queue and
 * waits. Leaving frees its resources and marks the first queued waiter whose resources are now all
 * free. A transaction may reenter resources held by one of its ancestors.
 */
package com.cisco.nm.transaction;

import com.cisco.nm.expression.function.FunctionContext;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CriticalSectionManager
{
  /**
   * Pairs a queued transaction with the flag that leaveCriticalSection sets; both are touched only
   * under the manager's lock.
   */
  private static class Notifier
  {
    CriticalSectionTransaction transaction;
    private Notifier(CriticalSectionTransaction transaction)
    {
      this.transaction = transaction;
    }
    boolean readyToRun = false;
  }
  
  private static CriticalSectionManager instance = new CriticalSectionManager();
  
  public static CriticalSectionManager getInstance()
  {
    return instance;
  }
  
  private LinkedList<Notifier> waitingTransactions = new LinkedList<Notifier>();
  /**
   * Maps a resource id to its holder; a free resource has no entry.
   */
  private Map<String, CriticalSectionTransaction> currentlyRunningTransactions = new HashMap<String, CriticalSectionTransaction>();
  
  public synchronized void enterCriticalSection(FunctionContext context, CriticalSectionTransaction transaction)
  {
    // Nothing is claimed while another transaction holds any of the resources, so no resource is
    // held while waiting for the rest.
    List<String> resources = transaction.getTransactionResources();
    if (anyResourceCurrentlyInUse(transaction))
    {
      Notifier notifier = new Notifier(transaction);
      waitingTransactions.add(notifier);
      boolean interrupted = false;
      // Both the mark and free resources are needed, since another transaction can claim a
      // resource directly after the mark; the waiter then rechecks every 100 ms.
      while (!notifier.readyToRun || anyResourceCurrentlyInUse(transaction))
      {
        try
        {
          wait(100);
        }
        catch (InterruptedException e)
        {
          // An interrupt is only recorded: waiting goes on, and the flag is restored on return.
          interrupted = true;
        }

        // On exit or cancel, returns without having claimed any of the resources.
        if (context.getExited() || context.getCancelController().getCanceled())
        {
          waitingTransactions.remove(notifier);
          if (interrupted)
          {
            Thread.currentThread().interrupt();
          }
          return;
        }
      }
      if (interrupted)
      {
        Thread.currentThread().interrupt();
      }
    }
    
    // Claims the resources, free now or freed while waiting.
    for (String resource : resources)
    {
      // Resources held by an ancestor stay with it. With parent P holding A, a child needing A and
      // B claims only B, and its leave frees only B. A duplicate id is claimed once.
      CriticalSectionTransaction currentTransaction = currentlyRunningTransactions.get(resource);
      if (currentTransaction == null)
      {
        currentlyRunningTransactions.put(resource, transaction);
      }
    }
  }
  
  public synchronized void leaveCriticalSection(CriticalSectionTransaction transaction)
  {
    List<String> resources = transaction.getTransactionResources();
    for (String resource : resources)
    {
      CriticalSectionTransaction currentTransaction = currentlyRunningTransactions.get(resource);
      // Only entries this transaction holds are removed, so one that returned early from enter
      // frees nothing.
      if (currentTransaction == transaction)
      {
        currentlyRunningTransactions.remove(resource);
      }
    }
    
    for (Notifier notifier : waitingTransactions)
    {
      if (!anyResourceCurrentlyInUse(notifier.transaction))
      {
        notifier.readyToRun = true; 
        // At most one waiter is marked per leave, and the break right after removal stops
        // iteration over the changed list. notifyAll wakes every waiter, but unmarked ones wait
        // again.
        waitingTransactions.remove(notifier);
        this.notifyAll();
        break;
      }
    }
  }
  
  private boolean anyResourceCurrentlyInUse(CriticalSectionTransaction transaction)
  {
    List<String> resources = transaction.getTransactionResources();
    for (String resource : resources)
    {
      if (resourceCurrentlyInUse(transaction, resource))
      {
        return true;
      }
    }
    
    return false;
  }
  
  private boolean resourceCurrentlyInUse(CriticalSectionTransaction transaction, String resourceId)
  {
    CriticalSectionTransaction currentTransaction = currentlyRunningTransactions.get(resourceId);
    // A resource held by the transaction itself does not count as in use for it.
    if (currentTransaction != null && currentTransaction != transaction)
    {
      // if the current transaction is an ancestor, then reentry is allowed to prevent lockups
      
      for (Transaction parent = transaction.getParent(); parent != null; parent = parent.getParent())
      {
        if (currentTransaction == parent)
        {
          return false;
        }
      }
      
      return true;
    }
    
    return false;
  }
}
