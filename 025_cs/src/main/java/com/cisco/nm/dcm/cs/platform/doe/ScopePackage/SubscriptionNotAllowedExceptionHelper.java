package com.cisco.nm.dcm.cs.platform.doe.ScopePackage;

/**
 * Helper for the Scope exception SubscriptionNotAllowedException.
 * In the form the IDL-to-Java compiler gives.
 */
public abstract class SubscriptionNotAllowedExceptionHelper
{
  private static String  _id = "IDL:com/cisco/nm/dcm/cs/platform/doe/Scope/SubscriptionNotAllowedException:1.0";

  public static void insert (org.omg.CORBA.Any a, SubscriptionNotAllowedException that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static SubscriptionNotAllowedException extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return _id;
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [0];

      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (id (), "SubscriptionNotAllowedException", _members0);
    }
    return __typeCode;
  }

  public static SubscriptionNotAllowedException read (org.omg.CORBA.portable.InputStream istream)
  {
    SubscriptionNotAllowedException value = new SubscriptionNotAllowedException ();
    // read and discard the repository ID
    istream.read_string ();

    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, SubscriptionNotAllowedException value)
  {
    // write the repository ID
    ostream.write_string (id ());

  }
}
