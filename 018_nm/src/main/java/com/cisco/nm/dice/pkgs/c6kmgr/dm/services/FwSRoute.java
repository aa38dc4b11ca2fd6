/*
 * Holds one firewall static route and writes it into a device configuration delta as a "route"
 * command. The constructor is the only place values are checked: it rejects blank fields, parses
 * the strings through ValidationUtils, requires the destination to equal its own beginning address
 * under the mask, and refuses the wildcard address as gateway. After that, the getters read the
 * fields, equals compares them, and the two generate methods copy them field by field into
 * CmdValues. The two generate methods differ only in the action they set.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class FwSRoute implements Serializable {
	
	/**
	 * Stored trimmed and lowercased by the constructor, so the same interface typed in different
	 * case compares and hashes alike.
	 */
	String			_intName;
	IPAddress		_destIPAddr;
	Netmask	  		_destIPMask;
	IPAddress		_nextHopIP;
	int		  		_metric;
	
	static final String KEY_ROUTE = "route";
	static final String KEY_INTERFACE = "INT-NAME";
	static final String KEY_DEST_IP = "DEST-ADDRESS";
	static final String KEY_DEST_MASK = "DEST-MASK";
	static final String KEY_GW = "NEXT-ADDRESS";
	static final String KEY_METRIC = "METRIC";

	public FwSRoute(String intName, String destIPAddr, String destIPMask, String nextHopIP, int metric) throws DiceException {

		if (intName == null || intName.trim().length() == 0)
			throw new DiceException("You have not specified the name of the Firewall interface in the static route.");
		if (destIPAddr == null || destIPAddr.trim().length() == 0)
			throw new DiceException("You have not specified a destination IP address for the static route.");
		if (destIPMask == null || destIPMask.trim().length() == 0)
			throw new DiceException("You have not specified a destination IP mask for the static route.");
		if (nextHopIP == null || nextHopIP.trim().length() == 0)
			throw new DiceException("You have not specified a next hop IP address for the static route.");

		//destination address
		IPAddress dIP  = ValidationUtils.strToDestIPAddr(destIPAddr, intName);	
		Netmask dMask  = ValidationUtils.strToDestIPMask(destIPMask, intName);

		//validate the destination network address and destination mask
		if (!dIP.equals(dIP.getBeginningAddress(dMask)))
			throw new DiceException("The network mask {0} does not match the IP address {1} for the route on Firewall interface {2}.", destIPMask, destIPAddr, intName);

		//gateway
		IPAddress nIP  = ValidationUtils.strToNHIP(nextHopIP, intName);

		// The gateway may not be the wildcard-any address, although no such check is made on the
		// destination.
		if (nIP.equals(IPAddress.WILD_ANY))
			throw new DiceException("{0} is an invalid IP address for the gateway..", nextHopIP);

		_intName   = intName.trim().toLowerCase();
		_destIPAddr   = dIP;
		_destIPMask   = dMask;
		_nextHopIP = nIP;
		_metric    = metric;
    }

	/**
	 * Builds the same five key/value pairs as generateRouteDelta; setting action 2 is the only
	 * difference between the two methods.
	 */
	void generateNoRouteDelta(ConfigValues bladeValues) {

		CmdValues cmd = new CmdValues(KEY_ROUTE);

		cmd.addValue(KEY_INTERFACE, _intName);
		cmd.addValue(KEY_DEST_IP, _destIPAddr.toString());
		cmd.addValue(KEY_DEST_MASK, _destIPMask.toString());
		cmd.addValue(KEY_GW, _nextHopIP.toString());
		cmd.addValue(KEY_METRIC, String.valueOf(_metric));
		cmd.setAction(2);

		bladeValues.addCmdValues(cmd);
    }

	void generateRouteDelta(ConfigValues bladeValues) {

		CmdValues cmd = new CmdValues(KEY_ROUTE);

		cmd.addValue(KEY_INTERFACE, _intName);
		cmd.addValue(KEY_DEST_IP, _destIPAddr.toString());
		cmd.addValue(KEY_DEST_MASK, _destIPMask.toString());
		cmd.addValue(KEY_GW, _nextHopIP.toString());
		cmd.addValue(KEY_METRIC, String.valueOf(_metric));

		bladeValues.addCmdValues(cmd);
    }

	public String getIntName() {
		return _intName;
	}
	
	public IPAddress getDestIPAddr() {
		return _destIPAddr;
	}
	
	public Netmask getDestIPMask() {
		return _destIPMask;
	}
	
	public IPAddress getGW() {
		return _nextHopIP;
	}

	/**
	 * Gives the destination as address/prefix text: a mask whose getMaskLength is 24 yields the
	 * address followed by "/24". A length of -1 falls back to "/0", and a null destination yields
	 * " /0".
	 */
	public String getGWIPAddrMask() {

		if (_destIPAddr == null)
				return " /0";
		int len = _destIPMask.getMaskLength();
		if (len == -1)
				return _destIPAddr + "/0";

		return _destIPAddr + "/" + _destIPMask.getMaskLength();
	}

	public int getMetric() {
		return _metric;
	}
	
	/**
	 * The interface name is compared without case; the addresses, mask and metric must all match
	 * exactly.
	 */
	public boolean equals(Object obj) {
		
		FwSRoute route = (FwSRoute)obj;
		
		return (_intName.equalsIgnoreCase(route._intName) && 
				_destIPAddr.equals(route._destIPAddr) && 
				_destIPMask.equals(route._destIPMask) && 
				_nextHopIP.equals(route._nextHopIP) && 
				_metric == route._metric);
	}

	/**
	 * Only the interface name and metric feed the hash. Lowercasing keeps it consistent with the
	 * case-insensitive equals, and routes that differ only in their addresses share a hash.
	 */
	public int hashCode() {
		return 31 * _intName.toLowerCase().hashCode() + _metric;
	}
	
	/**
	 * Each field is logged only while Descr.service is set; otherwise nothing is printed.
	 */
	public void toPrint() {
		if(Descr.service)Log.println("_intName         " + _intName);
		if(Descr.service)Log.println("_destIPAddr      " + _destIPAddr);
		if(Descr.service)Log.println("_destIPMask      " + _destIPMask);
		if(Descr.service)Log.println("_nextHopIP       " + _nextHopIP);
		if(Descr.service)Log.println("_metric          " + _metric);
	}
}
