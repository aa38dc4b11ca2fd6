/*
 * Callbacks a StaticVlans collection sends: two checks before an add or remove and two
 * notifications after one.
 */
package com.cisco.nm.dice.pkgs.features.staticvlan.dm;

import com.cisco.nm.util.collections.Checkpoint;

public interface StaticVlansListener
{
	Checkpoint checkAddElement( StaticVlan e);

	Checkpoint checkRemoveElement( StaticVlan e);

	void elementAdded( StaticVlan e);

	void elementRemoved( StaticVlan e);
}
