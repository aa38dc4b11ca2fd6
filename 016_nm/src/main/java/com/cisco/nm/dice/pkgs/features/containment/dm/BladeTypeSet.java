/*
 * Keeps a set of BladeType values as keys in _elemTab, with _all holding every BladeType; incl and
 * excl return the set for chaining.
 */
package com.cisco.nm.dice.pkgs.features.containment.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class BladeTypeSet extends SetBase {
	public BladeTypeSet() {
		    _all = BladeType.getAll();
		  }
    public BladeTypeSet incl(BladeType v) { _elemTab.put(v, Boolean.TRUE); return this; }
    public BladeTypeSet excl(BladeType v) { _elemTab.remove(v); return this; }
    
    
    public  boolean contains(BladeType v) { return _elemTab.containsKey(v); }

}
