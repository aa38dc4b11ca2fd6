/*
 * CORBA Streamable holder for a single Subscription, used where the ORB passes a value out or
 * in-out. _read, _write and _type delegate to SubscriptionHelper, and _read replaces value with a
 * freshly built record.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * This is the class for marshaling/unmarshaling a Subscription.
 */

public final class SubscriptionHolder implements Streamable  {
    public Subscription value = null;

    public SubscriptionHolder () 
    {
    }

    public SubscriptionHolder (final Subscription initialValue)
    {
        value = initialValue;
    }

    public void _read (final InputStream istream)
    {
        value = SubscriptionHelper.read(istream);
    }

    public void _write (final OutputStream ostream)
    {
        SubscriptionHelper.write(ostream,value);
    }

    public TypeCode _type()
    {
        return SubscriptionHelper.type();
    }
}
