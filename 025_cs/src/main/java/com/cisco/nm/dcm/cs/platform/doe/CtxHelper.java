package com.cisco.nm.dcm.cs.platform.doe;

/**
 * Helper for the struct Ctx, a context name and its naming context.
 * In the form the IDL-to-Java compiler gives.
 */
public abstract class CtxHelper
{
  private static String  _id = "IDL:com/cisco/nm/dcm/cs/platform/doe/Ctx:1.0";

  public static void insert (org.omg.CORBA.Any a, Ctx that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static Ctx extract (org.omg.CORBA.Any a)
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
          _members0[1] = new org.omg.CORBA.StructMember ("value", org.omg.CORBA.ObjectHelper.type (), null);
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (id (), "Ctx", _members0);
    }
    return __typeCode;
  }

  public static Ctx read (org.omg.CORBA.portable.InputStream istream)
  {
    Ctx value = new Ctx ();
    value.name = istream.read_string ();
    value.value = org.omg.CORBA.ObjectHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, Ctx value)
  {
    ostream.write_string (value.name);
    org.omg.CORBA.ObjectHelper.write (ostream, value.value);
  }
}
