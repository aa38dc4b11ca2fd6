/*
 * Keeps an ordered list of ValidateIPAddressIf validators and runs them over an Interface's
 * address. A list is created only through the static add method, which makes one when given null,
 * so callers must keep the reference it returns. The remove method and notifyValidate then work on
 * that stored list.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.util.AddressMask;
import com.cisco.nm.util.Log;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * ValidateIPAddressIfList.java
 *
 * asks registered validators to check an IP address of an Interface
 *
 */

public class ValidateIPAddressIfList implements Serializable {
	// Implementation:
	//		a Vector of ValidateIPAddressIf References

	private Vector _ifValidateVec = new Vector();

	private ValidateIPAddressIfList() {
	}

	/**
	 * Returns the list actually used, which is a new one when _ifList is null. Duplicates are
	 * kept, so a validator added twice runs twice.
	 */
	public static ValidateIPAddressIfList addInterfaceValidateIPAddressIf(ValidateIPAddressIfList _ifList,
		ValidateIPAddressIf validateIf)
	{
		if (Descr.traceIntfIf) {
			Log.println("Adding ValidateIPAddressIf "+ validateIf);
		}
		if (_ifList == null) {
			_ifList = new ValidateIPAddressIfList();
		}

		_ifList._ifValidateVec.addElement(validateIf);

		return _ifList;
	}

	public static boolean removeInterfaceValidateIPAddressIf(ValidateIPAddressIfList _ifList,
		ValidateIPAddressIf validateIf)
	{
		if (Descr.traceIntfIf) {
			Log.println("Removing  ValidateIPAddressIf "+ validateIf);
		}
		// Returns false for a null list or an unknown validator; Vector.remove drops only the
		// first match.
		return ((_ifList != null) && _ifList._ifValidateVec.remove(validateIf));
	}

	public int size() {
		return (_ifValidateVec != null) ? _ifValidateVec.size(): 0;
	}

	/**
	 * Runs the validators in the order they were added; a DiceException from one stops the rest
	 * and propagates. Returns true when any validator reports excludeDefault.
	 */
	public boolean notifyValidate(Interface intf, AddressMask addr)
		throws DiceException
	{
		boolean _foundExcludeDefaultListeners = false;

		if (Descr.traceIntfIf) {
			Log.println("Notifying Validate of Interface "+ intf);
		}
		for (Enumeration e = _ifValidateVec.elements(); e.hasMoreElements();) {
			ValidateIPAddressIf listener = (ValidateIPAddressIf) e.nextElement();
			if (Descr.traceIntfIf) {
				Log.println("Notifying Validation of Interface "+
					intf + " to "+listener);
			}
			if (listener.getValidationType() == IPAddressValidationType.excludeDefault) {
				_foundExcludeDefaultListeners = true;
			}
			listener.validateIPAddress(intf, addr);
		}
		return _foundExcludeDefaultListeners;
	}

	/**
	 * Makes the same excludeDefault check without running any validation.
	 */
	protected boolean anyExcludeDefaultValidationListeners() {
		for (Enumeration e = _ifValidateVec.elements(); e.hasMoreElements();) {
			ValidateIPAddressIf listener = (ValidateIPAddressIf) e.nextElement();
			if (listener.getValidationType() == IPAddressValidationType.excludeDefault) {
				return true;
			}
		}
		return false;
	}
}
