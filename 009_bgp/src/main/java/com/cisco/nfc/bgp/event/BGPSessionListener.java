/*
 * Callback contract that takes one BGPSessionEvent per call, for code that reacts to session
 * failures.
 */
package com.cisco.nfc.bgp.event;

public interface BGPSessionListener {
	public void processEvent(BGPSessionEvent event);
}
