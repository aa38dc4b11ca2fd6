package com.cisco.nm.lib.snmp.lib;

/**
 *  Class SnmpUnsignedValue
 */

public abstract class SnmpUnsignedValue extends SnmpValue
{
    /**
     * Held as a long so that values up to 2^32-1 fit. No constructor rejects negatives or larger
     * values.
     */
    protected long cval;
    
    /**
    Constructs a dummy object for SnmpUnsignedValue class
    @param long value
    */
    protected SnmpUnsignedValue(long v) { cval = v; }
    
    protected SnmpUnsignedValue(SnmpUnsignedValue v) { cval = v.cval; }

/**
  Constructs a dummy object for SnmpUnsignedValue class
  @param Number object
 */
    protected SnmpUnsignedValue(Number v) { cval = v.longValue(); }

/**
  Constructs a dummy object for SnmpUnsignedValue class
  @param String object
 */
    protected SnmpUnsignedValue(String str) throws SnmpValueException {
	try {
	    // Accepts base 10 only, with an optional sign. Any parse failure is handed to illegalCall.
	    cval = Long.parseLong(str);
	} catch (Exception e) {
	    illegalCall("Invalid value format specified.");
	}
    }
    
    protected SnmpUnsignedValue() { }

/**
  For internal use. Decodes a unsigned value
  @param SnmpInputStream object

  @exception  SnmpException Thrown on illegal arguments passed.

 */
    public final void decode(SnmpInputStream istream) throws SnmpException
    {
	// Overwrites any value set earlier.
	cval = istream.asnParseUnsignedInteger();
    }

/**
   For internal use. encode a unsigned value
   @param SnmpOutputStream object

   @exception  SnmpException Thrown on illegal arguments passed.
 */
    public final void encode(SnmpOutputStream ostream) throws SnmpException
    {
	// Only the low 32 bits are passed on, so 4294967295 becomes the int -1.
	ostream.asnBuildUnsignedInteger((byte) getType(), (int) cval);
    }

/**
   Returns the integer value of the SnmpValue the object of this class represents.
   Use it only if you know the toString returns a base 10 notation of the number.
 */

    public final int getIntValue() { return (int) cval; }

/**
   Returns the long value of the SnmpValue the object of this class represents.
   Use it only if you know the toString returns a base 10 notation of the number.
 */
    public final long getLongValue() { return cval; }

/**
   Returns the length, in bytes, of the SnmpValue the object of this class represents.
  */
    public final int getLength() { return 4; }

/**
   Returns the hex  string representation of the SnmpValue this object of this class represets.
 */
    public final String toHexString() { return Long.toString(cval, 16); }

/**
   Returns the string representation of the SnmpValue the object of this class represents.
 */
    public String toString() { return Long.toString(cval); }
}
