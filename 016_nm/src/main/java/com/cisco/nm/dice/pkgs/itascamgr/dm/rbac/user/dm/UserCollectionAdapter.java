/*
 * Listener base that allows every add and remove quietly and ignores the events, so subclasses
 * override only what they need.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.user.dm;

import com.cisco.nm.util.collections.Checkpoint;

public abstract class
	UserCollectionAdapter
	implements UserCollectionListener
{
	public Checkpoint
	checkAddElement(
		User e)
	{
		return Checkpoint.allowQuietly();
	};
	
	public Checkpoint
	checkRemoveElement(
		User e)
	{
		return Checkpoint.allowQuietly();
	}
	
	public void
	elementAdded(
		User e)
	{
	}
	
	public void
	elementRemoved(
		User e)
	{
	}
}
