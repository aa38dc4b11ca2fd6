/*
 * Streamable holder for an XDOE reference used as an out or inout argument; stream work and the
 * type code come from XDOEHelper.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class XDOEHolder implements Streamable {
    public XDOE value = null;

    public XDOEHolder() {
    }

    public XDOEHolder(XDOE initialValue) {
        value = initialValue;
    }

    public void _read(InputStream i) {
        // Overwrites value with the reference decoded from the stream.
        value = XDOEHelper.read(i);
    }

    public void _write(OutputStream o) {
        XDOEHelper.write(o, value);
    }

    public TypeCode _type() {
        return XDOEHelper.type();
    }

}
