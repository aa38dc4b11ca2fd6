/*
 * Base for requests that RequestQueue orders by priority; subclasses override execute. Waiting
 * threads block in waitForCompletion on the request's own monitor until setCompleted or receive
 * wakes them. Each instance takes the next number from a shared static counter as its id.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.dice.Env;
import com.cisco.nm.util.ExceptionReceiverIf;
import com.cisco.nm.util.Log;

public abstract class Request implements ExceptionReceiverIf
{
  private static int _Id = 0;

  int _id = _Id++;

  Request(ExceptionReceiverIf exr, String key, int prio) {
    // Negative priorities are raised to 0, and any priority at or below POLLING (100) hides
    // progress. So length() gives 0 for priority 100 and 1 for priority 200.
    if (prio < 0) prio = 0;
    _exr = exr;
    _key = key;
    _priority = prio;
    if (prio <= RequestPriority.POLLING) _showProgress = false;
  }

  public int getPriority() {
    return _priority;
  }

  public String toString() {
    return "#" + _id + "@" + _priority + ": " + _key;
  }

  void execute(DeviceContext dc) throws Exception {
    throw new Exception("execute() not implemented");
  }

  boolean _showProgress = true;
  // to suppress progress indication when appropriate
  // e.g. for sequence of POLLING requests

  RequestProgress _requProgress;

  void setRequProgress(RequestProgress rp) {
    _requProgress = rp;
  }

  int length() {
    return _showProgress ? 1 : 0; 
  }

  /**
   * Forwards the exception to the receiver given at construction and stores it, so
   * waitForCompletion rethrows it.
   */
  public synchronized void receive(Exception ex) {
    _exr.receive(ex);
    _receivedException = ex;
    notifyAll();
  }

  synchronized void setCompleted() {
    _isCompleted = true;
    notifyAll();
  }

  protected int _priority;

  ExceptionReceiverIf _exr;
  private Exception _receivedException;
  private boolean _isCompleted;
  boolean _mustComplete;

  public Request mustComplete() {
    _mustComplete = true;
    return this;
  }

  public synchronized void waitForCompletion() throws Exception {
    if (Env.traceRequestQueue) {
      Log.println("waitForCompletion new  " + this);
    }
    do {
      // A received exception is checked before completion, so it is thrown even if the request
      // also completed.
      if (_receivedException != null) throw _receivedException;
      if (_isCompleted) break;
      if (Env.traceRequestQueue) {
        Log.println("waitForCompletion wait " + this);
      }
      wait();
    } while (true);
    if (Env.traceRequestQueue) {
      Log.println("waitForCompletion done " + this);
    }
  }

  public static void waitForCompletion(Request[] rqs) throws Exception {
    // Waits in array order, and the first request whose wait throws ends the loop.
    for (int i = 0, l = rqs.length; i < l; i++) {
      rqs[i].waitForCompletion();
    }
  }

  // arranged in doubly-linked lists in RequestQueue
  Request _prev, _next;

  protected String _key;

  Exception _requestorStackTrace;
}
