/*
 * Event carrying the TelnetSession created for a new connection, with the object that raised it as
 * source.
 */
package com.cisco.nm.dcm.cs.platform.net.telnetserver;

import java.util.EventObject;

 public class SessionArrivalEvent extends EventObject {
	 private TelnetSession session;
	 public SessionArrivalEvent(Object source, TelnetSession newSession) {
		 super(source);
		 session = newSession;
	 }
	 public TelnetSession getSession() { return(session); }
 }
