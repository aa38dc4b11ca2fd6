/*
 * Event naming the peer a session problem concerns and its kind, both fixed at construction.
 */
package com.cisco.nfc.bgp.event;

import java.net.InetAddress;
import java.util.EventObject;

public class BGPSessionEvent extends EventObject {

	public static final int LOST_CONNECTION = 0;
	public static final int HOLDTIME_EXPIRED = 1;
	
	private InetAddress peer;
	/**
	 * The constructor stores any int here without checking it, not only the two constants above.
	 */
	private int type;
	
	public BGPSessionEvent(Object source, InetAddress peer, int type) {
		super(source);
		this.peer = peer;
		this.type = type;
	}

	public InetAddress getPeer() {
		return peer;
	}

	public int getType() {
		return type;
	}
}
