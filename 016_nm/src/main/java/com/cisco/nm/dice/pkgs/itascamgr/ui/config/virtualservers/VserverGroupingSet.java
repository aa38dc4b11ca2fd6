/*
 * Set of VserverGrouping constants whose membership is kept as keys in the inherited _elemTab;
 * incl and excl return the set so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers;

/**
 * The ASN1 enumerated type <code>VserverGrouping</code> implemented as a set.
 */
public final class VserverGroupingSet extends com.cisco.nm.util.enum_.SetBase {

	/**
	 * Keeps the array getAll returns at construction, so extendWith calls made later are not seen
	 * by this set.
	 */
	public VserverGroupingSet() {
		_all = VserverGrouping.getAll();
	}

	public VserverGroupingSet incl(VserverGrouping v) {
		_elemTab.put(v, Boolean.TRUE);
		return this;
	}


	public VserverGroupingSet excl(VserverGrouping v) {
		_elemTab.remove(v);
		return this;
	}


	public boolean contains(VserverGrouping v) {
		return _elemTab.containsKey(v);
	}
}
