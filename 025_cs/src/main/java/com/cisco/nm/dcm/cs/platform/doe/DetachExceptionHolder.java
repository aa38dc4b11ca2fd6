/*
 * CORBA Holder that carries a DetachException through streams. _read and _write delegate
 * marshalling to DetachExceptionHelper, and _type reports its TypeCode. value is public so it can
 * be replaced in place, as holders serve out and inout parameters.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class DetachExceptionHolder implements Streamable
{
  public DetachException value = null;

  public DetachExceptionHolder ()
  {
  }

  public DetachExceptionHolder (DetachException initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = DetachExceptionHelper.read(i);
  }

  public void _write (OutputStream o)
  {
    DetachExceptionHelper.write(o,value);
  }

  public TypeCode _type ()
  {
    return DetachExceptionHelper.type ();
  }
}
