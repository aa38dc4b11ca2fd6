/*
 * Counter32 value type: every constructor hands its argument to the SnmpUnsignedValue base, except
 * the stream constructor, which fills the value by calling decode on the input stream; getType and
 * getTypeName report type code 65 and the name "Counter32".
 */
package com.cisco.nm.lib.snmp.lib;

public final class SnmpCounter32 extends SnmpUnsignedValue {
    public static final Class _Class = classForName("com.cisco.nm.lib.snmp.lib.SnmpCounter32");
    final static int _type = 65;
    static final String _name = "Counter32";
    
    //
    // public interface
    //
    public SnmpCounter32(long val) { super(val); }
    public SnmpCounter32(SnmpCounter32 cnt32) { super(cnt32); }
    public SnmpCounter32(java.lang.Number number) { super(number); }
    public SnmpCounter32(String value) throws SnmpValueException {
	super(value);
    }
    
    public SnmpCounter32(SnmpInputStream istream) throws SnmpException {
	decode(istream);
    }
    
    public final String getTypeName() { return _name; }
    public final int    getType()     { return _type; }

    static Class classForName(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
}
