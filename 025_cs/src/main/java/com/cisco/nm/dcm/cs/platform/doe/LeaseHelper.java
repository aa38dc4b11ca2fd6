package com.cisco.nm.dcm.cs.platform.doe;

/**
 * Helper for the struct Lease.
 * In the form the IDL-to-Java compiler gives.
 */
public abstract class LeaseHelper
{
  private static String  _id = "IDL:com/cisco/nm/dcm/cs/platform/doe/Lease:1.0";

  public static void insert (org.omg.CORBA.Any a, Lease that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static Lease extract (org.omg.CORBA.Any a)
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
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [4];
          _members0[0] = new org.omg.CORBA.StructMember ("ops", LeaseOpsHelper.type (), null);
          _members0[1] = new org.omg.CORBA.StructMember ("id", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong), null);
          _members0[2] = new org.omg.CORBA.StructMember ("grp", org.omg.CORBA.ORB.init ().create_string_tc (0), null);
          _members0[3] = new org.omg.CORBA.StructMember ("valid", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean), null);
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (id (), "Lease", _members0);
    }
    return __typeCode;
  }

  public static Lease read (org.omg.CORBA.portable.InputStream istream)
  {
    Lease value = new Lease ();
    value.ops = LeaseOpsHelper.read (istream);
    value.id = istream.read_longlong ();
    value.grp = istream.read_string ();
    value.valid = istream.read_boolean ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, Lease value)
  {
    LeaseOpsHelper.write (ostream, value.ops);
    ostream.write_longlong (value.id);
    ostream.write_string (value.grp);
    ostream.write_boolean (value.valid);
  }
}
