package com.cisco.nm.dcm.cs.ems.erl.receiver;

import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;

/** This factory class provides the EventReceiverManager instance
*/
public class ERManagerFactory
{

  /** This method returns the concrete EventReceiverManager object at runtime
  @return EventReceiverManager which is a concrete implementation of EventReceiverManager interface.
  */
  public final static EventReceiverManager makeEventReceiverManager() throws DcmEmsException 
  {
    // Always returns the process-wide singleton, built on first use.
    return EventReceiverManagerImpl.getInstance();
  } 
}
