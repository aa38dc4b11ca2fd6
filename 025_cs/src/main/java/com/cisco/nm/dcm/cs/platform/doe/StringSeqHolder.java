/*
 * Wraps a String array in a CORBA Streamable holder so it can be passed where the ORB expects an
 * out or inout value; reading, writing and the type code are all delegated to StringSeqHelper.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * This is the class for marshaling/unmarshaling a StringSeq.
 */

public final class StringSeqHolder implements Streamable  {
    public String[] value = null;

    public StringSeqHolder () 
    {
    }

    public StringSeqHolder (final String[] initialValue)
    {
        value = initialValue;
    }

    public void _read (final InputStream istream)
    {
        // Replaces value with the newly read array rather than filling the existing one.
        value = StringSeqHelper.read(istream);
    }

    public void _write (final OutputStream ostream)
    {
        StringSeqHelper.write(ostream,value);
    }

    public TypeCode _type()
    {
        return StringSeqHelper.type();
    }
}
