/*
 * Wraps a Lease array in a mutable value field so it can serve as a CORBA out or inout parameter;
 * LeaseSeqHelper does the stream reading and writing.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : LeaseSeq
 */
public final class LeaseSeqHolder
  implements Streamable  {
  public Lease[] value = null;

  public LeaseSeqHolder () {}

  public LeaseSeqHolder (Lease[] initialValue) {
    value = initialValue;
  }

  public void _read (InputStream i) {
    value = LeaseSeqHelper.read (i);
  }

  public void _write (OutputStream o) {
    LeaseSeqHelper.write (o,value);
  }

  public TypeCode _type () {
    return LeaseSeqHelper.type ();
  }

}
