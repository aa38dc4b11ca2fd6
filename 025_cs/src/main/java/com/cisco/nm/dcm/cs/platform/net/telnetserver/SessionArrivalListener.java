/*
 * Notified with a SessionArrivalEvent for each new telnet session.
 */
package com.cisco.nm.dcm.cs.platform.net.telnetserver;

import java.util.EventListener;

public interface SessionArrivalListener extends EventListener {
	public void onSessionArrived(SessionArrivalEvent e);
}
