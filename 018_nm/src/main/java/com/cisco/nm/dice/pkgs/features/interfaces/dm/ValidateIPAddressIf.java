/*
 * Contract for a validator that checks an Interface's address and mask and reports its validation
 * type.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.AddressMask;

public interface ValidateIPAddressIf {
	public void validateIPAddress(Interface intf, AddressMask addr) throws DiceException;
	public IPAddressValidationType  getValidationType();
}
