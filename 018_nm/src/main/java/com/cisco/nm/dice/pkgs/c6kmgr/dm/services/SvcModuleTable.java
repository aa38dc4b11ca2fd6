/*
 * A Vector of Blade entries looked up by slot number and optionally service type. Each lookup
 * scans linearly and returns the first match or null, and putBlade replaces an entry with the same
 * slot and type instead of adding a second.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

public class SvcModuleTable extends Vector implements Serializable {

    /**
     * Matches on slot alone, so when blades of several types share a slot the earliest one added
     * wins.
     */
    Blade getBlade(int slot) {
	Enumeration keys = elements();
	while (keys.hasMoreElements()) {
	    Blade value = (Blade)keys.nextElement();
	    if (value.getSlotNumber() == slot) {
		return value;
	    }
	}
	return null;
    }

    Blade getBlade(int slot, ServiceType svcType) {
	Enumeration keys = elements();
	while (keys.hasMoreElements()) {
	    Blade value = (Blade)keys.nextElement();
	    // Service types are compared with ==, that is by object identity.
	    if (value.getSlotNumber() == slot && value.getSvcType() == svcType) {
		return value;
	    }
	}
	return null;
    }

    void putBlade(Blade b) {
	Enumeration keys = elements();
	while (keys.hasMoreElements()) {
	    Blade value = (Blade)keys.nextElement();
	    if (value.getSlotNumber() == b.getSlotNumber() && 
		value.getSvcType() == b.getSvcType()) {
		// The new blade is appended rather than put in the old position, so replacing changes the
		// order; the early return keeps the enumeration from running on after the Vector changes.
		remove(value);
		add(b);
		return;
	    }
	}
	add(b);
    }

}
