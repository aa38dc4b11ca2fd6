/*
 * Pairs an IP address with a netmask, and either may be null. Equality compares each part with its
 * own equals, treating two nulls as a match, and hashCode hashes the same two fields. Text forms
 * skip any null part, while subnet and network checks are passed to IPAddress.
 */
package com.cisco.nm.util;

import java.io.Serializable;
import java.util.Objects;

public class AddressMask implements Serializable {
	public IPAddress _ipAddr;
	public Netmask _mask;

	public AddressMask(IPAddress address, Netmask mask) {
		_ipAddr = address;
		_mask = mask;
	}

	public IPAddress getSubnet() {
		// Returns null unless both parts are set.
		if (_ipAddr != null && _mask != null)
			return _ipAddr.getSubnet(_mask);
		return null;
	}

	@Override
	public boolean equals(Object obj) {
		return isEquivalent(obj);
	}

	@Override
	public int hashCode() {
		return Objects.hash(_ipAddr, _mask);
	}

	public boolean isEquivalent(Object obj) {
		if (obj == null || !(obj instanceof AddressMask))
			return false;

		AddressMask tmp = (AddressMask) obj;
		// The addresses match when both are null, or when both are set and equal; the mask is then
		// checked the same way.
		if (_ipAddr == null) {
			if (tmp._ipAddr != null)
				return false;
		} else {
			if (tmp._ipAddr == null)
				return false;
			if (!_ipAddr.equals(tmp._ipAddr))
				return false;
		}

		if (_mask == null) {
			if (tmp._mask != null)
				return false;
		} else {
			if (tmp._mask == null)
				return false;
			if (!_mask.equals(tmp._mask))
				return false;
		}

		return true;
	}

	public void print() {
		if (_ipAddr != null) {
			Log.println("Address is " + _ipAddr);
		}
		if (_mask != null) {
			Log.println("Mask is " + _mask);
		}
	}

	@Override
	public String toString() {
		String retVal = "";

		if (_ipAddr != null) {
			retVal = retVal.concat("Address " + _ipAddr);
		}
		if (_mask != null) {
			// With only a mask set, the result starts with a space, as in " Mask M".
			retVal = retVal.concat(" Mask " + _mask);
		}

		return retVal;
	}

	/**
	 * the address followed by the mask in parentheses
	 */
	public String getAddrAsStr() {
		String retVal = "";

		if (_ipAddr != null) {
			retVal = retVal.concat(_ipAddr.toString());
		}
		if (_mask != null) {
			retVal = retVal.concat("(" + _mask + ")");
		}

		return retVal;
	}

	public boolean verifyNetwork(AddressMask addrMask) {
		// The argument's address and mask come first, then this object's.
		return IPAddress.verifyNetwork(addrMask._ipAddr, addrMask._mask, _ipAddr, _mask);
	}
}
