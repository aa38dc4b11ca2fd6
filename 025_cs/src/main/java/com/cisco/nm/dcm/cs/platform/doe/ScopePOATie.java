/*
 * Tie-style servant that serves Scope requests by forwarding each operation unchanged to a
 * ScopeOperations delegate, so the implementing class need not extend ScopePOA. ScopePOA._invoke
 * unmarshals a request and calls these methods. They pass arguments, results and exceptions
 * straight through, and the skeleton then marshals the reply. An optional POA given to the
 * constructor takes the place of the inherited default POA. The delegate can be replaced at
 * runtime.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.doe.ScopePackage.CouldNotCreateException;
import com.cisco.nm.dcm.cs.platform.doe.ScopePackage.SubscriptionExistsException;
import com.cisco.nm.dcm.cs.platform.doe.ScopePackage.SubscriptionNotAllowedException;

import org.omg.PortableServer.POA;

public class ScopePOATie extends ScopePOA
{

  /**
   * Target of every forwarded call; it must be set before any request arrives, since each method
   * dereferences it directly.
   */
  private ScopeOperations _impl;
  /**
   * Stays null with the one-argument constructor, in which case _default_POA defers to the
   * superclass.
   */
  private POA _poa;

  // Constructors
  public ScopePOATie (ScopeOperations delegate) {
    _impl = delegate;
  }
  public ScopePOATie (ScopeOperations delegate, POA poa) {
    _impl = delegate;
    _poa = poa;
  }
  public ScopeOperations _delegate() {
    return _impl;
  }
  public void _delegate (ScopeOperations delegate) {
    // Later requests go to the new delegate; the field is a plain reference with no locking.
    _impl = delegate;
  }
  public POA _default_POA() {
    if (_poa != null) {
      return _poa;
    }
    else {
      // Falls back to the inherited Servant default when no POA was supplied.
      return super._default_POA();
    }
  }


  //  Methods from ScopeOperations
  public int publish (String id, String type, byte msg[], short timeToLive)
  { 
    return _impl.publish (id, type, msg, timeToLive);
  } // publish

  public Subscription subscribe (String matchingString, String contractType, CallBack plugin, String key, String publisherDOE, String subscriberDOE)
      throws SubscriptionNotAllowedException
  { 
    return _impl.subscribe (matchingString, contractType, plugin, key, publisherDOE, subscriberDOE);
  } // subscribe

  public Subscription resubscribe (Subscription subRef, CallBack plugin)
      throws SubscriptionExistsException, SubscriptionNotAllowedException
  { 
    return _impl.resubscribe (subRef, plugin);
  } // resubscribe

  public boolean unsubscribe (Subscription subRef)
  { 
    return _impl.unsubscribe (subRef);
  } // unsubscribe

  public Scope create (String scope, boolean temporary)
      throws CouldNotCreateException
  { 
    return _impl.create (scope, temporary);
  } // create

  public String doe ()
  { 
    return _impl.doe ();
  } // doe

  public long tstamp ()
  { 
    return _impl.tstamp ();
  } // tstamp

  public Lease attach (String nodeId, String[] contexts, org.omg.CORBA.Object[] ctxObjList)
  { 
    return _impl.attach (nodeId, contexts, ctxObjList);
  } // attach

  public boolean detach (String nodeId, String[] contexts, Lease attachLease)
  { 
    return _impl.detach (nodeId, contexts, attachLease);
  } // detach

  public Subscription[] getSubscriptions ()
  { 
    return _impl.getSubscriptions ();
  } // getSubscriptions

  public void ping ()
  { 
    // ping has no result; once the delegate returns, ScopePOA sends an empty reply.
    _impl.ping ();
  } // ping

  public String[] getChildren ()
  { 
    return _impl.getChildren ();
  } // getChildren

  public boolean verifyMe (CallBack callBackObj)
  { 
    return _impl.verifyMe (callBackObj);
  } // verifyMe

  public Lease attach_r1 (String nodeId, String[] contexts, org.omg.CORBA.Object[] ctxObjList, String nodeType)
  { 
    return _impl.attach_r1 (nodeId, contexts, ctxObjList, nodeType);
  } // attach_r1

  public boolean detach_r1 (String nodeId, String[] contexts, Lease attachLease)
  { 
    return _impl.detach_r1 (nodeId, contexts, attachLease);
  } // detach_r1

  public Lease attach_r2 (String doe, String nodeId, String[] contexts, org.omg.CORBA.Object[] ctxObjList, String nodeType)
  { 
    return _impl.attach_r2 (doe, nodeId, contexts, ctxObjList, nodeType);
  } // attach_r2

  public boolean detach_r2 (String doe, String nodeId, String[] contexts, Lease attachLease)
  { 
    return _impl.detach_r2 (doe, nodeId, contexts, attachLease);
  } // detach_r2

  public AttachInfo attach_r3 (String doe, String nodeId, Ctx[] contexts, com.cisco.nm.dcm.cs.platform.doe.NV[] props, com.cisco.nm.dcm.cs.platform.doe.NVListHolder outErr)
      throws AttachException
  { 
    // outErr is passed through as the same holder, so values the delegate sets reach ScopePOA,
    // which writes them to the reply.
    return _impl.attach_r3 (doe, nodeId, contexts, props, outErr);
  } // attach_r3

  public boolean detach_r3 (String doe, String nodeId, Ctx[] contexts, Lease attachLease, com.cisco.nm.dcm.cs.platform.doe.NV[] props, com.cisco.nm.dcm.cs.platform.doe.NVListHolder outErr)
      throws DetachException
  { 
    return _impl.detach_r3 (doe, nodeId, contexts, attachLease, props, outErr);
  } // detach_r3

  public long renewLeases (String doe, Lease[] leases, long duration)
      throws LeaseDeniedException, UnknownLeaseException
  { 
    // Exceptions from the delegate propagate unchanged, and ScopePOA turns the two declared lease
    // exceptions into exception replies.
    return _impl.renewLeases (doe, leases, duration);
  } // renewLeases

} // class ScopePOATie
