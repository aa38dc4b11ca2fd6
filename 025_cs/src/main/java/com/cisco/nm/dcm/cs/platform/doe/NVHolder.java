/*
 * Wraps an NV in a mutable value field so it can serve as a CORBA out or inout parameter; NVHelper
 * does the stream reading and writing.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : NV
 */
public final class NVHolder
  implements Streamable  {
  public NV value = null;

  public NVHolder () {}

  public NVHolder (NV initialValue) {
    value = initialValue;
  }

  public void _read (InputStream i) {
    value = NVHelper.read (i);
  }

  public void _write (OutputStream o) {
    NVHelper.write (o,value);
  }

  public TypeCode _type () {
    return NVHelper.type ();
  }

}
