/*
 * Runs a controller's init on a thread named after the controller class; any exception from init
 * goes to the controller's receive, which reports it or sets ERROR.
 */
package com.cisco.nm.dice;

import com.cisco.nm.util.Log;

public class ModelControllerThread extends Thread {

  private ModelController _mc;

  ModelControllerThread(ModelController mc) {
    setName(mc.getClass().getName());
    _mc = mc;
  }

  public void run() {
    try {
      if (Env.verbose) Log.println("starting " + this);
      _mc.init();
      if (Env.verbose) Log.println("terminating " + this);
    } catch (Exception ex) {
      if (Env.showInternalExceptions) {
    	  Log.printStackTrace(ex);
      }
      _mc.receive(ex);
    }
  }

} // ModelControllerThread
