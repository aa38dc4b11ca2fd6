/*
 * CORBA holder that lets a LeaseDeniedException be passed as an out or inout value. Reading,
 * writing and the type code all delegate to LeaseDeniedExceptionHelper, so the wire format is
 * defined there.
 */
package com.cisco.nm.dcm.cs.platform.doe;

public final class LeaseDeniedExceptionHolder
    implements org.omg.CORBA.portable.Streamable {

    public LeaseDeniedException value = null;

    public LeaseDeniedExceptionHolder() {
    }

    public LeaseDeniedExceptionHolder(LeaseDeniedException initialValue) {
        value = initialValue;
    }

    public void
    _read(org.omg.CORBA.portable.InputStream i) {
    value = LeaseDeniedExceptionHelper.read(i);
    }

    public void
    _write(org.omg.CORBA.portable.OutputStream o) {
    LeaseDeniedExceptionHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode
    _type() {
        return LeaseDeniedExceptionHelper.type();
    }
}
