/*
 * Lets one thread block until another signals that discovery has finished. waitForCompletion()
 * waits on this object's monitor until completed() sets the flag and calls notify(). The flag is
 * never reset, so later waits return at once.
 */
package com.cisco.nm.discovery.framework;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DiscoveryFinish {
  private boolean completed = false;
  private static Log logger = null;
  
  /**
   * Constructor
   */

	  public DiscoveryFinish () {
		  logger = LogFactory.getLog(getClass().getName());
	  }

	  public synchronized void waitForCompletion () {
	    if (!completed) {
	      try {
		while (!completed) {
		  wait();
		}
		} catch (Exception e) {
			logger.error("waitForCompletion got exception"+e);
		}
	    }
	  }

	  public synchronized void completed () {
	    completed = true;
	    notify();
	  }

	  public synchronized boolean isCompleted () {
	    return completed;
	  }
}
