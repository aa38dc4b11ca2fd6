/*
 * Pairs an IP address with a netmask, either of which may be null, and derives the subnet,
 * equality, hash and text forms from that pair. equals delegates to isEquivalent, which compares
 * both fields, matching hashCode's use of the same two fields.
 */
package com.cisco.nm.util;

import java.io.Serializable;
import java.util.Objects;

public class AddressMask implements Serializable {
	public IPAddress _ipAddr;
	public Netmask _mask;

	public AddressMask(IPAddress address, Netmask mask) {
		this._ipAddr = address;
		this._mask = mask;
	}

	/**
	 * Returns null unless both parts are set; the subnet itself comes from IPAddress.getSubnet.
	 */
	public IPAddress getSubnet() {
		if (_ipAddr != null && _mask != null) {
			return _ipAddr.getSubnet(_mask);
		} else {
			return null;
		}
	}

	@Override
	public boolean equals(Object obj) {
		return isEquivalent(obj);
	}

	@Override
	public int hashCode() {
		return Objects.hash(_ipAddr, _mask);
	}

	/**
	 * Two objects match only when each field is null in both or equal in both; a null field never
	 * matches a set one.
	 */
	public boolean isEquivalent(Object obj) {
		if ((obj == null) || (!(obj instanceof AddressMask))) {
			return false;
		}
		AddressMask tmp = (AddressMask) obj;
		if (this._ipAddr == null) {
			if (tmp._ipAddr != null) {
				return false;
			}
		} else {
			if (tmp._ipAddr == null) {
				return false;
			} else if (!this._ipAddr.equals(tmp._ipAddr)) {
				return false;
			}
		}

		if (this._mask == null) {
			if (tmp._mask != null) {
				return false;
			}
		} else {
			if (tmp._mask == null) {
				return false;
			} else if (!this._mask.equals(tmp._mask)) {
				return false;
			}
		}
		return true;
	}

	public void print() {
		if (_ipAddr != null)
			Log.println("Address is " + _ipAddr);
		if (_mask != null)
			Log.println("Mask is " + _mask);
	}

	@Override
	public String toString() {
		// With only a mask set, the result starts with a space, as in " Mask ...".
		String retVal = "";
		if (_ipAddr != null)
			retVal = retVal.concat("Address " + _ipAddr);
		if (_mask != null)
			retVal = retVal.concat(" Mask " + _mask);
		return retVal;
	}

	public String getAddrAsStr() {
		String retVal = "";
		if (_ipAddr != null)
			retVal = retVal.concat(_ipAddr.toString());
		if (_mask != null)
			retVal = retVal.concat("(" + _mask + ")");
		return retVal;
	}

	/**
	 * Passes the argument's address and mask first and this object's second; addrMask must not be
	 * null.
	 */
	public boolean verifyNetwork(AddressMask addrMask) {
		return IPAddress.verifyNetwork(addrMask._ipAddr, addrMask._mask,
				_ipAddr, _mask);
	}

}
