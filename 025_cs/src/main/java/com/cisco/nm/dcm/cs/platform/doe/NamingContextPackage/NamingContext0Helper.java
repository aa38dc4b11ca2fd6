package com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage;

/**
 * Helper for NamingContext0, an alias of Object: the naming context that bindContext and
 * rebindContext pass.
 * In the form the IDL-to-Java compiler gives.
 */
public abstract class NamingContext0Helper
{
  private static String  _id = "IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext/NamingContext0:1.0";

  public static void insert (org.omg.CORBA.Any a, org.omg.CORBA.Object that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static org.omg.CORBA.Object extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ObjectHelper.type ();
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (id (), "NamingContext0", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static org.omg.CORBA.Object read (org.omg.CORBA.portable.InputStream istream)
  {
    return org.omg.CORBA.ObjectHelper.read (istream);
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, org.omg.CORBA.Object value)
  {
    org.omg.CORBA.ObjectHelper.write (ostream, value);
  }
}
