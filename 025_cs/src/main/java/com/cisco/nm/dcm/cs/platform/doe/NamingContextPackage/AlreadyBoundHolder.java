/*
 * Wraps one AlreadyBound value in a mutable Streamable box for CORBA out and inout parameters.
 * _read, _write and _type each hand off to AlreadyBoundHelper.
 */
package com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class AlreadyBoundHolder implements Streamable {
	public AlreadyBound value = null;

	public AlreadyBoundHolder() {
	}

	public AlreadyBoundHolder(AlreadyBound initialValue) {
		value = initialValue;
	}

	/**
	 * Replaces value with a newly unmarshalled object.
	 */
	public void _read(InputStream i) {
		value = AlreadyBoundHelper.read(i);
	}

	public void _write(OutputStream o) {
		AlreadyBoundHelper.write(o, value);
	}

	public TypeCode _type() {
		return AlreadyBoundHelper.type();
	}
}
