/*
 * Counter64 value type that keeps its number in a BigInteger: the long constructor lays the value
 * out as eight big-endian bytes and reads them back as a non-negative BigInteger, while the stream
 * constructor fills it through asnParseCounter64. It reports type code 70 and a fixed length of 8,
 * and duplicate and clone each build a new instance through the copy constructor.
 */
package com.cisco.nm.lib.snmp.lib;

import java.math.BigInteger;

public final class SnmpCounter64 extends SnmpValue {
    public static final Class _Class = classForName("com.cisco.nm.lib.snmp.lib.SnmpCounter64");
    public final String getTypeName() { return "Counter64"; }
    public final int    getType()     { return 70; }

    //
    // public interface
    //
    public SnmpCounter64(long val) {
	// Treats the long as unsigned: -1 fills all eight bytes with 0xFF, and signum 1 turns them
	// into 18446744073709551615 rather than -1.
	final byte[] byteval = new byte[8];
	// big-endian: least significant byte goes last
	for (int i=7; i>=0; i--) {
	    byteval[i] = (byte) val;
	    val >>>= 8;
	}
	_bint = new BigInteger(1, byteval);
    }

    public SnmpCounter64(BigInteger bint) { _bint = bint; }
    public SnmpCounter64(SnmpCounter64 cnt64) { _bint = new BigInteger(cnt64._bint.toString()); }
    public SnmpCounter64(String strval) throws NumberFormatException { _bint = new BigInteger(strval); }

    public SnmpCounter64(SnmpInputStream istream) throws SnmpException {
	decode(istream);
    }

    public final void decode(SnmpInputStream istream) throws SnmpException {
	_bint = istream.asnParseCounter64();
    }

    public java.math.BigInteger bigInt()     { return _bint;                           }
    public final int	        getLength()  { return 8;                              }
    /**
     * BigInteger.intValue and longValue keep only the low 32 or 64 bits, so counts above the
     * signed range come back negative.
     */
    public final int		getIntValue(){ return _bint.intValue();                }
    public final long	        getLongValue(){return _bint.longValue();              }
    public final void           encode(SnmpOutputStream ostream) throws SnmpException {
	throw new SnmpException("Encoding for SnmpCounter64 not supported");
    }
    public final SnmpValue duplicate() { return (SnmpValue) this.clone(); }

    public final Object clone() { return new SnmpCounter64(this); }
    public final String toString() {
	return _bint.toString();
    }

    static Class classForName(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }

    BigInteger _bint;
}
