/*
 * Dispatches incoming lease calls by operation name to the getExpiration, cancel and renew methods
 * a subclass supplies. The results and the declared exceptions are marshalled into the reply. A
 * static name table maps each operation to a switch case in _invoke.
 */
package com.cisco.nm.dcm.cs.platform.doe;

/**
 * Server-side skeleton for a lease object, used by both DOE and children to
 * manage leases.
 */
public abstract class LeaseOpsPOA extends org.omg.PortableServer.Servant
 implements LeaseOpsOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Shared by all servants and filled once in the static block; the numbers must match the case
   * labels in _invoke.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("getExpiration", new java.lang.Integer (0));
    _methods.put ("cancel", new java.lang.Integer (1));
    _methods.put ("renew", new java.lang.Integer (2));
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // Unknown operation names are rejected with COMPLETED_MAYBE before any argument is read from
    // the request.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {

       case 0:  // LeaseOps/getExpiration
       {
         try {
           long $result = (long)0;
           $result = this.getExpiration ();
           // The reply stream is created only after the call returns. An exception thrown by the
           // servant therefore yields an exception reply rather than a half-written normal reply.
           out = $rh.createReply();
           out.write_longlong ($result);
         } catch (UnknownLeaseException ex) {
           out = $rh.createExceptionReply ();
           UnknownLeaseExceptionHelper.write (out, ex);
         }
         break;
       }

       case 1:  // LeaseOps/cancel
       {
         try {
           this.cancel ();
           out = $rh.createReply();
         } catch (UnknownLeaseException ex) {
           out = $rh.createExceptionReply ();
           UnknownLeaseExceptionHelper.write (out, ex);
         }
         break;
       }

       case 2:  // LeaseOps/renew
       {
         try {
           // The one argument is read from the request before the call. The expiration the servant
           // returns is written back as a 64-bit long.
           long in_expiration = in.read_longlong ();
           long $result = (long)0;
           $result = this.renew (in_expiration);
           out = $rh.createReply();
           out.write_longlong ($result);
         } catch (LeaseDeniedException ex) {
           out = $rh.createExceptionReply ();
           LeaseDeniedExceptionHelper.write (out, ex);
         } catch (UnknownLeaseException ex) {
           out = $rh.createExceptionReply ();
           UnknownLeaseExceptionHelper.write (out, ex);
         }
         break;
       }

       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:com/cisco/nm/dcm/cs/platform/doe/LeaseOps:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // A copy is returned so that callers cannot alter the shared id array.
    return __ids.clone ();
  }

  public LeaseOps _this () 
  {
    // Gets the object reference for this servant from the inherited _this_object and narrows it to
    // LeaseOps.
    return LeaseOpsHelper.narrow(super._this_object());
  }

  public LeaseOps _this (org.omg.CORBA.ORB orb) 
  {
    return LeaseOpsHelper.narrow(super._this_object(orb));
  }


} // class LeaseOpsPOA
