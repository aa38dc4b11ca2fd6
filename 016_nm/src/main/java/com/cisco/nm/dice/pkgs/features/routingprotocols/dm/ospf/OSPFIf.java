/*
 * Holds the state of one OSPF interface, named when it is built, together with its neighbors.
 * populate copies the parsed values of a ShowIPOSPFIf result onto the fields and leaves the name
 * untouched. addNeighbor files each Neighbor under its interface IP, so a second neighbor with the
 * same IP replaces the first.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf;

import com.cisco.nm.util.IPAddress;

import java.io.Serializable;
import java.util.Hashtable;

public class OSPFIf implements Serializable {
	String _ifName;
	int _ifType;
	IPAddress _ipAddr;
	String _operStatus;
	String _adminStatus;
	String _routerID;
	int _cost;
	String _networkType;
	int _priority;
	IPAddress _drIP;
	IPAddress _bdrIP;
	int _authType;
	int _helloInterval;
	int _pollInterval;
	int _retransmitInterval;
	int _deadInterval;
	String _areaid;
	int _processid;
	String _state;
	/**
	 * Maps interface IP to Neighbor; Hashtable rejects null keys, so a neighbor whose interface IP
	 * is null makes addNeighbor throw.
	 */
	Hashtable _neighbors;
	
	public OSPFIf(String ifName) {
		_ifName = ifName;
		_neighbors = new Hashtable();
		
	}
	


	public void populate(ShowIPOSPFIf data){
		_ipAddr = data.getIfIP();
		_adminStatus = data.getAdminStatus();
		_operStatus = data.getOperStatus();
		_drIP = data.getDRIP();
		_bdrIP = data.getBDRIP();
		_helloInterval = data.getHelloInterval();
		_deadInterval = data.getDeadInterval();
		_retransmitInterval = data.getRetransmitInterval();
		_priority = data.getPriority();
		_areaid = data.getAreaID();
		_processid = data.getProcessID();
		_state = data.getState();
		_cost = data.getCost();
		_networkType = data.getNetworkType();
	}
	
	public void addNeighbor(Neighbor neighbor){
		_neighbors.put(neighbor.getIfIP(), neighbor);
	}
	
	public String getIfName(){
		return _ifName;
	}
}
