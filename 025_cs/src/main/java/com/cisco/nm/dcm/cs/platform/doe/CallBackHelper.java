/*
 * Handles marshalling and narrowing for CallBack references. insert and extract move a reference
 * into and out of an Any by writing and reading it as a CORBA object. read passes whatever comes
 * off the stream through narrow.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

abstract public class CallBackHelper
{
  private static String  _id = "IDL:com/cisco/nm/dcm/cs/platform/doe/CallBack:1.0";

  public static void insert (Any a, CallBack that)
  {
    OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static CallBack extract (Any a)
  {
    return read (a.create_input_stream ());
  }

  private static TypeCode __typeCode = null;
  /**
   * Synchronized so that concurrent first calls build and cache a single interface type code from
   * the repository id.
   */
  synchronized public static TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = ORB.init ().create_interface_tc (CallBackHelper.id (), "CallBack");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static CallBack read (InputStream istream)
  {
    return narrow (istream.read_Object (_CallBackStub.class));
  }

  public static void write (OutputStream ostream, CallBack value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  /**
   * A null argument gives null, and an object that already implements CallBack is returned as is.
   * Otherwise _is_a checks the id, throwing BAD_PARAM on a mismatch. A match gets a new stub that
   * shares the original delegate.
   */
  public static CallBack narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof CallBack)
      return (CallBack)obj;
    else if (!obj._is_a (id ()))
      throw new BAD_PARAM ();
    else
    {
      Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
      _CallBackStub stub = new _CallBackStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  /**
   * Same as narrow but without the _is_a check, so any object that is not a CallBack is wrapped in
   * a stub.
   */
  public static CallBack unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof CallBack)
      return (CallBack)obj;
    else
    {
      Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
      _CallBackStub stub = new _CallBackStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
