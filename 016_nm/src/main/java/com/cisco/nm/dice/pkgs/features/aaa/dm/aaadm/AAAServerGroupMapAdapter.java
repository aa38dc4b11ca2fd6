/*
 * Gives every AAAServerGroupMapListener callback a default: both checks return
 * Checkpoint.allowQuietly() and both notifications do nothing, so subclasses override only the
 * callbacks they need.
 */
package com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class AAAServerGroupMapAdapter
	implements AAAServerGroupMapListener
{
	@Override
	public Checkpoint checkAddElement(AAAServerGroup g)
	{
		return Checkpoint.allowQuietly();
	}

	@Override
	public void elementAdded(AAAServerGroup g)
	{

	}

	@Override
	public Checkpoint checkRemoveElement(AAAServerGroup g)
	{
		return Checkpoint.allowQuietly();
	}

	@Override
	public void elementRemoved(AAAServerGroup g)
	{

	}
}
