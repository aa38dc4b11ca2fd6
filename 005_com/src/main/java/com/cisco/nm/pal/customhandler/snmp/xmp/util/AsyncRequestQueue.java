package com.cisco.nm.pal.customhandler.snmp.xmp.util;

import com.cisco.nm.pal.customhandler.snmp.xmp.AsyncRequestState;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Two-level throttle: a serialized request first needs its agent's semaphore, then one of
 * maxInProgressRequests global slots. Requests that cannot proceed wait in per-agent or global
 * FIFO queues and are started from remove() as earlier requests finish.
 */
public class AsyncRequestQueue<R extends AsyncRequest<A>, A> { // R := Future, A := AgentId

  private static final Logger log = Logger.getLogger(AsyncRequestQueue.class);
  private static final long NEXT_REQUEST_WAIT_TIME = 20l;

  /**
   * Sentinel returned by unthrottleForAgent so remove() can tell "cancelled while still queued for
   * its agent" apart from a real next request or null.
   */
  private final Object QUEUED_FOR_AGENT_FLAG = new Object();

  /**
   * With a value of zero or below, globalQueue and inProgress are never used.
   */
  private int maxInProgressRequests; // <= 0 means no global limit
  private AgentSemaphoreTable<A> agentSemaphoreTable;

  private Map<A, LinkedList<R>> perAgentQueues;

  private LinkedList<R> globalQueue;
  private Set<R> inProgress;
  private Object globalMonitor;

  public AsyncRequestQueue(int maxInProgressRequests) {
    this(maxInProgressRequests, new AgentSemaphoreTable<A>());
  }

  public AsyncRequestQueue(int maxInProgressRequests, AgentSemaphoreTable<A> agentSemaphoreTable) {
    if (agentSemaphoreTable == null) {
      throw new IllegalArgumentException("No agent semaphore table provided for per-agent throttling");
    }
    this.maxInProgressRequests = maxInProgressRequests;
    this.agentSemaphoreTable = agentSemaphoreTable;
    this.perAgentQueues = new HashMap<A, LinkedList<R>>();
    this.globalQueue = new LinkedList<R>();
    this.inProgress = new HashSet<R>();
    this.globalMonitor = new Object();
  }

  public AgentSemaphoreTable<A> getAgentSemaphoreTable() {
    return agentSemaphoreTable;
  }

  /**
   * Must not have lock on queue on entry. Grabs perAgentQueues lock in code. Returns queue
   * w/ no locks held.
   */
  private LinkedList<R> getQueueForAgentId(A agentId) {
    // Creates the per-agent queue lazily under the map lock. Callers then lock the returned queue
    // separately, so the map lock is never held while waiting on a queue.
    synchronized (perAgentQueues) {
      LinkedList<R> queue = perAgentQueues.get(agentId);
      if (queue == null) {
        queue = new LinkedList<R>();
        perAgentQueues.put(agentId, queue);
      }
      return queue;
    }
  }

  /**
   * Acquires the agent semaphore for req, or queues req if the agent is busy. Returns true if
   * req may proceed. Thread safe.
   */
  private boolean throttleForAgent(R req) {
    if (!req.isSerialized()) {
      return true; // not throttled for agent
    }

    A agentId = req.getAgentId();
    LinkedList<R> queue = getQueueForAgentId(agentId);
    synchronized (queue) {
      // A non-empty queue means earlier requests are waiting, so req joins the tail even if the
      // semaphore is free, keeping per-agent FIFO order.
      if (!queue.isEmpty()) {
        queue.addLast(req);
        return false;
      }

      // The semaphore is acquired while holding the queue lock. That way a concurrent
      // unthrottleForAgent cannot release it between the check and the enqueue.
      if (!agentSemaphoreTable.tryAcquire(agentId)) {
        queue.addLast(req);
        return false;
      }
    }
    return true;
  }

  /**
   * Begins tracking req. Returns true if req is unthrottled and should be sent.
   * Thread safe.
   */
  private boolean throttleGlobally(R req, R oldReq) {
    if (maxInProgressRequests <= 0) {
      return true; // not throttled
    }
    synchronized (globalMonitor) {
      // Queued requests go first. A newcomer never overtakes them, even when inProgress has room.
      if (!globalQueue.isEmpty()) {
        globalQueue.addLast(req);
        return false; // maintain order
      }
      // oldReq is the finished request whose slot is handed straight to req in the same locked
      // step. For example, with limit 2 and 2 in progress, removing oldReq leaves 1, so req takes
      // the freed slot.
      if (oldReq != null && !inProgress.remove(oldReq)) {
        // should never happen
        log.error("Internal error - untracked request completed");
      }
      if (inProgress.size() < maxInProgressRequests) {
        inProgress.add(req);
      } else {
        globalQueue.addLast(req);
        return false;
      }
      return true;
    }
  }

  /**
   * Tracks throttling for req. Returns true if req is unthrottled and should be sent.
   * Thread safe.
   */
  private boolean throttle(R req) {
    // The agent check comes first. A request queued for its agent holds no global slot and is only
    // passed to throttleGlobally once it gets the agent semaphore.
    if (!throttleForAgent(req)) {
      return false;
    }
    return throttleGlobally(req, null);
  }

  /**
   * Returns the next R, to be sent, unthrottled due to a completion on oldReq. (Returns QUEUED_FOR_AGENT_FLAG
   * if a canceled oldReq was still queued for its agent, and null if we shouldn't send anything else.)
   */
  private Object unthrottleForAgent(R oldReq, boolean cancelling) {
    if (!oldReq.isSerialized()) {
      return null; // not throttled for agent
    }

    A agentId = oldReq.getAgentId();
    LinkedList<R> queue = getQueueForAgentId(agentId);
    synchronized (queue) {
      // A cancelled request still in the agent queue never acquired the semaphore, so nothing is
      // released and the global state is left untouched.
      if (cancelling && queue.remove(oldReq)) {
        return QUEUED_FOR_AGENT_FLAG; // still holding lock for oldReq
      } else if (!queue.isEmpty()) {
        // The semaphore is released and then tried again after a short pause. If another thread
        // grabs it meanwhile, null is returned and the queue keeps its head for that holder's
        // completion.
        log.warn("Releasing/Re-acquiring since queue is not empty, agentId:" + agentId + " ,async queue size: " + queue.size() +
          " , threadName: " + Thread.currentThread().getName());
        //default impl release it and reacquire lock might not necessary for implementation
        agentSemaphoreTable.release(agentId);

        try {
          // An interrupt is logged and the interrupt flag is restored. The
          // reacquire attempt still runs.
          Thread.sleep(NEXT_REQUEST_WAIT_TIME);
        } catch (InterruptedException e) {
          log.error("InterruptedException occured while acquiring lock, agentId:" + agentId, e);
          Thread.currentThread().interrupt();
        }

        if (agentSemaphoreTable.tryAcquire(agentId)) {          
          // The semaphore now held passes to the dequeued request. It is released again when that
          // request goes through remove().
          return queue.removeFirst(); // new lock is being held
        } else {
          return null;
        }
      } else {
        agentSemaphoreTable.release(agentId);
        return null;
      }
    }
  }

  /**
   * Returns the next R, to be sent, unthrottled due to a completion on oldReq.
   */
  private R unthrottleGlobally(R oldReq, boolean cancelling) {
    if (maxInProgressRequests <= 0) {
      return null; // not throttled
    }
    synchronized (globalMonitor) {
      // A cancelled request still in globalQueue never held a slot, so inProgress is left
      // unchanged and no slot is freed.
      if (cancelling && globalQueue.remove(oldReq)) {
        // still holding lock for oldReq
        return null; // no new R to send
      }

      if (!inProgress.remove(oldReq)) {
        // should never happen
        log.error("Internal error - untracked request completed");
      }

      // At most one queued request is promoted per completion, matching the one slot oldReq
      // released.
      if (!globalQueue.isEmpty() && inProgress.size() < maxInProgressRequests) {
        R nextToSend = globalQueue.removeFirst();
        inProgress.add(nextToSend);
        return nextToSend;
      }
      return null;
    }
  }

  /**
   * Untracked requests are dropped silently from here. Queued ones are started later from
   * remove(), notifySynchronousRequestDone or another request's completion.
   */
  public void add(R req) {
    if (!throttle(req)) {
      return;
    }

    boolean started = false;
    try {
      // If start() returns false or throws, the finally block frees the slots acquired by
      // throttle(). An exception still propagates to the caller.
      started = req.start();
    } finally {
      if (!started) {
        remove(req, false);
      }
    }
  }

  /**
   * Must be called once for every request that was added, on completion, cancellation or a failed
   * start. Otherwise its agent semaphore and global slot are never freed.
   */
  public void remove(R req, boolean cancelled) {
    R oldReq = req;
    boolean cancelling = cancelled;
    // Loops because a request promoted here may fail to start. It is then removed in turn, which
    // may promote the next one, and so on until one starts or none is left.
    while (true) {
      boolean startedNextRequest = false;

      // unthrottle per-agent (if necessary)
      Object agentUnthrottledAsObj = unthrottleForAgent(oldReq, cancelling);
      // Nothing was held for the cancelled request, so there is nothing to pass on.
      if (agentUnthrottledAsObj == QUEUED_FOR_AGENT_FLAG) {
        break;
      }

      @SuppressWarnings("unchecked")
      R unthrottledForAgent = (R) agentUnthrottledAsObj;
      // oldReq's global slot goes to the agent-promoted request inside throttleGlobally. If that
      // fails, for example because the global queue is non-empty, the else branch releases
      // oldReq's slot to the global queue instead.
      if (unthrottledForAgent != null && throttleGlobally(unthrottledForAgent, oldReq)) {
        boolean started = false;
        try {
          started = unthrottledForAgent.start();
        } catch (RuntimeException e) {
          remove(unthrottledForAgent, false);
          throw e;
        } finally {
          if (!started) {
            // A failed start is treated as completion of the promoted request, so the next pass
            // frees what it just acquired.
            startedNextRequest = true;
            oldReq = unthrottledForAgent;
            cancelling = false;
          }
        }
      } else {
        // unthrottle globally (if necessary)
        R unthrottledWholly = unthrottleGlobally(oldReq, cancelling);
        if (unthrottledWholly != null) {
          boolean started = false;
          try {
            started = unthrottledWholly.start();
          } catch (RuntimeException e) {
            remove(unthrottledWholly, false);
            throw e;
          } finally {
            if (!started) {
              startedNextRequest = true;
              oldReq = unthrottledWholly;
              cancelling = false;
            }
          }
        }
      }

      if (!startedNextRequest) {
        break;
      }
    }
  }

  /**
   * Lets a request waiting for its agent proceed once an agent semaphore holder outside this queue
   * has finished with it.
   */
  public void notifySynchronousRequestDone(A agentId) {
    LinkedList<R> queue = getQueueForAgentId(agentId);
    R request;
    synchronized (queue) {
      if (queue.isEmpty()) {
        return;
      }
      // The next request is dequeued only if the agent semaphore was actually acquired. Otherwise
      // it stays at the head.
      if (!agentSemaphoreTable.tryAcquire(agentId)) {
        return;
      }
      request = queue.removeFirst();
    }
    if (!throttleGlobally(request, null)) {
      return;
    }

    boolean started = false;
    try {
      started = request.start();
    } finally {
      if (!started) {
        remove(request, false);
      }
    }
  }

  public AsyncRequestState<A> getState() {
    Map<A, Integer> agentQueueSizes = new HashMap<A, Integer>();

    // Lock order is the map first, then each queue. Other paths lock a queue without the map, so
    // no cycle is formed.
    synchronized (perAgentQueues) {
      for (Map.Entry<A, LinkedList<R>> entry : perAgentQueues.entrySet()) {
        A agentId = entry.getKey();
        LinkedList<R> queue = entry.getValue();
        synchronized (queue) {
          agentQueueSizes.put(agentId, queue.size());
        }
      }
    }

    int globalQueueSize;
    int numInProgressRequests;
    // Sizes are read in two separate locked sections, so the snapshot is not atomic across agent
    // and global state.
    synchronized (globalMonitor) {
      globalQueueSize = globalQueue.size();
      numInProgressRequests = inProgress.size();
    }

    return new AsyncRequestState<A>(agentQueueSizes, globalQueueSize, numInProgressRequests, maxInProgressRequests);
  }

}
