package com.cisco.nm.dice.pkgs.features.globalservicepolicy.dm;

import com.cisco.nm.util.collections.IteratorBase;

import java.util.Iterator;

/*
 * Iterator for Global Service Policies based on key value.
 */
public final class GlobalServicePoliciesKeysIterator extends IteratorBase
{
	/**
	 * Package-private, so only GlobalServicePolicies creates it. Keys are cast to String.
	 */
	GlobalServicePoliciesKeysIterator(Iterator it) { _iterator = it; }
	public String next()
	{
		return (String) _iterator.next();
	}
}
