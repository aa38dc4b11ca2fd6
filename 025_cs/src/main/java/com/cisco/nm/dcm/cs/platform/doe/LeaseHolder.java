/*
 * CORBA holder that lets a Lease be passed as an out or inout value; reading, writing and the type
 * code all delegate to LeaseHelper.
 */
package com.cisco.nm.dcm.cs.platform.doe;

public final class LeaseHolder
    implements org.omg.CORBA.portable.Streamable {

    public Lease value = null;

    public LeaseHolder() {
    }

    public LeaseHolder(Lease initialValue) {
        value = initialValue;
    }

    public void
    _read(org.omg.CORBA.portable.InputStream i) {
    value = LeaseHelper.read(i);
    }

    public void
    _write(org.omg.CORBA.portable.OutputStream o) {
    LeaseHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode
    _type() {
        return LeaseHelper.type();
    }
}
