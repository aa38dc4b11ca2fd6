/*
 * Wraps an array of plain CORBA object references, not typed NamingContext references, in a
 * mutable value field for use as a CORBA out or inout parameter; NamingContextListHelper reads it,
 * writes it and supplies its TypeCode.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : NamingContextList
 */
public final class NamingContextListHolder
  implements Streamable  {
  public org.omg.CORBA.Object[] value = null;

  public NamingContextListHolder () {}

  public NamingContextListHolder (org.omg.CORBA.Object[] initialValue) {
    value = initialValue;
  }

  public void _read (InputStream i) {
    value = NamingContextListHelper.read (i);
  }

  public void _write (OutputStream o) {
    NamingContextListHelper.write (o,value);
  }

  public TypeCode _type () {
    return NamingContextListHelper.type ();
  }

}
