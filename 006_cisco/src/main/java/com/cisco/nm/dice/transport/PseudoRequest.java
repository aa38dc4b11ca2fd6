/*
 * A queued request that runs a callback instead of device work: execute calls the handler given to
 * setHandler, then marks the request completed. Its length is zero, so it never counts toward
 * progress.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.util.ExceptionReceiverIf;

public class PseudoRequest extends Request
{
  public PseudoRequest(ExceptionReceiverIf exr, String key) {
    super(exr,key,0);
  }

  public PseudoRequest(ExceptionReceiverIf exr, String key, int prio) {
    super(exr, key, prio);
  }

  public PseudoRequest setHandler(PseudoResponseHandlerIf rh) {
    _responseHandler = rh;
    return this;
  }

  int length() {
    return 0;
  }

  @Override
  void execute(DeviceContext dc) throws Exception {
    // If accept throws, setCompleted is not reached and the exception leaves execute.
    _responseHandler.accept();
    setCompleted();
  }

  PseudoResponseHandlerIf _responseHandler;
}
