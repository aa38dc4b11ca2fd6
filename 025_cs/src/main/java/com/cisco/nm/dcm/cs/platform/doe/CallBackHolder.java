/*
 * Lets a CallBack reference be an out or inout CORBA argument. Reading narrows the decoded object
 * through CallBackHelper, and writing sends the reference as a plain CORBA object.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CallBackHolder implements Streamable
{
  public CallBack value = null;

  public CallBackHolder ()
  {
  }

  public CallBackHolder (CallBack initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = CallBackHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    CallBackHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return CallBackHelper.type ();
  }

}
