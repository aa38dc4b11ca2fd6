/*
 * An SNMP Gauge32 value. Storage, parsing and decoding are all inherited from SnmpUnsignedValue;
 * this class only adds the fixed type code and name it reports. Constructors accept a long,
 * another gauge, a Number, a String (which can throw SnmpException) or an input stream, which is
 * decoded at once.
 */
package com.cisco.nm.lib.snmp.lib;

public final class SnmpGauge32 extends com.cisco.nm.lib.snmp.lib.SnmpUnsignedValue {
    
    static final int type = 66;
    static final String name = "Gauge32";
    public static final Class _Class = com.cisco.nm.lib.snmp.lib.SnmpGauge32.class$("com.cisco.nm.lib.snmp.lib.SnmpGauge32");
    static Class class$com$cisco$nm$lib$snmp$lib$SnmpGauge32;

    public SnmpGauge32(long value) {
        super(value);
    }

    public SnmpGauge32(com.cisco.nm.lib.snmp.lib.SnmpGauge32 value) {
        super(value);
    }

    public SnmpGauge32 (Number val) {
	super(val);
    }
    public SnmpGauge32 (String v) throws SnmpException {
        super(v);
    }
    public SnmpGauge32(com.cisco.nm.lib.snmp.lib.SnmpInputStream is) throws SnmpException {
        decode(is);
    }
    public final String getTypeName() {
        return name;
    }
    public final int getType() {
        return type;
    }

    static Class class$(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
