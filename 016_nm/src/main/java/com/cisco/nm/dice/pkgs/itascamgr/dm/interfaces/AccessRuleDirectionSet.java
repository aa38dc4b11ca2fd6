/*
 * Set of directions kept as the keys of a map. incl and excl return the set, so calls can be
 * chained, as in new
 * AccessRuleDirectionSet().incl(AccessRuleDirection.INPUT).incl(AccessRuleDirection.OUTPUT).
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.util.enum_.SetBase;

/** Set of AccessRuleDirection values. */
public final
class AccessRuleDirectionSet extends SetBase
{
	/**
	 * Records the directions defined at construction; because extendWith replaces the array, a
	 * later extension doesn't change an existing set's list.
	 */
	public AccessRuleDirectionSet() { this._all = AccessRuleDirection.getAll(); }

	public AccessRuleDirectionSet incl(AccessRuleDirection v) {
		this._elemTab.put(v, Boolean.TRUE);
		return this;
	}

	public AccessRuleDirectionSet excl(AccessRuleDirection v) {
		this._elemTab.remove(v);
		return this;
	}

	public boolean contains(AccessRuleDirection v) { return this._elemTab.containsKey(v); }

} // AccessRuleDirectionSet
