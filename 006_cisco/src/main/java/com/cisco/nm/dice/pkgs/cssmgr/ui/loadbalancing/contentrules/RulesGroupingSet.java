/*
 * Set of RulesGrouping members over the full list from getAll(). Membership is a key in _elemTab
 * mapped to Boolean.TRUE, and incl and excl return the set so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.util.enum_.SetBase;

public final class RulesGroupingSet extends SetBase {
	
	// - -  constructor  - -
	
	public RulesGroupingSet() {
		
		_all = RulesGrouping.getAll();
	}
	
	// - -  end  - -
	
	// - -  set specific methods  - -
	
	public RulesGroupingSet incl(RulesGrouping v) {
		
		_elemTab.put(v, Boolean.TRUE);
		return this;
	}
	
	public RulesGroupingSet excl(RulesGrouping v) {
		
		_elemTab.remove(v);
		return this;
	}
	
	public boolean contains(RulesGrouping v) {
		
		return _elemTab.containsKey(v);
	}
	
	// - -  end set specific methods  - -
}
