/*
 * Lets an AttachException travel as an out or inout CORBA argument. Reading, writing and the type
 * code are all delegated to AttachExceptionHelper, and the held value starts as null.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class AttachExceptionHolder implements Streamable
{
  public AttachException value = null;

  public AttachExceptionHolder ()
  {
  }

  public AttachExceptionHolder (AttachException initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = AttachExceptionHelper.read(i);
  }

  public void _write (OutputStream o)
  {
    AttachExceptionHelper.write(o,value);
  }

  public TypeCode _type ()
  {
    return AttachExceptionHelper.type();
  }

}
