package com.cisco.nm.cvw.devapi;

import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.lib.snmp.lib.SnmpValueException;
import com.cisco.nm.lib.snmp.lib.SnmpVar;

/**
 * Stand-in for the device-view host program: the rows of one walked column; a row's index is the
 * part of its OID after the column's.
 */
public class SnmpColumn {

    final SnmpVar[] _rows;
    final int _baseLength;

    SnmpColumn(SnmpVar[] rows, int baseLength) {
        _rows = rows;
        _baseLength = baseLength;
    }

    public int size() {
        return _rows.length;
    }

    public SnmpOid[] oid() {
        SnmpOid[] r = new SnmpOid[_rows.length];
        for (int i = 0; i < r.length; i++)
            r[i] = (SnmpOid) _rows[i].getOid().clone();
        return r;
    }

    public int[][] intIndex() throws SnmpException {
        int[][] r = new int[_rows.length][];
        for (int i = 0; i < r.length; i++)
            r[i] = index(_rows[i], _baseLength);
        return r;
    }

    public String[] stringIndex() throws SnmpException {
        String[] r = new String[_rows.length];
        for (int i = 0; i < r.length; i++)
            r[i] = stringIndex(_rows[i], _baseLength);
        return r;
    }

    public int[] intVal() throws SnmpException {
        int[] r = new int[_rows.length];
        for (int i = 0; i < r.length; i++)
            r[i] = _rows[i].getIntegerValue();
        return r;
    }

    public long[] longVal() throws SnmpException {
        long[] r = new long[_rows.length];
        for (int i = 0; i < r.length; i++)
            r[i] = _rows[i].getLongValue();
        return r;
    }

    public String[] stringVal() throws SnmpException {
        String[] r = new String[_rows.length];
        for (int i = 0; i < r.length; i++)
            r[i] = _rows[i].getStringValue();
        return r;
    }

    public byte[][] octetVal() throws SnmpException {
        byte[][] r = new byte[_rows.length][];
        for (int i = 0; i < r.length; i++)
            r[i] = _rows[i].getSnmpValue().getOctetValue();
        return r;
    }

    public SnmpOid[] oidVal() throws SnmpException {
        SnmpOid[] r = new SnmpOid[_rows.length];
        for (int i = 0; i < r.length; i++)
            r[i] = _rows[i].getSnmpOid();
        return r;
    }

    static int[] index(SnmpVar v, int baseLength) throws SnmpValueException {
        SnmpOid oid = v.getOid();
        return oid.getLength() <= baseLength ? new int[0] : oid.getOidDots(baseLength, oid.getLength());
    }

    static String stringIndex(SnmpVar v, int baseLength) throws SnmpValueException {
        int[] index = index(v, baseLength);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < index.length; i++)
            sb.append('.').append(index[i]);
        return sb.toString();
    }
}
