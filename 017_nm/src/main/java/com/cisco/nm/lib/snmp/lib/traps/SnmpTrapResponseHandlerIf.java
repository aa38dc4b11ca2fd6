/*
 * Callback that the socket's read loop passes each decoded trap event to.
 */
package com.cisco.nm.lib.snmp.lib.traps;

public interface SnmpTrapResponseHandlerIf
{
    public void processTrapEvent(SnmpTrapEvent trapEvent);
}
