/*
 * Converts LeaseOps object references to and from CORBA Any values and marshal streams, and turns
 * generic CORBA objects into LeaseOps references. The TypeCode is built once and then cached. Both
 * narrow and read wrap a foreign reference's delegate in a _LeaseOpsStub, so calls made through
 * the result go to the object that delegate points at.
 */
package com.cisco.nm.dcm.cs.platform.doe;

/**
 * Helper class for : LeaseOps
 */
public abstract class LeaseOpsHelper {
  private static String  _id = "IDL:com/cisco/nm/dcm/cs/platform/doe/LeaseOps:1.0";

  public static void insert (org.omg.CORBA.Any a, LeaseOps that) {
    // The reference is first marshalled into a fresh stream and then read back into the Any, so
    // the Any holds the value under this interface's TypeCode.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static LeaseOps extract (org.omg.CORBA.Any a) {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Synchronized so that concurrent first callers build and store only one TypeCode.
   */
  synchronized public static org.omg.CORBA.TypeCode type () {
    if (__typeCode == null) {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (LeaseOpsHelper.id (), "LeaseOps");
    }
    return __typeCode;
  }

  public static String id () {
    return _id;
  }

  public static LeaseOps read (org.omg.CORBA.portable.InputStream istream) {
    return narrow (istream.read_Object(_LeaseOpsStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, LeaseOps value) {
    ostream.write_Object((org.omg.CORBA.Object)value);
  }

  /**
   * Returns null for null and the object itself if it already implements LeaseOps. It throws
   * BAD_PARAM when _is_a rejects this repository id. Otherwise it returns a new stub that shares
   * the object's delegate.
   */
  public static LeaseOps narrow (org.omg.CORBA.Object obj) {
    if (obj == null)
      return null;
    else if (obj instanceof LeaseOps)
      return (LeaseOps)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _LeaseOpsStub stub = new _LeaseOpsStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Works like narrow but skips the _is_a query, so an object of another type still gets wrapped
   * in a stub.
   */
  public static LeaseOps unchecked_narrow (org.omg.CORBA.Object obj) {
    if (obj == null)
      return null;
    else if (obj instanceof LeaseOps)
      return (LeaseOps)obj;
    else {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _LeaseOpsStub stub = new _LeaseOpsStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
