/*
 * Holds the data of one OSPF neighbor; only its interface IP is exposed, and OSPFIf uses it as the
 * neighbor's key.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf;

import com.cisco.nm.util.IPAddress;

import java.io.Serializable;

public class Neighbor implements Serializable {
	IPAddress _ifIP;
	int _priority;
	String _ifName;
	String _areaid;
	String _processid;
	IPAddress _routerID;
	String _state;
	String _deadTimer;

	
	public IPAddress getIfIP() {
		return _ifIP;
	}
	
}
