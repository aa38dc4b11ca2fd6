package com.cisco.nm.cvw.devapi;

import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.lib.snmp.lib.SnmpVar;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;

/**
 * Stand-in for the device-view host program: the answer to a devapi.Snmp request: the agent's
 * error status, and the varbinds of a get, get-next or set (scalar(i)) or the columns of a walk
 * (column(i)). The accessors without an index read the first.
 */
public class SnmpResult {

    final int _errStatus;
    final SnmpVarbindList _varbinds;
    final int[] _baseLengths;
    final SnmpColumn[] _columns;

    SnmpResult(int errStatus, SnmpVarbindList varbinds, int[] baseLengths, SnmpColumn[] columns) {
        _errStatus = errStatus;
        _varbinds = varbinds == null ? new SnmpVarbindList() : varbinds;
        _baseLengths = baseLengths;
        _columns = columns == null ? new SnmpColumn[0] : columns;
    }

    public int errStatus() {
        return _errStatus;
    }

    public SnmpVarbindList varbindList() {
        return _varbinds;
    }

    /** The answer for the i-th varbind of the request. */
    public SnmpResult scalar(int i) throws SnmpException {
        SnmpVarbindList one = new SnmpVarbindList();
        one.addVariable(var(i));
        return new SnmpResult(_errStatus, one, new int[] {_baseLengths[i]}, null);
    }

    public SnmpColumn column(int i) {
        return _columns[i];
    }

    public SnmpColumn rows() {
        return _columns[0];
    }

    public int numOfCol() {
        return _columns.length;
    }

    public int colSize(int i) {
        return _columns[i].size();
    }

    public int colSize() {
        return colSize(0);
    }

    private SnmpVar var(int i) throws SnmpException {
        if (_errStatus != 0 || i >= _varbinds.size())
            throw new SnmpException("no value: error status " + _errStatus);
        SnmpVar v = _varbinds.getSnmpVarAt(i);
        if (_varbinds.hasVbExceptionAt(i))
            throw new SnmpException("no value for " + v.getOid() + ": " + v.getSnmpValue());
        return v;
    }

    public SnmpOid oid() throws SnmpException {
        return (SnmpOid) var(0).getOid().clone();
    }

    public int[] intIndex() throws SnmpException {
        return SnmpColumn.index(var(0), _baseLengths[0]);
    }

    public String stringIndex() throws SnmpException {
        return SnmpColumn.stringIndex(var(0), _baseLengths[0]);
    }

    public int intVal() throws SnmpException {
        return var(0).getIntegerValue();
    }

    public long longVal() throws SnmpException {
        return var(0).getLongValue();
    }

    public String stringVal() throws SnmpException {
        return var(0).getStringValue();
    }

    public byte[] octetVal() throws SnmpException {
        return var(0).getSnmpValue().getOctetValue();
    }

    public SnmpOid oidVal() throws SnmpException {
        return var(0).getSnmpOid();
    }
}
