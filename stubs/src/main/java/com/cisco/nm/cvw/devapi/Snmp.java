package com.cisco.nm.cvw.devapi;

import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.util.mibservice.OBJECT;
import com.cisco.nm.lib.snmp.futureapi.SnmpCommand;
import com.cisco.nm.lib.snmp.futureapi.SnmpListFuture;
import com.cisco.nm.lib.snmp.futureapi.SnmpReqTimeoutException;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpInteger32;
import com.cisco.nm.lib.snmp.lib.SnmpOctet;
import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.lib.snmp.lib.SnmpParameters;
import com.cisco.nm.lib.snmp.lib.SnmpValue;
import com.cisco.nm.lib.snmp.lib.SnmpVar;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;

import java.util.Vector;

/**
 * Stand-in for the device-view host program: the SNMP requests of device packages, sent through
 * 017's lib.snmp to the device of a context. Names ("ifDescr.3") resolve in the context's MIBs;
 * numeric OIDs pass as they are. A walk reads each column to its end with get-next.
 */
public class Snmp {

    public static SnmpResult snmpGet(DeviceContext dc, String name) throws SnmpException {
        return snmpGet(dc, new String[] {name});
    }

    public static SnmpResult snmpGet(DeviceContext dc, String[] names) throws SnmpException {
        return request(-96, dc, names, null);
    }

    public static SnmpResult snmpGetNext(DeviceContext dc, String name) throws SnmpException {
        return snmpGetNext(dc, new String[] {name});
    }

    public static SnmpResult snmpGetNext(DeviceContext dc, String[] names) throws SnmpException {
        return request(-95, dc, names, null);
    }

    public static SnmpResult snmpSet(DeviceContext dc, String name, Object value) throws SnmpException {
        return snmpSet(dc, new String[] {name}, new Object[] {value});
    }

    public static SnmpResult snmpSet(DeviceContext dc, String[] names, Object[] values) throws SnmpException {
        return request(-93, dc, names, values);
    }

    public static SnmpResult snmpWalk(DeviceContext dc, String name) throws SnmpException {
        return snmpWalk(dc, new String[] {name});
    }

    public static SnmpResult snmpWalk(DeviceContext dc, String[] names) throws SnmpException {
        SnmpColumn[] columns = new SnmpColumn[names.length];
        for (int c = 0; c < names.length; c++) {
            SnmpOid base = resolve(dc, names[c]);
            Vector rows = new Vector();
            SnmpOid at = base;
            for (;;) {
                SnmpResult next = request(-95, dc, new String[] {at.toString()}, null);
                if (next._errStatus != 0 || next._varbinds.hasVbExceptionAt(0))
                    break;
                SnmpVar v = next._varbinds.getSnmpVarAt(0);
                if (v.getOid().findMaxMatchSize(base) < base.getLength())
                    break;
                rows.addElement(v);
                at = v.getOid();
            }
            columns[c] = new SnmpColumn((SnmpVar[]) rows.toArray(new SnmpVar[0]), base.getLength());
        }
        return new SnmpResult(0, null, null, columns);
    }

    /** Continues a get-next from the varbinds of the answer before. */
    public static SnmpResult snmpGetNext(DeviceContext dc, SnmpVarbindList from) throws SnmpException {
        SnmpOid[] oids = new SnmpOid[from.size()];
        for (int i = 0; i < oids.length; i++)
            oids[i] = from.getSnmpVarAt(i).getOid();
        return request(-95, dc, oids, null);
    }

    private static SnmpResult request(int command, DeviceContext dc, String[] names, Object[] values)
            throws SnmpException {
        SnmpOid[] oids = new SnmpOid[names.length];
        for (int i = 0; i < names.length; i++)
            oids[i] = resolve(dc, names[i]);
        return request(command, dc, oids, values);
    }

    /** Sends one get (-96), get-next (-95) or set (-93) and waits for the answer. */
    private static SnmpResult request(int command, DeviceContext dc, SnmpOid[] oids, Object[] values)
            throws SnmpException {
        SnmpVarbindList vbl = new SnmpVarbindList();
        for (int i = 0; i < oids.length; i++) {
            SnmpVar v = new SnmpVar(oids[i]);
            if (values != null)
                v.setValue(value(values[i]));
            vbl.addVariable(v);
        }
        SnmpParameters param = dc.session().session().getSnmpParam();
        SnmpListFuture f = new SnmpListFuture();
        new SnmpCommand(command, f, dc.ipAddress(), vbl, param).send();
        f.waitForCompletion();
        if (f.errorStatus() == 161)
            throw new SnmpReqTimeoutException("no answer from " + dc.ipAddress());
        SnmpVarbindList answer = f.errorStatus() == 0 ? (SnmpVarbindList) f.value() : null;
        int[] baseLengths = new int[oids.length];
        for (int i = 0; i < oids.length; i++)
            baseLengths[i] = baseLength(dc, answer == null ? oids[i] : answer.getSnmpVarAt(i).getOid());
        return new SnmpResult(f.errorStatus(), answer, baseLengths, null);
    }

    static SnmpOid resolve(DeviceContext dc, String name) throws SnmpException {
        return dc.mibInfo().name2oid(name);
    }

    /** The length of the OID of the MIB object oid is an instance of; all of it where none is known. */
    private static int baseLength(DeviceContext dc, SnmpOid oid) throws SnmpException {
        OBJECT o = dc.mibInfo().oid2object(oid);
        return o == null ? oid.getLength() : o.oid().getLength();
    }

    private static SnmpValue value(Object o) throws SnmpException {
        if (o instanceof SnmpValue)
            return (SnmpValue) o;
        if (o instanceof Number)
            return new SnmpInteger32(((Number) o).longValue());
        if (o instanceof byte[])
            return new SnmpOctet((byte[]) o);
        return new SnmpOctet(String.valueOf(o));
    }
}
