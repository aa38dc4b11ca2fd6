/*
 * Wraps a LeaseOps reference in a mutable value field so it can serve as a CORBA out or inout
 * parameter; LeaseOpsHelper does the stream reading and writing.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : LeaseOps
 */
public final class LeaseOpsHolder
  implements Streamable  {
  public LeaseOps value = null;

  public LeaseOpsHolder () {}

  public LeaseOpsHolder (LeaseOps initialValue) {
    value = initialValue;
  }

  public void _read (InputStream i) {
    value = LeaseOpsHelper.read (i);
  }

  public void _write (OutputStream o) {
    LeaseOpsHelper.write (o,value);
  }

  public TypeCode _type () {
    return LeaseOpsHelper.type ();
  }

}
