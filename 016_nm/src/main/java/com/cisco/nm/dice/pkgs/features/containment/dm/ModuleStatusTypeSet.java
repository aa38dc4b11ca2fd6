/*
 * Records a subset of ModuleStatusType values as keys of _elemTab, with _all set to every value;
 * incl and excl return the set for chaining.
 */
package com.cisco.nm.dice.pkgs.features.containment.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class ModuleStatusTypeSet extends SetBase {
	public ModuleStatusTypeSet() {
		    _all = ModuleStatusType.getAll();
		  }
    public ModuleStatusTypeSet incl(ModuleStatusType v) { _elemTab.put(v, Boolean.TRUE); return this; }
    public ModuleStatusTypeSet excl(ModuleStatusType v) { _elemTab.remove(v); return this; }
    
    
    public  boolean contains(ModuleStatusType v) { return _elemTab.containsKey(v); }
    
	

}
