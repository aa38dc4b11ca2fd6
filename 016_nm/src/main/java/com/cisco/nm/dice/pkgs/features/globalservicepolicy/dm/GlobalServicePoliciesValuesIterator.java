/*
 * Typed iterator over policy values that casts each element of the wrapped iterator.
 */
package com.cisco.nm.dice.pkgs.features.globalservicepolicy.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

/*
 * Iterator for Global Service Policies based on Value.
 */
public final class GlobalServicePoliciesValuesIterator extends IteratorBase
{
	/**
	 * Package-private, so code outside this package gets instances only from
	 * GlobalServicePolicies.valuesIterator.
	 */
	GlobalServicePoliciesValuesIterator(Iterator it) { _iterator = it; }

	public GlobalServicePolicy next()
	{
		return (GlobalServicePolicy) _iterator.next();
	}
}
