/*
 * CORBA Streamable holder for an array of Subscription, so a sequence can come back through an out
 * or inout parameter. Reading replaces value, and writing and the type code come from
 * SubscriptionSeqHelper.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SubscriptionSeqHolder implements Streamable  {
    public Subscription[] value = null;

    public SubscriptionSeqHolder ()
    {
    }

    public SubscriptionSeqHolder (final Subscription[] initialValue)
    {
        value = initialValue;
    }

    public void _read (final InputStream istream)
    {
        value = SubscriptionSeqHelper.read(istream);
    }

    public void _write (final OutputStream ostream)
    {
        SubscriptionSeqHelper.write(ostream,value);
    }

    public TypeCode _type()
    {
        return SubscriptionSeqHelper.type();
    }
}
