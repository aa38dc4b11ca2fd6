/*
 * Runs a show-run response handler on its own thread and reports the result to the owning request.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.dice.Env;
import com.cisco.nm.util.Log;

class ShowRunResponseThread
extends ResponseThread {

  CmdValuesStream _cvs;
  ShowRunResponseHandlerIf _handler;

  ShowRunResponseThread(Request requ, CmdValuesStream cvs, ShowRunResponseHandlerIf handler) {
    super (requ);
    _cvs = cvs;
    _handler = handler;
  }

  public void run() {
    if (Env.traceThreads)
      Log.println("started: "+getName()+" handler="+_handler.getClass().getName());

    try {
      // An exception from the handler is passed to the request instead of ending the thread.
      _handler.accept(_cvs);
    } catch (Exception ex) {
      if (Env.showInternalExceptions)
        Log.printStackTrace(ex);
      _requ.receive(ex);
    }         

    if (Env.traceThreads)
      Log.println("terminated: "+getName());

    // The request is marked completed once the handler has returned or thrown an Exception.
    _requ.setCompleted();
  }

}
