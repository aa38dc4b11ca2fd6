/*
 * Wraps a String array as a CORBA Streamable, and nameComponentHelper reads it from, writes it to,
 * and describes it for the ORB stream.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class nameComponentHolder implements Streamable {
	public String[] value = null;

	public nameComponentHolder() {
	}

	public nameComponentHolder(String[] initialValue) {
		value = initialValue;
	}

	/**
	 * Replaces the whole array reference with the one decoded.
	 */
	public void _read(InputStream i) {
		value = nameComponentHelper.read(i);
	}

	public void _write(OutputStream o) {
		nameComponentHelper.write(o, value);
	}

	public TypeCode _type() {
		return nameComponentHelper.type();
	}
}
