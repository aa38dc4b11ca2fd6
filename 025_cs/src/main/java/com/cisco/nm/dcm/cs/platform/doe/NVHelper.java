package com.cisco.nm.dcm.cs.platform.doe;

/**
 * Helper for the struct NV, a name and a value.
 * In the form the IDL-to-Java compiler gives.
 */
public abstract class NVHelper
{
  private static String  _id = "IDL:com/cisco/nm/dcm/cs/platform/doe/NV:1.0";

  public static void insert (org.omg.CORBA.Any a, NV that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static NV extract (org.omg.CORBA.Any a)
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
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [2];
          _members0[0] = new org.omg.CORBA.StructMember ("name", org.omg.CORBA.ORB.init ().create_string_tc (0), null);
          _members0[1] = new org.omg.CORBA.StructMember ("value", org.omg.CORBA.ORB.init ().create_string_tc (0), null);
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (id (), "NV", _members0);
    }
    return __typeCode;
  }

  public static NV read (org.omg.CORBA.portable.InputStream istream)
  {
    NV value = new NV ();
    value.name = istream.read_string ();
    value.value = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, NV value)
  {
    ostream.write_string (value.name);
    ostream.write_string (value.value);
  }
}
