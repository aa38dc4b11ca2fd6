/*
 * Base type for the events the dispatcher delivers. It only records the source object passed to
 * the second constructor; with the no-argument constructor, _src stays null.
 */
package com.cisco.nm.lib.snmp.lib;

public abstract class SnmpEvent {
	
    Object _src;
	public static final Class _Class = com.cisco.nm.lib.snmp.lib.SnmpEvent.class$("com.cisco.nm.lib.snmp.lib.SnmpEvent");
    static Class class$com$cisco$nm$lib$snmp$lib$SnmpEvent;

    protected SnmpEvent() {
    }
	
    protected SnmpEvent (Object src) {
	_src = src;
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
