/*
 * CORBA holder for a byte array, so the array can travel as an out or inout argument; reading,
 * writing and the type code all delegate to JavaObjectHelper.
 */
package com.cisco.nm.dcm.cs.platform.doe;

public final class JavaObjectHolder
    implements org.omg.CORBA.portable.Streamable {

    public byte[] value = null;

    public JavaObjectHolder() {
    }

    public JavaObjectHolder(byte[] initialValue) {
        value = initialValue;
    }

    public void
    _read(org.omg.CORBA.portable.InputStream i) {
    value = JavaObjectHelper.read(i);
    }

    public void
    _write(org.omg.CORBA.portable.OutputStream o) {
    JavaObjectHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode
    _type() {
        return JavaObjectHelper.type();
    }
}
