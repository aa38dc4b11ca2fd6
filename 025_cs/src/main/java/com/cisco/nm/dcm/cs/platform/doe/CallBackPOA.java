package com.cisco.nm.dcm.cs.platform.doe;

/**
 * Server skeleton of the interface CallBack: reads each request and calls the servant.
 * In the form the IDL-to-Java compiler gives.
 */
public abstract class CallBackPOA extends org.omg.PortableServer.Servant
 implements CallBackOperations, org.omg.CORBA.portable.InvokeHandler
{

  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("call", new java.lang.Integer (0));
    _methods.put ("deactivate", new java.lang.Integer (1));
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {
       case 0:  // CallBack/call
       {
         byte event[] = JavaObjectHelper.read (in);
         this.call (event);
         out = $rh.createReply();
         break;
       }

       case 1:  // CallBack/deactivate
       {
         this.deactivate ();
         out = $rh.createReply();
         break;
       }

       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  private static String[] __ids = {
    "IDL:com/cisco/nm/dcm/cs/platform/doe/CallBack:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return __ids.clone ();
  }

  public CallBack _this ()
  {
    return CallBackHelper.narrow(super._this_object());
  }

  public CallBack _this (org.omg.CORBA.ORB orb)
  {
    return CallBackHelper.narrow(super._this_object(orb));
  }

} // class CallBackPOA
