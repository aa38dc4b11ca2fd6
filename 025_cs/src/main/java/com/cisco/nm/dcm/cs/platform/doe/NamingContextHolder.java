/*
 * Wraps a NamingContext reference in a mutable value field so it can serve as a CORBA out or inout
 * parameter; NamingContextHelper reads it, writes it and supplies its TypeCode.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : NamingContext
 */
public final class NamingContextHolder
  implements Streamable  {
  public NamingContext value = null;

  public NamingContextHolder () {}

  public NamingContextHolder (NamingContext initialValue) {
    value = initialValue;
  }

  public void _read (InputStream i) {
    value = NamingContextHelper.read (i);
  }

  public void _write (OutputStream o) {
    NamingContextHelper.write (o,value);
  }

  public TypeCode _type () {
    return NamingContextHelper.type ();
  }

}
