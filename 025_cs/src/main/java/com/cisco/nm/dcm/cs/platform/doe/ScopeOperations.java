/*
 * Declares the operations of the Scope CORBA interface, which ScopePOA dispatches incoming
 * requests to and ScopePOATie forwards to a delegate. The operations cover several areas:
 * publishing messages into a scope, managing subscriptions that carry a CallBack, creating scopes,
 * attaching and detaching nodes under a Lease, and renewing leases. The attach calls come in
 * several forms. attach_r1 adds a node type, attach_r2 also takes a leading doe string, and
 * attach_r3 uses Ctx entries instead of string contexts and adds NV properties and an NVListHolder
 * out-parameter.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.doe.ScopePackage.CouldNotCreateException;
import com.cisco.nm.dcm.cs.platform.doe.ScopePackage.SubscriptionExistsException;
import com.cisco.nm.dcm.cs.platform.doe.ScopePackage.SubscriptionNotAllowedException;

public interface ScopeOperations
{

  /**
   * 
   * Published messages for a given scope 
   * 
   */
      public int publish(String id, String type, byte msg[], short timeToLive);

  /**
   * 
   * Subscription services
   * 
   */
    public Subscription subscribe(String matchingString, String contractType, CallBack plugin, String key, String publisherDOE, String subscriberDOE)
    throws SubscriptionNotAllowedException;
      public Subscription resubscribe(Subscription subRef, CallBack plugin)
    throws SubscriptionExistsException, SubscriptionNotAllowedException;
      public boolean unsubscribe(Subscription subRef);

  /**
   * 
   *  Scope services 
   * 
   */
    public Scope create(String scope, boolean temporary)
    throws CouldNotCreateException;
      public String doe();
      /**
       * Takes no arguments and returns a long; ScopePOA sends it back as a 64-bit CORBA longlong.
       */
      public long tstamp();

  /**
   * 
   * Child services
   * 
   */
      public Lease attach(String nodeId, String[] contexts, org.omg.CORBA.Object[] ctxObjList);
      public boolean detach(String nodeId, String[] contexts, Lease attachLease);
      public Subscription[] getSubscriptions();
      public void ping();
      public String[] getChildren();

  /**
   * 
   * DPA services
   * 
   */
    public boolean verifyMe(CallBack plugin);
    public Lease attach_r1(String nodeId, String[] contexts, org.omg.CORBA.Object[] ctxObjList, String nodeType);
    public boolean detach_r1(String nodeId, String[] contexts, Lease attachLease);

  /**
   * 
   * DOE forwarding services
   * 
   */
    public Lease attach_r2(String doe, String nodeId, String[] contexts, org.omg.CORBA.Object[] ctxObjList, String nodeType);
    public boolean detach_r2(String doe, String nodeId, String[] contexts, Lease attachLease);

  /**
   * 
   * Properties
   * 
   */
    public AttachInfo attach_r3(String doe, String nodeId, Ctx[] contexts, com.cisco.nm.dcm.cs.platform.doe.NV[] props, com.cisco.nm.dcm.cs.platform.doe.NVListHolder outErr)
    throws AttachException;
    /**
     * outErr is an out-parameter: the implementation sets its value, and ScopePOA writes that list
     * into the reply after the boolean result.
     */
    public boolean detach_r3(String doe, String nodeId, Ctx[] contexts, Lease attachLease, com.cisco.nm.dcm.cs.platform.doe.NV[] props, com.cisco.nm.dcm.cs.platform.doe.NVListHolder outErr)
    throws DetachException;
      /**
       * The returned long and the duration both travel as CORBA longlong, so the full Java long
       * range is kept.
       */
      public long renewLeases(String doe, Lease[] leases, long duration)
    throws LeaseDeniedException, UnknownLeaseException;
} // interface ScopeOperations
