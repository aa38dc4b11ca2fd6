/*
 * Lets threads block until requests stop being active: setRequestsAreActive(false) wakes every
 * waiter, and waitToBeNotified returns once the flag is false.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.dice.Env;
import com.cisco.nm.util.Log;

class QueueWaiters
{
  private boolean _requestsAreActive;

  synchronized void setRequestsAreActive(boolean requestsAreActive) {
    if (Env.traceRequestQueue) {
      Log.println("setRequestsAreActive(" + requestsAreActive + ")");
    }
    _requestsAreActive = requestsAreActive;
    if (!_requestsAreActive) {
      if (Env.traceRequestQueue) Log.println("notifyAll");
      notifyAll();
    }
  }

  synchronized void waitToBeNotified() {
    // The flag is checked again after each wakeup, so an early or spurious wakeup simply waits
    // again. An interrupt is only logged under Env.debug, and the wait goes on.
    do {
      if (!_requestsAreActive) {
        if (Env.traceRequestQueue) Log.println("no requests active");
        break;
      }
      if (Env.traceRequestQueue) Log.println("waiting to be notified");
      try {
        wait();
      } catch (InterruptedException iex) {
        if (Env.debug) Log.printStackTrace(iex);
      }
    } while (true);
  }

}
