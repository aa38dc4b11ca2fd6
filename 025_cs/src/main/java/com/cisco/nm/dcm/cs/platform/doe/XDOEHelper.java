/*
 * Converts XDOE references to and from CORBA streams, Any values and plain object references. read
 * decodes a reference as an _XDOEStub and passes it through narrow, while insert and extract go
 * through write and read.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public abstract class XDOEHelper {
    private static String _id = "IDL:com/cisco/nm/dcm/cs/platform/doe/XDOE:1.0";

    public static void insert(Any a, XDOE that) {
        OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        // The reference is marshalled into the Any's own output stream and then read back as its
        // value under the XDOE type code.
        a.read_value(out.create_input_stream(), type());
    }

    public static XDOE extract(Any a) {
        return read(a.create_input_stream());
    }

    private static TypeCode __typeCode = null;

    synchronized public static TypeCode type() {
        if (__typeCode == null) {
            // Built once from the singleton ORB and cached; the method lock stops two callers
            // racing on the cache.
            __typeCode = ORB.init().create_interface_tc(id(), "XDOE");
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static XDOE read(InputStream istream) {
        return narrow(istream.read_Object(_XDOEStub.class));
    }

    public static void write(OutputStream ostream, XDOE value) {
        ostream.write_Object(value);
    }

    public static XDOE narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof XDOE)
            return (XDOE)obj;
        else if (!obj._is_a(id()))
            throw new BAD_PARAM();
        else {
            Delegate delegate = ((ObjectImpl)obj)._get_delegate();
            _XDOEStub stub = new _XDOEStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    public static XDOE unchecked_narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof XDOE)
            return (XDOE)obj;
        else {
            Delegate delegate = ((ObjectImpl)obj)._get_delegate();
            _XDOEStub stub = new _XDOEStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

}
