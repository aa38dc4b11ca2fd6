/*
 * Server-side skeleton for the Scope interface. The ORB passes each request to _invoke with the
 * operation name, an argument stream and a ResponseHandler. _invoke maps the name to a case number
 * through the static _methods table and reads the arguments in their declared order. It then calls
 * the matching abstract ScopeOperations method on this object and writes the result into a reply
 * stream taken from the handler. Declared user exceptions are caught and written into an exception
 * reply, while any other exception reaches the ORB. Subclasses such as ScopePOATie supply the
 * operation bodies.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.doe.ScopePackage.CouldNotCreateException;
import com.cisco.nm.dcm.cs.platform.doe.ScopePackage.CouldNotCreateExceptionHelper;
import com.cisco.nm.dcm.cs.platform.doe.ScopePackage.SubscriptionExistsException;
import com.cisco.nm.dcm.cs.platform.doe.ScopePackage.SubscriptionExistsExceptionHelper;
import com.cisco.nm.dcm.cs.platform.doe.ScopePackage.SubscriptionNotAllowedException;
import com.cisco.nm.dcm.cs.platform.doe.ScopePackage.SubscriptionNotAllowedExceptionHelper;

public abstract class ScopePOA extends org.omg.PortableServer.Servant
 implements ScopeOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Maps each operation name as it arrives on the wire to the case number used by the switch in
   * _invoke. The numbers must stay in step with the case labels. A name absent here is rejected
   * with BAD_OPERATION before any argument is read.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("publish", new java.lang.Integer (0));
    _methods.put ("subscribe", new java.lang.Integer (1));
    _methods.put ("resubscribe", new java.lang.Integer (2));
    _methods.put ("unsubscribe", new java.lang.Integer (3));
    _methods.put ("create", new java.lang.Integer (4));
    _methods.put ("doe", new java.lang.Integer (5));
    _methods.put ("tstamp", new java.lang.Integer (6));
    _methods.put ("attach", new java.lang.Integer (7));
    _methods.put ("detach", new java.lang.Integer (8));
    _methods.put ("getSubscriptions", new java.lang.Integer (9));
    _methods.put ("ping", new java.lang.Integer (10));
    _methods.put ("getChildren", new java.lang.Integer (11));
    _methods.put ("verifyMe", new java.lang.Integer (12));
    _methods.put ("attach_r1", new java.lang.Integer (13));
    _methods.put ("detach_r1", new java.lang.Integer (14));
    _methods.put ("attach_r2", new java.lang.Integer (15));
    _methods.put ("detach_r2", new java.lang.Integer (16));
    _methods.put ("attach_r3", new java.lang.Integer (17));
    _methods.put ("detach_r3", new java.lang.Integer (18));
    _methods.put ("renewLeases", new java.lang.Integer (19));
  }

  /**
   * Repository id list returned by _all_interfaces; it names the single interface this servant
   * supports.
   */
  private static String[] __ids = {
    "IDL:com/cisco/nm/dcm/cs/platform/doe/Scope:1.0"};

  /**
   * Unmarshals one request and returns its reply stream. Arguments must be read in exactly the
   * order and types the client wrote them, since the stream has no field markers; one misread
   * shifts every later value. Example: "publish" maps to 0, reads two strings, a byte sequence via
   * JavaObjectHelper and a short, then writes the int result as a CORBA long.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // Unknown names fail here with minor code 0 and completion status COMPLETED_MAYBE.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {
       case 0:  // com/cisco/nm/dcm/cs/platform/doe/Scope/publish
       {
         String id = in.read_string ();
         String type = in.read_string ();
         // The message bytes are read through JavaObjectHelper, so they must be written with the
         // matching helper on the client side.
         byte msg[] = JavaObjectHelper.read (in);
         short timeToLive = in.read_short ();
         int $result = 0;
         $result = this.publish (id, type, msg, timeToLive);
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 1:  // com/cisco/nm/dcm/cs/platform/doe/Scope/subscribe
       {
         try {
           String matchingString = in.read_string ();
           String contractType = in.read_string ();
           CallBack plugin = CallBackHelper.read (in);
           String key = in.read_string ();
           String publisherDOE = in.read_string ();
           String subscriberDOE = in.read_string ();
           Subscription $result = null;
           $result = this.subscribe (matchingString, contractType, plugin, key, publisherDOE, subscriberDOE);
           // The reply is created only after the call returns, so if a declared exception is
           // thrown no normal reply has been started and the catch can build an exception reply
           // instead.
           out = $rh.createReply();
           SubscriptionHelper.write (out, $result);
         }
         catch (SubscriptionNotAllowedException $ex)
         {
           // The exception's helper writes it into the exception reply, so the client can raise
           // the matching exception type.
           out = $rh.createExceptionReply ();
           SubscriptionNotAllowedExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 2:  // com/cisco/nm/dcm/cs/platform/doe/Scope/resubscribe
       {
         try {
           Subscription subRef = SubscriptionHelper.read (in);
           CallBack plugin = CallBackHelper.read (in);
           Subscription $result = null;
           $result = this.resubscribe (subRef, plugin);
           out = $rh.createReply();
           SubscriptionHelper.write (out, $result);
         }
         catch (SubscriptionExistsException $ex)
         {
           out = $rh.createExceptionReply ();
           SubscriptionExistsExceptionHelper.write (out, $ex);
         }
         catch (SubscriptionNotAllowedException $ex)
         {
           out = $rh.createExceptionReply ();
           SubscriptionNotAllowedExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 3:  // com/cisco/nm/dcm/cs/platform/doe/Scope/unsubscribe
       {
         Subscription subRef = SubscriptionHelper.read (in);
         boolean $result = false;
         $result = this.unsubscribe (subRef);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 4:  // com/cisco/nm/dcm/cs/platform/doe/Scope/create
       {
         try {
           String scope = in.read_string ();
           boolean temporary = in.read_boolean ();
           Scope $result = null;
           $result = this.create (scope, temporary);
           out = $rh.createReply();
           ScopeHelper.write (out, $result);
         }
         catch (CouldNotCreateException $ex)
         {
           out = $rh.createExceptionReply ();
           CouldNotCreateExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 5:  // com/cisco/nm/dcm/cs/platform/doe/Scope/doe
       {
         String $result = null;
         $result = this.doe ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 6:  // com/cisco/nm/dcm/cs/platform/doe/Scope/tstamp
       {
         // The zero start value is always overwritten; the result is written as a 64-bit longlong.
         long $result = (long)0;
         $result = this.tstamp ();
         out = $rh.createReply();
         out.write_longlong ($result);
         break;
       }

       case 7:  // com/cisco/nm/dcm/cs/platform/doe/Scope/attach
       {
         String nodeId = in.read_string ();
         String contexts[] = contextsHelper.read (in);
         org.omg.CORBA.Object ctxObjList[] = NamingContextListHelper.read (in);
         Lease $result = null;
         $result = this.attach (nodeId, contexts, ctxObjList);
         out = $rh.createReply();
         LeaseHelper.write (out, $result);
         break;
       }

       case 8:  // com/cisco/nm/dcm/cs/platform/doe/Scope/detach
       {
         String nodeId = in.read_string ();
         String contexts[] = contextsHelper.read (in);
         Lease attachLease = LeaseHelper.read (in);
         boolean $result = false;
         $result = this.detach (nodeId, contexts, attachLease);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 9:  // com/cisco/nm/dcm/cs/platform/doe/Scope/getSubscriptions
       {
         Subscription $result[] = null;
         $result = this.getSubscriptions ();
         out = $rh.createReply();
         SubscriptionSeqHelper.write (out, $result);
         break;
       }

       case 10:  // com/cisco/nm/dcm/cs/platform/doe/Scope/ping
       {
         this.ping ();
         // ping has no result, so the reply only signals that the call completed.
         out = $rh.createReply();
         break;
       }

       case 11:  // com/cisco/nm/dcm/cs/platform/doe/Scope/getChildren
       {
         String $result[] = null;
         $result = this.getChildren ();
         out = $rh.createReply();
         StringSeqHelper.write (out, $result);
         break;
       }

       case 12:  // com/cisco/nm/dcm/cs/platform/doe/Scope/verifyMe
       {
         CallBack callBackObj = CallBackHelper.read (in);
         boolean $result = false;
         $result = this.verifyMe (callBackObj);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 13:  // com/cisco/nm/dcm/cs/platform/doe/Scope/attach_r1
       {
         String nodeId = in.read_string ();
         String contexts[] = contextsHelper.read (in);
         org.omg.CORBA.Object ctxObjList[] = NamingContextListHelper.read (in);
         String nodeType = in.read_string ();
         Lease $result = null;
         $result = this.attach_r1 (nodeId, contexts, ctxObjList, nodeType);
         out = $rh.createReply();
         LeaseHelper.write (out, $result);
         break;
       }

       case 14:  // com/cisco/nm/dcm/cs/platform/doe/Scope/detach_r1
       {
         String nodeId = in.read_string ();
         String contexts[] = contextsHelper.read (in);
         Lease attachLease = LeaseHelper.read (in);
         boolean $result = false;
         $result = this.detach_r1 (nodeId, contexts, attachLease);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 15:  // com/cisco/nm/dcm/cs/platform/doe/Scope/attach_r2
       {
         String doe = in.read_string ();
         String nodeId = in.read_string ();
         String contexts[] = contextsHelper.read (in);
         org.omg.CORBA.Object ctxObjList[] = NamingContextListHelper.read (in);
         String nodeType = in.read_string ();
         Lease $result = null;
         $result = this.attach_r2 (doe, nodeId, contexts, ctxObjList, nodeType);
         out = $rh.createReply();
         LeaseHelper.write (out, $result);
         break;
       }

       case 16:  // com/cisco/nm/dcm/cs/platform/doe/Scope/detach_r2
       {
         String doe = in.read_string ();
         String nodeId = in.read_string ();
         String contexts[] = contextsHelper.read (in);
         Lease attachLease = LeaseHelper.read (in);
         boolean $result = false;
         $result = this.detach_r2 (doe, nodeId, contexts, attachLease);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 17:  // com/cisco/nm/dcm/cs/platform/doe/Scope/attach_r3
       {
         try {
           String doe = in.read_string ();
           String nodeId = in.read_string ();
           Ctx contexts[] = CtxListHelper.read (in);
           com.cisco.nm.dcm.cs.platform.doe.NV props[] = NVListHelper.read (in);
           // The holder starts empty and the implementation fills in its value, which is
           // marshalled after the return value.
           com.cisco.nm.dcm.cs.platform.doe.NVListHolder outErr = new com.cisco.nm.dcm.cs.platform.doe.NVListHolder ();
           AttachInfo $result = null;
           $result = this.attach_r3 (doe, nodeId, contexts, props, outErr);
           out = $rh.createReply();
           AttachInfoHelper.write (out, $result);
           // The order is fixed: the return value comes first, then the out-parameter, matching
           // the order in which the client reads them.
           NVListHelper.write (out, outErr.value);
         }
         catch (AttachException $ex)
         {
           out = $rh.createExceptionReply ();
           AttachExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 18:  // com/cisco/nm/dcm/cs/platform/doe/Scope/detach_r3
       {
         try {
           String doe = in.read_string ();
           String nodeId = in.read_string ();
           Ctx contexts[] = CtxListHelper.read (in);
           Lease attachLease = LeaseHelper.read (in);
           com.cisco.nm.dcm.cs.platform.doe.NV props[] = NVListHelper.read (in);
           com.cisco.nm.dcm.cs.platform.doe.NVListHolder outErr = new com.cisco.nm.dcm.cs.platform.doe.NVListHolder ();
           boolean $result = false;
           $result = this.detach_r3 (doe, nodeId, contexts, attachLease, props, outErr);
           out = $rh.createReply();
           out.write_boolean ($result);
           // The boolean result goes before the outErr list, the same order as in attach_r3.
           NVListHelper.write (out, outErr.value);
         }
         catch (DetachException $ex)
         {
           out = $rh.createExceptionReply ();
           DetachExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 19:  // com/cisco/nm/dcm/cs/platform/doe/Scope/renewLeases
       {
         try {
           String doe = in.read_string ();
           Lease leases[] = LeaseSeqHelper.read (in);
           // The duration is read last as a 64-bit longlong, after the lease sequence.
           long duration = in.read_longlong ();
           long $result = (long)0;
           $result = this.renewLeases (doe, leases, duration);
           out = $rh.createReply();
           out.write_longlong ($result);
         }
         catch (LeaseDeniedException $ex)
         {
           out = $rh.createExceptionReply ();
           LeaseDeniedExceptionHelper.write (out, $ex);
         }
         catch (UnknownLeaseException $ex)
         {
           // Each lease exception has its own helper, so the client can tell a denied renewal from
           // an unknown lease.
           out = $rh.createExceptionReply ();
           UnknownLeaseExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Every number 0 to 19 in _methods has a case above, so this only fires if the table gains
       // an entry without a matching case.
       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // Every handled case assigns either a normal or an exception reply before break, so a non-null
    // stream is returned.
    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // A clone is returned so callers cannot alter the shared static array.
    return __ids.clone ();
  }

  public Scope _this() 
  {
    // Narrows the generic reference from the inherited _this_object to the Scope type.
    return ScopeHelper.narrow(
    super._this_object());
  }

  public Scope _this(org.omg.CORBA.ORB orb) 
  {
    // Same as the no-argument form, but passes the given ORB to _this_object.
    return ScopeHelper.narrow(
    super._this_object(orb));
  }


} // class ScopePOA
