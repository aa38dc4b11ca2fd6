/*
 * Holds one ShadowValue, which package code supplies through setValue, and forwards each typed
 * accessor to it. This lets walk logic read the current entry while deciding whether to stop.
 * stop() is the hook subclasses override to end a walk. Calling any accessor before a value is set
 * throws NullPointerException.
 */
package com.cisco.nm.xms.xdi.transport.shadob;

import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.xms.xdi.interfaces.SnmpWalkStopperIf;

import java.util.Date;

public class SnmpWalkStopper implements SnmpWalkStopperIf {

    public SnmpWalkStopper () {}

    public SnmpOid oid() throws ShadobException {
        return _value.oid();
    }

    public int []intIndex () throws ShadobException {
        return _value.intIndex();
    }
    
    public String stringIndex () throws ShadobException {
        return _value.stringIndex();
    }

    public char[] asciiIndex() throws ShadobException {
        return _value.asciiIndex();
    }

    /**
     * Returns the raw object unchanged; the typed accessors around it apply their own conversion.
     */
    public Object value () throws ShadobException {
        return _value.value();
    }

    public SnmpOid oidVal () throws ShadobException {
        return _value.oidVal();
    }
    
    public int intVal () throws ShadobException {
        return _value.intVal();
    }

    public long longVal () throws ShadobException {
        return _value.longVal();
    }
    
    public String stringVal () throws ShadobException {
        return _value.stringVal();
    }

    public byte[] octetVal () throws ShadobException {
        return _value.octetVal();
    }

    public String timeTicksRelative()  throws ShadobException {
        return _value.timeTicksRelative();
    }

    public Date timeStampSinceEvent () throws ShadobException {
        return _value.timeStampSinceEvent();
    }

    public String timeStampSinceEventInStr () throws ShadobException {
        return _value.timeStampSinceEventInStr();
    }

    public Date timeStampSinceBoot () throws ShadobException {
        return _value.timeStampSinceBoot();
    }

    public String timeStampSinceBootInStr () throws ShadobException {
        return _value.timeStampSinceBootInStr();
    }

    /**
     * Decides whether the walk stops; the default never stops
     */

    protected boolean stop () throws Exception {
        return false;
    }

    /**
     * Must be called before any accessor runs. Replacing the value changes what every later
     * accessor call and stop() check sees.
     */
    void setValue (ShadowValue v) {
        _value = v;
    }

    ShadowValue         _value;
}
