/*
 * Wraps an NV array in a mutable value field so it can serve as a CORBA out or inout parameter;
 * NVListHelper does the stream reading and writing and supplies the TypeCode.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : NVList
 */
public final class NVListHolder
  implements Streamable  {
  public NV[] value = null;

  public NVListHolder () {}

  public NVListHolder (NV[] initialValue) {
    value = initialValue;
  }

  public void _read (InputStream i) {
    value = NVListHelper.read (i);
  }

  public void _write (OutputStream o) {
    NVListHelper.write (o,value);
  }

  public TypeCode _type () {
    return NVListHelper.type ();
  }

}
