/*
 * Marshals Subscription records for CORBA. write emits the nine fields in a fixed order, read
 * consumes them in the same order, and type builds a matching struct TypeCode once and caches it.
 * insert and extract move a record into and out of an Any through these methods. All three orders
 * must agree, with blease handled by LeaseHelper.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class SubscriptionHelper
{
    public static void insert (final Any any, final Subscription that)
    {
        OutputStream out = any.create_output_stream ();
        any.type (type ());
        write (out, that);
        // Writing to a scratch stream and reading it back under the type stores the Any's value in
        // marshalled form.
        any.read_value (out.create_input_stream (), type ());
    }

    public static Subscription extract (final Any any)
    {
        return read (any.create_input_stream ());
    }

    private static TypeCode __typeCode = null;
    private static boolean __active = false;
    public synchronized static org.omg.CORBA.TypeCode type ()
    {
        // The cache is checked once without the inner lock and again inside it, so the TypeCode is
        // built only once.
        if (__typeCode == null)
        {
            synchronized (TypeCode.class)
            {
                if (__typeCode == null)
                {
                    // __active is set while the members are being built. If that work calls back
                    // into type(), a recursive TypeCode referring to _id is returned instead of
                    // recursing without end.
                    if (__active)
                    {
                      return ORB.init().create_recursive_tc(_id);
                    }
                    __active = true;
					StructMember []_members = new StructMember[9];
					TypeCode type = null;
					// Bound 0 makes each string an unbounded IDL string; magic and tstamp use
					// longlong so they can carry Java longs.
					type = ORB.init().create_string_tc(0);
					_members[0] = new StructMember("id", type, null);
					type = ORB.init().create_string_tc(0);
					_members[1] = new StructMember("type", type, null);
					type = ORB.init().create_string_tc(0);
					_members[2] = new StructMember("cbKey", type, null);
					type = ORB.init().create_string_tc(0);
					_members[3] = new StructMember("sid", type, null);
					type = ORB.init().get_primitive_tc(TCKind.tk_longlong);
					_members[4] = new StructMember("magic", type, null);
					type = ORB.init().get_primitive_tc(TCKind.tk_longlong);
					_members[5] = new StructMember("tstamp", type, null);
					type = ORB.init().create_string_tc(0);
					_members[6] = new StructMember("doe", type, null);
					type = ORB.init().create_string_tc(0);
					_members[7] = new StructMember("sdoe", type, null);
                    type = LeaseHelper.type();
					_members[8] = new StructMember("blease", type, null);
                    __typeCode = ORB.init().create_struct_tc (id (), "Subscription", _members);
                    __active = false;
                }
            }
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    private static String  _id = "IDL:com/cisco/nm/dcm/cs/platform/doe/Subscription/Subscription:1.0";

    public static Subscription read (final InputStream istream)
    {
        // Fields are read in exactly the order write emits them; reordering either side misaligns
        // every field that follows.
        Subscription value = new Subscription();
        value.id = istream.read_string();
        value.type = istream.read_string();
        value.cbKey = istream.read_string();
        value.sid = istream.read_string();
        value.magic = istream.read_longlong();
        value.tstamp = istream.read_longlong();
        value.doe = istream.read_string();
        value.sdoe = istream.read_string();
        value.blease = LeaseHelper.read(istream);
        return value;
    }

    public static void write (final OutputStream ostream, final Subscription value)
    {
        ostream.write_string (value.id);
        ostream.write_string (value.type);
        ostream.write_string (value.cbKey);
        ostream.write_string (value.sid);
        ostream.write_longlong (value.magic);
        ostream.write_longlong (value.tstamp);
        ostream.write_string (value.doe);
        ostream.write_string (value.sdoe);
        LeaseHelper.write(ostream, value.blease);
    }

}
