/*
 * Tracks which ComponentType values are chosen: presence as a key in _elemTab means membership,
 * and _all is set to every ComponentType on construction.
 */
package com.cisco.nm.dice.pkgs.features.containment.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class ComponentTypeSet extends SetBase {
	public ComponentTypeSet() {
		    _all = ComponentType.getAll();
		  }
    public ComponentTypeSet incl(ComponentType v) { _elemTab.put(v, Boolean.TRUE); return this; }
    public ComponentTypeSet excl(ComponentType v) { _elemTab.remove(v); return this; }
    
    public  boolean contains(ComponentType v) { return _elemTab.containsKey(v); }
}
