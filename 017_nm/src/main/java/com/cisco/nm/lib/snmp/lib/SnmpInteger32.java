package com.cisco.nm.lib.snmp.lib;

/**
 * This class represents a Integer32 value.
 */

public final class SnmpInteger32 extends SnmpValue {

    /**
     * @exclude
     */
    public final static Class _Class = loadClass("com.cisco.nm.lib.snmp.lib.SnmpInteger32");

    /**
     * The variable to hold the value of the SnmpInteger32
     */

    int cval;

    /**
     * The SnmpDataType enum corresponding to the value.
     */

    public final static int type = 2;

    /**
     * String representation of the value in SMI.
     */

    final static String name = "Integer32";

    /**
     * Creates a SnmpInteger32 with the specified value.
     *
     * @param     b       Initial value of the SnmpInteger32
     */

    public SnmpInteger32(long b) {
        cval = (int)b;
    }

        /**
         * @exclude
         * @param CS
         */

        public SnmpInteger32(SnmpInteger32 CS) {
                cval = CS.cval;
        }

    /**
     * Creates a SnmpInteger32 from a Number value.
     *
     * @param     val       The value of the SnmpInteger32
     */

    public SnmpInteger32(Number val) {
        cval = val.intValue();
    }

    /**
     * Creates a SnmpInteger32 from a String holding an integer.
     *
     * @param     value       The value of the SnmpInteger32
     */

    public SnmpInteger32(String value) throws SnmpValueException {
         try {
                cval = Integer.parseInt(value);
         } catch(Exception ev) {
                illegalCall("Invalid value format specified.");
         }
    }

    /**
     * @exclude
     */
    public SnmpInteger32(SnmpInputStream os) throws SnmpException {
        decode(os);
    }

    /**
     * Decodes the SnmpInteger32 from an incoming request.
     *
     * @param   is   The SnmpInputStream to use for decoding
     *
     * @exception   SnmpException
     */

    final public void decode(SnmpInputStream is) throws SnmpException {
        cval = is.asnParseInteger();
    }

    /**
     * Returns the type of this object in SMIv2 syntax.
     *
     * @return    A String object representing the type.
     */

    final public String getTypeName() {
        return name;
    }

    /**
     * Returns the SnmpDataType of the value.
     *
     * @return    The SnmpDataType of the value.
     */

    final public int getType() {
        return type;
    }

    /**
     * Returns the length of the object in bytes
     *
     * @return    The length of the value in bytes. For an Integer32, this
     *            will be 4 bytes.
     */

    final public int getLength() {
	return 4;
    }

    /**
     * Gets the integer value from the object.
     *
     * @return    The integer value of the object
     */

    final public int getIntValue() {
        return cval;
    }

    /**
     * Gets the long value from the object.
     *
     * @return    The long value of the object
     */

    final public long getLongValue() {
        return (long)cval;
    }

    /**
     * @exclude
     */

    final public void encode(SnmpOutputStream os) throws SnmpException {
        os.asnBuildInteger(cval);
    }

    /**
     * Creates a copy of this SnmpInteger32 object.
     *
     * @return    A copy of this object.
     */

    final synchronized public SnmpValue duplicate() {
        return (SnmpValue) clone();
    }

    /**
     * Creates a unique clone of this value.
     *
     * @return    A clone of the value. This is unique and can be changed
     *            without affecting this value.
     */

    final synchronized public Object clone() {
        return new SnmpInteger32(this);
    }

    /**
     * Gets the integer value of the object as a long.
     *
     * @return    The int value returned as a long value.
     */

    final public long getUInteger32() {
        return (long)cval;
    }

    /**
     * Gets the string representation of the value.
     *
     * @return    A decimal representation of the value
     */

    final public String toString() {
        return Integer.toString(cval);
    }

    /**
     * Gets the hexadecimal string representation of the value.
     */

    final public String toHexString() {
        return Integer.toString(cval,16);
    }

    /**
     * @exclude
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
