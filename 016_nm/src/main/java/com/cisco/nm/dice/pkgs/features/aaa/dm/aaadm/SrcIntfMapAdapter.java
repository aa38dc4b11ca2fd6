/*
 * Gives every SrcIntfMapListener callback a default: both checks return Checkpoint.allowQuietly()
 * and both notifications do nothing, so subclasses override only what they need.
 */
package com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class SrcIntfMapAdapter
	implements SrcIntfMapListener
{
	@Override
	public Checkpoint checkAddElement(String key)
	{
		return Checkpoint.allowQuietly();
	}

	@Override
	public void elementAdded(String key)
	{

	}

	@Override
	public Checkpoint checkRemoveElement(String key)
	{
		return Checkpoint.allowQuietly();
	}

	@Override
	public void elementRemoved(String key)
	{

	}
}
