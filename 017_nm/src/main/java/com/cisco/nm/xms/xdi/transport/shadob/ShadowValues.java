/*
 * Gathers a fixed array of ShadowValue objects and reads them all through one accessor at a time,
 * returning an array in the same order as the source. Each bulk method runs one element conversion
 * over every entry, so result slot i always comes from source element i. If any element throws
 * ShadobException, the whole call fails and the results already built are thrown away. The element
 * count is captured once in the constructor, and every loop uses that count.
 */
package com.cisco.nm.xms.xdi.transport.shadob;

import com.cisco.nm.lib.snmp.lib.SnmpIpAddress;
import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.xms.xdi.types.Bits;

import java.math.BigInteger;

public class ShadowValues {
    
    /**
     * Keeps a reference to the caller's array rather than a copy. Later changes to that array's
     * elements show up in the results. A null array throws NullPointerException here, when its
     * length is read.
     */
    public ShadowValues (ShadowValue[] dsv) {
        _shadowValues = dsv;
        _numOfValue = _shadowValues.length;
    }

    /**
     * Returns the element itself, not a converted value. An idx below 0 or not less than the count
     * throws ArrayIndexOutOfBoundsException.
     */
    public ShadowValue value (int idx) {
        return _shadowValues[idx];
    }

    /**
     * Calls value() on each element in order, so element types may differ. For example, two
     * elements give a two-slot Object array.
     */
    public Object[] value () throws ShadobException {
        Object[] val = new Object [_numOfValue];
        for (int i = 0; i < _numOfValue; i++)
            val[i] = _shadowValues[i].value();
        return val;
    }

    public int[][] intIndex () throws ShadobException {
        // Only the outer length is fixed here. Each row is whatever array its element returns, so
        // rows can differ in length.
        int[][] intIndex = new int [_numOfValue][];
        for (int i = 0; i < _numOfValue; i++)
            intIndex[i] = _shadowValues[i].intIndex();
        return intIndex;
    }

    public String[] stringIndex () throws ShadobException {
        String[] val = new String [_numOfValue];
        for (int i = 0; i < _numOfValue; i++)
            val[i] = _shadowValues[i].stringIndex();
        return val;
    }
    
    public char[][] asciiIndex() throws ShadobException {
        char[][] val = new char [_numOfValue][];
        for (int i = 0; i < _numOfValue; i++)
            val[i] = _shadowValues[i].asciiIndex();
        return val;
    }

    public SnmpOid[] oid () throws ShadobException {
        SnmpOid[] val = new SnmpOid [_numOfValue];
        for (int i = 0; i < _numOfValue; i++)
            val[i] = _shadowValues[i].oid();
        return val;
    }
    
    public SnmpOid[] oidVal () throws ShadobException {
        SnmpOid[] val = new SnmpOid [_numOfValue];
        for (int i = 0; i < _numOfValue; i++)
            val[i] = _shadowValues[i].oidVal();
        return val;
    }
    
    public int[] intVal () throws ShadobException {
        // Fills a primitive array. Zero elements give an empty array, not null.
        int[]                 val = new int [_numOfValue];

        for (int i = 0; i < _numOfValue; i++)
            val[i] = _shadowValues[i].intVal();
        
        return val;
    }

    public long[] longVal () throws ShadobException {
        long[]      val = new long [_numOfValue];

        for (int i = 0; i < _numOfValue; i++)
            val[i] = _shadowValues[i].longVal();
        
        return val;
    }
    
    public String[] stringVal () throws ShadobException {
        String[] val = new String [_numOfValue];
        for (int i = 0; i < _numOfValue; i++)
            val[i] = _shadowValues[i].stringVal();
        return val;
    }

    public byte[][] octetVal () throws ShadobException {
        byte[][] val = new byte [_numOfValue][];
        for (int i = 0; i < _numOfValue; i++)
            val[i] = _shadowValues[i].octetVal();
        return val;
    }

    public Bits[] bitVal () throws ShadobException {
        Bits[] val = new Bits [_numOfValue];
        for (int i = 0; i < _numOfValue; i++)
            val[i] = _shadowValues[i].bitVal();
        return val;
    }

    public BigInteger[] bigIntVal () throws ShadobException {
        BigInteger[] val = new BigInteger [_numOfValue];
        for (int i = 0; i < _numOfValue; i++)
            val[i] = _shadowValues[i].bigIntVal();
        return val;
    }

    public SnmpIpAddress[] ipAddressVal () throws ShadobException {
        SnmpIpAddress[] val = new SnmpIpAddress [_numOfValue];
        for (int i = 0; i < _numOfValue; i++)
            val[i] = _shadowValues[i].ipAddressVal();
        return val;
    }

    public String[] timeTicksRelative() throws ShadobException {
        String[] timeVal = new String [_numOfValue];
        for (int i = 0; i < _numOfValue; i++)
            timeVal[i] = _shadowValues[i].timeTicksRelative();
        return timeVal;
    }

    public String[] timeStampSinceEventInStr() throws ShadobException {
        String[] timeVal = new String [_numOfValue];
        for (int i = 0; i < _numOfValue; i++)
            timeVal[i] = _shadowValues[i].timeStampSinceEventInStr();
        return timeVal;
    }

    public String[] timeStampSinceBootInStr() throws ShadobException {
        String[] timeVal = new String [_numOfValue];
        for (int i = 0; i < _numOfValue; i++)
            timeVal[i] = _shadowValues[i].timeStampSinceBootInStr();
        return timeVal;
    }

    /**
     * Writes one line per element, each ending with a newline; for example, two elements give
     * "ShadowVals[0]=...\n" followed by "ShadowVals[1]=...\n". With no elements the result is the
     * empty string.
     */
    public String toString() {
        String      res = "";
        for (int i = 0; i < _numOfValue; i++) {
            res += "ShadowVals[" + i + "]=" + _shadowValues[i].toString() +
                "\n";
        }
    
        return res;
    }

    /**
     * These fields are package-visible. If the array field is reassigned without updating the
     * count, the loops read past or stop short of the new array.
     */
    ShadowValue[]           _shadowValues;
    int                     _numOfValue = 0;
}
