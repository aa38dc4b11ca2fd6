/*
 * Lets a String array travel as a CORBA out or inout parameter: _read and _write delegate to
 * bindingListHelper, and the public value field holds the array between calls.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class bindingListHolder
        implements Streamable
{

    public bindingListHolder()
    {
        value = null;
    }

    public bindingListHolder(String initialValue[])
    {
        value = null;
        // Stores the caller's array reference itself, not a copy.
        value = initialValue;
    }

    public void _read(InputStream istream)
    {
        value = bindingListHelper.read(istream);
    }

    public void _write(OutputStream ostream)
    {
        bindingListHelper.write(ostream, value);
    }

    public TypeCode _type()
    {
        return bindingListHelper.type();
    }

    public String value[];
}
