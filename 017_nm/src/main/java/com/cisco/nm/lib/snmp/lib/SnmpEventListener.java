package com.cisco.nm.lib.snmp.lib;

/**
 * Objects that implement SnmpEventListener can receive SnmpEvents from the SnmpEventDispatcher.
 *
 */
public interface SnmpEventListener {
	/**
	 * Called from the scheduler thread, one event at a time per dispatcher.
	 */
	void handleSnmpEvent(SnmpEvent event);
}
