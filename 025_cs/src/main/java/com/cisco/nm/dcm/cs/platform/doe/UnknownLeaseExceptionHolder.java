/*
 * Streamable holder that lets an UnknownLeaseException travel as an out or inout value; reading,
 * writing and the type code all go through UnknownLeaseExceptionHelper.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class UnknownLeaseExceptionHolder implements Streamable
{
  public UnknownLeaseException value = null;

  public UnknownLeaseExceptionHolder ()
  {
  }

  public UnknownLeaseExceptionHolder (UnknownLeaseException initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    // Replaces any current value with one decoded from the stream.
    value = UnknownLeaseExceptionHelper.read(i);
  }

  public void _write (OutputStream o)
  {
    UnknownLeaseExceptionHelper.write(o, value);
  }

  public TypeCode _type ()
  {
    return UnknownLeaseExceptionHelper.type();
  }

}
