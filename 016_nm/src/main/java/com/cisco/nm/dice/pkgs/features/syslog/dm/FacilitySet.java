/*
 * Set of Facility values kept as keys of the base class's _elemTab map. incl and excl return the
 * set itself so calls can be chained, and _all is the full Facility list.
 */
package com.cisco.nm.dice.pkgs.features.syslog.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class FacilitySet 
		    extends SetBase {

	public FacilitySet() {
	    super();
        _all = Facility.getAll();
        }

	public FacilitySet incl(Facility v) {
        _elemTab.put(v, Boolean.TRUE);
        return this;
 	}

	public FacilitySet excl(Facility v) {
        _elemTab.remove(v);
        return this;
 	}

	public boolean contains(Facility v) {
        return _elemTab.containsKey(v);
 	}
}
