/*
 * Gives every AuthenListMapListener callback a default: both checks return
 * Checkpoint.allowQuietly() and both notifications do nothing, so subclasses override only what
 * they need.
 */
package com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class AuthenListMapAdapter
	implements AuthenListMapListener
{
	@Override
	public Checkpoint checkAddElement(AuthenList e)
	{
		return Checkpoint.allowQuietly();
	}

	@Override
	public void elementAdded(AuthenList e)
	{

	}

	@Override
	public Checkpoint checkRemoveElement(AuthenList e)
	{
		return Checkpoint.allowQuietly();
	}

	@Override
	public void elementRemoved(AuthenList e)
	{

	}
}
