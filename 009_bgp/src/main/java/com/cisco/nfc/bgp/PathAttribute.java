/*
 * Decodes the common header of a BGP path attribute (flags, type code, and a one- or two-byte
 * length) and serves as the fallback for type codes with no dedicated subclass. Subclasses call
 * the buffer constructor, then read their own value and add its size to bytesRead, which callers
 * use to advance through an attributes section. Two static maps translate between the known type
 * codes and their names.
 */
package com.cisco.nfc.bgp;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PathAttribute {
    public static final byte ORIGIN = 1;
    public static final byte AS_PATH = 2;
    public static final byte NEXT_HOP = 3;
    public static final byte MED = 4;
    public static final byte LOCAL_PREF = 5;
    public static final byte ATOMIC_AGGREGATE = 6;
    public static final byte AGGREGATOR = 7;

    public static final byte COMMUNITY = 8;
    public static final byte ORIGINATOR_ID = 9;
    public static final byte CLUSTER_LIST = 10;


    /**
     * Keys are Integer type codes; getTypeDesc looks names up here.
     */
    protected static final Map knownTypeCodesToTypeNamesMap =
	new HashMap() {
	    {
		put(new Integer(ORIGIN), "ORIGIN");
		put(new Integer(AS_PATH), "AS_PATH");
		put(new Integer(NEXT_HOP), "NEXT_HOP");
		put(new Integer(MED), "MED");
		put(new Integer(LOCAL_PREF), "LOCAL_PREF");
		put(new Integer(ATOMIC_AGGREGATE), "ATOMIC_AGGREGATE");
		put(new Integer(AGGREGATOR), "AGGREGATOR");

		put(new Integer(COMMUNITY), "COMMUNITY");
		put(new Integer(ORIGINATOR_ID), "ORIGINATOR_ID");
		put(new Integer(CLUSTER_LIST), "CLUSTER_LIST");
	    }
	};

    public static Map knownTypeCodesToTypeNamesMap() { return knownTypeCodesToTypeNamesMap; }

    /**
     * Built by inverting the code-to-name map, so it must stay declared after that map: static
     * initializers run in textual order and the source map would otherwise still be null.
     */
    protected static final Map knownTypeNamesToTypeCodesMap =
	new HashMap() {{
	    for (Iterator i = knownTypeCodesToTypeNamesMap.entrySet().iterator(); i.hasNext(); ) {
		Map.Entry entry = (Map.Entry) i.next();
		put(entry.getValue(), entry.getKey());
	    }   
	}};

    public static Map knownTypeNamesToTypeCodesMap() { return knownTypeNamesToTypeCodesMap; }


    protected byte flags;
    protected int type;
    protected int length;
    protected byte[] value;
    protected int bytesRead = 0;

    public PathAttribute(ByteBuffer b) throws IOException {
	this.flags = b.get();
	// Masked so type codes above 127 stay positive.
	this.type = b.get() & 0xff;
	bytesRead = 2;

	// The extended-length flag selects an unsigned two-byte length; without it the length is one
	// unsigned byte.
	if (this.isExtendedLength()) {
	    length = b.getShort() & 0xffff;
	    bytesRead+=2;
	}
	else {
	    length = b.get() & 0xff;
	    bytesRead++;
	}

	// Only a plain PathAttribute copies its value bytes here; subclasses read the value themselves
	// right after this constructor returns.
	if (this.getClass().equals(PathAttribute.class)) {
	    value = new byte[length];
	    if (value.length > 0)
		b.get(value);
	}
    }

    PathAttribute () {}

    public int getType() {
	return this.type;
    }

    public String getTypeDesc() {
	Integer key = new Integer(type);
	Object val = knownTypeCodesToTypeNamesMap.get(key);
	String typeDesc = key.toString();
	if (val != null)
	    typeDesc = typeDesc + " (" + val + ")";
	return typeDesc;
    }

    public int getLength() {
	return this.length;
    }

    public boolean isOptional() {
	return ((this.flags & 0x80) > 0);
    }
    public boolean isTransitive() {
	return ((this.flags & (byte)0x40) > 0);
    }
    public boolean isPartial() {
	return ((this.flags & (byte)0x20) > 0);
    }
    public boolean isExtendedLength() {
	return ((this.flags & (byte)0x10) > 0);
    }

    int getBytesRead() { return bytesRead; }

    public String toString() {
	return new String(this.value);
    }
}
