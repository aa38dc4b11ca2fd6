package com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage;

/**
 * Helper for the NamingContext exception NotFound.
 * In the form the IDL-to-Java compiler gives.
 */
public abstract class NotFoundHelper
{
  private static String  _id = "IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/NotFound:1.0";

  public static void insert (org.omg.CORBA.Any a, NotFound that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static NotFound extract (org.omg.CORBA.Any a)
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

      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (id (), "NotFound", _members0);
    }
    return __typeCode;
  }

  public static NotFound read (org.omg.CORBA.portable.InputStream istream)
  {
    NotFound value = new NotFound ();
    // read and discard the repository ID
    istream.read_string ();

    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, NotFound value)
  {
    // write the repository ID
    ostream.write_string (id ());

  }
}
