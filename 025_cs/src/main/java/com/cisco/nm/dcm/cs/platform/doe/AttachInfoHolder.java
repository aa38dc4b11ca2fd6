/*
 * Carries an AttachInfo as an out or inout CORBA argument. _read replaces value with what
 * AttachInfoHelper decodes, and _write encodes the current value through the same helper.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class AttachInfoHolder implements Streamable
{
  public AttachInfo value = null;

  public AttachInfoHolder ()
  {
  }

  public AttachInfoHolder (AttachInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = AttachInfoHelper.read(i);
  }

  public void _write (OutputStream o)
  {
    AttachInfoHelper.write(o,value);
  }

  public TypeCode _type ()
  {
    return AttachInfoHelper.type();
  }

}
