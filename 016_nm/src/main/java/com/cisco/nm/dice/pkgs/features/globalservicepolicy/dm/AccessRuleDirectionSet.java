/*
 * Set of AccessRuleDirection values whose members are the keys of _elemTab. incl and excl return
 * the set itself so calls can be chained, and _all gives the base class the full list of possible
 * values.
 */
package com.cisco.nm.dice.pkgs.features.globalservicepolicy.dm;

import com.cisco.nm.util.enum_.SetBase;

/*
 * Set of direction values of a global service policy.
 */
public final class AccessRuleDirectionSet extends SetBase
{
	public AccessRuleDirectionSet()
	{
		_all = AccessRuleDirection.getAll();
	}

	public AccessRuleDirectionSet incl(AccessRuleDirection v)
	{
		_elemTab.put(v,Boolean.TRUE);
		return this;
	}

	public AccessRuleDirectionSet excl(AccessRuleDirection v)
	{
		_elemTab.remove(v);
		return this;
	}

	public boolean contains(AccessRuleDirection v)
	{
		return _elemTab.containsKey(v);
	}

}
