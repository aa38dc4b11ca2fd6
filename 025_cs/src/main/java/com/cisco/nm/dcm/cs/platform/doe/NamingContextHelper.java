package com.cisco.nm.dcm.cs.platform.doe;

/**
 * Helper for the interface NamingContext.
 * In the form the IDL-to-Java compiler gives.
 */
public abstract class NamingContextHelper
{
  private static String  _id = "IDL:com/cisco/nm/dcm/cs/platform/doe/NamingContext:1.0";

  public static void insert (org.omg.CORBA.Any a, NamingContext that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static NamingContext extract (org.omg.CORBA.Any a)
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
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (id (), "NamingContext");
    }
    return __typeCode;
  }

  public static NamingContext read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_NamingContextStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, NamingContext value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static NamingContext narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof NamingContext)
      return (NamingContext)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _NamingContextStub stub = new _NamingContextStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static NamingContext unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof NamingContext)
      return (NamingContext)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _NamingContextStub stub = new _NamingContextStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }
}
