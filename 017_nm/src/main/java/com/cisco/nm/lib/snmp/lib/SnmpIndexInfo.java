package com.cisco.nm.lib.snmp.lib;

/**
 * This class specifies the type and length of a single index
 * in an SnmpIndexList.
 */

public final class SnmpIndexInfo {
    /**
     * @exclude
     */
    public final static Class _Class = loadClass("com.cisco.nm.lib.snmp.lib.SnmpIndexInfo");

    /**
     * This defines the special constant VARIABLE which indicates
     * variable length index.
     */
    public static int VARIABLE = -2;

    /**
     * The type of the index should be defined in SnmpDataTypeEnum
     */
    private int _type;

    /**
     * This defines the length of the index in case of OCTET type.
     * This length can be VARIABLE in case of variable length index.
     * FIXED length represents FIXED length index.
     */
    private int _length = VARIABLE;

    /**
     * Creates a SnmpIndexInfo object.
     *
     * @param       t       The type of index
     */
    public SnmpIndexInfo(int t) {
        _type = t;
    }

    /**
     * Creates a SnmpIndexInfo object.
     *
     * @param       t       The type of index
     * @param       l       The length of index
     */
    public SnmpIndexInfo(int t, int l) {
        _type = t;
        _length = l;
    }

    /**
     * Returns the indicator for fixed length index.
     *
     * @return  boolean Indicator for fixed length index.
     */
    public boolean hasFixedLength() {
        return (_length != VARIABLE);
    }

    /**
     * Returns the indicator for variable length index.
     *
     * @return  boolean Indicator for variable length index.
     */
    public boolean hasVariableLength() {
        return (_length == VARIABLE);
    }

    /**
     * Returns the index type
     *
     * @return  The index type
     */
    public int getType() {
        return _type;
    }

    /**
     * Gets the length of the index value.
     *
     * @return  The length od the Index type
     */
    public int getLength() {
        return _length;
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
