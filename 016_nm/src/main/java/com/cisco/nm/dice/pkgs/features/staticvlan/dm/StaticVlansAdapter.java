/*
 * Base listener that allows every add and remove quietly and ignores change notifications, so
 * subclasses override only the callbacks they need.
 */
package com.cisco.nm.dice.pkgs.features.staticvlan.dm;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class StaticVlansAdapter
    implements StaticVlansListener
{
	public Checkpoint checkAddElement( StaticVlan e) { return Checkpoint.allowQuietly(); }

	public Checkpoint checkRemoveElement( StaticVlan e) { return Checkpoint.allowQuietly(); }

	public void elementAdded( StaticVlan e) {}

	public void elementRemoved( StaticVlan e) {}
}
