/*
 * Holds one NAT pool: a name plus a start address, end address and netmask. setName and setIPs
 * check user input and store it only once every check passes, so a failed call leaves earlier
 * values in place. NatpoolModel also writes the package-private fields directly when it reads the
 * device configuration. cloneNatpool gives a deep copy or null.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.natpool;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.IPRules;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

import java.io.Serializable;

public class Natpool implements Serializable {

	/**
	 * Package-private; NatpoolModel sets these directly while parsing, without the setters'
	 * checks.
	 */
	String _name;
	IPAddress _startIp;
	IPAddress _endIp;
	Netmask _mask;


	public Natpool() {}


	public Natpool(String name) {
		_name = name;
	}


	public String getName() {
		return _name;
	}


	public IPAddress getStartIp() {
		return _startIp;
	}


	public IPAddress getEndIp() {
		return _endIp;
	}


	public Netmask getMask() {
		return _mask;
	}


	/**
	 * Returns null rather than throwing when the deep copy fails, so callers must check the
	 * result.
	 */
	public Natpool cloneNatpool() {
		Natpool clonedNatpool = null;
		try {
			clonedNatpool = (Natpool)Cloner.deepClone(this);
		} catch(Exception ex) {
			Log.printStackTrace(ex);
			clonedNatpool = null;
		}

		return clonedNatpool;
	}


	public void setName(String name) throws DiceException {
		if(name == null || name.trim().length() == 0) {
			throw new DiceException("You have not entered a valid Nat pool name.");
		}

		// Checks run on the trimmed, upper-cased form: " lab1 " is stored as "LAB1", while "pool
		// a" still fails on its inner space.
		name = name.trim().toUpperCase();
		int count = name.length();
		for(int i = 0; i < count; i++) {
			if(Character.isWhitespace(name.charAt(i))) {
				throw new DiceException("A NAT pool name cannot contain spaces.");
			} else if(name.charAt(i) == '?') {
				throw new DiceException("A NAT pool name cannot contain a question mark (?).");
			}
		}

		if(name.length() > 15) {
			throw new DiceException("A NAT pool name cannot exceed 15 characters.");
		}

		_name = name;
	}


	public void setIPs(String startIp, String endIp, String mask) throws DiceException {
		IPAddress startIPAddr = null;
		IPAddress endIPAddr = null;
		Netmask netMask = null;
		String warningMsg = "";

		try {
			// A null or unparsable mask, or one Netmask rejects, all reach the catch and end as
			// the same "Netmask is invalid." message.
			netMask = new Netmask(new IPAddress(mask.trim()));
			if( !Netmask.isLegalNetmask(netMask) ) {
				throw new Exception();
			}
		} catch(Exception ex) {
			throw new DiceException("Netmask is invalid.");
		}

		try {
			startIPAddr = new IPAddress(startIp.trim());
			// Host checks need the mask, so the mask must be parsed before either address.
			if(!startIPAddr.isValidHost(netMask)) {
				throw new Exception();
			}
		} catch(Exception ex) {
			throw new DiceException("Pool start IP address is invalid.");
		}

		try {
			endIPAddr = new IPAddress(endIp.trim());
			if(!endIPAddr.isValidHost(netMask)) {
				throw new Exception();
			}
		} catch(Exception ex) {
			throw new DiceException("Pool end IP address is invalid.");
		}

		if (startIPAddr.greaterThan(endIPAddr)) {
			throw new DiceException("IP address range is invalid.");
		}

		if(!startIPAddr.getSubnet(netMask).equals(endIPAddr.getSubnet(netMask)) ) {
			throw new DiceException("IP address range spans different networks or subnetworks.");
		}

		// Runs last and uses the current _name, so the name should already be set; the fields are
		// assigned only after this passes.
		IPRules.isValidNATPoolIP(startIPAddr, endIPAddr, _name);

		_startIp = startIPAddr;
		_endIp = endIPAddr;
		_mask = netMask;
	}
}
